/*
 * Callback for a click that passes one untyped value to the listener.
 */
package com.cylavo.geego.baseInterface;

public interface setParamOnClick {
    void onClick(Object param);
}
