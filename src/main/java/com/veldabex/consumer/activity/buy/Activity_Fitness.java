/*
 * Shows a list of fitness options fetched from the server and lets the user move on to the next
 * step of the buy flow. onCreate binds the views and runs init and setListner, then getData sends
 * a request. Its reply arrives in onResponse, which fills the list through Adapter_Fitness.
 * Choices live in the application-wide customizedBundle. When its isNext flag is true the next
 * button is hidden. When the flag is false, the back title action and onDestroy blank the four
 * fitness keys.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Fitness;
import com.veldabex.consumer.domain.Bean_Fitness;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyListView;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class Activity_Fitness extends BaseActivity {
	@Bind(R.id.lv_fitness)
	MyListView lv_fitness;
	@Bind(R.id.tv_fitness_title)
	TextView mtvFitness_title;
	@Bind(R.id.bt_fitness_next)
	Button bt_fitness_next;

	private Adapter_Fitness adapter;

	private String url = "fitness";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_fitness);
		ButterKnife.bind(this);
		addTempActvity(this);
		this.init();
		this.setListner();
		getData();
	}

	@Override
	protected void init() {
		// getBoolean gives false when isNext was never set, so the next button stays visible by
		// default.
		if (CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
			bt_fitness_next.setVisibility(View.GONE);
		}
		initTitle(getString(R.string.titlebar_back), getString(R.string.titlebar_title_fitness), null);
		// Fake bold makes the paint draw the heading bold without needing a bold typeface.
		mtvFitness_title.getPaint().setFakeBoldText(true);
	}

	@Override
	protected void setListner() {
		bt_fitness_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.tv_titlebar_left:
				if (!CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
					CommApplication.getInstance().customizedBundle.putString("fitnessId", "");
					CommApplication.getInstance().customizedBundle.putString("fitnessName", "");
					CommApplication.getInstance().customizedBundle.putString("fitness_restrict_ids", "");
					CommApplication.getInstance().customizedBundle.putString("fitness_type_id", "");
				}
				finish();
				break;
			case R.id.bt_fitness_next:
				// getString with an empty default avoids a null before equals. The garment type 成衣
				// goes to embroidery, and every other type goes to Activity_Freedom.
				if (CommApplication.getInstance().customizedBundle.getString("commodityType", "").equals("成衣")) {
					startActivity(Activity_Embroidery.class);//刺绣页面
				} else {
					startActivity(Activity_Freedom.class);//跳转free
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter stays null until the first successful response, so a resume before data arrives
		// skips the refresh.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		try {
			Bean_Fitness tempBean = GsonTools.gson2Bean(response, Bean_Fitness.class);
			if (tempBean != null) {
				// Any code other than "0" shows the server's message as a toast and keeps the old
				// list. A parse error or a null code falls into the catch, which shows the generic
				// data-loss prompt.
				if (!tempBean.code.equals("0")) {
					CommonUtil.StartToast(context, tempBean.message);
					return;
				}
				if (tempBean.data != null && tempBean.data.fitnesses != null) {
					adapter = new Adapter_Fitness(this, tempBean.data.fitnesses);
					lv_fitness.setAdapter(adapter);
				}
			}
		} catch (Exception e) {
			CommonUtil.StartToast(context, getResources().getString(R.string.prompt_datelose));
		}
	}

	//获取数据
	private void getData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		// The only request parameter is the digest of a token string resource.
		map.put("token", StringUtil.digest(getResources().getString(R.string.token)));
		executeRequest(url, map);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
			CommApplication.getInstance().customizedBundle.putString("fitnessId", "");
			CommApplication.getInstance().customizedBundle.putString("fitnessName", "");
			CommApplication.getInstance().customizedBundle.putString("fitness_restrict_ids", "");
			CommApplication.getInstance().customizedBundle.putString("fitness_type_id", "");
		}
	}

}
