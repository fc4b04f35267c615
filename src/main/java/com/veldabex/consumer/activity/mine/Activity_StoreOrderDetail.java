/*
 * Shows one shop order: it reads the order id, status and cancel flags from the launching Intent,
 * shows or hides the action buttons by status, then fetches the order detail and fills the labels
 * and the goods list from the reply. Button taps go through the single onClick, which covers
 * navigation, cancelling, starting a payment and the bottom payment-method dialog built by
 * RelativeDialog. The chosen method lives only as the text of payWay, which both the pay button
 * and send() read back. Payment results come back through wxPayCallBack or aliPayCalledBack, which
 * set a shared finish flag and open a result screen.
 */
package com.veldabex.consumer.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_LosePayState;
import com.veldabex.consumer.activity.Activity_SuccessPayState;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_StoreOrderDetail;
import com.veldabex.consumer.alapi.ALPayClass;
import com.veldabex.consumer.alapi.AliPayCallback;
import com.veldabex.consumer.domain.BeanOrderDetail;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.NumBerUtils;
import com.veldabex.consumer.util.ShareSdkShareUtil;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.PopCancelDialog;
import com.veldabex.consumer.wxapi.WxPayCallBack;
import com.veldabex.consumer.wxapi.WxPayClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城订单详情界面
 */
