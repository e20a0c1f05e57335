/*
 * A bottom action sheet offering two entries, unfollow and share, plus a cancel button. Callers
 * create it with from(), attach an OnActionListener and an optional cancel callback, and show it.
 * Both entries report through the single listener, told apart by the ACTION_ID_* value passed in.
 * Every tap calls its listener first, when set, and then dismisses, so one sheet yields at most
 * one action.
 */
package com.cylavo.geego.mvp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.dialog.NtDialog;

public class DrawerFocusOptionDialog extends NtDialog
{
    /**
     * Ids sent to OnActionListener: 1 for tv_unfollow, 2 for tv_share; the listener must switch on
     * these values.
     */
    public static final int ACTION_ID_CANCEL_FOLLOW = 1;
    public static final int ACTION_ID_SHARE = 2;


    TextView tv_unfollow;
    TextView tv_share;
    TextView btn_cancel;
    View.OnClickListener cancelClickListener;
    OnActionListener actionListener;

    public static DrawerFocusOptionDialog from(Context context)
    {
        return new DrawerFocusOptionDialog(context);
    }

    /**
     * Forwards the layout resource id to the two-argument constructor, which passes it to
     * NtDialog.
     */
    protected DrawerFocusOptionDialog(Context context)
    {
        this(context, R.layout.dialog_drawer_focus_option);
    }

    protected DrawerFocusOptionDialog(Context context, int themeResId)
    {
        super(context, themeResId);

        // Full width, content height, anchored to the bottom-left with the bottom slide animation;
        // the views are found right after super returns.
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.LEFT|Gravity.BOTTOM);
        setWindowAnimations(R.style.BottomInAndOutStyle);
        applyDialogCancelable(true);

        tv_unfollow = findViewById(R.id.tv_unfollow);
        tv_share = findViewById(R.id.tv_share);
        btn_cancel = findViewById(R.id.btn_cancel);

        getContext().getResources();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null cancel listener is skipped, but the sheet is still dismissed.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(btn_cancel);
                }
                dismiss();
            }
        });
        // Reports ACTION_ID_CANCEL_FOLLOW and closes; nothing else happens here when no listener
        // is set.
        tv_unfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (actionListener != null) {
                    actionListener.onAction(ACTION_ID_CANCEL_FOLLOW);
                }
                dismiss();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (actionListener != null) {
                    actionListener.onAction(ACTION_ID_SHARE);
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
     * Setters return this for chaining after from().
     */
    public DrawerFocusOptionDialog setCancelCallback(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public DrawerFocusOptionDialog setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Single callback for both entries; actionId is one of the two ACTION_ID_* constants above.
     */
    public interface OnActionListener
    {
        void onAction(int actionId);
    }
}
