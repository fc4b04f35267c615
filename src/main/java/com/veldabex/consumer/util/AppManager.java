/*
 * Keeps two process-wide lists of live activities, a main stack and a temporary one for flows that
 * close together; finishAll clears either list in one step.
 */
package com.veldabex.consumer.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 管理：主栈与临时栈（下单等流程中的页面）
 */
public class AppManager {

	private static AppManager instance;

	private Stack<Activity> mActivityStack = new Stack<Activity>();

	/**
	 * This field is public, so other code can also read or change it directly.
	 */
	public Stack<Activity> mTempActivityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		mActivityStack.add(activity);
	}

	/**
	 * 从主栈移除
	 */
	public void killActivity(Activity activity) {
		mActivityStack.remove(activity);
	}

	/**
	 * 结束主栈中所有 Activity
	 */
	public void killAllActivity() {
		finishAll(mActivityStack, false);
	}

	public void addTempActivity(Activity activity) {
		mTempActivityStack.add(activity);
	}

	/**
	 * 从临时栈移除（每个页面销毁时调用），不在栈中时什么也不做
	 */
	public void killTempActivity(Activity activity) {
		mTempActivityStack.remove(activity);
	}

	/**
	 * 结束临时栈中所有 Activity
	 */
	public void killAllTempActivity() {
		finishAll(mTempActivityStack, false);
	}

	/**
	 * 结束主栈中除登录页以外的所有 Activity
	 */
	public void killAllActivityNoLogin() {
		finishAll(mActivityStack, true);
	}

	private void finishAll(Stack<Activity> stack, boolean keepLogin) {
		// Working from a copy and clearing the stack first means a killActivity call made while an
		// activity finishes cannot disturb the loop.
		List<Activity> list = new ArrayList<Activity>(stack);
		stack.clear();
		for (Activity activity : list) {
			// The match is on the class's simple name, so any class named Activity_Login is kept
			// and put back on the stack.
			if (keepLogin && activity.getClass().getSimpleName().equals("Activity_Login")) {
				stack.add(activity);
			} else if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
