/*
 * Shows a fixed after-sales web page inside the activity with a progress bar over it, and turns a
 * tap on lian_xi into a phone call to a fixed number; the title bar's left view closes the page.
 */
package com.veldabex.consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.veldabex.consumer.R;

/**
 * 售后服务: the after-sales web page, with a button that calls the service line.
 */
public class CustomOrder1 extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_order1);
		initTitle("返回", "售后服务", null);
		init();
		setListner();
	}

	@Override
	protected void init() {
		final ProgressBar bar = (ProgressBar) findViewById(R.id.myProgressBar);
		WebView webview = (WebView) findViewById(R.id.webview);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to a browser.
		webview.setWebViewClient(new WebViewClient());
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar stays visible until the load reports 100 percent, then hides but keeps
				// its layout space.
				bar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
				bar.setProgress(newProgress);
				super.onProgressChanged(view, newProgress);
			}
		});
		webview.loadUrl("http://www.shop.example/aftersale.html");
	}

	@Override
	protected void setListner() {
		findViewById(R.id.lian_xi).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			finish();
			break;
		case R.id.lian_xi:
			// The CALL action places the call at once rather than opening the dialer, and the
			// platform allows it only with the CALL_PHONE permission.
			startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000")));
			break;
		}
	}

	@Override
	public void onResponse(String response) {

	}
}
