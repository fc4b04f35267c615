package com.veldabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 订单列表每行里的衣物GridView：显示全部衣物，自身不滚动
 */
public class ShowGridView extends GridView {

	public ShowGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
