/*
 * One shared instance, which init installs as the process-wide default handler. On an uncaught
 * exception it logs the package, device and thread with the stack trace, then passes the crash on
 * to the handler it replaced. init must run before any crash reaches it, because uncaughtException
 * reads the saved Context.
 */
package com.veldabex.consumer.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * 未捕获异常处理：记录设备信息与堆栈，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashHandler";

	private static CrashHandler instance = new CrashHandler();

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private Context mContext;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		mContext = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// 重复 init 时不把自己当作原处理器
		if (current != this) {
			mDefaultHandler = current;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, mContext.getPackageName() + " " + Build.MANUFACTURER + " " + Build.MODEL + " Android "
				+ Build.VERSION.RELEASE + " thread " + thread.getName(), ex);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			// With no handler to pass the crash to, the process is ended here.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}
}
