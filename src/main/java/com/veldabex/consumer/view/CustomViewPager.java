/*
 * A ViewPager that ignores all touches, so pages change only through setCurrentItem.
 */
package com.veldabex.consumer.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页的ViewPager：禁止左右滑动，只由顶部的RadioGroup调用setCurrentItem切换页面
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 不拦截，触摸事件交给页面里的控件
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false leaves the touch unhandled, so a swipe never drags or flings a page.
		return false;
	}
}
