/*
 * Lists the accessory goods of one category in a pull-to-refresh grid, loaded page by page and
 * sorted by price or sales. getData sends the category, page, sort fields and a digest token
 * through executeRequest. onResponse parses the JSON, replaces or extends the list depending on
 * pageIndex, and moves to the next page. A popup under the price label picks the sort order; each
 * choice resets to page 1 and reloads. Tapping a good puts its id in the app-wide customizedBundle
 * and opens the detail screen.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Accessories_Activity_Goods;
import com.veldabex.consumer.domain.Bean_AccessoriesList;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class Activity_Accessories extends BaseActivity implements
		AdapterView.OnItemClickListener {

	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;
	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;
	@Bind(R.id.tv_accessoriesA_2)
	TextView mPrice;
	@Bind(R.id.gv_accessoriesA_goods)
	PullToRefreshGridView mGridView;

	@Bind(R.id.lin_accessoriesList)
	LinearLayout lin_accessoriesList;

	@Bind(R.id.bg_view)
	View bg_view;

	/**
	 * Read from the "cat_id" extra in onCreate; launching without extras makes getExtras() null
	 * and throws.
	 */
	private String cat_id;

	private PopupWindow pop;
	private Adapter_Accessories_Activity_Goods adapter;
	/**
	 * The same list object is shared with the adapter and changed in place, so it must not be
	 * reassigned after init.
	 */
	private List<Bean_AccessoriesList.AccessoriesList.AccessoriesListItem> list;
	private String title;

	// 请求参数
	private String url = "accesoryList";

	// 分类：0=价格；1=销量
	private String classify = "0";
	// 分类内字段排序：0=升；1=降
	private String descending = "1";

	/**
	 * Next page to request, starting at 1. It goes up after each successful response and goes back
	 * to 1 on a sort change, an error code or a pull-down.
	 */
	private int pageIndex = 1;

	private TextView tv_order_h_price, tv_order_l_price, tv_order_h_sales,
			tv_order_l_sales;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_accessories);
		// Read before getData runs, because cat_id is both a request parameter and part of the
		// token.
		cat_id = getIntent().getExtras().getString("cat_id");
		addTempActvity(this);
		// Binding must come before init and setListner, which use mGridView, lin_accessoriesList
		// and the other bound fields.
		ButterKnife.bind(this);
		init();
		setListner();
		getData();
	}

	@Override
	protected void init() {
		title = getIntent().getExtras().getString("name");
		initTitle(getString(R.string.titlebar_back), title, null);
		list = new ArrayList<Bean_AccessoriesList.AccessoriesList.AccessoriesListItem>();
		adapter = new Adapter_Accessories_Activity_Goods(this, list);
		mGridView.setAdapter(adapter);
		initpop();
	}

	private void getData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("accesoryType", cat_id);
		map.put("page", pageIndex + "");
		map.put("descending", descending);
		map.put("classify", classify);
		// The token is the digest of the same values in a fixed order: cat_id, classify,
		// descending, page, then the R.string.token text. For example, cat_id "5", price sort,
		// high first, page 1 gives the digest of "5011" followed by that text.
		map.put(
				"token",
				StringUtil.digest(cat_id + classify + descending + pageIndex
						+ getResources().getString(R.string.token)));
		executeRequest(url, map);

	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		try {
			Bean_AccessoriesList tempBean = GsonTools.gson2Bean(response,
					Bean_AccessoriesList.class);
			if (tempBean != null) {
				// A code other than "0" only resets pageIndex; the list already shown stays as it
				// is.
				if (!tempBean.code.equals("0")) {
					pageIndex = 1;
				} else {
					if (tempBean.data != null) {
						// Page 1 replaces the list and later pages extend it. After page 1 loads,
						// pageIndex is 2, so the next pull-up appends page 2 and leaves pageIndex
						// at 3.
						if (pageIndex == 1) {
							list.clear();
							list.addAll(tempBean.data.commodities);
						} else {
							list.addAll(tempBean.data.commodities);
						}

						pageIndex++;
					}

				}
			}
		} catch (Exception e) {
			// Parsing errors only show a toast; the lines below still run.
			CommonUtil.StartToast(context,
					getResources().getString(R.string.prompt_datelose));
		}
		adapter.notifyDataSetChanged();
		// Always called, so the pull indicator stops on success, error code or parse failure.
		mGridView.onRefreshComplete();
	}

	@Override
	protected void setListner() {
		mGridView.setOnItemClickListener(this);
		lin_accessoriesList.setOnClickListener(this);
		// Only pulling up from the end is enabled, and it requests the current pageIndex.
		mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		setPullToRefreshText(mGridView);
		mGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						pageIndex = 1;
						getData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						getData();
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Data goes through the shared bundle, not intent extras; "name" gets the category title
		// with a suffix.
		CommApplication.getInstance().customizedBundle.putString("commodityId",
				list.get(position).commodityId);
		CommApplication.getInstance().customizedBundle.putString("name", title
				+ "详情");
		startActivity(Activity_Accessories_Detail.class);
	}

	@Override
	public void onClick(View v) {
		final Drawable upDrawable = getResources().getDrawable(
				R.drawable.paixu_up);
		upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(),
				upDrawable.getMinimumHeight());

		final Drawable downDrawable = getResources().getDrawable(
				R.drawable.paixu_down);
		downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(),
				downDrawable.getMinimumHeight());
		switch (v.getId()) {
		case R.id.lin_accessoriesList:
			// Toggles the sort popup. While it is open, grid item clicks are switched off and
			// bg_view is shown; onDismiss turns both back.
			adapter.notifyDataSetChanged();
			if (pop.isShowing()) {
				pop.dismiss();
			} else {
			
				pop.showAsDropDown(mPrice);
				mGridView.setOnItemClickListener(null);
				bg_view.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_titlebar_left:
			finish();
			break;
		// Each sort option sets classify (0 price, 1 sales) and descending (1 high first, 0 low
		// first), marks mPrice selected for the low-first options, resets to page 1 and reloads.
		case R.id.tv_order_h_sales:
			mPrice.setText("销量高");
			mPrice.setSelected(false);
			// dismiss fires onDismiss, which hides bg_view and turns item clicks back on.
			pop.dismiss();
			classify = "1";
			descending = "1";
			pageIndex = 1;
			getData();
			break;
		case R.id.tv_order_l_sales:
			bg_view.setVisibility(View.GONE);
			mPrice.setText("销量低");
			mPrice.setSelected(true);
			pop.dismiss();
			classify = "1";
			descending = "0";
			pageIndex = 1;
			getData();
			break;
		case R.id.tv_order_h_price:
			mPrice.setText("价格高");
			mPrice.setSelected(false);
			pop.dismiss();
			classify = "0";
			descending = "1";
			pageIndex = 1;
			getData();
			break;
		case R.id.tv_order_l_price:
			mPrice.setText("价格低");
			mPrice.setSelected(true);
			pop.dismiss();
			classify = "0";
			descending = "0";
			pageIndex = 1;
			getData();
			break;
		}

	}

	private void initpop() {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_mtype, null);
		// The popup is built once here and reused on every toggle.
		pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// With a background drawable set, a touch outside the popup can close it together with
		// setOutsideTouchable.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		// This runs however the popup is closed, so the grid never stays blocked after a
		// dismissal.
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				bg_view.setVisibility(View.GONE);
				mGridView.setOnItemClickListener(Activity_Accessories.this);
			}
		});
		tv_order_h_price = (TextView) view.findViewById(R.id.tv_order_h_price);
		tv_order_l_price = (TextView) view.findViewById(R.id.tv_order_l_price);
		tv_order_h_sales = (TextView) view.findViewById(R.id.tv_order_h_sales);
		tv_order_l_sales = (TextView) view.findViewById(R.id.tv_order_l_sales);

		// All four options are handled by this activity's onClick.
		tv_order_h_price.setOnClickListener(this);
		tv_order_l_price.setOnClickListener(this);
		tv_order_l_sales.setOnClickListener(this);
		tv_order_h_sales.setOnClickListener(this);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the whole shared bundle, including any keys other screens put there.
		CommApplication.getInstance().customizedBundle.clear();
	}
}
