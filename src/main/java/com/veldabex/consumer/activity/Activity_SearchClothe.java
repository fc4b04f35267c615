/*
 * Laundry-shop search screen. The user types text and taps the search button, getData posts the
 * text with a token to the searchLaundry endpoint through executeRequest, and onResponse parses
 * the reply into Bean_Laundry and replaces the list contents. In onCreate, ButterKnife.bind must
 * come before init and setListner, because both dereference the bound view fields. Tapping a
 * result opens Activity_WashClotheDetail with the shop's id, name and isTheDoor value in a Bundle.
 */
package com.veldabex.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.adapter.Adapter_SearchClothe;
import com.veldabex.consumer.domain.Bean_Laundry;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 洗衣店搜索界面
 **/
public class Activity_SearchClothe extends BaseActivity implements AdapterView.OnItemClickListener {

	@Bind(R.id.searchclothe_listView)
	PullToRefreshListView mListView;
	@Bind(R.id.tv_search_title)
	TextView mTvTitle;
	@Bind(R.id.search_editText)
	EditText editeText_search;
	@Bind(R.id.frame_search)
	FrameLayout mFrame;
	@Bind(R.id.tv_search_left)
	TextView tv_left;
	@Bind(R.id.btn_search)
	Button btn_search;
	/**
	 * Backs mAdapter. onResponse clears and refills this same list instance, so the adapter shows
	 * new results without being recreated.
	 */
	private List<Bean_Laundry.Lanudry.LanudryItem> mData = new ArrayList<>();
	private Adapter_SearchClothe mAdapter;
	private int pageIndex = 1;
	private String url = "searchLaundry";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchclothe);
		addTempActvity(this);
		ButterKnife.bind(this);
		init();
		setListner();
	}

	@Override
	protected void init() {
		tv_left.setText("返回");
		btn_search.setText("搜索");
		mAdapter = new Adapter_SearchClothe(context, mData);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void setListner() {
		tv_left.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		// With the mode DISABLED, pulling does not start a refresh; searches begin from the search
		// button.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		setPullToRefreshText(mListView);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageIndex = 1;
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}
		});

	}

	protected void getData() {
		showProgressDialog();
		String text = editeText_search.getText().toString();
		Map<String, String> map = new HashMap<>();
		map.put("text", text);
		// The token is a digest of the search text followed by the R.string.token resource, so it
		// changes with every query text.
		map.put("token", StringUtil.digest(text + getResources().getString(R.string.token)));
		executeRequest(url, map);
	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		Bean_Laundry tempBean = GsonTools.gson2Bean(response, Bean_Laundry.class);
		// A null parse result skips both branches, but the adapter refresh and onRefreshComplete
		// below still run.
		if (tempBean != null) {
			if (tempBean.code.equals("0")) {
				// On code "0" without data or dataList, the previous results stay on screen;
				// otherwise they are replaced, not appended.
				if (tempBean.data != null && tempBean.data.dataList != null) {
					mData.clear();
					mData.addAll(tempBean.data.dataList);
				}
			} else {
				CommonUtil.StartToast(context, tempBean.message);
			}
		}
		// Runs after every response, including error codes, so the refresh indicator is reset
		// either way.
		mAdapter.notifyDataSetChanged();
		mListView.onRefreshComplete();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search_left:
			finish();
			break;
		case R.id.btn_search:
			getData();
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh header occupies position 0
		Bundle bundle = new Bundle();
		// Example: tapping the first shop gives position 1 and reads mData.get(0). The keys are
		// spelled launryId, launryName and launryWash, and a receiver must read these exact
		// strings.
		bundle.putString("launryId", mData.get(position - 1).laundryId);
		bundle.putString("launryName", mData.get(position - 1).laundryName);
		bundle.putString("launryWash", mData.get(position - 1).isTheDoor);

		startActivity(Activity_WashClotheDetail.class, bundle);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the application-wide customizedBundle held by CommApplication, so anything
		// another screen stored there is gone once this activity is destroyed.
		CommApplication.getInstance().customizedBundle.clear();
	}
}
