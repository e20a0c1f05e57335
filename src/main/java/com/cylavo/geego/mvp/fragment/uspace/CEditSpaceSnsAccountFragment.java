/*
 * Edits the user's social account links in nine text fields. On load, getMyInfo supplies a focus
 * index id, which is used to fetch PrepareAuth, and its non-null URLs fill the matching editors.
 * Submit chains claimVsMap into updateMyInfoVsMap with all nine fields in one map, and a "true"
 * reply shows a toast and closes the activity. The editors are ButterKnife-annotated fields, while
 * the buttons and the loading view come from the data binding, so both must be bound before the
 * handlers run.
 */
package com.cylavo.geego.mvp.fragment.uspace;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.PrepareAuth;
import com.cylavo.geego.databinding.FragmentCeditSpaceSnsAccountBinding;

import java.util.HashMap;

public class CEditSpaceSnsAccountFragment extends BaseFragment implements BaseView {

    /**
     * Gives access to linFinish, btnSubmit and loading; the text editors are read through the
     * annotated fields instead.
     */
    FragmentCeditSpaceSnsAccountBinding dataBinding;

    /**
     * Each editor maps to one key in doSubmit and one getter in onResponsePrepareAuth, so adding a
     * network means changing both places.
     */
    @BindView(R.id.edit_weibo_connect)
    EditText editWeiboConnect;

    @BindView(R.id.edit_douyin_connect)
    EditText editDouyinConnect;

    @BindView(R.id.edit_kuaishou_connect)
    EditText editKuaishouConnect;

    @BindView(R.id.edit_bilibili_connect)
    EditText editBilibiliConnect;

    @BindView(R.id.edit_xiaohongshu_connect)
    EditText editXiaohongshuConnect;

    @BindView(R.id.edit_facebook_connect)
    EditText editFacebookConnect;

    @BindView(R.id.edit_twitter_connect)
    EditText editTwitterConnect;

    @BindView(R.id.edit_linkedin_connect)
    EditText editLinkedinConnect;

    @BindView(R.id.edit_ins_connect)
    EditText editInsConnect;

    @BindView(R.id.lin_bilibili)
    LinearLayout linBilibili;
    @BindView(R.id.lin_douyin)
    LinearLayout linDouyin;
    @BindView(R.id.lin_ins)
    LinearLayout linIns;
    @BindView(R.id.lin_kuaishou)
    LinearLayout linKuaishou;
    @BindView(R.id.lin_linkedin)
    LinearLayout linLinkedin;
    @BindView(R.id.lin_facebook)
    LinearLayout linFacebook;
    @BindView(R.id.lin_twitter)
    LinearLayout linTwitter;
    @BindView(R.id.lin_weibo)
    LinearLayout linWeibo;
    @BindView(R.id.lin_xiaohongshu)
    LinearLayout linXiaohongshu;


    public CEditSpaceSnsAccountFragment() {
    }



    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        dataBinding= DataBindingUtil.bind(view);
        if (dataBinding==null) return;

