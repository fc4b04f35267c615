/*
 * Screen shown after a coin recharge payment did not complete. It takes the payment method,
 * description, amount and coin count from the launching Intent's extras. It sends the myInfo
 * request to show the user's current coin balance and lets the user retry through WeChat or
 * Alipay. On success, both payment callbacks pass the same method, amount and coin count to
 * Activity_RechargeSuccess and leave through exitTemp. Order in onCreate matters: views are bound
 * before init and setListner touch them, and the request goes out last.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.Constant;
import com.veldabex.consumer.R;
import com.veldabex.consumer.alapi.ALPayClass;
import com.veldabex.consumer.alapi.AliPayCallback;
import com.veldabex.consumer.domain.Bean_MyInfo;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.wxapi.WxPayCallBack;
import com.veldabex.consumer.wxapi.WxPayClass;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class Activity_RechargeLoser extends BaseActivity implements AliPayCallback ,WxPayCallBack {
	@Bind(R.id.btn_rechargelose_restartpay)
	Button btn_rechargelose_restartpay;
	@Bind(R.id.btn_rechargelose_gostroll)
	Button btn_rechargelose_gostroll;
	@Bind(R.id.tv_rechargelose_surplus)
	TextView tv_rechargelose_surplus;
	@Bind(R.id.tv_rechargelose_pointshuoming)
	TextView tv_rechargelose_pointshuoming;
	/**
	 * Request name passed to executeRequest; onResponse parses the reply as Bean_MyInfo.
	 */
	private String getPoint_url = "myInfo";
	private Bundle bundle;
	private String mPayType;
	private String payDesc;
	private String payMoney;
	private String coinNum;
	private String surplusCoin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rechargelose);
		ButterKnife.bind(this);
		addTempActvity(this);
		init();
		setListner();
		sendRequest();
	}

	@Override
	protected void init() {
		initTitle("返回", "支付状态", null);
		// Unlike the order screen, these values come from the Intent extras rather than the shared
		// application bundle; a missing key reads as an empty string.
		bundle = getIntent().getExtras();
		mPayType = bundle.getString("payState", "");
		payDesc = bundle.getString("payDesc", "");
		payMoney = bundle.getString("money", "");
		coinNum = bundle.getString("coinNum", "");
	}

	@Override
	protected void setListner() {
		tv_rechargelose_pointshuoming.setOnClickListener(this);
		btn_rechargelose_restartpay.setOnClickListener(this);
		btn_rechargelose_gostroll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			exitTemp();
			break;
		case R.id.tv_rechargelose_pointshuoming:
			CommApplication.getInstance().customizedBundle.putString("title", "洗衣币说明");
			CommApplication.getInstance().customizedBundle.putString("url", getResources().getString(R.string.coin_agrementurl));
			startActivity(Activity_AgreeMent.class);
			break;
		case R.id.btn_rechargelose_restartpay:
			// 继续支付
			if (mPayType.equals("微信")) {
				CommApplication.getInstance().wxCallBack = this;
				// 微信
				WxPayClass.getInstance().startWxPayInit(Activity_RechargeLoser.this, payMoney, getResources().getString(R.string.wxpay_url) + CommApplication.getInstance().userId + "_"
						+ coinNum + "_2", payDesc);
			} else {
				// Alipay receives aliPayName as the title and payDesc as the description. Both
				// branches build the notify URL from userId + "_" + coinNum + "_2", e.g. user 7
				// buying 10 coins gives alipay_url + "7_10_2".
				ALPayClass aLipay = new ALPayClass(Activity_RechargeLoser.this, Activity_RechargeLoser.this);
				aLipay.pay( CommApplication.getInstance().aliPayName, payDesc, payMoney, getResources().getString(R.string.alipay_url) + CommApplication.getInstance().userId + "_"
						+ coinNum + "_2");
			}
			break;
		case R.id.btn_rechargelose_gostroll:
			Constant.FRAGMENT1_POSITION = 0;
			Constant.FRAGMENT_POSITION = 1;
			exitTemp();
			break;
		default:
			break;
		}
	}

	public void sendRequest() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		// The token is StringUtil.digest of userId followed by the token string resource, and it
		// is sent alongside the plain userId.
		map.put("token", StringUtil.digest(CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		executeRequest(getPoint_url, map, this);
	}

	@Override
	public void onResponse(String response) {
		// A reply that gson2Bean cannot turn into a bean gives null and is ignored. Code "0" shows
		// the balance; any other code shows the server's message as a toast.
		Bean_MyInfo bean_Result = GsonTools.gson2Bean(response, Bean_MyInfo.class);
		if (bean_Result != null) {
			if (bean_Result.code.equals("0")) {
				surplusCoin = bean_Result.data.dataList.washMoney;
				tv_rechargelose_surplus.setText("剩余洗衣币：" + surplusCoin + "个");
			} else {
				CommonUtil.StartToast(Activity_RechargeLoser.this, bean_Result.message);
			}
		}
	}
	@Override
	public void wxPayCallBack(int callback) {
		switch (callback) {
			case 0:
				// A fresh bundle carries mPayType, payMoney and coinNum to
				// Activity_RechargeSuccess, which reads coinNum; aliPayCalledBack sends the same
				// three keys.
				Bundle bundle = new Bundle();
				bundle.putString("payState", mPayType);
				bundle.putString("money", payMoney);
				bundle.putString("coinNum", coinNum + "");
				CommonUtil.StartToast(context, "支付成功！！");
				startActivity(Activity_RechargeSuccess.class, bundle);
				exitTemp();
				break;
			// -1 and -2 only show a toast, keeping the user here to retry; other codes do nothing.
			case -1:
				CommonUtil.StartToast(context, "支付失败！！");
				break;
			case -2:
				CommonUtil.StartToast(context, "支付失败！！");
				break;
			default:
				break;
		}
		
	}
	@Override
	public void aliPayCalledBack(String callback) {
		// Only the exact text "支付成功" counts as success; any other Alipay result is ignored.
		if (callback.equals("支付成功")) {
			Bundle bundle = new Bundle();
			bundle.putString("payState", mPayType);
			bundle.putString("money", payMoney);
			bundle.putString("coinNum", coinNum + "");
			startActivity(Activity_RechargeSuccess.class, bundle);
			exitTemp();
		}
	}
}
