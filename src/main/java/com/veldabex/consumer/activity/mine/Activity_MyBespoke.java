/*
 * Shows two paged pull-to-refresh lists of the user's bookings and switches between them through a
 * radio group, a popup menu or an intent extra. onCreate binds the views, creates the adapters and
 * empty views, installs listeners, builds the popup and then requests page 1 of each list. Each
 * list has its own item list and page counter: myAllList with currentid, and myAllListWash with
 * currentidwash. The request methods send a page, userId and token map. The response handlers
 * parse Bean_MyBespoke, append the page's items, advance that list's counter and refresh its
 * adapter. Tapping a row opens a detail screen with the row's state and bespokeId.
 */
package com.veldabex.consumer.activity.mine;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_MyBespoke;
import com.veldabex.consumer.adapter.Adapter_MyBespoke1;
import com.veldabex.consumer.domain.mine.Bean_MyBespoke;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The popup layout in initpop is inflated with a null parent, which this lint suppression covers.
 */
@SuppressLint("InflateParams")
public class Activity_MyBespoke extends BaseActivity implements Response.Listener<String> {
    @Bind(R.id.rg_myorder_commodityorder)
    RadioGroup radioGroup;
    @Bind(R.id.tv_myorder_commodityorder)
    RadioButton commodityorder;
    @Bind(R.id.tv_myorder_washingorder)
    RadioButton washingorder;

    @Bind(R.id.tv_titlebar_left)
    TextView tv_left;
    @Bind(R.id.tv_titlebar_title)
    TextView tv_title;
    @Bind(R.id.bg_mybespoke_view)
    View bg_mybespoke_view;
    @Bind(R.id.re_mybespoke)
    RelativeLayout re_mybespoke;

    @Bind(R.id.lv_mybespoke)
    PullToRefreshListView lv_mybespoke;
    @Bind(R.id.lv_mywashbespoke)
    PullToRefreshListView lv_mywashbespoke;

