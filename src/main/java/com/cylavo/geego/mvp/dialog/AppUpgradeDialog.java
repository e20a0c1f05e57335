/*
 * Shows a version-update prompt with the new version name, its description, a confirm button and a
 * close icon. The close area starts hidden, and applyDialogCancelable shows it only when the
 * dialog is made cancelable, so a non-cancelable prompt offers only the confirm button. Each
 * button runs its optional callback and then dismisses the dialog. The version name and
 * description are filled in by chained setters after from(context).
 */
package com.cylavo.geego.mvp.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.dialog.NtDialog;

public class AppUpgradeDialog extends NtDialog {

    public static AppUpgradeDialog from(Context context) {
        return new AppUpgradeDialog(context);
    }

    View.OnClickListener okClickListener;
    View.OnClickListener cancelClickListener;

    RelativeLayout layout_close;
    ImageView iv_close;
    TextView tv_new_version_name;
    TextView tv_version_desc;
    TextView tv_confirm;

    protected AppUpgradeDialog(Context context) {
        this(context, R.layout.dialog_app_upgrade);
    }

    protected AppUpgradeDialog(Context context, int layoutId) {
        super(context, layoutId);

        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        layout_close = this.findViewById(R.id.layout_close);
        iv_close = this.findViewById(R.id.iv_close);
        tv_new_version_name = this.findViewById(R.id.tv_new_version_name);
        tv_version_desc = this.findViewById(R.id.tv_version_desc);
        tv_confirm = this.findViewById(R.id.tv_confirm);

        Resources resources = getContext().getResources();
        // Stays hidden until applyDialogCancelable(true) is called; unlike the other dialogs, this
        // constructor never calls applyDialogCancelable itself.
        layout_close.setVisibility(View.GONE);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != okClickListener) {
                    okClickListener.onClick(tv_confirm);
                }
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelClickListener) {
                    cancelClickListener.onClick(iv_close);
                }
                dismiss();
            }
        });
    }

    @Override
    public AppUpgradeDialog applyDialogCancelable(boolean cancelable) {
        super.applyDialogCancelable(cancelable);
        layout_close.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The null check skips setting text when the view was not found in the layout, and the call
     * still returns this for chaining.
     */
    public AppUpgradeDialog setVersionDesc(String theDesc){
        if(null!=tv_version_desc){
            tv_version_desc.setText(theDesc);
        }
        return this;
    }

    public AppUpgradeDialog setVersionName(String theName){
        if(null!=tv_new_version_name){
            tv_new_version_name.setText(theName);
        }
        return this;
    }

    /**
     * A null listener is allowed; confirm then only dismisses the dialog.
     */
    public AppUpgradeDialog setOkCallback(View.OnClickListener onClickListener) {
        this.okClickListener = onClickListener;
        return this;
    }

    public AppUpgradeDialog setCancelCallback(View.OnClickListener onClickListener) {
        this.cancelClickListener = onClickListener;
        return this;
    }
}
