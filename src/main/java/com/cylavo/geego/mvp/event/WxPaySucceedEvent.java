/*
 * payIndex comes from a static counter starting at 0, so events get 0, 1, 2.
 */
package com.cylavo.geego.mvp.event;

/**
 * 微信支付成功事件
 */
public class WxPaySucceedEvent {
    private static int sPayIndex = 0;

    // 每个新事件依次递增的序号
    public final int payIndex;

    public WxPaySucceedEvent() {
        payIndex = sPayIndex++;
    }
}
