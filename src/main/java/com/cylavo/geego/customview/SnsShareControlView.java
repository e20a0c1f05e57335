/*
 * A share card for a single post: the author's avatar, name and keywords, the post's first usable
 * image, its text body, the token text and a QR code. initView inflates the layout and caches the
 * child views. setContent then fills them from a FocusDetail for the author and a DynamicList for
 * the post. Together, the image search and the body check decide which blocks show.
 * getMainScrollView returns the child inside the NestedScrollView, not the scroll view itself.
 */
package com.cylavo.geego.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseShareView;
import com.cylavo.geego.bean.DynamicList;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.utils.BitMapUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

public class SnsShareControlView extends BaseShareView {
    private ImageView img_portrait;
    private TextView txt_name;
    private TextView txt_name_bottom;
    private LinearLayout layout_label;
    private TextView txt_label;
    private LinearLayout layout_sns_content;
    private FrameLayout layout_slogan_left;
    private FrameLayout layout_slogan_right;
    private TextView txt_sns_content;
    private NineGridView ninegridView;
    private TextView txt_my_integral;
    private ImageView img_qr_code;
    /**
     * These two fields are package-private, unlike the other view fields; main_scroll_child is the
     * view getMainScrollView returns.
     */
    NestedScrollView main_scroll;
    RelativeLayout main_scroll_child;

    public SnsShareControlView(Context context) {
        super(context);
    }

    public SnsShareControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SnsShareControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sns_view_share_pic,null);
        main_scroll = view.findViewById(R.id.main_scroll);
        main_scroll_child = view.findViewById(R.id.main_scroll_child);
        img_portrait = view.findViewById(R.id.img_portrait);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name_bottom = view.findViewById(R.id.txt_name_bottom);
        layout_label = view.findViewById(R.id.layout_label);
        txt_label = view.findViewById(R.id.txt_label);
        layout_sns_content = view.findViewById(R.id.layout_sns_content);
        layout_slogan_left = view.findViewById(R.id.layout_slogan_left);
        layout_slogan_right = view.findViewById(R.id.layout_slogan_right);
        txt_sns_content = view.findViewById(R.id.txt_sns_content);
        ninegridView = view.findViewById(R.id.ninegridView);
        txt_my_integral = view.findViewById(R.id.txt_my_integral);
        img_qr_code = view.findViewById(R.id.img_qr_code);
        return view;
    }
    @SuppressLint("SetTextI18n")
        public void setContent(FocusDetail focusDetail, DynamicList dynamicList,Bitmap qrCodeBitmap){
        // The avatar URL comes from the portrait with a 120 by 120 size pair and is loaded
        // circle-cropped.
        String headUrl = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
        Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_portrait);
        // The same display name goes to both the header and the bottom line.
        txt_name.setText(focusDetail.getDisplayName());
        txt_name_bottom.setText(focusDetail.getDisplayName());
        // Empty or null keywords hide the label with INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        if(!TextUtils.isEmpty(focusDetail.getKeywords())){
            layout_label.setVisibility(VISIBLE);
            txt_label.setText(focusDetail.getKeywords());
        }else {
            layout_label.setVisibility(INVISIBLE);
        }
        DynamicList sns = dynamicList;
        //得到帖子图片
        ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
        // Only the first picture whose path contains .jpg, .jpeg or .png is kept, because the loop
        // breaks on the first match, so images holds zero or one entry. For example, [a.gif,
        // b.png, c.jpg] yields only b.png.
        if(sns.getPics()!=null){
            for (String p: sns.getPics()){
                // The match uses contains, so the extension can appear anywhere in the string,
                // including before a query part.
                if(p.contains(".jpg")||p.contains(".jpeg")||p.contains(".png")){
                    ImageInfo ii = new ImageInfo();
                    String pic = BitMapUtils.getDynamicImageUrlBitmap(p);
                    // The big and thumbnail URLs are the same BitMapUtils result.
                    ii.setBigImageUrl(pic);
                    ii.setThumbnailUrl(pic);
                    images.add(ii);
                    break;
                }
            }
        }
        //展示帖子图片
        if(!images.isEmpty()){
            // With one image, the grid is shown through a click adapter over that list; with none,
            // it is removed with GONE.
            ninegridView.setVisibility(VISIBLE);
            ninegridView.setAdapter(new NineGridViewClickAdapter(this.getContext(), images));
        }else{
            ninegridView.setVisibility(GONE);
        }

        //判断空白处是否显示
        if(!TextUtils.isEmpty(sns.getBody())){
            // The content block shows only when the body is non-empty. The side slogans inside it
            // show only when there is no image, so text without a picture gets them and text with
            // a picture does not.
            layout_sns_content.setVisibility(VISIBLE);
            txt_sns_content.setText(sns.getBody());
            if(!images.isEmpty()) {
                layout_slogan_left.setVisibility(GONE);
                layout_slogan_right.setVisibility(GONE);
            }else {
                layout_slogan_left.setVisibility(VISIBLE);
                layout_slogan_right.setVisibility(VISIBLE);
            }
        }else {
            // An empty body hides the whole block whatever the image result, and the slogan flags
            // keep their previous state.
            layout_sns_content.setVisibility(GONE);
        }
        // The token is upper-cased as in the person card; null leaves the layout text.
        if(focusDetail.getToken()!=null){
            txt_my_integral.setText(focusDetail.getToken().toUpperCase());
        }
        img_qr_code.setImageBitmap(qrCodeBitmap);
    }
    public View getMainScrollView(){
        // Returns the RelativeLayout inside the NestedScrollView. That child is measured to the
        // full content height, unlike the scroll view, which shows only its viewport.
        return main_scroll_child;
    }
}
