/*
 * Shares workbench-screen state through LiveData: the user's info, the role list and a PrepareAuth
 * record. The fields are final and each getter hands back that same object, so every observer sees
 * the values posted by any writer.
 */
package com.cylavo.geego.mvp.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.PrepareAuth;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;

import java.util.List;

/**
 * 工作台界面共享数据
 */
public class WorkbenchShareData extends BaseViewModel {

    final private MutableLiveData<MyInfo> myInfos = new MutableLiveData<>();
    final private MutableLiveData<List<RoleList>> roleLists = new MutableLiveData<>();
    final private MutableLiveData<PrepareAuth> prepareAuth = new MutableLiveData<>();

    @NonNull
    public MutableLiveData<MyInfo> getMyInfos() {
        return myInfos;
    }

    @NonNull
    public MutableLiveData<List<RoleList>> getRoleLists() {
        return roleLists;
    }

    @NonNull
    public MutableLiveData<PrepareAuth> getPrepareAuth() {
        return prepareAuth;
    }
}
