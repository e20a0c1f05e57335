/*
 * Has one callback that takes only a result string, with no request id and no error callback.
 */
package com.cylavo.geego.mvp.view;

import com.cylavo.geego.base.BaseView;

public interface MobStatView extends BaseView {

    void onTraceSuccess(String result);

}
