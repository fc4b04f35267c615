/*
 * Screen that collects a contact entry (name, mobile, fixed phone, email, region and detail
 * address) and posts it to the server. On creation it binds views, reads a type flag from an
 * application-wide bundle and builds an AddressPicker dialog over the region TextView. It then
 * starts a chained load: provinces, then the cities of the first province, then the areas of the
 * first city, after which the picker is filled. When the user changes province or city, the picker
 * calls updateCity or updateArea, which rerun part of the chain, and addressType decides which
 * picker columns get refreshed. Saving validates the fields, signs them with a digest token and
 * posts them; a code of 0 closes the screen.
 */
package com.veldabex.consumer.activity.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_GetArea;
import com.veldabex.consumer.domain.Bean_GetCity;
import com.veldabex.consumer.domain.Bean_GetProvince;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.AddressPicker;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.ValidateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用名称：新增地址
 * 文件名" Activity_AddAddress.java
 */
public class Activity_AddAddress extends BaseActivity implements AddressPicker.OnNetWorkData {

    @Bind(R.id.edtTxt_addaddress_mobilephone)
    EditText mobilephone;
    @Bind(R.id.edtTxt_addaddress_username)
    EditText username;
    @Bind(R.id.edtTxt_addaddress_addressdetail)
    EditText addressdetail;
    @Bind(R.id.txt_addaddress_direction)
    TextView direction;
    @Bind(R.id.lin_address)
    LinearLayout mLinAddress;
    @Bind(R.id.edtTxt_addaddress_email)
    EditText et_email;
    @Bind(R.id.edtTxt_addaddress_fixedphone)
    EditText addressFixedPhone;
    /**
     * Request name for the save call, sent in both type branches of onClick.
     */
    private String url = "addMyEeceiptaddress";
    private MySerializable bean;
    /**
     * Set in onCreate; init shows the add-address title for 0 and the add-appointment-person title
     * for 1 or 2.
     */
    private int type;
    //省
    private String url_getProvince = "getProvince";
    //市
    private String url_getCity = "getCity";
    //区/县
    private String url_getArea = "getArea";
    private AddressPicker addressPicker;
    /**
     * These lists hold the last successful responses; getArea turns them into name arrays, and
     * updateCity/updateArea index into them by picker position, so picker positions must follow
     * list order.
     */
    private List<Bean_GetProvince.Bean_GetProvinceData.Bean_GetProvinceList> mProvinceList;
    private List<Bean_GetCity.Bean_GetCityData.Bean_GetCityList> mCityList;
    private List<Bean_GetArea.Bean_GetAreaData.Bean_GetAreaList> mAreaList;
    /**
     * 0 on the first load, where firstDate fills all three columns; updateCity sets 1 (refresh
     * cities and areas) and updateArea sets 2 (areas only).
     */
    private int addressType = 0;
    /**
     * Starts at 1, which makes the save branch read the form fields.
     */
    private int mType = 1;
    private String address = "";
    private String area = "";
    private String name = "";
    private String phoneNumber = "";
    private String telephoneNumber = "";
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because binding looks views up in
        // it; both must precede init and setListner, which use direction.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddress);
        ButterKnife.bind(this);
        // The caller must fill the shared bundle first; Bundle.getInt gives 0 when the key is
        // absent, which selects the address title.
        type = CommApplication.getInstance().customizedBundle.getInt("type");
        setListner();
        init();
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_addaddress_direction:
                // Before init has built the picker and its dialog, a click on the region view does
                // nothing.
                if (addressPicker != null && addressPicker.dialog_photo != null) {
                    addressPicker.dialog_photo.show();
                }
                break;
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right://保存
                Map<String, String> mymap = new HashMap<>();
                if (mType == 0) {
                    address = "示例地址";
                    area = "北京";
                    email = "user@mail.example";
                    name = "张三";
                    phoneNumber = "13800000000";
                    telephoneNumber = "1";
                } else {
                    address = addressdetail.getText().toString().trim();
                    phoneNumber = mobilephone.getText().toString().trim();
                    telephoneNumber = addressFixedPhone.getText().toString().trim();
                    name = username.getText().toString().trim();
                    email = et_email.getText().toString().trim();
                    area = direction.getText().toString().trim();
                }

