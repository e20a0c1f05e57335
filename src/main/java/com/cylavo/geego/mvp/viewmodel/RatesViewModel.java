/*
 * Fetches one exchange rate for a symbol through an IOrderApi.rates JSON-RPC call and returns it
 * through a callback. Each loadRates call creates a fresh MyAsyncTask that owns its own
 * RatesPresenter, callback and symbol, so separate calls keep separate state. The reply is read as
 * result.cny.<symbol>, and error paths call onFailure(null).
 */
package com.cylavo.geego.mvp.viewmodel;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.presenter.RatesPresenter;
import com.cylavo.geego.mvp.view.RatesView;
import com.cylavo.geego.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatesViewModel extends BaseApiViewModel {
	
	public interface OnRatesCallback{
		
		public void onSuccess(String rates);
		
		public void onFailure(Throwable throwable);
	}
	 
	
	/**
	 * A null symbol, a finishing view or an exception while building the request returns without
	 * calling the callback at all.
	 */
	public void loadRates(String inputSymbol,@NonNull OnRatesCallback callback) {
		try {
			MyAsyncTask asyncTask = new MyAsyncTask(callback);
			asyncTask.loadRates(inputSymbol);
		}catch (Exception e){}
	}
	
	private class MyAsyncTask implements RatesView {
		OnRatesCallback callback;
		
		public MyAsyncTask(OnRatesCallback callback) {
			this.callback = callback;
		}
		
		public void loadRates(String inputSymbol) {
			try {
				
				if (isFinishing() || getContext() == null || inputSymbol==null) {
					return;
				}
				// Stored so onRatesSuccess knows which key to read from the cny object.
				symbol = inputSymbol;
				
				int id = GEEGOConstants.GetApiIdNumber(Prefs.app(getContext()));
				
				JSONObject json = new JSONObject();
				json.put("method", "IOrderApi.rates");
				
				
				// params is a one-element list holding the map {"symbol": inputSymbol}.
				List<Map<String, String>> paramItem = new ArrayList<>();
				Map<String, String> item = new HashMap<>();
				item.put("symbol", inputSymbol);
				paramItem.add(item);
				json.put("params", paramItem);
				json.put("id", id);
				json.put("jsonrpc", "2.0");
				String jsonData = json.toJSONString();
				ratesPresenter.getRates(rsa().encode(jsonData), id, getSecretKey(), getVerCode(getContext()), getMacAddress(), getActivity());
			} catch (Exception e) {
				LoggerUtil.x(e);
			}
		}
		
		
		/**
		 * Field initializers run when MyAsyncTask is constructed, so this presenter exists before
		 * loadRates uses it despite being declared below.
		 */
		RatesPresenter ratesPresenter = new RatesPresenter(this);
		
		@Override
		public void onRatesSuccess(String result, int id) {
			if (isFinishing() || getContext() == null) {
				return;
			}
			// Example: for symbol "abc" and result {"result":{"cny":{"abc":"1.5"}}} the callback
			// receives "1.5". A missing cny object skips the callback, and a missing symbol key
			// passes null.
			JSONObject resultObj = JSONObject.parseObject(result);
        
			JSONObject rateObj = resultObj.getJSONObject("result").getJSONObject("cny");
			if (callback != null && rateObj != null) {
				String usdValue = rateObj.getString(symbol);
				callback.onSuccess(usdValue);
			}
			
		}
		
		String symbol;
		@Override
		public void onErrorMessage(JSONObject errorObj) {
			// Failures carry no throwable, so callers learn only that the request failed.
			callback.onFailure(null);
		}
		
		@Override
		public void showError(String msg) {
			callback.onFailure(null);
		}
	}
}
