/*
 * Pays for a washing order with coins and then moves to the payment-state screen. On creation it
 * requests the user's account info and shows the coin balance. It also reads the order id and coin
 * amount from the application's shared bundle and displays the amount. Tapping confirm sends the
 * payment request with a digest token. A reply with code "0" sends the shop a chat message holding
 * the coin amount, toasts the server message and opens the state screen. orderId and coinNum are
 * set in init and read later by payWashOrder and onResponse.
 */
package com.veldabex.consumer.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_MyInfo;
import com.veldabex.consumer.domain.Bean_WashOrderDetail;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class Activity_WashingOrderPayCoin extends BaseActivity {
    /**
     * Set in onCreate to the most recently created instance and returned by getInstance; nothing
     * in this class clears it.
     */
    private static Activity_WashingOrderPayCoin mInstance;
    @Bind(R.id.btn_washorderpaycoin_confirm)
    Button mConfirOrder;
    @Bind(R.id.tv_sorderpaycoinnum)
    TextView tv_sorderpaycoinnum;
    @Bind(R.id.tv_orderpaycoinnum)
    TextView tv_orderpaycoinnum;
    /**
     * Both come from the shared bundle in init and default to empty strings when their keys are
     * absent; they are sent unchanged as orderNumber and coinNum.
     */
    private String orderId, coinNum;
    /**
     * Endpoint names passed to executeRequest: the first for the payment, the second for the
     * account info that supplies the balance.
     */
    private String payCoin_Url = "payWashOrder";
    private String url = "myInfo";
    public static Activity_WashingOrderPayCoin getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washorderpaycoin);
        ButterKnife.bind(this);
        addTempActvity(this);
        mInstance = this;
        // Runs before init, but its reply is handled in a separate listener that writes a view
        // already bound by ButterKnife.bind above.
        sendRequest();
        init();
        // Listeners are attached after init, so a confirm tap always finds orderId and coinNum
        // already read.
        setListner();
    }

    @Override
    protected void init() {
        initTitle("返回", "支付", null);
        orderId = CommApplication.getInstance().customizedBundle.getString("orderId", "");
        coinNum = CommApplication.getInstance().customizedBundle.getString("orderCoin", "");
        tv_orderpaycoinnum.setText(coinNum + "");
    }

    @Override
    protected void setListner() {
        mConfirOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.btn_washorderpaycoin_confirm:
                // The chat message is sent from onResponse once the payment request succeeds.
                payWashOrder();
                break;

        }
    }

    protected void payWashOrder() {
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", CommApplication.getInstance().userId);
        map.put("orderNumber", orderId);
        map.put("coinNum", coinNum);
        // The digest covers coinNum, orderId, userId and the token resource string, joined in that
        // order with no separators. For example, coinNum "5" and orderId "A1" give "5A1" followed
        // by the user id and the token string; reordering the parts changes the digest.
        map.put("token", StringUtil.digest(coinNum + orderId + CommApplication.getInstance().userId + (getResources().getString(R.string.token))));
        executeRequest(payCoin_Url, map);
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        // If parsing yields null, the only visible effect is the closed progress dialog.
        Bean_WashOrderDetail tempBean = GsonTools.gson2Bean(response, Bean_WashOrderDetail.class);
        if (tempBean != null) {
            // Only code "0" counts as success and runs the chat message, toast and screen change;
            // any other code just toasts the server's message.
            if (tempBean.code.equals("0")) {
                ShopMess(coinNum);
                CommonUtil.StartToast(context, tempBean.message);
                startActivity(Activity_WashingOrderState.class);
            } else {
                CommonUtil.StartToast(context, tempBean.message);
            }
        }
    }

    // 通过环信向商家发送一条包含支付币数的文本消息
    private void ShopMess(String pushing) {
        // The conversation and the message receipt both use shopnamepass, so the message lands in
        // the chat with that shop; its body is just the coin amount text.
        EMConversation conversation = EMChatManager.getInstance().getConversation(CommApplication.getInstance().shopnamepass);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody txtBody = new TextMessageBody(pushing);
        message.addBody(txtBody);
        message.setReceipt(CommApplication.getInstance().shopnamepass);
        // The message is added to the local conversation before it is sent, so it appears there
        // whether or not sending succeeds.
        conversation.addMessage(message);
        // All three callbacks are empty, so the outcome of sending is not acted on and the payment
        // flow continues regardless.
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    public void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", CommApplication.getInstance().userId);
        // This token is the digest of the user id followed by the token resource string.
        map.put("token", StringUtil.digest(CommApplication.getInstance().userId + (getResources().getString(R.string.token))));
        executeRequest(this.url, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Bean_MyInfo bean_Result = GsonTools.gson2Bean(response, Bean_MyInfo.class);
                // A missing level at any depth returns without touching the balance view or the
                // stored coin value.
                if (bean_Result == null || bean_Result.data == null || bean_Result.data.dataList == null) {
                    return;
                }
                // The balance is stored in the application-wide coin field before being shown, so
                // other screens can read the same value.
                CommApplication.getInstance().coin = bean_Result.data.dataList.washMoney;
                tv_sorderpaycoinnum.setText(CommApplication.getInstance().coin); // 账户里面的币数量
            }
        });
    }
}
