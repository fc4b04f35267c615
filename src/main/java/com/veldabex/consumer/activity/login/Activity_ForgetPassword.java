/*
 * Runs the forgot-password screen: the user enters a phone number, asks the server to text a code,
 * types or receives that code, and moves on to Activity_Reset once the server accepts it. onCreate
 * binds the views, then init wires focus and text listeners that show the clear icons and enable
 * the next button. An SMS receiver fills the code field from incoming messages until onDestroy
 * unregisters it. onClick validates the inputs and sends either the getCode request, whose success
 * starts a 60-second countdown on the send button, or the verifyLostVcode request, which has its
 * own listener. The countdown state recLen is shared by runnable, handler and reset.
 */
package com.veldabex.consumer.activity.login;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.domain.UserBean;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

public class Activity_ForgetPassword extends BaseActivity {
    @Bind(R.id.et_forget_phone)
    EditText et_forget_phone;
    @Bind(R.id.tv_xia)
    TextView tv_xia;
    @Bind(R.id.et_forget_code)
    EditText et_forget_code;
    @Bind(R.id.image_delete_yan)
    ImageView image_delete_yan;
    @Bind(R.id.tv_forget_code)
    TextView tv_forget_code;
    @Bind(R.id.image_delete)
    ImageView image_delete;

    /**
     * Both account and code are re-read and trimmed from the edit boxes at the start of every
     * click, so they always reflect the current text.
     */
    private String account;
    private String code;
    UserBean bean;

    /**
     * Seconds left on the resend countdown; runnable counts it down and reset puts it back to 60.
     */
    private int recLen = 60;
    private String getCodeUrl = "getCode"; // 获取密码验证码
    private String verifyLostVcodeUrl = "verifyLostVcode"; // 找回密码验证验证码

    /**
     * Created with the activity, registered in onCreate and set to null in onDestroy, so it is
     * unregistered at most once.
     */
    private SmsReciver smsReciver = new SmsReciver();
    // 注册的广播的Action
    String ACTION_SMS_RECIVER = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * Priority 1000 places this receiver early among receivers of the same ordered broadcast.
     */
    private void registSmsReciver() {
        IntentFilter filter = new IntentFilter();
        // 指定BroadcastReceiver监听的Action
        filter.addAction(ACTION_SMS_RECIVER);

        // 设置优先级
        filter.setPriority(1000);
        // Must be paired with the unregisterReceiver in onDestroy; otherwise the activity leaks
        // the receiver when it is destroyed.
        this.registerReceiver(smsReciver, filter);
    }

    /**
     * 解析验证码
     *
     * @param str
     */
    private void analysisVerify(String str) {
        // Keeps only the digits of the message, in order. For example, "Code 123456, valid 5 min"
        // gives "1234565", whose first six digits "123456" become the code.
        char[] cha = str.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cha.length; i++) {
            if ('0' <= cha[i] && cha[i] <= '9') {
                sb.append(cha[i]);
            }
        }
        // 数字不足6位，不是验证码短信
        if (sb.length() < 6) {
            // With fewer than six digits the code field is left as it was.
            return;
        }
        // With more than six digits only the first six are used, so digits that come before the
        // code in the message end up in the field.
        str = sb.substring(0, 6);
        et_forget_code.setText(str.toString());

//		edittext定位光标位置
        CharSequence text = et_forget_code.getText();
        // Moves the cursor to the end of the filled-in code.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销广播接收器
        if (smsReciver != null) {
            this.unregisterReceiver(smsReciver);
            smsReciver = null;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        CommApplication.getInstance().addTempActvity(this);
        addTempActvity(this);
        // Must run before init, because init reads the bound view fields.
        ButterKnife.bind(this);
        init();
        // 注册短信广播
        registSmsReciver();
    }

