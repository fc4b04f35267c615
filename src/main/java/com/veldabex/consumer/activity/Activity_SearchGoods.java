/*
 * Goods search screen that shows results in a pull-to-refresh grid with paging. A search-button
 * tap resets pageIndex to 1 and calls getSearchData, whose own listener replaces the grid
 * contents. Pulling up at the end of the grid calls getData, whose reply arrives in the shared
 * onResponse and is appended as the next page. Both requests send the search text, pageIndex and a
 * token digest, and both advance pageIndex after a code "0" reply. Tapping an item stores its id,
 * image URL and name in the application's customizedBundle and opens a detail screen chosen by
 * commodityType.
 */
package com.veldabex.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.buy.Activity_Accessories_Detail;
import com.veldabex.consumer.activity.buy.Activity_Lining_Detail;
import com.veldabex.consumer.activity.buy.Activity_Tailor_Detail;
import com.veldabex.consumer.adapter.Adapter_SearchGoods;
import com.veldabex.consumer.domain.Bean_SearchGoods;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */
public class Activity_SearchGoods extends BaseActivity {

	@Bind(R.id.tv_search_left)
	TextView tv_left;
	@Bind(R.id.search_good_gridView)
	PullToRefreshGridView mGridView;
	@Bind(R.id.search_editText)
	EditText editeText_search;
	@Bind(R.id.btn_search)
	Button btn_search;
	private Adapter_SearchGoods adapter;
	/**
	 * Shared by the adapter and both response handlers. It is cleared on a new search and appended
	 * to on later pages.
	 */
	private List<Bean_SearchGoods.SearchGoods.SearchGoodsItem> list = new ArrayList<>();
	private String url = "search";
	/**
	 * Next page to request, starting at 1. The search button and pull-down reset it, and each
	 * successful page advances it.
	 */
	private int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchgood);
		addTempActvity(this);
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void init() {
		tv_left.setText("返回");
		editeText_search.setHint("请输入面料、配饰、衬衫名称");
		btn_search.setText("搜索");
		adapter = new Adapter_SearchGoods(context, list);
		mGridView.setAdapter(adapter);
		setListner();
	}

	@Override
	protected void setListner() {
		tv_left.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		// Only pulling up from the end of the grid is enabled, so in practice the listener calls
		// onPullUpToRefresh to load the next page.
		mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		setPullToRefreshText(mGridView);
		mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				pageIndex = 1;
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				getData();
			}
		});

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The three values go into the shared customizedBundle, not into the started
				// activity's extras, and are written before startActivity is called.
				CommApplication.getInstance().customizedBundle.putString("commodityId", list.get(position).commodityId);
                CommApplication.getInstance().customizedBundle.putString("commodityUrl", list.get(position).commodityImageUrl);
                CommApplication.getInstance().customizedBundle.putString("name", list.get(position).commodityName);
				// commodityType picks the screen. "成衣" opens Activity_Tailor_Detail, "面料" opens
				// Activity_Lining_Detail, and any other value opens Activity_Accessories_Detail. A
				// null commodityType throws at this equals call.
				if (list.get(position).commodityType.equals("成衣")) {
					startActivity(Activity_Tailor_Detail.class);
				} else if (list.get(position).commodityType.equals("面料"))
					startActivity(Activity_Lining_Detail.class);
				else {
					startActivity(Activity_Accessories_Detail.class);
				}
			}
		});
	}

	protected void getData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<>();
		map.put("searchString", editeText_search.getText().toString());
		map.put("page", pageIndex + "");
		// The token digests pageIndex, then the search text, then the R.string.token resource.
		// Example: page 2 for the text "abc" digests "2abc" followed by the resource, so the token
		// differs per page.
		map.put("token",
				StringUtil.digest(pageIndex + editeText_search.getText().toString() + getResources().getString(R.string.token)));
        executeRequest(url, map);
	}

	/**
	 * Sends the same request as getData, but its reply is handled by the listener below, which
	 * clears the list on every parsed reply instead of appending.
	 */
	protected void getSearchData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<>();
		map.put("searchString", editeText_search.getText().toString());
		map.put("page", pageIndex + "");
		map.put("token",
				StringUtil.digest(pageIndex + editeText_search.getText().toString() + getResources().getString(R.string.token)));
		executeRequest(url, map, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_SearchGoods tempBean = GsonTools.gson2Bean(response,
						Bean_SearchGoods.class);
				if (tempBean != null) {
					// Code "2" empties the grid and shows a no-such-goods toast; any code other
					// than "0" also empties it and toasts the server message.
					if (tempBean.code.equals("2")) {
						list.clear();
						CommonUtil.StartToast(context, "抱歉，暂无此类商品");
					} else if (tempBean.code.equals("0")) {
						list.clear();
						list.addAll(tempBean.data.searchDatas);
						// After a fresh search loads page 1, pageIndex becomes 2, so the next
						// pull-up in getData asks for page 2.
						pageIndex++;
					} else {
						list.clear();
						CommonUtil.StartToast(context, tempBean.message);
					}
					adapter.notifyDataSetChanged();
					mGridView.onRefreshComplete();
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search_left:
			finish();
			break;
		case R.id.btn_search:
			// Resetting first makes both the page parameter and the token digest use 1.
			pageIndex = 1;
			getSearchData();
			break;
		default:
			break;
		}

	}

	/**
	 * Handles replies to getData. When pageIndex is 1, after a pull-down, a code "0" reply
	 * replaces the list; with a higher index it appends the page.
	 */
	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		Bean_SearchGoods tempBean = GsonTools.gson2Bean(response,
				Bean_SearchGoods.class);
		if (tempBean != null) {
			if (tempBean.code.equals("2")) {
				// pageIndex still holds the page just requested, because it only advances on
				// success. A value of 1 means the query found nothing; a higher value means the
				// pages have run out.
				if(pageIndex == 1)
				{
					CommonUtil.StartToast(context, "抱歉，暂无此类商品");
				}
				else
					CommonUtil.StartToast(context, "没有更多商品");
			} else if (tempBean.code.equals("0")) {
				if (tempBean.data != null && tempBean.code.equals("0")) {
					if (pageIndex == 1) {
						list.clear();
					}
					list.addAll(tempBean.data.searchDatas);
					// Advances only on a code "0" reply with data, so a failed page is requested
					// again on the next pull.
					pageIndex++;
				}
			} else {
				CommonUtil.StartToast(context, tempBean.message);
			}
			adapter.notifyDataSetChanged();
			mGridView.onRefreshComplete();
		}

	}
}
