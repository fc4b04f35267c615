/*
 * Adds nothing but passes the context up, so date adapters are of the same type the address wheels
 * accept.
 */
package com.zensavia.datepicker;

import android.content.Context;

/**
 * The date wheels' text adapter: the address wheel's one, so both kinds can be set on the same WheelView.
 */
public abstract class AbstractWheelTextAdapter extends com.zensavia.addresspicker.widget.adapters.AbstractWheelTextAdapter {

	protected AbstractWheelTextAdapter(Context context) {
		super(context);
	}
}
