/*
 * Hosts one child fragment in its container and chooses which one: TabMGhomeFragment when the user
 * has any role or the focused index is not the user's own, otherwise TabMGhomeGuideFragment. The
 * choice is made in initData and again on every emission of the shared focus-index LiveData. Each
 * time, the container's content is replaced with a new instance.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.databinding.FragmentTabMghomeHostBinding;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.utils.LoggerUtil;

public class TabMGhomeHostFragment extends BaseShareFragment<MainShareData> {

    /**
     * Tags for the child fragments; both TabMGhomeFragment branches use TAG_GHOME.
     */
    private static final String TAG_GHOME = "tag_ghome";
    private static final String TAG_GHOME_GUIDE = "tag_ghome_guide";

    FragmentTabMghomeHostBinding dataBinding;

    /**
     * Set only when the attaching context implements MainContract.CMainView2; nothing else in this
     * class reads it.
     */
    MainContract.CMainView2 mainView;

    final MyShareDataCallback shareDataCallback = new MyShareDataCallback();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainView = null;
        if (context instanceof MainContract.CMainView2) {
            mainView = (MainContract.CMainView2) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mghome_host;
    }

    @Override
    protected void initData() {
        dataBinding = DataBindingUtil.bind(view);

        // If the LiveData already holds a value, it is delivered once this fragment is active, so
        // initChildFragment can run twice in a row, each time with a fresh child.
        if (shareViewModel() != null) {
            shareViewModel().removeLiveDataObservers(this, shareViewModel().getFocusIndexId());
            shareViewModel()
                    .getFocusIndexId()
                    .observe(this, shareDataCallback::handleFocusIndexIdChanged);
        }

        initChildFragment();
    }

    /**
     * withRoleAny true gives the ghome fragment; false with currentFocusIndexAsMine false also
     * gives it; false with true gives the guide. dataBinding must be bound, since the container id
     * comes from it. commitAllowingStateLoss lets the replace go through even after state has been
     * saved, at the cost of the change possibly not being restored.
     */
    private void initChildFragment() {
        UserModel userModel = UserModel.obtain(getContext());
        if (userModel.withRoleAny()) {
            //进入到空间
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(dataBinding.layoutChildFragmentContainer.getId(), new TabMGhomeFragment(), TAG_GHOME)
                    .commitAllowingStateLoss();
        } else {
            if (!userModel.currentFocusIndexAsMine()) {//非自己空间
                //进入到空间.
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(dataBinding.layoutChildFragmentContainer.getId(), new TabMGhomeFragment(), TAG_GHOME)
                        .commitAllowingStateLoss();

            } else {
                //进入引导页
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(dataBinding.layoutChildFragmentContainer.getId(), new TabMGhomeGuideFragment(), TAG_GHOME_GUIDE)
                        .commitAllowingStateLoss();

            }
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    class MyShareDataCallback {
        /**
         * The emitted id is not used; it only triggers a fresh decision from UserModel. The null
         * check guards initChildFragment, which reads the container id from dataBinding.
         */
        private void handleFocusIndexIdChanged(String focusIndexId) {
            try {

                if (dataBinding == null) {
                    return;
                }


                initChildFragment();

            } catch (Exception e) {
                LoggerUtil.x(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
