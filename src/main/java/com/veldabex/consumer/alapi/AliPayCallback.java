/*
 * Receives the text that ALPayClass derives from the payment result.
 */
package com.veldabex.consumer.alapi;

/**
 * 支付宝支付结果回调，在主线程调用；只有"支付成功"表示支付成功
 */
public interface AliPayCallback {

	void aliPayCalledBack(String result);
}
