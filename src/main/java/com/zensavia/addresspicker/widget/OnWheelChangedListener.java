/*
 * A single callback that receives the wheel and its previous and new item index.
 */
package com.zensavia.addresspicker.widget;

/**
 * Hears when the current item of a WheelView changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
