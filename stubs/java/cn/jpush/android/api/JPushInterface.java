// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): no push service is reached; it records
// init, alias, stop and resume for a test to read.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static volatile boolean inited;
	public static volatile boolean stopped;
	public static volatile String alias;

	public static void init(Context context) {
		inited = true;
	}

	public static void setAlias(Context context, String newAlias) {
		alias = newAlias;
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}
}
