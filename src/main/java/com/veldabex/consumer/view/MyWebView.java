/*
 * A WebView with JavaScript turned on, whose WebViewClient keeps followed links in this view
 * instead of handing them to another app.
 */
package com.veldabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示说明页面的WebView：支持JavaScript，链接在本控件内打开
 */
public class MyWebView extends WebView {

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient());
	}
}