                // Address, mobile, name and region are required; fixed phone and email may be
                // empty. Each failed check breaks out of the switch, so nothing is sent.
                if (address.length() <= 0 || phoneNumber.length() <= 0 || name.length() <= 0 || area.length() <= 0) {
                    CommonUtil.StartToast(context, "加*为必填项，不能为空");
                    break;
                }
                if (!ValidateUtils.isMobile(phoneNumber)) {
                    CommonUtil.StartToast(context, "请输入有效手机号码");
                    break;
                }
                // An empty email passes; only a non-empty one is checked for format.
                if (!email.isEmpty() && !ValidateUtils.isValidEmail(email)) {
                    CommonUtil.StartToast(context, "请输入有效邮箱");
                    break;
                }
                mymap.put("userId", CommApplication.getInstance().userId + "");
                mymap.put("phoneNumber", phoneNumber);
                mymap.put("name", name);
                mymap.put("email", email);
                mymap.put("address", address);
                mymap.put("area", area);
                mymap.put("telephoneNumber", telephoneNumber);
                // The token is a digest over the same six values in this order, followed by userId
                // and a fixed suffix, so changing any value or the order gives a different token.
                mymap.put("token", StringUtil.digest(address + area + email + name
                        + phoneNumber + telephoneNumber + CommApplication.getInstance().userId + "define"));
                if (type == 0) {
                    showProgressDialog();
                    this.executeRequest(url, mymap);
                } else {
                    showProgressDialog();
                    this.executeRequest(url, mymap);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void init() {
        // The picker is attached to the region TextView and given this activity as its network
        // listener, so province or city changes come back as updateCity/updateArea.
        addressPicker = new AddressPicker(1);
        addressPicker.selectAddressDialog(this, direction);
        addressPicker.setNetWorkListener(this);
        if (type == 0) {
            initTitle(getString(R.string.titlebar_back), "新增地址", "保存");
        } else if (type == 1 || type == 2) {
            initTitle(getString(R.string.titlebar_back), "新增预约人", "保存");
        }
        // The progress dialog opened in getProvince stays up through getCity and is closed in
        // getArea's callback or in an error branch.
        getProvince();
    }

    @Override
    protected void setListner() {
        direction.setOnClickListener(this);
    }

    @Override
    public void onResponse(String response) {
        // If parsing yields null nothing is shown; a non-numeric code makes Integer.parseInt
        // throw.
        closeProgressDialog();
        bean = null;
        bean = GsonTools.gson2Bean(response, MySerializable.class);
        if (bean != null) {
            if (Integer.parseInt(bean.code) == 0) {
                finish();
            } else {
                CommonUtil.StartToast(context, bean.message);
            }
        }

    }

    private void getProvince() {
        showProgressDialog();
        Map<String, String> mymap = new HashMap<>();
        // The province request signs the resource token alone, while city and area requests put
        // their id in front of it.
        mymap.put("token", StringUtil.digest(getResources().getString(R.string.token)));
        executeRequest(url_getProvince, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Bean_GetProvince result = GsonTools.gson2Bean(response, Bean_GetProvince.class);
                // On success the cities of the first province are requested right away, and the
                // dialog stays open; an empty province list makes get(0) throw.
                if (result.code.equals("0")) {
                    mProvinceList = result.data.dataList;
                    getCity(mProvinceList.get(0).province_id);
                } else {
                    closeProgressDialog();
                    CommonUtil.StartToast(context, result.message);
                }
            }
        });
    }

    private void getCity(String province_id) {
        Map<String, String> mymap = new HashMap<>();
        mymap.put("province_id", province_id);
        mymap.put("token", StringUtil.digest(province_id + getResources().getString(R.string.token)));
        executeRequest(url_getCity, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Bean_GetCity result = GsonTools.gson2Bean(response, Bean_GetCity.class);
                if (result.code.equals("0")) {
                    mCityList = result.data.dataList;
                    getArea(mCityList.get(0).city_id);
                } else {
                    closeProgressDialog();
                    // On failure both the city and area columns are cleared by passing null.
                    addressPicker.updateNetWorkCities(null);
                    addressPicker.updateNetWorkAreas(null);
                    if (result.code.equals("2")) {
                        CommonUtil.StartToast(context, result.message);
                    } else {
                        CommonUtil.StartToast(context, result.message);
                    }
                }
            }
        });
    }

    private void getArea(String city_id) {
        Map<String, String> mymap = new HashMap<>();
        mymap.put("city_id", city_id);
        mymap.put("token", StringUtil.digest(city_id + getResources().getString(R.string.token)));
        executeRequest(url_getArea, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Closed on every area response, which ends the chain that getProvince or
                // updateCity/updateArea started.
                closeProgressDialog();
                Bean_GetArea result = GsonTools.gson2Bean(response, Bean_GetArea.class);
                if (result.code.equals("0")) {
                    mAreaList = result.data.dataList;

                    // All three arrays are rebuilt even when addressType is 2, where only the area
                    // array is used.
                    String[] province = new String[mProvinceList.size()];
                    for (int i = 0; i < mProvinceList.size(); i++) {
                        province[i] = mProvinceList.get(i).province_name;
                    }
                    String[] city = new String[mCityList.size()];
                    for (int i = 0; i < mCityList.size(); i++) {
                        city[i] = mCityList.get(i).city_name;
                    }
                    String[] area = new String[mAreaList.size()];
                    for (int i = 0; i < mAreaList.size(); i++) {
                        area[i] = mAreaList.get(i).area_name;
                    }

                    // Example: the user picks province index 3, so updateCity sets addressType to
                    // 1 and calls getCity with that province's id; getCity then calls getArea for
                    // the new first city, and the branch below refreshes cities and areas.
                    if (addressType == 0) {
                        addressPicker.firstDate(province, city, area);
                    } else if (addressType == 1) {
                        addressPicker.updateNetWorkCities(city);
                        addressPicker.updateNetWorkAreas(area);
                    } else {
                        addressPicker.updateNetWorkAreas(area);
                    }
                } else {
                    // After a province change the new city list is still pushed, even though its
                    // areas failed to load; the area column is then cleared.
                    if (addressType == 1) {
                        String[] city = new String[mCityList.size()];
                        for (int i = 0; i < mCityList.size(); i++) {
                            city[i] = mCityList.get(i).city_name;
                        }
                        addressPicker.updateNetWorkCities(city);
                    }
                    addressPicker.updateNetWorkAreas(null);
                    CommonUtil.StartToast(context, result.message);
                }
            }
        });
    }

    @Override
    public void updateCity(int index) {
        // Set before the request so that getArea's callback knows which columns to refresh; index
        // is a position in mProvinceList.
        addressType = 1;
        showProgressDialog();
        getCity(mProvinceList.get(index).province_id);
    }

    @Override
    public void updateArea(int index) {
        // index is a position in mCityList; getArea is called directly, so the city column keeps
        // its current contents.
        addressType = 2;
        showProgressDialog();
        getArea(mCityList.get(index).city_id);
    }

}
