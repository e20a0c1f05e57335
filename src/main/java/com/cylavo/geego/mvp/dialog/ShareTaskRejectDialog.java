/*
 * Dialog asking for a reject reason, with a text box and confirm and cancel buttons. Callers build
 * it with from(), chain setEditDesc and the callback setters, then show it. Confirm does nothing
 * while the box is empty; otherwise it calls the ok callback, if set, and dismisses. Cancel always
 * dismisses after its optional callback. The ok callback gets the confirm button rather than the
 * text, so the reason is read through getEditor().
 */
package com.cylavo.geego.mvp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.dialog.NtDialog;

public class ShareTaskRejectDialog extends NtDialog {
    View.OnClickListener okClickListener;
    View.OnClickListener cancelClickListener;
    EditText edit_desc;
    TextView btn_confirm;
    TextView btn_cancel;

    public static ShareTaskRejectDialog from(Context context) {
        return new ShareTaskRejectDialog(context);
    }

    protected ShareTaskRejectDialog(Context context) {
        this(context, R.layout.dialog_share_task_reject);
    }

    protected ShareTaskRejectDialog(Context context, int layoutId) {
        super(context, layoutId);
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        applyDialogCancelable(true);

        // The layout must contain these three ids, or the setOnClickListener calls below throw
        // NullPointerException.
        edit_desc = findViewById(R.id.edit_desc);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel = findViewById(R.id.btn_cancel);

        getContext().getResources();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text blocks confirm; whitespace such as "  " passes, since
                // isEmpty checks length alone.
                if(TextUtils.isEmpty(edit_desc.getText().toString())){
                    return ;
                }
                if (okClickListener != null) {
                    okClickListener.onClick(btn_confirm);
                }
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(btn_cancel);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public EditText getEditor() {
        return edit_desc;
    }



    /**
     * Returns this so calls chain after from(), e.g. from(ctx).setEditDesc(s).setOkCallback(l).
     */
    public ShareTaskRejectDialog setEditDesc(String desc) {
        if (edit_desc != null) {
            edit_desc.setText(desc);
        }
        return this;
    }

    public ShareTaskRejectDialog setOkCallback(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
        return this;
    }

    public ShareTaskRejectDialog setCancelCallback(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }
}
