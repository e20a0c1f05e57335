/*
 * Shows a profile header for the user held by UserModel (a circular portrait or the app logo, plus
 * a nickname or masked phone number) and handles two taps: opening the host's drawer and launching
 * IntegralIssueActivity. initData fills the header once from UserModel's current MyInfo, and it is
 * filled again whenever the shared view model's MyInfo LiveData emits; both paths go through
 * updateLayoutForHead. onAttach captures the host activity when it implements
 * MainContract.CMainView2. onResume refreshes the user model and makes the status bar transparent.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.databinding.FragmentTabMghomeGuideBinding;
import com.cylavo.geego.mvp.activity.IntegralIssueActivity;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.LoggerUtil;

public class TabMGhomeGuideFragment extends BaseShareFragment<MainShareData> {

    /**
     * Bound to the root view in initData; nothing else in this class reads it.
     */
    FragmentTabMghomeGuideBinding dataBinding;

    /**
     * Null unless the attached context implements MainContract.CMainView2; the drawer click checks
     * it before use.
     */
    MainContract.CMainView2 mainView;

    @BindView(R.id.lin_my_left_list)
    LinearLayout linMyLeftList;

    @BindView(R.id.my_heand_wrapper)
    FrameLayout myHeandWrapper;

    @BindView(R.id.my_heand)
    ImageView myHeand;


    @BindView(R.id.txt_my_name)
    TextView txtMyName;


    /**
     * Its method reference observes the shared MyInfo LiveData; it filters nulls and logs failures
     * before delegating to updateLayoutForHead.
     */
    final ShareDataCallback shareDataCallback = new ShareDataCallback();
    /**
     * Taken once when the fragment is constructed and reused by initData and onResume, which both
     * call refreshData with the current context.
     */
    final UserModel userModel = UserModel.obtain();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset first so that a re-attach to a context without the interface does not keep the
        // previous host.
        mainView = null;
        if (context instanceof MainContract.CMainView2) {
            mainView = (MainContract.CMainView2) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mghome_guide;
    }

    @Override
    protected void initData() {
        dataBinding = DataBindingUtil.bind(view);

        // The model is refreshed before myInfo() is read so the first paint uses its latest data;
        // updateLayoutForHead dereferences the result directly, so it must not be null here.
        userModel.refreshData(getContext());
        updateLayoutForHead(userModel.myInfo());

        // Observers of this fragment are removed before observing again, so that a repeated
        // initData does not leave two callbacks updating the header.
        if (shareViewModel() != null) {
            shareViewModel().removeLiveDataObservers(this, shareViewModel().getMyInfos());
            shareViewModel()
                    .getMyInfos()
                    .observe(this, shareDataCallback::handleMyInfoDataChanged);
        }

    }

    /**
     * With a portrait, the wrapper starts transparent and gets the gradient ring only once Glide
     * has the image; without one, the ring is set at once and the logo is shown. The name falls
     * back from nickname to a masked phone number, and if neither applies the text view keeps
     * whatever it showed before.
     */
    private void updateLayoutForHead(MyInfo myInfo) {
        if (myInfo.getPortrait() != null) {
            myHeandWrapper.setBackgroundColor(getResources().getColor(R.color.transparent));

            String url = BitMapUtils.getImageUrlBitmap(myInfo.getPortrait(), "80", "80");

            Glide
                    .with(requireContext())
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide continue its normal failure handling, and
                            // the wrapper stays transparent.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false afterwards still lets Glide put the drawable into
                            // myHeand; a failure to set the ring is swallowed so it cannot stop
                            // that.
                            try {
                                myHeandWrapper.setBackgroundResource(R.drawable.shape_bg_gradient_circle_blue2pink);
                            } catch (Exception e) {
                                //ignore
                            }
                            return false;
                        }
                    })
                    .into(myHeand);
        } else {
            myHeandWrapper.setBackgroundResource(R.drawable.shape_bg_gradient_circle_blue2pink);
            Glide
                    .with(requireContext())
                    .load(R.mipmap.geego_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(myHeand);
        }

        if (myInfo.getNickname() != null) {
            txtMyName.setText(myInfo.getNickname());
        } else {
            if (myInfo.getPhoneNumber() != null) {
                if (isPhoneNumber(myInfo.getPhoneNumber())) {
                    // Keeps the first three characters and everything from index 7 on, masking
                    // indices 3 to 6; for example 12345678901 becomes 123****8901. This needs
                    // isPhoneNumber to have accepted at least seven characters.
                    String hid = myInfo.getPhoneNumber().substring(0, 3) + "****" + myInfo.getPhoneNumber().substring(7);
                    txtMyName.setText(hid);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failure from the refresh or from the window calls is logged instead of ending onResume
        // with an exception.
        try {
            userModel.refreshData(getContext());
            updateStatusBarColor();
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    private void updateStatusBarColor() {
        try {
            // Below API 23 the window is left unchanged; any exception here, such as
            // requireActivity failing while detached, is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //内容延伸到状态栏下方
                requireActivity().getWindow().getDecorView().
                        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                //设置状态栏背景颜色
                requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            //ignore it
        }
    }

    @OnClick({R.id.lin_my_left_list,
            R.id.iv_start_authg})
    public void onViewClicked(View view) {
        // Both views also get a debouncing listener from the view binder, and isFastDoubleClick
        // adds its own guard on top of that.
        switch (view.getId()) {
            case R.id.lin_my_left_list:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (mainView == null) {
                    return;
                }
                mainView.openDrawer();
                break;
            case R.id.iv_start_authg:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // An empty Bundle is passed, and the stat event is reported only after the start
                // call returns.
                startActivity(IntegralIssueActivity.class, new Bundle());
                StatEventAgent.reportEvent(requireContext(), "issue", "issue002");
                break;
        }
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Null emissions are skipped, and exceptions from updating the views are logged so they do not
     * escape the LiveData dispatch.
     */
    class ShareDataCallback {
        private void handleMyInfoDataChanged(MyInfo myInfo) {
            if (myInfo == null) {
                return;
            }
            try {
                updateLayoutForHead(myInfo);
            } catch (Exception e) {
                LoggerUtil.x(e);
            }
        }
    }

}
