/*
 * Receives the WeChat payment result code from WXPayEntryActivity.
 */
package com.veldabex.consumer.wxapi;

/**
 * 微信支付结果回调，在主线程调用：0 成功，-1 错误，-2 用户取消
 */
public interface WxPayCallBack {

	void wxPayCallBack(int code);
}
