/*
 * Base class for the app's screens. It holds the application context, a lazily created progress
 * dialog and an optional pull-to-refresh view, and it offers helpers for titles, empty views,
 * navigation, image loading and requests. Subclasses implement init and setListner, plus onClick
 * and onResponse from the two interfaces, which this class leaves open. executeRequest copies and
 * encrypts the parameters and hands them to RequestManager. By default this activity is the
 * success listener, and errors go to a handler that ends refreshing, closes the dialog and shows a
 * toast.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.util.AppManager;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.ImageLoaderUtils;
import com.veldabex.consumer.util.RSAUtils;
import com.veldabex.consumer.view.CustomProgressDialog;
import com.veldabex.consumer.view.MyEmptyView;
import com.veldabex.consumer.volley.RequestManager;
import com.veldabex.consumer.volley.VolleyErrorHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseActivity extends FragmentActivity implements
		OnClickListener, Listener<String> {
	/**
	 * The application context, set in onCreate and cleared in onDestroy. Toasts in the error
	 * handler use it.
	 */
	protected Context context;
	/**
	 * Created on the first showProgressDialog and reused afterwards. onDestroy dismisses it and
	 * drops the reference.
	 */
	private CustomProgressDialog progressDialog = null;

	/**
	 * Null until setPullToRefreshText registers a view. The error handler ends that view's refresh
	 * when a request fails.
	 */
	private PullToRefreshAdapterViewBase<?> pullToRefresh;

	/**
	 * The subclass prepares its views here. The subclass calls it itself, usually after its views
	 * are bound.
	 */
	protected abstract void init();

	/**
	 * The subclass attaches its click listeners here; they typically point at this activity's
	 * onClick.
	 */
	protected abstract void setListner();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses must call super.onCreate before they use context.
		context = getApplicationContext();

	}

	protected void onResume() {
		super.onResume();
	}

	/*************************************************************************************************************************************
	 * 布局
	 ************************************************************************************************************************************/
	protected void LoadView(int layoutId) {
		setContentView(layoutId);
	}

	protected void LoadView(View viewRoot) {
		setContentView(viewRoot);
	}

	/*************************************************************************************************************************************
	 * 加载框
	 ************************************************************************************************************************************/
	protected void showProgressDialog() {
		// No dialog is created while the activity is finishing. If none existed before, the next
		// check returns without showing anything.
		if (!isFinishing() && progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
		}
		if (progressDialog == null) {
			return;
		}
		// Title, message and touch-outside behaviour are reapplied on every call, including when
		// the dialog is reused.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setTitle(getString(R.string.loadTitle));
		progressDialog.setMessage(getString(R.string.LoadContent));
		progressDialog.show();
	}

	/**
	 * Only dismisses the dialog; the instance is kept so the next show can reuse it.
	 */
	protected void closeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Dismisses any dialog and ignores null.
	 */
	protected void closeDialog(Dialog d) {
		if (d != null) {
			d.dismiss();
		}
	}

	/*************************************************************************************************************************************
	 * 销毁
	 ************************************************************************************************************************************/
	protected void onDestroy() {
		// Removes this activity from AppManager's temporary list and clears context. System.gc is
		// only a request to the runtime. The dialog is dismissed last.
		super.onDestroy();
		AppManager.getInstance().killTempActivity(this);
		context = null;
		System.gc();

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/*************************************************************************************************************************************
	 * 页面头部
	 ************************************************************************************************************************************/
	// 头部三个参数：左、中、右
	protected void initTitle(String left, String title, String right) {
		// The current layout must contain all three title bar ids. A null left or right label
		// hides that side with INVISIBLE, which keeps its space. All three views get this activity
		// as click listener, so the subclass's onClick receives their ids.
		TextView titlebar_left = (TextView) this
				.findViewById(R.id.tv_titlebar_left);
		TextView titlebar_title = (TextView) this
				.findViewById(R.id.tv_titlebar_title);
		TextView titlebar_right = (TextView) this
				.findViewById(R.id.tv_titlebar_right);
		if (left == null) {
			titlebar_left.setVisibility(View.INVISIBLE);
		} else {
			titlebar_left.setText(left);
			titlebar_left.setVisibility(View.VISIBLE);
		}
		if (right == null) {
			titlebar_right.setVisibility(View.INVISIBLE);
		} else {
			titlebar_right.setText(right);
			titlebar_right.setVisibility(View.VISIBLE);
		}
		titlebar_title.setText(title);
		titlebar_left.setOnClickListener(this);
		titlebar_right.setOnClickListener(this);
		titlebar_title.setOnClickListener(this);
	}

	// -----------------------------------------------------------------------------------------------------------------------------
	protected View initNullView(String title, String des, int imgId) {
		// RelativeLayout布局
		RelativeLayout rl = new RelativeLayout(this);
		android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);// 居中显示
		MyEmptyView mEmptyView = new MyEmptyView(this, null, title, des, imgId);
		rl.addView(mEmptyView, layoutParams);
		rl.setBackgroundColor(Color.WHITE);

		// Linearlayout 布局
		LinearLayout li = new LinearLayout(this);
		// The returned view is this LinearLayout, holding a full-width, centred MyEmptyView built
		// from the title, description and image id.
		LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		MyEmptyView emptyView = new MyEmptyView(this, null, title, des, imgId);
		li.addView(emptyView, lp);
		return li;
	}

	/*****************************************************************************************************************************************
	 * 字符串的获取
	 ************************************************************************************************************************************/
	protected String getResourceString(int id) {
		return getResources().getString(id);
	}

	/*****************************************************************************************************************************************
	 * 管理Activity
	 ************************************************************************************************************************************/
	public void addTempActvity(Activity activity) {
		// Registers the activity in the application's temporary list; exitTemp hands off to the
		// application's own exitTemp.
		CommApplication.getInstance().addTempActvity(activity);
	}

	public void exitTemp() {
		CommApplication.getInstance().exitTemp();
	}

	/*****************************************************************************************************************************************
	 * 跳转页面
	 ************************************************************************************************************************************/
	// Activity 不传值跳转
	@SuppressWarnings("rawtypes")
	public void startActivity(Class mClass) {
		// This overload and the two below it add to Activity's startActivity(Intent); this one
		// sends no extras.
		Intent intent = new Intent(this, mClass);
		startActivity(intent);
	}

	// Activity 传一个值Class<?>
	@SuppressWarnings("rawtypes")
	public void startActivity(Class mClass, String key, Serializable value) {
		// Sends a single Serializable under the given key.
		Intent intent = new Intent(this, mClass);
		// 创建Bundle对象
		Bundle bundle = new Bundle();
		bundle.putSerializable(key, value);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	// Activity 传多个值Class<?>
	public void startActivity(Class<?> mClass, Bundle bundle) {
		// Copies the caller's bundle into the intent's extras.
		Intent intent = new Intent(this, mClass);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/*****************************************************************************************************************************************
	 * 下拉刷新
	 ************************************************************************************************************************************/
	@SuppressLint("NewApi")
	public void setPullToRefreshText(
			PullToRefreshAdapterViewBase<?> pullToRefresh) {
		// The view is stored so that a failed request can end its refresh. The start proxy sets
		// the pull-down labels and the end proxy, further down, sets the pull-up labels.
		this.pullToRefresh = pullToRefresh;
		// 设置下拉刷新文本
		ILoadingLayout startLabels = pullToRefresh.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel(getResources().getString(
				R.string.pull_to_refresh_pull_label));// 下拉刷新
		startLabels.setRefreshingLabel(getResources().getString(
				R.string.pull_to_refresh_refreshing_label));// 正在刷新...
		startLabels.setReleaseLabel(getResources().getString(
				R.string.pull_to_refresh_release_label));// 松开刷新

		// 设置上拉刷新文本
		ILoadingLayout endLabels = pullToRefresh.getLoadingLayoutProxy(false,
				true);
		endLabels.setPullLabel(getResources().getString(
				R.string.pull_to_more_pull_label));// 更多加载
		endLabels.setRefreshingLabel(getResources().getString(
				R.string.pull_to_more_refreshing_label));// 正在加载...
		endLabels.setReleaseLabel(getResources().getString(
				R.string.pull_to_more_release_label));// 释放加载
	}

	/*****************************************************************************************************************************************
	 * 网络请求
	 ************************************************************************************************************************************/
	protected void executeRequest(String url, Map<String, String> params) {
		// Builds a new map, so the caller's map is left untouched. When params is null, an empty
		// map is sent.
		Map<String, String> param = new HashMap<String, String>();
		if (params != null) {
			Set<String> itor = params.keySet();

			for (Iterator<String> iterator = itor.iterator(); iterator
					.hasNext();) {
				String key = iterator.next();
				String value = params.get(key);
				// Each value is encrypted with the public-key string resource, and the plain value
				// is sent whenever encrypt returns null. Keys are never encrypted. encrypt runs
				// once for the null test and again to produce the stored value.
				if (RSAUtils.encrypt(value,
						getResources().getString(R.string.interface_rsa_public_key)) != null) {
					param.put(
							key,
							RSAUtils.encrypt(value, getResources().getString(
									R.string.interface_rsa_public_key)));

				} else {
					param.put(key, value);
				}
			}

		}

		// The full URL is the baseurl resource followed by url, for example baseurl plus
		// "getLaundryDetail". This activity is the success listener, so the reply arrives in
		// onResponse.
		RequestManager
				.addRequest(
						this,
						getResources().getString(R.string.baseurl) + url,
						param, this, errorListener());

	}

	/**
	 * Handles parameters the same way, but the caller's error listener replaces the default.
	 * Success still goes to onResponse.
	 */
	protected void executeRequest(String url, Map<String, String> params,
			ErrorListener errorListener) {
		Map<String, String> param = new HashMap<String, String>();
		if (params != null) {
			Set<String> itor = params.keySet();

			for (Iterator<String> iterator = itor.iterator(); iterator
					.hasNext();) {
				String key = iterator.next();
				String value = params.get(key);
				if (RSAUtils.encrypt(value,
						getResources().getString(R.string.interface_rsa_public_key)) != null) {
					param.put(
							key,
							RSAUtils.encrypt(value, getResources().getString(
									R.string.interface_rsa_public_key)));

				} else {
					param.put(key, value);
				}
			}

		}
		RequestManager.addRequest(this, getResources().getString(R.string.baseurl) + url, param, this, errorListener);

	}

	/**
	 * Handles parameters the same way, but success goes to the caller's listener and errors go to
	 * the default handler.
	 */
	protected void executeRequest(String url, Map<String, String> params,
			Listener<String> successListener) {

		Map<String, String> param = new HashMap<String, String>();
		if (params != null) {
			Set<String> itor = params.keySet();

			for (Iterator<String> iterator = itor.iterator(); iterator
					.hasNext();) {
				String key = iterator.next();
				String value = params.get(key);
				if (RSAUtils.encrypt(value,
						getResources().getString(R.string.interface_rsa_public_key)) != null) {
					param.put(
							key,
							RSAUtils.encrypt(value, getResources().getString(
									R.string.interface_rsa_public_key)));

				} else {
					param.put(key, value);
				}
			}

		}
		RequestManager.addRequest(this,
				getResources().getString(R.string.baseurl) + url, param,
				successListener, errorListener());
	}

	protected ErrorListener errorListener() {
		// A new listener is created on each call.
		return new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Ends refreshing only when a pull-to-refresh view has been registered.
				if (pullToRefresh != null) {
					pullToRefresh.onRefreshComplete();
				}
				closeProgressDialog();
				CommonUtil.StartToast(context,
						VolleyErrorHelper.getMessage(error, context));
			}
		};

	}

	/*****************************************************************************************************************************************
	 * 图片加载
	 ************************************************************************************************************************************/
	protected void loadImage(String uri, ImageView mImage) {
		// Delegates to ImageLoaderUtils; loadHeightImage does the same through that helper's
		// loadHeightImage.
		ImageLoaderUtils.newInstance().loadImage(uri, mImage);
	}

	protected void loadHeightImage(String uri, ImageView mImage) {
		ImageLoaderUtils.newInstance().loadHeightImage(uri, mImage);
	}

	protected void loadDrawableImage(int drawable, ImageView mImage) {
		ImageLoaderUtils.newInstance().loadImage(
				"drawable://" + String.valueOf(drawable), mImage);
	}

	/*****************************************************************************************************************************************
	 * 隐藏软件盘
	 ************************************************************************************************************************************/
	protected void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// peekDecorView returns null until the window's decor exists, so call this only after the
		// content view has been set.
		View view = getWindow().peekDecorView();
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

}
