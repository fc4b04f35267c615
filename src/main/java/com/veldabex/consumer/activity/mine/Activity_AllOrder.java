/*
 * Shows the user's commodity orders and washing orders in two paged pull-to-refresh lists on one
 * screen, with two radio buttons switching which list is visible. Each list has its own page
 * counter and backing list. A refresh resets the counter to 1, each successful reply appends its
 * items and advances the counter, and the first page clears the old items before they are added,
 * so the next load-more asks for the following page. Cancel and delete actions post the order
 * number and, on a reply code of "0", reload page 1 of the affected list. The activity also
 * receives Alipay and WeChat pay results and opens a success or failure screen.
 */
package com.veldabex.consumer.activity.mine;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_LosePayState;
import com.veldabex.consumer.activity.Activity_SuccessPayState;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_StoreOrder;
import com.veldabex.consumer.adapter.Adapter_WashingOrder;
import com.veldabex.consumer.alapi.AliPayCallback;
import com.veldabex.consumer.domain.Bean_WashOrderDetail;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.domain.mine.Bean_CommodityOrder;
import com.veldabex.consumer.domain.mine.Bean_WashingOrder;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.wxapi.WxPayCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TargetApi(12)
public class Activity_AllOrder extends BaseActivity implements AliPayCallback ,WxPayCallBack{
	@Bind(R.id.rg_myorder_commodityorder) RadioGroup radioGroup;
	@Bind(R.id.tv_myorder_washingorder) RadioButton washingorder;
	@Bind(R.id.tv_myorder_commodityorder) RadioButton commodityorder;
	@Bind(R.id.lv_myorder) PullToRefreshListView lv_myorder;
	@Bind(R.id.lv_mywash) PullToRefreshListView lv_mywash;
	
	
	
	/**
	 * This is the next commodity page to request. getCommodityRefresh resets it to 1, and
	 * onResponse raises it only after a reply that carries a list. Example: a refresh sends page
	 * 1, a good reply makes the counter 2, the next pull-up sends page 2, and its reply leaves 3.
	 */
	private int currentPage = 1;
	/**
	 * Paging counter for the washing list, advanced only inside the wash response listeners.
	 */
	private int currentPageWash = 1;
	/**
	 * Endpoint names handed to executeRequest: the commodity and wash list requests use these two,
	 * and cancel and delete of wash orders use the next two.
	 */
	private String url_commodityOrder = "commodityOrder";
	private String url_commodityWash = "washingOrder";
	private String cancleWash_Url = "cancelWashOrder";
	private String deleteWash_Url = "deletelWashOrder";
	
