// Stand-in for xUtils 2 (com.lidroid.xutils.http.RequestParams): query-string and form-body parameters.
package com.lidroid.xutils.http;

import java.net.URLEncoder;

public class RequestParams {

	private final StringBuilder query = new StringBuilder();
	private final StringBuilder body = new StringBuilder();

	public void addQueryStringParameter(String name, String value) {
		add(query, name, value);
	}

	public void addBodyParameter(String name, String value) {
		add(body, name, value);
	}

	/**
	 * queryString and bodyString exist only in this stub; xUtils 2 has no such methods.
	 */
	public String queryString() {
		return query.toString();
	}

	public String bodyString() {
		return body.toString();
	}

	private static void add(StringBuilder sb, String name, String value) {
		try {
			sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
