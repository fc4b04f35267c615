/*
 * After a payment, shows the points and coins earned, read from the application-wide
 * customizedBundle, and fills in the remaining balances once the "myInfo" request answers. Buttons
 * open the explanation pages, the order list, sharing, or booking. Leaving the screen goes through
 * exitTemp after the screen registered itself with addTempActvity. onDestroy clears the whole
 * shared bundle, so every value this screen reads must be put there before it starts.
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
import com.veldabex.consumer.activity.mine.Activity_BespokeMeasure;
import com.veldabex.consumer.domain.Bean_MyInfo;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.ShareSdkShareUtil;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付状态：显示本次获得和剩余的积分、洗衣币．
 */

@SuppressLint("NewApi")
public class Activity_SuccessPayState extends BaseActivity{

@Bind(R.id.btn_paystate_seeorder)
Button mSeeOrder;
@Bind(R.id.btn_paystate_pointdui)
Button btn_paystate_pointdui;

	private String oderGetCoin;
	private String orderId;

	private String orderGetPoint;

	private String orderSurplusPoint;

	private String oderSurplusCoin;
	@Bind(R.id.tv_paystate_over_point)
	TextView tv_paystate_over_point;
	@Bind(R.id.tv_paystate_getpoint)
	TextView tv_paystate_getpoint;
	@Bind(R.id.tv_paystate_getcoin)
	TextView tv_paystate_getcoin;
	@Bind(R.id.tv_paystate_over_coin)
	TextView tv_paystate_over_coin;
	@Bind(R.id.tv_paystate_pointshuoming)
	TextView tv_paystate_pointshuoming;
	@Bind(R.id.tv_titlebar_right)
	TextView tv_right;
	@Bind(R.id.tv_paystate_coinshuoming)
	TextView tv_paystate_coinshuoming;
	@Bind(R.id.tv_titlebar_title)
    TextView tv_title;
	@Bind(R.id.tv_titlebar_left)
    TextView tv_left;
	@Bind(R.id.bt_paystate_fenxiang)
	Button bt_paystate_fenxiang;
	@Bind(R.id.bt_paystate_bespokelining)
	Button bt_paystate_bespokelining;