    /**
     * The response handlers change the lists given to these adapters in init and then call
     * notifyDataSetChanged so the rows update.
     */
    private Adapter_MyBespoke mBeaspokeaAdapter;
    private Adapter_MyBespoke1 mWashBeaspokeaAdapter;
    private PopupWindow pop;
    private TextView tv_mesure;
    private TextView tv_washclothe;
    /**
     * Next page to request for the first list. A refresh resets it to 1, and each accepted
     * response adds one. For example, after a refresh answers page 1 it is 2, so the next pull-up
     * asks for page 2.
     */
    private int currentid = 1;
    /**
     * Page counter for the wash list, kept apart from currentid so paging one list never shifts
     * the other.
     */
    private int currentidwash = 1;
    public List<Bean_MyBespoke.Bean_MyBespokeList.Bean_MyBespokeItem> myAllListWash = new ArrayList<Bean_MyBespoke.Bean_MyBespokeList.Bean_MyBespokeItem>();
    public List<Bean_MyBespoke.Bean_MyBespokeList.Bean_MyBespokeItem> myAllList = new ArrayList<Bean_MyBespoke.Bean_MyBespokeList.Bean_MyBespokeItem>();
    /**
     * Endpoint names passed to executeRequest; both lists share Bean_MyBespoke as the response
     * shape.
     */
    private String getBespoke_Url = "getMyBespoke";
    private String getWash_Url = "getMyWashBespoke";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybespoke);
        // Binding must come before init and setListner, because both read the bound fields.
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
        setListner();
        initpop();
        // Both lists are loaded at start-up, so either tab already has data when it is shown.
        getBespokeRefresh();
        getWashBespokeRefresh();
    }

    @Override
    protected void init() {
        // Listeners are not installed yet when init runs, so checking a button here fires no
        // visibility change. That is why the branches below set visibility explicitly.
        radioGroup.check(R.id.tv_myorder_commodityorder);
        mBeaspokeaAdapter = new Adapter_MyBespoke(context, myAllList);
        lv_mybespoke.setAdapter(mBeaspokeaAdapter);
        mWashBeaspokeaAdapter = new Adapter_MyBespoke1(context, myAllListWash);
        lv_mywashbespoke.setAdapter(mWashBeaspokeaAdapter);
        lv_mybespoke.setEmptyView(initNullView(getResourceString(R.string.null_mybespokemeasure_title),
                getResourceString(R.string.null_mybespokemeasure_content), R.drawable.null_measurebespoke));
        lv_mywashbespoke.setEmptyView(initNullView(getResourceString(R.string.null_mywashmeasure_title),
                getResourceString(R.string.null_mywashmeasure_content), R.drawable.null_washbespoke));

        // Only whether the "title" extra is present matters. A non-null value opens the wash list
        // first, and its content is never read.
        String str = this.getIntent().getStringExtra("title");
        if (str != null) {
            radioGroup.check(R.id.tv_myorder_washingorder);
            lv_mybespoke.setVisibility(View.GONE);
            lv_mywashbespoke.setVisibility(View.VISIBLE);
        } else {
            radioGroup.check(R.id.tv_myorder_commodityorder);
            lv_mybespoke.setVisibility(View.VISIBLE);
            lv_mywashbespoke.setVisibility(View.GONE);
        }
    }

    private void initpop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_bespoke_type, null);
        // The width is 100 dp converted to pixels and the height wraps its content. Focus is off
        // at construction and is turned on two lines below.
        pop = new PopupWindow(contentView, DensityUtil.dip2px(context, 100), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable together with outside touchability lets a tap outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether from an item tap or an outside touch, hides
                // bg_mybespoke_view.
                bg_mybespoke_view.setVisibility(View.GONE);
            }
        });
        tv_mesure = (TextView) contentView.findViewById(R.id.tv_popupwindow_bespoke_measure);
        tv_washclothe = (TextView) contentView.findViewById(R.id.tv_popupwindow_bespoke_washclothe);
        // Both popup items route to this activity's onClick, which tells them apart by view id.
        tv_mesure.setOnClickListener(this);
        tv_washclothe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each popup item sets the title, closes the popup and shows exactly one of the two lists.
        // Ids with no case, such as the title view, do nothing here.
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.tv_popupwindow_bespoke_measure:
                tv_title.setText("量体预约");
                pop.dismiss();
                lv_mybespoke.setVisibility(View.VISIBLE);
                lv_mywashbespoke.setVisibility(View.GONE);
                break;
            case R.id.tv_popupwindow_bespoke_washclothe:
                tv_title.setText("洗衣预约");
                pop.dismiss();
                lv_mybespoke.setVisibility(View.GONE);
                lv_mywashbespoke.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void setListner() {
        tv_left.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        // With PULL_FROM_END, pulling at the bottom of a list reaches onPullUpToRefresh, which
        // loads that list's next page.
        lv_mybespoke.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_mywashbespoke.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        setPullToRefreshText(lv_mybespoke);
        setPullToRefreshText(lv_mywashbespoke);
        // Unchecking also triggers this callback, so only the checked side acts. Otherwise both
        // buttons would toggle visibility on every switch.
        commodityorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lv_mybespoke.setVisibility(View.VISIBLE);
                    lv_mywashbespoke.setVisibility(View.GONE);
                }

            }
        });
        washingorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lv_mybespoke.setVisibility(View.GONE);
                    lv_mywashbespoke.setVisibility(View.VISIBLE);
                }
            }
        });
        lv_mybespoke.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                getBespokeRefresh();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                getBespokeLoad();
            }
        });
        lv_mywashbespoke.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                getWashBespokeRefresh();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                getWashBespokeLoad();
            }
        });
        lv_mybespoke.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row index is position minus one. A tap reporting position 1 reads myAllList
                // element 0, and both lookups in this handler use the same element.
                bundle.putString("state", myAllList.get(position - 1).statu);
                bundle.putString("bespokeId", myAllList.get(position - 1).bespokeId);
                startActivity(Activity_MeasureBespokeDetail.class, bundle);
            }
        });
        lv_mywashbespoke.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("state", myAllListWash.get(position - 1).statu);
                bundle.putString("bespokeId", myAllListWash.get(position - 1).bespokeId);
                startActivity(Activity_WashBespokeDetail.class, bundle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog closes before parsing, so it is dismissed even when the response is
        // rejected.
        closeProgressDialog();
        Bean_MyBespoke tempBean = GsonTools.gson2Bean(response, Bean_MyBespoke.class);
        // Only a parsed bean whose code is "0" is accepted. Any other response leaves the list and
        // counter unchanged, but the refresh still completes below.
        if (tempBean != null && tempBean.code.equals("0")) {
            if (tempBean.data.dataList != null) {
                // A page-1 response replaces the list, while later pages append. For example, a
                // refresh followed by one pull-up gives page 1's items followed by page 2's.
                if (currentid == 1) {
                    myAllList.clear();
                }
                myAllList.addAll(tempBean.data.dataList);
                currentid++;
            }
        }
        // The pull indicator is stopped on every path, so a failed request does not leave the list
        // stuck refreshing.
        lv_mybespoke.onRefreshComplete();
        mBeaspokeaAdapter.notifyDataSetChanged();

    }

    private void getBespokeRefresh() {
        showProgressDialog();
        // Resetting to 1 makes the request ask for the first page, and makes onResponse clear
        // myAllList when it is answered.
        currentid = 1;
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("page", currentid + "");
        mymap.put("userId", CommApplication.getInstance().userId);
        // The token digests the page number, user id and the R.string.token resource concatenated
        // as one string; for page 1 the string starts with "1" followed by the user id.
        mymap.put("token", StringUtil.digest(currentid + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(getBespoke_Url, mymap);
    }

    /**
     * No reset happens here: the current counter is sent, so a pull-up asks for the page after the
     * last accepted one.
     */
    private void getBespokeLoad() {
        showProgressDialog();
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("page", currentid + "");
        mymap.put("userId", CommApplication.getInstance().userId + "");
        mymap.put("token", StringUtil.digest(currentid + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(getBespoke_Url, mymap);
    }

    private void getWashBespokeRefresh() {
        showProgressDialog();
        currentidwash = 1;
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("page", currentidwash + "");
        mymap.put("userId", CommApplication.getInstance().userId + "");
        mymap.put("token", StringUtil.digest(currentidwash + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        // A dedicated listener keeps wash responses away from onResponse, which only updates
        // myAllList, currentid and lv_mybespoke.
        executeRequest(getWash_Url, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                Bean_MyBespoke tempBean = GsonTools.gson2Bean(response, Bean_MyBespoke.class);
                if (tempBean != null && tempBean.code.equals("0")) {
                    if (tempBean.data.dataList != null) {
                        // The page's items are appended to myAllListWash, and the counter advances
                        // only when dataList is present.
                        myAllListWash.addAll(tempBean.data.dataList);
                        currentidwash++;
                    }
                }
                // The wash list's pull indicator stops here whether or not the response was
                // accepted.
                lv_mywashbespoke.onRefreshComplete();
                mWashBeaspokeaAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the current wash page without resetting, so repeated pull-ups walk through pages 2, 3
     * and onward.
     */
    private void getWashBespokeLoad() {
        showProgressDialog();
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("page", currentidwash + "");
        mymap.put("userId", CommApplication.getInstance().userId + "");
        mymap.put("token", StringUtil.digest(currentidwash + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(getWash_Url, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                Bean_MyBespoke tempBean = GsonTools.gson2Bean(response, Bean_MyBespoke.class);
                if (tempBean != null && tempBean.code.equals("0")) {
                    if (tempBean.data.dataList != null) {
                        // As in the refresh handler, a response with code "0" and a non-null
                        // dataList extends the list and moves the counter forward by one page.
                        myAllListWash.addAll(tempBean.data.dataList);
                        currentidwash++;
                    }
                }
                lv_mywashbespoke.onRefreshComplete();
                mWashBeaspokeaAdapter.notifyDataSetChanged();
            }
        });
    }
}
