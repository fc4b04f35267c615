/*
 * Wraps the push SDK using the application context, so an activity passed in is not kept;
 * newInstence makes a new wrapper on every call.
 */
package com.veldabex.consumer.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.veldabex.consumer.R;
import com.veldabex.consumer.util.SharePrefUtil;

/**
 * 极光推送
 */
public class JPushManager {

	private Context context;

	private JPushManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static JPushManager newInstence(Context context) {
		return new JPushManager(context);
	}

	/**
	 * 初始化推送并以保存的用户id为别名（未登录时清空别名）
	 */
	public void initJPush() {
		JPushInterface.init(context);
		// Calling resumePush after init undoes an earlier stopJPush, so logging in again restarts
		// delivery.
		JPushInterface.resumePush(context);
		JPushInterface.setAlias(context, SharePrefUtil.getInstance()
				.getString(context, context.getResources().getString(R.string.share_userId), ""));
	}

	/**
	 * 停止推送（退出登录）
	 */
	public void stopJPush() {
		JPushInterface.stopPush(context);
	}
}
