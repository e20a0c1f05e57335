/*
 * Each method fills numbered placeholders in a GEEGOConstants template with String.replace, which
 * swaps every occurrence of the placeholder.
 */
package com.cylavo.geego.net.service;

import com.cylavo.geego.constants.GEEGOConstants;

/**
 * Weibo API URLs of the legacy Weibo tasks, filled from the GEEGOConstants templates.
 */
public class ServiceWeiBoMethod {
    /**
     * For token t, uid u and target v, every {1}, {2} and {3} becomes t, u and v in that order.
     */
    public static String sendFollowWeiBoPeopleHttp(String token, String uid, String targetUid) {
        return GEEGOConstants.WEIBOAPIFOLLOW.replace("{1}", token).replace("{2}", uid).replace("{3}", targetUid);
    }

    public static String sendWeiBoZhuanHttp(String token, String weiboId) {
        return GEEGOConstants.WEIBOAPISHARE.replace("{1}", weiboId);
    }

    public static String sendWeiBoMessageHttp(String token) {
        return GEEGOConstants.WEIBOAPIMESSAGE.replace("{1}", token);
    }
}
