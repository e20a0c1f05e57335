/*
 * Serves as the base class for the app's dialogs. It applies the shared dialog style, binds the
 * owner activity and sets the given layout, then calls the subclass's initView and the removeClick
 * hook in that order. The context must be a GeegoBaseActivity, since it is cast both to Activity
 * and to that type.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;

import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

public abstract class WindowBaseDialog extends Dialog {

    public GeegoBaseActivity app;

    public WindowBaseDialog(@NonNull Context context, int layoutId) {
        super(context, R.style.dialog);
        setOwnerActivity((Activity) context);
        app= (GeegoBaseActivity) context;
        setContentView(layoutId);
        Activity activity=(Activity) context;
        // Runs inside this constructor, before the subclass constructor body and field
        // initializers run. initView should therefore only touch views and subclass fields that
        // have no initializer.
        initView(activity);
        removeClick();
    }

    abstract void  initView(Activity activity);

    void removeClick(){};

}
