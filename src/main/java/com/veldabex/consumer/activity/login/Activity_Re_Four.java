/*
 * Runs the referral step of registration, where the user may enter an invite code and then submit
 * or skip; both choices send the same profile update. sendRequest builds the parameters from the
 * global userId, the typed code, a fixed member name, the launching intent's "phone" extra, and a
 * token digest over those values. On a success code it opens MainActivity with the NEW_TASK and
 * CLEAR_TOP flags, and any other reply leaves the screen in place.
 */
package com.veldabex.consumer.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Re_Four extends BaseActivity {
    /**
     * 联网请求
     */
    private String registerUrl = "register";//注册

    @Bind(R.id.tv_titlebar_left)
    TextView tv_titlebar_left;//返回
    @Bind(R.id.tv_xia)
    TextView tv_xia;//下一步
    @Bind(R.id.tv_titlebar_right)
    TextView tv_titlebar_right;//关闭
    @Bind(R.id.et_register_wash_code)
    EditText et_register_wash_code;//推荐人
    @Bind(R.id.tv_titlebar_title)
    TextView tv_titlebar_title;//标题
    private String StrPhone;//手机号码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_four);
        ButterKnife.bind(this);
        // Registered on the same temp activity stack that the login screen adds itself to before
        // registration.
        addTempActvity(this);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_delete:// 删除
                et_register_wash_code.setText("");
                break;
            case R.id.tv_xia:// 下一步
                // Both the "跳过" and "提交" labels reach this line, so an empty invite code is still
                // sent.
                sendRequest();
                break;
            case R.id.tv_titlebar_left:// 返回
                finish();
                break;
        }
    }

    private String url_updatemyInfomation = "updateMyInfomation";//个人信息

    private void sendRequest() {
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("userAddress","");
        mymap.put("userArea","");
        mymap.put("userBirthDay","");
        mymap.put("userEmail","");
        mymap.put("userId",CommApplication.getInstance().userId);
        mymap.put("userInviteCode", et_register_wash_code.getText().toString());
        mymap.put("userName","君奕会员");
        mymap.put("userSex","");
        // Null when the launching intent has no "phone" extra.
        mymap.put("userTelephone",  getIntent().getStringExtra("phone"));
        // The token digests the userId, invite code, member name, phone and token resource, joined
        // in that order. Each value is read the same way as its map entry, so the digest covers
        // exactly the values sent.
        mymap.put("token", StringUtil.digest(CommApplication.getInstance().userId + et_register_wash_code.getText().toString() + "君奕会员" + getIntent().getStringExtra("phone") + getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(url_updatemyInfomation,mymap,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                MySerializable upData_Result = GsonTools.gson2Bean(response, MySerializable.class);
                // A failed parse or any code other than "0" only closes the dialog, with no
                // message shown.
                if (upData_Result != null && "0".equals(upData_Result.code)) {
                    Intent intent = new Intent();
                    // When MainActivity is already in the task, CLEAR_TOP finishes the activities
                    // above it, so this step is not left behind.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(Activity_Re_Four.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Empty, because the only request here handles its reply in the listener passed to
     * executeRequest.
     */
    @Override
    public void onResponse(String response) {
    }

    @Override
    protected void init() {
        // 初始化监听
        setListner();
        // Enabled from the start, unlike the login button, because submitting with no invite code
        // is allowed.
        tv_xia.setEnabled(true);
        // 监听编辑框动态添加
        et_register_wash_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes the label only: an empty box reads "跳过" and any text reads "提交". The
                // button stays enabled either way.
                if (et_register_wash_code.getText().toString().length() == 0) {
                    tv_xia.setText("跳过");
                } else {
                    tv_xia.setText("提交");
                }
                tv_xia.setEnabled(true);
            }
        });
    }

    @Override
    protected void setListner() {
        // Titles are set here alongside the two click listeners, back and next, which both route
        // to onClick.
        tv_titlebar_left.setText(R.string.titlebar_back);
        tv_titlebar_title.setText(R.string.register_title);
        tv_titlebar_left.setOnClickListener(this);// 返回
        tv_xia.setOnClickListener(this);// 下一步
    }


}
