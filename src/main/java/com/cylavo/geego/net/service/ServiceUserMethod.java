package com.cylavo.geego.net.service;

import com.cylavo.geego.api.ApiUtils;

/**
 * JSON-RPC method names of the legacy screens (users).
 */
public class ServiceUserMethod {
    public static String getMemberAuthInfoByFocusIndex() {
        // Sent as the JSON-RPC "method" and must match the server's name exactly.
        return "IUserApi.getMemberAuthInfoByFocusIndex";
    }

    public static String getMyInfo() {
        return ApiUtils.myInfoApi;
    }
}
