/*
 * Extends BaseView with eight result callbacks that take a string and a request id, plus one error
 * callback that takes a JSONObject.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface CelebrityDetailsView extends BaseView {

    void onPhotosSuccess(String result, int requestId);

    void onFocusIndexSuccess(String result, int requestId);
    
    /**
     * Unlike the others, this callback also gets an int position.
     */
    void onCheckDynamicSuccess(String result, int requestId, int position);

    void onAddMessageSuccess(String result, int requestId);

    void onEventsSuccess(String result, int requestId);

    void onDynamicListSuccess(String result, int requestId);

    void onDynamicCalendarSuccess(String result, int requestId);

    void onMessageSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

}
