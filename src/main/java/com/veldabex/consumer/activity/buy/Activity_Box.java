/*
 * Lists the packs fetched from the getPack endpoint, then moves on to the collocation screen or
 * back. The isNext flag in the application's shared customizedBundle controls two behaviours. When
 * it is set, the next button is hidden. When it is unset, leaving through the title bar's left
 * view, or destroying the activity, blanks the packPrice, packId, pack_restrict and packName
 * entries. onCreate binds the views, sets the title and listener, and requests data; onResponse
 * builds a fresh adapter from the returned packs.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.TargetApi;
import android.os.Build;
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
import com.veldabex.consumer.adapter.Adapter_Box;
import com.veldabex.consumer.domain.Bean_Box;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class Activity_Box extends BaseActivity {
	@Bind(R.id.lv_box)
	MyListView lv_box;
	private Adapter_Box adapter;
	@Bind(R.id.tv_box_title)
	TextView mTv_box_title;
	@Bind(R.id.bt_box_next)
	Button bt_box_next;
	private String url = "getPack";
	private List<Bean_Box.Box.BoxItem> mData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_box);
		addTempActvity(this);
		ButterKnife.bind(this);
		init();
		setListner();
		getData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter exists only after a successful response, so this check covers resuming before
		// any data has arrived.
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void init() {
		// getBoolean returns false when isNext is absent, so by default the next button stays
		// visible.
		if (CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
			bt_box_next.setVisibility(View.GONE);
		}
		initTitle(getString(R.string.titlebar_back), getString(R.string.titlebar_title_box), null);
		mTv_box_title.getPaint().setFakeBoldText(true);
	}

	@Override
	protected void setListner() {
		bt_box_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			// The stored pack selection is blanked before closing. onDestroy repeats the same
			// reset, so both exit paths leave the bundle in the same state.
			if (!CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
				CommApplication.getInstance().customizedBundle.putString("packPrice", "");
				CommApplication.getInstance().customizedBundle.putString("packId", "");
				CommApplication.getInstance().customizedBundle.putString("pack_restrict", "");
				CommApplication.getInstance().customizedBundle.putString("packName", "");
			}
			finish();
			break;
		case R.id.bt_box_next:
			startActivity(Activity_Collocation.class);
			break;
		}
	}

	private void getData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		// Only the app's token string is digested, because no other parameters are sent with this
		// request.
		map.put("token", StringUtil.digest(getResources().getString(R.string.token)));
		executeRequest(url, map);
	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		try {
			Bean_Box tempBean = GsonTools.gson2Bean(response, Bean_Box.class);
			if (null != tempBean) {
				// Only code "0" loads packs; any other code shows the server's message. A null
				// data or packs value leaves any earlier adapter in place.
				if (tempBean.code.equals("0")) {
					if (null != tempBean.data) {
						if (null != tempBean.data.packs) {
							mData = tempBean.data.packs;
							// Each successful response builds a new adapter, replacing the earlier
							// one. A divider height of zero removes the gaps between rows.
							adapter = new Adapter_Box(Activity_Box.this, mData);
							lv_box.setAdapter(adapter);
							lv_box.setDividerHeight(0);
						}
					}
				} else {
					CommonUtil.StartToast(context, tempBean.message);
				}
			}
		} catch (Exception e) {
			CommonUtil.StartToast(context, getResources().getString(R.string.prompt_datelose));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
			CommApplication.getInstance().customizedBundle.putString("packPrice", "");
			CommApplication.getInstance().customizedBundle.putString("packId", "");
			CommApplication.getInstance().customizedBundle.putString("pack_restrict", "");
			CommApplication.getInstance().customizedBundle.putString("packName", "");
		}
	}

}
