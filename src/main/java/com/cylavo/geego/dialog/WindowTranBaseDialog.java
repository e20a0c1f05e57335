/*
 * Abstract base for tran_dialog-styled dialogs. The constructor binds the dialog to its Activity,
 * inflates the given layout, lets the subclass wire views in initView, and then makes remove_ll
 * dismiss the dialog when tapped.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.cylavo.geego.R;

public abstract class WindowTranBaseDialog extends Dialog {
    public WindowTranBaseDialog(@NonNull Context context, int layoutId) {
        super(context, R.style.tran_dialog);
        Activity activity=(Activity)context;
        setOwnerActivity(activity);
        setContentView(layoutId);
        initView(activity);
        removeClick();
    }

    /* 默认点击外围会消失*/
    void removeClick(){
        try {
            findViewById(R.id.remove_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }catch (Exception e){

        }
    }

    abstract void initView(Activity activity);
}
