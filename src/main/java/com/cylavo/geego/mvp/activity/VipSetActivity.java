/*
 * Lets the user view and set a member price for the index whose id arrives in the intent extra
 * "focusIndexId". When that id is present, initData sends a JSON-RPC "IIndexApi2.getIndexVip"
 * request, and onVipMessSuccess fills the price field from the reply. Tapping the complete button
 * first sends "IGeneralApi.claim". onclaimSuccess then passes the claim result as the sign into
 * setVipPrice, and onVipPriceSuccess reports the outcome. Every request is passed through
 * ras.encode and handed to a presenter together with the apiID, secret key, version code and MAC
 * address.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.VipSetPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.VipSetView;
import com.cylavo.geego.utils.InputFilterMinMax;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipSetActivity extends BaseActivity implements VipSetView, ClaimView {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.txt_am)
    TextView txtAm;
    @BindView(R.id.ed_vip_acmout)
    EditText edVipAcmout;
    @BindView(R.id.btn_set_complete)
    Button btnSetComplete;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.txt_timeType)
    TextView txtTimeType;
    @BindView(R.id.txt_vip_tips)
    TextView txtVipTips;

    VipSetPersenter vipSetPersenter;
    ClaimPersenter claimPersenter;
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The placeholder is filled with "365", the same value setVipPrice sends as timeType.
        txtVipTips.setText(mApp.getValueString(R.string.vip_tips).replace("%{1}", "365"));
        // The filter is built with the bounds "0" and "9999" for the price field.
        edVipAcmout.setFilters(new InputFilter[] {new InputFilterMinMax("0", "9999")});
        // This is null when the intent lacks the extra, and then no current price is loaded.
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        // Both presenters get this activity as their view, so their results come back through the
        // callbacks below; getVipMess needs vipSetPersenter to exist first.
        claimPersenter = new ClaimPersenter(this);
        vipSetPersenter = new VipSetPersenter(this);
        if(focusIndexId != null){
            // The spinner is hidden again by onVipMessSuccess, showError or onErrorMessage.
            avi.setVisibility(View.VISIBLE);
            getVipMess();

        }

    }

    private void getVipMess(){
        // The same id goes into the body's "id" key and is also passed to the presenter as a
        // separate argument.
        int apiID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<Object>();
        jsonObject.put("method", "IIndexApi2.getIndexVip");
        // params is a positional list holding only the index id, for example [focusIndexId].
        params.add(focusIndexId);

        jsonObject.put("params", params);
        jsonObject.put("id", apiID);
        jsonObject.put("jsonrpc", "2.0");
        String jsonString = jsonObject.toJSONString();
        try {
           // An exception from encoding or the presenter is only printed, and the spinner shown in
           // initData stays visible.
           vipSetPersenter.getVipMess(ras.encode(jsonString),apiID, getSecretKey(),
                    getVerCode(mContext), getMacAddress(), focusIndexId,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String focusIndexId;
    /**
     * sign is the result string of the claim call, handed over by onclaimSuccess.
     */
    private void setVipPrice(String sign){
        int apiID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<Object>();
        jsonObject.put("method", "IIndexApi2.setIndexVip");
        Map<String,String> map = new HashMap<>();
        map.put("roleIndexId", focusIndexId);
        // The price is sent as the raw field text, so typing 12 sends "price":"12".
        map.put("price", edVipAcmout.getText().toString());
        map.put("timeType", "365");
        // params ends up as [map, sign], with the map first and the claim result second.
        params.add(map);
        params.add(sign);
        jsonObject.put("params", params);
        jsonObject.put("id", apiID);
        jsonObject.put("jsonrpc", "2.0");
        String jsonString = jsonObject.toJSONString();
        Log.i("设置会员参数",jsonString);
        try {
            vipSetPersenter.setVipPrice(ras.encode(jsonString),apiID, getSecretKey(),
                    getVerCode(mContext), getMacAddress(), focusIndexId,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_set;
    }


    @Override
    public void showError(String errorMsg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }



    @Override
    public void onErrorMessage(JSONObject obj) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(obj,this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.lin_finish, R.id.btn_set_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.btn_set_complete:
                // An empty field shows a toast and sends nothing; otherwise the claim must succeed
                // before the price is sent.
                if (!TextUtils.isEmpty(edVipAcmout.getText().toString())) {
                    avi.setVisibility(View.VISIBLE);
                    int apiID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
                    JSONObject jsonObject = new JSONObject();
                    // Unlike the other two requests, the claim body has no "params" key.
                    jsonObject.put("method", "IGeneralApi.claim");
                    jsonObject.put("id", apiID);
                    jsonObject.put("jsonrpc", "2.0");
                    String jsonString = jsonObject.toJSONString();
                    try {
                        claimPersenter.getclaim(ras.encode(jsonString),apiID, getSecretKey(),
                                getVerCode(mContext), getMacAddress(), this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast("请输入会员价格");
                }
                break;
        }
    }


    @Override
    public void onclaimSuccess(String json,int apiID) {
        // This chains straight into the price request, so the spinner stays visible until
        // onVipPriceSuccess or an error callback.
        setVipPrice(JSONUtils.getResultString(json));
    }

    @Override
    public void onVipMessSuccess(String json, int apiID) {
        avi.setVisibility(View.GONE);
        // If the reply has no "result" object, or that object has no "price", the field is left
        // unchanged.
        JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("result");
        if(jsonObject != null){
            String price = jsonObject.getString("price");
            if (price != null){
            edVipAcmout.setText(MathUtils.getSubString(price));
                try{
                    // This puts the cursor after the filled text, and any exception from
                    // setSelection is swallowed.
                    if(!TextUtils.isEmpty(edVipAcmout.getText().toString()))
                        edVipAcmout.setSelection(edVipAcmout.getText().toString().length());
                }catch (Exception e){

                }
            }
        }
    }

    @Override
    public void onVipPriceSuccess(String json, int apiID) {
        avi.setVisibility(View.GONE);
        String result = JSONUtils.getResultString(json);

        // Only the exact string "true" counts as success; a null or any other result shows the
        // failure toast.
        if(result != null && result.equals("true"))
         showToast("设置成功");
        else
            showToast("设置失败");
    }
}
