/*
 * Builds a shareable profile card from two JSON objects and offers share, save and cancel buttons.
 * The base constructor has already run initView once: that pass inflates share_people_layout and
 * binds every view, and with no JSON yet it shows only the no_g_rl block. After the fields and
 * images are set, initView runs again, reuses the inflated view and fills in the data.
 */
package com.cylavo.geego.control.shareView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.baseInterface.setNoParamOnClick;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.cylavo.geego.utils.ShareUtils;

import java.text.DecimalFormat;

/**
 * <title>分享图</title>
 */
public class SharePeopleControlView extends GsaeBaseShareView implements View.OnClickListener {

    View view;
    TextView favorite_tv;
    ImageView headIv;
    TextView socialIndex_tv;
    TextView trendPercent_tv;
    TextView KeyWords_tv;
    TextView sae_iv;
    LinearLayout wechatLL;
    LinearLayout weiboLL;
    LinearLayout faceBookLL;
    LinearLayout twitterLL;
    RelativeLayout GRl;
    RelativeLayout NoGRl;
    GeegoBaseActivity mApp;
    ImageView noGHeadIv;
    TextView no_g_index;
    TextView no_g_baifenbi;
    setNoParamOnClick setNoParamOnClick;
    RelativeLayout ActivityView;
    LinearLayout bottomMenuRl;
    RelativeLayout mainRl;
    ImageView Image1;
    ImageView Image2;
    TextView Title1;
    TextView Title2;
    Bitmap bm1;
    Bitmap bm2;

