/*
 * Shows one fixed web page in a WebView with a progress bar, and sends every link the page tries
 * to follow to the tailor detail screen instead of loading it. The detail screen gets its
 * commodity id through the app-wide customizedBundle, not through intent extras. A call button
 * dials a fixed number, and the title bar's left item closes the screen.
 */
package com.veldabex.consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.buy.Activity_Tailor_Detail;

public class CustomOrder extends BaseActivity {
	private WebView webview;
	private Button lian_xi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_order);
		initTitle("返回", "订制团单", null);
		final ProgressBar bar = (ProgressBar) findViewById(R.id.myProgressBar);
		lian_xi = (Button) findViewById(R.id.lian_xi);
		// The activity itself is the listener, so clicks on this button reach onClick below.
		lian_xi.setOnClickListener(this);
		webview = (WebView) findViewById(R.id.webview);
		webview.loadUrl("http://203.0.113.10/link/c/11/");
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the load is done and the bar is hidden. Any lower value shows the bar
				// again if an earlier load had hidden it, then updates it.
				if (newProgress == 100) {
					bar.setVisibility(View.INVISIBLE);
				} else {
					if (View.INVISIBLE == bar.getVisibility()) {
						bar.setVisibility(View.VISIBLE);
					}
					bar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}

		});
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the URL. The same fixed
				// commodityId is stored whatever link was tapped.
				Intent it = new Intent();
				CommApplication.getInstance().customizedBundle.putString(
						"commodityId", "443");
				it.setClass(CustomOrder.this, Activity_Tailor_Detail.class);
				startActivity(it);
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			finish();
			break;
		case R.id.lian_xi:
			// ACTION_CALL dials at once with no dialer step, so the app needs the CALL_PHONE
			// permission.
			Intent point = new Intent(
					"android.intent.action.CALL",
					Uri.parse("tel:" + "4000000000"));
			startActivity(point);
			break;
		}
	}

	@Override
	public void onResponse(String response) {

	}

	@Override
	protected void init() {

	}

	@Override
	protected void setListner() {

	}

}
