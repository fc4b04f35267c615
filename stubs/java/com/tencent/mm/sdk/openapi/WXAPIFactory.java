// Stand-in for the WeChat SDK's API factory. No WeChat app or payment service is reached: sendReq answers at once by
// starting the app's <package>.wxapi.WXPayEntryActivity with the result, as WeChat does, and the result is -2
// (cancelled) unless a test has called setPayResult(0) for a paid answer.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

	private static final String EXTRA_ERR_CODE = "_wxapi_payresp_errcode";
	private static volatile int payResult = -2;
	/** The last pay request sent, for a test to read. */
	public static volatile PayReq lastPayReq;

	/** Test use only: the errCode the following payments answer with (0 paid, -1 error, -2 cancelled). */
	public static void setPayResult(int errCode) {
		payResult = errCode;
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(PayReq req) {
				lastPayReq = req;
				Intent intent = new Intent().setClassName(context.getPackageName(),
						context.getPackageName() + ".wxapi.WXPayEntryActivity").putExtra(EXTRA_ERR_CODE, payResult);
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				PayResp resp = new PayResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
