/*
 * Shows a list of clothing categories fetched from the server, following the same flow as the
 * accessories page. It reuses the fragment_accessories layout and its list id. initView inflates
 * and binds the layout, then initData registers the click listener and sends a parameterless
 * "clothes_category" request with this page as listener. onResponse maps the clothes_category
 * array into the list and shows it through an Adapter_Accessories_Clothes.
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
import com.veldabex.consumer.adapter.Adapter_Accessories_Clothes;
import com.veldabex.consumer.domain.Bean_Accessories_clothes;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class Fragment_Clothes_style extends BasePage implements
		AdapterView.OnItemClickListener, Response.Listener<String> {

	@Bind(R.id.lv_accessories_goods)
	ListView lv_accessories_goods;

	private View view;

	private Adapter_Accessories_Clothes adapter;
	private List<Bean_Accessories_clothes.Accessories_clothes.Accessories_clothesItem> list = new ArrayList<Bean_Accessories_clothes.Accessories_clothes.Accessories_clothesItem>();

	public Fragment_Clothes_style(Context ct) {
		super(ct);
	}

	@Override
	public View initView(LayoutInflater mInflater) {

		// The accessories layout is inflated here, so the bound list id must exist in
		// fragment_accessories.
		view = mInflater.inflate(R.layout.fragment_accessories, null);
		// The bind has to happen before initData dereferences lv_accessories_goods.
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
		String api = "clothes_category";
		executeRequest(api, null, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onResponse(String response) {
		try {
			Bean_Accessories_clothes tempBean = GsonTools
					.gson2Bean(response, Bean_Accessories_clothes.class);
			if (tempBean != null) {
				// Only a code of "0" with non-null data is accepted. A null code throws a
				// NullPointerException, which the catch turns into the data-loss toast.
				if (tempBean.code.equals("0") && tempBean.data != null) {
					if (tempBean.data.clothes_category != null) {
						// Each response appends to the existing list without clearing it.
						list.addAll(tempBean.data.clothes_category);
					}
				}
			}
			// A fresh adapter is attached after every parsed response, whether or not any items
			// were added.
			adapter = new Adapter_Accessories_Clothes(ct, list);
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
