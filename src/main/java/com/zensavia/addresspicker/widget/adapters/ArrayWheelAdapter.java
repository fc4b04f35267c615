/*
 * Serves an array's elements as wheel items, each one shown through its toString().
 */
package com.zensavia.addresspicker.widget.adapters;

import android.content.Context;

/**
 * Wheel items from an array; a null array gives an empty wheel.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		// The index must lie in 0..getItemsCount()-1, and a null array leaves no valid index at
		// all.
		return items[index].toString();
	}
}
