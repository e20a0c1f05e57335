package com.cylavo.geego.listener;

/**
 * 市场--》热门联动   点击事件
 */
public interface MarketOnClick {

    //查看热门联动明星内容
    void content();

    //查看热门联动明星朋友圈
    void moments();

}
