/*
 * Shows the details of one measurement appointment whose id and state come in through the intent
 * extras. onCreate binds the views, init sets the title and hides the call and change-time buttons
 * for a completed appointment, and newRequest fetches the goods type and note once. sendRequest
 * runs on every onResume, and its reply reaches onResponse, which stores the appointment fields
 * and fills the text views. Those stored fields feed onClick: the contact button dials
 * contactNumber and the change-time button hands the appointment data to Activity_ChangeBespoke.
 */
package com.veldabex.consumer.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_BespokeDetail;
import com.veldabex.consumer.domain.Bean_New;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.PromptDialog;

import java.util.HashMap;
import java.util.Map;

public class Activity_MeasureBespokeDetail extends BaseActivity {
    @Bind({R.id.tv_measurebespokedetail_username})
    TextView username;
    @Bind({R.id.tv_measurebespokedetail_address})
    TextView address;
    @Bind({R.id.tv_measurebespokedetail_ID})
    TextView ID;
    @Bind({R.id.tv_measurebespokedetail_personNum})
    TextView personNum;
    @Bind({R.id.tv_measurebespokedetail_state})
    TextView state;
    @Bind({R.id.btn_measurebespokedetail_changeTime})
    Button changeTime;
    @Bind({R.id.tv_measurebespokedetail_time})
    TextView time;
    @Bind({R.id.btn_measurebespokedetail_contact})
    Button contact;
    @Bind({R.id.bei_zhu})
    TextView bei_zhu;
    @Bind({R.id.tv_measurebespokedetail_form})
    TextView form;
    @Bind({R.id.pin_lei})
    TextView pin_lei;
    /**
     * Request name for the appointment detail, answered through onResponse.
     */
    private String url_getBespokeDetail = "getBespokeDetail";
    /**
     * Request name for the goods type and note, answered by the listener inside newRequest.
     */
    private String url_sq = "get_reservation_goods_type_detail";
    private Bean_BespokeDetail myBean;

