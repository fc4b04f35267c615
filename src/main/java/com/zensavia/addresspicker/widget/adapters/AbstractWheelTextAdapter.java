/*
 * Base contract for wheel items given as text: a count, and the text shown at each index from 0 to
 * count-1.
 */
package com.zensavia.addresspicker.widget.adapters;

import android.content.Context;

/**
 * The items of a WheelView, as texts; the wheel draws them itself.
 */
public abstract class AbstractWheelTextAdapter {

	protected AbstractWheelTextAdapter(Context context) {
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);
}