        //关闭页面
        dataBinding.linFinish.setOnClickListener(v -> requireActivity().finish());
        //提交点击
        dataBinding.btnSubmit.setOnClickListener(v -> getClaim());
        //获取信息
        dataBinding.loading.setVisibility(View.VISIBLE);
        // Loading is hidden in onResponsePrepareAuth, including its null case, or in showError.
        ApiEmitter.obtain(getContext(),this)
                .getMyInfo(new RetrofitService.DataCallback<MyInfo>() {
                    @Override
                    public void onComplete(MyInfo model) {
                        onResponseMyInfo(model);
                    }
                });
    }

    private void onResponseMyInfo(MyInfo model){
        // Without a focus index id, PrepareAuth is never requested, and the null path leaves every
        // editor untouched.
        if (!TextUtils.isEmpty(model.getFocusIndexId())){
            ApiEmitter.obtain(getContext(),this)
                    .getPrepareAuth(model.getFocusIndexId(), new RetrofitService.DataCallback<PrepareAuth>() {
                        @Override
                        public void onComplete(PrepareAuth model) {
                            onResponsePrepareAuth(model);
                        }
                    });
        }else{
            onResponsePrepareAuth(null);
        }
    }

    private void onResponsePrepareAuth(PrepareAuth model){
        dataBinding.loading.setVisibility(View.GONE);
        // A null model only hides the loading view and leaves all editors as they were.
        if (model==null) return;

        if (model.getWeiboUrl()!=null){
            editWeiboConnect.setText((String) model.getWeiboUrl());
            // Only the Weibo field has its cursor moved to the end. A failure there is ignored,
            // and the text stays set.
            try {
               //移动光标到尾部
               editWeiboConnect.setSelection(editWeiboConnect.getText().toString().length());
            }catch (Exception e){

            }
        }
        // A null URL leaves that editor as it was, while an empty string still overwrites it.
        if (model.getDouyinUrl()!=null){
            editDouyinConnect.setText((String) model.getDouyinUrl());
        }
        if (model.getKuaishouUrl()!=null){
            editKuaishouConnect.setText((String) model.getKuaishouUrl());
        }
        if (model.getBilibiliUrl()!=null){
            editBilibiliConnect.setText((String) model.getBilibiliUrl());
        }
        if (model.getXiaohongshuUrl()!=null){
            editXiaohongshuConnect.setText((String) model.getXiaohongshuUrl());
        }
        if (model.getFacebookUrl()!=null){
            editFacebookConnect.setText((String) model.getFacebookUrl());
        }
        if (model.getTwitterUrl()!=null){
            editTwitterConnect.setText((String) model.getTwitterUrl());
        }
        if (model.getLinkedinUrl()!=null){
            editLinkedinConnect.setText((String) model.getLinkedinUrl());
        }
        if (model.getInstagramUrl()!=null){
            editInsConnect.setText((String) model.getInstagramUrl());
        }
    }




    private void getClaim(){

        // Shown before the claim request, so both network steps run behind the loading view.
        dataBinding.loading.setVisibility(View.VISIBLE);

        ApiEmitter.obtain(getContext(),this)
                .claimVsMap(new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String model) {
                        doSubmit(model);
                    }
                });
    }

    private void doSubmit(String cia){

        // Every field is read, including ones that were never filled, so an empty editor sends an
        // empty string for its key rather than leaving the key out.
        String weiboUrl=editWeiboConnect.getText().toString();
        String douyinUrl=editDouyinConnect.getText().toString();
        String kuaishouUrl=editKuaishouConnect.getText().toString();
        String bilibiliUrl=editBilibiliConnect.getText().toString();
        String xiaohongshuUrl=editXiaohongshuConnect.getText().toString();
        String facebookUrl=editFacebookConnect.getText().toString();
        String instagramUrl=editInsConnect.getText().toString();
        String twitterUrl=editTwitterConnect.getText().toString();
        String linkedinUrl=editLinkedinConnect.getText().toString();

        // The key names must match the server's field names, and the map is always sent whole. For
        // example, clearing only the Douyin field sends douyinUrl as "" together with the other
        // eight values as they stand.
        HashMap<String,String> params=new HashMap<>();
        params.put("weiboUrl",weiboUrl);
        params.put("douyinUrl",douyinUrl);
        params.put("kuaishouUrl",kuaishouUrl);
        params.put("bilibiliUrl",bilibiliUrl);
        params.put("xiaohongshuUrl",xiaohongshuUrl);
        params.put("facebookUrl",facebookUrl);
        params.put("twitterUrl",twitterUrl);
        params.put("instagramUrl",instagramUrl);
        params.put("linkedinUrl",linkedinUrl);

        //请求接口
        ApiEmitter.obtain(getContext(),this)
                .updateMyInfoVsMap(params,cia,new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String model) {
                        onResponseUpdateMyInfo(model);
                    }
                });

    }

    private void onResponseUpdateMyInfo(String model){

        dataBinding.loading.setVisibility(View.GONE);

        // Any reply other than "true" just hides the loading view and keeps the page open with the
        // entered values.
        if (TextUtils.equals("true",model)){
            showToast("修改成功");

            requireActivity().finish();
        }
    }


    @Override
    public void showError(String msg) {
        // Shared by network failures and by onErrorMessage, which passes null as the message.
        showToast(msg);

        dataBinding.loading.setVisibility(View.GONE);

    }

    @Override
    public void onErrorMessage(JSONObject paramJSONObject) {
        showError(null);
        // showError runs first to hide the loading view, then the base class handles the JSON
        // error.
        onBaseErrorMessage(paramJSONObject,getActivity());
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cedit_space_sns_account;
    }
}
