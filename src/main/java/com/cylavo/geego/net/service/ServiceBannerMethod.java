package com.cylavo.geego.net.service;

import com.cylavo.geego.api.ApiUtils;

/**
 * JSON-RPC method names of the legacy screens (banners).
 */
public class ServiceBannerMethod {
    public static String getLanuchScreen() {
        // The name comes from ApiUtils, shared with the newer screens.
        return ApiUtils.launchScreen;
    }
}
