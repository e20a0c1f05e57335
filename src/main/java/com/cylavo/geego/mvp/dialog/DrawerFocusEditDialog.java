/*
 * A full-width action sheet pinned to the bottom of the screen, with one edit entry and a cancel
 * button. The caller builds it with from(), chains setActionListener and setCancelCallback, then
 * shows it. Tapping either view first calls the matching listener, if one is set, and then
 * dismisses the dialog, so the sheet never stays open after a choice.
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

public class DrawerFocusEditDialog extends NtDialog
{
    /**
     * Action id passed to OnActionListener when tv_edit is tapped.
     */
    public static final int ACTION_ID_EDIT = 1;


    TextView tv_edit;
    TextView btn_cancel;
    View.OnClickListener cancelClickListener;
    OnActionListener actionListener;

    public static DrawerFocusEditDialog from(Context context)
    {
        return new DrawerFocusEditDialog(context);
    }

    /**
     * Forwards the layout resource id to the two-argument constructor, which hands it on to the
     * NtDialog constructor.
     */
    protected DrawerFocusEditDialog(Context context)
    {
        this(context, R.layout.dialog_drawer_focus_edit);
    }

    protected DrawerFocusEditDialog(Context context, int themeResId)
    {
        super(context, themeResId);

        // Full width and content height, placed at the bottom-left with the bottom slide style;
        // the views are looked up right after super returns, so they must exist by then.
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.LEFT|Gravity.BOTTOM);
        setWindowAnimations(R.style.BottomInAndOutStyle);
        applyDialogCancelable(true);

        tv_edit = findViewById(R.id.tv_edit);
        btn_cancel = findViewById(R.id.btn_cancel);

        getContext().getResources();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel listener is optional, and dismiss runs whether or not one was set.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(btn_cancel);
                }
                dismiss();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (actionListener != null) {
                    actionListener.onAction(ACTION_ID_EDIT);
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
     * Returns this so setters can be chained after from().
     */
    public DrawerFocusEditDialog setCancelCallback(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public DrawerFocusEditDialog setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Receives the id of the tapped entry; this dialog only ever passes ACTION_ID_EDIT.
     */
    public interface OnActionListener
    {
        void onAction(int actionId);
    }
}
