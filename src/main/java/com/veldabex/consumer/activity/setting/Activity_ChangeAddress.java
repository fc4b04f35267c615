/*
 * Shows a form filled in from an address item taken from the application's shared bundle, lets the
 * user pick a province, city and district from a picker fed by three chained network requests, and
 * posts the edited address. onCreate reads the item, binds the views, registers the click listener
 * and runs init, which fills the form and starts the province → city → area chain. The picker
 * calls back into updateCity and updateArea, which restart the same chain at a later step. The
 * addressType field tells the area callback which picker lists to refresh. Saving is checked in
 * onClick, sent by SendRequest, and its reply is handled in onResponse.
 */
package com.veldabex.consumer.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.login.Activity_ForgetPassword;
import com.veldabex.consumer.domain.Bean_GetArea;
import com.veldabex.consumer.domain.Bean_GetCity;
import com.veldabex.consumer.domain.Bean_GetProvince;
import com.veldabex.consumer.domain.Bean_Result;
import com.veldabex.consumer.domain.Bean_ShowDate;
import com.veldabex.consumer.domain.setting.Bean_Address;
import com.veldabex.consumer.util.AddressPicker;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.ValidateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改地址页面
 */
public class Activity_ChangeAddress extends BaseActivity implements AddressPicker.OnNetWorkData {

    /**
     * These five fields are assigned by the generated ViewBinder, so they must stay non-private
     * and keep these names and types.
     */
    @Bind(R.id.edtTxt_changeaddress_email)
    EditText email;
    @Bind(R.id.txt_changeaddress_direction)
    TextView direction;
    @Bind(R.id.edtTxt_changeaddress_addressdetail)
    EditText addressdetail;
    @Bind(R.id.edtTxt_changeaddress_username)
    EditText username;
    @Bind(R.id.edtTxt_changeaddress_telephone)
    EditText telephone;

    private Bean_ShowDate bean_date;
    /**
     * The province, city and area lists are shared between the network callbacks and
     * updateCity/updateArea. A picker index maps straight to a list position because the name
     * arrays are built in list order.
     */
    private List<Bean_GetProvince.Bean_GetProvinceData.Bean_GetProvinceList> mProvinceList;// 省份集合
    private List<Bean_GetCity.Bean_GetCityData.Bean_GetCityList> mCityList;// 城市集合
    private List<Bean_GetArea.Bean_GetAreaData.Bean_GetAreaList> mAreaList;// 区域集合
    private Bean_Address.Bean_AddressList.Bean_AddressItem item;//传递过来的对象

    private AddressPicker addressPicker;
    private Bean_Result bean;

    private int adresstype = 1;

    /**
     * These hold the values of the most recent save request; SendRequest overwrites them on each
     * call.
     */
    private String area,address,addressId,telephoneNumber,phoneNumber,mEmail,eeceiptaName;
    //接口
    private String url_updateAddress = "updateMyEeceiptaddress";
    private String url_getbespoketime = "getbespoketime";
    private String url_getProvince = "getProvince";
    private String url_getCity = "getCity";
    private String url_getArea = "getArea";

