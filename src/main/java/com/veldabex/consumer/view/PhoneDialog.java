/*
 * A dialog that shows the phone_dialog layout with no title bar.
 */
package com.veldabex.consumer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.veldabex.consumer.R;

/**
 * 手机号已注册提示框：关闭、找回密码、直接登录，点击由调用者设置
 */
public class PhoneDialog extends Dialog {

	public PhoneDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.phone_dialog);
	}
}
