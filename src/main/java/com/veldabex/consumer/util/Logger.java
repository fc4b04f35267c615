/*
 * Forwards to android.util.Log only when BuildConfig.DEBUG is set, so release builds log nothing.
 * A null message is logged as the text "null".
 */
package com.veldabex.consumer.util;

import android.util.Log;

import com.veldabex.consumer.BuildConfig;

/**
 * 日志，只在调试版输出
 */
public class Logger {

	private static final boolean DEBUG = BuildConfig.DEBUG;

	public static void d(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, String.valueOf(msg));
		}
	}
}
