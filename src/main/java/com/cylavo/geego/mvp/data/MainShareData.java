/*
 * Holds main-screen state in LiveData fields that several screens can observe and update through
 * one shared view model. The fields cover the focused item id and its detail, a focus update
 * count, the user's info, the role and attention lists, a workbench "has new" flag and a refresh
 * flag. Each getter returns the same final field, so observers and writers share one instance.
 * Every field starts with no value until something posts to it.
 */
package com.cylavo.geego.mvp.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;

import java.util.List;

/**
 * 主界面共享数据对象
 */
public class MainShareData extends BaseViewModel {

    final private MutableLiveData<String> focusIndexId = new MutableLiveData<>();
    final private MutableLiveData<FocusDetail> focusDetail = new MutableLiveData<>();
    /**
     * Starts unset, so reading its value before anything is posted gives null rather than 0.
     */
    final private MutableLiveData<Integer> focusUpdateCount = new MutableLiveData<>();
    final private MutableLiveData<MyInfo> myInfos = new MutableLiveData<>();
    final private MutableLiveData<List<RoleList>> roleLists = new MutableLiveData<>();
    final private MutableLiveData<List<MyLikeList>> attentionList = new MutableLiveData<>();
    final private MutableLiveData<Boolean> workbenchNewFlag = new MutableLiveData<>();//工作台有新
    final private MutableLiveData<String> refreshDataFlag = new MutableLiveData<>();//刷新数据标志

    @NonNull
    public MutableLiveData<String> getFocusIndexId() {
        return focusIndexId;
    }

    @NonNull
    public MutableLiveData<FocusDetail> getFocusDetail() {
        return focusDetail;
    }

    @NonNull
    public MutableLiveData<Integer> getFocusUpdateCount() {
        return focusUpdateCount;
    }

    @NonNull
    public MutableLiveData<MyInfo> getMyInfos() {
        return myInfos;
    }

    @NonNull
    public MutableLiveData<List<RoleList>> getRoleLists() {
        return roleLists;
    }

    @NonNull
    public MutableLiveData<List<MyLikeList>> getAttentionList() {
        return attentionList;
    }

    @NonNull
    public MutableLiveData<String> getRefreshDataFlag() {
        return refreshDataFlag;
    }

    @NonNull
    public MutableLiveData<Boolean> getWorkbenchNewFlag() {
        return workbenchNewFlag;
    }
}
