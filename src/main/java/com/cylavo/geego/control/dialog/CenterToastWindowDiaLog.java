/*
 * Shows a message in a dialog that closes itself 1.5 seconds after it appears. The base
 * constructor calls initView, so ToastTv is already bound from the layout when this constructor
 * sets the window animation.
 */
package com.cylavo.geego.control.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.widget.TextView;

import com.cylavo.geego.R;

/**
 * <title>中间提示toast</title>
 */
public class CenterToastWindowDiaLog extends WindowBaseDialog{
    TextView ToastTv;
    @Override
    void initView(Activity activity) {
        ToastTv = findViewById(R.id.toastTv);
    }

    public CenterToastWindowDiaLog(@NonNull Context context, int layout) {
        super(context, layout);
        getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
    }

    public void setToastTv(String title){
        ToastTv.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // The no-argument Handler binds to the calling thread's looper, so show must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                //execute the task
                dismiss();
            }
        }, 1500);
    }
}
