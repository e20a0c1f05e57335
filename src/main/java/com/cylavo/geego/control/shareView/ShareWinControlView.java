/*
 * Share card built on share_win_layout, with one text setter per field. initView inflates the
 * layout, blanks the bottom text and binds the sae, count, rate, name, return-row and date views.
 * It runs from the base constructor, and because these fields have no initializers, the references
 * it stores survive the subclass's own initialization.
 */
package com.cylavo.geego.control.shareView;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavo.geego.R;

/**
 * <title>分享对赌盈利页面</title>
 */
public class ShareWinControlView extends GsaeBaseShareView {

    private TextView saeText;
    private TextView overCount;
    private TextView rateTv;
    private TextView nameTv;
    private LinearLayout huibaoLL;
    private TextView multipleTv;
    TextView dateTv;

    public ShareWinControlView(Context context) {
        super(context);
    }

    public ShareWinControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareWinControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    View initView() {
        View  view = LayoutInflater.from(getContext()).inflate(R.layout.share_win_layout,null);
        TextView bottomTv = view.findViewById(R.id.bottom_text);
        bottomTv.setText("");
        saeText = view.findViewById(R.id.sae_tv);
        overCount = view.findViewById(R.id.over_count);
        rateTv = view.findViewById(R.id.rate);
        nameTv = view.findViewById(R.id.name);
        huibaoLL = view.findViewById(R.id.huibao_ll);
        dateTv = view.findViewById(R.id.date);
        return view;
    }

    /**
     * 隐藏对赌回报
     */
    public void hideHuiBaoLL(){
        // GONE takes the row out of the layout, so the rows below move up.
        huibaoLL.setVisibility(View.GONE);
    }

    /**
     * 设置sae
     */
    public void setSAE(String sae){
        // The setters write their text exactly as given, so callers must do any number formatting
        // themselves.
        saeText.setText(sae);
    }

    /**
     * 设置总预测日
     */
    public void setOverCount(String count){
        overCount.setText(count);
    }

    /**
     * 设置回报率
     */
    public void setRate(String rate){
        rateTv.setText(rate);
    }

    /**
     *设置用户昵称
     */
    public void setName(String name){
        nameTv.setText(name);
    }

    public void setMultiple(String multiple){

    }
}
