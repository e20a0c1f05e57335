/*
 * Holds the Android and res-auto XML namespace URIs, used to look up attributes by namespace.
 */
package com.cylavo.geego.customview;

/**
 * View相关的常量类
 */

public class VXmlConst {
    public static final String XMLNS_ANDROIDXML = "http://schemas.android.com/apk/res/android";
    public static final String XMLNS_AUTO = "http://schemas.android.com/apk/res-auto";
}
