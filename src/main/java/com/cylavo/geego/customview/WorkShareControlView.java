/*
 * A share card showing a portrait, a name, a symbol drawn in gradient color, and a QR code.
 * initView inflates the layout and caches four child views. setContent relies on those fields and
 * fills them from its arguments and a PrepareAuth.
 */
package com.cylavo.geego.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseShareView;
import com.cylavo.geego.bean.PrepareAuth;
import com.cylavo.geego.utils.BitMapUtils;

public class WorkShareControlView extends BaseShareView {
    private ImageView img_portrait;
    Context context;
    private TextView txt_name;
    private TextView txt_my_integral;
    private ImageView img_qr_code;

    public WorkShareControlView(Context context) {
        super(context);
    }

    public WorkShareControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkShareControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.work_view_share_pic,null);
        txt_my_integral = view.findViewById(R.id.txt_my_integral);
        img_portrait = view.findViewById(R.id.img_portrait);
        txt_name = view.findViewById(R.id.txt_name);
        img_qr_code = view.findViewById(R.id.img_qr_code);
        return view;
    }
    @SuppressLint("SetTextI18n")
    public void setContent(String headUrl, String name, PrepareAuth prepareAuth,Bitmap qrCodeBitmap){
        if(headUrl!=null){
            // The avatar URL comes from BitMapUtils with a 130 by 130 size pair and is loaded
            // circle-cropped; a null headUrl skips loading.
            String url = BitMapUtils.getImageUrlBitmap(String.valueOf(headUrl), "130", "130");
            Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_portrait);
        }
        if(name!=null){
            txt_name.setText(name);
        }
        // The gradient length is the text size times the current character count, read before the
        // symbol is set, so it reflects the layout's text. For example, 20 px text with 5
        // characters gives a 100 px run, and CLAMP holds the end color beyond it.
        Shader mShader = new LinearGradient(0, 0,  txt_my_integral.getPaint().getTextSize()*txt_my_integral.getText().length(), 0,
                Color.parseColor("#424EFC"),Color.parseColor("#744EE3"),
                Shader.TileMode.CLAMP);
        // The shader is set on the TextView's own paint, so it also applies to later text,
        // including the symbol set below.
        txt_my_integral.getPaint().setShader(mShader);
        txt_my_integral.invalidate();

        if(prepareAuth.getSymbol()!=null){
            // The symbol is upper-cased; null leaves the existing text.
            txt_my_integral.setText(String.valueOf(prepareAuth.getSymbol()).toUpperCase());
        }
        img_qr_code.setImageBitmap(qrCodeBitmap);
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public void setLineBitMap(Bitmap bitmap, Bitmap bitmap2) {

    }
}
