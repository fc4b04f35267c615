/*
 * Shows a list of accessory goods fetched from the server. initView inflates the layout, binds the
 * list view and calls initData, which registers the item-click listener and sends an "accessories"
 * request with no parameters. The page itself is the response listener. onResponse parses the JSON
 * into a bean, appends the returned items to the shared list and attaches a new adapter over that
 * list.
 */
package com.veldabex.consumer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.R;
import com.veldabex.consumer.adapter.Adapter_Accessories_Goods;
import com.veldabex.consumer.domain.Bean_Accessories;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class Fragment_Accessories extends BasePage implements
		AdapterView.OnItemClickListener, Response.Listener<String> {

	@Bind(R.id.lv_accessories_goods)
	ListView lv_accessories_goods;

	private View view;

	private Adapter_Accessories_Goods adapter;
	private List<Bean_Accessories.Accessories.AccessoriesItem> list = new ArrayList<Bean_Accessories.Accessories.AccessoriesItem>();

	public Fragment_Accessories(Context ct) {
		super(ct);
	}

	@Override
	public View initView(LayoutInflater mInflater) {

		// A null root inflates the layout without attaching it; the caller receives the detached
		// view as the page content.
		view = mInflater.inflate(R.layout.fragment_accessories, null);
		// Binding must come before initData, because initData uses lv_accessories_goods, which
		// stays null until ButterKnife assigns it.
		ButterKnife.bind(this, view);
		initData();
		return view;
	}

	@Override
	public void initData() {
		lv_accessories_goods.setOnItemClickListener(this);
		getData();
	}

	protected void getData() {
		String api = "accessories";
		executeRequest(api, null, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onResponse(String response) {
		try {
			Bean_Accessories tempBean = GsonTools
					.gson2Bean(response, Bean_Accessories.class);
			if (tempBean != null) {
				// Items are taken only when code is "0" and data is present. A null code throws
				// here, and the catch below then shows the data-loss toast.
				if (tempBean.code.equals("0") && tempBean.data != null) {
					if (tempBean.data.accesory != null) {
						// addAll appends and the list is never cleared, so each response adds to
						// the items already held.
						list.addAll(tempBean.data.accesory);
					}

				}
			}
			// The adapter is rebuilt on every response, even a rejected one, so the list view
			// always shows whatever the list holds at that point.
			adapter = new Adapter_Accessories_Goods(ct, list);
			lv_accessories_goods.setAdapter(adapter);
		} catch (Exception e) {
			CommonUtil.StartToast(ct,
					getResources().getString(R.string.prompt_datelose));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
