/*
 * Pager adapter whose pages are the root views of a fixed list of BasePage objects, matched to the
 * pager's keys by identity.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.veldabex.consumer.fragment.BasePage;

import java.util.List;

/**
 * 分页的适配器（首页四个标签页、预约时间段），每页是一个BasePage的根View
 */
public class Adapter_Fragment1_pages extends PagerAdapter {
	private List<BasePage> pages;

	public Adapter_Fragment1_pages(Context ct, List<BasePage> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// This only detaches the view. The BasePage keeps it, so a page brought back later shows
		// the same view and state.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = pages.get(position).getRootView();
		// 页面的View可能还挂在容器上，先移除再添加
		container.removeView(view);
		container.addView(view);
		return view;
	}
}
