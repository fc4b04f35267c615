/*
 * Lists the user's messages page by page in a pull-to-refresh list and lets the user clear them
 * all. onResume reloads page 1 through getRefresh, and pulling up at the end loads the next page
 * through getLoad. Both replies land in onResponse, which appends items to mList and advances
 * currentpage. mList is shared with Adapter_Information, so each change is followed by
 * notifyDataSetChanged. The clear button opens a yes/no dialog; confirming sends a remove request
 * whose own listener empties the list on success.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Information;
import com.veldabex.consumer.domain.Bean_Message;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_Information extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.lv_information)
    PullToRefreshListView lv_information;
    private Adapter_Information mAdapter;
    private String myurl = "information";
    private String myRemoveurl = "removeMessage";
    /**
     * Next page to request. A value of 1 means the list is reloaded from scratch, and onResponse
     * raises it only after a page with data arrives.
     */
    private int currentpage = 1;
    /**
     * Backing list handed to the adapter in init. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<Bean_Message.Bean_MessageItem> mList = new ArrayList<Bean_Message.Bean_MessageItem>();
    private Bean_Message bean_Result;
    private PromptDialog mIosDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        addTempActvity(this);
        // setListner runs before init but only needs the list view, which ButterKnife.bind has
        // already filled.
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
                mIosDialog.show();
                break;
            case R.id.tv_iosdialog_no:
                mIosDialog.dismiss();
                break;
            case R.id.tv_iosdialog_yes:
                mIosDialog.dismiss();
                // The remove request is only sent while messages are showing; an empty list just
                // shows a toast.
                if(mList!=null&&mList.size()>0){
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", CommApplication.getInstance().userId);
                    // The removal token is the digest of the user id followed by the token string
                    // resource.
                    map.put("token", StringUtil.digest(CommApplication.getInstance().userId + getResources().getString(R.string.token)));
                    executeRequest(myRemoveurl, map, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            MySerializable result=GsonTools.gson2Bean(response, MySerializable.class);
                            if(result.code.equals("0")){
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }else{
                                CommonUtil.StartToast(context,"清空失败");
                            }
                        }
                    });
                }else{
                    CommonUtil.StartToast(context,"暂时没有消息可以清空");
                }
                break;
        }
    }

    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back), "消息", "清空");
        mIosDialog = new PromptDialog(this, "", "是否清除所有信息", "是", "否", this);
        mAdapter = new Adapter_Information(context, mList);
        lv_information.setAdapter(mAdapter);
        lv_information.setOnItemClickListener(this);
        lv_information.setEmptyView(initNullView(getResourceString(R.string.null_message), null, R.drawable.null_message));
        // With PULL_FROM_END the gesture only triggers onPullUpToRefresh, so reloading from page 1
        // happens through onResume rather than a pull down.
        lv_information.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        setPullToRefreshText(lv_information);
    }

    @Override
    protected void setListner() {
        lv_information.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every item opens the same screen with push_type "1"; the position and id are not used.
        Bundle bundle = new Bundle();
        bundle.putString("push_type", "1");
        startActivity(Activity_AllOrder.class, bundle);
    }

    @Override
    public void onResponse(String response) {
        lv_information.setVisibility(View.VISIBLE);
        MySerializable result = GsonTools.gson2Bean(response, MySerializable.class);
        if (result.code.equals("0")) {
            bean_Result = GsonTools.gson2Bean(response, Bean_Message.class);
            if (bean_Result != null && bean_Result.data != null) {
                // Page 1 replaces the list and later pages append. For example, after a refresh
                // currentpage is 1, the reply fills mList and currentpage becomes 2, so the next
                // pull-up asks for page 2.
                if (currentpage == 1) {
                    mList.clear();
                }
                mList.addAll(bean_Result.data);
                currentpage++;
            }
        } else {
            // A non-zero code on page 1 empties the list so the empty view shows; on later pages
            // the items stay and the server message is shown.
            if (currentpage == 1) {
                mList.clear();
            } else {
                CommonUtil.StartToast(context, result.message);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Called for every reply so the pull indicator stops whether or not data arrived.
        lv_information.onRefreshComplete();
    }

    public void getRefresh() {
        currentpage = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", CommApplication.getInstance().userId);
        map.put("page", currentpage + "");
        // The token digests the page number, the user id and the token string in that order; page
        // 2 with user id "42" digests "242" followed by the token text.
        map.put("token", StringUtil.digest(currentpage + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(myurl, map);
    }

    /**
     * Requests the page held in currentpage without resetting it, so loading continues after the
     * last page that arrived.
     */
    private void getLoad() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", CommApplication.getInstance().userId);
        map.put("page", currentpage + "");
        map.put("token", StringUtil.digest(currentpage + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(myurl, map);
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the screen returns to the front.
        super.onResume();
        getRefresh();
    }
}
