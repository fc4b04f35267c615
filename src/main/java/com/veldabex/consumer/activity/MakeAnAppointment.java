/*
 * Entry screen for booking laundry. Its button opens the bespoke screen with a "title" extra. The
 * title bar's back item sets two static Constant position fields to 2 and then starts
 * MainActivity.
 */
package com.veldabex.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.veldabex.consumer.Constant;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.mine.Activity_MyBespoke;

public class MakeAnAppointment extends BaseActivity {
	private Button btn_make;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.make_an_appointment);
		// init must run first, because setListner uses btn_make, which init looks up; in the other
		// order it would throw NullPointerException.
		init();
		setListner();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			// Both static fields are set before the start call, so they already hold 2 when
			// MainActivity is created.
			Constant.FRAGMENT1_POSITION = 2;
			Constant.FRAGMENT_POSITION = 2;
			startActivity(MainActivity.class);
			break;
		case R.id.btn_make:
			Intent i = new Intent(getApplicationContext(),
					Activity_MyBespoke.class);
			i.putExtra("title", "洗衣预约");
			startActivity(i);
			break;
		}
	}

	@Override
	public void onResponse(String response) {

	}

	@Override
	protected void init() {
		btn_make = (Button) findViewById(R.id.btn_make);
		initTitle("返回", "预约洗衣", null);
	}

	@Override
	protected void setListner() {
		btn_make.setOnClickListener(this);
	}
}
