/*
 * Builds a WeChat PayReq from app resources and the amount, and sends it through the SDK. The
 * answer arrives later in WXPayEntryActivity, not from this call. The amount is read in yuan and
 * sent in fen with halves rounded up: "12.345" gives "1235" and "1,050.5" gives "105050". Text
 * that is not a number throws.
 */
package com.veldabex.consumer.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.veldabex.consumer.R;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * 微信支付；结果由WXPayEntryActivity交给CommApplication.wxCallBack
 */
public class WxPayClass {

	private static WxPayClass instance;

	public static synchronized WxPayClass getInstance() {
		if (instance == null) {
			instance = new WxPayClass();
		}
		return instance;
	}

	/**
	 * 发起支付
	 *
	 * @param money     金额（元）
	 * @param notifyUrl 微信服务器通知地址
	 * @param body      商品描述
	 */
	public void startWxPayInit(Context context, String money, String notifyUrl, String body) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wxpay_appid));
		PayReq req = new PayReq();
		req.appId = context.getString(R.string.wxpay_appid);
		req.partnerId = context.getString(R.string.wxpay_mchid);
		// A random UUID without its dashes gives a 32-character hex nonce.
		req.nonceStr = UUID.randomUUID().toString().replace("-", "");
		// Unix time in seconds.
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		req.body = body;
		// 元转分
		req.totalFee = new BigDecimal(money.replace(",", "")).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
		req.notifyUrl = notifyUrl;
		api.sendReq(req);
	}
}
