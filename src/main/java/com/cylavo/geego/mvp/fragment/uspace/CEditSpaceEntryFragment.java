/*
 * Lets the user open a personal space by choosing its name, or shows the name once the space
 * exists. On load, getMyInfo is followed by getFocusIndexDetail when a focus index id is present,
 * and the detail's token decides between a read-only uppercase name and an enabled editor. Submit
 * checks the name against SPACE_NAME_PATTERN, then chains claimVsMap into updateMyInfoVsMap with
 * the symbol. A "true" reply posts OpenSpaceEvent, fetches my info again, switches the focus
 * index, posts a MessageEvent and opens EditUserSpaceInfoActivity. spaceNameCurrent is the shared
 * state: when it is non-empty the space is open and submit only closes the page.
 */
package com.cylavo.geego.mvp.fragment.uspace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.databinding.FragmentCeditSpaceEntryBinding;
import com.cylavo.geego.mvp.activity.EditUserSpaceInfoActivity;
import com.cylavo.geego.mvp.event.OpenSpaceEvent;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.util.MySymbolReplacementTransformationMethod;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 空间名称编辑
 */

public class CEditSpaceEntryFragment extends BaseFragment implements BaseView {

    FragmentCeditSpaceEntryBinding dataBinding;

    /**
     * Null or empty while no space exists. It is set from the detail token on load, or from the
     * editor after a successful update.
     */
    String spaceNameCurrent=null;


    /**
     * Allows three to five ASCII letters or digits and nothing else: "ab12" passes, "ab" is too
     * short, and "ab-12" fails on the dash.
     */
    private static final String SPACE_NAME_PATTERN="^[0-9a-zA-Z]{3,5}$";


    public CEditSpaceEntryFragment() {
    }



    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        dataBinding= DataBindingUtil.bind(view);
        if (dataBinding==null) return;

        //空间名称输入框
        dataBinding.editorSpaceName.setTransformationMethod(new MySymbolReplacementTransformationMethod());
        //不可编辑
        dataBinding.editorSpaceName.setEnabled(false);

        //设置Url前缀
        dataBinding.tvLabelSpaceUrlPath.setText(MiscUtil.concatUrlPath("https://m.spacehost.example","s/"));



        //关闭
        dataBinding.linFinish.setOnClickListener(v -> requireActivity().finish());
        //点击事件
        ViewClickBinder.bindClick(v -> onClickView(v),dataBinding.btnSubmit);

