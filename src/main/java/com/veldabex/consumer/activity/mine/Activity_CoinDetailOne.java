/*
 * Shows two lists of coin detail rows for the coin id from the intent extra "coinId", loading both
 * at start. init sends the costDetail and expire_coin requests together and attaches an adapter to
 * each list. The radio listener only toggles which list, and the linear_background panel, is
 * visible. A costDetail reply with a non-"0" code shows that panel and sets am to 2, which the
 * listener reads when tv_yishiyong is selected again.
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
 * 金币详情页面
 */
public class Activity_CoinDetailOne extends BaseActivity {

    @Bind(R.id.tv_yiguoqi)
    RadioButton tv_yiguoqi;
    @Bind(R.id.lv_coindetail)
    ListView lv_coindetail;
    @Bind(R.id.lv_coindetail_guo)
    ListView lv_coindetail_guo;
    @Bind(R.id.rg_myorder)
    RadioGroup radioGroup;
    @Bind(R.id.tv_yishiyong)
    RadioButton tv_yishiyong;

    private String coinId;
    private String url = "costDetail";
    private String ur1_one="expire_coin";


    private Bean_CoinDetail bean_CoinDetail;
    private List<Bean_CoinDetail.Bean_CoinDetailList.Bean_CoinDetailItem> mList = new ArrayList<>();
    private List<Bean_CoinDetail_one.Bean_CoinDetailList.Bean_CoinDetailItem1> mList1 = new ArrayList<>();



    private Bean_CoinDetail_one bean_CoinDetail_one;
    private Adapter_CoinDetail1 adapter_one;

    private Adapter_CoinDetail adapter;
    /**
     * Looked up in init rather than bound, and used by both onResponse and the radio listener.
     */
    LinearLayout linear_background;
    /**
     * Starts at 1 and becomes 2 once a costDetail reply fails its code check; nothing sets it back
     * to 1.
     */
    private int am=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coindetai_one);
        ButterKnife.bind(this);
        // init runs before setListner here, so the radioGroup.check call inside init happens with
        // no listener attached and does not toggle any visibility.
        init();
        setListner();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        MySerializable bean = GsonTools.gson2Bean(response, MySerializable.class);

        // Only code is read from the first parse. On "0" the reply is parsed again as
        // Bean_CoinDetail, and its coinIncrement rows replace mList's contents in place, which the
        // adapter holds.
        if (bean.code.equals("0")) {
            bean_CoinDetail = GsonTools.gson2Bean(response, Bean_CoinDetail.class);
            if (bean_CoinDetail.code.equals("0")) {
                mList.clear();
                mList.addAll(bean_CoinDetail.data.coinIncrement);
                adapter.notifyDataSetChanged();
            }
        }else{
            // Records the failure so that switching back to tv_yishiyong can show the panel again
            // after a tv_yiguoqi selection hid it.
            am=2;
            linear_background.setVisibility(View.VISIBLE);
        }



    }

    @Override
    protected void init() {
        // Must be found before sendRequest, since a failed reply writes to this field.
        linear_background= (LinearLayout) findViewById(R.id.linear_background);
       radioGroup.check(R.id.tv_yishiyong);//默认状态
        coinId = getIntent().getStringExtra("coinId");
        initTitle(getString(R.string.titlebar_back), "详情", null);

        sendRequest();
        adapter = new Adapter_CoinDetail(context, mList);
        lv_coindetail.setAdapter(adapter);


        // Both lists are requested up front, so switching tabs later shows rows already loaded
        // instead of sending new requests.
        consumption();

        adapter_one = new Adapter_CoinDetail1(context, mList1);
        lv_coindetail_guo.setAdapter(adapter_one);

    }

    @Override
    protected void setListner() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==tv_yishiyong.getId()){
                    // When am is 2, the panel hidden by a tv_yiguoqi selection is made visible
                    // again.
                    if (am==2){
                        lv_coindetail.setVisibility(View.GONE);
                        linear_background.setVisibility(View.VISIBLE);
                    }
                    lv_coindetail.setVisibility(View.VISIBLE);
                    lv_coindetail_guo.setVisibility(View.GONE);

                }else if(checkedId==tv_yiguoqi.getId()){
                    lv_coindetail.setVisibility(View.GONE);
                    // Hides the failure panel while the second list is shown.
                    linear_background.setVisibility(View.GONE);
                    lv_coindetail_guo.setVisibility(View.VISIBLE);


                }

            }
        });
    }

    public void sendRequest() {
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("userId", CommApplication.getInstance().userId + "");
        mymap.put("coinId", coinId);
        // The digest input is coinId, then userId, then the token string resource. For example,
        // "12" and 7 give "127" followed by the resource text.
        mymap.put("token", StringUtil.digest(coinId + ""+ CommApplication.getInstance().userId + "" + getResources().getString(R.string.token)));
        executeRequest(url, mymap);
    }

    public void consumption() {
        Map<String, String> mymap = new HashMap<>();
        mymap.put("userId", CommApplication.getInstance().userId + "");
        mymap.put("coinId", coinId);
        mymap.put("token", StringUtil.digest(coinId + "" + CommApplication.getInstance().userId + "" + getResources().getString(R.string.token)));
        executeRequest(ur1_one, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MySerializable bean = GsonTools.gson2Bean(response, MySerializable.class);

                // Unlike costDetail replies, a non-"0" code here changes nothing, and mList1 keeps
                // its earlier rows.
                if (bean.code.equals("0")) {
                    bean_CoinDetail_one = GsonTools.gson2Bean(response, Bean_CoinDetail_one.class);

                    mList1.clear();
                    mList1.addAll(bean_CoinDetail_one.data.expire);
                    adapter_one.notifyDataSetChanged();
                }


            }
        });

    }
}
