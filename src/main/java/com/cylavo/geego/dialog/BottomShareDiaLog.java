/*
 * Bottom-anchored share sheet built on WindowTranBaseDialog. Taps on its four share rows and on
 * cancel go to a bottomMenusBtnInterFace listener, and then the sheet dismisses itself. Callers
 * register that listener with setShareListener. They may also drop a preview view into the mainRl
 * container with setShareImageView, which scales it in, and removeImageView takes it back out.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.cylavo.geego.R;

public class BottomShareDiaLog extends WindowTranBaseDialog implements View.OnClickListener{
    /**
     * Assigned inside initView while the superclass constructor is still running. It has no field
     * initializer, so nothing resets it once this subclass's own field setup runs.
     */
    RelativeLayout iv;
    Context context;
    bottomMenusBtnInterFace bottomMenusTowBtnInterFace;
    /**
     * By the time super returns, initView has already found iv and wired the clicks.
     * setCancelable(false) keeps the back key from closing the sheet.
     */
    public BottomShareDiaLog(@NonNull Context context, int layoutId) {
        super(context,layoutId);
        this.context=context;
        initWindowParams();
        setCancelable(false);
    }

    /**
     * Makes the window full-width and as tall as its content, pinned to the bottom edge.
     */
    private void initWindowParams() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getWindow().setWindowAnimations(R.style.safeKeyBordAnimalStyle); //添加动画
    }


    @Override
    void initView(Activity activity) {
        iv=findViewById(R.id.mainRl);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.share_friends_ll).setOnClickListener(this);
        findViewById(R.id.share_friendsC_ll).setOnClickListener(this);
        findViewById(R.id.twitter_ll).setOnClickListener(this);
        findViewById(R.id.cope_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.share_friends_ll:
                bottomMenusTowBtnInterFace.friends();
                break;
                case R.id.share_friendsC_ll:
                bottomMenusTowBtnInterFace.friednsC();
                break;
                case R.id.twitter_ll:
                bottomMenusTowBtnInterFace.weibo();
                break;
                case R.id.cope_ll:
                bottomMenusTowBtnInterFace.save();
                break;
            case R.id.cancel:
                if (bottomMenusTowBtnInterFace!=null){
                    bottomMenusTowBtnInterFace.cancel();
                }
                break;
        }
        // Runs after every tap, including ids not matched above, so any choice closes the sheet.
        dismiss();
    }


    public void setShareListener(bottomMenusBtnInterFace bottomMenusTowBtnInterFace){
        this.bottomMenusTowBtnInterFace=bottomMenusTowBtnInterFace;
    }

    private View shareView;

    /**
     * Relies on iv having been set by initView. The added view is stretched to fill the container,
     * and the scale animation plays on the container, not on the added view.
     */
    public void setShareImageView(View shareView){
       this.shareView=shareView;
        setAnimal(iv);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.addView(shareView,layoutParams);
    }

    /**
     * Removes only the view passed to the latest setShareImageView call.
     */
    public void removeImageView(){
        if (shareView!=null)
        iv.removeView(shareView);
    }

    /**
     * 缩放动画
     */
    private void setAnimal(View view){
        // Scales from 1.5x down to normal size around the view's center, over 200 ms.
        ScaleAnimation scaleAnimation=new ScaleAnimation(1.5f,1.0f,1.5f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(200);
        view.startAnimation(scaleAnimation);
    }

    public interface bottomMenusBtnInterFace{
        void friends();
        void friednsC();
        void weibo();
        void save();
        void cancel();
    }
}
