/*
 * Namespace URIs for reading view attributes by name from an AttributeSet.
 */
package com.cylavo.geego.mvp.base.view;

public class VXmlConst {

    /**
     * 系统的xmlnxp
     */
    public static final String XMLNS_ANDROIDXML = "http://schemas.android.com/apk/res/android";
    /**
     * 自定义的xmlnxp , 必须为 res-auto....
     */
    public static final String XMLNS_AUTO = "http://schemas.android.com/apk/res-auto";

}