    /**
     * The fields below hold the latest detail reply and are what onClick passes on, so they stay
     * null until the first reply arrives.
     */
    private String bespokeId;
    private String bespokeName;
    private String bespokeAddress;
    private String bespokeMethodbespokeMethod;
    private String contactNumber;
    private String bespokeTime;
    private String mState;
    private String bespokePersonNum;
    private String bespokeCity;
    private PromptDialog mIosDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurebespokedetail);
        addTempActvity(this);
        // ButterKnife.bind has to run before init and setListner, because both touch the bound
        // buttons.
        ButterKnife.bind(this);
        init();
        newRequest();
        setListner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_measurebespokedetail_contact:
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The tel: URI is built from the number in the last detail reply; ACTION_CALL
                // starts the call directly instead of showing the dialer.
                intent.setData(Uri.parse("tel:" + contactNumber));
                startActivity(intent);
                break;
            case R.id.btn_measurebespokedetail_changeTime:
                // Returning from Activity_ChangeBespoke triggers onResume, which reloads the
                // detail so a changed time shows.
                Bundle bundle = new Bundle();
                bundle.putString("bespokeTime", bespokeTime);
                bundle.putString("bespokeId", bespokeId);
                bundle.putString("bespokeCity", bespokeCity);
                bundle.putString("contactNumber",contactNumber);
                startActivity(Activity_ChangeBespoke.class, bundle);
                break;
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.tv_iosdialog_no:
                mIosDialog.dismiss();
                break;
            case R.id.tv_iosdialog_yes:
                mIosDialog.dismiss();
                break;
        }
    }

    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back), "量体预约详细", null);
        // init expects the extras to hold a "state" string; the value "已完成" hides both action
        // buttons.
        if (getIntent().getExtras().getString("state").equals("已完成")) {
            contact.setVisibility(View.GONE);
            changeTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is reloaded on every return to the screen, not just once.
        sendRequest();
    }


    @Override
    protected void setListner() {
        contact.setOnClickListener(this);
        changeTime.setOnClickListener(this);
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        myBean = null;
        myBean = GsonTools.gson2Bean(response, Bean_BespokeDetail.class);
        if (myBean != null && myBean.data != null) {
            bespokeId = myBean.data.bespokeId;
            bespokeName = myBean.data.bespokeName;
            bespokeAddress = myBean.data.bespokeAddress;
            bespokeCity = myBean.data.bespokeCity;
            bespokeMethodbespokeMethod = myBean.data.bespokeMethodbespokeMethod;
            bespokeTime = myBean.data.bespokeTime;
            bespokePersonNum = myBean.data.bespokePersonNum;
            contactNumber = myBean.data.contactNumber;
            mState = myBean.data.state;
            state.setText(mState);
            ID.setText(bespokeId);
            // A missing method becomes an empty string, so form then shows just the "上门" suffix.
            if (bespokeMethodbespokeMethod == null) {
                bespokeMethodbespokeMethod = "";
            }
            form.setText(bespokeMethodbespokeMethod + "上门");
            username.setText(bespokeName);
            if (bespokeAddress != null) {
                // An address that starts with "mainland" loses its first nine characters (the word
                // plus one separator), then "/" and ":" become spaces; for example,
                // "mainland:Zhejiang/Hangzhou:Xihu" becomes "Zhejiang Hangzhou Xihu". If
                // "mainland" appears later in the address, only the separators are replaced.
                if (bespokeAddress.contains("mainland")) {
                    if (bespokeAddress.indexOf("mainland") == 0) {

                        bespokeAddress = bespokeAddress.substring(9).replace("/", " ").replace(":", " ");
                    } else {
                        bespokeAddress = bespokeAddress.replace("/", " ").replace(":", " ");
                    }
                } else {
                    bespokeAddress = bespokeAddress.replace("/", " ").replace(":", " ");
                }
            } else {
                bespokeAddress = "";
            }
            address.setText(bespokeAddress);
            time.setText(bespokeTime);
            personNum.setText(bespokePersonNum);
        } else if (myBean != null) {
            CommonUtil.StartToast(context, myBean.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发送网络请求
     */
    public void sendRequest() {
        // When the bespokeId extra is missing or empty, no request is sent and no progress dialog
        // appears.
        String mbespokeId = getIntent().getExtras().getString("bespokeId");
        if (mbespokeId != null && mbespokeId.length() > 0) {
            showProgressDialog();
            Map<String, String> mymap = new HashMap<String, String>();
            mymap.put("bespokeId", mbespokeId);
            mymap.put("userId", CommApplication.getInstance().userId + "");
            mymap.put("type", "0");
            // The token digests bespokeId, the type "0", the user id and the token string in that
            // order; bespokeId "15" with user id "42" digests "15042" followed by the token text.
            mymap.put("token", StringUtil.digest(mbespokeId + "0" + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
            executeRequest(url_getBespokeDetail, mymap);
        }
    }

    public void newRequest() {
        String mbespokeId = getIntent().getExtras().getString("bespokeId");
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("bespokeId", mbespokeId);
        mymap.put("userId", CommApplication.getInstance().userId + "");
        // Unlike sendRequest, this sends whatever bespokeId holds, and its token leaves out the
        // type: bespokeId, then user id, then the token string.
        mymap.put("token", StringUtil.digest(mbespokeId + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(url_sq, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                Bean_New bean = GsonTools.gson2Bean(response, Bean_New.class);
                if (bean.code.equals("0")) {
                    // Each value switches its view to the #333333 text colour only when present,
                    // so a missing goods type or note leaves that view as the layout set it.
                    if (bean.data.goods_type_name != null) {
                        pin_lei.setTextColor(Color.parseColor("#333333"));
                        pin_lei.setText(bean.data.goods_type_name);
                    }
                    if (bean.data.extra != null) {
                        bei_zhu.setTextColor(Color.parseColor("#333333"));
                        bei_zhu.setText(bean.data.extra);
                    }
                }
            }
        });
    }
}
