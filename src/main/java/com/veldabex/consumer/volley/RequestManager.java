/*
 * Each call builds a form POST StringRequest and adds it to one shared Volley queue. The queue is
 * created on first use from CommApplication.context, which must be set by then. Volley delivers
 * the decoded text, or the error, to the given listeners.
 */
package com.veldabex.consumer.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.veldabex.consumer.CommApplication;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 网络请求：一个请求队列（第一次用时用应用 Context 创建），表单 POST，回复按文本交给 listener
 */
public class RequestManager {

	private static RequestQueue mRequestQueue;

	private static synchronized RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(CommApplication.context);
		}
		return mRequestQueue;
	}

	public static void addRequest(Object tag, String url, final Map<String, String> params,
			Listener<String> listener, ErrorListener errorListener) {
		StringRequest request = new StringRequest(Method.POST, url, listener, errorListener) {
			@Override
			protected Map<String, String> getParams() {
				// Returns the caller's map itself, so Volley encodes whatever the map holds when
				// it builds the body.
				return params;
			}

			@Override
			protected Response<String> parseNetworkResponse(NetworkResponse response) {
				// 服务器返回中文：按 UTF-8 解码（不带 charset 时 Volley 默认用 ISO-8859-1）
				String parsed;
				try {
					parsed = new String(response.data, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					// Every Java platform supports UTF-8, so this branch does not run in practice.
					parsed = new String(response.data);
				}
				return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
			}
		};
		// 同一接口的 POST 参数各不相同，不用缓存
		request.setShouldCache(false);
		// The tag lets callers cancel all requests for one screen with the queue's cancelAll(tag).
		request.setTag(tag);
		getRequestQueue().add(request);
	}
}
