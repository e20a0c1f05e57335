/*
 * Process-wide lazy singleton keeping the current user's MyInfo and the last WxPaySucceedEvent in
 * memory; destroy drops the instance so the next obtain starts empty.
 */
package com.cylavo.geego.base;

import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.mvp.event.WxPaySucceedEvent;

public class AppCache {

    /**
     * 当前用户的数据
     */
    private MyInfo myInfo;
    private WxPaySucceedEvent wxPaySucceedEvent;
    private static AppCache sInstance;

    private AppCache() {
    }

    public static AppCache obtain() {
        if (sInstance == null) {
            synchronized (AppCache.class) {
                if (sInstance == null) {
                    sInstance = new AppCache();
                }
            }
        }
        return sInstance;
    }

    public static void destroy() {
        if (sInstance != null) {
            synchronized (AppCache.class) {
                // Code still holding the old instance keeps reading its values; only later obtain
                // calls see a new cache.
                sInstance = null;
            }
        }
    }

    public void putMyInfo(MyInfo myInfo) {
        this.myInfo = myInfo;
    }

    public MyInfo getMyInfos() {
        return myInfo;
    }

    public void putWxPaySucceedEvent(WxPaySucceedEvent wxPaySucceedEven) {
        this.wxPaySucceedEvent = wxPaySucceedEven;
    }

    public WxPaySucceedEvent takeWxPaySucceedEvent() {
        // Reading does not clear the event; it stays until replaced or the cache is destroyed.
        return wxPaySucceedEvent;
    }
}
