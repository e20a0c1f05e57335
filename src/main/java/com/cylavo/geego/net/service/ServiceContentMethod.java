package com.cylavo.geego.net.service;

import com.cylavo.geego.api.ApiUtils;

/**
 * JSON-RPC method names of the legacy screens (contents).
 */
public class ServiceContentMethod {
    public static String getExplore() {
        // Sent as the JSON-RPC "method" and must match the server's name exactly.
        return "IContentApi.getExplore";
    }

    public static String indexShares() {
        return ApiUtils.indexSharesApi;
    }
}
