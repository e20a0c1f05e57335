/*
 * Provides an overlay panel that lets the user either take a photo or pick one from the album
 * through EasyPhotos. Although the class extends View, the visible content is a separately
 * inflated rootView, which callers get from getRootView and add to mainRl. getAnimalView exposes
 * an inner part of the panel that callers can animate. Camera and album start with request codes
 * 100 and 101, and the activity's result handling must match these codes. Only the three-argument
 * constructor sets mainRl and activity, and onClick depends on both.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cylavo.geego.R;
import com.cylavo.geego.control.Glide.GlideEngine;
import com.huantansheng.easyphotos.EasyPhotos;

public class PhotoOrAlbumDiaLog extends View implements View.OnClickListener {
    View rootView;
    private RelativeLayout mainRl;
    private Activity activity;


    public PhotoOrAlbumDiaLog(Context context,Activity activity,RelativeLayout mainRl) {
        super(context);
        this.mainRl=mainRl;
        this.activity=activity;
        initView();
        setMenusBtnOnClick();
    }

    public PhotoOrAlbumDiaLog(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        setMenusBtnOnClick();
    }

    public PhotoOrAlbumDiaLog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setMenusBtnOnClick();
    }

    private void initView(){
        // Inflated without a parent, so the panel has no layout params until a caller adds it to a
        // container.
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.phone_or_album_layout,null);
        // Consuming every touch on main_rl stops those touches from reaching the views beneath the
        // overlay.
        rootView.findViewById(R.id.main_rl).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    private void setMenusBtnOnClick(){
        rootView.findViewById(R.id.photoBtn).setOnClickListener(this);
        rootView.findViewById(R.id.albumBtn).setOnClickListener(this);
        rootView.findViewById(R.id.cancelBtn).setOnClickListener(this);
    }

    public View getAnimalView(){
        return rootView.findViewById(R.id.animal_rl);
    }

    /**
     * Overridden to return the inflated panel instead of this view's own root.
     */
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.photoBtn:
                EasyPhotos.createCamera(activity).setFileProviderAuthority("com.cylavo.geego")
                        .start(100);
                break;
            case R.id.albumBtn:
                EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance())
                        .start(101);

                break;
        }
        // Runs for all three buttons. Cancel only closes the overlay, while photo and album close
        // it after launching EasyPhotos.
        mainRl.removeView(rootView);
    }
}
