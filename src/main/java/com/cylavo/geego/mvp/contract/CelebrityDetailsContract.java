package com.cylavo.geego.mvp.contract;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Declares what a details view must offer: its loading indicator view and a request to show
 * loading.
 */
public interface CelebrityDetailsContract {

    interface IView {

        AVLoadingIndicatorView getAviLoadingView();

        void onRequireAviLoading();
    }
}
