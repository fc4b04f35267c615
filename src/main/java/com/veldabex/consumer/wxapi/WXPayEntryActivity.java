/*
 * The WeChat SDK opens this activity with the payment result. handleIntent parses the intent and
 * calls back into this handler, which passes the code on and then closes.
 */
package com.veldabex.consumer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;

/**
 * 微信支付结果页：把结果码交给CommApplication.wxCallBack后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, getString(R.string.wxpay_appid));
		if (!api.handleIntent(getIntent(), this)) {
			// If the SDK cannot handle the intent, no result will come, so the screen closes at
			// once.
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent current when a running instance receives a new result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onResp(PayResp resp) {
		// 0 成功，-1 错误，-2 用户取消
		if (CommApplication.getInstance().wxCallBack != null) {
			CommApplication.getInstance().wxCallBack.wxPayCallBack(resp.errCode);
		}
		finish();
	}
}
