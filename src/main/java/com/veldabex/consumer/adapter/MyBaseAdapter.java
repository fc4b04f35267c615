/*
 * Base for the app's list and grid adapters: it holds the context and the data list, answers
 * count, item and id from that list, and gives subclasses image loading and activity starts
 * through the same context. Subclasses supply getView.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.veldabex.consumer.util.ImageLoaderUtils;

import java.util.List;

/**
 * 适配器基类，T为数据类型，Q为显示它的控件类型
 */
public abstract class MyBaseAdapter<T, Q> extends BaseAdapter {

	protected Context context;
	protected List<T> list;
	protected String[] imgList;

	public MyBaseAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * This constructor leaves list null, so getCount reports 0; the base class itself never reads
	 * imgList.
	 */
	public MyBaseAdapter(Context context, String[] imgList) {
		this.context = context;
		this.imgList = imgList;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay stable when the list changes.
		return position;
	}

	protected void loadImage(String url, ImageView iv) {
		ImageLoaderUtils.newInstance().loadImage(url, iv);
	}

	protected void loadCacheImage(String url, ImageView iv) {
		ImageLoaderUtils.newInstance().loadCacheImage(url, iv);
	}

	/**
	 * 自定义跳转
	 */
	public void startActivity(Class<?> target) {
		Intent intent = new Intent(context, target);
		context.startActivity(intent);
	}

	/**
	 * 自定义跳转，带参数
	 */
	public void startActivity(Class<?> target, Bundle bundle) {
		Intent intent = new Intent(context, target);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