	/**
	 * These backing lists are shared by reference with the adapters created in init. They are
	 * changed in place and followed by notifyDataSetChanged, never replaced.
	 */
	private List<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem> allWashList = new ArrayList<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem>();
	private List<Bean_CommodityOrder.Bean_CommodityOrderList.Bean_CommodityOrderItem> allCommodityList = new ArrayList<Bean_CommodityOrder.Bean_CommodityOrderList.Bean_CommodityOrderItem>();
	private Adapter_StoreOrder commodityAdapter;
	private Adapter_WashingOrder washingAdapter;
	private String deletecommodityOrderurl = "deletecommodityOrder";
	private String cancelStoreOrderurl = "cancelStoreOrder";
	/**
	 * Holds the push_type extra. A value of "0" or a missing bundle opens on the commodity list,
	 * and any other value opens on the wash list.
	 */
	private String type="0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		ButterKnife.bind(this);
		// init creates the adapters and picks the starting tab before setListner attaches the
		// checked-change listeners.
		init();
		setListner();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to this screen reloads page 1 of both lists, and this also covers the first
		// display after onCreate. The adapters these reloads update already exist because init ran
		// in onCreate.
		getCommodityRefresh();
		getRefreshWash();
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			finish();
			break;
		}
	}

	
	@Override
	protected void init() {
		CommApplication.getInstance().tempContext = this;
		initTitle(getString(R.string.titlebar_back),"全部订单", null);
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			type = bundle.getString("push_type","0");
			if(type.equals("0")){
				radioGroup.check(R.id.tv_myorder_commodityorder);
			
			}else{
				// The listeners are not attached yet when check runs here, so the list visibility
				// is swapped directly.
				lv_myorder.setVisibility(View.GONE);
				lv_mywash.setVisibility(View.VISIBLE);
				radioGroup.check(R.id.tv_myorder_washingorder);
				
			}
		}else{
			radioGroup.check(R.id.tv_myorder_commodityorder);
		}
		
		
		commodityAdapter = new Adapter_StoreOrder(this, allCommodityList);
		lv_myorder.setAdapter(commodityAdapter);
		// With PULL_FROM_END the user can only pull from the list end, which fires
		// onPullUpToRefresh (load more). Page-1 reloads come from onResume and from the cancel and
		// delete handlers.
		lv_myorder.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		lv_mywash.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// The list shows this view whenever its adapter has no rows, for example before the first
		// reply or when the user has no orders.
		lv_myorder.setEmptyView(initNullView(getResourceString(R.string.null_storeorder_title), getResourceString(R.string.null_storeorder_content), R.drawable.null_order));
		lv_mywash.setEmptyView(initNullView(getResourceString(R.string.null_washorder_title), getResourceString(R.string.null_washorder_content), R.drawable.null_order));
		setPullToRefreshText(lv_myorder);
		setPullToRefreshText(lv_mywash);
		washingAdapter = new Adapter_WashingOrder(this, allWashList);
		lv_mywash.setAdapter(washingAdapter);
	}

	@Override
	protected void setListner() {
		// Only the checked half of each switch is acted on. Each listener shows its own list and
		// hides the other.
		commodityorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					lv_myorder.setVisibility(View.VISIBLE);
					lv_mywash.setVisibility(View.GONE);
				}
			}
		});
		
		
		washingorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					lv_myorder.setVisibility(View.GONE);
					lv_mywash.setVisibility(View.VISIBLE);
				}
			}
		});
		
		
		lv_myorder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getCommodityRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getCommodityLoad();
			}
		});
		lv_mywash.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getRefreshWash();
				
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getLoadWash();
			}
		});
		
		
	}

	
	/**
	 * Handles replies to the commodity list requests, which pass no listener of their own. A parse
	 * failure, a code other than "0" or a missing list leaves the items and currentPage unchanged.
	 * The adapter is still notified and the pull indicator still stopped, so the list does not
	 * stay in its loading state.
	 */
	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		Bean_CommodityOrder bean_CommodityOrder = GsonTools.gson2Bean(response, Bean_CommodityOrder.class);
		
		if(bean_CommodityOrder!=null){
			if(bean_CommodityOrder.code.equals("0")){
				if(bean_CommodityOrder.data.commodityOrderList != null){
					// Page 1 marks a refresh, so the old rows are dropped only when the new first
					// page arrives, and the list stays filled while the request is in flight.
					if(currentPage == 1){
						allCommodityList.clear();
					}
					allCommodityList.addAll(bean_CommodityOrder.data.commodityOrderList);
					currentPage++;
				}
			}
		}
		commodityAdapter.notifyDataSetChanged();
		lv_myorder.onRefreshComplete();
	}
	

	/**获取成衣订单下拉**/
	public void getCommodityRefresh() {
		showProgressDialog();
		currentPage = 1;
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);// 用户ID
		map.put("page", currentPage + "");// 页数
		// The token is StringUtil.digest of the page number, the user ID and the R.string.token
		// resource, concatenated in that order. For user ID "42" on page 1, the digest input
		// begins "142".
		map.put("token", StringUtil.digest(currentPage + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		
		executeRequest(url_commodityOrder, map);
	}

	/**获取成衣订单上拉**/
	private void getCommodityLoad() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);// 用户ID
		map.put("page", currentPage + "");// 页数
		map.put("token", StringUtil.digest(currentPage + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		executeRequest(url_commodityOrder, map);

	}

	
	/**获取洗衣订单列表下拉**/
	public void getRefreshWash() {
		showProgressDialog();
		currentPageWash =1;
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("page", currentPageWash + "");
		map.put("token", StringUtil.digest(currentPageWash
				+ CommApplication.getInstance().userId
				+ getResources().getString(R.string.token)));
		
		executeRequest(url_commodityWash, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_WashingOrder wash = GsonTools.gson2Bean(response, Bean_WashingOrder.class);
				
				if (wash != null) {
					if (wash.code.equals("0")&&wash.data!=null&&wash.data.washingOrderList != null) {
						if (currentPageWash == 1) {
							allWashList.clear();
						}
						allWashList.addAll(wash.data.washingOrderList);
						currentPageWash++;
					} 
				} 
				washingAdapter.notifyDataSetChanged();
				lv_mywash.onRefreshComplete();
			}
		});
	}
	/**获取洗衣订单列表上拉**/
	private void getLoadWash() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("page", currentPageWash + "");
		map.put("token", StringUtil.digest(currentPageWash
				+ CommApplication.getInstance().userId
				+ getResources().getString(R.string.token)));
		executeRequest(url_commodityWash, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_WashingOrder wash = GsonTools.gson2Bean(response,
						Bean_WashingOrder.class);
				if (wash != null) {
					if (wash.code.equals("0") && wash.data != null
							&& wash.data.washingOrderList != null) {
						allWashList.addAll(wash.data.washingOrderList);
						currentPageWash++;
					}
				}
				washingAdapter.notifyDataSetChanged();
				lv_mywash.onRefreshComplete();
			}
		});
	}
	
	
	
	/** 撤销洗衣订单 */
	public void cancleOrder(String orderNumber) {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("orderNumber", orderNumber);
		map.put("token", StringUtil.digest(orderNumber
				+ CommApplication.getInstance().userId
				+ getResources().getString(R.string.token)));
		executeRequest(cancleWash_Url, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_WashOrderDetail tempBean = GsonTools.gson2Bean(response, Bean_WashOrderDetail.class);
				// The server's message is toasted whether or not the cancel succeeded, and only
				// code "0" reloads page 1 of the wash list. A reply that fails to parse shows
				// nothing, but the dialog is already closed.
				if (tempBean != null) {
					if (tempBean.code.equals("0")) {
						CommonUtil.StartToast(context, tempBean.message);
						getRefreshWash();
					} else {
						CommonUtil.StartToast(context, tempBean.message);
					}
				}
			}
		});
	}
	
	/***清除洗衣订单**/
	public void deleteOrder(String orderNumber){
		Map<String,String> map = new HashMap<String, String>();
        map.put("userId",CommApplication.getInstance().userId);
        map.put("orderNumber", orderNumber);
        map.put("token", StringUtil.digest(orderNumber+CommApplication.getInstance().userId+getResources().getString(R.string.token)));
        executeRequest(deleteWash_Url, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Bean_WashOrderDetail tempBean = GsonTools.gson2Bean(response, Bean_WashOrderDetail.class);
                if (tempBean != null) {
                    if (!tempBean.code.equals("0")) {
                    	CommonUtil.StartToast(context,tempBean.message);
                    } else {
                    	CommonUtil.StartToast(context,tempBean.message);
                    	getRefreshWash();
                    }
                }
			}
		});
	}
	
	/**清除成衣订单**/
	public void deletecommodityOrderurl(String orderId){
		Map<String,String> map = new HashMap<String, String>();
        map.put("userId",CommApplication.getInstance().userId);
        map.put("orderNumber", orderId);
        map.put("token", StringUtil.digest(orderId+CommApplication.getInstance().userId+getResources().getString(R.string.token)));
        executeRequest(deletecommodityOrderurl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				MySerializable beanResult = GsonTools.gson2Bean(response, MySerializable.class);
                if (beanResult != null) {
                    if (beanResult.code.equals("0")) {
                    	CommonUtil.StartToast(Activity_AllOrder.this, beanResult.message);
                    	getCommodityRefresh();
                    }else{
                    	CommonUtil.StartToast(Activity_AllOrder.this, beanResult.message);
                    }
                }
			}
		});
	}
	
	/** 撤销订单 */
	public void sendRequestCancel(String orderId) {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("orderNumber", orderId);
		map.put("token", StringUtil.digest(orderId + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		executeRequest(cancelStoreOrderurl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				MySerializable beanResult = GsonTools.gson2Bean(response,MySerializable.class);
				if (beanResult != null) {
					if (beanResult.code.equals("0")) {
						CommonUtil.StartToast(Activity_AllOrder.this, beanResult.message);
						getCommodityRefresh();
					} else {
						CommonUtil.StartToast(Activity_AllOrder.this,beanResult.message);
					}
				}
			}
		});
	}
	
	
	@Override
	public void aliPayCalledBack(String callback) {
		
		CommApplication.getInstance().customizedBundle.putString("isFinish","1");
		if (callback.equals("支付成功")) {
			startActivity(Activity_SuccessPayState.class);
		} else{
			startActivity(Activity_LosePayState.class);
		}
	}

	@Override
	public void wxPayCallBack(int callback) {
		CommApplication.getInstance().customizedBundle.putString("isFinish","1");
		// WeChat pay result codes: -2 cancelled, -1 error, 0 success
		switch (callback) {
		case -2:
			CommonUtil.StartToast(context, "支付失败！！");
			startActivity(Activity_LosePayState.class);
			break;
		case -1:
			CommonUtil.StartToast(context, "支付失败！！");
			startActivity(Activity_LosePayState.class);
			break;
		case 0:
			CommonUtil.StartToast(context, "支付成功！！");
			startActivity(Activity_SuccessPayState.class);
			break;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
