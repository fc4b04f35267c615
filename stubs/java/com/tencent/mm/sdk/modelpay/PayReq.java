// Stand-in for the WeChat SDK's pay request: the order the app asks WeChat to pay (amount in fen).
package com.tencent.mm.sdk.modelpay;

public class PayReq {

	public String appId;
	public String partnerId;
	public String nonceStr;
	public String timeStamp;
	/**
	 * body, totalFee and notifyUrl aren't WeChat PayReq fields; it sends prepayId and sign.
	 */
	public String body;
	public String totalFee;
	public String notifyUrl;
}
