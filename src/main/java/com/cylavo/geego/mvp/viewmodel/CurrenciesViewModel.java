/*
 * Loads currency data for a list of symbols through a JSON-RPC call and stores the parsed list in
 * the CurrencyModel singleton. Each load creates a MyAsyncTask that owns its own
 * CurrenciesPresenter and the caller's callback; the task sends the encoded request and receives
 * the reply through the CurrenciesView methods. Success, a server error and a transport error all
 * end in callback.onSuccess, so the callback signals that loading finished rather than that data
 * arrived. This class never calls onFailure.
 */
package com.cylavo.geego.mvp.viewmodel;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.bean.Currency;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.model.CurrencyModel;
import com.cylavo.geego.mvp.presenter.CurrenciesPresenter;
import com.cylavo.geego.mvp.view.CurrenciesView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MiscUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrenciesViewModel extends BaseApiViewModel {
    public interface OnCurrenciesCallback {
        void onSuccess();

        void onFailure(Throwable t);
    }

    /**
     * Exceptions while starting the task are logged, and the callback then hears nothing.
     */
    public void loadCurrencies(List<String> currencies, @NonNull OnCurrenciesCallback callback) {
        try {
            new MyAsyncTask(callback).loadCurrencies(currencies);
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    /**
     * Wraps one symbol in a single-item list, so "X" becomes ["X"] and one request. A null symbol
     * goes through as a null list, which completes at once without a request.
     */
    public void loadCurrency(String currency, @NonNull OnCurrenciesCallback callback) {
        if (currency == null) {
            loadCurrencies(null, callback);
        } else {
            List<String> currencies = new ArrayList<>();
            currencies.add(currency);
            this.loadCurrencies(currencies, callback);
        }
    }

    /**
     * 内部类已经持有外部类的引用.
     * 这里直接访问外部类对象的成员
     */
    private class MyAsyncTask implements CurrenciesView {
        @NonNull
        OnCurrenciesCallback callback;
        /**
         * Each task builds its own presenter with itself as the view, so replies come back to this
         * task's callback.
         */
        CurrenciesPresenter currenciesPresenter = new CurrenciesPresenter(this);

        public MyAsyncTask(@NonNull OnCurrenciesCallback callback) {
            this.callback = callback;
        }

        public void loadCurrencies(List<String> requestCurrencies) {
            try {
                // When the view model is finishing or has no context, the method returns without
                // calling the callback, so a caller waiting on it gets no completion.
                if (isFinishing() || getContext() == null) {
                    return;
                }
                // A null or empty list skips the network and reports success immediately.
                if (requestCurrencies != null && requestCurrencies.size() > 0) {
                    int postIdNumber = GEEGOConstants.GetApiIdNumber(Prefs.app(getContext()));
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    jsonObject.put("method", "IAccountApi.getCurrenciesExcludeExtInfo");
                    List<Object> params = new ArrayList<>();
                    Map<String, String> map = new HashMap<>();
                    // All symbols go in one symbol parameter joined with a comma separator by
                    // MiscUtil.implodeString, so the whole list costs one request. The body
                    // carries params [{symbol: ...}] alongside method, id and jsonrpc 2.0.
                    map.put("symbol", MiscUtil.implodeString(requestCurrencies,","));
                    params.add(map);
                    jsonObject.put("params", params);
                    jsonObject.put("id", postIdNumber);
                    jsonObject.put("jsonrpc", "2.0");
                    String encryptStr = jsonObject.toJSONString();
                    currenciesPresenter.getCurrencies(rsa().encode(encryptStr), postIdNumber,
                            getSecretKey(), getVerCode(getContext()), getMacAddress(), getActivity());
                } else {
                    callback.onSuccess();
                }
            } catch (Exception e) {
                LoggerUtil.x(e);
            }
        }

        @Override
        public void onCurrenciesSuccess(String res, int id) {
            // A reply arriving after the view model finishes is dropped, and the callback is not
            // called.
            if (isFinishing() || getContext() == null) {
                return;
            }
            try {
                // The payload is unwrapped twice, first the result field and then its page data,
                // before being parsed into Currency objects.
                String resultString = JSONUtils.getResultString(res);
                String _res = JSONUtils.getpageDataString(resultString);
                List<Currency> currencies = JSONArray.parseArray(_res, Currency.class);
                CurrencyModel.instance().mapWithData(currencies);
            } catch (Exception ex) {
            }
            callback.onSuccess();
        }

        @Override
        public void showError(String message) {
            // Transport errors also report onSuccess, leaving CurrencyModel untouched.
            callback.onSuccess();
        }

        @Override
        public void onErrorMessage(JSONObject jsonObject) {
            callback.onSuccess();
        }
    }
}
