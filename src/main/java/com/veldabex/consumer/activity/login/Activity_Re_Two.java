/*
 * Runs the second step of phone-number registration: it shows the number passed in the "phone"
 * extra, counts down before a new code may be requested, fills the code from an incoming SMS, and
 * submits the code with the "register" request. onCreate binds views and calls init, which sets
 * listeners and starts the countdown; it then registers the SMS receiver, which onDestroy
 * unregisters. The countdown is runnable reposting itself every second on handler, and the two
 * share recLen; handler redraws daoshu and calls reset at zero. onClick routes the back, clear,
 * resend and submit views. The resend result is handled by onResponse, which restarts the
 * countdown, while the submit result has its own listener that stores the user data and opens
 * Activity_Re_Three.
 */
package com.veldabex.consumer.activity.login;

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
import com.veldabex.consumer.domain.Bean_Register;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.SharePrefUtil;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Re_Two extends BaseActivity {

    @Bind(R.id.et_register_code)
    EditText et_register_code;
    @Bind(R.id.tv_titlebar_title)
    TextView tv_titlebar_title;
    @Bind(R.id.tv_titlebar_right)
    TextView tv_titlebar_right;
    @Bind(R.id.tv_titlebar_left)
    TextView tv_titlebar_left;
    @Bind(R.id.daoshu)
    TextView daoshu;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.image_delete)
    ImageView image_delete;
    @Bind(R.id.tv_xia)
    TextView tv_xia;

    /**
     * Seconds left before daoshu can be clicked again; runnable decrements it and reset puts it
     * back to 60.
     */
    private int recLen = 60;
    /**
     * Request names handed to executeRequest: getCodeUrl for a resend from daoshu, registerUrl for
     * the submit in sendRequest.
     */
    private String getCodeUrl = "getCode";
    private String registerUrl = "register";
    /**
     * Set in init from the launching intent's "phone" extra; sent with both requests and folded
     * into both tokens.
     */
    private String StrPhone;

    /**
     * Created with the activity so onCreate can register it; onDestroy unregisters it and sets it
     * to null.
     */
    private SmsReciver smsReciver = new SmsReciver();
    String ACTION_SMS_RECIVER = "android.provider.Telephony.SMS_RECEIVED";

    private void registSmsReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SMS_RECIVER);
        // 1000 is the top of the priority range open to app filters, so this receiver is among the
        // first to get the ordered SMS broadcast.
        filter.setPriority(1000);
        // 注册BroadcastReceiver
        registerReceiver(smsReciver, filter);
    }


    /**
     * Turns each PDU in the broadcast's "pdus" extra into an SmsMessage and passes its body to
     * analysisVerify. Every message is handled, so a later message with six or more digits
     * overwrites the code from an earlier one.
     */
    private class SmsReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            /** 获取短信内容 */
            Object[] objs = (Object[]) intent.getExtras().get("pdus");

            for (Object obj : objs) {

                byte[] pdu = (byte[]) obj;
                SmsMessage sms = SmsMessage.createFromPdu(pdu);

                // 短信的内容
                String message = sms.getMessageBody();

                // 短信的发件号码
                String from = sms.getOriginatingAddress();
                // The sender is only logged; it plays no part in choosing which messages fill the
                // code field.
                Log.d("log", "from   " + from);

                analysisVerify(message);

            }

        }
    }

    /**
     * Collects every digit in the message, in order, and keeps the first six. For example, "Code
     * 123456, valid 5 min" gives the digits "1234565", and the field gets "123456". With fewer
     * than six digits, the field is left unchanged.
     */
    private void analysisVerify(String message) {
        char[] msgs = message.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < msgs.length; i++) {

            // Only ASCII '0' to '9' count; any other character, including digits from other
            // scripts, is skipped.
            if (('0' <= msgs[i]) && (msgs[i] <= '9')) {
                sb.append(msgs[i]);
            }

        }

        // 数字不足6位的短信不是验证码
        if (sb.length() < 6) {
            return;
        }

        String verifyCode = sb.substring(0, 6);

        // Setting the text fires the TextWatcher added in init, which shows image_delete and
        // enables tv_xia.
        et_register_code.setText(verifyCode.toString());
        // 将光标移至文字末尾
        CharSequence charSequence = et_register_code.getText();
        // Moving the selection to the text's length places the cursor after the six filled
        // characters.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check, together with the nulling below, keeps a repeated call from
        // unregistering the receiver twice.
        if (smsReciver != null)
            unregisterReceiver(smsReciver);
        smsReciver = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind can resolve ids, and bind must come
        // before init, which uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_two);
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
        // 注册sm短信，当收到短信或者说动态改变短信里面的内容给收件箱的时候，就会把广播抓包回一个通知
        registSmsReciver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_delete:
                et_register_code.setText("");
                break;
            case R.id.tv_xia:
                sendRequest();
                break;
            case R.id.tv_titlebar_left:
                finish();
                break;
            // Asks the server to send a new code. The token is the digest of the phone number,
            // then "0", then the R.string.token resource; the values must stay in this order and
            // match the map entries. onResponse below handles the result.
            case R.id.daoshu:
                Map<String, String> map = new HashMap<String, String>();
                map.put("phoneNumber", StrPhone);
                map.put("type", "0");
                String token = StringUtil.digest(StrPhone + "0" + getResources().getString(R.string.token));
                map.put("token", token);
                this.executeRequest(this.getCodeUrl, map);

                break;
            default:
                break;

        }
    }

    /**
     * Each run decrements recLen and queues what=1 to redraw, or what=0 once recLen reaches 0; it
     * then reposts itself one second later. Starting from 60, the 60th run sends 0. The repost
     * queued on that run is removed by reset when handleMessage processes the 0, which stops the
     * loop.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            recLen--;
            if (recLen == 0) {
                message.what = 0;
            }
            handler.sendMessage(message);
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Built during construction on the main thread, so handleMessage runs on the UI thread and can
     * update daoshu.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {// handle message
            switch (msg.what) {
                case 1:
                    daoshu.setTextColor(getResources().getColor(R.color.tv_bespokedate_normal));
                    // With recLen at 42, the label shows "42" followed by the register_sregetcode
                    // string.
                    daoshu.setText(recLen + getResources().getString(R.string.register_sregetcode));
                    break;
                case 0:// 处理recLen变量
                    reset();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Removes any pending run, restores 60 seconds, recolors daoshu and makes it clickable so
     * another code can be requested.
     */
    public void reset() {
        handler.removeCallbacks(runnable);
        recLen = 60;
        daoshu.setTextColor(getResources().getColor(R.color.shoppingcar_text_textcolor_jin));
        daoshu.setText(" " + getResources().getString(R.string.register_regetcode));
        daoshu.setClickable(true);

    }


    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        MySerializable mySerializable = GsonTools.gson2Bean(response, MySerializable.class);
        // Code "0", and code "2" with a message containing "120秒", both start the countdown and
        // show the same toast. Any other code shows the server message and leaves daoshu
        // clickable.
        if (mySerializable.code.equals("0")) {
            handler.postDelayed(runnable, 1000);
            // Making daoshu unclickable prevents a second click from posting runnable again while
            // it runs; two copies would each decrement recLen every second.
            daoshu.setClickable(false);
            closeProgressDialog();
            CommonUtil.StartToast(context, "验证码发送成功");
        } else if (mySerializable.code.equals("2") && mySerializable.message != null
                && mySerializable.message.contains("120秒")) {
            closeProgressDialog();
            handler.postDelayed(runnable, 1000);
            daoshu.setClickable(false);
            CommonUtil.StartToast(context, "验证码发送成功");

        } else {
            CommonUtil.StartToast(context, mySerializable.message);
        }
    }

    @Override
    protected void init() {
        setListner();
        StrPhone = getIntent().getStringExtra("phone");
        // The displayed number is prefixed with "+86" and a tab.
        String phoneText = "+86" + "\t" + getIntent().getStringExtra("phone");
        phone.setText(phoneText);
        // The countdown starts at once, with daoshu unclickable, which is the same state
        // onResponse sets after a successful send.
        handler.postDelayed(runnable, 1000);
        daoshu.setClickable(false);
        // Submit starts half-transparent (alpha 127) and disabled until the code field has text.
        tv_xia.setTextColor(Color.argb(127, 255, 255, 255));
        tv_xia.setEnabled(false);
        et_register_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables submit. Length is not checked, so a partial code can
                // be sent.
                if (et_register_code.getText().toString().length() == 0) {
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

    }

    @Override
    protected void setListner() {
        tv_titlebar_left.setText(R.string.titlebar_back);
        tv_titlebar_title.setText(R.string.register_title);
        tv_titlebar_left.setOnClickListener(this);
        image_delete.setOnClickListener(this);
        daoshu.setOnClickListener(this);
        tv_xia.setOnClickListener(this);

    }

    // 用手机号和验证码注册，用户名和密码先用默认值

    private void sendRequest() {
        // Registers with the phone number and the entered code. userName and password are fixed
        // values.
        Map<String, String> registerMap = new HashMap<String, String>();
        registerMap.put("phoneNumber", StrPhone);
        registerMap.put("userName", "君弈会员");
        registerMap.put("password", "PLACEHOLDER_PASSWORD");
        registerMap.put("vCode", et_register_code.getText().toString());
        // The token hashes password, phone, userName, code and the R.string.token resource, in an
        // order different from the map's. Changing any field means changing both places.
        String registerToken = StringUtil.digest("PLACEHOLDER_PASSWORD" + StrPhone + "君弈会员" + et_register_code.getText().toString() + getResources().getString(R.string.token));
        registerMap.put("token", registerToken);
        showProgressDialog();
        // This listener, not onResponse, receives the register result.
        executeRequest(registerUrl, registerMap, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                Bean_Register bean_Register = GsonTools.gson2Bean(response, Bean_Register.class);
                // On success, phoneNumber, userName and userId are stored on the CommApplication
                // instance, and userName and userId are saved to shared preferences before moving
                // on.
                if (bean_Register.code.equals("0")) {
                    CommApplication.getInstance().phoneNumber = bean_Register.data.phoneNumber;
                    CommApplication.getInstance().userName = bean_Register.data.userName;
                    CommApplication.getInstance().userId = bean_Register.data.userId;
                    SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_username), bean_Register.data.userName);
                    SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_userId), bean_Register.data.userId);
                    Intent intent = new Intent();
                    // CLEAR_TOP removes any activities above an existing Activity_Re_Three in the
                    // task; that activity gets the phone number as its "phone" extra.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(Activity_Re_Two.this, Activity_Re_Three.class);
                    intent.putExtra("phone", StrPhone);
                    startActivity(intent);
                } else {
                    CommonUtil.StartToast(context, bean_Register.message);
                }

            }
        });
    }
}
