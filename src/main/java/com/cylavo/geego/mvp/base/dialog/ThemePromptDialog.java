/*
 * Prompt dialog built on dialog_theme_prompt, where the cancel and confirm buttons are btn_cancel
 * and btn_confirm. It follows the same flow as NtPromptDialog. Views are found once in the
 * constructor, and each button click runs the stored listener, if any, and then dismisses.
 * Chainable setters change views or listener fields directly. It has no divider handling and no
 * button color setters. Its message, title and custom-content setters look up their views on each
 * call and skip quietly when a view is missing.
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

public class ThemePromptDialog extends NtDialog {

    /**
     * Read at click time, so the setters may be called even after the dialog is shown.
     */
    View.OnClickListener okClickListener, cancelClickListener, middleClickListener;

    TextView textCancel, textOk;
    TextView textMiddle;

    public static ThemePromptDialog from(Context context) {
        return new ThemePromptDialog(context);
    }

    protected ThemePromptDialog(Context context) {
        this(context, R.layout.dialog_theme_prompt);
    }

    protected ThemePromptDialog(Context context, int layoutResID) {
        super(context, layoutResID);

        // Full width and wrapped height; these reach the window only in onCreate.
        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // A layout passed to the protected constructor must contain btn_cancel, btn_confirm and
        // btn_middle, since listeners are attached to them without a null check.
        textCancel = findViewById(R.id.btn_cancel);
        textOk = findViewById(R.id.btn_confirm);

        textMiddle = findViewById(R.id.btn_middle);

        Resources res = getContext().getResources();
        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != okClickListener) {
                    okClickListener.onClick(textOk);
                }
                dismiss();
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss; with a null listener the click only closes the
                // dialog.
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
     * Returns this class's type so chains keep access to the prompt setters.
     */
    @Override
    public ThemePromptDialog applyDialogCancelable(boolean bool) {
        super.applyDialogCancelable(bool);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ThemePromptDialog setOkButton(String text, View.OnClickListener clickListener) {
        // Null or empty text keeps the layout's label; the listener is replaced in every case,
        // null included.
        if (!TextUtils.isEmpty(text)) {
            textOk.setText(text);
        }
        okClickListener = clickListener;
        return this;
    }

    public ThemePromptDialog setCancelButton(String cancel, View.OnClickListener cancelClickListener) {
        if (!TextUtils.isEmpty(cancel)) {
            textCancel.setText(cancel);
        }
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public ThemePromptDialog setMiddleButton(String text, View.OnClickListener clickListener) {
        // Only the two side buttons are hidden; unlike NtPromptDialog, no divider view is touched.
        textCancel.setVisibility(View.GONE);
        textOk.setVisibility(View.GONE);

        textMiddle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            textMiddle.setText(text);
        }
        this.middleClickListener = clickListener;
        return this;
    }

    public ThemePromptDialog setMsgGravity(int gravity) {
        TextView textViewMsg = findViewById(R.id.text_view_msg);
        if (null != textViewMsg) {
            textViewMsg.setGravity(gravity);
        }
        return this;
    }

    public ThemePromptDialog setMsg(String msg) {
        TextView textViewMsg = findViewById(R.id.text_view_msg);
        if (null != textViewMsg) {
            textViewMsg.setText(msg);
        }
        return this;
    }

    /**
     * Keeps the spans of a CharSequence, while setMsg takes a plain String.
     */
    public ThemePromptDialog setSpannableMsg(CharSequence msg) {
        TextView textViewMsg = findViewById(R.id.text_view_msg);
        if (null != textViewMsg) {
            textViewMsg.setText(msg);
        }
        return this;
    }

    public ThemePromptDialog setMsgTextColor(int color_id) {
        TextView textViewMsg = findViewById(R.id.text_view_msg);
        if (null != textViewMsg) {
            textViewMsg.setTextColor(color_id);
        }
        return this;
    }

    public ThemePromptDialog setTitle(String title) {
        // The title is shown only for non-empty text; otherwise its visibility stays as the layout
        // set it.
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
    public ThemePromptDialog setCustomView(int resourceId) {
        // Clears layout_content before inflating, so only the newest custom view remains; does
        // nothing if the layout lacks that frame.
        FrameLayout frameLayout = findViewById(R.id.layout_content);
        if (null != frameLayout) {
            frameLayout.removeAllViews();
            LayoutInflater.from(getContext()).inflate(resourceId, frameLayout, true);
        }
        return this;
    }

}
