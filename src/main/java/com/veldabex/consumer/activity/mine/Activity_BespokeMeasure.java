/*
 * Lets the user book a body-measurement appointment by choosing a city, a person count, an
 * address, a time and optional clothing types, then submitting. onCreate builds a list-picker
 * dialog and loads the city list, whose reply arrives in the shared onResponse. That fills two
 * index-aligned lists of city names and ids and triggers a time request, which builds the
 * BookingTime time dialog. Choosing a city or person count in the picker writes the value into the
 * field remembered in mTempTextView and requests times again. A date change in BookingTime comes
 * back through refreashDate. Submitting posts the booking, and on success sendStyle posts the
 * clothing choices under the serial the server returned.
 */
package com.veldabex.consumer.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ChooseAddress;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Bespoke;
import com.veldabex.consumer.adapter.ViewHolder;
import com.veldabex.consumer.domain.Bean_BespokeMeasureCity;
import com.veldabex.consumer.domain.Bean_GiftList_Style;
import com.veldabex.consumer.domain.Bean_Num;
import com.veldabex.consumer.domain.Bean_ShowDate;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.BookingTime;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约量体
 */
@SuppressLint("NewApi")
public class Activity_BespokeMeasure extends BaseActivity implements AdapterView.OnItemClickListener, BookingTime.BookingTimeCallBack {
    /**
     * Package-visible rather than private because the view binder assigns these fields directly.
     * The city and person-count fields also supply the values sent with every time and booking
     * request.
     */
    @Bind(R.id.tv_bespoke_city)
    TextView mTvCity;
    @Bind(R.id.tv_bespoke_personnum)
    TextView mTvPersonNum;
    @Bind(R.id.tv_bespoke_name)
    TextView mTvName;
    @Bind(R.id.btn_bespoke_submit)
    Button mSubmitBespoke;
    @Bind(R.id.information)
    EditText information;

    /**
     * One list-picker dialog shared by the city and person-count choices; its list shows mData
     * through mAdapter.
     */
    private Dialog mDialog;
    private ListView mListView;
    private Adapter_Bespoke mAdapter;
    /**
     * Records which field, city or person count, the list dialog writes its chosen entry back to;
     * set in onClick and read in onItemClick.
     */
    private TextView mTempTextView;

    /**
     * Backing list of mAdapter, cleared and refilled each time the picker opens, so the adapter
     * must be notified after every change.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * City items from the last successful city reply. It stays null until then, and the time
     * picker will not open while it is null.
     */
    private List<Bean_BespokeMeasureCity.BespokeMeasureCity.BespokeMeasureCityItem> mCityData;
    private String getCityUrl = "bespokeBodyMeasureCity";
    private String getBespokeTimeUrl = "getbespoketime";
    private String getAddBespokePersonUrl = "addBespokePerson";
    @Bind(R.id.tv_bespoke_time)
    TextView mTvTime;
    private String cityId;
    /**
     * Display names of cities, index-aligned with myCityeids: the name at index i belongs to the
     * id at the same index.
     */
    private List<String> cityes = new ArrayList<String>();

