// Stand-in for the WeChat SDK's API factory. No WeChat app or payment service is reached: sendReq answers by
// starting the app's <package>.wxapi.WXPayEntryActivity with the result, as WeChat does, and the result is -2
// (cancelled) unless a test has called setPayResult(0) for a paid answer. A paid request first tells the merchant's
// server, as WeChat does, off the main thread: a form POST (transaction_id, total_fee in fen, result_code) to
// PayReq.notifyUrl; the result screen starts after it.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class WXAPIFactory {

	private static final String EXTRA_ERR_CODE = "_wxapi_payresp_errcode";
	private static volatile int payResult = -2;
	/** The last pay request sent, for a test to read. */
	public static volatile PayReq lastPayReq;

	/** Test use only: the errCode the following payments answer with (0 paid, -1 error, -2 cancelled). */
	public static void setPayResult(int errCode) {
		payResult = errCode;
	}

	/**
	 * appId is ignored; the returned API's sendReq always gives true, where the WeChat SDK's gives
	 * false when the request cannot be sent, as without WeChat installed.
	 */
	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(final PayReq req) {
				lastPayReq = req;
				int result = payResult;
				final Intent intent = new Intent().setClassName(context.getPackageName(),
						context.getPackageName() + ".wxapi.WXPayEntryActivity").putExtra(EXTRA_ERR_CODE, result);
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				if (result != 0) {
					context.startActivity(intent);
					return true;
				}
				new Thread(new Runnable() {
					@Override
					public void run() {
						post(req.notifyUrl, "transaction_id=" + System.nanoTime() + "&total_fee=" + req.totalFee + "&result_code=SUCCESS");
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								context.startActivity(intent);
							}
						});
					}
				}).start();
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

	private static void post(String url, String form) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			c.getOutputStream().write(form.getBytes("UTF-8"));
			c.getResponseCode();
			c.disconnect();
		} catch (IOException e) {
			// the merchant's server was not reached; the payment itself still succeeded
		}
	}
}
