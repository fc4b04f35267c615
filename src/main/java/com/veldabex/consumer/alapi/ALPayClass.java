/*
 * Starts an Alipay payment. pay builds the order string, runs the SDK's PayTask on a new thread
 * because that call blocks until the payment ends, and posts a short result text back to the
 * callback on the main thread.
 */
package com.veldabex.consumer.alapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.veldabex.consumer.R;

import java.util.Random;

/**
 * 支付宝支付
 */
public class ALPayClass {

	private Context context;
	private AliPayCallback callback;

	public ALPayClass(Context context, AliPayCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * 发起支付
	 *
	 * @param subject   商品名称
	 * @param body      商品详情
	 * @param price     金额（元）
	 * @param notifyUrl 支付宝服务器通知地址
	 */
	public void pay(String subject, String body, String price, String notifyUrl) {
		// Commas are stripped, so a price such as "1,299.00" is sent as "1299.00".
		final String orderInfo = getOrderInfo(subject, body, price.replace(",", ""), notifyUrl);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 调用支付接口，获取支付结果
				final String result = new PayTask(context).pay(orderInfo);
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.aliPayCalledBack(getResultText(result));
					}
				});
			}
		}).start();
	}

	/**
	 * 创建订单信息
	 */
	private String getOrderInfo(String subject, String body, String price, String notifyUrl) {
		// out_trade_no is the current milliseconds followed directly by a random 0 to 999 as text,
		// not their sum, so its length varies.
		return "partner=\"" + context.getString(R.string.alipay_pid) + "\""
				+ "&seller_id=\"" + context.getString(R.string.alipay_seller) + "\""
				+ "&out_trade_no=\"" + System.currentTimeMillis() + new Random().nextInt(1000) + "\""
				+ "&subject=\"" + subject + "\""
				+ "&body=\"" + body + "\""
				+ "&total_fee=\"" + price + "\""
				+ "&notify_url=\"" + notifyUrl + "\"";
	}

	/**
	 * 9000 支付成功，8000 支付结果确认中，其他为支付失败
	 */
	private String getResultText(String result) {
		String status = "";
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus={")) {
				// Drops the prefix and the closing brace: "resultStatus={9000}" gives "9000".
				status = part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
		if (status.equals("9000")) {
			return "支付成功";
		} else if (status.equals("8000")) {
			return "支付结果确认中";
		}
		// A result with no resultStatus part leaves status empty and ends here.
		return "支付失败";
	}
}
