/*
 * Screen shown after an order payment did not complete. It reads the order's payment method,
 * title, id, total and leftover points and coins from the shared customizedBundle in
 * CommApplication and shows the leftovers. The user can then retry payment or leave. A retry goes
 * to ALPayClass when the stored method is "支付宝" and to WxPayClass otherwise, with this activity as
 * the callback, so the outcome comes back through aliPayCalledBack or wxPayCallBack. Views must be
 * bound before init runs, since init writes text into them.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.Constant;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.mine.Activity_AllOrder;
import com.veldabex.consumer.alapi.ALPayClass;
import com.veldabex.consumer.alapi.AliPayCallback;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.NumBerUtils;
import com.veldabex.consumer.wxapi.WxPayCallBack;
import com.veldabex.consumer.wxapi.WxPayClass;

@SuppressLint("NewApi")
public class Activity_LosePayState extends BaseActivity implements AliPayCallback,WxPayCallBack {
	@Bind(R.id.btn_losepaystate_gostroll)
	Button mGoStroll;
	@Bind(R.id.tv_losepaystate_pointshuoming)
	TextView mExplaninPoint;
	@Bind(R.id.tv_losepaystate_coinshuoming)
	TextView mExplaninCoin;
	@Bind(R.id.btn_losepaystate_restartpay)
	Button mRestartPay;
	// 支付方式
	private String mPayType;
	private String payOrderTitle;
	private String orderId;
	private String total;
	private String orderSurplusPoint;
	private String oderSurplusCoin;
	@Bind(R.id.tv_losepaystate_over_point)
	TextView tv_losepaystate_over_point;
	@Bind(R.id.tv_losepaystate_over_coin)
	TextView tv_losepaystate_over_coin;
	private ALPayClass aLipay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_losepaystate);
		ButterKnife.bind(this);
		init();
		addTempActvity(this);
		
	}

	@Override
	protected void init() {
		initTitle("返回", "支付状态", null);
		// A missing key reads as an empty string, so none of these fields is ever null; an empty
		// mPayType falls into the WeChat branch on retry.
		mPayType = CommApplication.getInstance().customizedBundle.getString("payMent", "");
		payOrderTitle = CommApplication.getInstance().customizedBundle.getString("payOrderTitle", "");
		orderId = CommApplication.getInstance().customizedBundle.getString("orderId", "");
		total = CommApplication.getInstance().customizedBundle.getString("total", "");
		orderSurplusPoint = CommApplication.getInstance().customizedBundle.getString("orderSurplusPoint", "");
		oderSurplusCoin = CommApplication.getInstance().customizedBundle.getString("oderSurplusCoin", "");
		// An empty leftover is shown as 0: with no orderSurplusPoint key, the text becomes "剩余积分："
		// + Arith.strToStr("0") + "分".
		if(orderSurplusPoint.equals("")){
			orderSurplusPoint = "0";
		}
		if(oderSurplusCoin.equals("")){
			oderSurplusCoin = "0";
		}
		tv_losepaystate_over_point.setText("剩余积分："+Arith.strToStr(orderSurplusPoint)+"分");
		tv_losepaystate_over_coin.setText("剩余洗衣币："+Arith.strToStr(oderSurplusCoin)+"个");
		setListner();
	}

	@Override
	protected void setListner() {
		mExplaninPoint.setOnClickListener(this);
		mExplaninCoin.setOnClickListener(this);
		mRestartPay.setOnClickListener(this);
		mGoStroll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back in the title bar leaves through exitTemp, the same call the hardware back key
		// makes.
		case R.id.tv_titlebar_left:
			exitTemp();
			break;
		case R.id.tv_losepaystate_pointshuoming:
			// Title and url reach Activity_AgreeMent only through the shared bundle, so they are
			// written before the screen starts; each click overwrites the previous title and url.
			CommApplication.getInstance().customizedBundle.putString("title", "积分说明");
			CommApplication.getInstance().customizedBundle.putString("url", getResources().getString(R.string.point_agrementurl));
			startActivity(Activity_AgreeMent.class);
			break;
		case R.id.tv_losepaystate_coinshuoming:
			CommApplication.getInstance().customizedBundle.putString("title", "洗衣币说明");
			CommApplication.getInstance().customizedBundle.putString("url", getResources().getString(R.string.coin_agrementurl));
			startActivity(Activity_AgreeMent.class);
			break;
		case R.id.btn_losepaystate_restartpay:
			// 继续支付
			if (mPayType.equals("支付宝")) {
				// A new ALPayClass is made on every retry, with this activity as both context and
				// callback. The amount passes through NumBerUtils.translate, while the WeChat
				// branch gets total unchanged.
				aLipay = new ALPayClass(Activity_LosePayState.this, Activity_LosePayState.this);
				// The notify URL is the alipay_url resource followed by orderId and "_1", e.g.
				// order 42 gives alipay_url + "42_1"; the recharge screens use a "_2" suffix
				// instead.
				aLipay.pay(payOrderTitle, CommApplication.getInstance().aliPayDes,NumBerUtils.translate( total), getResources().getString(R.string.alipay_url) + orderId + "_1");
			} else {
				// The WeChat result is delivered through the application-wide wxCallBack, so it
				// must point at this activity before the payment starts.
				CommApplication.getInstance().wxCallBack = this;
				WxPayClass.getInstance().startWxPayInit(this, total, getResources().getString(R.string.wxpay_url) + orderId + "_1", payOrderTitle);
				
			}
			break;
		case R.id.btn_losepaystate_gostroll:
			// Both static positions are set before leaving, so whichever screen reads them next
			// sees 0 and 1.
			Constant.FRAGMENT1_POSITION = 0;
			Constant.FRAGMENT_POSITION = 1;
			// When isFinish is "1", the screen held in tempContext is finished along with this
			// one. Because tempContext is cast to Activity_AllOrder, it must hold that activity
			// whenever it is non-null here.
			if (CommApplication.getInstance().customizedBundle.getString("isFinish", "").equals("1")) {
				if (CommApplication.getInstance().tempContext != null) {
					Activity_AllOrder activity = ((Activity_AllOrder) CommApplication.getInstance().tempContext);
					activity.finish();
				}
				finish();
			} else {
				exitTemp();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs exitTemp and then still passes the key on to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitTemp();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResponse(String response) {
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void aliPayCalledBack(String callback) {
		context = this;
		// Only the exact result "支付成功" moves on to Activity_SuccessPayState; any other result
		// leaves the user on this screen to retry.
		if(callback.equals("支付成功")){
			startActivity(Activity_SuccessPayState.class);
		}
		
	}

	@Override
	public void wxPayCallBack(int callback) {
		// Code 0 shows a toast, opens Activity_SuccessPayState and leaves through exitTemp; -1 and
		// -2 only show a toast; any other code is ignored.
		switch (callback) {
		case 0:
			CommonUtil.StartToast(context, "支付成功！！");
			startActivity(Activity_SuccessPayState.class);
			exitTemp();
			break;
		case -1:
			CommonUtil.StartToast(context, "1111111111111支付失败！！");
			break;
		case -2:
			CommonUtil.StartToast(context, "支付失败！！");
			break;
		default:
			break;
		}
		
	}
}
