/*
 * Base page built on a support Fragment: it keeps a Context, lets a subclass build its root view
 * through initView when it is given that Context, and shares helpers for starting activities,
 * showing one reusable progress dialog, loading images and sending requests. executeRequest sends
 * through RequestManager with the errorListener callback, which closes the progress dialog when a
 * request fails.
 */
package com.veldabex.consumer.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldabex.consumer.R;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.ImageLoaderUtils;
import com.veldabex.consumer.util.RSAUtils;
import com.veldabex.consumer.view.CustomProgressDialog;
import com.veldabex.consumer.volley.RequestManager;
import com.veldabex.consumer.volley.VolleyErrorHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BasePage extends Fragment {
	/** 上下文对象 */
	protected Context ct;
	
	protected View view;

	public boolean isLoadSuccess = false; // 是否加载成功


	/**
	 * Leaves ct and view null, so every helper below that dereferences ct fails unless a subclass
	 * sets ct first.
	 */
	public BasePage() {
	}

	public BasePage(Context ct) {
		this.ct = ct;
		LayoutInflater inflater = (LayoutInflater) ct
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// initView runs inside the superclass constructor, before the subclass's own field
		// initializers have run, so it must not rely on them.
		view = initView(inflater);
	}
	
	/**
	 * 子类实现此方法，初始化自己的布局
	 * 
	 * @param inflater
	 * @return
	 */
	public abstract View initView(LayoutInflater inflater);

	/**
	 * 数据改变后，可调用，刷新数据
	 */
	public abstract void initData();

	public View getRootView() {
		return view;
	}



	/**
	 * 自定义跳转
	 * 
	 * @param target
	 */
	public void startActivity(Class target) {
		// 自定义跳转
		Intent intent=new Intent(ct,target);
		ct.startActivity(intent);
	}
	
	/**
	 * 拨打电话
	 */
	public void startActivitytel() {
		// ACTION_CALL dials the fixed number straight away instead of opening the dialer; Android
		// requires the CALL_PHONE permission for this.
		Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:4000000000"));
		ct.startActivity(intent);
	}
	
	/**
	 * 自定义跳转
	 * 
	 * @param target
	 * @param bundle
	 */
	public void startActivity(Class<?> target,Bundle bundle) {
		Intent intent=new Intent(ct,target);
		intent.putExtras(bundle);
		ct.startActivity(intent);
	}

	private CustomProgressDialog progressDialog = null;

	protected void showProgressDialog() {
		// The dialog is created once per page and then reused; the outside-touch setting and the
		// loading message are applied again on every show.
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.createDialog(ct);

		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(ct.getString(R.string.LoadContent));
		progressDialog.show();
	}

	protected void closeProgressDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	protected void loadImage(String url, ImageView iv) {
		ImageLoaderUtils.newInstance().loadImage(url, iv);
	}

	protected void loadCacheImage(String url, ImageView iv) {
		ImageLoaderUtils.newInstance().loadCacheImage(url, iv);
	}

	/**
	 * 请求接口发送请求，参数值经 RSA 加密，加密失败时发送原值
	 * 
	 * @param url
	 *            ： 请求方法路径
	 * @param map
	 *            ：请求参数
	 * @param respose
	 *            ：返回对象
	 */
	protected void executeRequest(String url, Map<String, String> map,
			Response.Listener<String> respose) {
		Map<String, String> newMap = new HashMap<String, String>();
		// A null map produces an empty parameter map; only the values are encrypted, and the keys
		// are sent as they are.
		if (map != null) {
			Iterator<String> itor = map.keySet().iterator();
			while (itor.hasNext()) {
				String key = itor.next();
				String value = map.get(key);
				// The public key comes from a string resource; encrypt runs once for this null
				// test and again to produce the value that is stored.
				if (RSAUtils.encrypt(value, ct.getResources().getString(
						R.string.interface_rsa_public_key)) != null)
					newMap.put(key, RSAUtils.encrypt(value, ct
							.getResources().getString(
									R.string.interface_rsa_public_key)));
				else
					newMap.put(key, value);
			}
		}

		// The full URL is the baseurl resource with url appended, so callers pass only a path;
		// this page is passed as the first argument.
		RequestManager.addRequest(this,
				ct.getResources().getString(R.string.baseurl) + url, newMap,
				respose, errorListener());

	}
	
	/**
	 * 请求接口错误对象
	 * @return
     */
	protected Response.ErrorListener errorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				closeProgressDialog();
				CommonUtil.StartToast(ct,
						VolleyErrorHelper.getMessage(error, ct));

			}
		};
	}
	
}