public class Activity_StoreOrderDetail extends BaseActivity implements
		AliPayCallback ,WxPayCallBack{
	private String myurl = "orderDetail";//请求订单详情
	private String cancelStoreOrderurl = "cancelStoreOrder";
	/**
	 * The same list instance is handed to the adapter in init, so the reply is added to it in
	 * place and the adapter is then notified; it is also passed whole to the return screen.
	 */
	private List<BeanOrderDetail.BeanOrderDetailItemDetail> mList = new ArrayList<BeanOrderDetail.BeanOrderDetailItemDetail>();
	private Adapter_StoreOrderDetail mAdapter;
	@Bind(R.id.tv_orderdetailtime)TextView orderTime;
	@Bind(R.id.listview_orderdetail_goodslist)
	ListView mListView;
	@Bind(R.id.tv_storedetail_left)TextView tv_left;
	@Bind(R.id.tv_orderdetail_fuyan)TextView orderOther;
	@Bind(R.id.btn_orderdetail_returnOrder)Button returnOrder;
	@Bind(R.id.tv_orderdetail_faipiaotype)TextView invoiceType;
	@Bind(R.id.tv_orderdetail_fapiaotitle)TextView fapiaoTitle;
	@Bind(R.id.tv_orderdetail_goodstitle)TextView goodsTitle;
	@Bind(R.id.tv_storedetail_title)TextView tv_title;
	@Bind(R.id.tv_orderdetail_fuyantitle)TextView fuyanTitle;
	@Bind(R.id.tv_orderstate)TextView tv_orderstate;
	@Bind(R.id.tv_orderdetail_deliverytitle)TextView deliveryTitle;
	@Bind(R.id.tv_ordernumber)TextView tv_ordernumber;
	@Bind(R.id.tv_orderdetail_shoumessage)TextView messageTitle;
	@Bind(R.id.view_store_orderdetail)View linView;
	@Bind(R.id.txt_orderdetail_submitMoney)TextView submitMoney;
	@Bind(R.id.tv_storeorder_detail_vipdiscount)TextView vipNum;
	@Bind(R.id.btn_orderdetail_startOrder)
	Button btn_orderdetail_startOrder;
	@Bind(R.id.tv_storeorder_detail_point)TextView tempPoint;
	@Bind(R.id.tv_storedetail_right)TextView tv_right;
	@Bind(R.id.relative_dialog)RelativeLayout relative_dialog;
	@Bind(R.id.tv_orderdetail_fapiaotaitoutype)TextView invoiceHeader;
	@Bind(R.id.tv_orderdetail_receipttype)TextView deliveryWay;
	@Bind(R.id.tv_storeorder_detail_usepoint)TextView tv_storeorder_detail_usepoint;
	@Bind(R.id.tv_storeorder_detail_pointdiscount)TextView tv_storeorder_detail_pointdiscount;
	@Bind(R.id.tv_orderdetail_paytitle)TextView payTitle;
	@Bind(R.id.tv_orderdetail_paystate)TextView payWay;
	@Bind(R.id.checkbox_storeorder_detail_usepoin)CheckBox select;
	@Bind(R.id.tv_orderdetail_userphonenumber)TextView phone;
	@Bind(R.id.tv_storeorder_detail_total)TextView zMoney;
	@Bind(R.id.tv_storeorder_detail_pointnum)TextView usePoint;
	@Bind(R.id.tv_orderdetail_useraddress)TextView address;
	@Bind(R.id.btn_orderdetail_cancelOrder)Button cancelOrder;
	@Bind(R.id.tv_orderdetail_useremail)TextView email;
	@Bind(R.id.tv_orderdetail_username)TextView name;
	@Bind(R.id.re_storedetail_outof)RelativeLayout reOutOf;
	@Bind(R.id.tv_storedetail_outofmoney)TextView outOfMoney;
	@Bind(R.id.btn_orderdetail_confirmnOrder)Button confirmnOrder;
	@Bind(R.id.lin_orderdetail_pay)LinearLayout payLin;
	@Bind(R.id.tv_storeorder_detail_freight)TextView deliveryFee;
	@Bind(R.id.tv_storeorder_detail_giftdiscount)TextView giftcardNum;
	private ALPayClass aLipay;
	/**
	 * Used as the orderNumber request parameter, as part of each token digest and as the prefix of
	 * the payment trade number.
	 */
	public String orderId;
	private String type;
	private MySerializable beanResult;
	private PopCancelDialog mPopCancelDialog;
	/**
	 * Along with isSendToFactory and is_clothes, decides which cancel text the dialog shows and
	 * whether confirming it sends a cancel request.
	 */
	private String isCancleOrder;
	public String isSendToFactory;
	private String is_clothes;
	private float usePointPrice = 0;//使用积分抵扣的金额
	private String payOrderTitle ;
	private String payOrderDes ;
	/**
	 * Filled only by onResponse from realPayMoney; it stays null if pay is tapped before a
	 * successful reply.
	 */
	private String payMoney;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_orderdetail);
		ButterKnife.bind(this);
		addTempActvity(this);
		orderId = getIntent().getStringExtra("orderId");
		type = getIntent().getStringExtra("type");
		isSendToFactory = getIntent().getStringExtra("isSendToFactory");
		is_clothes = getIntent().getStringExtra("is_clothes");
		isCancleOrder = getIntent().getStringExtra("isCancleOrder");
		payOrderTitle = getIntent().getStringExtra("payOrderTitle");
		// Read from the application object rather than the Intent, so it holds whatever was stored
		// there last.
		payOrderDes = CommApplication.getInstance().aliPayDes;
		init();
	}

	@Override
	protected void init() {
		//通过判定传入状态，设置不同按钮是否显示
		int warning = 0;
		// Status text is mapped to a number for the switch below; any text not listed leaves
		// warning at 0, so no state label is set and the extra buttons keep their layout
		// visibility.
		if(type.equals("待支付")){
			warning = 1;
		}else if(type.equals("已发货")){
			warning = 2;
		}else if(type.equals("已完成")){
			warning = 3;
		}else if(type.equals("已失效")){
			warning = 4;
		}else if(type.equals("待发货")) {
			warning = 5;
		}
		tv_ordernumber.setText("订单号:"+orderId);
		
		// Only 待支付 shows the pay bar and cancel button; 待发货 also allows cancel, and 已发货 allows the
		// return request.
		switch (warning) {
			case 1:
				payLin.setVisibility(View.VISIBLE);
				cancelOrder.setVisibility(View.VISIBLE);
				tv_orderstate.setText("待支付");
				break;
			case 2:
				returnOrder.setVisibility(View.VISIBLE);
				tv_orderstate.setText("已发货");
				break;
			case 3:
				tv_orderstate.setText("已完成");
				break;
			case 4:
				tv_orderstate.setText("已失效");
				break;
			case 5:
				tv_orderstate.setText("待发货");
				cancelOrder.setVisibility(View.VISIBLE);
				// Removes the row's drawables, since onClick does not open the method dialog for
				// 待发货.
				payWay.setCompoundDrawables(null, null, null, null);
				break;
		}
		tv_left.setText(R.string.titlebar_back);
		tv_title.setText("订单详情");
		// Created before sendRequest so that the reply can fill mList and call
		// notifyDataSetChanged on an adapter that already exists.
		mAdapter = new Adapter_StoreOrderDetail(this, mList);
		mListView.setAdapter(mAdapter);
		mListView.setFocusable(false);
		setListner();
		sendRequest();
	}

	@Override
	protected void setListner() {
		returnOrder.setOnClickListener(this);
		confirmnOrder.setOnClickListener(this);
		cancelOrder.setOnClickListener(this);
		btn_orderdetail_startOrder.setOnClickListener(this);
		tv_left.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		relative_dialog.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {

		// The last four cases belong to views inside the payment dialog; they only arrive after
		// RelativeDialog has set mydialog and the view fields.
		switch (v.getId()) {
			case R.id.tv_storedetail_left:
				finish();
				break;
			case R.id.tv_storedetail_right:
				ShareSdkShareUtil.initShareSdk(Activity_StoreOrderDetail.this, "快来抢洗衣币吧，免费上门洗衣哦！！","快来抢洗衣币吧，免费上门洗衣哦..", "http://www.baidu.com");
				break;
			case R.id.relative_dialog:
				// Compares the shown status label, not the type field, so the method dialog never
				// opens for 待发货 orders.
				if(!tv_orderstate.getText().equals("待发货")) {
					RelativeDialog();
				}
				break;
			case R.id.btn_orderdetail_returnOrder: {       //申请退换货
				Intent intent = new Intent(this, Activity_Return.class);
				intent.putExtra("list", (Serializable) mList);
				intent.putExtra("orderNumber", orderId);
				startActivity(intent);
				break;
			}
			case R.id.btn_orderdetail_confirmnOrder: {       //确认收货
				Intent i = new Intent(this, Activity_ConfirmReceipt.class);
				i.putExtra("orderId", orderId);
				startActivity(i);
				break;
			}
			case R.id.btn_orderdetail_cancelOrder: {        //取消订单
				//取消待支付
				if (type.equals("待支付")) {
					sendRequestCancel();
				} else {
					String title = null;
					String des = null;
					// Only a clothing order (is_clothes "1") that is not yet locked (isCancleOrder
					// "0") and not yet sent (isSendToFactory "false") can be cancelled here; every
					// other case only gets a notice.
					if (is_clothes.equals("1")) {
						if (isCancleOrder.equals("0") && isSendToFactory.equals("false")) {
							title = "定制类产品订单可在此取消,\n其他订单请致电4000-000-000取消。";
							des = "取消订单";
						} else {
							title = "您的订单已经生效\n若需要取消订单\n请致电客服4000-000-000取消";
							des = "我知道了";
						}
					} else {
						title = "配饰及礼品卡若需要取消订单\n请致电客服4000-000-000取消";
						des = "我知道了";
					}
					mPopCancelDialog = new PopCancelDialog(this, title, des, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The confirm button repeats the cancel test, so in the notice-only
							// cases it just closes the dialog.
							if (v.getId() == R.id.tv_commit) {
								mPopCancelDialog.dismiss();
								if (is_clothes.equals("1") && isCancleOrder.equals("0")
										&& isSendToFactory.equals("false")) {
									if (isSendToFactory.equals("false")) {
										sendRequestCancel();
									}
								}
							} else {
								mPopCancelDialog.dismiss();
							}
						}
					});
					mPopCancelDialog.show();
				}
				break;
			}
			case R.id.btn_orderdetail_startOrder: {        //去支付
				// The method is taken from the label text set by onResponse or by the dialog; text
				// that matches neither branch starts no payment.
				if(payWay.getText().toString().equals("微信")){
					CommApplication.getInstance().wxCallBack = this;
					// Registers this activity on the application object first so that
					// wxPayCallBack can reach it; the trade number is a string resource, then
					// orderId, then "_1".
					WxPayClass.getInstance().startWxPayInit(this,payMoney,getResources().getString(R.string.wxpay_url)+orderId+"_1",payOrderTitle);
				}else if(payWay.getText().toString().equals("支付宝")){
					aLipay = new ALPayClass(this, this);
					aLipay.pay(payOrderTitle, payOrderDes, payMoney, getResources().getString(R.string.alipay_url)+orderId+"_1");
				}
				break;
			}
			case R.id.zhi_fu_bao: {
				// Each method option writes its own text into payWay, shows or hides the pay
				// button and then sends the choice to the server with send().
				payWay.setText(zhi_fu_bao.getText().toString());
				mydialog.dismiss();
				btn_orderdetail_startOrder.setVisibility(View.VISIBLE);
				send();
				break;
			}
			case R.id.wei_xin:
				payWay.setText(wei_xin.getText().toString());
				mydialog.dismiss();
				btn_orderdetail_startOrder.setVisibility(View.VISIBLE);
				send();
				break;
			case R.id.shang_men:
				payWay.setText(shang_men.getText().toString());
				mydialog.dismiss();
				btn_orderdetail_startOrder.setVisibility(View.GONE);
				send();
				break;
			case R.id.delete:
				mydialog.dismiss();
				// Closing without a choice puts the pay button back to match the method still
				// shown.
				if(payWay.getText().equals("上门量体时支付")){
					btn_orderdetail_startOrder.setVisibility(View.GONE);
				}else{
					btn_orderdetail_startOrder.setVisibility(View.VISIBLE);
				}
				break;

			default:
				break;

		}

	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		// A null bean or any code other than "0" skips all filling and only shows the failure
		// toast.
		BeanOrderDetail bean_Result = GsonTools.gson2Bean(response,BeanOrderDetail.class);
		if(bean_Result!=null && bean_Result.code.equals("0")){
			name.setText(bean_Result.data.userName+"");
			phone.setText(bean_Result.data.userPhone+"");
			//将地址栏开头的mainland去掉，把/和:换为空格
			String orderAddress = bean_Result.data.userArea+" "+bean_Result.data.userAddress;
			if(orderAddress.contains("mainland")){
				// When the address starts with "mainland", substring(9) drops those eight letters
				// plus the next separator; for example "mainland:Shanghai/Pudong 1 Road" becomes
				// "Shanghai/Pudong 1 Road" and then "Shanghai Pudong 1 Road".
				if(orderAddress.indexOf("mainland")==0){
					orderAddress = orderAddress.substring(9).replace("/"," ");
					orderAddress = orderAddress.replace(":"," ");
				}else {
					orderAddress = orderAddress.replace("/"," ");
					orderAddress = orderAddress.replace(":"," ");
				}
			}else{
				orderAddress = orderAddress.replace("/"," ");
				orderAddress = orderAddress.replace(":"," ");
			}
			address.setText(orderAddress);
			email.setText(bean_Result.data.user_email+"");
			deliveryWay.setText(bean_Result.data.expressType);
			payWay.setText(bean_Result.data.payType +"");
			// Empty bill type or head is shown as 无; otherwise the type gets the 普通发票- prefix.
			invoiceType.setText(bean_Result.data.billType.isEmpty()?"无":"普通发票-"+bean_Result.data.billType);
			invoiceHeader.setText(bean_Result.data.billHead.isEmpty()?"无":bean_Result.data.billHead +"");
			orderOther.setText(bean_Result.data.orderDescription +"");
			zMoney.setText("￥" + bean_Result.data.totalPrice);
			deliveryFee.setText(bean_Result.data.expressType+"+￥"+bean_Result.data.freight);
			giftcardNum.setText(bean_Result.data.useGiftCardNum+"件");
			// Thousands separators are removed before NumBerUtils.translate, and the same field is
			// parsed again below as a point count.
			usePoint.setText("-￥" + NumBerUtils.translate(bean_Result.data.usePointsNum.replace(",", "")));
			orderTime.setText("下单日期:"+bean_Result.data.orderTime);
			if(bean_Result.data.payType.equals("货到付款")){
				btn_orderdetail_startOrder.setVisibility(View.GONE);
			}
			//折扣比例
			Double zhekou = Arith.sub(Double.parseDouble("1"), Double.parseDouble(bean_Result.data.vipDiscount));
			//折扣前金额
			Double num = Arith.div(Double.parseDouble(bean_Result.data.realPayMoney.replace(",", "")),Double.parseDouble(bean_Result.data.vipDiscount));
			vipNum.setText("-￥" + NumBerUtils.translate(Arith.round(Arith.mul(num, zhekou), 2)+""));
			submitMoney.setText("应付总额：￥"+bean_Result.data.realPayMoney);
			payMoney = bean_Result.data.realPayMoney;
			outOfMoney.setText(bean_Result.data.realPayMoney + "");
			// Items are grouped by sortList before display, and the total below walks the grouped
			// list.
			mList.addAll(sortList(bean_Result.data.commodityList));
			for (int i = 0; i <mList.size() ; i++) {
				// Only types 10, 12 and 13 with a nonzero points value add quantity times unit
				// price; for example commodityNum "2" with commodityPrice "1,250" adds 2500.
				if(mList.get(i).type.equals("10")||mList.get(i).type.equals("12")||mList.get(i).type.equals("13")){
					if(!Arith.strToStr(mList.get(i).usepointsNum).equals("0")) {
						usePointPrice = usePointPrice + Integer.parseInt(mList.get(i).commodityNum) * Float.parseFloat(mList.get(i).commodityPrice.replace(",", ""));
					}
				}
			}
			// The cast to int drops any fraction from the summed float, so 2500.75 is shown as
			// 2500.
			tv_storeorder_detail_pointdiscount.setText("－￥"+(int)usePointPrice);
			tv_storeorder_detail_usepoint.setText((int) Double.parseDouble(bean_Result.data.usePointsNum.replace(",", ""))+"分");

			mAdapter.notifyDataSetChanged();
		}else{
			CommonUtil.StartToast(context, "请求失败");
		}
	}

	public void sendRequest(){
		Map<String,String>map=new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("orderNumber",orderId);
		// The token is a digest of orderId, userId and a string resource in that order;
		// sendRequestCancel builds the same value, so both requests stay in step.
		map.put("token",StringUtil.digest(orderId+CommApplication.getInstance().userId+getResources().getString(R.string.token)));
		executeRequest(myurl, map, this);
		showProgressDialog();
	}
	/**
	 * Makes a stable three-way grouping: types 7 and 9 first, then 10, 12 and 15, then everything
	 * else, each group keeping its order from the reply. For example types [12, 3, 7] become [7,
	 * 12, 3].
	 */
	public List<BeanOrderDetail.BeanOrderDetailItemDetail> sortList(List<BeanOrderDetail.BeanOrderDetailItemDetail> list){
		List<BeanOrderDetail.BeanOrderDetailItemDetail> tempList = new ArrayList<BeanOrderDetail.BeanOrderDetailItemDetail>();
		List<BeanOrderDetail.BeanOrderDetailItemDetail> tempList1 = new ArrayList<BeanOrderDetail.BeanOrderDetailItemDetail>();
		List<BeanOrderDetail.BeanOrderDetailItemDetail> tempList2 = new ArrayList<BeanOrderDetail.BeanOrderDetailItemDetail>();
		List<BeanOrderDetail.BeanOrderDetailItemDetail> tempList3 = new ArrayList<BeanOrderDetail.BeanOrderDetailItemDetail>();
		for (BeanOrderDetail.BeanOrderDetailItemDetail bean : list){
			if(bean.type.equals("7") || bean.type.equals("9")){
				tempList1.add(bean);
			}else if(bean.type.equals("10") || bean.type.equals("12") || bean.type.equals("15")){
				tempList2.add(bean);
			}else {
				tempList3.add(bean);
			}
		}
		tempList.addAll(tempList1);
		tempList.addAll(tempList2);
		tempList.addAll(tempList3);
		return tempList;
	}
	/**
	 * 发送取消订单请求
	 * */
	public void sendRequestCancel(){
		showProgressDialog();
		Map<String,String>map=new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);//用户id
		map.put("orderNumber",orderId);
		map.put("token", StringUtil.digest(orderId + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		// The progress dialog is shown before the request and closed in this listener.
		executeRequest(cancelStoreOrderurl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				beanResult = GsonTools.gson2Bean(response,MySerializable.class);
				if(beanResult!=null){
					// A null bean closes the progress dialog without a toast; code "0" shows the
					// server message and closes the screen, and any other code shows the message
					// and stays.
					if(beanResult.code.equals("0")){
						//取消成功
						CommonUtil.StartToast(Activity_StoreOrderDetail.this, beanResult.message);
						finish();
					}else{
						CommonUtil.StartToast(Activity_StoreOrderDetail.this, beanResult.message);
					}
				}

			}
		});
	}

	@Override
	public void wxPayCallBack(int callback) {
		// The finish flag is set before any navigation, so it is set even for codes that open no
		// screen.
		CommApplication.getInstance().customizedBundle.putString("isFinish", "1");
		// -2 and -1 both lead to the failure screen, 0 leads to the success screen, and any other
		// code only leaves the flag set.
		switch (callback) {
			case -2:
				CommonUtil.StartToast(context, "支付异常！！");
				startActivity(Activity_LosePayState.class);
				break;
			case -1:
				CommonUtil.StartToast(context, "支付异常！！");
				startActivity(Activity_LosePayState.class);
				break;
			case 0:
				CommonUtil.StartToast(context, "支付成功！！");
				startActivity(Activity_SuccessPayState.class);
				break;
		}

	}

	@Override
	public void aliPayCalledBack(String callback) {
		CommApplication.getInstance().customizedBundle.putString("isFinish", "1");
		// Only the exact text 支付成功 counts as success; every other string opens the failure screen.
		if(callback.equals("支付成功")){
			startActivity(Activity_SuccessPayState.class);
		}else{
			startActivity(Activity_LosePayState.class);
		}
	}
	/**
	 * These are replaced each time RelativeDialog runs, and onClick reads them by the ids of the
	 * dialog's views.
	 */
	private MyDialog mydialog;
	private TextView shang_men;
	private TextView wei_xin;
	private TextView zhi_fu_bao;
	private TextView delete;
	
	public void RelativeDialog() {
		// The window is changed after show(), so it takes the bottom gravity, animation, zero
		// padding and full width.
		mydialog = new MyDialog(this, R.style.myDialog);
		mydialog.show();
		Window window = mydialog.getWindow();       //得到对话框窗口
		window.setGravity(Gravity.BOTTOM);         //设置对话框显示的位置
		window.setWindowAnimations(R.style.dialog_animation);      //添加动画
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();    //对话框的布局
		lp.width = LayoutParams.MATCH_PARENT;         //设置宽度
		lp.height = LayoutParams.WRAP_CONTENT;         //设置高度
		window.setAttributes(lp);                  //设置生效
		// The option views are looked up from the dialog, not from the activity layout, and all
		// four send clicks to this activity's onClick.
		zhi_fu_bao = (TextView) mydialog.findViewById(R.id.zhi_fu_bao);  //支付宝
		wei_xin = (TextView) mydialog.findViewById(R.id.wei_xin);
		shang_men = (TextView) mydialog.findViewById(R.id.shang_men);
		delete = (TextView) mydialog.findViewById(R.id.delete);

		zhi_fu_bao.setOnClickListener(this);
		wei_xin.setOnClickListener(this);
		shang_men.setOnClickListener(this);
		delete.setOnClickListener(this);
		
	}
	/**
	 * 提交选择的支付方式
	 */
	private static String PAY_URL = "http://api.example/index.php/openapi/jyapi/edit_payment";
	/**
	 * Posts orderId and the text now in payWay as form fields; it is called after the label has
	 * already been changed, so the screen shows the new choice whatever the server answers.
	 */
	public  void send(){
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();  //存放参数
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("payWay",payWay.getText().toString());
		// Both callbacks have empty bodies, so a failed post changes nothing on screen.
		http.send(HttpRequest.HttpMethod.POST,PAY_URL, params,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

			}

			@Override
			public void onFailure(HttpException error, String msg) {

			}
		});
	}

}
