/*
 * Shows a menu dialog anchored to the bottom of the screen that can be reused with different
 * layouts. It binds whichever of its known buttons the layout contains and routes each tap to one
 * of two listeners supplied by the caller. A single-action layout uses the exit listener through
 * btn_ja, a two-choice layout uses the oneBtn/twoBtn listener, and cancel_btn always dismisses.
 * The constructor sets the window to full width at the bottom and disables closing by the back key
 * or outside touches. setMenuStr writes into the tv4 view that initView looked up.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylavo.geego.R;

public class BottomMenusLoginDiaLog extends WindowTranBaseDialog implements View.OnClickListener {
    Context context;


    public BottomMenusLoginDiaLog(@NonNull Context context, int layoutId){
        super(context,layoutId);
        this.context=context;
        initWindowParams();
        setCancelable(false);
    }

    /**
     * Looked up in initView. It is null when the layout has no tv4, and in that case setMenuStr
     * must not be called.
     */
    TextView menuText;

    public void setMenuStr(String str){
        menuText.setText(str);
    }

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
        void exit();
    }
    /**
     * Listener for btn_ja, which must be set before that button can be tapped.
     */
    bottomMenusBtnInterFace bottomMenusBtnInterFace;
    public void setBottomInterFace(bottomMenusBtnInterFace bottomInterFace){
        this.bottomMenusBtnInterFace=bottomInterFace;
    }


    public  interface bottomMenusTowBtnInterFace{
        void oneBtn();
        void twoBtn();
    }
    /**
     * Listener for one_btn and two_btn, set through setTwoListener.
     */
    bottomMenusTowBtnInterFace bottomMenusTowBtnInterFace;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_ja:
                bottomMenusBtnInterFace.exit();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.one_btn:
                bottomMenusTowBtnInterFace.oneBtn();
                break;
            case R.id.two_btn:
                bottomMenusTowBtnInterFace.twoBtn();
                break;
        }
    }

    public void setTwoListener(bottomMenusTowBtnInterFace listener){
        bottomMenusTowBtnInterFace=listener;
    }

    /**
     * btn_ja, one_btn and two_btn are optional, so each one is null-checked and bound only when
     * present. cancel_btn is bound without a check, so every layout used with this dialog must
     * contain it.
     */
    @Override
    void initView(Activity activity) {
        View btn_ja=findViewById(R.id.btn_ja);
        if (btn_ja!=null){
            btn_ja.setOnClickListener(this);
        }
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        menuText=findViewById(R.id.tv4);
        View one_btn=findViewById(R.id.one_btn);
        if (one_btn!=null){
            one_btn.setOnClickListener(this);
        }
        View two_btn=findViewById(R.id.two_btn);
        if (two_btn!=null){
            two_btn.setOnClickListener(this);
        }
    }
}
