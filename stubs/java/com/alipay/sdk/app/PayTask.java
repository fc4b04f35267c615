// Stand-in for the Alipay mobile payment SDK (pay task). No payment service is reached: every payment answers
// "cancelled by the user" (6001) unless a test has called setResultStatus("9000") for a paid answer.
package com.alipay.sdk.app;

import android.content.Context;

public class PayTask {

	private static volatile String resultStatus = "6001";
	/** The order info of the last payment, for a test to read. */
	public static volatile String lastOrderInfo;

	public PayTask(Context context) {
	}

	/** Test use only: the status the following payments answer with ("9000" paid, "6001" cancelled). */
	public static void setResultStatus(String status) {
		resultStatus = status;
	}

	/** Pays an order; blocks like the real task, so callers run it off the main thread. */
	public String pay(String orderInfo) {
		lastOrderInfo = orderInfo;
		return "resultStatus={" + resultStatus + "};memo={};result={}";
	}
}
