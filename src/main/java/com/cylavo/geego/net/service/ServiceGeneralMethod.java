package com.cylavo.geego.net.service;

import com.cylavo.geego.api.ApiUtils;

/**
 * JSON-RPC method names of the legacy screens (general).
 */
public class ServiceGeneralMethod {
    public static String getClaim() {
        // The name comes from ApiUtils, shared with the newer screens.
        return ApiUtils.claimApi;
    }
}