    /**
     * Tells the shared onResponse how to read a reply; onResponse parses only when it is 0, as the
     * city list.
     */
    private int type = 0;
    private Bean_BespokeMeasureCity tempBean;
    private String url_getbespoketime = "getbespoketime";
    private Bean_ShowDate bean_date;
    /**
     * Snapshots of the shown city name and the trimmed person-count text, taken by each time
     * request; num is also what the booking sends.
     */
    private String city, num;
    private String newurl = "add_reservation_goods_type";
    private MySerializable bean_Result;
    private MyClothesDialog myclothesDialog;
    private MyGridViewAdapter clothesAdapter;
    @Bind(R.id.clothes_style)
    TextView clothes_style;
    private MyGridView gridViedw_clothes_style;
    private List<Bean_GiftList_Style.GiftList_Style.GiftListItemone> mBean;
    /**
     * After a clothing-type load this is the same list object as mBean, so toggles made in the
     * grid are what the confirm button reads.
     */
    private List<Bean_GiftList_Style.GiftList_Style.GiftListItemone> tempSelect;
    private TextView qu_xiao, que_ding;
    /**
     * Selected clothing-type ids joined with "plus", such as "3plus7"; null until confirm is
     * pressed.
     */
    private String StyleCl;
    private String mess;
    /**
     * Serial returned by a successful booking, sent with the clothing-type request that follows.
     */
    private String bean_num;
    @Bind(R.id.tv_select_city)
    TextView tv_select_city;
    private List<String> myCityeids = new ArrayList<String>();
    /**
     * Stays at its previous value, empty at first, when the shown city name matches no entry.
     */
    private String mcity = "";//请求的城市 id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bespokemeasure);
        // The clothing dialog is created before binding. initdialog must run before init and
        // setListner, because both use the list view that initdialog inflates. The city request
        // comes last, so its reply finds the adapter and listeners in place.
        myclothesDialog = new MyClothesDialog(this, R.style.myDialog);
        ButterKnife.bind(this);
        addTempActvity(this);
        initdialog();
        init();
        setListner();
        getCityData();


    }

    @Override
    protected void init() {
        // Starts empty so that pressing confirm before any clothing load gives an empty selection.
        tempSelect = new ArrayList<>();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initTitle("返回", "预约量体", "联系客服");
        mAdapter = new Adapter_Bespoke(context, mData);
        mListView.setAdapter(mAdapter);
    }

    /*获取数据*/
    protected void getCityData() {
        showProgressDialog();
        // type is set to 0 before the request so the shared onResponse parses the reply as the
        // city list. The token is a digest of the app's token string alone.
        type = 0;
        Map<String, String> map = new HashMap<>();
        map.put("token", StringUtil.digest(getResources().getString(R.string.token)));
        executeRequest(getCityUrl, map);
    }

    /*获取可预约量体时间*/
    protected void getTimeData() {
        type = 1;
        Map<String, String> map = new HashMap<>();
        map.put("bespokeCity", cityId);
        map.put("userId", CommApplication.getInstance().userId);
        // The digest input repeats the parameters in order, city id, then user id, then the app
        // token, so changing a parameter needs the matching change here.
        map.put("token", StringUtil.digest(cityId + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(getBespokeTimeUrl, map);
    }

    /**
     * Handles replies to requests sent without their own listener. A non-zero code shows the
     * server message. Otherwise each city's method, its display name, and its cityId are appended
     * to the parallel lists at the same index.
     */
    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        if (type == 0) {
            tempBean = GsonTools.gson2Bean(response, Bean_BespokeMeasureCity.class);
            if (tempBean != null) {
                if (!tempBean.code.equals("0")) {//返回数据异常
                    CommonUtil.StartToast(context, tempBean.message);
                } else if (tempBean.data != null && tempBean.data.dataArray != null) {//返回数据正常
                    mCityData = tempBean.data.dataArray;
                    for (int i = 0; i < tempBean.data.dataArray.size(); i++) {
                        cityes.add(tempBean.data.dataArray.get(i).method);
                        Log.i("xy", "cityId" + tempBean.data.dataArray.get(i).cityId);

                        myCityeids.add(tempBean.data.dataArray.get(i).cityId);

                    }

                    // Runs after the lists are filled, because sendTimeRequest looks the shown
                    // city name up in them.
                    sendTimeRequest();
                }
            }
        }
    }

    @Override
    protected void setListner() {
        //设置点击事件监听器
        mTvCity.setOnClickListener(this);
        mTvPersonNum.setOnClickListener(this);
        // Item clicks in the picker go to onItemClick. The clothing dialog's buttons are
        // registered in RelativeDialog and also land in onClick.
        mListView.setOnItemClickListener(this);
        mSubmitBespoke.setOnClickListener(this);
        mTvTime.setOnClickListener(this);

        clothes_style.setOnClickListener(this);
        mTvName.setOnClickListener(this);
    }

    //控件点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_bespoke_city://点击选择城市
                // Refills the shared list with city names and marks the current text as selected
                // before showing. The target field is set in the same click, before any item can
                // be chosen.
                mData.clear();
                mData.addAll(cityes);
                mAdapter.setSelection(mTvCity.getText().toString());
                mAdapter.notifyDataSetChanged();
                mDialog.show();
                mTempTextView = mTvCity;
                break;

            case R.id.tv_bespoke_personnum://点击选择人数
                mData.clear();
                // Fixed labels; the chosen text, for example "2人", is what gets sent as personNum
                // after trimming.
                mData.add("1人");
                mData.add("2人");
                mData.add("3人");
                mAdapter.setSelection(mTvPersonNum.getText().toString());
                mAdapter.notifyDataSetChanged();
                mDialog.show();
                mTempTextView = mTvPersonNum;
                break;

            case R.id.tv_bespoke_name://点击选择地址
                // Puts type 2 into the app-wide bundle before opening the address screen. When
                // this screen resumes, onResume fills the name field from mMeasureName in that
                // bundle.
                CommApplication.getInstance().customizedBundle.putInt("type", 2);//type 2
                startActivity(Activity_ChooseAddress.class);
                break;

            case R.id.tv_bespoke_time://点击选择时间
                // Resolves the id of the city now shown; if several items share the name, the last
                // one wins. The time dialog opens only if BookingTime has already built one from a
                // time reply.
                if (mCityData != null) {
                    for (Bean_BespokeMeasureCity.BespokeMeasureCity.BespokeMeasureCityItem cityItem : mCityData) {
                        if (cityItem.method.equals(mTvCity.getText().toString())) {
                            cityId = cityItem.cityId;

                        }
                    }

                    if (BookingTime.getInstance().mDialog != null) {
                        BookingTime.getInstance().mDialog.show();
                    }
                }

                break;
            case R.id.clothes_style://服饰款式的点击事件
                RelativeDialog();
                break;
            case R.id.btn_bespoke_submit://预约按钮
                // Both the name and the time must be non-empty. The comparison is exact, so text
                // made only of spaces passes.
                if (mTvName.getText().toString().equals("")) {
                    CommonUtil.StartToast(context, "请填写完整预约信息");
                } else if (mTvTime.getText().toString().equals("")) {
                    CommonUtil.StartToast(context, "请填写完整预约信息");
                } else {

                    sendRequestSubmit();
                }

                break;
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right://联系客服

                // ACTION_CALL places the call directly instead of opening the dialer, and it needs
                // the call-phone permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;

            case R.id.qu_xiao:
                myclothesDialog.dismiss();
                break;

            case R.id.que_ding:
                //点击确定后取出gridview中选中的项
                StringBuffer clothesNames = new StringBuffer();
                StringBuffer numbers = new StringBuffer();//数字的id
                List<Bean_GiftList_Style.GiftList_Style.GiftListItemone> listclothes = new ArrayList<Bean_GiftList_Style.GiftList_Style.GiftListItemone>();
                // Keeps only the flagged items from tempSelect, which after a load is the list the
                // grid toggles.
                for (int i = 0; i < tempSelect.size(); i++) {
                    if (tempSelect.get(i).isSelect) {
                        listclothes.add(tempSelect.get(i));
                    }
                }
                // Names are joined with a tab and a space for display, and ids with "plus" only
                // between items, so ids 3 and 7 give "3plus7" and a single id 3 gives "3".
                for (int i = 0; i < listclothes.size(); i++) {
                    clothesNames.append(listclothes.get(i).goods_type_name + "\t ");
                    if (i > 0) {
                        numbers.append("plus");

                    }
                    numbers.append(listclothes.get(i).goods_type_id);


                }


                myclothesDialog.dismiss();
                clothes_style.setText(clothesNames.toString());
                StyleCl = numbers.toString();
                listclothes.clear();
                break;
        }
    }

    /**
     * 初始化dialog
     */
    private void initdialog() {
        //创建Dialog
        mDialog = new Dialog(this, R.style.ShadowDialog);

        // Has to come before setContentView, because requestWindowFeature throws once content has
        // been set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //加载视图
        View view = View.inflate(context, R.layout.activity_bespokedialog, null);

        // mListView comes from this inflated layout, which is why init and setListner must run
        // after initdialog.
        mListView = (ListView) view.findViewById(R.id.listview_bespokedialog);

        mDialog.setContentView(view);

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();

        Display display = getWindowManager().getDefaultDisplay();

        // Stretches the dialog to the full display width in pixels.
        lp.width = display.getWidth();

        mDialog.getWindow().setAttributes(lp);
    }


    // 对dialog中的listview的item设置点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Writes the chosen entry into whichever field opened the picker, then requests times
        // again, since city and person count are both inputs of the time request.
        mDialog.dismiss();
        // 设置为点击item的内容
        mTempTextView.setText(mData.get(position));
        sendTimeRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the name every time the screen returns, so a name picked on the address screen
        // shows up; the empty default leaves the field blank before any choice.
        mTvName.setText(CommApplication.getInstance().customizedBundle.getString("mMeasureName", "") + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 提交
     */
    private void sendRequestSubmit() {
        // The city id and person count come from the last time request, not from the fields as
        // they are now, and the address id is read from the shared bundle.
        Map<String, String> map = new HashMap<>();
        String mname = mTvName.getText().toString().trim();
        String madress = CommApplication.getInstance().customizedBundle.getString("mAddressid");
        String mtime = mTvTime.getText().toString().trim();
        map.put("city", mcity);
        map.put("userId", CommApplication.getInstance().userId);
        map.put("personNum", num);//人数编号
        map.put("bespokeName", mname);
        map.put("addressId", madress);
        map.put("measureMenttime", mtime);
        // Digest input order: address id, name, city id, time, person count, user id, app token.
        map.put("token", StringUtil.digest(madress + mname + mcity + mtime + num + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(getAddBespokePersonUrl, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                Bean_Num bean = GsonTools.gson2Bean(response, Bean_Num.class);
                if (bean == null) {
                    CommonUtil.StartToast(context, "请求失败");
                } else if (bean.code.equals("0")) {
                    bean_num = bean.data;
                    // Runs only on success, once bean_num holds the new serial.
                    sendStyle();
                    // Opens the state screen without waiting for the reply to the clothing-type
                    // request.
                    startActivity(Activity_BespokeState.class);
                } else {
                    closeProgressDialog();
                    CommonUtil.StartToast(context, bean.message);

                }
            }
        });
    }

    /**
     * 提交量体后，再提交量体的类型
     */
    private void sendStyle() {
        // Sends the clothing ids and the extra text tied to the booking serial. A null StyleCl is
        // sent as the fixed marker "selectOptionisNull" in place of ids.
        Map<String, String> map = new HashMap<>();
        if (StyleCl != null) {
            map.put("clotheTypeSelected", StyleCl);
        } else {
            map.put("clotheTypeSelected", "selectOptionisNull");

        }
        if (information.getText().toString() != null) {
            map.put("extraRequire", information.getText().toString());
        } else {
            map.put("extraRequire", "inputAreaisEmpty");

        }
        map.put("serial_number", bean_num);
        // The first part of the digest input matches the clothing value put in the map, followed
        // by the extra text, the serial and the app token, in that order.
        if (StyleCl == null && information.getText().toString() != null) {
            map.put("token", StringUtil.digest("selectOptionisNull" + information.getText().toString() + bean_num + getResources().getString(R.string.token)));

        } else if (information.getText().toString() == null) {

            map.put("token", StringUtil.digest(StyleCl + "inputAreaisEmpty" + bean_num + getResources().getString(R.string.token)));

        } else if (StyleCl == null && mess == null) {
            map.put("token", StringUtil.digest("selectOptionisNull" + "inputAreaisEmpty" + bean_num + getResources().getString(R.string.token)));

        } else {
            map.put("token", StringUtil.digest(StyleCl + information.getText().toString() + bean_num + getResources().getString(R.string.token)));
        }

        // No listener is passed, so the reply goes to the shared onResponse.
        executeRequest(newurl, map);
    }


    //获取可预约时间并初始化时间选择框
    private void sendTimeRequest() {
        Map<String, String> map = new HashMap<>();
        city = mTvCity.getText().toString();
        num = mTvPersonNum.getText().toString().trim();
        // Finds the shown city name in cityes and takes the id at the same index. With no match,
        // mcity keeps its previous value.
        for (int i = 0; i < cityes.size(); i++) {
            if (city.equals(cityes.get(i))) {
                mcity = myCityeids.get(i);
                break;
            }
        }
        map.put("bespokeCity", mcity);
        map.put("userId", CommApplication.getInstance().userId);
        map.put("personNum", num);
        // Digest input order: city id, person count, user id, app token.
        map.put("token", StringUtil.digest(mcity + num + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(url_getbespoketime, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //有返回值的响应
                bean_date = GsonTools.gson2Bean(response, Bean_ShowDate.class);
                if (bean_date != null) {//返回的数据不为空
                    if (!bean_date.code.equals("0")) {
                        CommonUtil.StartToast(context, tempBean.message);
                    } else if (bean_date.data != null) {//点击后取得的数据不为空
                        if (bean_date.data != null) {
                            if (bean_date.code.equals("0")) {
                                DisplayMetrics dm = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                // On success the first date is preselected and every other date
                                // and every time slot is cleared. BookingTime then rebuilds its
                                // dialog around mTvTime and reports date changes back through
                                // refreashDate.
                                for (int i = 0; i < bean_date.data.datelist.size(); i++) {
                                    if (i == 0) {
                                        bean_date.data.datelist.get(i).check = true;
                                    } else {
                                        bean_date.data.datelist.get(i).check = false;
                                    }
                                }
                                for (int j = 0; j < bean_date.data.timelist.size(); j++) {
                                    bean_date.data.timelist.get(j).check = false;
                                }
                                BookingTime.getInstance().initDialog(Activity_BespokeMeasure.this, mTvTime, dm, bean_date.data.datelist, bean_date.data.timelist, Activity_BespokeMeasure.this);
                            } else {
                                CommonUtil.StartToast(context, bean_Result.message);
                            }
                        }
                    }
                }

            }
        });

    }


    @Override
    public void refreashDate(String time) {
        // Called by BookingTime when the user picks a date; time is sent as toTime to fetch that
        // date's slots.
        sendTimeRequestRefresh(time);
    }

    private void sendTimeRequestRefresh(String time) {
        showProgressDialog();
        city = mTvCity.getText().toString().trim();
        num = mTvPersonNum.getText().toString().trim();
        // Same name-to-id lookup as in sendTimeRequest.
        for (int i = 0; i < cityes.size(); i++) {
            if (city.equals(cityes.get(i))) {
                mcity = myCityeids.get(i);
                break;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("bespokeCity", mcity);
        map.put("userId", CommApplication.getInstance().userId);
        map.put("personNum", num);
        map.put("toTime", time);
        // The date sits between the person count and the user id, matching the extra toTime
        // parameter.
        map.put("token", StringUtil.digest(mcity + num + time + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(url_getbespoketime, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                Bean_ShowDate bean_date = GsonTools.gson2Bean(response, Bean_ShowDate.class);
                if (bean_date != null) {
                    // Only the time slots are replaced, with every check cleared, while the
                    // dialog's date list stays as built. parseInt throws on a non-numeric code.
                    if (Integer.parseInt(bean_date.code) == 0) {
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        for (int j = 0; j < bean_date.data.timelist.size(); j++) {
                            bean_date.data.timelist.get(j).check = false;
                        }

                        BookingTime.getInstance().setMydate(bean_date.data.timelist);

                    } else {
                        CommonUtil.StartToast(context, bean_date.message);
                    }

                } else {
                    CommonUtil.StartToast(context, "请求失败");
                }

            }
        });

    }


    /**
     * Loads the clothing types with no parameters. On success mBean and tempSelect become the same
     * list. The adapter is rebuilt after every reply, so after a failed reply mBean is the fresh
     * empty list and the grid shows nothing. Any exception while parsing or binding shows a
     * data-loss prompt.
     */
    private void Clothes() {
        String url = "reservation_goods_type";

        executeRequest(url, null, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                mBean = new ArrayList<>();
                try {
                    Bean_GiftList_Style tempBean = GsonTools.gson2Bean(response, Bean_GiftList_Style.class);
                    if (tempBean != null) {
                        if (!tempBean.code.equals("0")) {//返回异常
                            CommonUtil.StartToast(getApplicationContext(),
                                    tempBean.message);
                        } else if (tempBean.data != null && tempBean.data.dataList != null) {//返回正常
                            mBean = tempBean.data.dataList;
                            tempSelect = mBean;

                        }
                    }

                    clothesAdapter = new MyGridViewAdapter();
                    gridViedw_clothes_style.setAdapter(clothesAdapter);

                } catch (Exception e) {
                    CommonUtil.StartToast(getApplicationContext(),
                            getResources().getString(R.string.prompt_datelose));
                }
            }
        });
    }


    /**
     * Shows the clothing dialog at the bottom of the screen, full width and as tall as its
     * content, with no decor padding. The buttons and grid are looked up on each opening, and the
     * types are reloaded every time, replacing the previous list.
     */
    public void RelativeDialog() {
        myclothesDialog.show();
        Window window = myclothesDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        qu_xiao = (TextView) myclothesDialog.findViewById(R.id.qu_xiao);
        que_ding = (TextView) myclothesDialog.findViewById(R.id.que_ding);
        gridViedw_clothes_style = (MyGridView) myclothesDialog.findViewById(R.id.gridViedw_clothes_style);
        qu_xiao.setOnClickListener(this);
        que_ding.setOnClickListener(this);
        Clothes();
    }

    //GridView的适配器
    class MyGridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mBean.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.actiivity_gift_gridview_text, null);
            }
            final TextView tv = ViewHolder.get(convertView, R.id.tv_gift_text);
            tv.setText(mBean.get(position).goods_type_name);
            tv.setSelected(mBean.get(position).isSelect);
            // A new listener is set on every bind, so the captured position always matches the row
            // now shown.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mBean.get(position).isSelect) {
                        tv.setSelected(true);
                        mBean.get(position).isSelect = true;
                    } else {
                        tv.setSelected(false);
                        mBean.get(position).isSelect = false;
                    }
                }
            });
            return convertView;
        }
    }

}
