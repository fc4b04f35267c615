/*
 * Measures every page and gives the pager the height of the tallest one.
 */
package com.veldabex.consumer.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 预约时间的ViewPager：高度取最高的页面，使底部弹框包住内容
 */
public class CustomViewPager2 extends ViewPager {

	public CustomViewPager2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 先让ViewPager加入页面，再按最高的页面定高度
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// An UNSPECIFIED spec carries no size, so a large bound is used instead. Shifting by two
		// keeps it inside the 30 bits that MeasureSpec holds for sizes.
		int maxHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				? Integer.MAX_VALUE >> 2 : MeasureSpec.getSize(heightMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each page gets the exact pager width and an AT_MOST bound, so it reports its natural
			// height.
			child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
			if (child.getMeasuredHeight() > height) {
				height = child.getMeasuredHeight();
			}
		}
		// For example, pages of 300 and 420 pixels make the pager exactly 420 pixels high.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
