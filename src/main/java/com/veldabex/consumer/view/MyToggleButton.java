/*
 * A TextView that acts as an on/off switch. setState sets the flag, label and background together,
 * and a click flips the state through setState before telling the listener.
 */
package com.veldabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.veldabex.consumer.R;

/**
 * 开关按钮：点击切换开/关，每次切换回调一次chanage()
 */
public class MyToggleButton extends TextView implements View.OnClickListener {

	private boolean state = false;
	private ToggleButtonCallBackListener listener;

	public MyToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setOnClickListener(this);
		// Starts in the off state, so the label and background show before any call.
		setState(false);
	}

	/**
	 * 设置开关状态（只改显示，不回调）
	 */
	public void setState(boolean state) {
		this.state = state;
		setText(state ? "开" : "关");
		setBackgroundResource(state ? R.drawable.toggle_on_bg : R.drawable.toggle_off_bg);
	}

	public void setOnToggleButtonClickListener(ToggleButtonCallBackListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		setState(!state);
		if (listener != null) {
			// The listener receives the state after the flip. With no listener set, the toggle
			// still changes.
			listener.chanage(state);
		}
	}

	public interface ToggleButtonCallBackListener {
		void chanage(boolean isCheck);
	}
}
