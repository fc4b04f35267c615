/*
 * Maps a Volley error to one of three string resources, and returns null when there is no Context.
 */
package com.veldabex.consumer.volley;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.veldabex.consumer.R;

/**
 * 请求失败时提示的文字：超时、网络不通、其余（服务器错误等）
 */
public class VolleyErrorHelper {

	public static String getMessage(VolleyError error, Context context) {
		if (context == null) {
			return null;
		}
		if (error instanceof TimeoutError) {
			return context.getResources().getString(R.string.net_timeOut);
		}
		// Volley's NoConnectionError is a NetworkError, so having no connection also gives
		// net_error. Server and auth errors fall through to error_code.
		if (error instanceof NetworkError) {
			return context.getResources().getString(R.string.net_error);
		}
		return context.getResources().getString(R.string.error_code);
	}
}
