/*
 * Splash screen that decides which screen follows and can show a cached launch ad first. Start-up
 * queues two messages on one Handler: the route to the next screen at 2000 ms and an ad load at
 * 600 ms. When a cached ad has an image, the load cancels the pending route. It then shows the
 * image with a countdown, reveals the skip button a second later and routes when the countdown
 * ends. Every route runs through showNextView, which stops the timer, clears all queued messages
 * and finishes. A pause sets forceJump so that coming back (for example from an ad's web page)
 * routes at once.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.math.MathUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppLaunchCache;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.LaunchScreenAd;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.util.HandlerTimer;
import com.cylavo.geego.mvp.viewmodel.LaunchScreenAdsViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.LoggerUtil;
import com.luck.picture.lib.permissions.RxPermissions;

import java.text.DecimalFormat;

/**
 * 启动画面
 */
public class StartActivity extends BaseActivity{

	@BindView(R.id.iv_ad)
	ImageView iv_ad;
	@BindView(R.id.layout_ad_jump)
	LinearLayout layout_ad_jump;
	@BindView(R.id.tv_ad_tick)
	TextView tv_ad_tick;


	/**
	 * The ad load (600 ms) fires before the route (2000 ms), so a found ad can still remove the
	 * route message before it runs.
	 */
	private static final int INTERVAL_MS_START_HOST = 2000;//2秒后进入下一个界面
	private static final int INTERVAL_LOAD_ADS              = 600;//600ms 后加载广告
	private static final int MSG_START_HOST                 = 101;
	private static final int MSG_LOAD_ADS                   = 102;
	private static final int MSG_SHOW_ADS_JUMP              = 103;
	Handler handler;
	HandlerTimer handlerTimer;
	/**
	 * Set on every pause and never cleared; the next onResume then routes straight away instead of
	 * waiting for timers.
	 */
	boolean forceJump = false;
	LaunchScreenAdsViewModel launchScreenAdsViewModel;
	/**
	 * Stays null until loadAds accepts an ad, so a tap on the image before then does nothing in
	 * onClickAd.
	 */
	LaunchScreenAd launchScreenAd;

	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after finish() are dropped, and any exception is logged so the
			// splash cannot crash. One example is a non-numeric wait value in loadAds.
			try {
				if (StartActivity.this.isFinishing())
					return;
				if (MSG_START_HOST == msg.what) {
					showNextView();
				} else if (MSG_LOAD_ADS == msg.what) {
					loadAds();
				} else if (MSG_SHOW_ADS_JUMP == msg.what) {
					layout_ad_jump.setVisibility(View.VISIBLE);
				}
			}catch (Exception e){
				LoggerUtil.x(e);
			}
		}
	}

	@Override
	protected void StatusBar() {
		//内容延伸到状态栏，状态栏透明
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			// On API 23 and above the layout extends under a transparent status bar; older
			// versions keep the default bar.
			getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.start_activity_layout;
	}

	@Override
	public void showError(String error) {
	}

	@Override
	protected void initData() {
		// Views must be bound and the handler created before onPermissionGranted queues messages
		// that touch both.
		AppLaunchCache.destroy();
		ButterKnife.bind(this);
		handler = new MyHandler();
		launchScreenAdsViewModel = new LaunchScreenAdsViewModel();
		launchScreenAdsViewModel.attachContext(this).bindLifecycle(this.getLifecycle());

		// Both ad views start hidden; only loadAds makes them visible.
		layout_ad_jump.setVisibility(View.GONE);
		iv_ad.setVisibility(View.GONE);
		onPermissionGranted();
		StatEventAgent.reportEvent(this,"","open001","");
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (this.forceJump)
				showNextView();
		}catch (Exception ex){
			LoggerUtil.x(ex);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		forceJump = true;
	}

	/**
	 * 权限获得之后...
	 */
	private void onPermissionGranted() {
		//开启主持端
		handler.sendEmptyMessageDelayed(MSG_START_HOST,INTERVAL_MS_START_HOST);
		handler.sendEmptyMessageDelayed(MSG_LOAD_ADS,INTERVAL_LOAD_ADS);
	}

	private void loadAds(){
		LaunchScreenAd launchScreenAd = launchScreenAdsViewModel.loadAdsFromCache();
		if (launchScreenAd==null)
			return;
		if (TextUtils.isEmpty(launchScreenAd.getImageUrl()))
			return;
		String image = BitMapUtils.getImageUrlBitmapOriginal(launchScreenAd.getImageUrl());
		int waitsecond = 5;//默认5秒
		if (!TextUtils.isEmpty(launchScreenAd.getWaitSecond())){
			// A non-numeric value throws here before the route message is removed, so the
			// MyHandler catch logs it and the 2000 ms route still happens.
			waitsecond = Integer.parseInt(launchScreenAd.getWaitSecond());
			// The value is kept between 1 and 8 seconds: "12" becomes 8 and "0" becomes 1. An
			// empty value keeps the default of 5.
			waitsecond = MathUtils.clamp(waitsecond,1,8);
		}
		if (waitsecond<=0)
			return ;
		this.launchScreenAd = launchScreenAd;
		layout_ad_jump.setVisibility(View.GONE);
		tv_ad_tick.setText(""+waitsecond);
		iv_ad.setVisibility(View.VISIBLE);
		Glide.with(this).load(image).into(iv_ad);
		// From here the ad countdown alone decides when to leave, unless the user skips or taps
		// the ad.
		handler.removeMessages(MSG_START_HOST);
		// The skip button stays hidden for the first second of the ad.
		handler.sendEmptyMessageDelayed(MSG_SHOW_ADS_JUMP,1000);
		handlerTimer = new HandlerTimer(new HandlerTimer.OnTimerTickListener(){
			@Override
			public void onTimerTick(long millisUntilFinished) {
				if (StartActivity.this.isFinishing())
					return;
				// Shown seconds are rounded, not truncated: 4600 ms left gives 4.6, which
				// DecimalFormat "0" formats as "5".
				int leftSecond = Integer.parseInt(new DecimalFormat("0").format((double) millisUntilFinished/1000));
				tv_ad_tick.setText(""+leftSecond);
			}

			@Override
			public void onTimerExpired() {
				if (StartActivity.this.isFinishing())
					return;
				// If the screen is not resumed when time runs out (say a web page opened from the
				// ad is on top), it does not route here. The forceJump flag routes it on return.
				if ((StartActivity.this.isAtLeastResumed()))
					showNextView();
			}
		});
		// Runs for waitsecond × 1000 ms with a tick every 1000 ms, so 5 seconds gives 5000 ms.
		handlerTimer.startTick(waitsecond*1000,1000);
	}

	private boolean hasAppLogin(){
		// Counts as logged in only when the "loginPage" preference holds a non-empty value.
		String loginPage = Prefs.app(this).getString("loginPage",null);
		if (TextUtils.isEmpty(loginPage))
			return false;
		return true;
	}
	private void onClickAd(){
		try {
			if (launchScreenAd == null) return;
			String url = launchScreenAd.getJumpTo();
			// Branches are tested by substring in this order, so a URL holding both an openPage
			// marker and "http" takes the openPage branch. A null jump target throws and is logged
			// by the catch.
			if (url.contains("openPage=1001")){
			}else if (url.contains("openPage=1002")){
				if (!hasAppLogin())
					return;
				String id = Uri.parse(url).getQueryParameter("id");
				if (!TextUtils.isEmpty(id)) {
					// Pages 1002 and 1003 select the focus index from the URL's id and replace the
					// splash with MainActivity. They do nothing without login or an id.
					UserModel.obtain().switchFocusIndex(id,true);
					startActivity(new Intent(this,MainActivity.class));
					finish();
				}
			}else if (url.contains("openPage=1003")){
				if (!hasAppLogin())
					return;
				String id = Uri.parse(url).getQueryParameter("id");
				if (!TextUtils.isEmpty(id)) {
					UserModel.obtain().switchFocusIndex(id,true);
					startActivity(new Intent(this,MainActivity.class));
					finish();
				}
			}else if (url.contains("openPage=1004")){
				if (!hasAppLogin())
					return;
				//进入消息页
				startActivity(new Intent(this, MyMessageActivity.class));
			}else if (url.contains("https")|| url.contains("http")){
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("title", launchScreenAd.getName());
				intent.putExtra("url",url);
				startActivity(intent);
			}
		}catch (Exception ex){
			LoggerUtil.x(ex);
		}

	}
	/**
	 * 跳过第一个界面显示第一下个界面...
	 */
	private void showNextView() {
		if (handlerTimer!=null)
			handlerTimer.stop();
		if (handler!=null){
			// Clearing every queued message keeps a later route or ad message from firing after
			// this route, which could start a second screen.
			handler.removeCallbacksAndMessages(null);
		}
		String index = getFocusIndexId();// 根据有没有id 来判断是否已经登录过了
		// An empty secret key always goes to login. With a key, a non-null, non-empty focus index
		// goes to the main screen and anything else goes to login.
		if (getSecretKey().equals("")) {
			startActivity(LoginActivity.class);
		} else {
			if(null!=index && !index.equals("")){
				startActivity(MainActivity.class);
			}else {
				startActivity(LoginActivity.class);
			}
		}
		finish();
	}
	@OnClick({R.id.iv_ad,R.id.layout_ad_jump})
	public void onViewClicked(View view) {
		// Rapid repeated taps are ignored, so the skip button cannot route twice.
		if (ClickHelper.isFastDoubleClick()) return;
		switch (view.getId()) {
			case R.id.iv_ad:
				onClickAd();
				break;
			case R.id.layout_ad_jump:
				showNextView();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (handlerTimer!=null)
				handlerTimer.stop();
			if (handler!=null){
				handler.removeCallbacksAndMessages(null);
			}
		}catch (Exception ex){

		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		// Back is consumed for both key down and key up, so it cannot close the splash.
		if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.dispatchKeyEvent(keyEvent);
	}

	//权限申请1 开始
	@SuppressLint("all")
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
		RxPermissions permissions = new RxPermissions(this);
		permissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
				.subscribe(granted -> {
					if (granted) {
						onPermissionGranted();
					} else {
						Toast.makeText(this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
						finish();
					}
				});
	};

}
