/*
 * A full-width dialog for entering a space name, with confirm and cancel buttons. Callers set the
 * starting text with setEditName, register callbacks, and read the name through getEditor from the
 * confirm callback, which runs before the dialog closes itself. Confirm is ignored while the field
 * is empty; cancel calls its callback when one is set and then dismisses.
 */
package com.cylavo.geego.mvp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.dialog.NtDialog;

public class EditSpaceNameDialog extends NtDialog
{

    EditText edit_name;
    TextView btn_confirm;
    TextView btn_cancel;
    View.OnClickListener okClickListener;
    View.OnClickListener cancelClickListener;

    public static EditSpaceNameDialog from(Context context)
    {
        return new EditSpaceNameDialog(context);
    }

    protected EditSpaceNameDialog(Context context)
    {
        // Forwards the layout resource id to the two-argument constructor, which hands it to
        // NtDialog.
        this(context, R.layout.dialog_edit_space_name);
    }

    protected EditSpaceNameDialog(Context context, int themeResId)
    {
        super(context, themeResId);

        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only size and cancelable are set; no gravity or window animation is applied here.
        applyDialogCancelable(true);

        edit_name = findViewById(R.id.edit_name);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel = findViewById(R.id.btn_cancel);

        getContext().getResources();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero-length name leaves the dialog open with no callback; text made only of
                // spaces passes this check.
                if (TextUtils.isEmpty(edit_name.getText().toString())) {
                    return;
                }

                if (okClickListener != null) {
                    okClickListener.onClick(btn_confirm);
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(btn_cancel);
                }
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Gives the confirm callback access to the entered name.
     */
    public EditText getEditor()
    {
        return edit_name;
    }

    public EditSpaceNameDialog setEditName(String name)
    {
        // edit_name comes from the constructor's lookup and is null only when the layout lacks
        // that id.
        if (null != edit_name) {
            edit_name.setText(name);
        }

        return this;
    }

    /**
     * Setters return this so they can be chained after from().
     */
    public EditSpaceNameDialog setOkCallback(View.OnClickListener okCallback) {
        this.okClickListener = okCallback;
        return this;
    }

    public EditSpaceNameDialog setCancelCallback(View.OnClickListener cancelCallback) {
        this.cancelClickListener = cancelCallback;
        return this;
    }

}
