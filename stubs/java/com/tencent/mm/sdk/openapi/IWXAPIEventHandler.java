// Stand-in for the WeChat SDK's event handler: receives the pay response in the app's wxapi activity.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayResp;

public interface IWXAPIEventHandler {

	void onResp(PayResp resp);
}
