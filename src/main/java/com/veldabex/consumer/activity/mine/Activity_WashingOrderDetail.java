/*
 * Shows one laundry order fetched from the server and lets the user pay for it in washing coins or
 * cancel it while it awaits payment. The order id comes from the application's shared
 * customizedBundle. sendRequest posts it, and the reply comes back to onResponse, which fills the
 * views, parses the item list and keeps the coin count and state. Pay and cancel post their own
 * requests with inline listeners. Each also sends a chat text to the shop through the EaseMob SDK:
 * cancel sends one on click, pay only after the server accepts. A successful cancel reloads the
 * details; a successful payment opens Activity_WashingOrderState.
 */
package com.veldabex.consumer.activity.mine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_WashingDetail;
import com.veldabex.consumer.domain.Bean_WashOrderDetail;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单的洗护订单的详情界面
 *
 */
@TargetApi(12)
public class Activity_WashingOrderDetail extends BaseActivity {
	@Bind(R.id.btn_washorderdetail_startOrder)
	Button btn_washorderdetail_startOrder;//支付
	@Bind(R.id.lin_washorderdetail_pay)
	LinearLayout lin_washorderdetail_pay;//待付款
	@Bind(R.id.tv_washorderdetail_submitMoney)
	TextView tv_washorderdetail_submitMoney;//应付金额
	@Bind(R.id.tv_washorderdetail_receipttype)
	TextView tv_washorderdetail_receipttype;
	@Bind(R.id.btn_washorderdetail_cancelOrder)
	Button btn_washorderdetail_cancelOrder;
	@Bind(R.id.tv_washorderdetail_coinnum)
	TextView tv_washorderdetail_coinnum;//需要的洗护币数
	@Bind(R.id.tv_washingorderdetal_shoptime)
	TextView tv_washingorderdetal_shoptime;//营业时间
	@Bind(R.id.tv_washingorderdetal_shopaddress)
	TextView tv_washingorderdetal_shopaddress;//门店地址
	@Bind(R.id.tv_washorderdetail_washtitle)
	TextView tv_washorderdetail_washtitle;//洗护项目
	@Bind(R.id.tv_washorderdetail_deliverytitle)
	TextView tv_washorderdetail_deliverytitle;//配送方式
	@Bind(R.id.listview_washorder)
	MyListView listview_washorder;//洗护项目详情
	@Bind(R.id.tv_storedetail_outofmoney)
	TextView tv_storedetail_outofmoney;
	@Bind(R.id.tv_washingorderdetal_shopname)
	TextView tv_washingorderdetal_shopname;
	@Bind(R.id.tv_wasgorderstate)
	TextView tv_wasgorderstate;// 订单的状态
	@Bind(R.id.tv_ordernumber)
	TextView tv_ordernumber;
	@Bind(R.id.re_washorderdetail_outof)
	RelativeLayout re_washorderdetail_outof;
	@Bind(R.id.tv_washorderdetail_message)
	TextView tv_washorderdetail_message;//支付提示
	/**
	 * This divider is hidden once a detail reply arrives with no wash items. It is never shown
	 * again within the same activity instance.
	 */
	@Bind(R.id.view_orderdetail_lineview)
	View view_orderdetail_lineview;
	@Bind(R.id.tv_washingorderdetal_shopphonenumber)
	TextView tv_washingorderdetal_shopphonenumber;
	@Bind(R.id.tv_washorderdetail_date)
	TextView tv_washorderdetail_date;
	/**
	 * A new adapter is created on every successful detail reply, including the reload after a
	 * cancel.
	 */
	private Adapter_WashingDetail mAdapter;//适配器
	/**
	 * Falls back to "" when the bundle has no "orderId". That empty value is then still sent and
	 * hashed in every request.
	 */
	private String orderId;//订单编号
	private String coin;//洗护币数量
	/**
	 * CoinNum and washcoin both get washCoinNum from each detail reply. CoinNum goes into the
	 * bundle and into the chat text; washcoin is what payWashOrder sends and signs.
	 */
	private String CoinNum;//洗护币
	private String washcoin;//洗护币
	private String orderState;//订单状态
	/**
	 * These endpoint names are passed to executeRequest, which resolves them outside this class.
	 */
	private String url_wahsDetail = "washOrderDetail";
	private String cancle_Url = "cancelWashOrder";
	private String payCoin_Url = "payWashOrder";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_washing_orderdetail);

		// Must run after setContentView so that the binder can find the views, and before init,
		// which uses them.
		ButterKnife.bind(this);

		addTempActvity(Activity_WashingOrderDetail.this);//添加至容器
	
		init();
	}
	
	@Override
	protected void init() {
		initTitle("返回", "订单详情", null);
		// Both keys are read once per creation. A value written to the bundle later is not seen
		// until the activity is created again.
		orderId = CommApplication.getInstance().customizedBundle.getString("orderId", "");
		coin = CommApplication.getInstance().customizedBundle.getString("orderCoin", "");
		sendRequest();
		setListner();
	}
	
	@Override
	protected void setListner() {
		btn_washorderdetail_cancelOrder.setOnClickListener(this);
		btn_washorderdetail_startOrder.setOnClickListener(this);
		listview_washorder.setFocusable(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left://返回
			finish();
			break;
		// The chat notice is sent right after the cancel request is queued, before the server
		// replies, so the shop is told even if the cancel fails.
		case R.id.btn_washorderdetail_cancelOrder://取消订单
			cancleOrder();
			ShopMess("payCancelled");
			break;
		case R.id.btn_washorderdetail_startOrder://支付
			// Until a detail reply arrives, CoinNum is null, so paying early stores null here.
			CommApplication.getInstance().customizedBundle.putString("orderCoin", CoinNum);
			payWashOrder();
			// This runs right after payWashOrder queues its request. The listener fires later, so
			// orderNumber is already in the bundle when the state screen starts.
			CommApplication.getInstance().customizedBundle.putString("orderNumber", orderId);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 
	 * @Description: 支付洗衣订单
	 */
	private void payWashOrder(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("orderNumber", orderId);
		map.put("coinNum", washcoin);
		// The token is the digest of the coin count, order id, user id and the app's token
		// resource string, joined in that order. The server presumably checks the same order, so
		// reordering the parts would break the check.
		map.put("token",StringUtil.digest(washcoin + orderId + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		executeRequest(payCoin_Url, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Bean_WashOrderDetail tempBean = GsonTools.gson2Bean(response,Bean_WashOrderDetail.class);
				if (null != tempBean) {
					// Code "0" means success; any other code shows the server's message. A reply
					// that cannot be parsed into a bean is ignored without a toast.
					if (tempBean.code.equals("0")) {
						ShopMess(CoinNum);
						CommonUtil.StartToast(context, tempBean.message);
						startActivity(Activity_WashingOrderState.class);
					} else {
						CommonUtil.StartToast(context, tempBean.message);
					}
				}
			}
		});
	}
	
	/**
	 * 
	 * @Description: 网络请求
	 */
	private void sendRequest() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("orderNumber", orderId);
		// Same signature scheme as the payment, minus the coin count. cancleOrder builds an
		// identical map for the same reason.
		map.put("token",StringUtil.digest(orderId + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		executeRequest(url_wahsDetail, map);
	}
	
	/**
	 * 
	 * @Description: 取消洗衣订单
	 */
	private void cancleOrder(){
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("orderNumber", orderId);
		map.put("token",StringUtil.digest(orderId + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		executeRequest(cancle_Url, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The dialog is closed before parsing, so it goes away even when the reply cannot
				// be read.
				closeProgressDialog();
				Bean_WashOrderDetail tempBean = GsonTools.gson2Bean(response,Bean_WashOrderDetail.class);
				if (null != tempBean) {
					if (tempBean.code.equals("0")) {
						CommonUtil.StartToast(context, tempBean.message);
						sendRequest();
					} else {
						CommonUtil.StartToast(context, tempBean.message);
					}
				}
			}
		});
	}
	
	/**
	 * 
	 * @Description: 处理数据
	 * 
	 */
	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		Bean_WashOrderDetail tempBean = GsonTools.gson2Bean(response,Bean_WashOrderDetail.class);
		if (null != tempBean) {
			if (!tempBean.code.equals("0")) {
				CommonUtil.StartToast(context, tempBean.message);
			} else {
				tv_ordernumber.setText("订单号：" + tempBean.data.orderNumber);//订单编号
				tv_wasgorderstate.setText(tempBean.data.orderState);//订单状态
				tv_washingorderdetal_shopname.setText(tempBean.data.laundryName);//门店名字
				tv_washingorderdetal_shoptime.setText(tempBean.data.laundryTime);//营业时间
				tv_washingorderdetal_shopaddress.setText(tempBean.data.laundryAddress);//地址
				tv_washingorderdetal_shopphonenumber.setText(tempBean.data.laundryPhone);//电话
				tv_washorderdetail_receipttype.setText(tempBean.data.expressType);//快递类型
				tv_washorderdetail_coinnum.setText( tempBean.data.washCoinNum+"个");//需要的洗护币数量
				tv_storedetail_outofmoney.setText(tempBean.data.washCoinNum);//洗护币数量
				tv_washorderdetail_submitMoney.setText("应付洗衣币:"+tempBean.data.washCoinNum + "个");//应付的洗护币
				tv_washorderdetail_date.setText("下单日期：" + tempBean.data.orderTime);//下单日期
				// The reply carries the item list as a string in washDetail. StringToWashBean has
				// to fill washDetailList before the adapter below reads it.
				StringToWashBean(tempBean.data,tempBean.data.washDetail);

				//初始化适配器
				mAdapter = new Adapter_WashingDetail(context,tempBean.data.washDetailList);
				listview_washorder.setAdapter(mAdapter);
				if (tempBean.data.washDetailList.size() == 0) {
					view_orderdetail_lineview.setVisibility(View.GONE);
				}
				
				// Stored after the views are filled. The pay button works from this value, not
				// from the text shown on screen.
				CoinNum = tempBean.data.washCoinNum;
				washcoin = tempBean.data.washCoinNum;
				orderState = tempBean.data.orderState;
				// Only the exact state text "待支付" shows the cancel button and the pay bar. Any
				// other state, for example a paid order, hides both, and the reload after a
				// successful cancel hides them the same way.
				if (orderState.equals("待支付")) {//订单组状态为待支付时
					btn_washorderdetail_cancelOrder.setVisibility(View.VISIBLE);
					lin_washorderdetail_pay.setVisibility(View.VISIBLE);
				} else {
					btn_washorderdetail_cancelOrder.setVisibility(View.GONE);
					lin_washorderdetail_pay.setVisibility(View.GONE);
				}
			}
		} else {
			CommonUtil.StartToast(context, "请求失败");
		}
	}
	
	/**
	 * 将服务器返回的洗护明细字符串解析成 WashOrderDetail，并存入 mitem.washDetailList 中
	 *
	 * @param mitem 目标订单数据
	 * @param msg 从服务器获得的洗护明细(数据类型为String，以"!"代替引号)
	 */
	@SuppressLint("NewApi")
	public void StringToWashBean(Bean_WashOrderDetail.Bean_WashOrderDetailList mitem, String msg) {
		// When msg is empty the list is left as the parser produced it, and no items are added.
		if (!msg.isEmpty()) {
			mitem.washDetailList = new ArrayList<Bean_WashOrderDetail.Bean_WashOrderDetailList.WashOrderDetail>();

			// Json的解析类对象
			JSONArray jsonarry;
			try {
				// 将"!"还原为引号后转化为jsonarray
				jsonarry = new JSONArray(msg.replace("!", "\""));
				// 将 msg 中的数据转到 jsonObject 对象中
				for (int i = 0; i < jsonarry.length(); i++) {
					JSONObject myjObject = jsonarry.getJSONObject(i);

					Bean_WashOrderDetail.Bean_WashOrderDetailList.WashOrderDetail item = mitem.new  WashOrderDetail();
					// 获取数据
					item.name = myjObject.getString("name");
					item.num = myjObject.getString("num");
					item.coinNum = myjObject.getString("coinNum");
					item.type = myjObject.getString("type");

					mitem.washDetailList.add(item);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @param pushing
	 * @Description: 向门店发送环信消息
	 */
	private void ShopMess(String pushing) {
		// 获取和门店的会话，传入对方username
		EMConversation conversation = EMChatManager.getInstance().getConversation(CommApplication.getInstance().shopnamepass);
		// 创建一条文本消息
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		TextMessageBody txtBody = new TextMessageBody(pushing);
		// 设置消息内容
		message.addBody(txtBody);
		// 设置接收人
		message.setReceipt(CommApplication.getInstance().shopnamepass);
		// 把消息加入到conversation会话对象中
		conversation.addMessage(message);
		// 发送消息
		EMChatManager.getInstance().sendMessage(message,new EMCallBack() {// 发送消息的callback
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String error) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

}
