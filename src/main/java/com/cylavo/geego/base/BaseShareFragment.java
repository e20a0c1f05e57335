package com.cylavo.geego.base;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylavo.geego.mvp.base.compat.IShareViewModelProvider;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.viewmodel.CurrenciesViewModel;

/**
 * Base of the tab fragments that share a view model with their host activity
 * (an IShareViewModelProvider).
 */
public abstract class BaseShareFragment<VM extends ViewModel> extends BaseFragment {

    private CurrenciesViewModel currenciesViewModel;
    /**
     * Set by onPause and cleared by peekOnResumeAgainOneshot.
     */
    private boolean hasOnPaused;

    @Override
    public void onPause() {
        super.onPause();
        hasOnPaused = true;
    }

    /**
     * The host's shared view model, or null when the host provides none.
     */
    @SuppressWarnings("unchecked")
    protected VM shareViewModel() {
        if (getActivity() instanceof IShareViewModelProvider) {
            // Unchecked cast: if the host's view model type differs from VM, the caller gets a
            // ClassCastException when it uses the result.
            return ((IShareViewModelProvider<VM>) getActivity()).getShareViewModel();
        }
        // Also null while detached, when getActivity() is null.
        return null;
    }

    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Dark status-bar icons on a light bar when dark is true (Android 6+).
     */
    protected void setDarkStatusIcon(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            View decor = getActivity().getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes; the other system UI flags are kept.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected SharedPreferences getSPShare() {
        return Prefs.share(mContext);
    }

    public void spClear() {
        getSP().edit().clear().apply();
    }

    protected CurrenciesViewModel currenciesViewModel() {
        if (currenciesViewModel == null) {
            // Scoped to this fragment, not the activity, so other tabs do not share it; it is
            // attached once per instance.
            currenciesViewModel = new ViewModelProvider(this).get(CurrenciesViewModel.class);
            currenciesViewModel.attachContext(mContext).bindLifecycle(this);
        }
        return currenciesViewModel;
    }

    /**
     * True on the first call after the fragment was paused (back from the background); resets.
     */
    protected boolean peekOnResumeAgainOneshot() {
        // False on the first resume, before any pause.
        boolean ret = hasOnPaused;
        hasOnPaused = false;
        return ret;
    }
}
