/*
 * Finds a child view of a recycled row and caches it per id in a SparseArray stored as the row's
 * tag, so each id is searched once per row; the row's tag must hold nothing else.
 */
package com.veldabex.consumer.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 按id查找行里的控件，查到的控件缓存在行的tag里
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}
