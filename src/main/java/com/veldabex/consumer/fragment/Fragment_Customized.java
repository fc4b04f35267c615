/*
 * Shows two paged product grids, tailoring (commodityType "0") and fabric ("1"), and the radio
 * group chooses which grid is visible. Each grid keeps its own list, adapter and next-page index.
 * Both request "selectClothes" with filters read from the application's shared screeningBundle
 * plus a digest token. initView must run first: it binds the views, creates the listener bean,
 * records the static instance, builds the lists and adapters, wires the listeners and loads page 1
 * of both grids. The filter icon opens Activity_Screening, and updatedata later reloads the
 * visible grid from page 1.
 */
package com.veldabex.consumer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.buy.Activity_Lining_Detail;
import com.veldabex.consumer.activity.buy.Activity_Screening;
import com.veldabex.consumer.activity.buy.Activity_Tailor_Detail;
import com.veldabex.consumer.adapter.Adapter_Customized_Goods;
import com.veldabex.consumer.domain.Bean_SearchGoods;
import com.veldabex.consumer.domain.Bean_Temp;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "NewApi", "InflateParams" })
public class Fragment_Customized extends BasePage implements
		AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,
		View.OnClickListener, Response.Listener<String>,
		Activity_Screening.OnUpdateDataListener {

	@Bind(R.id.gv_customized_tailor)
	PullToRefreshGridView mGv_customized_tailor;
	@Bind(R.id.gv_customized_fabric)
	PullToRefreshGridView mGv_customized_fabric;
	@Bind(R.id.rg_customized)
	public RadioGroup rg_customized;
	@Bind(R.id.iv_customized_select)
	ImageView iv_customized_select;

	private Adapter_Customized_Goods mTailorAdapter, mFabricAdapter;
	private List<Bean_SearchGoods.SearchGoods.SearchGoodsItem> tailorList, fabricList;
	// These are 1-based indexes of the next page to request. They advance only after a code "0"
	// response that carries commodities.
	private int tailorPageIndex, fabricPageIndex;
	// type is "0" while the tailoring grid shows and "1" while the fabric grid shows; onItemClick
	// and updatedata branch on it. url is the same for both grids.
	private String type, url;
	private View view;
	// This is assigned in initView, so getInstance returns null until a page has been initialised
	// and afterwards returns the latest one.
	private static Fragment_Customized mInstance;
	// This bean is stored in screeningBundle and carries this page as its update listener, giving
	// the screening screen a way back to updatedata.
	private Bean_Temp mTempBean;

	public static Fragment_Customized getInstance() {
		return mInstance;
	}

	public Fragment_Customized(Context ct) {
		super(ct);
	}

	@Override
	public View initView(LayoutInflater mInflater) {

		view = mInflater.inflate(R.layout.fragment_customized, null);
		ButterKnife.bind(this, view);
		// The bean has to exist before setListener wires the filter icon, because onClick stores
		// it.
		mTempBean = new Bean_Temp();
		mInstance = Fragment_Customized.this;
		// initData creates the lists and adapters that the two fetches below fill, so it must run
		// before them.
		initData();
		setListener();
		// Both grids load page 1 up front, so switching tabs shows data without a new request.
		getTailorData();
		getFabricData();
		return view;
	}

	@Override
	public void initData() {
		type = "0";
		url = "selectClothes";
		tailorList = new ArrayList<Bean_SearchGoods.SearchGoods.SearchGoodsItem>();
		fabricList = new ArrayList<Bean_SearchGoods.SearchGoods.SearchGoodsItem>();
		tailorPageIndex = 1;
		fabricPageIndex = 1;
		mGv_customized_tailor.setVisibility(View.VISIBLE);
		mGv_customized_fabric.setVisibility(View.GONE);
		mTailorAdapter = new Adapter_Customized_Goods(ct, tailorList);
		mGv_customized_tailor.setAdapter(mTailorAdapter);
		mFabricAdapter = new Adapter_Customized_Goods(ct, fabricList);
		mGv_customized_fabric.setAdapter(mFabricAdapter);
	}

	public void getTailorData() {
		String commodityType = "0";
		String page = tailorPageIndex + "";
		// Unset filters read as empty strings, so the first load sends empty filter values and
		// page "1".
		String color = CommApplication.getInstance().screeningBundle.getString(
				"tailoringColor", "");
		String flowerType = CommApplication.getInstance().screeningBundle
				.getString("tailoringFlowerType", "");// 花型
		String material = CommApplication.getInstance().screeningBundle
				.getString("tailoringMaterial", "");// 面料
		String occasion = CommApplication.getInstance().screeningBundle
				.getString("tailoringOccasions", "");// 场合
		String price = CommApplication.getInstance().screeningBundle
				.getString("tailoringPrices", "");// 价格
		String request = CommApplication.getInstance().screeningBundle
				.getString("tailoringLinings", "");
		Map<String, String> params = new HashMap<String, String>();
		params.put("commodityType", commodityType);
		params.put("price", price);
		params.put("color", color);
		params.put("request", request);
		params.put("occasion", occasion);
		params.put("flowerType", flowerType);
		params.put("material", material);
		params.put("page", page);
		// token: digest of the parameter values in key order plus the app token
		params.put(
				"token",
				StringUtil.digest(color + commodityType + flowerType
						+ material + occasion + page + price + request
						+ ct.getResources().getString(R.string.token)));
		executeRequest(url, params, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Bean_SearchGoods tempBean = GsonTools
						.gson2Bean(response, Bean_SearchGoods.class);
				if (tempBean != null) {
					if ("0".equals(tempBean.code) && tempBean.data != null
							&& tempBean.data.commodities != null) {
						// Page 1 replaces the list, which covers the first load, a pull-down reset
						// or updatedata. Later pages append.
						if (tailorPageIndex == 1) {
							tailorList.clear();

						}
						tailorList.addAll(tempBean.data.commodities);
						mTailorAdapter.notifyDataSetChanged();
						// Only this success path advances the index. A rejected or empty response
						// leaves it unchanged, so the next pull-up asks for the same page again.
						tailorPageIndex++;
					}
					// A code "2" response empties the grid only when it answers page 1. On later
					// pages the items already loaded stay.
					if ("2".equals(tempBean.code)) {
						if (tailorPageIndex == 1) {
							tailorList.clear();
							mTailorAdapter.notifyDataSetChanged();
						}
					}
					// In this tailoring handler the refresh indicator is stopped only when the
					// response parsed to a bean, and "0".equals avoids throwing on a null code.
					mGv_customized_tailor.onRefreshComplete();
				}
			}
		});
	}

	public void getFabricData() {
		String commodityType = "1";
		String page = fabricPageIndex + "";
		String color = CommApplication.getInstance().screeningBundle.getString(
				"fabricColor", "");
		String flowerType = CommApplication.getInstance().screeningBundle
				.getString("fabricFlowerType", "");// 花型
		String material = CommApplication.getInstance().screeningBundle
				.getString("fabricMaterial", "");// 面料
		String occasion = CommApplication.getInstance().screeningBundle
				.getString("fabricOccasions", "");// 场合
		String price = CommApplication.getInstance().screeningBundle.getString(
				"fabricPrices", "");// 价格
		String request = CommApplication.getInstance().screeningBundle
				.getString("fabricLinings", "");
		Map<String, String> params = new HashMap<String, String>();
		params.put("commodityType", commodityType);
		params.put("price", price);
		params.put("color", color);
		params.put("request", request);
		params.put("occasion", occasion);
		params.put("flowerType", flowerType);
		params.put("material", material);
		params.put("page", page);
		// The digest input is the values concatenated in key order followed by the token resource.
		// With color "red", page 1 and every other filter empty, that is "red" + "1" + "" + "" +
		// "" + "1" + "" + "" = "red11", then the token string.
		params.put(
				"token",
				StringUtil.digest(color + commodityType + flowerType
						+ material + occasion + page + price + request
						+ ct.getResources().getString(R.string.token)));
		executeRequest(url, params, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					Bean_SearchGoods tempBean = GsonTools
							.gson2Bean(response, Bean_SearchGoods.class);
					if (tempBean != null) {
						// Unlike the tailoring handler, this calls equals on code directly; a null
						// code throws into the catch and shows the data-loss toast.
						if (tempBean.code.equals("0") && tempBean.data != null
								&& tempBean.data.commodities != null) {
							if (fabricPageIndex == 1) {
								fabricList.clear();
							}
							fabricList.addAll(tempBean.data.commodities);
							// The index advances before notifying the adapter, but only on a
							// successful page.
							fabricPageIndex++;
							mFabricAdapter.notifyDataSetChanged();
						}
						if (tempBean.code.equals("2")) {
							if (fabricPageIndex == 1) {
								fabricList.clear();
								mFabricAdapter.notifyDataSetChanged();
							}
						}
					}
				} catch (Exception e) {
					CommonUtil.StartToast(ct,
							getResources().getString(R.string.prompt_datelose));
				}

				// Placed outside the try, this stops the fabric grid's refresh indicator after
				// success, rejection or exception alike.
				mGv_customized_fabric.onRefreshComplete();
			}
		});
	}

	@Override
	public void onResponse(String response) {

	}

	// The first proxy (true, false) labels the start (pull-down) loading layout and the second
	// (false, true) labels the end (pull-up) one, each with its own string resources.
	public void setPullToRefreshText(
			PullToRefreshAdapterViewBase<?> pullToRefresh) {
		// 设置下拉
		ILoadingLayout startLabels = pullToRefresh.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel(ct.getResources().getString(
				R.string.pull_to_refresh_pull_label));
		startLabels.setRefreshingLabel(ct.getResources().getString(
				R.string.pull_to_refresh_refreshing_label));
		startLabels.setReleaseLabel(ct.getResources().getString(
				R.string.pull_to_refresh_release_label));

		ILoadingLayout endLabels = pullToRefresh.getLoadingLayoutProxy(false,
				true);
		endLabels.setPullLabel(ct.getResources().getString(
				R.string.pull_to_more_pull_label));
		endLabels.setRefreshingLabel(ct.getResources().getString(
				R.string.pull_to_more_refreshing_label));
		endLabels.setReleaseLabel(ct.getResources().getString(
				R.string.pull_to_more_release_label));
	}

	protected void setListener() {
		iv_customized_select.setOnClickListener(this);
		mGv_customized_tailor.setOnItemClickListener(this);
		mGv_customized_fabric.setOnItemClickListener(this);
		rg_customized.setOnCheckedChangeListener(this);
		// With PULL_FROM_END the user pulls up at the bottom of a grid, which fires
		// onPullUpToRefresh to load the next page.
		mGv_customized_tailor.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mGv_customized_fabric.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		setPullToRefreshText(mGv_customized_tailor);
		setPullToRefreshText(mGv_customized_fabric);
		mGv_customized_tailor
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// Resetting to 1 makes the response handler clear the list and replace its
						// contents.
						tailorPageIndex = 1;
						getTailorData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// No reset here: the request uses the stored index, so its results are
						// appended after the pages already shown.
						getTailorData();
					}
				});

		mGv_customized_fabric
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						fabricPageIndex = 1;
						getFabricData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						getFabricData();
					}
				});
	}

	@Override
	public void onClick(View v) {
		Intent in = null;
		switch (v.getId()) {
		case R.id.iv_customized_select:
			// The page registers itself on the bean before storing it, so the bean handed to the
			// screening screen already points back here.
			mTempBean.setOnUpdateDataListener(this);
			in = new Intent();
			in.setClass(ct, Activity_Screening.class);
			// The screening screen receives the current tab's type through the shared bundle,
			// along with the listener bean.
			CommApplication.getInstance().screeningBundle.putString(
					"commodityType", type);
			CommApplication.getInstance().screeningBundle.putSerializable(
					"customizedListener", mTempBean);
			ct.startActivity(in);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is read from the list of the visible grid, chosen by type. Since only one grid
		// is visible, a click always comes from the list that matches type.
		if (type.equals("0")) {
			// The bundle is cleared first so no key from a previously opened product remains for
			// the detail screen.
			CommApplication.getInstance().customizedBundle.clear();
			CommApplication
					.getInstance()
					.customizedBundle
					.putString("commodityId", tailorList.get(position).commodityId);
			CommApplication
					.getInstance()
					.customizedBundle
					.putString("commodityUrl",
							tailorList.get(position).commodityImageUrl);
			startActivity(Activity_Tailor_Detail.class);
			return;
		}
		// Any type other than "0" reaches this path and opens the lining detail with the fabric
		// item.
		CommApplication.getInstance().customizedBundle.clear();
		CommApplication.getInstance().customizedBundle.putString("commodityId",
				fabricList.get(position).commodityId);
		CommApplication.getInstance().customizedBundle.putString("commodityUrl",
				fabricList.get(position).commodityImageUrl);
		startActivity(Activity_Lining_Detail.class);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Switching tabs only swaps visibility and type. Nothing is reloaded, and each grid keeps
		// its loaded pages and page index.
		switch (checkedId) {
		case R.id.rb_customized_1:
			mGv_customized_tailor.setVisibility(View.VISIBLE);
			mGv_customized_fabric.setVisibility(View.GONE);
			type = "0";
			break;
		case R.id.rb_customized_2:
			mGv_customized_tailor.setVisibility(View.GONE);
			mGv_customized_fabric.setVisibility(View.VISIBLE);
			type = "1";
			break;

		default:
			break;
		}
	}

	@Override
	public void updatedata() {
		// Only the grid matching the current type is reloaded, from page 1, using whatever filters
		// screeningBundle now holds; the other grid keeps its old results.
		if (type.equals("0")) {
			tailorPageIndex = 1;
			getTailorData();
		} else {
			fabricPageIndex = 1;
			getFabricData();
		}

	}

}
