/*
 * Shows a paged grid of accessories for one category, given as cat_id in the launching intent,
 * with a popup for sorting by price or sales. onCreate binds the views, builds the adapter over
 * the shared list and the sort popup, wires the listeners, then requests the first page through
 * getData. onResponse parses each reply, then replaces or appends items and advances pageIndex.
 * Pulling up from the grid's end requests the next page, and every sort option resets pageIndex to
 * 1 so that the next response replaces the list. Item taps pass the chosen id and a title through
 * the application's customizedBundle to the detail screen, and onDestroy clears that bundle.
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Accessories_Activity_Goods1;
import com.veldabex.consumer.domain.Bean_AccessoriesList1;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class Activity_Accessories_New extends BaseActivity implements AdapterView.OnItemClickListener {
	private String title;
	@Bind(R.id.relative)
	RelativeLayout relative;
	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;
	@Bind(R.id.lin_accessoriesList)
	LinearLayout lin_accessoriesList;
	@Bind(R.id.frame)
	FrameLayout frame;
	private String cat_id;
	/**
	 * Holds the next page to request. With value 1, onResponse replaces the list; with any higher
	 * value it appends. Only a response that carries data increments it.
	 */
	private int pageIndex = 1;
	private String url = "clothes_list";
	@Bind(R.id.bg_view)
	View bg_view;
	/**
	 * Both values are sent unchanged. The popup's price options set classify to "0" and its sales
	 * options set "1". The high options set descending to "1" and the low ones set "0". The
	 * defaults therefore match the high-price option.
	 */
	private String classify = "0";
	private String descending = "1";
	@Bind(R.id.tv_accessoriesA_2)
	TextView mPrice;
	@Bind(R.id.gv_accessoriesA_goods)
	PullToRefreshGridView mGridView;
	private Adapter_Accessories_Activity_Goods1 adapter;
	private List<Bean_AccessoriesList1.AccessoriesList1.AccessoriesListItem1> list;
	private PopupWindow pop;
	private TextView tv_order_h_price, tv_order_l_price, tv_order_h_sales, tv_order_l_sales;
	@Bind(R.id.linear_bg)
	LinearLayout linear_bg;
	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_accessories1);
		// The intent must carry extras, or getExtras() returns null and this line throws. cat_id
		// has to be read here, before getData builds the request.
		cat_id = getIntent().getExtras().getString("cat_id");
		addTempActvity(this);
		// Binding must come after setContentView and before init, because init uses mGridView
		// through the adapter setup.
		ButterKnife.bind(this);
		init();
		setListner();
		getData();
	}

	@Override
	protected void init() {
		title = getIntent().getExtras().getString("name");
		initTitle(getString(R.string.titlebar_back), title, null);
		list = new ArrayList<Bean_AccessoriesList1.AccessoriesList1.AccessoriesListItem1>();
		adapter = new Adapter_Accessories_Activity_Goods1(Activity_Accessories_New.this, list);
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
		// The token input joins cat_id, classify, descending and pageIndex in that order, followed
		// by the app's token string. For example, cat_id "5" with classify "0", descending "1" and
		// page 1 gives "5011" plus the token string. Any change to the sent parameters must be
		// mirrored here.
		map.put("token", StringUtil.digest(cat_id + classify + descending + pageIndex + getResources().getString(R.string.token)));
		executeRequest(url, map);
	}

	@Override
	public void onResponse(String response) {
		// The dialog closes before parsing, so it is dismissed even if parsing throws.
		closeProgressDialog();
		try {
			Bean_AccessoriesList1 tempBean = GsonTools.gson2Bean(response, Bean_AccessoriesList1.class);
			if (null != tempBean) {
				// Code "2" only resets paging to page 1; the list and visibility stay unchanged.
				if (tempBean.code.equals("2")) {
					pageIndex = 1;
				} else if(tempBean.code.equals("3")) {
					// Code "3" hides the header and grid containers and shows linear_bg in their
					// place.
					relative.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
					linear_bg.setVisibility(View.VISIBLE);
				}else {
					if (null != tempBean.data) {
						relative.setVisibility(View.VISIBLE);
						frame.setVisibility(View.VISIBLE);
						lin_accessoriesList.setVisibility(View.VISIBLE);
						linear_bg.setVisibility(View.GONE);
						// On page 1 the old items are dropped, so a first load or a new sort does
						// not mix with earlier results. A null clothes list makes addAll throw,
						// which lands in the catch below.
						if (pageIndex == 1) {
							list.clear();
							list.addAll(tempBean.data.clothes);
						}else {
							list.addAll(tempBean.data.clothes);
						}
						// Incremented only after items are added. For example, once page 1 loads,
						// pageIndex becomes 2 and the next pull-up requests page 2.
						pageIndex++;
					}
				}
			}
		} catch (Exception e) {
			CommonUtil.StartToast(context, getResources().getString(R.string.prompt_datelose));
		}
		// These run outside the try, so the grid redraws and the pull indicator stops even when
		// parsing fails.
		adapter.notifyDataSetChanged();
		mGridView.onRefreshComplete();
	}

	@Override
	protected void setListner() {
		mGridView.setOnItemClickListener(this);
		lin_accessoriesList.setOnClickListener(this);
		// Only pulling from the end is enabled, so refreshing from the top is not offered. Pulling
		// up calls getData with the current pageIndex.
		mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		setPullToRefreshText(mGridView);
		mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				getData();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The detail screen receives its id and title through the shared application bundle rather
		// than intent extras. The title is this category's name plus a suffix.
		CommApplication.getInstance().customizedBundle.putString("commodityId", list.get(position).clothesId);
		CommApplication.getInstance().customizedBundle.putString("name", title+"详情");
		startActivity(Activity_Accessories_Detail_One.class);
	}

	@Override
	public void onClick(View v) {
		Drawable drb = getResources().getDrawable(R.drawable.paixu_up);
		drb.setBounds(0, 0, drb.getMinimumWidth(), drb.getMinimumHeight());
		Drawable draw = getResources().getDrawable(R.drawable.paixu_down);
		draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
		switch (v.getId()) {
		// Tapping the sort bar toggles the popup. While the popup shows, grid item clicks are
		// detached and bg_view is visible; the dismiss listener in initpop restores both.
		case R.id.lin_accessoriesList:
			adapter.notifyDataSetChanged();
			if (pop.isShowing()) {
				pop.dismiss();
			} else {
				pop.showAsDropDown(mPrice);
				mGridView.setOnItemClickListener(null);
				bg_view.setVisibility(View.VISIBLE);
			}
			break;
		// Each sort option updates the label and its selected state, dismisses the popup, sets
		// both sort fields and resets pageIndex to 1 before reloading, so the response replaces
		// the current list.
		case R.id.tv_order_h_sales:// 销量最高
			mPrice.setText("销量高");
			mPrice.setSelected(false);
			pop.dismiss();
			classify = "1";
			descending = "1";
			pageIndex = 1;
			getData();
			break;
		case R.id.tv_order_l_sales:// 销量最低
			bg_view.setVisibility(View.GONE);
			mPrice.setText("销量低");
			mPrice.setSelected(true);
			pop.dismiss();
			classify = "1";
			descending = "0";
			pageIndex = 1;
			getData();
			break;
		case R.id.tv_order_h_price:// 价格最高
			mPrice.setText("价格高");
			mPrice.setSelected(false);
			pop.dismiss();
			classify = "0";
			descending = "1";
			pageIndex = 1;
			getData();
			break;
		case R.id.tv_order_l_price:// 价格最低
			mPrice.setText("价格低");
			mPrice.setSelected(true);
			pop.dismiss();
			classify = "0";
			descending = "0";
			pageIndex = 1;
			getData();
			break;
		case R.id.tv_titlebar_left:
			finish();
			break;
		}

	}

	/**
	 * Builds the sort popup once, during init. Clicks on its four option views are routed to this
	 * activity's onClick, so they share the switch above.
	 */
	private void initpop() {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_mtype, null);
		pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// A background drawable combined with outside touch lets a tap outside the popup dismiss
		// it, which also fires the dismiss listener.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				bg_view.setVisibility(View.GONE);
				mGridView.setOnItemClickListener(Activity_Accessories_New.this);
			}
		});
		tv_order_h_price = (TextView) view.findViewById(R.id.tv_order_h_price);
		tv_order_l_price = (TextView) view.findViewById(R.id.tv_order_l_price);
		tv_order_h_sales = (TextView) view.findViewById(R.id.tv_order_h_sales);
		tv_order_l_sales = (TextView) view.findViewById(R.id.tv_order_l_sales);
		tv_order_h_price.setOnClickListener(this);
		tv_order_l_price.setOnClickListener(this);
		tv_order_l_sales.setOnClickListener(this);
		tv_order_h_sales.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// clear() empties the whole application-wide bundle, not just the commodityId and name
		// keys set here.
		CommApplication.getInstance().customizedBundle.clear();
	}
}
