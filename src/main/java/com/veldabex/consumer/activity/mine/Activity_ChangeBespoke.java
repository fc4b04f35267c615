/*
 * Lets the user move an existing booking to a new time slot. On start it reads the booking's id,
 * time, city and contact number from the launching intent and shows the current time. It then asks
 * the server for available dates and times and hands them to the shared BookingTime dialog, and
 * picking a date there calls refreashDate, which reloads only the time list. Confirm sends the
 * text of the time label to the update endpoint, and a successful reply opens
 * Activity_BespokeState. Each request is signed with a digest of its parameter values followed by
 * a resource string.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_ShowDate;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.BookingTime;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：修改预约
 */
public class Activity_ChangeBespoke extends BaseActivity implements BookingTime.BookingTimeCallBack {

    @Bind(R.id.btn_changebespoke_confirm)
    Button confirm;
    @Bind(R.id.txt_changebespoke_time)
    TextView time;

    private String bespokeId;
    private String bespokeTime;
    private String bespokeCity;
    private String contactNumber;
    private String mTime;

    private String url_updateBespokeTime = "updateBespokeTime";
    private MySerializable bean_Result;

    //预约时间段
    private String url_getbespoketime = "getbespoketime";
    private Bean_ShowDate bean_date;


    /**
     * Static handle to the most recently created instance, set in onCreate and not cleared here,
     * so getInstance returns null until one has been created.
     */
    private static Activity_ChangeBespoke mInstance;

    public static Activity_ChangeBespoke getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up the confirm button and time
        // label, and setListner and init both use those bound views.
        setContentView(R.layout.activity_changebespoke);
        addTempActvity(this);
        ButterKnife.bind(this);
        mInstance = this;

        setListner();
        init();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_changebespoke_time:
                // The dialog exists only after a successful time-slot reply has run initDialog, so
                // a tap before that does nothing.
                if (BookingTime.getInstance().mDialog != null) {
                    BookingTime.getInstance().mDialog.show();
                }
                break;
            case R.id.btn_changebespoke_confirm:
                sendRequeset();
                break;
            case R.id.tv_titlebar_left:
                finish();
                break;

        }
    }


    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back), "修改预约时间", null);
        // getExtras is dereferenced directly, so this screen must be started with an intent
        // carrying the bespokeId, bespokeTime, bespokeCity and contactNumber extras.
        bespokeId = getIntent().getExtras().getString("bespokeId");
        bespokeTime = getIntent().getExtras().getString("bespokeTime");
        bespokeCity = getIntent().getExtras().getString("bespokeCity");
        contactNumber = getIntent().getExtras().getString("contactNumber");
        // The label starts with the current booking time, so confirming without picking a new slot
        // resends that same time.
        time.setText(bespokeTime);
        sendTimeRequest();
    }

    private void sendTimeRequest() {
        showProgressDialog();

        mTime = time.getText().toString();
        Map<String, String> map = new HashMap<String, String>();
        map.put("bespokeCity", bespokeCity);
        map.put("userId", CommApplication.getInstance().userId);
        map.put("personNum", contactNumber);
        // The digest takes the values in the alphabetical order of their keys (bespokeCity,
        // personNum, userId) and then appends the token resource string.
        map.put("token", StringUtil.digest(bespokeCity + contactNumber + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(url_getbespoketime, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                bean_date = null;
                bean_date = GsonTools.gson2Bean(response, Bean_ShowDate.class);
                if (bean_date.code.equals("0")) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Marks only the first date as selected, so with three dates the flags end as
                    // true, false, false. Every time slot is then unselected.
                    for (int i = 0; i < bean_date.data.datelist.size(); i++) {
                        if (i == 0)
                            bean_date.data.datelist.get(i).check = true;
                        else
                            bean_date.data.datelist.get(i).check = false;
                    }
                    for (int j = 0; j < bean_date.data.timelist.size(); j++) {
                        bean_date.data.timelist.get(j).check = false;
                    }
                    // initDialog receives the time label, the screen metrics, both lists and this
                    // activity as the BookingTimeCallBack, which is how date changes reach
                    // refreashDate.
                    BookingTime.getInstance().initDialog(Activity_ChangeBespoke.this, time, dm, bean_date.data.datelist, bean_date.data.timelist, Activity_ChangeBespoke.this);
                } else {
                    CommonUtil.StartToast(context, "请求失败");
                }
            }
        });
    }

    @Override
    protected void setListner() {
        confirm.setOnClickListener(this);
        time.setOnClickListener(this);
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        bean_Result = null;
        bean_Result = GsonTools.gson2Bean(response, MySerializable.class);
        if (bean_Result != null) {
            if (bean_Result.code.equals("0")) {
                CommonUtil.StartToast(context, bean_Result.message);
                startActivity(Activity_BespokeState.class);
            } else {
                CommonUtil.StartToast(context, bean_Result.message);
            }
        }
    }

    public void sendRequeset() {
        // Sends whatever the time label currently shows: either the original booking time or a
        // slot picked in the dialog.
        mTime = time.getText().toString();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", CommApplication.getInstance().userId);
        map.put("bespokeId", bespokeId);
        map.put("time", mTime);
        // The digest order follows the keys alphabetically (bespokeId, time, userId), with the
        // token resource string appended last.
        map.put("token", StringUtil.digest(bespokeId + mTime + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(url_updateBespokeTime, map);

    }

    @Override
    public void refreashDate(String s) {
        sendTimeRequestRefresh(s);
    }


    private void sendTimeRequestRefresh(String s) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("bespokeCity", bespokeCity);
        map.put("userId", CommApplication.getInstance().userId);
        map.put("personNum", contactNumber);
        // toTime carries the chosen date. Its value joins the digest between the contact number
        // and userId, which again matches the alphabetical key order bespokeCity, personNum,
        // toTime, userId.
        map.put("toTime", s);
        map.put("token", StringUtil.digest(bespokeCity + contactNumber + s + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(url_getbespoketime, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                // This local variable shadows the bean_date field, so the field keeps the first
                // reply's lists.
                Bean_ShowDate bean_date = GsonTools.gson2Bean(response, Bean_ShowDate.class);
                if (bean_date != null && bean_date.code.equals("0")) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Only the times are reset and passed to setMydate, so the dialog's date list
                    // and its current selection stay as they are.
                    for (int j = 0; j < bean_date.data.timelist.size(); j++) {
                        bean_date.data.timelist.get(j).check = false;
                    }
                    BookingTime.getInstance().setMydate(bean_date.data.timelist);
                } else
                    CommonUtil.StartToast(context, "请求失败");
            }
        });
    }
}
