/*
 * One stateless shared instance. Each call opens the private "config" preferences file through the
 * given Context, and every write goes through commit.
 */
package com.veldabex.consumer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtil {

	private static final String SP_NAME = "config";

	private static SharePrefUtil instance;

	private SharePrefUtil() {
	}

	public static synchronized SharePrefUtil getInstance() {
		if (instance == null) {
			instance = new SharePrefUtil();
		}
		return instance;
	}

	private SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public void saveString(Context context, String key, String value) {
		// commit writes to disk before it returns, so the value survives an immediate process
		// death, but the calling thread waits for the write.
		getSp(context).edit().putString(key, value).commit();
	}

	public String getString(Context context, String key, String defValue) {
		return getSp(context).getString(key, defValue);
	}

	public void saveBoolean(Context context, String key, boolean value) {
		getSp(context).edit().putBoolean(key, value).commit();
	}

	public boolean getBoolean(Context context, String key, boolean defValue) {
		return getSp(context).getBoolean(key, defValue);
	}

	/**
	 * 清除保存的数据
	 */
	public void clear(Context context) {
		// Removes every key in this file, not only the keys that one screen saved.
		getSp(context).edit().clear().commit();
	}
}
