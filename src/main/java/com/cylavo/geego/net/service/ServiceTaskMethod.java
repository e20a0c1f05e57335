/*
 * Every getter here returns an ApiUtils field, so these names change only with ApiUtils; callers
 * pass them as the method of a Service request.
 */
package com.cylavo.geego.net.service;

import com.cylavo.geego.api.ApiUtils;

/**
 * JSON-RPC method names of the legacy screens (tasks).
 */
public class ServiceTaskMethod {
    public static String closeTask() {
        return ApiUtils.closeTaskApi;
    }

    public static String doneCallBack() {
        return ApiUtils.doneCallBacklApi;
    }

    public static String gainReward() {
        return ApiUtils.gainRewardApi;
    }

    public static String getGainRewardById() {
        return ApiUtils.gainRewardByIdApi;
    }

    public static String getTaskList() {
        return ApiUtils.getTaskListApi;
    }
}