    /**
     * addressType is 0 for the first load, 1 after the province changes and 2 after the city
     * changes. getArea reads it to decide which picker lists to update.
     */
    private int addressType = 0;// 用来判断获取地址的类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress);
        // The item is read before init runs, because init uses it straight away to fill the form.
        item = (Bean_Address.Bean_AddressList.Bean_AddressItem) CommApplication.getInstance().customizedBundle.getSerializable("bean");
        // Binding must come before setListner and init, because both of them use the bound views.
        ButterKnife.bind(this);
        setListner();
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_changeaddress_direction:  // 显示地区选择Dialog
                if (addressPicker!=null&&addressPicker.dialog_photo!=null){
                    addressPicker.dialog_photo.show();
                }
                break;
            case R.id.txt_changepsw_forgetpsw: // 忘记密码
                Intent intent = new Intent(context, Activity_ForgetPassword.class);
                startActivity(intent);
                break;
            case R.id.tv_titlebar_left: // 返回
                finish();
                break;
            case R.id.tv_titlebar_right:
                // The checks run in order and only the first failure is shown as a toast. For
                // example, an empty name is reported even if the phone number is also invalid.
                if (TextUtils.isEmpty(username.getText().toString().trim())) {
                    CommonUtil.StartToast(context, "请输入用户名");
                } else if (TextUtils.isEmpty(direction.getText().toString().trim())) {
                    CommonUtil.StartToast(context, "请输入地区");
                } else if (TextUtils.isEmpty(addressdetail.getText().toString().trim())) {
                    CommonUtil.StartToast(context, "请输入详细地址");
                } else if (TextUtils.isEmpty(telephone.getText().toString().trim())) {
                    CommonUtil.StartToast(context, "请输入手机号");
                } else if (!ValidateUtils.isMobile(telephone.getText().toString().trim())) {
                    CommonUtil.StartToast(context, "请输入有效手机号码");
                } else {
                    // Email is optional: an empty field skips validation, while a non-empty one
                    // must pass isValidEmail before the request is sent.
                    if (!TextUtils.isEmpty(email.getText().toString().trim())){
                        if (!ValidateUtils.isValidEmail(email.getText().toString().trim())){
                            CommonUtil.StartToast(context, "请输入有效邮箱");
                        }else {
                            SendRequest();
                        }
                    }else {
                        SendRequest();
                    }
                }
                break;
        }
    }

    private void SendRequest() {
        showProgressDialog();
        Map<String, String> mymap = new HashMap<String, String>();
        // addressId and the landline number come from the original item and cannot be edited here.
        // Only the name, email, area, detail and mobile number are taken from the form.
        addressId = item.addressId;
        telephoneNumber = item.telephoneNumber;
        eeceiptaName = username.getText().toString().trim();
        mEmail = email.getText().toString().trim();
        area = direction.getText().toString().trim();
        address = addressdetail.getText().toString().trim();
        phoneNumber = telephone.getText().toString().trim();
        mymap.put("userId", CommApplication.getInstance().userId+"");
        mymap.put("addressId", addressId);
        mymap.put("eeceiptaName", eeceiptaName);
        mymap.put("phoneNumber", phoneNumber);
        mymap.put("telephoneNumber", telephoneNumber);
        mymap.put("email", mEmail);
        mymap.put("area", area);
        mymap.put("address", address);
        // The token string joins the values in a different order from the map entries. Changing
        // that order, or any of the included values, changes the token that is sent.
        mymap.put("token", StringUtil.digest(address+addressId+area+eeceiptaName+mEmail+phoneNumber+telephoneNumber+CommApplication.getInstance().userId+ "define"));
        executeRequest(url_updateAddress, mymap);
    }


    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back), "修改地址", "保存");
        username.setText(item.eeceiptaName);
        email.setText(item.email);
        // If area starts with "mainland", substring(9) drops that word and the character after it.
        // "mainland:Guangdong/Shenzhen" becomes "Guangdong Shenzhen". Otherwise only the
        // separators are turned into spaces.
        if (item.area.contains("mainland")){
            if (item.area.indexOf("mainland")==0){
                direction.setText(item.area.substring(9).replace("/", " ").replace(":", " "));
            }else{
                direction.setText(item.area.replace("/", " ").replace(":", " "));
            }
        }else{
            direction.setText(item.area.replace("/", " ").replace(":", " "));
        }
        addressdetail.setText(item.address);
        telephone.setText(item.phoneNumber);
        adresstype = CommApplication.getInstance().customizedBundle.getInt("adresstype");
        // The picker is given the direction view and this activity as its network listener before
        // the province request starts, so the chain's results have a picker to go to.
        addressPicker = new AddressPicker(1);
        addressPicker.selectAddressDialog(this,direction);
        addressPicker.setNetWorkListener(this);
        getProvince();
    }

    @Override
    protected void setListner() {
        direction.setOnClickListener(this);
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        Bean_Result bean = GsonTools.gson2Bean(response, Bean_Result.class);
        if (bean.code.equals("0")) {
            CommonUtil.StartToast(context, "修改成功");
            finish();
        } else {
            CommonUtil.StartToast(context, bean.message);
        }
    }

    /**
     * 获取省份数据
     */
    private void getProvince(){
        Map<String, String> mymap = new HashMap<String, String>();
        // The progress dialog shown here stays open across the city and area requests. Only the
        // end of the chain or a failure closes it.
        mymap.put("token", StringUtil.digest(getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(url_getProvince, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Bean_GetProvince bean_getprov = GsonTools.gson2Bean(response, Bean_GetProvince.class);
                if (bean_getprov.code.equals("0")) {
                    mProvinceList = bean_getprov.data.dataList;
                    // The chain relies on at least one province being returned, and it loads
                    // cities for the first one by default.
                    getCity(mProvinceList.get(0).province_id);
                } else {
                    closeProgressDialog();
                    CommonUtil.StartToast(context,bean_getprov.message);
                }
            }
        });
    }
    /**
     * 获取城市数据
     */
    private void getCity(String province_id){
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("province_id", province_id);
        mymap.put("token", StringUtil.digest(province_id+getResources().getString(R.string.token)));
        executeRequest(url_getCity, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Bean_GetCity bean_getcity = GsonTools.gson2Bean(response, Bean_GetCity.class);
                if (bean_getcity.code.equals("0")) {
                    mCityList = bean_getcity.data.dataList;
                    getArea(mCityList.get(0).city_id);
                } else {
                    closeProgressDialog();
                    // When cities fail, both the city and area lists in the picker are cleared so
                    // they don't show entries from a previous province.
                    addressPicker.updateNetWorkCities(null);
                    addressPicker.updateNetWorkAreas(null);
                    if (bean_getcity.code.equals("2")){
                        CommonUtil.StartToast(context,bean_getcity.message);
                    }else{
                        CommonUtil.StartToast(context,bean_getcity.message);
                    }
                }
            }
        });
    }
    /**
     * 获取地区数据
     */
    private void getArea(String city_id){
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("city_id", city_id);
        mymap.put("token", StringUtil.digest(city_id+getResources().getString(R.string.token)));
        executeRequest(url_getArea, mymap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Bean_GetArea bean_getarea = GsonTools.gson2Bean(response, Bean_GetArea.class);
                // On success the three lists are turned into name arrays. On the first load
                // (addressType 0) all three go to firstDate. After a province change both cities
                // and areas are replaced; after a city change only areas are.
                if (bean_getarea.code.equals("0")){
                    closeProgressDialog();
                    mAreaList = bean_getarea.data.dataList;
                    String[] province = new String[mProvinceList.size()];
                    for (int i = 0;i<mProvinceList.size();i++){
                        province[i] = mProvinceList.get(i).province_name;
                    }
                    String[] city = new String[mCityList.size()];
                    for (int i = 0;i<mCityList.size();i++){
                        city[i] = mCityList.get(i).city_name;
                    }
                    String[] area = new String[mAreaList.size()];
                    for (int i = 0;i<mAreaList.size();i++){
                        area[i] = mAreaList.get(i).area_name;
                    }
                    if (addressType == 0){
                        addressPicker.firstDate(province,city, area);
                    }else if (addressType == 1){
                        addressPicker.updateNetWorkCities(city);
                        addressPicker.updateNetWorkAreas(area);
                    }else{
                        addressPicker.updateNetWorkAreas(area);
                    }
                }else{
                    // On failure after a province change, mCityList already holds the new
                    // province's cities, so the picker still gets them while its area list is
                    // cleared.
                    if (addressType == 1){
                        String[] city = new String[mCityList.size()];
                        for (int i = 0;i<mCityList.size();i++){
                            city[i] = mCityList.get(i).city_name;
                        }
                        addressPicker.updateNetWorkCities(city);
                    }
                    closeProgressDialog();
                    addressPicker.updateNetWorkAreas(null);
                    CommonUtil.StartToast(context,bean_getarea.message);
                }
            }
        });
    }

    @Override
    public void updateCity(int index) {
        addressType = 1;
        showProgressDialog();
        getCity(mProvinceList.get(index).province_id);
    }

    @Override
    public void updateArea(int index) {
        // Called by the picker with the chosen city's position in mCityList; only the area list is
        // reloaded.
        addressType = 2;
        showProgressDialog();
        getArea(mCityList.get(index).city_id);
    }
}
