/*
 * Shows the user's points history as a list that loads more pages when pulled up at its end, and
 * requests page 1 once when created. getRefresh and getLoad send page requests that share
 * currentid. onResponse uses currentid to replace or append items and then moves it on. The right
 * title button opens Activity_AgreeMent after putting a title and URL in the shared
 * customizedBundle.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_AgreeMent;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_PointsDetail;
import com.veldabex.consumer.domain.mine.Bean_PointsDetail;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_MyPointsDetail extends BaseActivity {
	@Bind(R.id.lv_pointsdetail)
	PullToRefreshListView lv_pointsdetail;
	@Bind(R.id.tv_titlebar_right)
	TextView tv_right;
	private Adapter_PointsDetail adapter;
	private Bean_PointsDetail bean_PointsDetail;
	/**
	 * Next page to request: getRefresh sets it to 1, and onResponse adds one after any reply that
	 * has data.
	 */
	private int currentid = 1;
	private String url = "myPointsDetail";
	private List<Bean_PointsDetail.Bean_PointsDetailList.Bean_PointsDetailItem> mList = new ArrayList<Bean_PointsDetail.Bean_PointsDetailList.Bean_PointsDetailItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pointsdetail);
		ButterKnife.bind(this);
		setListner();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			finish();
			break;
			case R.id.tv_titlebar_right:
				CommApplication.getInstance().customizedBundle.putString("title", "积分说明");
				// Both values are written before startActivity, since they travel through the
				// application-wide bundle rather than the Intent.
				CommApplication.getInstance().customizedBundle.putString("url", getResources().getString(R.string.point_agrementurl));
				startActivity(Activity_AgreeMent.class);
				break;
		}
	}

	@Override
	protected void init() {
		initTitle(getString(R.string.titlebar_back), "我的积分", null);
		tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_getcoinaggrent, 0);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setOnClickListener(this);
		// The adapter is created before getRefresh so a reply can notify it; it is attached to the
		// list at the end of init.
		adapter = new Adapter_PointsDetail(context, mList);
		getRefresh();
		lv_pointsdetail.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		lv_pointsdetail.setEmptyView(initNullView(getResourceString(R.string.null_mypoint_title),
				getResourceString(R.string.null_mypoint_content), R.drawable.null_point));
		setPullToRefreshText(lv_pointsdetail);
		lv_pointsdetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getLoad();
			}
		});
		lv_pointsdetail.setAdapter(adapter);
	}

	@Override
	protected void setListner() {
	}

	@Override
	public void onResponse(String response) {
		bean_PointsDetail = null;
		bean_PointsDetail = GsonTools.gson2Bean(response, Bean_PointsDetail.class);
		if (bean_PointsDetail != null) {
			// A non-"0" code only shows the server's message; any data in the reply is still
			// applied.
			if (!bean_PointsDetail.code.equals("0")) {
				CommonUtil.StartToast(context, bean_PointsDetail.message);
			}
			if (bean_PointsDetail.data != null) {
				if (currentid == 1) {
					mList.clear();
				}
				if(bean_PointsDetail.data.pointsList != null){
					mList.addAll(bean_PointsDetail.data.pointsList);
				}
				// The page advances whenever data is present, even with a null pointsList, so the
				// next pull-up asks for the following page.
				currentid++;
			}
		}
		// The indicator stops on every reply, including one that failed to parse.
		lv_pointsdetail.onRefreshComplete();
		adapter.notifyDataSetChanged();
	}

	private void getRefresh() {
		/** 设置请求参数 **/
		currentid = 1;
		Map<String, String> mymap = new HashMap<String, String>();
		mymap.put("page", currentid + "");
		mymap.put("userId", CommApplication.getInstance().userId + "");
		// The token digests page, userId and the fixed suffix joined in that order; no progress
		// dialog is shown for these requests.
		mymap.put("token", StringUtil.digest(currentid + CommApplication.getInstance().userId + "define"));
		executeRequest(url, mymap);

	}

	private void getLoad() {
		Map<String, String> mymap = new HashMap<String, String>();
		mymap.put("page", currentid + "");
		mymap.put("userId", CommApplication.getInstance().userId + "");
		// Same request as getRefresh but without resetting currentid, so once page 1 has arrived
		// this asks for page 2.
		mymap.put("token", StringUtil.digest(currentid + CommApplication.getInstance().userId + "define"));
		executeRequest(url, mymap);
	}
}
