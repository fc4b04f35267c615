/*
 * Maps JSON text to the given class, returning null instead of throwing when the text does not
 * parse.
 */
package com.veldabex.consumer.util;

import com.google.gson.Gson;

public class GsonTools {

	/**
	 * 解析服务器返回的 json；无法解析时返回 null，不抛异常。
	 * 用默认的 Gson，以便构造非静态内部类的 bean。
	 */
	public static <T> T gson2Bean(String json, Class<T> cls) {
		try {
			return new Gson().fromJson(json, cls);
		} catch (Exception e) {
			return null;
		}
	}
}
