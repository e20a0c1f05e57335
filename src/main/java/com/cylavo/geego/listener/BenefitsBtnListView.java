/*
 * Row-button callbacks for turning a benefit off and for setting its effective time.
 */
package com.cylavo.geego.listener;

public interface BenefitsBtnListView {

    //关闭该权益是否生效
    void onCloseBenClickView(int position);
    //权益生效时间设置单击事件
    void onBenefitsClickView(int position);

}
