/*
 * Shows two lists of coin detail rows for the coin whose id arrives in the intent extra "coinId",
 * and switches between them with two radio buttons. init selects tv_yishiyong and fills
 * lv_coindetail from the costDetail request. The radio listener shows one list and hides the
 * other. Choosing tv_yiguoqi sends an expire_coin request whose own listener refills mList1. Both
 * requests sign the same coinId and userId pair with a digest token.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_CoinDetail;
import com.veldabex.consumer.adapter.Adapter_CoinDetail1;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.domain.mine.Bean_CoinDetail;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function: 金币详情
 */
public class Activity_CoinDetail extends BaseActivity {
	@Bind(R.id.tv_yiguoqi)
	RadioButton tv_yiguoqi;
	@Bind(R.id.tv_yishiyong)
	RadioButton tv_yishiyong;
	@Bind(R.id.rg_myorder)
	RadioGroup radioGroup;
	@Bind(R.id.lv_coindetail)
	ListView lv_coindetail;
	@Bind(R.id.lv_coindetail_guo)
	ListView lv_coindetail_guo;

	/**
	 * Read from the intent in init and again on each tv_yiguoqi selection; it is null if the extra
	 * is missing.
	 */
	private String coinId;
	/**
	 * Endpoint name passed to executeRequest for the first list; ur1_one names the one for the
	 * second.
	 */
	private String url = "costDetail";
	private String ur1_one = "expire_coin";

	private Bean_CoinDetail bean_CoinDetail;
	/**
	 * The adapters keep these list objects, so replies clear and refill them in place rather than
	 * replacing them.
	 */
	private List<Bean_CoinDetail.Bean_CoinDetailList.Bean_CoinDetailItem> mList = new ArrayList<>();//金币已使用
	private List<Bean_CoinDetail_one.Bean_CoinDetailList.Bean_CoinDetailItem1> mList1 = new ArrayList<>();//金币已过期


	private Bean_CoinDetail_one bean_CoinDetail_one;

	private Adapter_CoinDetail1 adapter_one;

	private Adapter_CoinDetail adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coindetail);
		ButterKnife.bind(this);
		// The listener is registered before init, so the radioGroup.check call in init reaches it
		// if the selection changes.
		setListner();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_titlebar_left:// 返回上一个页面
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void init() {
		radioGroup.check(R.id.tv_yishiyong);
		coinId = getIntent().getStringExtra("coinId");

		initTitle(getString(R.string.titlebar_back), "详情", null);

		adapter = new Adapter_CoinDetail(context, mList);
		lv_coindetail.setAdapter(adapter);

		sendRequest();//已使用的金币

	}

	@Override
	protected void setListner() {
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == tv_yishiyong.getId()) {
					lv_coindetail.setVisibility(View.VISIBLE);
					lv_coindetail_guo.setVisibility(View.GONE);
				} else if (checkedId == tv_yiguoqi.getId()) {
					lv_coindetail.setVisibility(View.GONE);
					lv_coindetail_guo.setVisibility(View.VISIBLE);

					// Every selection of tv_yiguoqi sends a new request; the reply clears mList1
					// first, so repeated selections do not duplicate rows.
					consumption();//已过期的金币
					coinId = getIntent().getStringExtra("coinId");

					adapter_one = new Adapter_CoinDetail1(context, mList1);
					lv_coindetail_guo.setAdapter(adapter_one);


				}
			}
		});
	}

	@Override
	public void onResponse(String response) {
		// The reply is parsed twice: first as MySerializable only to read code, then as
		// Bean_CoinDetail for its data. A null parse or any code other than "0" hides
		// linear_background and leaves the list untouched.
		MySerializable bean = GsonTools.gson2Bean(response, MySerializable.class);

		if (bean != null && bean.code.equals("0")) {
			bean_CoinDetail = GsonTools.gson2Bean(response, Bean_CoinDetail.class);
			if (bean_CoinDetail != null) {
				if (bean_CoinDetail.code.equals("0")) {

					if (bean_CoinDetail.data != null) {
						mList.clear();
						mList.addAll(bean_CoinDetail.data.coinIncrement);
						adapter.notifyDataSetChanged();
					}
				}
			}
		} else {
			LinearLayout linear_background = (LinearLayout) findViewById(R.id.linear_background);
			linear_background.setVisibility(View.GONE);
		}


	}

	public void sendRequest() {
		Map<String, String> mymap = new HashMap<String, String>();
		mymap.put("userId", CommApplication.getInstance().userId + "");
		mymap.put("coinId", coinId);
		// The token is a digest of coinId, userId and the token string resource joined with no
		// separator. For example, coinId "12" and userId 7 give a digest of "127" followed by the
		// resource text.
		mymap.put("token", StringUtil.digest(coinId + "" + CommApplication.getInstance().userId + "" + getResources().getString(R.string.token)));
		executeRequest(url, mymap);
	}


	public void consumption() {
		Map<String, String> mymap = new HashMap<>();
		mymap.put("userId", CommApplication.getInstance().userId + "");
		mymap.put("coinId", coinId);
		mymap.put("token", StringUtil.digest(coinId + "" + CommApplication.getInstance().userId + "" + getResources().getString(R.string.token)));
		// The listener given here parses the reply as Bean_CoinDetail_one and fills mList1 from
		// data.expire; a code other than "0" leaves the list as it was.
		executeRequest(ur1_one, mymap, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				MySerializable bean = GsonTools.gson2Bean(response, MySerializable.class);

				if (bean != null && bean.code.equals("0")) {
					bean_CoinDetail_one = GsonTools.gson2Bean(response, Bean_CoinDetail_one.class);
					if (bean_CoinDetail_one != null) {
						if (bean_CoinDetail_one.code.equals("0")) {

							if (bean_CoinDetail_one.data != null) {
								mList1.clear();
								mList1.addAll(bean_CoinDetail_one.data.expire);
								adapter_one.notifyDataSetChanged();
							}
						}
					}


				}


			}
		});

	}
}
