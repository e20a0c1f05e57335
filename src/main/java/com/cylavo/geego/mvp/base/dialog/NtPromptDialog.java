/*
 * Prompt dialog with a title, a message, optional custom content and up to three buttons, shown at
 * full width and wrapped height. Views are found once in the constructor. Each button's handler
 * calls the caller's listener if one is set, then always dismisses. Setters return this for
 * chaining, store listeners in fields read at click time and change views directly, so they work
 * before or after show. The message and title setters look up their view on each call and do
 * nothing when the layout lacks it.
 */
package com.cylavo.geego.mvp.base.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylavo.geego.R;

/**
 * @detail 提示内容对话框
 */
public class NtPromptDialog extends NtDialog {

    /**
     * Null until set; a click on a button with no listener still dismisses the dialog.
     */
    View.OnClickListener okClickListener, cancelClickListener, middleClickListener;

    TextView textCancel, textOk;
    TextView textMiddle;

    View dividerMiddle;

    public static NtPromptDialog from(Context context) {
        return new NtPromptDialog(context);
    }

    protected NtPromptDialog(Context context) {
        this(context, R.layout.daw_dialog_prompt);
    }

    protected NtPromptDialog(Context context, int layoutResID) {
        super(context, layoutResID);

        // Replaces the base wrap-content width; it reaches the window only in onCreate.
        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The cancel button is the view with id btn_right and the ok button the one with btn_left.
        // A layout passed to the protected constructor must contain btn_right, btn_left and
        // btn_middle, since listeners are attached to them without a null check.
        textCancel = findViewById(R.id.btn_right);
        textOk = findViewById(R.id.btn_left);

        dividerMiddle = findViewById(R.id.divider_middle);
        textMiddle = findViewById(R.id.btn_middle);

        Resources res = getContext().getResources();
        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != okClickListener) {
                    // The listener gets the button view, and dismiss runs after it whatever the
                    // listener does.
                    okClickListener.onClick(textOk);
                }
                dismiss();
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelClickListener) {
                    cancelClickListener.onClick(textCancel);
                }
                dismiss();
            }
        });
        textMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != middleClickListener) {
                    middleClickListener.onClick(textMiddle);
                }
                dismiss();
            }
        });
    }

    /**
     * Covariant return so a chain such as applyDialogCancelable(false).setMsg(...) keeps the
     * prompt setters.
     */
    @Override
    public NtPromptDialog applyDialogCancelable(boolean bool) {
        super.applyDialogCancelable(bool);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 不设置此属性,使用默认配色
     */
    public NtPromptDialog setOkButtonColor(int color_id) {
        // The argument goes straight to setTextColor, so it must be a resolved color value.
        if (null != textOk) {
            textOk.setTextColor(color_id);
        }
        return this;
    }

    public NtPromptDialog setOkButton(String text, View.OnClickListener clickListener) {
        // Null or empty text keeps the layout's label, but the listener is always replaced, so
        // passing null clears an earlier one.
        if (!TextUtils.isEmpty(text)) {
            textOk.setText(text);
        }
        okClickListener = clickListener;
        return this;
    }

    /**
     * 不设置此属性,使用默认配色
     */
    public NtPromptDialog setCancelButtonColor(int color_id) {
        if (null != textCancel) {
            textCancel.setTextColor(color_id);
        }
        return this;
    }

    public NtPromptDialog setCancelButton(String cancel, View.OnClickListener cancelClickListener) {
        if (!TextUtils.isEmpty(cancel)) {
            textCancel.setText(cancel);
        }
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public NtPromptDialog setMiddleButton(String text, View.OnClickListener clickListener) {
        // Switches to one button: both side buttons and the divider go GONE and the middle button
        // shows; nothing in this class shows them again.
        textCancel.setVisibility(View.GONE);
        textOk.setVisibility(View.GONE);
        dividerMiddle.setVisibility(View.GONE);
        textMiddle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            textMiddle.setText(text);
        }
        this.middleClickListener = clickListener;
        return this;
    }

    public NtPromptDialog setMsgGravity(int gravity) {
        // Looked up on each call; a layout without text_view_msg makes this a no-op.
        TextView textViewMsg = findViewById(R.id.text_view_msg);
        if (null != textViewMsg) {
            textViewMsg.setGravity(gravity);
        }
        return this;
    }

    public NtPromptDialog setMsg(String msg) {
        TextView textViewMsg = findViewById(R.id.text_view_msg);
        if (null != textViewMsg) {
            textViewMsg.setText(msg);
        }
        return this;
    }

    /**
     * Takes any CharSequence, so styling spans are kept, unlike setMsg, which takes a String.
     */
    public NtPromptDialog setSpannableMsg(CharSequence msg) {
        TextView textViewMsg = findViewById(R.id.text_view_msg);
        if (null != textViewMsg) {
            textViewMsg.setText(msg);
        }
        return this;
    }

    public NtPromptDialog setMsgTextColor(int color_id) {
        TextView textViewMsg = findViewById(R.id.text_view_msg);
        if (null != textViewMsg) {
            textViewMsg.setTextColor(color_id);
        }
        return this;
    }

    public NtPromptDialog setTitle(String title) {
        // The title view is shown only for non-empty text; an empty title leaves its visibility as
        // the layout set it.
        if (!TextUtils.isEmpty(title)) {
            TextView textViewTitle = findViewById(R.id.text_view_title);
            if (null != textViewTitle) {
                textViewTitle.setVisibility(View.VISIBLE);
                textViewTitle.setText(title);
            }
        }
        return this;
    }

    /**
     * 自定义弹窗中间内容视图
     */
    public NtPromptDialog setCustomView(int resourceId) {
        // Removes all children of layout_content and inflates the resource into it, so calling
        // twice keeps only the last view.
        FrameLayout frameLayout = findViewById(R.id.layout_content);
        if (null != frameLayout) {
            frameLayout.removeAllViews();
            LayoutInflater.from(getContext()).inflate(resourceId, frameLayout, true);
        }
        return this;
    }

}
