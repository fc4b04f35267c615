// Stand-in for the WeChat SDK's pay response: errCode 0 paid, -1 error, -2 cancelled.
package com.tencent.mm.sdk.modelpay;

public class PayResp {

	public int errCode;
}
