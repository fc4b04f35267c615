/*
 * A Dialog with the given theme and no content; its views cannot be found until the caller sets
 * the content.
 */
package com.veldabex.consumer.activity.mine;

import android.app.Dialog;
import android.content.Context;

/**
 * The kind picker's dialog. Its callers set the content (R.layout.typedialog) and wire its views.
 */
public class TypeDialog extends Dialog {

	public TypeDialog(Context context, int theme) {
		super(context, theme);
	}
}
