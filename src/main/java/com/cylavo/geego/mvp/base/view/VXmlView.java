/*
 * Base view that reads its custom XML attributes from the res-auto namespace during construction.
 */
package com.cylavo.geego.mvp.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 预编译类层： 把关于 xml 属性的解析及方法回调等放在 这里面
 */
class VXmlView extends View {
    public VXmlView(Context context) {
        super(context);
        myInit(context, null);
    }

    public VXmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        myInit(context, attrs);
    }


    private void myInit(Context context, AttributeSet attrs) {
        // Clears the will-not-draw flag so that the view's own drawing is not skipped.
        setWillNotDraw(false);
        try {

            // Attributes are looked up by raw name in the res-auto namespace with defaults false
            // and 0, and name is null when it is absent.
            boolean isCheck = attrs.getAttributeBooleanValue(VXmlConst.XMLNS_AUTO, "isCheck", false);
            int dimen = attrs.getAttributeIntValue(VXmlConst.XMLNS_AUTO, "dimen", 0);
            String name = attrs.getAttributeValue(VXmlConst.XMLNS_AUTO, "name");
        } catch (Exception ignored) {
        }

    }

}
