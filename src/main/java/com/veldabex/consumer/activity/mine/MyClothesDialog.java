/*
 * A Dialog with the given theme whose content is my_clothes_dialog, set in the constructor so its
 * views can be looked up right after creation.
 */
package com.veldabex.consumer.activity.mine;

import android.app.Dialog;
import android.content.Context;

import com.veldabex.consumer.R;

/**
 * The garment-type chooser: the grid gridViedw_clothes_style with 取消 (qu_xiao) and 确定 (que_ding).
 * The caller fills the grid and wires the buttons.
 */
public class MyClothesDialog extends Dialog {

	public MyClothesDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.my_clothes_dialog);
	}
}
