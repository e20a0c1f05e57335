/*
 * Sends two statistics events to the server: a first login on the device (item 1001) and the first
 * app launch of each calendar day (item 1002). Each event takes two requests. First a claim token
 * is requested through ClaimWithTagPersenter, tagged with the item. Then onclaimSuccess reads the
 * token and, by tag, builds the matching IUserApi.trace request sent through MobStatPresenter.
 * When a ClaimInvokerChain is set, the claim is added to the chain as an invoker instead of being
 * sent at once, and onTraceSuccess reports back to it.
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
import com.cylavo.geego.mvp.presenter.MobStatPresenter;
import com.cylavo.geego.mvp.view.ClaimWithTagView;
import com.cylavo.geego.mvp.view.MobStatView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.UDIDUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MobStatViewModel extends BaseApiViewModel implements ClaimWithTagView, MobStatView {
	private static final String ITEM_1001 = "1001";
	private static final String ITEM_1002 = "1002";
	ClaimWithTagPersenter claimPersenter = new ClaimWithTagPersenter(this);
	MobStatPresenter mobStatPresenter = new MobStatPresenter(this);
	
	/**
	 * Day key in yyyy-MM-dd using the default time zone. It serves both as the once-per-day check
	 * and as the second trace parameter of item 1002, so both roll over at local midnight.
	 */
	DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Invokers handed to the chain; each one only starts the claim request for its own item.
	 */
	ClaimInvoker firstLoginClaimInvoker = new FirstLoginClaimInvoker();
	ClaimInvoker firstLaunchClaimInvoker = new FirstLaunchClaimInvoker();
	/**
	 * Optional; while null, claims are sent immediately instead of being queued.
	 */
	ClaimInvokerChain claimChainModel;
	
	
	//第1001项：首次登录终端
	//第1002项：每天首次开启手机APP
	
	SharedPreferences sp;
	/**
	 * The chain is checked at call time, so it must be set before firstLoginOnDevice or
	 * firstLaunchToday for those calls to go through it.
	 */
	public void setClaimChainModel(ClaimInvokerChain claimChainModel) {
		this.claimChainModel = claimChainModel;
	}
	
	class FirstLoginClaimInvoker implements ClaimInvoker{
		@Override
		public void onInvokeClaim() {
			doGetClaimToken(ITEM_1001);
		}
	}
	
	class FirstLaunchClaimInvoker implements ClaimInvoker{
		@Override
		public void onInvokeClaim() {
			doGetClaimToken(ITEM_1002);
		}
	}
	
	/** 首次登录终端 */
	public void firstLoginOnDevice(){
		if(claimChainModel!=null){
			claimChainModel.add(ITEM_1001, firstLoginClaimInvoker);
		}else{
			doGetClaimToken(ITEM_1001);
		}
	}
	
	/**
	 * Today's date is stored right after queuing or sending the claim, not after the trace
	 * succeeds, so any later call on the same day returns here without a request.
	 */
	public void firstLaunchToday(){
		if(hasRecordFirstLaunchToday()){
			return;
		}
		if(claimChainModel!=null){
			claimChainModel.add(ITEM_1002, firstLaunchClaimInvoker);
		}else{
			doGetClaimToken(ITEM_1002);
		}
		recordFirstLaunchToday();
	}
	
	/**
	 * True only when the stored string equals today's formatted date. A missing key reads as empty
	 * and a missing preference file leaves null, neither of which matches; any exception also
	 * yields false.
	 */
	protected boolean hasRecordFirstLaunchToday(){
		boolean hasRecord = false;
		
		try {
			// Opens the share preferences lazily once a context exists; the field is reused by
			// recordFirstLaunchToday.
			if(sp==null&&getContext()!=null){
				sp = Prefs.share(getContext());
			}
			String key  = "sp__keys_opt_day_first_launch";
			String currentDayString = dayFormat.format(new Date());
			String recordedDayString = null;
			if(sp!=null)
			recordedDayString = sp.getString(key, "");
			
			hasRecord = TextUtils.equals(recordedDayString, currentDayString);
			
		} catch (Exception e) {}
		
		return hasRecord;
	}
	
	/**
	 * Writes today's date under the key read by hasRecordFirstLaunchToday; apply() persists
	 * asynchronously, and without a context nothing is written.
	 */
	protected void recordFirstLaunchToday(){
		try {
			if(sp==null&&getContext()!=null){
				sp = Prefs.share(getContext());
			}
			String key  = "sp__keys_opt_day_first_launch";
			String currentDayString = dayFormat.format(new Date());
			if(sp!=null)
			sp.edit().putString(key, currentDayString).apply();
			
		} catch (Exception e) {}
	}
	
	
	/**
	 * Builds a JSON-RPC 2.0 IGeneralApi.claim request with no params, encrypts it with
	 * rsa().encode and sends it with the item tag; onclaimSuccess branches on the indexNumber it
	 * receives. Without a context nothing is sent, and send errors are only printed.
	 */
	private void doGetClaimToken(String tag) {
		if (getContext() == null) {
			return;
		}
		
		// The request id comes from the app preferences and is passed to the presenter alongside
		// the encrypted payload.
		int id = GEEGOConstants.GetApiIdNumber(Prefs.app(getContext()));
		
		JSONObject json = new JSONObject();
		json.put("method", "IGeneralApi.claim");
		json.put("id", id);
		json.put("jsonrpc", "2.0");
		
		String jsonData = json.toJSONString();
		try {
			claimPersenter.getclaim(tag, rsa().encode(jsonData), id, getSecretKey(), getVerCode(getContext()), getMacAddress(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void doTraceFirstLogin(String claim_token) {
		if (getContext() == null) {
			return;
		}
		
		int id = GEEGOConstants.GetApiIdNumber(Prefs.app(getContext()));
		
		JSONObject json = new JSONObject();
		json.put("method", "IUserApi.trace");
		json.put("id", id);
		
		// Params are the item number, a device identifier from UDIDUtils and the claim token, in
		// that order.
		String indexNumberString = "1001";
		String serialNumberString = UDIDUtils.getUniquePsuedoID(getContext());
		
		List<String> params = new ArrayList<>();
		params.add(indexNumberString);
		params.add(serialNumberString);
		params.add(claim_token);
		
		json.put("params", params);
		json.put("jsonrpc", "2.0");
		
		String jsonData = json.toJSONString();
		try {
			mobStatPresenter.trace(ITEM_1001, rsa().encode(jsonData), id, getSecretKey(), getVerCode(getContext()), getMacAddress(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same shape as doTraceFirstLogin, but the second param is today's date string, giving
	 * ["1002", today's yyyy-MM-dd, token].
	 */
	private void doTraceFirstLaunchToday(String claim_token) {
		if (getContext() == null) {
			return;
		}
		
		int id = GEEGOConstants.GetApiIdNumber(Prefs.app(getContext()));
		
		JSONObject json = new JSONObject();
		json.put("method", "IUserApi.trace");
		json.put("id", id);
		
		String indexNumberString = "1002";
		String serialNumberString = dayFormat.format(new Date());
		
		List<String> params = new ArrayList<>();
		params.add(indexNumberString);
		params.add(serialNumberString);
		params.add(claim_token);
		
		json.put("params", params);
		json.put("jsonrpc", "2.0");
		
		String jsonData = json.toJSONString();
		try {
			mobStatPresenter.trace(ITEM_1002, rsa().encode(jsonData), id, getSecretKey(), getVerCode(getContext()), getMacAddress(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Detaches both presenters from this view after the base class cleanup.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(claimPersenter!=null){
			claimPersenter.detachView();
		}
		
		if(mobStatPresenter!=null){
			mobStatPresenter.detachView();
		}
	}
	/**
	 * Extracts the token with JSONUtils.getResultString and dispatches by tag. An unknown tag is
	 * ignored, and nothing is sent once the view is finishing.
	 */
	@Override
	public void onclaimSuccess(String indexNumber, String result, int id) {
		if (isFinishing()) {
			return;
		}
		
		String claim_token = JSONUtils.getResultString(result);
		
		if(ITEM_1001.equals(indexNumber)) {
			doTraceFirstLogin(claim_token);
		}else if(ITEM_1002.equals(indexNumber)) {
			doTraceFirstLaunchToday(claim_token);
		}
	}
	
	@Override
	public void onErrorMessage(JSONObject errorObj) {
	
	}
	
	@Override
	public void showError(String msg) {
	
	}
	
	/**
	 * Passes the raw trace result to the chain so it can continue; without a chain nothing
	 * happens.
	 */
	@Override
	public void onTraceSuccess(String result) {
		
		if(claimChainModel!=null){
			claimChainModel.notifyComplete(result);
		}
	}
}
