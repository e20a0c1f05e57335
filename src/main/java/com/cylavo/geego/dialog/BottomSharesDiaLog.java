/*
 * Bottom share sheet with the same listener flow as BottomShareDiaLog, plus analytics and layout
 * modes. Taps on the share rows, the save row or cancel are forwarded to the listener, most are
 * then reported through StatEventAgent under the "share" category, and the sheet dismisses. gone,
 * gonePic, goneLink and visibility switch which of the preview container, save row, copy section
 * and share-type section are shown. setAlphAnimal fades a view out and then detaches it from the
 * container.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.model.StatEventAgent;

public class BottomSharesDiaLog extends WindowTranBaseDialog implements View.OnClickListener{
    RelativeLayout iv;
    Context context;
    LinearLayout cope_ll;
    LinearLayout lin_copy,lin_share_type;
    bottomMenusBtnInterFace bottomMenusTowBtnInterFace;
    /**
     * The superclass constructor has already called initView, so every view field below is set
     * before the window is placed. setCancelable(false) keeps the back key from closing the sheet.
     */
    public BottomSharesDiaLog(@NonNull Context context, int layoutId) {
        super(context,layoutId);
        this.context=context;
        initWindowParams();
        setCancelable(false);
    }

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
        // cope_ll, lin_copy and lin_share_type are kept because the visibility helpers toggle them
        // later. The layout passed in must contain these ids before any of those helpers are
        // called.
        cope_ll=findViewById(R.id.cope_ll);
        cope_ll.setOnClickListener(this);
        lin_copy=findViewById(R.id.lin_copy);
        lin_share_type=findViewById(R.id.lin_share_type);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.share_friends_ll:
                bottomMenusTowBtnInterFace.friends();
                // Logged after the listener call, so the event is recorded only if the callback
                // returns normally.
                StatEventAgent.reportEventWithUid(getContext(), "share", "share011");
                break;
                case R.id.share_friendsC_ll:

                bottomMenusTowBtnInterFace.friednsC();
                    StatEventAgent.reportEventWithUid(getContext(), "share", "share012");

                break;
                case R.id.twitter_ll:
                // This row reports no analytics event.
                bottomMenusTowBtnInterFace.weibo();
                break;
                case R.id.cope_ll:
                bottomMenusTowBtnInterFace.save();
                    StatEventAgent.reportEventWithUid(getContext(), "share", "share013");
                break;
            case R.id.cancel:
                if (bottomMenusTowBtnInterFace!=null){
                    bottomMenusTowBtnInterFace.cancel();
                }
                StatEventAgent.reportEventWithUid(getContext(), "share", "share014");
                break;
        }
        // Runs after every tap, including unmatched ids, so each choice closes the sheet.
        dismiss();
    }


    public void setShareListener(bottomMenusBtnInterFace bottomMenusTowBtnInterFace){
        this.bottomMenusTowBtnInterFace=bottomMenusTowBtnInterFace;
    }

    private View shareView;

    /**
     * Needs iv from initView. The view fills the container, and the scale-in animation runs on the
     * container itself.
     */
    public void setShareImageView(View shareView){
       this.shareView=shareView;
        setAnimal(iv);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.addView(shareView,layoutParams);
    }

    public void setAlphAnimal(final View view){
        // Fades from fully opaque to invisible over 200 ms. The listener is attached right after
        // startAnimation, but the animation only begins on the next drawn frame, so its end
        // callback still arrives.
        AlphaAnimation alphaAnimation=new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Detaching the view at the end keeps it from popping back at full opacity,
                // because the alpha change is not kept after the animation ends.
                iv.removeView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }




    public void removeImageView(){
        if (shareView!=null)
        iv.removeView(shareView);
    }

    /**
     * Share-type-only mode: hides the preview, the save row and the share-type section, and leaves
     * lin_copy as it was.
     */
    public void gone(){
        iv.setVisibility(View.GONE);
        cope_ll.setVisibility(View.GONE);
        lin_share_type.setVisibility(View.GONE);
    }

    /**
     * Copy-link mode: hides the picture and save row and shows the copy section. lin_share_type is
     * left untouched.
     */
    public void gonePic(){
        iv.setVisibility(View.GONE);
        cope_ll.setVisibility(View.GONE);
        lin_copy.setVisibility(View.VISIBLE);
    }
    /**
     * Picture mode, the reverse of gonePic: shows the picture and save row and hides the copy
     * section.
     */
    public void goneLink(){
        cope_ll.setVisibility(View.VISIBLE);
        lin_copy.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
    }



    /**
     * Undoes gone by showing the preview, the save row and the share-type section again. lin_copy
     * is not touched.
     */
    public void visibility(){
        iv.setVisibility(View.VISIBLE);
        cope_ll.setVisibility(View.VISIBLE);
        lin_share_type.setVisibility(View.VISIBLE);
    }

    /**
     * 缩放动画
     */
    private void setAnimal(View view){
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