	/**
	 * Share link for the share button, read from the shared bundle in init.
	 */
	private String shareUrl;
	/**
	 * 获取用户积分衣币
	 */
	private String getPoint_url = "myInfo";
	/**
	 * ButterKnife.bind must run before init, which writes to the bound views. The balance request
	 * is sent last, so earned values show first and balances appear when onResponse runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_successpaystate);
		ButterKnife.bind(this);
		addTempActvity(this);
		init();
		// 请求用户信息
		sendRequest();
	}

	@Override
	protected void init() {
		tv_left.setText("返回");
		tv_title.setText("支付状态");
		// 获取支付返回值
		orderGetPoint = CommApplication.getInstance().customizedBundle
				.getString("orderGetPoint", "0");
		oderGetCoin = CommApplication.getInstance().customizedBundle.getString(
				"oderGetCoin", "0");
		orderId = CommApplication.getInstance().customizedBundle.getString(
				"orderId", "0");
		shareUrl=CommApplication.getInstance().customizedBundle
				.getString("shareUrl","");
		// 设置支付返回值
		tv_paystate_getpoint.setText(Arith.strToStr(orderGetPoint) + "分");
		tv_paystate_getcoin.setText(Arith.strToStr(oderGetCoin) + "个");
		
		setListner();
	}
	

	@Override
	protected void setListner() {
		tv_left.setOnClickListener(this);
		tv_paystate_pointshuoming.setOnClickListener(Activity_SuccessPayState.this);
		tv_paystate_coinshuoming.setOnClickListener(Activity_SuccessPayState.this);
		  mSeeOrder.setOnClickListener(this);
		btn_paystate_pointdui.setOnClickListener(this);
		bt_paystate_fenxiang.setOnClickListener(Activity_SuccessPayState.this);
		bt_paystate_bespokelining.setOnClickListener(Activity_SuccessPayState.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			  exitTemp();
			break;
		
		case R.id.tv_paystate_pointshuoming:
			// Title and url reach the agreement screen through the shared bundle rather than
			// intent extras.
			CommApplication.getInstance().customizedBundle.putString("title","积分说明");
				CommApplication.getInstance().customizedBundle.putString("url",
							getResources().getString(R.string.point_agrementurl));
				startActivity(Activity_AgreeMent.class);
			break;
		case R.id.tv_paystate_coinshuoming:
			CommApplication.getInstance().customizedBundle.putString("title","洗衣币说明");
			CommApplication.getInstance().customizedBundle.putString("url",
						getResources().getString(R.string.coin_agrementurl));
			startActivity(Activity_AgreeMent.class);
			break;
		case R.id.btn_paystate_seeorder: //查看订单
			  // exitTemp always runs first; the order list is opened only when "isFinish" is not
			  // "1".
			  exitTemp();
			if (!CommApplication.getInstance().customizedBundle
					.getString("isFinish", "").equals("1")) {
				startActivity(Activity_AllOrder.class);
			}
			break;
		case R.id.btn_paystate_pointdui:
			/** 设置要打开的页卡位置 */
			Constant.FRAGMENT1_POSITION = 2;
			/** 设置要打开的fragment位置 */
			Constant.FRAGMENT_POSITION = 1;
			if (CommApplication.getInstance().customizedBundle
					.getString("isFinish", "").equals("1")) {
				/** 获得当前上下文的tempActivity */
				if (CommApplication.getInstance().tempContext != null) {
					// When isFinish is "1", any non-null tempContext must be an Activity_AllOrder
					// or this cast throws; both it and this screen are finished.
					Activity_AllOrder activity = (Activity_AllOrder) CommApplication
							.getInstance().tempContext;
					activity.finish();
				}
				finish();
			} else {
				  exitTemp();
			}
			break;
		case R.id.bt_paystate_fenxiang :
			//分享
			Logger.e("支付成功",shareUrl);
			ShareSdkShareUtil.initShareSdk(Activity_SuccessPayState.this,
					"快来抢洗衣币吧，免费上门洗衣哦",
					"快来抢洗衣币吧，免费上门洗衣哦..",
					shareUrl);
			break;
		case R.id.bt_paystate_bespokelining:
			startActivity(Activity_BespokeMeasure.class);
			exitTemp();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// exitTemp runs before the back key still falls through to the default handling in super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitTemp();
		}

		return super.onKeyDown(keyCode, event);
	}

	public void sendRequest() {
		// 查询用户信息
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		// The token is the StringUtil.digest of the userId joined with the token string resource.
		map.put(
				"token",
				StringUtil.digest(CommApplication.getInstance().userId
						+ getResources().getString(R.string.token)));
		executeRequest(getPoint_url, map, this);
	}

	@Override
	public void onResponse(String arg0) {
		// The dialog is closed before parsing, so it is dismissed even when the body cannot be
		// parsed into a bean and nothing else happens.
		closeProgressDialog();
		Bean_MyInfo bean_Result = GsonTools
				.gson2Bean(arg0, Bean_MyInfo.class);
		if (bean_Result != null) {
			// Only code "0" updates the remaining balances; any other code shows the server's
			// message as a toast.
			if (bean_Result.code.equals("0")) {
				// 获取剩余积分
				orderSurplusPoint = bean_Result.data.dataList.integral;
				tv_paystate_over_point.setText("剩余积分："
						+ Arith.strToStr(orderSurplusPoint) + "分");
				// 获取剩余洗衣币
				oderSurplusCoin = bean_Result.data.dataList.washMoney;
				tv_paystate_over_coin.setText("剩余洗衣币："
						+ Arith.strToStr(oderSurplusCoin) + "个");
			} else
				CommonUtil.StartToast(this, bean_Result.message);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the entire shared bundle drops every key in it, including isFinish and
		// shareUrl, not only the ones this screen read.
		CommApplication.getInstance().customizedBundle.clear();
	}
  }
