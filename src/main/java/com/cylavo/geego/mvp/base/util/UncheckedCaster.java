/*
 * Casts any object to the type the caller expects and hides the unchecked-cast warning.
 */
package com.cylavo.geego.mvp.base.util;

public class UncheckedCaster {
    /**
     * 解决强转 警告问题
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }
}