    @Override
    protected void init() {
        initTitle("返回", "找回密码", null);
        setListner();
        //获取焦点时
        et_forget_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    image_delete_yan.setVisibility(View.GONE);
                } else {
                    image_delete.setVisibility(View.GONE);
                }

            }
        });
        //填入已保存的账号
        et_forget_phone.setText(CommApplication.getInstance().customizedBundle.getString("zh"));
        if (et_forget_phone.getText().toString().length() == 0) {
            image_delete.setVisibility(View.GONE);
            // Alpha 127 is half-transparent white, the look of the disabled next button. Alpha 255
            // below is fully opaque.
            tv_xia.setTextColor(Color.argb(127, 255, 255, 255));
            tv_xia.setEnabled(false);

        } else {
            image_delete.setVisibility(View.VISIBLE);
            tv_xia.setTextColor(Color.argb(255, 255, 255, 255));
            tv_xia.setEnabled(true);
        }
        //设置光标位置在最后
        CharSequence text = et_forget_phone.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
        // Repeats the same empty/non-empty rule on every edit of the phone box.
        et_forget_phone.addTextChangedListener(new TextWatcher() {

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
                if (et_forget_phone.getText().toString().length() == 0) {
                    image_delete.setVisibility(View.GONE);
                    tv_xia.setTextColor(Color.argb(127, 255, 255, 255));
                    tv_xia.setEnabled(false);
                } else {
                    image_delete.setVisibility(View.VISIBLE);
                    tv_xia.setTextColor(Color.argb(255, 255, 255, 255));
                    tv_xia.setEnabled(true);
                }
            }
        });

        // This watcher also enables or disables tv_xia, using colour resources instead. Whichever
        // box was edited last decides the button's state.
        et_forget_code.addTextChangedListener(new TextWatcher() {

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
                if (et_forget_code.getText().toString().length() == 0) {
                    image_delete_yan.setVisibility(View.GONE);
                    tv_xia.setTextColor(getResources().getColor(R.color.tv_bespokedate_normal));
                    tv_xia.setEnabled(false);
                } else {
                    image_delete_yan.setVisibility(View.VISIBLE);
                    tv_xia.setTextColor(getResources().getColor(R.color.lin_bespokedate_bgclick));
                    tv_xia.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void setListner() {
        tv_forget_code.setOnClickListener(this);
        tv_xia.setOnClickListener(this);
        image_delete.setOnClickListener(this);
        image_delete_yan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reads both fields before dispatching, so every branch below sees the current trimmed
        // values.
        account = et_forget_phone.getText().toString().trim();
        code = et_forget_code.getText().toString().trim();
        switch (v.getId()) {
            // 编辑框右侧删除按钮
            case R.id.image_delete:
                et_forget_phone.setText("");
                break;
            // 下一步：验证验证码
            case R.id.tv_xia:
                // Checks run in order: empty phone, invalid phone format, then empty code. Only
                // when all pass is the verification request sent.
                if (TextUtils.isEmpty(account)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_phone));
                } else if (!ValidateUtils.isValidMobiNumber(account)) {
                    // 格式不对
                    CommonUtil.StartToast(context, getResources().getString(R.string.register_format));

                } else if (TextUtils.isEmpty(code)) {
                    // 验证码为空
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_code));

                } else {
                    // 网络请求
                    sendRequest(account, code);
                }
                break;
            // 左上返回键
            case R.id.tv_titlebar_left:
                finish();
                break;
            // 清空验证码
            case R.id.image_delete_yan:
                et_forget_code.setText("");
                break;
            // 发送验证码
            case R.id.tv_forget_code:
                if (TextUtils.isEmpty(account)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_phone));
                } else if (!ValidateUtils.isValidMobiNumber(account)) {
                    // 格式不对
                    CommonUtil.StartToast(context, getResources().getString(R.string.register_format));
                } else {
                    // The token is the digest of the phone number, the same "1" sent as type, and
                    // the token string resource.
                    Map<String, String> map = new HashMap<>();
                    map.put("phoneNumber", account);
                    map.put("type", "1");
                    map.put("token", StringUtil.digest(account + "1" + getResources().getString(R.string.token)));
                    // The matching closeProgressDialog happens in onResponse.
                    showProgressDialog();
                    executeRequest(getCodeUrl, map);
                }
                break;
        }
    }

    // 重置倒计时
    public void reset() {
        // Removing the pending runnable stops the tick loop. The send button becomes clickable
        // again with its resend label.
        handler.removeCallbacks(runnable); // 停止计时器
        recLen = 60;
        tv_forget_code.setText(getResources().getString(R.string.register_regetcode));
        tv_forget_code.setClickable(true);
    }

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    reset();
                    break;
                }
                case 1:
                    tv_forget_code.setText(recLen + getResources().getString(R.string.register_sregetcode));
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Each tick lowers recLen by one and sends message 1, or message 0 when it reaches zero.
     * Starting from 60, the sixtieth tick sends 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            recLen--;
            if (recLen == 0) {
                message.what = 0;
            }
            // 通过sendMessage发送消息
            handler.sendMessage(message);
            // Sets the label immediately as well, so on the last tick it briefly shows 0 until the
            // handler processes message 0.
            tv_forget_code.setText(recLen + getResources().getString(R.string.register_sregetcode));
            // Reposts itself even on the last tick. The reset triggered by message 0 runs after
            // this, within the same second, and removes that pending post, ending the loop.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Parses the reply into MySerializable. Code "0", or code "2" whose message contains "120秒",
     * starts the countdown one second later and locks the send button; any other reply shows the
     * server's message.
     */
    @Override
    public void onResponse(String str) {
        Logger.e("", str);
        closeProgressDialog();
        MySerializable bean = GsonTools.gson2Bean(str, MySerializable.class);
        if (bean.code.equals("0")) {
            closeProgressDialog();
            handler.postDelayed(runnable, 1000);
            tv_forget_code.setClickable(false);
            CommonUtil.StartToast(context, "验证码发送成功");
        } else if (bean.code.equals("2") && bean.message != null && bean.message.contains("120秒")) {
            closeProgressDialog();
            handler.postDelayed(runnable, 1000);
            tv_forget_code.setClickable(false);
            CommonUtil.StartToast(context, "验证码发送成功");
        } else {
            CommonUtil.StartToast(context, bean.message);
        }
    }

    /**
     * 发送网络请求访问
     */
    private void sendRequest(String account, String code) {
        // Here the token is the digest of the phone number, the entered code and the token string
        // resource.
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", account);
        map.put("vcode", code);
        map.put("token", StringUtil.digest(account + code + getResources().getString(R.string.token)));
        Log.i("验证码比对", account);
        showProgressDialog();
        executeRequest(verifyLostVcodeUrl, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                Log.i("验证码比对", response.toString());
                MySerializable bean = GsonTools.gson2Bean(response, MySerializable.class);
                // On code "0" the trimmed phone is stored under "myPhone" in the shared bundle
                // before Activity_Reset starts. Any other code shows a fixed error toast.
                if (bean.code.equals("0")) {
                    CommApplication.getInstance().customizedBundle.putString("myPhone", et_forget_phone.getText().toString().trim());
                    startActivity(Activity_Reset.class);
                } else {
                    CommonUtil.StartToast(context, "验证码输入错误");
                }
            }
        });
    }

    private class SmsReciver extends BroadcastReceiver {

        @SuppressWarnings("unused")
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "pdus" extra holds each message part as a raw PDU. Each part is decoded and
            // parsed on its own, so a later part with six or more digits overwrites the code field
            // again.
            Object[] objs = (Object[]) intent.getExtras().get("pdus");
            for (Object obj : objs) {
                byte[] pdu = (byte[]) obj;
                SmsMessage sms = SmsMessage.createFromPdu(pdu);
                // 短信的内容
                String message = sms.getMessageBody();

                Log.d("log", "message   " + message);
                // 短信的发送号码
                String from = sms.getOriginatingAddress();
                Log.d("log", "from   " + from);
                analysisVerify(message);
            }
        }

    }
}
