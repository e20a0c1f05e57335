/*
 * Callbacks for VIP statistics and a paged order list; the list hook also carries the page number
 * and an isLast flag for paging.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface VipOrderStaticView extends BaseView {

    void onVipStaticSuccess(String res, int id);

    void onVipOrderListSuccess(String res, int page, int id, boolean isLast);

    void onErrorMessage(JSONObject jsonObject);

}
