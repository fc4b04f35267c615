/*
 * A Dialog with the given theme whose content is mydialog, set in the constructor so its options
 * can be found right away.
 */
package com.veldabex.consumer.activity.mine;

import android.app.Dialog;
import android.content.Context;

import com.veldabex.consumer.R;

/**
 * The pay-way chooser: 支付宝, 微信, 上门量体时支付 and 取消 (zhi_fu_bao, wei_xin, shang_men, delete).
 * The caller wires the options.
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.mydialog);
	}
}
