/*
 * Shows the signed-in user's profile page on the workbench and handles its menu actions: messages,
 * about, sharing, signing out and switching user mode. initData binds the layout, reads the stored
 * identity and registers with EventBus. onAttach finds the host workbench view and subscribes to
 * the shared MyInfo data, which MyShareDataCallback draws into the binding. The cached identity
 * decides both the value in focusIndexId and how the share and mode buttons behave. A "work" event
 * re-runs that choice, and onDestroy unregisters from EventBus.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppManager;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.SharePeopleControlView;
import com.cylavo.geego.databinding.FragmentTabWorkbenchMeBinding;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.mvp.activity.AboutActivity;
import com.cylavo.geego.mvp.activity.IntegralIssueActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyMessageActivity;
import com.cylavo.geego.mvp.contract.WorkbenchContract;
import com.cylavo.geego.mvp.data.WorkbenchShareData;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.KVUtils;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.cylavo.geego.utils.WorkBenchEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabWorkbenchMeFragment extends BaseShareFragment<WorkbenchShareData> {

    /**
     * Host activity when it implements the workbench view contract, otherwise null; owner sharing
     * uses it to reach the home fragment.
     */
    WorkbenchContract.CWorkbenchView workbenchView;
    final MyShareDataCallback shareDataCallback = new MyShareDataCallback();
    FragmentTabWorkbenchMeBinding dataBinding;
    /**
     * Focus index that switching mode hands to MainActivity; setWorkType sets it.
     */
    String focusIndexId;
    String myIdentity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_workbench_me;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The binding must exist before the listeners below are set; until it does, the data
        // callback drops MyInfo updates.
        dataBinding = DataBindingUtil.bind(view);
        myIdentity = getSPString("myIdentity");
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice,
        // so initData must run once per instance.
        EventBus.getDefault().register(this);
        dataBinding.tvUserMode.setOnClickListener(view -> onClickView(view));
        dataBinding.layoutMyMsg.setOnClickListener(view -> onClickView(view));
        dataBinding.layoutAbout.setOnClickListener(view -> onClickView(view));
        dataBinding.layoutShare.setOnClickListener(view -> onClickView(view));
        dataBinding.layoutSignOut.setOnClickListener(view -> onClickView(view));
        setWorkType();
    }

    /**
     * Only the two known identities change focusIndexId: "fansPattern" clears it, "adminPattern"
     * reloads it from preferences, and a null or other identity keeps the previous value.
     */
    private void setWorkType() {
        if (myIdentity != null && myIdentity.equals("fansPattern")) {
            focusIndexId = null;
        } else if (myIdentity != null && myIdentity.equals("adminPattern")) {
            focusIndexId = getSPString("focusIndexId");
        }
    }

    /**
     * Shared handler for the five menu views; a fast repeat tap is ignored before the view id is
     * examined.
     */
    private void onClickView(View view) {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_my_msg:
                // Changing the MyInfo object does not notify LiveData observers, so the badge is
                // hidden directly; clearing the count keeps it hidden if this same object is drawn
                // again.
                MyInfo myInfo = null;
                if (shareViewModel() != null) {
                    myInfo = shareViewModel().getMyInfos().getValue();
                    if (myInfo != null) {//清除未读数
                        myInfo.setLocalMessageUnreadNum(null);
                    }
                }
                dataBinding.vHasNewMsg.setVisibility(View.GONE);
                startActivity(MyMessageActivity.class);
                break;
            case R.id.layout_share:
                // Fans open the integral issue screen. In admin mode the "Owner" role hands
                // sharing to the home fragment through the host, and any other role gets the app
                // share dialog. Any other identity does nothing.
                if (myIdentity != null && myIdentity.equals("fansPattern")) {
                    startActivity(IntegralIssueActivity.class,new Bundle());
                } else if (myIdentity != null && myIdentity.equals("adminPattern")) {
                    if ("Owner".equals((getSPString("role")))) {
                        TabWorkbenchHomeFragment findHomeFragment = null;
                        if (workbenchView != null) {
                            findHomeFragment = workbenchView.findHomeFragment();
                        }
                        if (findHomeFragment != null) {
                            findHomeFragment.setShare();
                        }
                    }else {
                      setShareApp();
                    }
                }

                break;
            case R.id.layout_sign_out:
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                // Stored follow data is removed with the secret key before that key is blanked and
                // all preferences are cleared; then every activity is finished and the login
                // screen is opened.
                KVUtils.remove("myFllow",getSecretKey());
                AppManager.getAppManager().finishAllActivity();
                SetSpString(GEEGOConstants.SECRETKEY ,"");
                GEEGOConstants.MyfocusIndexId=null;
                spClear();
                startActivity(LoginActivity.class);
                break;
            case R.id.layout_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.tv_user_mode:
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                } else {
                    // Fans just finish the activity. In admin mode a non-empty focus index is
                    // saved to preferences and to the static GEEGOConstants field, then passed to
                    // a new MainActivity; the current activity finishes in both cases.
                    if (myIdentity.equals("fansPattern")) {
                        getActivity().finish();
                    } else if (myIdentity.equals("adminPattern")) {
                        if (!TextUtils.isEmpty(focusIndexId)) {
                            SharedPreferences sp = getSP();
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("focusIndexId", focusIndexId);
                            edit.apply();
                            GEEGOConstants.MyfocusIndexId=focusIndexId;
                            Bundle bundle = new Bundle();
                            bundle.putString("focusIndexId", focusIndexId);
                            startActivity(MainActivity.class, bundle);
                        }
                        getActivity().finish();
                    }
                }
                break;
        }
    }
    /**
     * Builds the bottom share dialog for the app download page. The SharePeopleControlView made
     * here supplies the share area that is saved as an image and the main view that is animated
     * when the dialog closes.
     */
    public void setShareApp(){
        BottomSharesDiaLog bottomSharesDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        SharePeopleControlView peopleLittleControlView =  new SharePeopleControlView(getBaseContext());
        TextView txt_share_pic = bottomSharesDiaLog.findViewById(R.id.txt_share_pic);
        TextView txt_shere_lianjie = bottomSharesDiaLog.findViewById(R.id.txt_shere_lianjie);
        ImageView img_link_pic = bottomSharesDiaLog.findViewById(R.id.img_link_pic);
        TextView txt_link = bottomSharesDiaLog.findViewById(R.id.txt_link);
        Button btn_copy = bottomSharesDiaLog.findViewById(R.id.btn_copy);
        bottomSharesDiaLog.show();
        bottomSharesDiaLog.gone();
        // The copy button puts whatever text txt_link currently shows on the clipboard as plain
        // text.
        btn_copy.setOnClickListener(value ->{
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", txt_link.getText().toString());
            cm.setPrimaryClip(mClipData);
            showToast("复制成功");
        });
        bottomSharesDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                String urlLInk = "https://m.appshare.example/data/spa/app-dowload.html";
                shareKJWXFirens(urlLInk, getValueString(R.string.all_share_title),
                        getValueString(R.string.all_share_detail), "1", null, "2");
            }

            @Override
            public void friednsC() {
                String urlLInk = "https://m.appshare.example/data/spa/app-dowload.html";
                shareKJWXFirens(urlLInk,
                        getValueString(R.string.all_share_title),
                        getValueString(R.string.all_share_detail), "2", null,
                        "2");

            }
            @Override
            public void weibo() {
                shareWeiBo(getValueString(R.string.all_share_title),
                        "https://m.appshare.example/data/spa/app-dowload.html");
            }
            @Override
            public void save() {
                // The screenshot call needs the activity's concrete base type, so the activity is
                // cast per type; a host of neither type saves nothing, but the fade still runs.
                try {
                    FragmentActivity activity = TabWorkbenchMeFragment.this.getActivity();
                    if (activity instanceof BaseActivity) {
                        ScreenShotUtils.saveViewBitMap((BaseActivity)TabWorkbenchMeFragment.this.getActivity(), peopleLittleControlView.getShareRl(), peopleLittleControlView);
                    } else if (activity instanceof BaseCompatActivity) {
                        ScreenShotUtils.saveViewBitMap((BaseCompatActivity)TabWorkbenchMeFragment.this.getActivity(), peopleLittleControlView.getShareRl(), peopleLittleControlView);
                    }
                    bottomSharesDiaLog.setAlphAnimal(peopleLittleControlView.getMainView());
                } catch (Exception e) {
                }

            }
            @Override
            public void cancel() {
                bottomSharesDiaLog.setAlphAnimal(peopleLittleControlView.getMainView());
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        // workbenchView is reset first so that attaching to a host without the contract does not
        // keep a reference to an earlier host.
        super.onAttach(context);
        workbenchView = null;
        if (context instanceof WorkbenchContract.CWorkbenchView) {
            workbenchView = (WorkbenchContract.CWorkbenchView)context;
        }
        if (shareViewModel() != null) {
            // Observing with this fragment as lifecycle owner stops updates once it is destroyed;
            // this can run before initData binds the layout, which is why the callback checks
            // dataBinding.
            shareViewModel().getMyInfos().observe(this, shareDataCallback::handleMyInfoDataChanged);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusForWorkBenchEvent(WorkBenchEvent event) {
        if (event.getEvenType().equals("work")){
            setWorkType();
        }
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class MyShareDataCallback {

        /**
         * Redraws the portrait, name, masked phone number and unread badge; a null MyInfo or an
         * unbound layout skips the whole update.
         */
        private void handleMyInfoDataChanged(MyInfo myInfo) {
            if (myInfo == null || dataBinding == null) {
                return;
            }
            if (!TextUtils.isEmpty(myInfo.getPortrait())) {
                // A non-empty portrait is requested at 80 by 80 through BitMapUtils and cropped to
                // a circle; with no portrait, the app logo is shown with the same crop.
                String tinyPhotoUrl = BitMapUtils.getImageUrlBitmap(myInfo.getPortrait(), "80", "80");
                Glide.with(getContext()).load(tinyPhotoUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(dataBinding.ivPortrait);
            } else {
                Glide.with(getContext()).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(dataBinding.ivPortrait);
            }

            // The display name wins over the nickname; with neither, the name is blanked so an
            // earlier user's name is not left on screen.
            if (!TextUtils.isEmpty(myInfo.getDisplayName())) {
                dataBinding.tvMyName.setText(myInfo.getDisplayName());
            } else if (!TextUtils.isEmpty(myInfo.getNickname())) {
                dataBinding.tvMyName.setText(myInfo.getNickname());
            } else {
                dataBinding.tvMyName.setText("");
            }

            // Numbers of 7 or more characters keep the first three and everything from index 7 on,
            // with four stars between: 13812345678 becomes 138****5678, and 1234567 becomes
            // 123****.
            if (myInfo.getPhoneNumber()!=null && myInfo.getPhoneNumber().length() >= 7){
                String phoneNum = myInfo.getPhoneNumber().substring(0, 3) + "****" + myInfo.getPhoneNumber().substring(7);
                dataBinding.tvPhoneNumber.setText(phoneNum);
            }else {
                dataBinding.tvPhoneNumber.setText("");
            }


            // An empty count or "0" hides the badge with INVISIBLE, which keeps its space in the
            // layout; any other value, such as "3", shows it.
            String newMsg = myInfo.getLocalMessageUnreadNum();
            if (TextUtils.isEmpty(newMsg) || TextUtils.equals("0", newMsg)) {
                dataBinding.vHasNewMsg.setVisibility(View.INVISIBLE);
            } else {
                dataBinding.vHasNewMsg.setVisibility(View.VISIBLE);
            }
        }
    }

}
