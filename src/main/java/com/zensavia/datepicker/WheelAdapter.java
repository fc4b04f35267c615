/*
 * Contract for wheels whose items are read as strings, with an optional hint for the longest item.
 */
package com.zensavia.datepicker;

/**
 * Wheel items read as strings.
 */
public interface WheelAdapter {
	int getItemsCount();

	String getItem(int index);

	/** The longest item length, or -1 if unknown */
	int getMaximumLength();
}
