/*
 * Shows one wash booking and lets the user phone its contact number. onCreate binds views and runs
 * init, which sets the title, hides the contact button when the state extra is "1", and calls
 * sendRequest; setListner then wires the button. sendRequest asks getWashBespokeDetail for the
 * bespokeId extra, and onResponse fills the text views and stores bespokeNumber in contactNumber.
 * The contact button opens a PromptDialog whose yes and no clicks come back to onClick, where yes
 * dials contactNumber.
 */
package com.veldabex.consumer.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_BespokeDetail;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.PromptDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 洗衣预约详情
 */
@SuppressLint("NewApi")
public class Activity_WashBespokeDetail extends BaseActivity {
    private String url_getBespokeDetail = "getWashBespokeDetail";//预约详情
    @Bind(R.id.tv_washbespokedetail_username) TextView username;//联系人
    @Bind(R.id.tv_washbespokedetail_form) TextView form;//取衣方式
    @Bind(R.id.tv_washbespokedetail_address) TextView address;//联系地址
    @Bind(R.id.tv_washbespokedetail_state) TextView state;//订单状态
    @Bind(R.id.tv_washbespokedetail_time) TextView time;//取衣时间
    @Bind(R.id.tv_washbespokedetail_email) TextView tv_washbespokedetail_email;//邮箱
    @Bind(R.id.tv_washbespokedetail_ID) TextView ID;//订单编号
    @Bind(R.id.tv_washbespokedetail_other) TextView tv_washbespokedetail_other;//备注
    @Bind(R.id.btn_washbespokedetail_contact) Button contact;
    /**
     * A new dialog is created on each contact press, and the yes and no cases dismiss the latest
     * one.
     */
    private PromptDialog mIosDialog;
    /**
     * Filled only from a successful detail response; used for both the dialog text and the tel:
     * URI.
     */
    private String contactNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washbespokedetail);
        ButterKnife.bind(this);
        init();
        // setListner runs after init, so the click listener is attached after the request has
        // already been started.
        setListner();
    }

    /**
     * 界面按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_left: // 返回
                finish();
                break;
            case R.id.btn_washbespokedetail_contact:
                // Passing this as the listener routes the dialog's tv_iosdialog_yes and
                // tv_iosdialog_no clicks into this same switch.
                mIosDialog = new PromptDialog(this, "", "你将使用运营商拨打号码:" + contactNumber, "拨打", "取消", this);
                mIosDialog.show();
                break;

            case R.id.tv_iosdialog_no:
                mIosDialog.dismiss();
                break;
            case R.id.tv_iosdialog_yes:
                mIosDialog.dismiss();
                // ACTION_CALL starts the call at once rather than only opening the dialer with the
                // number.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("tel:" + contactNumber));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back), "洗衣预约详细", null);
        // A missing state extra defaults to an empty string, which keeps the button visible.
        if (getIntent().getExtras().getString("state", "").equals("1"))
            contact.setVisibility(View.GONE);
        sendRequest();
    }

    @Override
    protected void setListner() {
        contact.setOnClickListener(this);
    }

    /**
     * 接收处理数据
     */
    @Override
    public void onResponse(String json) {
        closeProgressDialog(); //关闭进度条
        Bean_BespokeDetail myBean = GsonTools.gson2Bean(json, Bean_BespokeDetail.class);
        if (myBean != null) {// 配置数据正常接收
            if (myBean.code.equals("0")) {// 数据正常接收
                //对数据进行填充
                if (myBean.data.state.equals("0")) {
                    state.setText("未完成");
                } else {
                    state.setText("已完成");
                }
                ID.setText(myBean.data.bespokeId);
                form.setText(myBean.data.bespokeMethod);
                username.setText(myBean.data.bespokeName);
                if (myBean.data.bespokeAddress != null) {
                    //地址转化
                    if (myBean.data.bespokeAddress.contains("mainland")) {
                        if (myBean.data.bespokeAddress.indexOf("mainland") == 0) {
                            myBean.data.bespokeAddress = myBean.data.bespokeAddress
                                    .substring(9)
                                    .replace("/", " ").replace(":", " ");
                        } else {
                            myBean.data.bespokeAddress = myBean.data.bespokeAddress
                                    .replace("/", " ").replace(":", " ");
                        }
                    } else {
                        myBean.data.bespokeAddress = myBean.data.bespokeAddress
                                .replace("/", " ").replace(":", " ");
                    }
                    address.setText(myBean.data.bespokeAddress);
                }
                time.setText(myBean.data.bespokeTime);
                tv_washbespokedetail_email.setText(myBean.data.bespokeEmail);
                tv_washbespokedetail_other.setText(myBean.data.bespokeText);
                contactNumber = myBean.data.bespokeNumber;
            } else {// 数据接收成功,但发生错误
                CommonUtil.StartToast(context, myBean.message);
            }
        }
    }

    /**
     * 发送网络请求
     */
    public void sendRequest() {
        String mbespokeId = getIntent().getExtras().getString("bespokeId");
        // When the id extra is null or empty, no request is sent and no progress dialog is shown,
        // so the fields keep their layout text.
        if (mbespokeId != null && mbespokeId.length() > 0) {
            showProgressDialog();
            Map<String, String> mymap = new HashMap<String, String>();
            mymap.put("bespokeId", mbespokeId);
            mymap.put("userId", CommApplication.getInstance().userId + "");
            // The token is the digest of booking id, user id and the token string resource, joined
            // in that order.
            mymap.put("token", StringUtil.digest(mbespokeId + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
            executeRequest(url_getBespokeDetail, mymap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
