/*
 * Shows a centered, short-lived message dialog with its own window animation. Its text is set
 * through setToastTv, and each call to show dismisses it again 1.5 seconds later.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.widget.TextView;

import com.cylavo.geego.R;

public class CenterToastWindowDiaLog extends WindowBaseDialog {
    /**
     * Assigned by initView while the superclass constructor runs. Because the field has no
     * initializer, it keeps that value after super returns.
     */
    TextView ToastTv;

    @Override
    void initView(Activity activity) {
        ToastTv=findViewById(R.id.toastTv);
    }

    public CenterToastWindowDiaLog(@NonNull Context context, int layoutId){
        super(context,layoutId);
        getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
    }

    public void setToastTv(String str){
        ToastTv.setText(str);
    }

    @Override
    public void show() {
        super.show();
        // The no-argument Handler binds to the calling thread's Looper, so show must run on a
        // looper thread (normally the main thread). The 1500 ms delayed post then calls dismiss on
        // that same thread.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },1500);
    }
}
