/*
 * Screen for buying laundry coins at ¥12 each. A grid offers four fixed bundles with bonus coins,
 * plus a last cell with a text box for a custom count, and mZmoney holds the displayed price that
 * later steps read back. Grid clicks and the custom box's touch and text listeners update
 * selection, type and mZmoney. The buy button parses that price, maps it to a coin total and
 * starts Alipay or WeChat Pay, as picked in the radio group. The payment callbacks parse mZmoney
 * again to rebuild the coin total, then open a success or failure screen and finish this one.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.Constant;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.adapter.MyBaseAdapter;
import com.veldabex.consumer.adapter.ViewHolder;
import com.veldabex.consumer.alapi.ALPayClass;
import com.veldabex.consumer.alapi.AliPayCallback;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyGridView;
import com.veldabex.consumer.view.MyWebView;
import com.veldabex.consumer.wxapi.WxPayCallBack;
import com.veldabex.consumer.wxapi.WxPayClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassName:Activity_GetLaundryCoin
 * Function: 获取洗衣币界面
 */
public class Activity_GetLaundryCoin extends BaseActivity implements AliPayCallback, WxPayCallBack {
    @Bind(R.id.tv_getlaundrycoint_money)
    TextView mZmoney;
    @Bind(R.id.radiogroup_getlaundrycoin)
    RadioGroup radiogroup_getlaundrycoin;
    @Bind(R.id.btn_getlaundrycoin_joinCoin)
    Button mJoinBuy;
    @Bind(R.id.tv_titlebar_right)
    TextView tv_right;
    @Bind(R.id.webview_getlaundrycoin)
    MyWebView webview_getlaundrycoin;
    @Bind(R.id.btn_getlaundrycoin_joinclothe)
    Button mCustomize;
    @Bind(R.id.gridview_getlaundrycoin_coins)
    MyGridView myGridView;
    private CoinGridAdapter myAdapter;
    private MySerializable myBean;
    /**
     * The adapter sets et_mInput to the last grid cell's EditText, and it stays null until that
     * cell is drawn; et_item_select_lable is overwritten on every getView call, so it points at
     * the cell drawn most recently.
     */
    private EditText et_mInput, et_item_select_lable;
    /**
     * Index into mData of the highlighted cell; it starts at 0 to match the ¥120 price set in
     * init.
     */
    private int selection = 0;
    /**
     * The chosen payment method, stored as the same display string that onClick compares against;
     * it starts as Alipay to match the radio default used here.
     */
    private String mPayType = "支付宝";
    private List<String> mData = new ArrayList();
    /**
     * 1 while a fixed bundle is chosen, 0 after the custom box is touched; the custom box's text
     * watcher changes the price only while this is 0.
     */
    private int type = 1;
    private InputMethodManager inputmanger;
    /**
     * onClick sets payDesc, and the payment callbacks reuse it in the bundle they pass to the
     * result screen.
     */
    private String url_reCharge, payDesc;

    /**
     * onCreate()
     * 初始化自己布局控件，绑定ButterKnife实体类，addTempActvity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getlaundrycoin);
        // Binding must come after setContentView so the views exist, and before init, which uses
        // the bound fields.
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
        setListner();
    }

    /*
     * 初始化布局及数据
     */
    @Override
    protected void init() {
        initTitle("返回", "获取洗衣币", null);
        // 加载用户协议界面
        webview_getlaundrycoin.loadUrl(getResources().getString(
                R.string.coin_agrementurl));
        // Puts an icon at the right of the title bar's right-hand text; taps on it reach the
        // tv_titlebar_right case of onClick.
        tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.icon_getcoinaggrent, 0);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mCustomize
                .getLayoutParams();
        // 根据屏的宽度/2 获取按钮的宽度
        lp.width = (DensityUtil.ScreenWh(context)[0] - DensityUtil
                .dip2px(context, 60)) / 2;
        mCustomize.setLayoutParams(lp);

        inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The four bundles are listed in the same order as the switch cases in the grid listener;
        // the last entry is the custom cell, which getView finds by index mData.size() - 1.
        mData.add("购买10个送1个");
        mData.add("购买20个送3个");
        mData.add("购买50个送7个");
        mData.add("购买100个送20个");
        mData.add("输入其他个数");

