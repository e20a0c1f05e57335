package com.cylavo.geego.net.service;

import com.cylavo.geego.api.ApiUtils;

/**
 * JSON-RPC method names of the legacy screens (orders).
 */
public class ServiceOrderMethod {
    public static String getAllTradeTypes() {
        // Sent as the JSON-RPC "method" and must match the server's name exactly.
        return "IOrderApi.getAllTradeTypes";
    }

    public static String rates() {
        return ApiUtils.getRatesApi;
    }
}
