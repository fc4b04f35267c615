/*
 * Adds nothing to Adapter_Fragment1_pages; pages are built and removed exactly the same way.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;

import com.veldabex.consumer.fragment.BasePage;

import java.util.List;

/**
 * 预约时间段分页的适配器，与首页标签页的适配器相同
 */
public class Adapter_Fragment1_pages2 extends Adapter_Fragment1_pages {

	public Adapter_Fragment1_pages2(Context ct, List<BasePage> pages) {
		super(ct, pages);
	}
}
