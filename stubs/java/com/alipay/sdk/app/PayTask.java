// Stand-in for the Alipay mobile payment SDK (pay task). No payment service is reached: every payment answers
// "cancelled by the user" (6001) unless a test has called setResultStatus("9000") for a paid answer; a paid payment
// first tells the merchant's server, as Alipay does: a form POST (trade_no, total_fee, trade_status) to the order
// info's notify_url.
package com.alipay.sdk.app;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

	private static volatile String resultStatus = "6001";
	/** The order info of the last payment, for a test to read. */
	public static volatile String lastOrderInfo;

	/**
	 * The context is ignored; the real PayTask uses its Activity to open Alipay's payment screen.
	 */
	public PayTask(Context context) {
	}

	/** Test use only: the status the following payments answer with ("9000" paid, "6001" cancelled). */
	public static void setResultStatus(String status) {
		resultStatus = status;
	}

	/** Pays an order; blocks like the real task, so callers run it off the main thread. */
	public String pay(String orderInfo) {
		lastOrderInfo = orderInfo;
		String status = resultStatus;
		if (status.equals("9000")) {
			post(value(orderInfo, "notify_url"), "trade_no=" + System.nanoTime() + "&total_fee=" + value(orderInfo, "total_fee")
					+ "&trade_status=TRADE_SUCCESS");
		}
		return "resultStatus={" + status + "};memo={};result={}";
	}

	private static String value(String orderInfo, String key) {
		Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(orderInfo);
		return m.find() ? m.group(1) : "";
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
