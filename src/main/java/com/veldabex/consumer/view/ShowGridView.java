/*
 * Adds nothing to MyGridView, so it too measures all rows at full height.
 */
package com.veldabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 订单列表每行里的衣物GridView：显示全部衣物，自身不滚动
 */
public class ShowGridView extends MyGridView {

	public ShowGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
