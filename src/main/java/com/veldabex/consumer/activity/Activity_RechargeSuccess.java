/*
 * Screen shown after a successful coin recharge. It displays the coin count passed in the Intent
 * extras, sends the myInfo request to show the new balance, and links to the coin explanation
 * page. onCreate binds views, fills them and adds the listener, and only then sends the request,
 * whose reply arrives in onResponse. On destroy it clears the whole shared customizedBundle, so
 * anything other screens left there is gone once this one closes.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_MyInfo;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class Activity_RechargeSuccess extends BaseActivity {
	@Bind(R.id.tv_rechargesuccess_getCoin)
	TextView tv_rechargesuccess_getCoin;
	@Bind(R.id.tv_rechargesuccess_surplus)
	TextView tv_rechargesuccess_surplus;
	@Bind(R.id.tv_rechargesuccess_pointshuoming)
	TextView tv_rechargesuccess_pointshuoming;
	private Bundle bundle;
	private String coinNum;
	private String getPoint_url = "myInfo";
	private String surplusCoin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rechargesuccess);
		ButterKnife.bind(this);
		addTempActvity(this);
		init();
		setListner();
		sendRequest();
	}

	@Override
	protected void init() {
		initTitle("返回", "支付状态", null);
		bundle = getIntent().getExtras();
		// A missing coinNum shows as "个" alone; the value is printed as given, without the
		// Arith.strToStr formatting used for the balance.
		coinNum = bundle.getString("coinNum", "");
		tv_rechargesuccess_getCoin.setText(coinNum + "个");
	}

	@Override
	protected void setListner() {
		tv_rechargesuccess_pointshuoming.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			exitTemp();
			break;
		case R.id.tv_rechargesuccess_pointshuoming:
			CommApplication.getInstance().customizedBundle.putString("title", "洗衣币说明");
			CommApplication.getInstance().customizedBundle.putString("url", getResources().getString(R.string.coin_agrementurl));
			startActivity(Activity_AgreeMent.class);
			break;
		default:
			break;
		}
	}

	public void sendRequest() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		// Same request as the recharge-failed screen: userId plus a digest of userId joined with
		// the token resource.
		map.put("token", StringUtil.digest(CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		executeRequest(getPoint_url, map, this);
	}

	@Override
	public void onResponse(String response) {
		// A null result from gson2Bean is ignored, and a code other than "0" shows the server's
		// message as a toast.
		Bean_MyInfo bean_Result = GsonTools.gson2Bean(response, Bean_MyInfo.class);
		if (bean_Result != null) {
			if (bean_Result.code.equals("0")) {
				surplusCoin = bean_Result.data.dataList.washMoney;
				tv_rechargesuccess_surplus.setText("剩余洗衣币：" + Arith.strToStr(surplusCoin) + "个");
			} else {
				CommonUtil.StartToast(this, bean_Result.message);
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing after super removes every key in the application-wide bundle, including the
		// title and url written by the explanation link.
		CommApplication.getInstance().customizedBundle.clear();
	}
}
