/*
 * A static help screen: it sets the title bar and closes when the title bar's left view is tapped,
 * while the layout carries all of the content.
 */
package com.veldabex.consumer.activity;

import android.os.Bundle;
import android.view.View;

import com.veldabex.consumer.R;

/**
 * 洗衣帮助: the laundry help page.
 */
public class WashClotsRoom extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wash_clots_room);
		init();
		setListner();
	}

	@Override
	protected void init() {
		initTitle(getString(R.string.titlebar_back), "洗衣帮助", null);
	}

	@Override
	protected void setListner() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			finish();
			break;
		}
	}

	@Override
	public void onResponse(String response) {

	}
}
