/*
 * Base for dialogs built from a layout id with a fixed dialog style. The context must be a
 * GeegoBaseActivity, because it is cast to that type. The content view is set before initView
 * runs, so subclasses can look up their views there; removeClick is an empty hook that runs last.
 */
package com.cylavo.geego.control.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;

import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

/**
 * <title>基础弹出层</title>
 */
public abstract class WindowBaseDialog extends Dialog {

    public GeegoBaseActivity app;



    public WindowBaseDialog(@NonNull Context context,int layout) {
        super(context, R.style.dialog);
        Activity activity = (Activity) context;
        setOwnerActivity(activity);
        app = (GeegoBaseActivity) context;
        setContentView(layout);

        initView(activity);
        removeClick();
    }

    abstract void initView(Activity activity);

    void removeClick(){

    };
}
