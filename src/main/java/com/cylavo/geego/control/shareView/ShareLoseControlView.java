/*
 * Share card built on share_lose_layout. initView inflates the layout, blanks the bottom text and
 * binds the name, sae, count and date text views. setContent then writes sae, count and the title,
 * and the title goes into the name view.
 */
package com.cylavo.geego.control.shareView;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cylavo.geego.R;

/**
 * <title>分享对赌页面</title>
 */
public class ShareLoseControlView extends GsaeBaseShareView {

    /**
     * Hides the base class's baseView and holds the same inflated view. It has no initializer, so
     * the value assigned while the base constructor runs initView is kept.
     */
    View baseView;
    TextView saeTv;
    TextView countTv;
    TextView nameTv;
    TextView dateTv;

    public ShareLoseControlView(Context context) {
        super(context);
    }

    public ShareLoseControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareLoseControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    View initView() {
        baseView = LayoutInflater.from(getContext()).inflate(R.layout.share_lose_layout,null);
        TextView bottomTv = baseView.findViewById(R.id.bottom_text);
        bottomTv.setText("");
        nameTv = baseView.findViewById(R.id.name);
        saeTv = baseView.findViewById(R.id.sae);
        countTv = baseView.findViewById(R.id.count);
        dateTv = baseView.findViewById(R.id.date);
        return baseView;
    }

    public void setContent(String sae,String count,String title){
        nameTv.setText(title);
        saeTv.setText(sae);
        countTv.setText(count);
    }
}
