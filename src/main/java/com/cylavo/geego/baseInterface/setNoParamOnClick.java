/*
 * Callback for a click that passes no data to the listener.
 */
package com.cylavo.geego.baseInterface;

public interface setNoParamOnClick {
    void onClick();
}
