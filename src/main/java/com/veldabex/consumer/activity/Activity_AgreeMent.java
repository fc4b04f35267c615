/*
 * Displays a web page in wv_agreement_content under a title bar, both taken from the
 * application-wide customizedBundle when the activity is created; tapping the title bar's left
 * view closes the page.
 */
package com.veldabex.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;

/**
 * Shows an agreement or rules page. Callers put its "title" and "url" into
 * CommApplication.customizedBundle before starting it.
 */
public class Activity_AgreeMent extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aggrement);
		init();
		setListner();
	}

	@Override
	protected void init() {
		// The bundle comes from the shared application object, not from the intent. It must
		// therefore be filled before this activity starts, and it holds whatever the last caller
		// put there.
		Bundle bundle = CommApplication.getInstance().customizedBundle;
		initTitle(getString(R.string.titlebar_back), bundle.getString("title"), null);
		((WebView) findViewById(R.id.wv_agreement_content)).loadUrl(bundle.getString("url"));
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
