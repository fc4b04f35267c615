/*
 * Shows the signed-in user's wash-coin records as a paged list and leads to record details, the
 * top-up screen and WashClotsRoom. onCreate binds the views, init builds the adapter over
 * myAllList and registers listeners, and getRefresh requests page 1. Pulling at the list end calls
 * getLoad for the page held in currentid. Both requests go through executeRequest to the same
 * endpoint, and onResponse merges the returned items into myAllList, advances currentid and
 * notifies the adapter.
 */
package com.veldabex.consumer.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.WashClotsRoom;
import com.veldabex.consumer.adapter.Adapter_WashingCoin;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.domain.mine.Bean_WashingCoin;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的洗衣币
 */
public class Activity_MyWashingCoin extends BaseActivity {
    /**
     * Next page to request. getRefresh resets it to 1 and each response carrying data adds one, so
     * once page 1 arrives getLoad asks for page 2.
     */
    private int currentid = 1;// 当前页
    @Bind(R.id.tv_washCoin_left) TextView tv_left;
    @Bind(R.id.tv_washCoin_right) TextView tv_right;
    @Bind(R.id.tv_washCoin_title) TextView tv_title;
    @Bind(R.id.chong_zhi) Button chong_zhi;
    @Bind(R.id.lv_washingcoin) PullToRefreshListView lv_washingcoin;
    private Bean_WashingCoin bean_WashingCoin;
    private Adapter_WashingCoin adapter;
    private String url = "myCoin";

    /**
     * Handed to the adapter by reference and filled in place, never replaced, so the adapter and
     * the item-click lookup always read the same list.
     */
    private List<Bean_WashingCoin.Bean_WashingCoinItem> myAllList = new ArrayList<Bean_WashingCoin.Bean_WashingCoinItem>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washingcoin);
        addTempActvity(Activity_MyWashingCoin.this);
        // Views must be bound before init, which uses the bound fields straight away.
        ButterKnife.bind(this);
        init();
        getRefresh();
    }

    @Override
    protected void init() {
        tv_left.setText("返回");
        tv_title.setText("我的洗衣币");
        adapter = new Adapter_WashingCoin(context, myAllList);
        lv_washingcoin.setAdapter(adapter);
        setListner();
    }

    protected void setListner() {
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        chong_zhi.setOnClickListener(this);
        lv_washingcoin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is one ahead of the record's index in myAllList, so
                // position 1 opens the first record; its id is passed on as the coinId extra.
                String mid = myAllList.get(position - 1).id;
                Intent intent = new Intent(Activity_MyWashingCoin.this, Activity_CoinDetailOne.class);
                intent.putExtra("coinId", mid);
                startActivity(intent);
            }
        });
        // Only the pull at the end of the list is enabled; it reaches onPullUpToRefresh and loads
        // the next page.
        lv_washingcoin.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_washingcoin.setEmptyView(initNullView(getResourceString(R.string.null_mycoin_title), getResourceString(R.string.null_mycoin_content), R.drawable.null_coin));
        setPullToRefreshText(lv_washingcoin);
        lv_washingcoin.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getLoad();
            }
        });
    }

    /**
     * 界面按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_washCoin_left:// 返回
                finish();
                break;
            case R.id.tv_washCoin_right:
                startActivity(WashClotsRoom.class);
                break;
            case R.id.chong_zhi: //跳往充值页面
                startActivity(Activity_AddGiftCoin.class);
        }
    }

    //刷新
    private void getRefresh() {
        currentid = 1;//设置页面起始
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("page", currentid + "");
        mymap.put("userId", CommApplication.getInstance().userId + "");
        // The token is the digest of page, user id and a fixed suffix joined as strings, e.g. page
        // 1 with user 42 digests "142define"; it is rebuilt for each request because the page is
        // part of it.
        mymap.put("token", StringUtil.digest(currentid + CommApplication.getInstance().userId + "define"));
        executeRequest(url, mymap);
    }

    //加载更多
    private void getLoad() {
        // Unlike getRefresh, this leaves currentid unchanged, so it requests the page after the
        // last one received.
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("page", currentid + "");
        mymap.put("userId", CommApplication.getInstance().userId + "");
        mymap.put("token", StringUtil.digest(currentid + CommApplication.getInstance().userId + "define"));
        executeRequest(url, mymap);
    }

    /**
     * 数据接收处理
     */
    @Override
    public void onResponse(String json) {
        MySerializable bean = GsonTools.gson2Bean(json, MySerializable.class);
        // The reply is first parsed as the common result type to read its code; only code "0"
        // leads to the full parse.
        if (bean != null && "0".equals(bean.code)) {// 操作成功
            bean_WashingCoin = GsonTools.gson2Bean(json, Bean_WashingCoin.class);
            if (bean_WashingCoin != null) {// 数据加载成功
                if (!bean_WashingCoin.code.equals("0")) {// 操作失败
                    CommonUtil.StartToast(context, bean_WashingCoin.message);
                }
                if (bean_WashingCoin.data != null) {// 数据不为空
                    // A page-1 reply replaces the list and later pages are appended. currentid
                    // rises only when data is present, so a reply without data makes the next pull
                    // ask for the same page.
                    if (currentid == 1)
                        myAllList.clear();
                    if (bean_WashingCoin.data != null)
                        myAllList.addAll(bean_WashingCoin.data);
                    currentid += 1;
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs on every response, including failed or unparsable ones, so the pull indicator
        // always stops.
        lv_washingcoin.onRefreshComplete();
    }
}