    com.alibaba.fastjson.JSONObject GJsonobject;
    JSONObject jsonObject;
    /**
     * Image1, Image2, Title1 and Title2 can be used here only because the base constructor's call
     * to initView has already bound them. The second initView call returns the view the base class
     * already keeps, so its result is not needed.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SharePeopleControlView(Context context, GeegoBaseActivity app, JSONObject json, com.alibaba.fastjson.JSONObject gJson, Bitmap bmQRcode,Bitmap bmClass,String title) {
        super(context);
        this.GJsonobject = gJson;
        this.jsonObject = json;
        mApp = app;
        bm1 =bmQRcode;
        bm2 = bmClass;
        Image1.setImageBitmap(bmQRcode);
        Image2.setImageBitmap(bmClass);
        Title1.setText(title);
        Title2.setText(title);
        initView();
    }

    /**
     * Built this way, jsonObject and GJsonobject stay null, so only the empty no_g_rl block is
     * shown.
     */
    public SharePeopleControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public SharePeopleControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the views of the inflated layout and registers this object as the click listener for
     * the share, save and cancel buttons. The g_rl visibility set here is overridden by initView
     * in both branches.
     */
    private void onInitView(View view){
        favorite_tv = view.findViewById(R.id.favorite);
        headIv = view.findViewById(R.id.head_iv);
        socialIndex_tv = view.findViewById(R.id.socialIndex_tv);
        trendPercent_tv = view.findViewById(R.id.trendPercent_tv);
        KeyWords_tv = view.findViewById(R.id.keywords);
        sae_iv = view.findViewById(R.id.sae_iv);
        favorite_tv = view.findViewById(R.id.favorite);
        wechatLL = view.findViewById(R.id.wechat_ll);
        weiboLL = view.findViewById(R.id.weibo_ll);
        faceBookLL = view.findViewById(R.id.facebook_ll);
        twitterLL = view.findViewById(R.id.twitter_ll);
        noGHeadIv = view.findViewById(R.id.no_g_head_iv);
        no_g_index = view.findViewById(R.id.no_g_index);
        no_g_baifenbi = view.findViewById(R.id.no_g_baifenbi);
        GRl = view.findViewById(R.id.g_rl);
        GRl.setVisibility(View.VISIBLE);
        NoGRl = view.findViewById(R.id.no_g_rl);


        Image1 = view.findViewById(R.id.image1);
        Image2 = view.findViewById(R.id.image2);
        Title1 = view.findViewById(R.id.title1);
        Title2 = view.findViewById(R.id.title2);

        view.findViewById(R.id.share_btn).setOnClickListener(this);
        view.findViewById(R.id.save_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        bottomMenuRl = view.findViewById(R.id.bottom_menu_ll);
        mainRl = view.findViewById(R.id.main_rl);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    View initView() {
        // Inflates only on the first call, so the constructor's second call keeps the views and
        // listeners that are already bound.
        if(view == null){
            view = LayoutInflater.from(getContext()).inflate(R.layout.share_people_layout,null);
            onInitView(view);
        }
        // The favorite value is shown as the name text, and trendPercent goes to setTrendPercent
        // as a fraction.
        if(jsonObject != null){
            String socialIndex = jsonObject.getString("socialIndex");
            float favorite = jsonObject.getFloat("trendPercent");
            String portrait = jsonObject.getString("portrait");
            String name = jsonObject.getString("favorite");
            favorite_tv.setText(name);
            setTrendPercent(favorite,socialIndex);

            setPortrait(portrait);
        }
        // authGInfo supplies the four account ids and the keywords, which are shown after the
        // L1361 string and a colon. In this branch the g_rl block replaces the no_g_rl block.
        if(GJsonobject != null){
            com.alibaba.fastjson.JSONObject authjson = GJsonobject.getJSONObject("authGInfo");
            String weiBo = authjson.getString("weiboId");
            String FaceBook = authjson.getString("facebookId");
            String twitter = authjson.getString("twitterId");
            String weiChat = authjson.getString("wechat");
            setGInfo(weiChat,weiBo,FaceBook,twitter);
            String keyWords = authjson.getString("keywords");
            KeyWords_tv.setText(mApp.getResources().getString(R.string.L1361) + ":" + keyWords);
            GRl.setVisibility(View.VISIBLE);
            NoGRl.setVisibility(View.GONE);
        }else {
            GRl.setVisibility(View.GONE);
            NoGRl.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Each non-empty id shows its row and stores the id as that row's tag; a null or empty id
     * hides the row. Example: wechat set to abc and weibo null shows the wechat row tagged abc and
     * hides the weibo row.
     */
    private void setGInfo(String weiChat,String weiBo,String FaceBook,String twitter){
        if(!TextUtils.isEmpty(weiChat)){
            wechatLL.setVisibility(View.VISIBLE);
            wechatLL.setTag(weiChat);
        }else {
            wechatLL.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(weiBo)){
            weiboLL.setVisibility(View.VISIBLE);
            weiboLL.setTag(weiBo);
        }else {
            weiboLL.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(FaceBook)){
            faceBookLL.setVisibility(View.VISIBLE);
            faceBookLL.setTag(FaceBook);
        }else {
            faceBookLL.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(twitter)){
            twitterLL.setVisibility(View.VISIBLE);
            twitterLL.setTag(twitter);
        }else {
            twitterLL.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the same circle-cropped image into the head views of both blocks, so the portrait
     * shows in whichever block is visible. The address is a fixed prefix, then the portrait value
     * read again from jsonObject, then a fixed suffix.
     */
    private void setPortrait(String portrait){
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mApp).load("https://static.example" + jsonObject.getString("portrait") + "!w220h220").apply(options).into(headIv);
        Glide.with(mApp).load("https://static.example" + jsonObject.getString("portrait") + "!w220h220").apply(options).into(noGHeadIv);
    }


    /**
     * 处理百分比样式
     */
    private void setTrendPercent(float percent,String socialIndex){
        // The sign is detected on the formatted text. Example: -0.0123 becomes -1.23, which picks
        // the negative colors and reads "- 1.23%" with a space; 0.05 becomes 5.00 and reads
        // "+5.00%". The index text is the same in both branches.
        DecimalFormat df=new DecimalFormat("0.00");
        String baifenbi=df .format(percent * 100);
        if(baifenbi.contains("-")){
            socialIndex_tv.setTextColor(mApp.getResources().getColor(R.color.defult_textcolor_red));
            trendPercent_tv.setTextColor(mApp.getResources().getColor(R.color.defult_textcolor_red));
            String train = baifenbi.replace("-","");
            trendPercent_tv.setText("- " + train + "%");
            no_g_baifenbi.setText("- " + train + "%");
            no_g_baifenbi.setTextColor(Color.parseColor("#F35F65"));
            sae_iv.setBackgroundColor(Color.parseColor("#F35F65"));
            no_g_index.setText(socialIndex);
            no_g_index.setTextColor(Color.parseColor("#F35F65"));
        }else {
            socialIndex_tv.setTextColor(mApp.getResources().getColor(R.color.defult_textcolor_green));
            trendPercent_tv.setTextColor(mApp.getResources().getColor(R.color.defult_textcolor_green));
            trendPercent_tv.setText("+" + baifenbi + "%");
            sae_iv.setBackgroundColor(Color.parseColor("#30DB8B"));
            no_g_baifenbi.setTextColor(Color.parseColor("#30DB8B"));
            no_g_index.setTextColor(Color.parseColor("#30DB8B"));
            no_g_index.setText(socialIndex);
            no_g_baifenbi.setText("+" + baifenbi + "%");
        }
        socialIndex_tv.setText(socialIndex);
    }

    /**
     * Must be set before the share button is pressed, because onClick calls it after sharing.
     */
    public void setShareInterFace(setNoParamOnClick shareInterFace){
        this.setNoParamOnClick = shareInterFace;
    }

    @Override
    public void onClick(View v) {
        // Cancel needs setActivityView to have been called first. Save hides the bottom menu while
        // mainRl is captured and shows it again afterwards, so the buttons are left out of the
        // saved image.
        switch (v.getId()){
            case R.id.cancel_btn:
                ActivityView.removeView(mainRl);
                break;

            case R.id.save_btn:
                bottomMenuRl.setVisibility(View.GONE);
                ScreenShotUtils.saveViewBitMap(mApp,mainRl,null);
                bottomMenuRl.setVisibility(View.VISIBLE);
                break;

            case R.id.share_btn:
                shareShare();
                setNoParamOnClick.onClick();
                break;
        }
    }

    /**
     * Container that the cancel button removes mainRl from.
     */
    public void setActivityView(RelativeLayout activityView){
        ActivityView = activityView;
    }

    /**
     * Captures mainRl as a bitmap while the bottom menu is hidden, then passes the bitmap and the
     * activity to ShareUtils.openShare.
     */
    private void shareShare(){
        bottomMenuRl.setVisibility(View.GONE);
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(mainRl);
        ShareUtils.openShare(mApp,bitmap);
        bottomMenuRl.setVisibility(View.VISIBLE);
    }
}
