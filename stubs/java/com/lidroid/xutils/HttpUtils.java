// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): a small working replacement. The request runs on its own
// thread over HttpURLConnection; onStart is called at once, onSuccess/onFailure on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

	/**
	 * send returns nothing here, unlike xUtils, whose send gives an HttpHandler for cancelling.
	 */
	@SuppressWarnings("unchecked")
	public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		callBack.onStart();
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				HttpException error = null;
				try {
					String query = params == null ? "" : params.queryString();
					HttpURLConnection conn = (HttpURLConnection) new URL(query.isEmpty() ? url
							: url + (url.contains("?") ? "&" : "?") + query).openConnection();
					// No timeouts are set, so a stalled server holds the thread; xUtils applies a
					// default timeout.
					conn.setRequestMethod(method.name());
					String form = params == null ? "" : params.bodyString();
					if (!form.isEmpty()) {
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(form.getBytes("UTF-8"));
						out.close();
					}
					int code = conn.getResponseCode();
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] b = new byte[4096];
					for (int n; in != null && (n = in.read(b)) > 0; ) {
						buf.write(b, 0, n);
					}
					conn.disconnect();
					body = buf.toString("UTF-8");
					if (code >= 300) {
						error = new HttpException(code, body);
					}
				} catch (Exception e) {
					error = new HttpException(0, String.valueOf(e));
				}
				final String result = body;
				final HttpException failure = error;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (failure == null) {
							callBack.onSuccess(new ResponseInfo<T>((T) result));
						} else {
							callBack.onFailure(failure, failure.getMessage());
						}
					}
				});
			}
		}).start();
	}
}
