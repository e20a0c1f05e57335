/*
 * Extends BaseView with nine callbacks that each take a result string and an int request id, plus
 * one onErrorMessage that receives a JSONObject for failures. Every result callback has this same
 * two-argument shape.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface MainView extends BaseView {

    void onCurrenciesSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

    void onRatesSuccess(String result, int requestId);

    void onContributionSuccess(String result, int requestId);

    void onFocusIndexSuccess(String result, int requestId);

    void onIsFavorive(String result, int requestId);

    void onFollowSuccess(String result, int requestId);

    void onVipMessSuccess(String result, int requestId);



    void onremoveMyFavorite(String result, int requestId);

    void onMyAccount(String result, int requestId);

}
