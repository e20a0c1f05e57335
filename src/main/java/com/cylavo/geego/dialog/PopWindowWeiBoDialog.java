/*
 * Two-button confirm dialog with a message, built on pop_wiebo_layout in the tran_dialog style.
 * Setters change the message and the two button labels. The enter and cancel buttons forward to an
 * onClickWindowEnter listener, and a close X, hidden until showX is called, dismisses the dialog.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylavo.geego.R;

public class PopWindowWeiBoDialog extends Dialog {
    TextView contentView,enterView,cancleView;
    ImageView DiaLogX;
    /**
     * The context is cast, so it must be an Activity. initView must run before setEnterOnclick,
     * because it assigns the button fields that setEnterOnclick uses.
     */
    public PopWindowWeiBoDialog(@NonNull Context context) {
        super(context, R.style.tran_dialog);
        setOwnerActivity((Activity) context);
        setContentView(R.layout.pop_wiebo_layout);
        initView();
        setEnterOnclick();
    }

    public void showX(){
        DiaLogX.setVisibility(View.VISIBLE);
    }

    public void hineX(){
        DiaLogX.setVisibility(View.GONE);
    }

    public void setWindowContent(String content){
        contentView.setText(content);
    }

    public void setEnterViewStr(String enterStr){
        enterView.setText(enterStr);
    }

    public void setCancleViewStr(String cancleViewStr){
        cancleView.setText(cancleViewStr);
    }

    public void setInterFace(onClickWindowEnter onClickWindowEnter){
        this.onClickWindowEnter=onClickWindowEnter;
    }

    private void initView(){
        contentView=findViewById(R.id.content);
        enterView=findViewById(R.id.enter_btn);
        cancleView=findViewById(R.id.cancel_btn);
        DiaLogX=findViewById(R.id.dialog_x);
        DiaLogX.setVisibility(View.GONE);
        DiaLogX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    onClickWindowEnter onClickWindowEnter;

    /**
     * The listener is read when a button is tapped, so setInterFace must be called before the
     * first tap. Neither button dismisses the dialog, so the listener must do that itself.
     */
    private void setEnterOnclick(){
        enterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWindowEnter.enter();
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWindowEnter.cancel();
            }
        });
    }

    public interface onClickWindowEnter{
        void enter();
        void cancel();
    }
}
