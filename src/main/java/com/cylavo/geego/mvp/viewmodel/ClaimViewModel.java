/*
 * Sends the claim JSON-RPC call and reports the outcome to a single DataCallback. claim stores the
 * callback, then the ClaimWithTagPersenter replies through the ClaimWithTagView methods, which
 * forward either a result string or an RxThrowable error to that callback. Every reply path does
 * nothing once the view model is finishing, and onDestroy detaches the presenter and drops the
 * callback.
 */
package com.cylavo.geego.mvp.viewmodel;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.appcompat.rxjava.RxThrowable;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.presenter.ClaimWithTagPersenter;
import com.cylavo.geego.mvp.view.ClaimWithTagView;
import com.cylavo.geego.utils.JSONUtils;

public class ClaimViewModel extends BaseApiViewModel implements ClaimWithTagView {
    ClaimWithTagPersenter claimPersenter = new ClaimWithTagPersenter(this);
    BaseViewModel.DataCallback<String> claimCallback;

    /**
     * Does nothing without a context. A later call replaces the stored callback, so only the
     * latest caller hears the reply.
     */
    public void claim(BaseViewModel.DataCallback<String> st) {
        try{
            if (getContext() == null) {
                return;
            }
            claimCallback = st;
            // This number is both the body's id field and the id argument passed to the presenter.
            int postIdNumber = GEEGOConstants.GetApiIdNumber(Prefs.app(getContext()));
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("method", "IGeneralApi.claim");
            jsonObject.put("id", postIdNumber);
            jsonObject.put("jsonrpc", "2.0");
            String encryptStr = jsonObject.toJSONString();
            try {
                // The body is RSA-encoded before sending; an exception here is printed, and the
                // callback is not called for this request.
                claimPersenter.getclaim("", rsa().encode(encryptStr), postIdNumber, getSecretKey(), getVerCode(getContext()),
                        getMacAddress(), getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
        // Detaching and nulling the presenter and clearing the callback means a late reply finds
        // no callback to call.
        if (claimPersenter != null) {
            claimPersenter.detachView();
            claimPersenter = null;
        }
        claimCallback = null;
        }catch (Exception e){}
    }

    @Override
    public void showError(String toastContent) {
        if (isFinishing()) {
            return;
        }
        if (claimCallback != null) {
            claimCallback.onFailure(new RxThrowable().setErrorMsg(toastContent));
        }
    }

    @Override
    public void onErrorMessage(com.alibaba.fastjson.JSONObject jsonObject) {
        if (isFinishing()) {
            return;
        }
        String errMsg;
        if (jsonObject != null) {
            // A null body falls back to a fixed message; a body without a message field gives a
            // null message.
            errMsg = jsonObject.getString("message");
        } else {
            errMsg = "未知错误";
        }
        if (claimCallback != null) {
            claimCallback.onFailure(new RxThrowable().setErrorMsg(errMsg));
        }
    }

    @Override
    public void onclaimSuccess(String res, String requestToken, int id) {
        if (isFinishing()) {
            return;
        }

        // The result field is read from the requestToken argument, not from res, before being
        // handed to the callback.
        String resultString = JSONUtils.getResultString(requestToken);

        if (claimCallback != null) {
            claimCallback.onComplete(resultString);
        }
    }
}
