/*
 * Adds a dated event. The user types text, picks a date and time on an embedded picker and taps
 * submit. Submit first validates the text, then asks the picker for its current value. The time
 * listener stores the formatted time and chains claimVsMap, whose string result is sent with the
 * focus id, text and time through addFocusIndexEventsVsMap. A non-empty reply closes the activity;
 * an error hides the loading view and shows a toast.
 */
package com.cylavo.geego.mvp.fragment.uspace;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.customview.timepicker.TimePickerExtBuilder;
import com.cylavo.geego.databinding.FragmentCeditSpaceBigEventBinding;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.EditorInputLengthWatcher;

import java.util.Date;

/**
 * 新增大事件
 */

public class CEditSpaceBitEventFragment extends BaseFragment implements BaseView {

    FragmentCeditSpaceBigEventBinding dataBinding;
    TimePickerView timePickerView;

    /**
     * Holds the formatted time between the time-select callback and doAddEvent, which sends it.
     */
    String strTimeSel;


    public CEditSpaceBitEventFragment() {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        dataBinding= DataBindingUtil.bind(view);
        if (dataBinding==null) return;

        dataBinding.linFinish.setOnClickListener(v -> requireActivity().finish());

        //编辑内容
        new EditorInputLengthWatcher().addWatcher(dataBinding.editContent,dataBinding.txtMaxLeath,140);

        //时间选择器
        timePickerView=new TimePickerExtBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Runs when onClickSubmit calls returnData, not while the wheels scroll, so each
                // submit that passes validation starts the request chain here.
                String strDate=DateUtils.ConverToStringTimes(date);

                onTimeSelectCallback(strDate);
            }
        })
                .setType(new boolean[]{true,true,true,true,true,false})
                .setCancelText(" ")
                .setSubmitText(" ")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(R.color.black_3333)
                .setCancelColor(R.color.black_3333)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(-1)
                .setLabel("","","","","","")
                .isCenterLabel(true)
                .isDialog(false)
                .setDecorView(dataBinding.layoutDatePickerContainer)
                .buildOptless();

        // The picker sits inside layoutDatePickerContainer with no way to cancel it, because both
        // outside taps and the back key are disabled. It therefore stays on screen, and submit can
        // always read its value. setType hides the seconds column, so only year through minute are
        // chosen.
        timePickerView.setKeyBackCancelable(false);
        timePickerView.show(false);

        //点击事件发生
        ViewClickBinder.bindClick(v -> onClickView(v),dataBinding.btnSubmit);
    }


    private void onClickView(View v){

        // Returns early when ClickHelper reports a fast repeated tap, which keeps a double tap
        // from starting the chain twice.
        if (ClickHelper.isFastDoubleClick()) return;

        if (dataBinding==null) return;

        int clickId=v.getId();

        if (dataBinding.btnSubmit.getId()==clickId){
            onClickSubmit();
        }

    }

    private void onClickSubmit(){

        //内容验证
        String content=dataBinding.editContent.getText().toString();
        // The trim check also rejects input made only of whitespace: "   " trims to "", so the
        // toast shows and no request is made.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())){
            showToast("请填写事件内容");
            return;
        }

        //选择时间
        timePickerView.returnData();
    }


    private void onTimeSelectCallback(String strTime){

        strTimeSel=strTime;
        // Stays visible until onResponseAddEvent or showError hides it.
        dataBinding.loading.setVisibility(View.VISIBLE);
        getClaim();

    }


    /**
     * 先获取Cia
     */
    private void getClaim(){
        // The string that claimVsMap delivers is passed unchanged into doAddEvent and from there
        // into the add request.
        ApiEmitter.obtain(getActivity(),this)
                .claimVsMap(new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String model) {
                        doAddEvent(model);
                    }
                });
    }

    private void doAddEvent(String cia){

        String focusIndexId=getFocusIndexId();
        // The text is read again here rather than taken from onClickSubmit, so it is sent
        // untrimmed.
        String strTitle=dataBinding.editContent.getText().toString();

        //执行添加
        ApiEmitter.obtain(getActivity(),this)
                .addFocusIndexEventsVsMap(focusIndexId, strTitle, strTimeSel, cia, new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String model) {
                        onResponseAddEvent(model);
                    }
                });

    }

    private void onResponseAddEvent(String model){

        // Skips the UI work when the host activity is already finishing, because the reply can
        // arrive after the user has left.
        if (isActivityFinishing()) return;

        dataBinding.loading.setVisibility(View.GONE);

        // Any non-empty reply counts as success. An empty or null reply keeps the page open with a
        // failure toast so the user can submit again.
        if (!TextUtils.isEmpty(model)){
            requireActivity().finish();
        }else{
            showToast("添加大事件失败~");
        }
    }



    @Override
    public void showError(String msg) {
        dataBinding.loading.setVisibility(View.GONE);

        showToast(msg);
    }

    @Override
    public void onErrorMessage(JSONObject paramJSONObject) {
        // Reuses showError to hide the loading view before the base class handles the JSON error.
        showError(null);
        onBaseErrorMessage(paramJSONObject,getActivity());
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cedit_space_big_event;
    }
}
