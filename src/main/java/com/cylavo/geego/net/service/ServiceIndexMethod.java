/*
 * Static getters return the method names that callers put in a Service request; some are fixed
 * strings, and the others read ApiUtils fields, so those follow its values.
 */
package com.cylavo.geego.net.service;

import com.cylavo.geego.api.ApiUtils;

/**
 * JSON-RPC method names of the legacy screens (indices).
 */
public class ServiceIndexMethod {
    public static String addIWant() {
        return "IIndexApi.addIWant";
    }

    /**
     * Both favorite add and remove come from ApiUtils, as do getMyFavorite and isMyFavorite, so
     * all four stay in step with its names.
     */
    public static String addMyFavorite() {
        return ApiUtils.addMyFavoriteApi;
    }

    public static String getDetailByCaltime() {
        return "IIndexApi.getDetailByCaltime";
    }

    public static String getFocusByGroup() {
        return "IIndexApi.getFocusByGroup";
    }

    public static String getFocusHistory() {
        return "IIndexApi.getFocusHistory";
    }

    public static String getIWantById() {
        return "IIndexApi.getIWantById";
    }

    public static String getMyFavorite() {
        return ApiUtils.myFavoriteApi;
    }

    public static String isMyFavorite() {
        return ApiUtils.myIsFavoriveApi;
    }

    public static String removeMyFavorite() {
        return ApiUtils.removeMyFavoriteApi;
    }
}
