/*
 * Shows a cancelable prompt with a title and two buttons whose labels and actions are both
 * supplied by the caller. setLeftCallback and setRightCallback set a button's text and its
 * listener in one call. A click runs that listener, if any, and then always dismisses the dialog.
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

public class CustomPromptDialog extends NtDialog {

    public static CustomPromptDialog from(Context context) {
        return new CustomPromptDialog(context);
    }

    /**
     * Null until the matching setter runs; until then each button keeps the label given in the
     * layout.
     */
    View.OnClickListener leftClickListener;
    View.OnClickListener rightClickListener;

    TextView text_view_title;//标题文本

    TextView btn_left;//左侧按钮
    TextView btn_right;//右侧按钮

    protected CustomPromptDialog(Context context) {
        this(context, R.layout.dialog_custom_prompt);
    }

    protected CustomPromptDialog(Context context, int layoutId) {
        super(context, layoutId);

        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Called with true, so the prompt can also close without either listener running.
        applyDialogCancelable(true);

        text_view_title = this.findViewById(R.id.text_view_title);

        btn_left = this.findViewById(R.id.btn_left);
        btn_right = this.findViewById(R.id.btn_right);

        Resources resources = getContext().getResources();

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != leftClickListener) {
                    leftClickListener.onClick(btn_left);
                }
                dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightClickListener) {
                    rightClickListener.onClick(btn_right);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public CustomPromptDialog setPromptTitle(String theTitle){
        if(null!=text_view_title){
            text_view_title.setText(theTitle);
        }
        return this;
    }

    /**
     * The label is applied even when the listener is null, e.g. setLeftCallback("Cancel", null)
     * gives a labelled button that only closes the dialog.
     */
    public CustomPromptDialog setLeftCallback(String title,View.OnClickListener onClickListener) {
        if(null!=btn_left){
            btn_left.setText(title);
        }
        this.leftClickListener = onClickListener;
        return this;
    }

    /**
     * The listener is stored even if the button view is missing; only the label update depends on
     * the null check.
     */
    public CustomPromptDialog setRightCallback(String title,View.OnClickListener onClickListener) {
        if(null!=btn_right){
            btn_right.setText(title);
        }
        this.rightClickListener = onClickListener;
        return this;
    }
}