        //获取信息
        dataBinding.loading.setVisibility(View.VISIBLE);
        // The editor stays disabled until onResponseFocusDetail confirms there is no space yet, so
        // nothing can be typed while loading.
        ApiEmitter.obtain(getContext(),this)
                .getMyInfo(new RetrofitService.DataCallback<MyInfo>() {
                    @Override
                    public void onComplete(MyInfo model) {
                        onResponseMyInfo(model);
                    }
                });

    }



    private void onResponseMyInfo(MyInfo model){

        // When the focus index id is missing, the detail request is skipped and the page is
        // handled like a detail without a token.
        if (!TextUtils.isEmpty(model.getFocusIndexId())){

            ApiEmitter.obtain(getContext(),this)
                    .getFocusIndexDetail(model.getFocusIndexId(), new RetrofitService.DataCallback<FocusDetail>() {
                        @Override
                        public void onComplete(FocusDetail model) {
                            onResponseFocusDetail(model);
                        }
                    });

        }else{
            onResponseFocusDetail(null);
        }
    }

    private void onResponseFocusDetail(FocusDetail model){
        dataBinding.loading.setVisibility(View.GONE);
        // Reset first, so a null model or an empty token leaves the page in the no-space state.
        spaceNameCurrent=null;


        if (model!=null){
            spaceNameCurrent=model.getToken();
        }


        if (TextUtils.isEmpty(spaceNameCurrent)){
            //还没有开通空间  需要个人编写空间名称
            dataBinding.tvSpaceName.setVisibility(View.GONE);
            dataBinding.editorSpaceName.setVisibility(View.VISIBLE);
            dataBinding.editorSpaceName.setEnabled(true);
        }else{
            //已经开通了空间
            dataBinding.tvSpaceName.setVisibility(View.VISIBLE);
            // The stored token keeps its case and only the display is uppercased, so "ab12" shows
            // as "AB12".
            dataBinding.tvSpaceName.setText(spaceNameCurrent.toUpperCase());
            dataBinding.editorSpaceName.setVisibility(View.GONE);
        }
    }


    private void getClaim(){
        ApiEmitter.obtain(getActivity(),this)
                .claimVsMap(new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String model) {
                        doUpdateSymbol(model);
                    }
                });
    }



    /**
     * 修改个人信息
     * @param cia
     */
    private void doUpdateSymbol(String cia){

        String spaceName=dataBinding.editorSpaceName.getText().toString();

        HashMap<String,String> params=new HashMap<>();
        // Only the symbol key is sent, and the editor text goes as typed, with no trimming or
        // change of case.
        params.put("symbol",spaceName);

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

        // Only the exact string "true" counts as success. Any other reply just hides the loading
        // view and leaves the editor enabled for another try.
        if (TextUtils.equals("true",model)){

            //创建成功
            spaceNameCurrent=dataBinding.editorSpaceName.getText().toString();
            dataBinding.tvSpaceName.setVisibility(View.VISIBLE);
            dataBinding.tvSpaceName.setText(spaceNameCurrent.toUpperCase());
            dataBinding.editorSpaceName.setEnabled(false);
            dataBinding.editorSpaceName.setVisibility(View.GONE);

            showToast("修改成功");

            //通知空间已经变更
            EventBus.getDefault().post(new OpenSpaceEvent());

            // A fresh getMyInfo supplies the focus index id that is used to switch to the new
            // space.
            getMyInfoAfterOpenSpace();

        }
    }

    private void getMyInfoAfterOpenSpace(){
        //获取信息
        ApiEmitter.obtain(getContext(),this)
                .getMyInfo(new RetrofitService.DataCallback<MyInfo>() {
                    @Override
                    public void onComplete(MyInfo model) {
                        onResponseMyInfoAfterOpenSpace(model);
                    }
                });
    }

    private void onResponseMyInfoAfterOpenSpace(MyInfo model){
        String focusIndexId=model.getFocusIndexId();
        // Without an id nothing further happens and this page stays open.
        if (!TextUtils.isEmpty(focusIndexId)){
            UserModel.obtain(getContext()).switchFocusIndex(focusIndexId,false);

            EventBus.getDefault().post(
                    new MessageEvent("return",focusIndexId)
            );

            // The order matters: the focus index is switched and the event broadcast first, then
            // the space editor opens with the ftag extra, and finally this page finishes so that
            // back does not return to it.
            Intent intent = new Intent(getContext(), EditUserSpaceInfoActivity.class);
            intent.putExtra("ftag", "ftag_edit_space");
            requireContext().startActivity(intent);

            requireActivity().finish();

        }
    }





    private void onClickView(View v){
        if (ClickHelper.isFastDoubleClick()) return;
        if (dataBinding==null) return;
        int clickId=v.getId();

        if (dataBinding.btnSubmit.getId()==clickId){
            //提交
            onClickSubmit();
        }
    }

    private void onClickSubmit(){

        //开通过空间  点击关闭
        if (!TextUtils.isEmpty(spaceNameCurrent)){
            requireActivity().finish();
            return;
        }

        //数字+字母 3-5位
        String spaceName=dataBinding.editorSpaceName.getText().toString();

        if (!MiscUtil.matchPattern(spaceName,SPACE_NAME_PATTERN)){
            //验证失败
            showToast("请输入正确的空间名称");
            // A failed local check is reported with space004, the same code that onErrorMessage
            // uses for the server's rule-error message.
            StatEventAgent.reportEvent(requireContext(), "space", "space004");

            return;
        }

        dataBinding.loading.setVisibility(View.VISIBLE);
        getClaim();
        // Reported as soon as the request chain starts, before the server has answered.
        StatEventAgent.reportEvent(requireContext(), "space", "space002");

    }


    @Override
    public void showError(String msg) {
        dataBinding.loading.setVisibility(View.GONE);

        showToast(msg);
    }

    @Override
    public void onErrorMessage(JSONObject paramJSONObject) {
        showError(null);
        onBaseErrorMessage(paramJSONObject,getActivity());

        // Server messages are matched by substring. A message containing 重复 or 占用 is reported as
        // space003, one containing 规则错误 as space004, and any other message is not reported.
        String msgTmp=paramJSONObject.getString("message");

        if (!TextUtils.isEmpty(msgTmp)){

            if (msgTmp.contains("重复") || msgTmp.contains("占用")){
                //名字重复了
                StatEventAgent.reportEvent(requireContext(), "space", "space003");

            } else if (msgTmp.contains("规则错误")){
                //名字组成不符合规则
                StatEventAgent.reportEvent(requireContext(), "space", "space004");
            }

        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cedit_space_entry;
    }


    private void showSpaceNameTipsDialog(){
    }


}
