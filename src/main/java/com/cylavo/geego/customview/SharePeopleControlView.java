/*
 * A share card for a person's profile, filled in two steps. initView, overridden from
 * BaseShareView, inflates the share layout and caches its child views in fields. setContent writes
 * into those fields, so it depends on initView having run first. It loads the portrait twice
 * through Glide (a circle-cropped avatar and a larger background), fills the name, keyword and
 * token text, shows or hides the badge, and places the supplied QR bitmap.
 */
package com.cylavo.geego.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseShareView;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.utils.BitMapUtils;

public class SharePeopleControlView extends BaseShareView {
    private TextView txt_integral_name;
    private TextView txt_main_star_name;
    private TextView txt_laber_name;
    private TextView txt_label;
    private ImageView img_g;
    private Oval4ImageView img_share_bg;
    private ImageView img_main_star;
    private ImageView img_qr_code;

    public SharePeopleControlView(Context context) {
        super(context);
    }
    public SharePeopleControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public SharePeopleControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected View initView(){
        // The layout is inflated with a null parent, so the XML root's layout params are not
        // applied here; the returned view is handed back to the base class.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_share_pic,null);
        img_share_bg=view.findViewById(R.id.img_share_bg);
        txt_label=view.findViewById(R.id.txt_label);
        img_main_star=view.findViewById(R.id.img_main_star);
        img_g=view.findViewById(R.id.img_g);
        txt_main_star_name=view.findViewById(R.id.txt_main_star_name);
        txt_laber_name=view.findViewById(R.id.txt_laber_name);
        img_qr_code=view.findViewById(R.id.img_qr_code);
        txt_integral_name=view.findViewById(R.id.txt_integral_name);
        return view;
    }


    @SuppressLint("SetTextI18n")
    public void setContent(FocusDetail focusDetail, Bitmap qrCodeBitmap){
        // The portrait is passed to BitMapUtils with a 200 by 200 size pair to get the avatar URL.
        // The same portrait is requested again with 500 by 500 for the background.
        String headUrl = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "200", "200");
        Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_main_star);
        String backGroundImgUrl = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "500", "500");
        Glide.with(this).load(backGroundImgUrl).into(img_share_bg);
        // A null name leaves both name views with their layout text. Otherwise the label shows the
        // name in corner brackets, so abc becomes 「abc」.
        if(focusDetail.getDisplayName()!=null){
            txt_laber_name.setText("「"+focusDetail.getDisplayName()+"」");
            txt_main_star_name.setText(focusDetail.getDisplayName());
        }
        // Badge visibility comes from a string compare: only the exact text "true" shows the badge
        // and loads its icon. Any other value hides it with GONE.
        if(focusDetail.getAuthG().equals("true")){
            img_g.setVisibility(VISIBLE);
            Glide.with(this).load(R.mipmap.icon_authg_badge).into(img_g);
        }else{
            img_g.setVisibility(GONE);
        }
        if(focusDetail.getKeywords()!=null){
            txt_label.setText(focusDetail.getKeywords());
        }
        img_qr_code.setImageBitmap(qrCodeBitmap);
        // The token is shown upper-cased, so abc becomes ABC; a null token keeps the layout's
        // text.
        if(focusDetail.getToken()!=null){
            txt_integral_name.setText(focusDetail.getToken().toUpperCase());
        }
    }

}
