/*
 * Collects a phone number, verification code, name, invitation code and a password typed twice,
 * asks for an SMS code, then registers. onClick reads every field, validates in a fixed order, and
 * passes the work either to executeRequest for the code or to sendRequest for registration. The
 * code reply lands in onResponse, which starts a 60-second countdown: runnable posts itself and
 * handler repaints tv_register_code, and reset ends it. A successful registration stores the user
 * in CommApplication and shared preferences, opens MainActivity and calls exitTemp.
 */
package com.veldabex.consumer.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_AgreeMent;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_Register;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.domain.UserBean;
import com.veldabex.consumer.jpush.JPushManager;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.SharePrefUtil;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册，并自动登录
 */


@SuppressLint("HandlerLeak")
public class Activity_Register extends BaseActivity {

    /**
     * account and pwd are refreshed from the inputs on every click, whichever view was tapped.
     */
    private String account, pwd;
    @Bind(R.id.tv_titlebar_left)
    TextView tv_titlebar_left;
    @Bind(R.id.tv_titlebar_title)
    TextView tv_titlebar_title;
    @Bind(R.id.tv_titlebar_right)
    TextView tv_titlebar_right;
    @Bind(R.id.tv_register_code)
    TextView tv_register_code;
    @Bind(R.id.tv_register_agree)
    TextView tv_register_agree;
    @Bind(R.id.cb_register_agree)
    CheckBox cb_register_agree;
    @Bind(R.id.et_register_phone)
    EditText et_register_phone;
    @Bind(R.id.et_register_code)
    EditText et_register_code;
    @Bind(R.id.et_register_invitationCode)
    EditText et_register_invitationCode;
    @Bind(R.id.et_register_realName)
    EditText et_register_realName;
    @Bind(R.id.et_register_pwd)
    EditText et_register_pwd;
    @Bind(R.id.et_register_rePwd)
    EditText et_register_rePwd;
    /**
     * Seconds left on the resend countdown. runnable lowers it once a second and reset puts it
     * back to 60.
     */
    private int recLen = 60;
    UserBean bean;
    private String getCodeUrl = "getCode";
    private String registerUrl = "register";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Pairs with the exitTemp call made after a successful registration.
        addTempActvity(this);
        init();
    }

    @Override
    protected void init() {
        setListner();
    }


    @Override
    protected void setListner() {
        tv_titlebar_left.setText(R.string.titlebar_back);
        tv_titlebar_right.setText(R.string.titlebar_submit);
        tv_titlebar_title.setText(R.string.register_title);
        tv_titlebar_left.setOnClickListener(this);
        tv_titlebar_right.setOnClickListener(this);
        tv_register_code.setOnClickListener(this);
        tv_register_agree.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // All inputs are read and trimmed before the switch, so a phone number typed with
        // surrounding spaces is validated and sent without them.
        account = et_register_phone.getText().toString().trim();
        pwd = et_register_pwd.getText().toString().trim();
        String rePwd = et_register_rePwd.getText().toString().trim();
        String name = et_register_realName.getText().toString().trim();
        String code = et_register_code.getText().toString().trim();
        String invitationCode = et_register_invitationCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.tv_register_agree:
                // The title and the agreement address go into the application-wide
                // customizedBundle rather than into Intent extras.
                CommApplication.getInstance().customizedBundle.putString("title", "用户协议");
                CommApplication.getInstance().customizedBundle.putString("url", getResources().getString(R.string.register_agrementurl));
                startActivity(Activity_AgreeMent.class);
                break;
            case R.id.tv_register_code:
                if (TextUtils.isEmpty(account)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_phone));
                } else if (!ValidateUtils.isValidMobiNumber(account)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.register_format));
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("phoneNumber", account);
                    map.put("type", "0");
                    // The token is a digest of phone, type and the R.string.token text, joined
                    // without separators. For example, phone 13800000000 with type 0 digests
                    // "138000000000" followed by that text.
                    map.put("token", StringUtil.digest(account + "0" + getResources().getString(R.string.token)));
                    showProgressDialog();
                    executeRequest(getCodeUrl, map);
                }
                break;
            case R.id.tv_titlebar_right:
                if (TextUtils.isEmpty(account)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_phone));
                } else if (!ValidateUtils.isValidMobiNumber(account)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.register_format));
                } else if (TextUtils.isEmpty(code)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_code));
                } else if (TextUtils.isEmpty(pwd)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_password));
                } else if (TextUtils.isEmpty(rePwd)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_repass));
                } else if (!pwd.equals(rePwd)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.register_different));
                } else if ((pwd.length() <= 5) || (pwd.length() >= 17)) {
                    CommonUtil.StartToast(context, "密码为6-16个字符");
                } else if (!cb_register_agree.isChecked()) {
                    CommonUtil.StartToast(context, "您必须接受示例用户协议才能注册");
                } else {
                    // The invitation code and real name are never validated and go to sendRequest
                    // as typed, possibly empty.
                    sendRequest(account, name, pwd, invitationCode, code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The handler is created on the activity's thread, so it may touch tv_register_code. A message
     * with what 1 repaints the remaining seconds, and what 0 ends the countdown.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tv_register_code.setText("(" + recLen + ")" + getResources().getString(R.string.register_sregetcode));
                    break;
                case 0:
                    reset();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Each run lowers recLen, reports it to handler, then posts itself again one second later. It
     * keeps rescheduling until reset removes it.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            --recLen;
            // When the count reaches 0 the message switches to what 0, so the handler calls reset
            // instead of painting "(0)".
            if (recLen == 0) {
                message.what = 0;
            }
            handler.sendMessage(message);
            // This repost is queued before the what 0 message is handled, which is why reset must
            // call removeCallbacks to stop the loop.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Stops the countdown, restores 60 seconds, and makes the code button clickable again with the
     * regetcode label.
     */
    public void reset() {
        handler.removeCallbacks(runnable);
        recLen = 60;
        tv_register_code.setText(getResources().getString(R.string.register_regetcode));
        tv_register_code.setClickable(true);
    }

    /**
     * Handles the reply to the verification-code request; registration has its own listener in
     * sendRequest.
     */
    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        MySerializable result = GsonTools.gson2Bean(response, MySerializable.class);
        // Code "0" means the SMS went out. The first tick starts after one second, and the code
        // button becomes unclickable so a second request can't overlap the countdown.
        if (result.code.equals("0")) {
            handler.postDelayed(runnable, 1000);
            tv_register_code.setClickable(false);
            closeProgressDialog();
            CommonUtil.StartToast(context, "验证码发送成功");
        } else if (result.code.equals("2") && result.message != null && result.message.contains("120秒")) {
            closeProgressDialog();
            handler.postDelayed(runnable, 1000);
            tv_register_code.setClickable(false);
            CommonUtil.StartToast(context, "验证码发送成功");
        } else {
            CommonUtil.StartToast(context, result.message);
        }
    }

    private void sendRequest(String phoneNumber, String userName, String password, String invitationCode, String vCode) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNumber", phoneNumber);
        map.put("userName", userName);
        map.put("password", password);
        map.put("vCode", vCode);
        map.put("invitationCode", invitationCode);
        // The token digests invitationCode, password, phoneNumber, userName and vCode in that
        // order, then the R.string.token text. This order differs from the order the map is filled
        // above.
        map.put("token", StringUtil.digest(invitationCode + password + phoneNumber + userName + vCode + getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(registerUrl, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                Bean_Register bean = GsonTools.gson2Bean(response, Bean_Register.class);
                if (bean.code.equals("0")) {
                    CommonUtil.StartToast(context, bean.message);
                    // Keeps the new user's phone, name and id on the application object. The name
                    // and id are also saved to shared preferences under resource-string keys.
                    CommApplication.getInstance().phoneNumber = bean.data.phoneNumber;
                    CommApplication.getInstance().userName = bean.data.userName;
                    CommApplication.getInstance().userId = bean.data.userId;
                    SharePrefUtil
                            .getInstance()
                            .saveString(context,
                                    context.getResources().getString(R.string.share_username),
                                    bean.data.userName);
                    SharePrefUtil
                            .getInstance()
                            .saveString(
                                    context,
                                    context.getResources().getString(R.string.share_userId),
                                    bean.data.userId);
                    Intent intent = new Intent();
                    // NEW_TASK together with CLEAR_TOP brings MainActivity to the front and drops
                    // any activities stacked above an existing instance of it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(Activity_Register.this, MainActivity.class);
                    startActivity(intent);
                    // JPush is initialised only after the user id has been stored, then exitTemp
                    // is called for the activities registered through addTempActvity.
                    JPushManager.newInstence(context).initJPush();
                    exitTemp();
                } else {
                    CommonUtil.StartToast(context, bean.message);
                }
            }
        });
    }

}