        // Matches selection 0. It uses the full-width ￥ sign while the listeners write ¥, which is
        // why the parsing below strips both signs.
        mZmoney.setText("￥120");
        myAdapter = new CoinGridAdapter(context, mData);
        myGridView.setAdapter(myAdapter);
    }

    /**
     * setListner()
     * 绑定控件监听器
     */
    @Override
    protected void setListner() {
        mCustomize.setOnClickListener(this);
        mJoinBuy.setOnClickListener(this);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Setting type to 1 stops the custom box's text watcher from overwriting the fixed
                // price.
                selection = position;
                type = 1;
                // Redraws the grid so getView moves the highlight and clears the custom box.
                myAdapter.notifyDataSetChanged();
                // Each price is the coin count × 12, e.g. 20 coins → ¥240. Position 4, the custom
                // cell, has no case, so the price stays as it was.
                switch (position) {
                    case 0:
                        mZmoney.setText("¥120");
                        break;
                    case 1:
                        mZmoney.setText("¥240");
                        break;
                    case 2:
                        mZmoney.setText("¥600");
                        break;
                    case 3:
                        mZmoney.setText("¥1200");
                        break;
                }
            }
        });

        radiogroup_getlaundrycoin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves mPayType unchanged.
                switch (checkedId) {
                    case R.id.radio_getlaundrycoin_zhifubao:
                        mPayType = "支付宝";
                        break;
                    case R.id.radio_getlaundrycoin_weixin:
                        mPayType = "微信";
                        break;
                }
            }
        });

    }

    /**
     * ClassName: onClick(View v) <br/>
     * 监听控件的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getlaundrycoin_joinclothe:
                // Closes through exitTemp and stores 1 in both shared static position fields.
                exitTemp();
                Constant.FRAGMENT1_POSITION = 1;
                Constant.FRAGMENT_POSITION = 1;
                break;
            case R.id.btn_getlaundrycoin_joinCoin:
                // 判断是否已经登陆
                if (!CommApplication.getInstance().userId.equals("")) {
                    // Drops the first character, the currency sign, e.g. "¥240" → "240"; this
                    // string is the amount passed to WeChat Pay.
                    String money = mZmoney.getText().toString().substring(1, mZmoney.getText().toString().length());
                    int CoinTotal = 0;
                    if (mPayType.equals("微信")) {
                        if (!mZmoney.getText().toString().trim().replace("¥", "").replace("￥", "").isEmpty()) {
                            // Price ÷ 12 gives the coin count, and the four bundle counts map to
                            // count plus bonus, e.g. ¥600 → 50 → 57. Any other count, such as ¥84
                            // → 7, gets no bonus. A custom count of 10 (¥120) also maps to 11.
                            int i = Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", "")) / 12;
                            switch (i) {
                                case 10:
                                    CoinTotal = 11;

                                    break;
                                case 20:
                                    CoinTotal = 23;

                                    break;
                                case 50:
                                    CoinTotal = 57;

                                    break;
                                case 100:
                                    CoinTotal = 120;

                                    break;
                                default:
                                    CoinTotal = (Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", ""))) / 12;
                                    break;
                            }
                            payDesc = "锦衣工坊　洗衣币" + CoinTotal + "个";
                            // A price of ¥0 starts no payment.
                            if (Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", "")) > 0) {
                                // Registers this activity so the WeChat result reaches
                                // wxPayCallBack.
                                CommApplication.getInstance().wxCallBack = this;
                                // The third argument is the wxpay_url resource followed by userId,
                                // the coin total and 2, joined by underscores. For example, a user
                                // "u1" paying ¥240 appends "u1_23_2".
                                WxPayClass.getInstance().startWxPayInit(this, money, getResources().getString(
                                        R.string.wxpay_url)
                                        + CommApplication.getInstance().userId + "_" + CoinTotal + "_" + 2, payDesc);
                            }
                        }
                        // 如果选中支付宝，则用支付宝付款
                    } else if (mPayType.equals("支付宝")) {
                        // Same parsing and bundle mapping as the WeChat branch.
                        if (!mZmoney.getText().toString().trim().replace("¥", "").replace("￥", "").isEmpty()) {
                            int i = Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", "")) / 12;
                            switch (i) {
                                case 10:
                                    CoinTotal = 11;

                                    break;
                                case 20:
                                    CoinTotal = 23;

                                    break;
                                case 50:
                                    CoinTotal = 57;

                                    break;
                                case 100:
                                    CoinTotal = 120;

                                    break;
                                default:
                                    CoinTotal = (Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", ""))) / 12;
                                    break;
                            }
                            payDesc = "锦衣工坊　洗衣币" + CoinTotal + "个";
                            if (Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", "")) > 0) {
                                // This activity is passed for both constructor arguments; it
                                // implements AliPayCallback, which receives aliPayCalledBack.
                                ALPayClass aLipay = new ALPayClass(this, this);
                                // Alipay gets the price with both signs stripped rather than the
                                // substring used for WeChat, and it uses the alipay_url resource
                                // in place of wxpay_url.
                                aLipay.pay(payDesc, "锦衣工坊", mZmoney.getText()
                                                .toString().trim().replace("¥", "").replace("￥", ""),
                                        getResources()
                                                .getString(R.string.alipay_url)
                                                + CommApplication.getInstance().userId + "_" + CoinTotal + "_" + 2);
                            }
                        }
                    }
                    // 用户没有登陆，跳转到登陆界面
                } else {
                    // Opens the login screen with isFinish set to true; this activity is not
                    // finished here.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFinish", true);
                    startActivity(Activity_Login.class, bundle);
                }
                break;

            case R.id.tv_titlebar_left:
                exitTemp();
                break;
            case R.id.tv_titlebar_right:
                // Passes the title and URL through the application-wide customizedBundle rather
                // than through intent extras.
                CommApplication.getInstance().customizedBundle.putString("title",
                        "洗衣币说明");
                CommApplication.getInstance().customizedBundle.putString("url",
                        getResources().getString(R.string.coin_agrementurl));
                startActivity(Activity_AgreeMent.class);
                break;
        }
    }

    /**
     * hiddenSoftInput()
     * 用于隐藏软键盘
     */
    private void hiddenSoftInput() {
        // peekDecorView returns null before the window's decor view exists; the check skips hiding
        // in that case instead of asking a null view for its token.
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*
     * 网络访问回调结果的处理
     */
    @Override
    public void onResponse(String arg0) {
        // Parses the reply to executeRequest; if GsonTools returns null, no toast is shown.
        myBean = GsonTools.gson2Bean(arg0, MySerializable.class);
        if (myBean != null) {
            myBean.code.equals("0");
            CommonUtil.StartToast(context, myBean.message);
        }
    }

    /**
     * ClassName: sendRequest() <br/>
     * 发送请求充值的接口请求
     */
    public void sendRequest() {
        // Posts a recharge request with this activity as the listener, so the reply arrives in
        // onResponse.
        Map<String, String> map = new HashMap<String, String>();
        String chargeType = mPayType;
        // Reads et_mInput, so the custom cell must have been drawn and must hold digits. The value
        // is that number ÷ 12, e.g. "24" → "2".
        String amount = Integer
                .parseInt(et_mInput.getText().toString()) / 12 + "";
        map.put("userId", CommApplication.getInstance().userId);
        map.put("coinNum", amount);
        map.put("payState", chargeType);
        // The token digests coinNum, the payment type, userId and the token resource, joined in
        // that order.
        map.put("token", StringUtil.digest(amount + chargeType
                + CommApplication.getInstance().userId
                + getResources().getString(R.string.token)));
        executeRequest(url_reCharge, map, this);
    }

    /**
     * ClassName:CoinGridAdapter <br/>
     */
    @SuppressLint("ClickableViewAccessibility")
    private class CoinGridAdapter extends MyBaseAdapter<String, ListView> {
        /**
         * 构造方法
         *
         * @param context 上下文
         * @param list    适配器数据
         */
        public CoinGridAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is offered; a recycled view keeps its earlier
            // visibility and listener state.
            if (convertView == null) {
                convertView = View.inflate(context,
                        R.layout.item_getlaundrycoin, null);
            }
            TextView tv_item_select_lable = (TextView) ViewHolder.get(convertView,
                    R.id.tv_item_getcoin_lable);
            et_item_select_lable = (EditText) ViewHolder.get(convertView,
                    R.id.et_item_getcoin_lable);

            tv_item_select_lable.setText(mData.get(position));

            // 判断是否是最后的位置
            if (selection == position && position != mData.size() - 1) {
                hiddenSoftInput();
                tv_item_select_lable.setSelected(true);
                if (et_mInput != null) {
                    et_mInput.setText("");
                }
            } else {
                tv_item_select_lable.setSelected(false);
                et_item_select_lable.setSelected(false);
            }
            // 判断显示的是，固定个数还是输入框
            if (position == mData.size() - 1) {
                tv_item_select_lable.setVisibility(View.GONE);
                et_item_select_lable.setVisibility(View.VISIBLE);
                // Keeps the custom box for sendRequest and for the text and touch listeners.
                et_mInput = et_item_select_lable;
            }

            // When the custom cell is selected, its box is highlighted.
            if (selection == mData.size() - 1) {
                et_item_select_lable.setSelected(true);
            }
            et_item_select_lable.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Only while type is 0 does typing change the price, as digits × 12, e.g. "5"
                    // → ¥60. An empty value falls back to et_mInput's text, or to ¥0 if that is
                    // empty too.
                    if (type == 0) {
                        if (!s.toString().isEmpty()) {
                            mZmoney.setText("¥"
                                    + Integer.parseInt(s.toString()) * 12);
                        } else {
                            if (et_mInput.getText().toString().trim().length() > 0) {
                                mZmoney.setText("¥"
                                        + Integer.parseInt(et_mInput.getText()
                                        .toString()) * 12);
                            } else {
                                mZmoney.setText("¥" + 0);
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            et_item_select_lable.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On finger release, the custom cell becomes selected and type switches to 0
                    // so that later typing drives the price; notifyDataSetChanged redraws the grid
                    // to apply the highlight.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        type = 0;
                        selection = mData.size() - 1;
                        myAdapter.notifyDataSetChanged();
                        if (et_item_select_lable.getText().equals("")) {
                            mZmoney.setText("¥"
                                    + Integer.parseInt(et_item_select_lable
                                    .getText().toString()) * 12);
                        } else {
                            // Shows the current custom count × 12, or ¥0 when the box is empty.
                            if (et_mInput.getText().toString().trim().length() > 0) {
                                mZmoney.setText("¥"
                                        + Integer.parseInt(et_mInput.getText()
                                        .toString()) * 12);
                            } else {
                                mZmoney.setText("¥" + 0);
                            }
                        }
                    }
                    // Returning false lets the EditText handle the touch as well, so it still
                    // takes focus and opens the keyboard.
                    return false;
                }
            });
            return convertView;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void aliPayCalledBack(String callback) {
        int CoinTotal;
        // Rebuilds the coin total from mZmoney with the same mapping as onClick, so it relies on
        // the price text being unchanged since the payment started.
        int i = Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", "")) / 12;
        switch (i) {
            case 10:
                CoinTotal = 11;

                break;
            case 20:
                CoinTotal = 23;

                break;
            case 50:
                CoinTotal = 57;

                break;
            case 100:
                CoinTotal = 120;

                break;
            default:
                CoinTotal = (Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", ""))) / 12;
                break;
        }
        // The result screen receives the payment type, description, stripped price and coin count
        // under these keys.
        Bundle bunlde = new Bundle();
        bunlde.putString("payState", mPayType);
        bunlde.putString("payDesc", payDesc);
        bunlde.putString("money", mZmoney.getText().toString().trim().replace("¥", "").replace("￥", ""));
        bunlde.putString("coinNum", CoinTotal + "");
        // Only this exact success string opens the success screen; any other string opens the
        // failure screen. This activity finishes in both cases.
        if (callback.equals("支付成功")) {
            startActivity(Activity_RechargeSuccess.class, bunlde);
            finish();
        } else {
            startActivity(Activity_RechargeLoser.class, bunlde);
            finish();
        }
    }

    @Override
    public void wxPayCallBack(int callback) {
        int CoinTotal;
        // Same coin-total rebuild as aliPayCalledBack, read from the current price text.
        int i = Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", "")) / 12;
        switch (i) {
            case 10:
                CoinTotal = 11;

                break;
            case 20:
                CoinTotal = 23;

                break;
            case 50:
                CoinTotal = 57;

                break;
            case 100:
                CoinTotal = 120;

                break;
            default:
                CoinTotal = (Integer.parseInt(mZmoney.getText().toString().trim().replace("¥", "").replace("￥", ""))) / 12;
                break;
        }
        Bundle bunlde = new Bundle();
        bunlde.putString("payState", mPayType);
        bunlde.putString("payDesc", payDesc);
        bunlde.putString("money", mZmoney.getText().toString().trim().replace("¥", "").replace("￥", ""));
        bunlde.putString("coinNum", CoinTotal + "");
        // 0 opens the success screen, and -1 or -2 the failure screen, each after a toast. Any
        // other code only builds the bundle, leaving this screen open.
        switch (callback) {
            //支付异常
            case -1:
                CommonUtil.StartToast(context, "支付异常！！");
                startActivity(Activity_RechargeLoser.class, bunlde);
                finish();
                break;
            case 0:
                CommonUtil.StartToast(context, "支付成功！！");
                startActivity(Activity_RechargeSuccess.class, bunlde);
                finish();
                break;
            //用户返回
            case -2:
                CommonUtil.StartToast(context, "用户返回！！");
                startActivity(Activity_RechargeLoser.class, bunlde);
                finish();
                break;
        }
    }
}
