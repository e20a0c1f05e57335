package com.cylavo.geego.net.service;

import com.cylavo.geego.api.ApiUtils;

/**
 * JSON-RPC method names of the legacy screens (accounts).
 */
public class ServiceAccountMethod {
    public static String getCurrencies() {
        // Sent as the JSON-RPC "method" and must match the server's name exactly.
        return "IAccountApi.getCurrencies";
    }

    public static String getMyAccounts() {
        return ApiUtils.myAccountsApi;
    }
}
