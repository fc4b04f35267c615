/*
 * Shows the signed-in user's body measurement records in a list and handles a tapped record in one
 * of two ways: it opens that record's details, or it stores the record and closes this screen.
 * onCreate sets up the title, adapter and empty view, then sends one request. The JSON reply
 * arrives in onResponse, which refills the mData list that the adapter reads. The application-wide
 * customizedBundle carries state both ways: its "type" entry decides how a tap is handled, and the
 * chosen record's fields are written into it.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_MeasureData;
import com.veldabex.consumer.domain.mine.Bean_MeasureData;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户量体数据
 *
 */
public class Activity_MeasureData extends BaseActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.lv_measuredata)
    PullToRefreshListView lv_measuredata;
    /**
     * Backing list shared with the adapter. It is only cleared and refilled in place, never
     * replaced, so the adapter keeps reading the same instance.
     */
    private List<Bean_MeasureData.Bean_MeasureDataList.Bean_MeasureDataItem> mData;
    private String url = "bodyMeasureMent";
    private Adapter_MeasureData adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measuredata);
        // Binding has to follow setContentView and come before init, because init uses
        // lv_measuredata.
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
        setListner();
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_titlebar_left:
                finish();
                break;
        }
    }

    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back),"量体数据",null);
        mData = new ArrayList<>();
        adapter = new Adapter_MeasureData(context,mData);
        lv_measuredata.setAdapter(adapter);
        // Pull gestures are off, so the list shows what the first getData reply supplies. The
        // listener below reloads the whole list for either pull direction.
        lv_measuredata.setMode(PullToRefreshBase.Mode.DISABLED);
        setPullToRefreshText(lv_measuredata);
        lv_measuredata.setEmptyView(initNullView(getResourceString(R.string.null_bespokedata_title),getResourceString(R.string.null_bespokedata_content),R.drawable.null_measuredata));
        lv_measuredata.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
    }

    private void getData() {
        Map<String,String> map = new HashMap<>();
        String userid = CommApplication.getInstance().userId;

        // The token is a digest of the user id followed by the token string resource. The plain
        // user id is sent alongside it.
        String token = userid+getResources().getString(R.string.token);
        map.put("userId", CommApplication.getInstance().userId);
        map.put("token", StringUtil.digest(token));
        executeRequest(url,map);
    }

    @Override
    protected void setListner() {
        lv_measuredata.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A "type" of 0, which is also the result when it was never set, means browse: the record
        // is stored for Activity_MeasureDetail and that screen opens. Any other value means pick:
        // id, name and time are stored and this screen closes. Positions run one ahead of mData,
        // so tapping position 1 reads mData.get(0).
        if(CommApplication.getInstance().customizedBundle.getInt("type",0) == 0){
            CommApplication.getInstance().customizedBundle.putString("measureId", mData.get(position-1).measureId);
            CommApplication.getInstance().customizedBundle.putString("mMeasureName", mData.get(position-1).measureUserName);
            startActivity(Activity_MeasureDetail.class);
        }else{
            CommApplication.getInstance().customizedBundle.putString("measureId", mData.get(position-1).measureId);
            CommApplication.getInstance().customizedBundle.putString("measureName", mData.get(position-1).measureUserName);
            CommApplication.getInstance().customizedBundle.putString("measureTime", mData.get(position-1).measuretime);
            finish();
        }
    }

    @Override
    public void onResponse(String response) {
        Bean_MeasureData tempBean = GsonTools.gson2Bean(response,Bean_MeasureData.class);
        if(tempBean!=null){
            // Any code other than "0" shows the server message. Appending "" turns a null message
            // into the text null instead of passing null.
            if(!tempBean.code.equals("0")){
                CommonUtil.StartToast(context,tempBean.message+"");
            }else{
                // The list is replaced only when both data and dataList are present, so a reply
                // missing either one leaves the earlier items on screen.
                if(tempBean.data!=null && tempBean.data.dataList!=null){
                    mData.clear();
                    mData.addAll(tempBean.data.dataList);
                }
            }
        }
        // These run after every reply, including one that fails to parse, so the refresh indicator
        // is stopped each time.
        adapter.notifyDataSetChanged();
        lv_measuredata.onRefreshComplete();
    }
}
