/*
 * Shows a full-width dialog anchored to the bottom of the screen that offers two language choices
 * and a cancel button. Taps on the two language buttons go to a listener supplied by the caller,
 * and cancel just dismisses the dialog. The constructor sizes and animates the window and makes
 * the dialog non-cancelable, so the back key and outside taps do not close it. setBottomInterFace
 * must be called before either language button is tapped.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cylavo.geego.R;

public class BottomMenusLanguageDiaLog extends WindowTranBaseDialog implements View.OnClickListener {
    Context context;


    public BottomMenusLanguageDiaLog(@NonNull Context context, int layoutId){
        super(context,layoutId);
        this.context=context;
        initWindowParams();
        setCancelable(false);
    }

    /**
     * Pins the window to the bottom edge at full screen width, with its height fitting the
     * content. The attributes must be written back with setAttributes for the size change to take
     * effect.
     */
    private void initWindowParams(){
        Window window=getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params=window.getAttributes();
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getWindow().setWindowAnimations(R.style.safeKeyBordAnimalStyle);
    }

    public  interface bottomMenusBtnInterFace{
        void setCN();
        void setCNTW();
    }
    /**
     * Receives the language-button taps and stays null until setBottomInterFace is called.
     */
    bottomMenusBtnInterFace bottomMenusBtnInterFace;
    public void setBottomInterFace(bottomMenusBtnInterFace bottomInterFace){
        this.bottomMenusBtnInterFace=bottomInterFace;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cn:
                bottomMenusBtnInterFace.setCN();
                break;
            case R.id.btn_cn_tw:
                bottomMenusBtnInterFace.setCNTW();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * Wires all three buttons to this dialog's onClick. The findViewById results are used without
     * a check, so each id must exist in the layout passed to the constructor.
     */
    @Override
    void initView(Activity activity) {
        findViewById(R.id.btn_cn).setOnClickListener(this);
        findViewById(R.id.btn_cn_tw).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }
}
