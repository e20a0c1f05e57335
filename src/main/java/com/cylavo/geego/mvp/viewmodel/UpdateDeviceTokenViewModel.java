/*
 * Uploads the device token stored in preferences to the server in two steps: a claim request, then
 * an IUserApi.updateDeviceToken call. updateDeviceTokenIfNeeded checks that a token exists and is
 * not yet marked bound. It then either adds the claim to a ClaimInvokerChain or requests it at
 * once. onclaimSuccess feeds the claim token into doUpdateDeviceToken. onUpdateDeviceTokenSuccess
 * notifies the chain with the tag and stores the bound flag only when the server result is "true".
 */
package com.cylavo.geego.mvp.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.model.ClaimInvoker;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.presenter.ClaimWithTagPersenter;
import com.cylavo.geego.mvp.presenter.UpdateDeviceTokenPresenter;
import com.cylavo.geego.mvp.view.ClaimWithTagView;
import com.cylavo.geego.mvp.view.UpdateDeviceTokenView;
import com.cylavo.geego.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateDeviceTokenViewModel extends BaseApiViewModel implements ClaimWithTagView, UpdateDeviceTokenView {
	/**
	 * One tag is used for the chain entry, the claim request and the update request.
	 */
	private static final String CLAIM_TAG_UPDATE_DEVICE_TOKEN = "update_device_token";
	ClaimWithTagPersenter claimPersenter = new ClaimWithTagPersenter(this);
	UpdateDeviceTokenPresenter updateDeviceTokenPresenter = new UpdateDeviceTokenPresenter(this);
	
	ClaimInvoker claimInvoker = new MyClaimInvoker();
	ClaimInvokerChain claimChainModel;
	
	SharedPreferences sp;
	/**
	 * spShare holds the stored device token and is read again by doUpdateDeviceToken.
	 */
	SharedPreferences spShare;
	public void setClaimChainModel(ClaimInvokerChain claimChainModel) {
		this.claimChainModel = claimChainModel;
	}
	
	class MyClaimInvoker implements ClaimInvoker{
		@Override
		public void onInvokeClaim() {
			doGetClaimToken();
		}
	}
	
	/**
	 * Exceptions are swallowed, so a failure here only means no update is attempted on this call.
	 */
	public void updateDeviceTokenIfNeeded(){
		try {
			if(!shouldUpdateDeviceToken()) {
				return;
			}
			
			if(claimChainModel!=null){
				claimChainModel.add(CLAIM_TAG_UPDATE_DEVICE_TOKEN, claimInvoker);
			}else{
				doGetClaimToken();
			}
		}catch (Exception e){}
	}
	
	/**
	 * An update is needed only when a non-empty token is stored and the bound flag is not "1". A
	 * missing context leaves the preferences null, and the resulting exception is caught and
	 * yields false.
	 */
	protected boolean shouldUpdateDeviceToken(){
		boolean shouldUpdate = false;
		try {
			if(sp==null&&getContext()!=null){
				sp =Prefs.app(getContext());
			}
			if(spShare==null&&getContext()!=null){
				spShare =Prefs.share(getContext());
			}
			
			String deviceToken = spShare.getString("sp__keys_umeng_device_token", "");
			if(TextUtils.isEmpty(deviceToken)){
				return shouldUpdate;
			}
			
			String tokenBinded = sp.getString("sp__keys_has_umeng_device_token_binded", "");
			if(TextUtils.equals("1", tokenBinded)){
				return  shouldUpdate;
			}
			
			shouldUpdate = true;
		}catch (Exception e){}
		
		return shouldUpdate;
	}
	
	/**
	 * Writes the bound flag "1" into sp, opening the share preferences only if sp is still null.
	 */
	protected void setDeviceTokenUpdated(){
		try {
			if(sp==null&&getContext()!=null){
				sp =Prefs.share(getContext());
			}
			if(sp!=null){
				sp.edit().putString("sp__keys_has_umeng_device_token_binded","1").apply();
			}
		}catch (Exception e){}
	}
	
	private void doGetClaimToken() {
		if (getContext() == null) {
			return;
		}
		
		int id = GEEGOConstants.GetApiIdNumber(Prefs.app(getContext()));
		
		JSONObject json = new JSONObject();
		json.put("method", "IGeneralApi.claim");
		json.put("id", id);
		json.put("jsonrpc", "2.0");
		
		String jsonData = json.toJSONString();
		try {
			claimPersenter.getclaim(CLAIM_TAG_UPDATE_DEVICE_TOKEN, rsa().encode(jsonData), id, getSecretKey(), getVerCode(getContext()), getMacAddress(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Relies on spShare having been opened by shouldUpdateDeviceToken; if it is null or the token
	 * is empty, no request is sent.
	 */
	private void doUpdateDeviceToken(String claim_token) {
		if (getContext() == null) {
			return;
		}
		
		String deviceToken = null;
		if(spShare!=null){
			deviceToken = spShare.getString("sp__keys_umeng_device_token", "");
		}
		
		if(TextUtils.isEmpty(deviceToken)){
			return;
		}
		
		int id = GEEGOConstants.GetApiIdNumber(Prefs.app(getContext()));
		
		JSONObject json = new JSONObject();
		json.put("method", "IUserApi.updateDeviceToken");
		json.put("id", id);
		
		// Params are [device token, claim token].
		List<String> params = new ArrayList<>();
		params.add(deviceToken);
		params.add(claim_token);
		
		json.put("params", params);
		json.put("jsonrpc", "2.0");
		
		String jsonData = json.toJSONString();
		try {
			updateDeviceTokenPresenter.updateDeviceToken(CLAIM_TAG_UPDATE_DEVICE_TOKEN, rsa().encode(jsonData), id, getSecretKey(), getVerCode(getContext()), getMacAddress(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(claimPersenter!=null){
			claimPersenter.detachView();
		}
		
		if(updateDeviceTokenPresenter !=null){
			updateDeviceTokenPresenter.detachView();
		}
	}
	/**
	 * Every successful claim leads to the update, since this class issues only one kind of claim.
	 */
	@Override
	public void onclaimSuccess(String indexNumber, String result, int id) {
		if (isFinishing()) {
			return;
		}
		
		String claim_token = JSONUtils.getResultString(result);
		
		doUpdateDeviceToken(claim_token);
	}
	
	@Override
	public void onErrorMessage(JSONObject errorObj) {
	
	}
	
	@Override
	public void showError(String msg) {
	
	}
	
	/**
	 * The chain is notified whether or not the server accepted the token. The flag is set only
	 * when the result string is exactly "true", so any other result leaves it unset for the next
	 * check.
	 */
	@Override
	public void onUpdateDeviceTokenSuccess(String tag, String result, int id) {
		
		if(claimChainModel!=null){
			claimChainModel.notifyComplete(tag);
		}
		
		if(result!=null&& TextUtils.equals("true", JSONUtils.getResultString(result))){
			setDeviceTokenUpdated();
		}
	}
}
