/*
 * Shows a confirm-or-cancel prompt on the buy-share-photo layout, with a title and description set
 * by chained setters. The dialog is cancelable. Each of its two buttons runs its optional callback
 * before dismissing.
 */
package com.cylavo.geego.mvp.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.dialog.NtDialog;

public class BuySharePhotoDialog extends NtDialog {

    public static BuySharePhotoDialog from(Context context) {
        return new BuySharePhotoDialog(context);
    }

    View.OnClickListener okClickListener;
    View.OnClickListener cancelClickListener;

    TextView text_view_title;//标题文本
    TextView text_view_desc;//描述文本

    TextView btn_confirm;//确定按钮
    TextView btn_cancel;//取消按钮

    protected BuySharePhotoDialog(Context context) {
        this(context, R.layout.dialog_buy_share_photo);
    }

    protected BuySharePhotoDialog(Context context, int layoutId) {
        super(context, layoutId);

        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Called with true, so unlike the privacy dialog it can close without either button being
        // pressed; the stored callbacks are called only from the two button listeners below.
        applyDialogCancelable(true);

        text_view_title = this.findViewById(R.id.text_view_title);
        text_view_desc = this.findViewById(R.id.text_view_desc);

        btn_confirm = this.findViewById(R.id.btn_confirm);
        btn_cancel = this.findViewById(R.id.btn_cancel);

        Resources resources = getContext().getResources();

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != okClickListener) {
                    okClickListener.onClick(btn_confirm);
                }
                // Dismisses after the callback in every case, so the callback cannot keep the
                // dialog open.
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelClickListener) {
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

    /**
     * The text is not stored; it goes straight to the view, so a call made after the dialog is
     * shown still changes what is visible.
     */
    public BuySharePhotoDialog setPromptTitle(String theTitle){
        if(null!=text_view_title){
            text_view_title.setText(theTitle);
        }
        return this;
    }

    public BuySharePhotoDialog setPromptDesc(String theDesc){
        if(null!=text_view_desc){
            text_view_desc.setText(theDesc);
        }
        return this;
    }

    /**
     * A null listener is allowed; the button then only dismisses the dialog.
     */
    public BuySharePhotoDialog setOkCallback(View.OnClickListener onClickListener) {
        this.okClickListener = onClickListener;
        return this;
    }

    public BuySharePhotoDialog setCancelCallback(View.OnClickListener onClickListener) {
        this.cancelClickListener = onClickListener;
        return this;
    }
}
