/*
 * A full-width dialog for editing a space introduction, with a length tip, a confirm button and a
 * cancel button. Callers set the starting text with setEditIntro, register the callbacks, and read
 * the text through getEditor inside the confirm callback, which runs before the dialog dismisses
 * itself. Confirm does nothing while the field is empty; cancel calls its callback when one is
 * set, then dismisses.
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
import com.cylavo.geego.utils.EditorInputLengthWatcher;

public class EditSpaceIntroDialog extends NtDialog
{

    EditText edit_intro;
    TextView btn_confirm;
    TextView btn_cancel;
    View.OnClickListener okClickListener;
    View.OnClickListener cancelClickListener;

    public static EditSpaceIntroDialog from(Context context)
    {
        return new EditSpaceIntroDialog(context);
    }

    protected EditSpaceIntroDialog(Context context)
    {
        // Forwards the layout resource id to the two-argument constructor, which passes it to
        // NtDialog.
        this(context, R.layout.dialog_edit_space_intro);
    }

    protected EditSpaceIntroDialog(Context context, int themeResId)
    {
        super(context, themeResId);

        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the size and cancelable flag are set here; unlike the drawer dialogs, no gravity or
        // animation is applied.
        applyDialogCancelable(true);

        edit_intro = findViewById(R.id.edit_intro);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel = findViewById(R.id.btn_cancel);

        // The watcher is given the editor, the tip view and the number 60; how the length is
        // counted and shown is decided inside EditorInputLengthWatcher.
        TextView tvLengthTip = findViewById(R.id.tv_length_tip);
        EditorInputLengthWatcher watcher = new EditorInputLengthWatcher();
        watcher.addWatcher2(edit_intro, tvLengthTip, 60);

        getContext().getResources();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length text blocks confirm, and the dialog then stays open; a text
                // of just spaces counts as input and goes through.
                if (TextUtils.isEmpty(edit_intro.getText().toString())) {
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
     * Exposes the editor so the confirm callback can read the text entered.
     */
    public EditText getEditor()
    {
        return edit_intro;
    }

    public EditSpaceIntroDialog setEditIntro(String intro)
    {
        // edit_intro is assigned in the constructor, so it is null only when the layout has no
        // view with that id.
        if (null != edit_intro) {
            edit_intro.setText(intro);
        }

        return this;
    }

    /**
     * Both setters return this for chaining after from().
     */
    public EditSpaceIntroDialog setOkCallback(View.OnClickListener okCallback) {
        this.okClickListener = okCallback;
        return this;
    }

    public EditSpaceIntroDialog setCancelCallback(View.OnClickListener cancelCallback) {
        this.cancelClickListener = cancelCallback;
        return this;
    }

}
