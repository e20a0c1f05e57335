package com.cylavo.geego.utils;

import com.tencent.mmkv.MMKV;

/**
 * Per-user key-value cache on MMKV: a store per key, an entry per user (secret key).
 */
public class KVUtils {

    public static void remove(String key, String subKey) {
        // mmkvWithID creates the store if it is missing. Only this user's entry is removed.
        MMKV.mmkvWithID(key).removeValueForKey(subKey);
    }
}
