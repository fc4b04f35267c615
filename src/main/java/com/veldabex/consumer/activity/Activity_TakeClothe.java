/*
 * Runs the screen for booking a home pickup. On creation it builds twelve fixed hourly slots and
 * asks the "getbespokewashtime" endpoint for bookable dates and a default address. The reply fills
 * the address views and, when it has at least one date, builds a bottom dialog with a date list
 * and a time list. Choosing a different address goes through Activity_ChooseAddress and the shared
 * customizedBundle, which onStart reads back. Submitting sends the address, time, extra text and a
 * digest token to "addBespokeWashClothe", and on success opens MakeAnAppointment.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.adapter.MyBaseAdapter;
import com.veldabex.consumer.adapter.ViewHolder;
import com.veldabex.consumer.domain.Bean_WashClothTime;
import com.veldabex.consumer.domain.Bean_WashClothTime.WashClothTime.WashClothTimeItem;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the item-click listener for both lists in the time dialog. It also handles
 * clicks for the main views and the dialog buttons through onClick.
 */
@SuppressLint("InflateParams")
@TargetApi(12)
public class Activity_TakeClothe extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so setListner and setView
     * depend on that call having happened first.
     */
    @Bind(R.id.et_takeclorhe_othertext)
    EditText mOther;

    @Bind(R.id.tv_takeclothe_userphonenumber)
    TextView mPhoneNumber;
    @Bind(R.id.tv_takeclothe_useremail)
    TextView mEmail;
    @Bind(R.id.re_takeclothe_message)
    RelativeLayout mMessage;
    @Bind(R.id.tv_takeclothe_time)
    TextView mTime;
    @Bind(R.id.tv_takeclothe_useraddress)
    TextView mAddress;
    @Bind(R.id.tv_takeclothe_username)
    TextView tv_takeclothe_username;
    @Bind(R.id.btn_takeclothe_submit)
    Button mSubmit;

    /**
     * Every view in this group belongs to the time dialog and stays null until initDialog runs.
     * That only happens after a reply with at least one date, which is why onClick checks mDialog
     * for null.
     */
    private Dialog mDialog;// 对话框
    private ListView mListViewMonthe;// 显示月份的列表
    private ListView mListViewTime;// 显示时间的列表
    private TextView mTvear;// 显示年
    private ImageView mIvCancle;// 取消按钮
    private Button mBtnSelectTime;// 完成按钮

    /**
     * Holds the twelve fixed slot labels, indexed by Adapter_ChooseTime.selectPosition.
     */
    private List<String> mTimes;// 时间集合
    private Adapter_ChooseMonthe mAdapterMonthe;
    private Adapter_ChooseTime mAdapterTime;

    /**
     * Bookable dates from the server, appended with addAll on each successful time reply.
     * initDialog and the confirm button index into this list.
     */
    private List<WashClothTimeItem> mData;
    /**
     * Endpoint names handed to executeRequest.
     */
    private String timeUrl = "getbespokewashtime";
    private String commitUrl = "addBespokeWashClothe";
    /**
     * The last first-visible row reported by onScroll, read when date-list scrolling stops.
     */
    private int firstSelection;
    /**
     * The address fields are filled from the time reply or from customizedBundle in onStart. They
     * are shown by setView and sent with the booking. An empty phoneNumber is treated as "no
     * address chosen".
     */
    private String addressId = ""; // 收件信息ID
    private String eeceiptaName = "";
    private String phoneNumber = "";
    private String area = "";
    private String address = "";
    private String email = "";

    /**
     * The order matters here. bind must come before setListner and setView touch the views, and
     * init must create mData before initTimeData sends the request whose reply appends to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeclothe);
        addTempActvity(this);
        ButterKnife.bind(this);
        init();
        // 选择时间的数据
        initTimeData();
        setListner();
    }

    @Override
    protected void init() {
        initTitle("返回", "上门取衣", null);
        mData = new ArrayList<WashClothTimeItem>();

    }

    // 时间数据
    protected void initTimeData() {
        // There are twelve one-hour slots from 09:00 to 21:00. Index 2, the starting selection, is
        // 11:00-12:00.
        mTimes = new ArrayList<String>();
        mTimes.add("09:00-10:00");
        mTimes.add("10:00-11:00");
        mTimes.add("11:00-12:00");
        mTimes.add("12:00-13:00");
        mTimes.add("13:00-14:00");
        mTimes.add("14:00-15:00");
        mTimes.add("15:00-16:00");
        mTimes.add("16:00-17:00");
        mTimes.add("17:00-18:00");
        mTimes.add("18:00-19:00");
        mTimes.add("19:00-20:00");
        mTimes.add("20:00-21:00");

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", CommApplication.getInstance().userId);
        // The request token is userId followed by the R.string.token value, passed through
        // StringUtil.digest.
        map.put("token", StringUtil.digest(CommApplication.getInstance().userId
                + getResources().getString(R.string.token)));
        // The progress dialog shown here is closed at the start of onResponse.
        showProgressDialog();
        // No listener is passed, so the reply is handled by this activity's onResponse.
        executeRequest(timeUrl, map);

    }

    // 提交数据的方法
    protected void commitWashClothe() {
        // mTime holds "date  slot" with two spaces between them, written by the confirm button.
        // onClick has already rejected the placeholder text before this method is called.
        String otherText = mOther.getText().toString();
        String time = mTime.getText().toString();

        /**
         * 用户id、取衣、送衣时间、额外需求、选择的服务ID、地址、邮箱、联系电话
         */

        /**
         * 联系人
         */
        final String ship_name = eeceiptaName;
        /**
         * 所在地区
         */
        final String ship_area = area;
        /**
         * 详细地址
         */
        final String ship_addr = address;
        /**
         * 电子邮箱
         */
        final String ship_email = email;
        /**
         * 联系电话
         */
        final String ship_mobile = phoneNumber;

        // Returns "" when the "launryId" key is absent from the extras.
        final String laundryId = getIntent().getExtras().getString("launryId",
                "");

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", CommApplication.getInstance().userId);
        map.put("time", time); // 时间
        map.put("otherText", otherText); // 额外需求
        map.put("laundryId", laundryId); // 所选服务 id
        map.put("ship_area", area);
        map.put("ship_name", eeceiptaName);
        map.put("ship_addr", address);
        map.put("ship_email", email);
        map.put("ship_mobile", phoneNumber);

        // The token concatenates laundryId, otherText, ship_addr, ship_area, ship_email,
        // ship_mobile, ship_name, time, userId and the token string in exactly that order.
        // Reordering them or changing any value changes the digest, and an empty otherText adds
        // nothing to it.
        map.put("token", StringUtil.digest(laundryId + otherText + ship_addr
                + ship_area + ship_email + ship_mobile + ship_name + time
                + CommApplication.getInstance().userId
                + getResources().getString(R.string.token)));
        // Passing its own listener keeps this reply away from onResponse, which expects the
        // time-list format.
        executeRequest(commitUrl, map, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Closes the progress dialog that onClick showed before calling this method.
                closeProgressDialog();

                try {
                    // Only code and message are read from the parsed bean. A null code throws
                    // inside the try and ends up in the generic toast below.
                    Bean_WashClothTime tempBean = GsonTools.gson2Bean(response,
                            Bean_WashClothTime.class);
                    if (tempBean != null) {
                        // "0" marks success; any other code shows the server's message and leaves
                        // the screen as it is.
                        if (!tempBean.code.equals("0")) {
                            CommonUtil
                                    .StartToast(context, tempBean.message);
                        } else {
                            CommonUtil
                                    .StartToast(context, tempBean.message);
                            // 从上门取衣界面直接跳转至上门预约
                            Intent intent = new Intent(
                                    getApplicationContext(),
                                    MakeAnAppointment.class);
                            // finish is not called, so this screen stays on the back stack beneath
                            // MakeAnAppointment.
                            startActivity(intent);
                        }
                    } else {
                        CommonUtil
                                .StartToast(context, "数据解析失败");
                    }

                } catch (Exception e) {
                    // Any exception while parsing or handling the reply shows the prompt_datelose
                    // text.
                    CommonUtil
                            .StartToast(
                                    context,
                                    getResources().getString(
                                            R.string.prompt_datelose));
                }

            }
        });
    }

    /**
     * Handles the time-list reply. Unlike the booking listener it has no try/catch, and it only
     * copies data when code is "0" and both data and dataList are non-null.
     */
    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        Bean_WashClothTime tempBean = GsonTools.gson2Bean(response,
                Bean_WashClothTime.class);
        if (tempBean != null) {
            if (!tempBean.code.equals("0")) {
                CommonUtil
                        .StartToast(context, tempBean.message);
            } else if (tempBean.data != null && tempBean.data.dataList != null) {
                mData.addAll(tempBean.data.dataList);

                // The server's default address replaces whatever address fields are currently
                // held.
                addressId = tempBean.data.addressId;
                address = tempBean.data.address;
                eeceiptaName = tempBean.data.eeceiptaName;
                phoneNumber = tempBean.data.phoneNumber;
                area = tempBean.data.area;
                email = tempBean.data.email;
                // Has no effect when the reply carries an empty phoneNumber.
                setView();
            }
        }
        // 没有可选日期时不创建选择对话框
        if (!mData.isEmpty()) {
            // Each qualifying reply builds a new Dialog and new adapters, replacing the earlier
            // ones. initDialog reads mData.get(0), and this check keeps that index in range.
            initDialog();
            mAdapterMonthe.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the first start and again on each return from Activity_ChooseAddress. A non-empty
     * addressId in the shared bundle means an address was picked, so all six fields are replaced
     * and the views refreshed. The bundle is only cleared in onDestroy, so the same values are
     * reapplied on every later start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 从选择地址返回
        // 获取地址信息
        if (!CommApplication.getInstance().customizedBundle
                .getString("addressId", "").equals("")) {
            addressId = CommApplication.getInstance().customizedBundle
                    .getString("addressId", "");
            address = CommApplication.getInstance().customizedBundle.getString(
                    "address", "");
            eeceiptaName = CommApplication.getInstance().customizedBundle
                    .getString("eeceiptaName", "");
            phoneNumber = CommApplication.getInstance().customizedBundle
                    .getString("phoneNumber", "");
            area = CommApplication.getInstance().customizedBundle.getString(
                    "area", "");
            email = CommApplication.getInstance().customizedBundle.getString(
                    "email", "");

            setView();
        }

    }

    // 设置信息
    public void setView() {
        if (phoneNumber == null || phoneNumber.equals("")) {
            return;
        }
        tv_takeclothe_username.setText(eeceiptaName);
        mPhoneNumber.setText(phoneNumber);
        // Joins area and address with two spaces before the text is cleaned up.
        String orderAddress = area + "  " + address;
        // When the text starts with "mainland", its first nine characters are dropped. For
        // example, "mainland:A/B" joined with "C" gives "mainland:A/B  C", then "A/B  C", then "A
        // B  C". In every other case, including "mainland" appearing later in the text, only '/'
        // and ':' are turned into spaces.
        if (orderAddress.contains("mainland")) {
            if (orderAddress.indexOf("mainland") == 0) {
                orderAddress = (orderAddress.substring(9)).replace("/", " ")
                        .replace(":", " ");

            } else {
                orderAddress = orderAddress.replace("/", " ").replace(":", " ");
            }
        } else {
            orderAddress = orderAddress.replace("/", " ").replace(":", " ");
        }
        mAddress.setText(orderAddress);

        mEmail.setText(email);
    }

    /**
     * Only the two dialog lists register this listener, so any parent other than the date list is
     * treated as the time list. Tapping a row only moves the highlight; mTime changes only when
     * the confirm button is pressed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (parent == mListViewMonthe) {
            mAdapterMonthe.setSelectPosition(position);
        } else {
            mAdapterTime.setSelectPosition(position);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.re_takeclothe_message:
                // 传递当前的地址ID
                CommApplication.getInstance().customizedBundle.putInt("type", 1);
                CommApplication.getInstance().customizedBundle.putString(
                        "mAddressid", addressId);
                startActivity(Activity_ChooseAddress.class);
                break;
            case R.id.tv_takeclothe_time:
                // mDialog stays null when no dates arrived, so tapping the time does nothing in
                // that case.
                if (mDialog != null) {
                    mDialog.show();
                }

                break;
            case R.id.btn_takeclothe_submit:
                // A booking needs an address, detected by a non-empty phoneNumber, and a time. The
                // time counts as unset while mTime still reads the literal "选择时间".
                if (phoneNumber == null || "".equals(phoneNumber)) {
                    CommonUtil.StartToast(context,
                            "请选择预约地址");
                } else if ("选择时间".equals(mTime.getText().toString())) {
                    CommonUtil.StartToast(context, "预约时间不可为空！");
                } else {
                    // The progress dialog is closed by the booking listener in commitWashClothe.
                    showProgressDialog();
                    commitWashClothe();

                }

                break;
            // Dismissing here leaves both highlights as they are for the next time the dialog is
            // shown, and mTime is not changed.
            case R.id.iv_takeclothe_cancle:
                if (mDialog != null) {
                    mDialog.dismiss();
                }

                break;
            case R.id.btn_takeclothe_select:
                // Both indexes start at 2 (the date index is capped at the last date), so
                // confirming without tapping a row picks the third date and 11:00-12:00.
                mTime.setText(mData.get(mAdapterMonthe.selectPosition).date
                        + "  " + mTimes.get(mAdapterTime.selectPosition));
                // The label is written before the dialog is dismissed. For example, date row 0
                // with time row 5 gives that row's date, two spaces, then 14:00-15:00.
                if (mDialog != null) {
                    mDialog.dismiss();
                }

                break;
            default:
                break;
        }

    }

    // 初始化 用户选择时间dialog
    @SuppressLint("NewApi")
    protected void initDialog() {
        // 获得界面
        mDialog = new Dialog(this, R.style.ShadowDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(this).inflate(
                R.layout.choose_takeclothetime, null);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the bottom edge with zero offsets and the mystyle animation. The
        // attributes are applied again after the content is set.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle); // 设置窗口弹出动画
        lp.x = 0;
        lp.y = 0;
        mDialog.setContentView(view);
        window.setAttributes(lp);

        mListViewMonthe = (ListView) view
                .findViewById(R.id.listview_takecloth_monthe);
        mListViewTime = (ListView) view
                .findViewById(R.id.listview_takecloth_time);
        mTvear = (TextView) view.findViewById(R.id.tv_takeclothe_year);
        mIvCancle = (ImageView) view.findViewById(R.id.iv_takeclothe_cancle);
        mBtnSelectTime = (Button) view.findViewById(R.id.btn_takeclothe_select);

        // The year label takes the first four characters of the first date, and the date rows skip
        // the first five. A date laid out as year, separator, then the rest shows the year here
        // and the rest in each row.
        mTvear.setText(mData.get(0).date.substring(0, 4));

        // 设置适配器
        mAdapterMonthe = new Adapter_ChooseMonthe(context, mData);
        mAdapterTime = new Adapter_ChooseTime(context, mTimes);
        // Only the date index needs capping, because the time list always has twelve rows. With
        // two dates, the index drops from 2 to 1.
        if (mAdapterMonthe.selectPosition >= mData.size()) {
            mAdapterMonthe.selectPosition = mData.size() - 1;
        }
        mListViewMonthe.setAdapter(mAdapterMonthe);
        mListViewMonthe.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops, the list snaps to the first visible row (tracked in
                // onScroll) and highlights the row below it.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // If scrolling stops with row 3 at the top, the list is set to row 3 and row 4
                    // is highlighted.
                    mListViewMonthe.setSelection(firstSelection);
                    mAdapterMonthe
                            .setSelectPosition((firstSelection + 1));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Updated on every scroll callback so that onScrollStateChanged can read the
                // latest top row.
                firstSelection = firstVisibleItem;
            }
        });
        mListViewTime.setAdapter(mAdapterTime);

        // Turns off the overscroll effect on both lists.
        mListViewMonthe.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListViewTime.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Both dialog buttons go through the activity's onClick, matched by the
        // iv_takeclothe_cancle and btn_takeclothe_select ids.
        mIvCancle.setOnClickListener(this);
        mBtnSelectTime.setOnClickListener(this);

        // 监听事件
        mListViewMonthe.setOnItemClickListener(this);
        mListViewTime.setOnItemClickListener(this);

    }

    @Override
    protected void setListner() {
        // 设置点击事件
        mMessage.setOnClickListener(this);
        mTime.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    /**
     * 时间选择框的适配器
     */
    public class Adapter_ChooseMonthe
            extends MyBaseAdapter<WashClothTimeItem, ListView> {
        /**
         * The third row (or the last, if fewer) is highlighted at first; the btn_takeclothe_select handler reads this same
         * index.
         */
        public int selectPosition = 2;

        /**
         * MyBaseAdapter keeps the context and list that getView reads as context and list.
         */
        public Adapter_ChooseMonthe(Context context, List<WashClothTimeItem> list) {
            super(context, list);
        }

        /**
         * notifyDataSetChanged redraws the rows so the highlight moves to the new index.
         */
        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so both branches of the color choice below must run on every
            // bind; otherwise a reused row would keep an old highlight.
            if (convertView == null) {
                convertView = View.inflate(context,
                        R.layout.choose_takeclothetime_item, null);
            }
            TextView mMonthe = ViewHolder.get(convertView,
                    R.id.tv_choosetime_month);
            TextView mTime = ViewHolder.get(convertView,
                    R.id.tv_choosetime_time);
            // The upper text shows the item's nexus value exactly as received.
            mMonthe.setText(list.get(position).nexus);

            // Drops the first five characters of the date, keeping the rest.
            mTime.setText(list.get(position).date.substring(5,
                    list.get(position).date.length()));

            // The selected row gets the highlight color on both texts, and every other row gets
            // the default dark color.
            if (selectPosition == position) {
                mMonthe.setTextColor(Color.parseColor("#D2BA7F"));
                mTime.setTextColor(Color.parseColor("#D2BA7F"));
            } else {
                mMonthe.setTextColor(Color.parseColor("#333333"));
                mTime.setTextColor(Color.parseColor("#333333"));
            }
            return convertView;
        }
    }

    /**
     * Uses the same row layout as the date list but shows only the slot label. Its index starts at
     * 2 (11:00-12:00) and needs no cap, since there are always twelve slots.
     */
    public class Adapter_ChooseTime extends MyBaseAdapter<String, ListView> {
        public int selectPosition = 2;

        public Adapter_ChooseTime(Context context, List<String> list) {
            super(context, list);
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context,
                        R.layout.choose_takeclothetime_item, null);
            }
            TextView mMonthe = ViewHolder.get(convertView,
                    R.id.tv_choosetime_month);
            TextView mTime = ViewHolder.get(convertView,
                    R.id.tv_choosetime_time);
            mMonthe.setText(list.get(position));
            // Hidden on every bind, because recycled rows come from the same layout, where the
            // second text is shown.
            mTime.setVisibility(View.GONE);

            if (selectPosition == position) {
                mMonthe.setTextColor(Color.parseColor("#D2BA7F"));
            } else {
                mMonthe.setTextColor(Color.parseColor("#333333"));
            }
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the entire shared bundle, including type, mAddressid and the address keys that
        // onStart reads. A later instance of this screen therefore starts without a chosen
        // address.
        CommApplication.getInstance().customizedBundle.clear();
    }

}
