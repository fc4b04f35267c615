/*
 * Shows the order confirmation screen: loads the buyer's default delivery details and discount
 * figures from the server and merges them with the cart rows, invoice choice and gift cards that
 * other screens leave in CommApplication's shared customizedBundle. setView recomputes the payable
 * amount from total, useGiftMoney, usePonitMoney and vipDiscount whenever any of them may have
 * changed. Submitting sends a normal or a gift-card order signed with a digest token, then, by pay
 * type, starts WxPayClass, ALPayClass or goes to the order list; the pay callbacks route to a
 * success or failure screen.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.mine.Activity_AllOrder;
import com.veldabex.consumer.adapter.Adapter_ConfirmOrderStore;
import com.veldabex.consumer.alapi.ALPayClass;
import com.veldabex.consumer.alapi.AliPayCallback;
import com.veldabex.consumer.domain.Bean_CofirmOrder;
import com.veldabex.consumer.domain.Bean_ShoppingCarItem;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.NumBerUtils;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.wxapi.WxPayCallBack;
import com.veldabex.consumer.wxapi.WxPayClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class Activity_ConfirmOrder extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener,AliPayCallback,WxPayCallBack{

	@Bind(R.id.listview_submitorder_goods) ListView mListView;
	@Bind(R.id.btn_submit_go) Button mCommit;
	@Bind(R.id.tv_submitorder_title) TextView tv_submitorder_title;
	@Bind(R.id.tv_submitorder_invoicetaitoutype) TextView mTvInvoiceTaitou;
	@Bind(R.id.tv_submitorder_phonenumber) TextView tv_submitorder_phonenumber;
	@Bind(R.id.re_submitorder_fapiao) RelativeLayout mFapiao;
	@Bind(R.id.tv_submitorder_total) TextView tv_submitorder_total;
	@Bind(R.id.tv_submitorder_point) TextView tv_submitorder_point;
	@Bind(R.id.tv_submitorder_pointdiscount) TextView tv_submitorder_pointdiscount;
	@Bind(R.id.tv_submitorder_email) TextView tv_submitorder_email;
	@Bind(R.id.radiogroup_submitoreder) RadioGroup mRpPey;
	@Bind(R.id.tv_submitorder_invoicetype) TextView mTvInvoiceType;
	@Bind(R.id.editText_submitorder_fuyan) TextView editText_submitorder_fuyan;
	@Bind(R.id.tv_submitorder_giftdiscount) TextView tv_submitorder_giftdiscount;
	@Bind(R.id.checkbox_submit_selectAll) CheckBox mIsSelect;
	@Bind(R.id.tv_submitorder_freight) TextView tv_submitorder_freight;
	@Bind(R.id.tv_submitorder_person_name) TextView tv_submitorder_person_name;
	@Bind(R.id.tv_submitorder_address) TextView tv_submitorder_address;
	@Bind(R.id.re_submitorder_shouhuomessage) RelativeLayout mShouMessage;
	@Bind(R.id.tv_submitorder_vipdiscount) TextView tv_submitorder_vipdiscount;
	@Bind(R.id.tv_submit_price) TextView tv_submit_price;
	@Bind(R.id.tv_submitorder_usepoint) TextView tv_submitorder_usepoint;
	/**
	 * Cart rows read from the bundle under "selectStore"; the adapter is built from it, and
	 * onResume edits the selected row's gift-card fields before calling notifyDataSetChanged.
	 */
	private List<Bean_ShoppingCarItem> mStoreData;
	private Adapter_ConfirmOrderStore mAdapter;
	private Bean_CofirmOrder.Bean_CofirmOrderItem mBean;
	private String url = "getOrderMessage";
	private String commitShopping_url = "affirmOrder";
	private String commitGIft_url = "paynow";
	/**
	 * Delivery and invoice values sent with an order. The delivery ones come from the server reply
	 * and are re-read from the bundle on every onResume; phoneNumber starts as "" so the submit
	 * button refuses until a number is known. is_tax, tax_content, tax_type and tax_company are
	 * always set together in onResume.
	 */
	private String addressId,address,eeceiptaName,phoneNumber="",area,email,freight="",is_tax="false", invoiceCompanyName,tax_content,tax_type,tax_company,mPayType;
	private ALPayClass aLipay;
	/**
	 * zhekouMoney and tempTotal are outputs of setView: the amount taken off by vipDiscount and
	 * the final payable amount, both sent with the order.
	 */
	private Double zhekouMoney;
	private float tempTotal,vipDiscount;
	/**
	 * useGiftMoney sums, in whole currency units, the integer market price times quantity of each
	 * row that has a gift card; point is filled from the server reply.
	 */
	public int point,useGiftMoney,usePonitMoney,usePoint;
	/**
	 * Read once in init from the bundle's "total" string with Integer.parseInt, so that string
	 * must be a whole number.
	 */
	private int total;
	/**
	 * Starts true and is cleared once the server accepts an order, so later taps on the submit
	 * button do nothing and no second order is created.
	 */
	private boolean isStartPay = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirmorder);
		// Binding must happen before init, which already uses mListView and other bound views.
		ButterKnife.bind(this);
		addTempActvity(this);
		// onResume follows onCreate, so the first setView uses whatever the bundle held unless
		// this reply has already arrived.
		init();
		getConfirmOrderData();
		
		
	}

	@Override
	protected void init() {
		initTitle("返回","确认订单", null);
		CommApplication.getInstance().customizedBundle.putInt("type", 0);
		total=Integer.parseInt(CommApplication.getInstance().customizedBundle.getString("total", "0"));
		mStoreData = (List<Bean_ShoppingCarItem>) CommApplication.getInstance().customizedBundle.getSerializable("selectStore");
		mAdapter = new Adapter_ConfirmOrderStore(this,mStoreData);
		mListView.setAdapter(mAdapter);
		// Giving the title focus in touch mode keeps the initial focus off the remark field.
		tv_submitorder_title.setFocusable(true);
	    tv_submitorder_title.setFocusableInTouchMode(true);
	    tv_submitorder_title.requestFocus();
		setListner();
	}

	@Override
	protected void onResume() {
		super.onResume();
		context=this;
		// onResume runs on first show and on every return from the invoice, address and gift-card
		// screens, so everything those screens leave in the bundle is re-read here. An absent or
		// empty invoiceContent means no invoice and resets all four tax values.
		if (CommApplication.getInstance().customizedBundle.getString("invoiceContent", "").equals("")) {
			mTvInvoiceType.setText("无");
			mTvInvoiceTaitou.setText("无");
			is_tax="false";
			tax_content="";
			tax_type="false";
			tax_company="";
		}else {
			// invoiceContent is split on "-" and its second part becomes tax_content, so "A-B"
			// yields "B"; the full string is still what mTvInvoiceType shows.
			tax_content = CommApplication.getInstance().customizedBundle.getString("invoiceContent").split("-")[1];
			invoiceCompanyName = CommApplication.getInstance().customizedBundle.getString("invoiceCompanyName", "");
			is_tax="true";
			// Any title other than "个人" is treated as a company and sent as "公司-" followed by
			// invoiceCompanyName.
			if (CommApplication.getInstance().customizedBundle.getString("invoiceTaitou").equals("个人")) {
				tax_company="个人";
				tax_type="personal";
			}else {
				tax_company="公司-"+invoiceCompanyName;
				tax_type="company";
			}
			mTvInvoiceType.setText(CommApplication.getInstance().customizedBundle.getString("invoiceContent"));
			mTvInvoiceTaitou.setText(tax_company);
		}
		// A non-empty giftCardName means a card was just picked for the row at mAdapter.selection.
		// If that row already had a card, its amount is first taken out of useGiftMoney so the row
		// counts once; then the integer part of mktprice times quantity is added. Example:
		// mktprice "199.00" and quantity "2" add 199 * 2 = 398, and picking another card for the
		// same row subtracts 398 and adds 398 again.
		if (!CommApplication.getInstance().customizedBundle.getString("giftCardName","").equals("")) {
			if (mStoreData.get(mAdapter.selection).giftCardName!=null&&!mStoreData.get(mAdapter.selection).giftCardName.equals("")) {
				int storeMoney=Integer.parseInt(mStoreData.get(mAdapter.selection).mktprice.split("\\.")[0])*Integer.parseInt(mStoreData.get(mAdapter.selection).quantity);
				useGiftMoney-=storeMoney;
			}
			mStoreData.get(mAdapter.selection).giftCardName = CommApplication.getInstance().customizedBundle.getString("giftCardName");
			mStoreData.get(mAdapter.selection).giftCardPrice= CommApplication.getInstance().customizedBundle.getString("giftCardPrice");
			int useGiftMoney2=useGiftMoney;
			String mktprice=mStoreData.get(mAdapter.selection).mktprice;
			mktprice=mktprice.split("\\.")[0];
			int mktpriceInt=Integer.parseInt(mktprice);
			String quantity=mStoreData.get(mAdapter.selection).quantity;
			int quatityInt=Integer.parseInt(quantity);
			useGiftMoney=useGiftMoney2+mktpriceInt*quatityInt;
			setView();
			mAdapter.notifyDataSetChanged();
			// Emptying the name marks the pick as consumed, so the next onResume does not add the
			// same amount again.
			CommApplication.getInstance().customizedBundle.putString("giftCardName", "");
		}
		
		// onResponse stored the server defaults under these same keys, so returning without a new
		// address choice keeps them.
		addressId = CommApplication.getInstance().customizedBundle.getString("addressId","");
		address = CommApplication.getInstance().customizedBundle.getString("address","");
		eeceiptaName = CommApplication.getInstance().customizedBundle.getString("eeceiptaName","");
		phoneNumber = CommApplication.getInstance().customizedBundle.getString("phoneNumber","");
		area = CommApplication.getInstance().customizedBundle.getString("area","");
		email = CommApplication.getInstance().customizedBundle.getString("email","");
		setView();
		
		// Cancel mirrors the pick above: the flag is reset first so it acts once, the row's amount
		// is removed only if the row had a card, and its card fields are emptied.
		if (CommApplication.getInstance().customizedBundle.getBoolean("isCancleGift", false)) {
			CommApplication.getInstance().customizedBundle.putBoolean("isCancleGift", false);
			if (mStoreData.get(mAdapter.selection).giftCardName!=null&&!mStoreData.get(mAdapter.selection).giftCardName.equals("")) {
				int storeMoney=Integer.parseInt(mStoreData.get(mAdapter.selection).mktprice.split("\\.")[0])*Integer.parseInt(mStoreData.get(mAdapter.selection).quantity);
				useGiftMoney-=storeMoney;
			}
			mStoreData.get(mAdapter.selection).giftCardName = "";
			mStoreData.get(mAdapter.selection).giftCardPrice = "";
			mAdapter.notifyDataSetChanged();
			CommApplication.getInstance().customizedBundle.putString("giftCardName","");
			setView();
		}
		
	}

	
	@Override
	protected void setListner() {
		mShouMessage.setOnClickListener(this);
		mFapiao.setOnClickListener(this);
		mCommit.setOnClickListener(this);
		mRpPey.setOnCheckedChangeListener(this);
		// The listener is registered before check, so this call fires onCheckedChanged and
		// mPayType starts as "支付宝"; swapping the two lines would leave mPayType null, and both
		// order methods call equals on it.
		mRpPey.check(R.id.radion_submitorder_zhifubao);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit_go:
			// Submitting needs a phone number, loaded order data in mBean and no order already
			// accepted; the progress dialog is closed by the request's listener. An "isShopping"
			// value of "0", also the default, selects a normal cart order, anything else a
			// gift-card order.
			if (!phoneNumber.equals("")) {
				if (isStartPay && mBean != null) {
					showProgressDialog();
					if (CommApplication.getInstance().customizedBundle.getString("isShopping","0").equals("0")) {
						createShoppingOrder();
					}else {
						createGiftOrder();
					}
				}
			}else {
				CommonUtil.StartToast(context,  "请填写收货人信息");
			}
			break;
		case R.id.tv_titlebar_left:
			finish();
			break;
		case R.id.re_submitorder_shouhuomessage:
			// The current addressId is stored as "mAddressid" before the chooser opens; onResume
			// reads the delivery keys again when this screen returns.
			CommApplication.getInstance().customizedBundle.putInt("type", 0);
			CommApplication.getInstance().customizedBundle.putString("mAddressid", addressId);
			startActivity(Activity_ChooseAddress.class);
			break;
		case R.id.re_submitorder_fapiao:
			startActivity(Activity_InvoiceMessage.class);
			break;
		default:
			break;
		}
	}

	
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// mPayType holds the label of the checked option, and both order methods and their reply
		// listeners branch on these exact strings; an unknown id leaves it unchanged.
		switch (checkedId) {
		case R.id.radion_submitorder_zhifubao:
			mPayType ="支付宝";
			break;
		case R.id.radion_submitorder_weixin:
			mPayType ="微信支付";
			break;
		case R.id.radion_submitorder_liangti:
			mPayType="量体师上门支付";
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 获取数据
	 */
	protected void getConfirmOrderData() {
		// The token is the digest of the user id followed by the R.string.token text; no listener
		// is passed here, and onResponse below parses this request's Bean_CofirmOrder reply.
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("member_id", CommApplication.getInstance().userId);
		map.put("token", StringUtil.digest(CommApplication.getInstance().userId+getResources().getString(R.string.token)));
		executeRequest(url,map);
	}
	
	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		Bean_CofirmOrder tempBean = GsonTools.gson2Bean(response, Bean_CofirmOrder.class);
		if (tempBean != null) {
			// A code other than "0" shows the server message and leaves mBean null, so submitting
			// stays blocked.
			if (!tempBean.code.equals("0")) {
				CommonUtil.StartToast(context,  tempBean.message);
			}else {
				mBean = tempBean.data;
				addressId = mBean.addressId;
				address = mBean.address;
				eeceiptaName = mBean.eeceiptaName;
				phoneNumber = mBean.phoneNumber;
				area = mBean.area;
				email = mBean.email;
				freight = mBean.freight;
				// point is parsed as a double and truncated, so "120.5" becomes 120; vipDiscount
				// is the multiplier setView applies, so 0.9 charges 90 percent.
				point=(int) Double.parseDouble(mBean.point);
				vipDiscount= Float.parseFloat(mBean.vipDiscount);
				
				//添加默认的地址信息
				CommApplication.getInstance().customizedBundle.putString("mAddressid", addressId);
				// Writing the defaults into the bundle makes the following onResume read back the
				// same values instead of empty ones.
				CommApplication.getInstance().customizedBundle.putString("mMeasureName", eeceiptaName);
				CommApplication.getInstance().customizedBundle.putString("addressId", addressId);
				CommApplication.getInstance().customizedBundle.putString("address", address);
				CommApplication.getInstance().customizedBundle.putString("eeceiptaName", eeceiptaName);
				CommApplication.getInstance().customizedBundle.putString("phoneNumber", phoneNumber);
				CommApplication.getInstance().customizedBundle.putString("area", area);
				CommApplication.getInstance().customizedBundle.putString("email", email);
				
				setView();
			}
		}
	}
	
	/**
	 * 建立普通订单
	 */
	protected void createShoppingOrder() {
		//支付方式
		String payment="";
		if (mPayType.equals("支付宝")) {
			payment="alipay";
		}else if (mPayType.equals("量体师上门支付")) {
			payment="offline";
		}else {
			payment="微信";
		}
		//省市
		String ship_area = area;
		String ship_name=eeceiptaName;
		//给店家的留言
		String tostr = editText_submitorder_fuyan.getText().toString();
		//商品的种类（不算数量）
		int itemnum=0;
		// itemnum counts list entries, one per cart row whatever its quantity, so it always equals
		// mStoreData.size().
		for (int i = 0; i < mStoreData.size(); i++) {
			itemnum++;
		}
		String ship_addr = address;//定制的详细地址
		String ship_email =email;//定制的邮箱
		String ship_time="";
		String ship_mobile = phoneNumber;//定制的电话
		String cost_item = total+"";//定制的总普通商品价格
		String score_u = usePoint+"";//使用积分
		String gifts_info="";
		// discount and payed are the values setView last computed; zhekouMoney is a Double, so 8
		// is sent as "8.0".
		String discount = zhekouMoney+"";
		String payed = tempTotal+"";//最终的价格
		String memo = editText_submitorder_fuyan.getText().toString();//备注
		
		
		String changeGift="";//要改变的粮票
		String changePoint="";//要改变的积分
		// changeGift lists rows with a gift card as obj_ident + "u" + giftCardName joined by "a":
		// rows A1 with card X and B2 with card Y give "A1uXaB2uY". changePoint lists rows with
		// isUsePoint as obj_ident + "u" + goods_point times quantity, so goods_point 5 and
		// quantity 2 on A1 give "A1u10".
		for (int i = 0; i < mStoreData.size(); i++) {
			if (mStoreData.get(i).giftCardName!=null&&!mStoreData.get(i).giftCardName.equals("")) {
				Logger.e("礼品卡", i+"??"+mStoreData.get(i).name+"?"+mStoreData.get(i).giftCardName);
				if (changeGift.equals("")) {
					changeGift=mStoreData.get(i).obj_ident+"u"+mStoreData.get(i).giftCardName;
				}else {
					changeGift=changeGift+"a"+mStoreData.get(i).obj_ident+"u"+mStoreData.get(i).giftCardName;	
				}
			}
			if (mStoreData.get(i).isUsePoint) {
				if (changePoint.equals("")) {
					changePoint=mStoreData.get(i).obj_ident+"u"+Arith.strToInt(mStoreData.get(i).goods_point)*Arith.strToInt(mStoreData.get(i).quantity);
				}else {
					changePoint=changePoint+"a"+mStoreData.get(i).obj_ident+"u"+Arith.strToInt(mStoreData.get(i).goods_point)*Arith.strToInt(mStoreData.get(i).quantity);
				}
			}
		}
		
		
		
		
	
		// The token joins the request values in the alphabetical order of their map keys, with the
		// user id in member_id's place and the R.string.token text last, then is digested;
		// changing a map value without the same change here, or adding a key out of that order,
		// produces a different digest.
		String token = changeGift+changePoint+cost_item+discount+gifts_info+is_tax+itemnum+CommApplication.getInstance().userId+
				memo+payed+payment+score_u+ship_addr+ship_area+ship_email+ship_mobile+ship_name+ship_time+tax_company+tax_content+
				tax_type+tostr+getResources().getString(R.string.token);
		Map<String, String> map = new HashMap<String, String>();
		map.put("member_id", CommApplication.getInstance().userId);
		map.put("payment", payment);
		map.put("ship_area", ship_area);
		map.put("ship_name", ship_name);
		map.put("tostr", tostr);
		map.put("itemnum", itemnum+"");
		map.put("ship_addr", ship_addr);
		map.put("ship_email", ship_email);
		map.put("ship_time", ship_time);
		map.put("ship_mobile", ship_mobile);
		map.put("cost_item", cost_item);
		map.put("is_tax", is_tax);
		map.put("tax_type", tax_type);
		map.put("tax_content", tax_content);
		map.put("tax_company", tax_company);
		map.put("score_u", score_u);
		map.put("gifts_info", gifts_info);
		map.put("discount", discount);
		map.put("payed", payed);
		map.put("memo", memo);
		map.put("changeGift", changeGift);
		map.put("changePoint", changePoint);
		map.put("token", StringUtil.digest(token));
		executeRequest(commitShopping_url,map,new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_CofirmOrder tempBean = GsonTools.gson2Bean(response, Bean_CofirmOrder.class);
				if (tempBean != null) {
					if (!tempBean.code.equals("0")) {
						CommonUtil.StartToast(context,  tempBean.message);
					}else {
						// The order now exists on the server, so isStartPay is cleared to stop a
						// second submit even if the payment later fails.
						isStartPay = false;
						String payOrderTitle =CommApplication.getInstance().aliPayName+tempBean.data.orderId;
						
						// These bundle entries carry the order details to the payment result
						// screens.
						CommApplication.getInstance().customizedBundle.putString("payMent", mPayType);
						CommApplication.getInstance().customizedBundle.putString("payOrderTitle", payOrderTitle);
						CommApplication.getInstance().customizedBundle.putString("total", tempTotal+"");
						CommApplication.getInstance().customizedBundle.putString("orderId", tempBean.data.orderId);
						CommApplication.getInstance().customizedBundle.putString("orderGetPoint", tempBean.data.orderGetPoint);
						CommApplication.getInstance().customizedBundle.putString("orderSurplusPoint", tempBean.data.orderSurplusPoint);
						CommApplication.getInstance().customizedBundle.putString("oderGetCoin", tempBean.data.oderGetCoin);
						CommApplication.getInstance().customizedBundle.putString("oderSurplusCoin", tempBean.data.oderSurplusCoin);
						//保存分享地址
						CommApplication.getInstance().customizedBundle.putString("shareUrl", tempBean.data.shareUrl);
						//应付金额为0时直接跳转到支付成功界面
						if (tempTotal==0) {
							startActivity(Activity_SuccessPayState.class);
						}else {
							//判断支付类型
							if (mPayType.equals("微信支付")) {	
								// This activity becomes the wxCallBack so wxPayCallBack receives
								// the outcome; the notify URL ends with the order id and "_1".
								CommApplication.getInstance().wxCallBack=Activity_ConfirmOrder.this;
								WxPayClass.getInstance().startWxPayInit(Activity_ConfirmOrder.this,tempTotal+"", 
										getResources().getString(R.string.wxpay_url)+tempBean.data.orderId+"_"+1,payOrderTitle);
							} else if (mPayType.equals("支付宝")) {
								// ALPayClass gets this activity as its callback, and the outcome
								// arrives through aliPayCalledBack.
								aLipay=new ALPayClass(context,Activity_ConfirmOrder.this);
								aLipay.pay(payOrderTitle,CommApplication.getInstance().aliPayDes, tempTotal+"",
										getResources().getString(R.string.alipay_url)+tempBean.data.orderId+"_"+1);
							} else {
								// Paying on visit needs no payment client: the order list opens at
								// once and exitTemp is called.
								startActivity(Activity_AllOrder.class);
								exitTemp();
							}
						}
					}
				}
			}
		});
	}
	
	/**
	 * 建立礼品卡订单
	 */
	protected void createGiftOrder() {
		//支付方式
		String payment="";
		if (mPayType.equals("支付宝")) {
			payment="alipay";
		}else if (mPayType.equals("量体师上门支付")) {
			payment="offline";
		}else {
			payment="微信";
		}
		//省市
		String ship_area = area;
		String ship_name=eeceiptaName;
		//给店家的留言
		String tostr = editText_submitorder_fuyan.getText().toString();
		//商品的种类（不算数量）
		int itemnum=0;
		for (int i = 0; i < mStoreData.size(); i++) {
			itemnum++;
		}
		String ship_addr = address;//定制的详细地址
		String ship_email =email;//定制的邮箱
		String ship_time="";
		String ship_mobile = phoneNumber;//定制的电话
		String  cost_item = total+"";//定制的总普通商品价格
		String score_u = usePoint+"";//使用积分
		String gifts_info="";
		String discount = zhekouMoney+"";
		String payed = tempTotal+"";//最终的价格
		String memo = editText_submitorder_fuyan.getText().toString();//备注
		String cardstring="";
		// cardstring lists every cart row, not only rows with a card, as product_id + "u" +
		// quantity joined by "a", so P1 with 2 and P3 with 1 give "P1u2aP3u1".
		for (int i = 0; i < mStoreData.size(); i++) {
			if (i==0) {
				cardstring=mStoreData.get(i).product_id+"u"+mStoreData.get(i).quantity;
			}else {
				cardstring=cardstring+"a"+mStoreData.get(i).product_id+"u"+mStoreData.get(i).quantity;	
			}
		}
		// Same token pattern as the normal order, with cardstring first because its key sorts
		// first.
		String token = cardstring+cost_item+discount+gifts_info+is_tax+itemnum+CommApplication.getInstance().userId+
				memo+payed+payment+score_u+ship_addr+ship_area+ship_email+ship_mobile+ship_name+ship_time+tax_company+tax_content+
				tax_type+tostr+getResources().getString(R.string.token);
		Map<String, String> map = new HashMap<String, String>();
		map.put("member_id", CommApplication.getInstance().userId);
		map.put("payment", payment);
		map.put("ship_area", ship_area);
		map.put("ship_name", ship_name);
		map.put("tostr", tostr);
		map.put("itemnum", itemnum+"");
		map.put("ship_addr", ship_addr);
		map.put("ship_email", ship_email);
		map.put("ship_time", ship_time);
		map.put("ship_mobile", ship_mobile);
		map.put("cost_item", cost_item);
		map.put("is_tax", is_tax);
		map.put("tax_type", tax_type);
		map.put("tax_content", tax_content);
		map.put("tax_company", tax_company);
		map.put("score_u", score_u);
		map.put("gifts_info", gifts_info);
		map.put("discount", discount);
		map.put("payed", payed);
		map.put("memo", memo);
		map.put("cardstring", cardstring);
		map.put("token", StringUtil.digest(token));
		executeRequest(commitGIft_url,map,new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_CofirmOrder tempBean = GsonTools.gson2Bean(response, Bean_CofirmOrder.class);
				if (tempBean != null) {
					if (!tempBean.code.equals("0")) {
						CommonUtil.StartToast(context,  tempBean.message);
					}else {
						// As with a normal order, isStartPay is cleared once the server accepts
						// the order.
						isStartPay = false;
						String payOrderTitle =CommApplication.getInstance().aliPayName+tempBean.data.orderId;
						CommApplication.getInstance().customizedBundle.putString("payMent", mPayType);
						CommApplication.getInstance().customizedBundle.putString("payOrderTitle", payOrderTitle);
						CommApplication.getInstance().customizedBundle.putString("total", tempTotal+"");
						CommApplication.getInstance().customizedBundle.putString("orderId", tempBean.data.orderId);
						CommApplication.getInstance().customizedBundle.putString("orderGetPoint", tempBean.data.orderGetPoint);
						CommApplication.getInstance().customizedBundle.putString("orderSurplusPoint", tempBean.data.orderSurplusPoint);
						CommApplication.getInstance().customizedBundle.putString("oderGetCoin", tempBean.data.oderGetCoin);
						CommApplication.getInstance().customizedBundle.putString("oderSurplusCoin", tempBean.data.oderSurplusCoin);
						//保存分享地址
						CommApplication.getInstance().customizedBundle.putString("shareUrl", tempBean.data.shareUrl);
						//应付金额为0时直接跳转到支付成功界面
						if (tempTotal==0) {
							startActivity(Activity_SuccessPayState.class);
						}else {
							//判断支付类型
							if (mPayType.equals("微信支付")) {	
								CommApplication.getInstance().wxCallBack=Activity_ConfirmOrder.this;
								WxPayClass.getInstance().startWxPayInit(Activity_ConfirmOrder.this,tempTotal+"", 
										getResources().getString(R.string.wxpay_url)+tempBean.data.orderId+"_"+1,payOrderTitle);
							} else if (mPayType.equals("支付宝")) {
								aLipay=new ALPayClass(context,Activity_ConfirmOrder.this);
								aLipay.pay(payOrderTitle,CommApplication.getInstance().aliPayDes, tempTotal+"",
										getResources().getString(R.string.alipay_url)+tempBean.data.orderId+"_"+1);
							} else {
								//支付完成跳转到订单状态界面
								startActivity(Activity_AllOrder.class);
								exitTemp();
							}
						}
					}
				}
			}
		});
	}

	
	/**
	 * 设置界面
	 */
	public void setView(){
		// num counts rows that carry a gift card and is shown as a number of pieces, not as an
		// amount.
		int num = 0;
		if (mStoreData != null) {
			for (int i = 0; i < mStoreData.size(); i++) {
				if (mStoreData.get(i).giftCardName!=null&&!mStoreData.get(i).giftCardName.equals("")) {
					num++;
				}
			}
		}
		
		// Example: total 100, useGiftMoney 20, usePonitMoney 0 and vipDiscount 0.9 give tempTotal
		// 80; 1 - 0.9 in float is about 0.1, so zhekouMoney is about 8 and the final tempTotal
		// about 72.
		tempTotal =total-useGiftMoney-usePonitMoney;
		Double zhekou = Double.parseDouble((1-vipDiscount)+"");
		zhekouMoney =  Arith.roundTo2(Arith.mul(tempTotal, zhekou));
		// tempTotal is overwritten with the discounted value, so zhekouMoney must be computed
		// first from the undiscounted amount.
		tempTotal =(float)Arith.roundTo2(Arith.mul(tempTotal, vipDiscount));
		
		
		// freight is only displayed; tempTotal is computed without it.
		tv_submitorder_total.setText("￥"+total);
		tv_submit_price.setText(""+ NumBerUtils.translate(tempTotal+""));
		tv_submitorder_freight.setText("+￥"+freight);
		tv_submitorder_giftdiscount.setText(num+"件");
		tv_submitorder_usepoint.setText(usePoint+"分");
		tv_submitorder_pointdiscount.setText("-￥"+usePonitMoney);
		tv_submitorder_vipdiscount.setText("-￥"+NumBerUtils.translate(zhekouMoney+""));
	    
	    tv_submitorder_person_name.setText(eeceiptaName);
		tv_submitorder_phonenumber.setText(phoneNumber);
		tv_submitorder_address.setText(area+" "+address);
		// email is "" when unknown, and an empty email hides its line.
		if (email.equals("")) {
			tv_submitorder_email.setVisibility(View.GONE);
		}else {
			tv_submitorder_email.setText(email);
			tv_submitorder_email.setVisibility(View.VISIBLE);
		}
	}

	@Override
	//微信支付的回调
	public void wxPayCallBack(int callback) {
		// 0 is success; -1 and -2 both open the failure screen; any other code is ignored.
		switch (callback) {
		case 0://支付成功
			CommonUtil.StartToast(context, "支付成功！！");
			boolean isGift = false;
			// Any row with cartType "7" or "9" sends the user to the success screen; otherwise the
			// order list opens and exitTemp is called.
			for (int i = 0; i < mStoreData.size(); i++) {
				if (mStoreData.get(i).cartType.equals("7") || mStoreData.get(i).cartType.equals("9")) {
					isGift = true;
					break;
				}
			}
			if (isGift) {
				startActivity(Activity_SuccessPayState.class);
			}else {
				startActivity(Activity_AllOrder.class);
				exitTemp();
			}
			break;
		case -1:
			CommonUtil.StartToast(context, "支付失败！！");
			startActivity(Activity_LosePayState.class);
			break;
		case -2:
			CommonUtil.StartToast(context, "支付失败！！");
			startActivity(Activity_LosePayState.class);
			break;
		default:
			break;
		}
	}
	
	//支付宝支付回调
	@Override
	public void aliPayCalledBack(String callback) {
		context=this;
		// Only the exact text "支付成功" counts as success; any other text opens the failure screen.
		if (callback.equals("支付成功")) {
			boolean isGift = false;
			for (int i = 0; i < mStoreData.size(); i++) {
				if (mStoreData.get(i).cartType.equals("7") || mStoreData.get(i).cartType.equals("9")) {
					isGift = true;
					break;
				}
			}
			if (isGift) {
				startActivity(Activity_SuccessPayState.class);
			}else {
				//支付完成跳转到订单状态界面
				startActivity(Activity_AllOrder.class);
				exitTemp();
			}
		}else {
			startActivity(Activity_LosePayState.class);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Delegates to BaseActivity, so key handling, including back, is unchanged on this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
