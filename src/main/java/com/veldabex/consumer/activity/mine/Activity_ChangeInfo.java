/*
 * Shows and edits the signed-in user's profile. init builds the city picker, sets up a title bar
 * with a save action and requests the current profile, and onResponse copies each non-empty value
 * from the reply into the form. Gender comes from a two-choice dialog, birthday from a date picker
 * and city from the address picker, while name, phone, email, address and invite code are typed
 * in. Saving validates the phone and email, converts gender to a digit, signs the values with a
 * digest and posts them, and success closes the screen.
 */
package com.veldabex.consumer.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.zensavia.datepicker.DatePicker;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_MyInfomation;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.AddressPicker;
import com.veldabex.consumer.util.CommonDialog;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

public class Activity_ChangeInfo extends BaseActivity {


    @Bind(R.id.tv_changeinfo_gender)
    TextView gender;
    @Bind(R.id.et_changeinfo_email)
    EditText email;
    @Bind(R.id.et_changeinfo_address)
    EditText address;
    @Bind(R.id.tv_changeinfo_birthday)
    TextView birthday;
    @Bind(R.id.et_changeinfo_username)
    EditText username;
    @Bind(R.id.tian_xie)
    TextView tian_xie;
    @Bind(R.id.et_invite)
    EditText et_invite;
    @Bind(R.id.tv_changeinfo_city)
    TextView city;
    @Bind(R.id.et_changeinfo_phonenum)
    EditText phonenum;

    /**
     * Holds the last parsed profile reply, which is only read inside onResponse.
     */
    private Bean_MyInfomation bean_Result;
    /**
     * Created on each gender tap. The two gender-option cases dismiss it, so they depend on a tap
     * having created it first.
     */
    private Dialog roleDialog;
    private AddressPicker addressPicker;

    private String url_myInfomation = "myInfomation";//获取资料
    private String url_updatemyInfomation = "updateMyInfomation";//更新资料

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeinfo);
        ButterKnife.bind(this);
        setListner();
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_changeinfo_gender:
                // Passing this as the listener routes clicks on the dialog's options back into
                // this onClick, where the dialog_father and dialog_mother cases handle them.
                roleDialog = CommonDialog.roleDialog(this, this);
                break;
            case R.id.tv_changeinfo_birthday:
                DatePicker datePicker = new DatePicker(this);
                // The picker is given the birthday label to fill and a fixed starting date string.
                datePicker.selectDateDialog(birthday, "2015-01-01");
                break;
            case R.id.tv_changeinfo_city:
                // The picker and its dialog are built in init, and the null checks make the tap do
                // nothing if either is missing.
                if(addressPicker!=null&&addressPicker.dialog_photo!=null){
                    addressPicker.dialog_photo.show();
                }
                break;
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                sendRequestCommit();
                break;
            case R.id.dialog_father://男
                roleDialog.dismiss();
                gender.setText("男");
                break;
            case R.id.dialog_mother://女
                roleDialog.dismiss();
                gender.setText("女");
                break;
            default:
                break;
        }

    }

    @Override
    protected void init() {
        // The city picker is prepared up front with the city label as its target, so a later tap
        // only has to show its dialog.
        addressPicker = new AddressPicker();
        addressPicker.selectAddressDialog(this,city);

        // The right-hand title text is the save action, and its click id tv_titlebar_right leads
        // to sendRequestCommit.
        initTitle(getString(R.string.titlebar_back), "修改资料", "保存");
        sendRequest();
    }


    @Override
    protected void setListner() {
        birthday.setOnClickListener(this);
        city.setOnClickListener(this);
        gender.setOnClickListener(this);
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        bean_Result = GsonTools.gson2Bean(response, Bean_MyInfomation.class);
        if (bean_Result != null) {
            if (bean_Result.code.equals("0")) {
                // Each field is overwritten only when the reply's value is non-empty, so an empty
                // server value leaves the layout's default text in place.
                if(!bean_Result.data.userName.isEmpty()){
                    username.setText(bean_Result.data.userName);
                }
                if(!bean_Result.data.userSex.isEmpty()){
                    gender.setText(bean_Result.data.userSex);
                }
                if(!bean_Result.data.userBirthDay.isEmpty()){
                    birthday.setText(bean_Result.data.userBirthDay);
                }
                if(!bean_Result.data.userArea.isEmpty()){
                    city.setText(bean_Result.data.userArea);
                }
                if(!bean_Result.data.userAddress.isEmpty()){
                    address.setText(bean_Result.data.userAddress);
                }
                if(!bean_Result.data.userTelephone.isEmpty()){
                    phonenum.setText(bean_Result.data.userTelephone);
                }
                if(!bean_Result.data.userEmail.isEmpty()){
                    email.setText(bean_Result.data.userEmail);
                }
                if(!bean_Result.data.invite_code.isEmpty()){
                    //当填写过邀请码时都不能再修改邀请码
                    et_invite.setText(bean_Result.data.invite_code);
                    // The prompt is hidden, and focus is dropped before the field is made
                    // unfocusable, so no cursor stays in it.
                    tian_xie.setVisibility(View.GONE);
                    et_invite.clearFocus();
                    et_invite.setFocusable(false);
                }
            } else {
                CommonUtil.StartToast(this, bean_Result.message);
            }
        }
    }


    private void sendRequest() {
        showProgressDialog();
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("userId", CommApplication.getInstance().userId);
        // The profile request is signed with a digest of userId followed by the token resource
        // string.
        mymap.put("token", StringUtil.digest(CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(url_myInfomation, mymap);
    }

    private void sendRequestCommit() {
        String uName = username.getText().toString().trim();
        String uGender;
        // Any text other than exactly "男" after trimming is sent as "0", including a label that
        // was never set.
        if (gender.getText().toString().trim().equals("男")) {//保存男女转化成 数字   男1   女0
            uGender = "1";
        } else {
            uGender = "0";
        }
        String uBirthday = birthday.getText().toString().trim();
        String uCity = city.getText().toString().trim();
        String uAddress = address.getText().toString().trim();
        String uPhonenum = phonenum.getText().toString().trim();
        String uEmail = email.getText().toString().trim();
        String invite = et_invite.getText().toString().trim();

        // Checks run in order and stop at the first failure, which shows a toast and sends no
        // request. The phone must be non-empty and pass isMobile, and the email is validated only
        // when something was typed, so an empty email is allowed.
        if(uPhonenum.isEmpty()){
            Toast.makeText(context,"请输入手机号",Toast.LENGTH_SHORT).show();
        } else if(!ValidateUtils.isMobile(uPhonenum)){
            Toast.makeText(context,"请输入有效的手机号码",Toast.LENGTH_SHORT).show();
        }else if(!uEmail.isEmpty()&&!ValidateUtils.isValidEmail(uEmail)){
            Toast.makeText(context,"请输入有效的邮箱",Toast.LENGTH_SHORT).show();
        }else{
            Map<String, String> mymap = new HashMap<String, String>();
            mymap.put("userAddress", uAddress);
            mymap.put("userArea", uCity);
            mymap.put("userBirthDay", uBirthday);
            mymap.put("userEmail", uEmail);
            mymap.put("userId", CommApplication.getInstance().userId);
            mymap.put("userInviteCode", invite);
            mymap.put("userName", uName);
            mymap.put("userSex", uGender);
            mymap.put("userTelephone", uPhonenum);
            // The digest concatenates the values in the alphabetical order of their keys
            // (userAddress, userArea, userBirthDay, userEmail, userId, userInviteCode, userName,
            // userSex, userTelephone) and then appends the token resource string. Renaming a key
            // or reordering the values here changes the digest.
            mymap.put("token", StringUtil.digest(uAddress + uCity + uBirthday + uEmail + CommApplication.getInstance().userId
                    + invite + uName + uGender + uPhonenum + getResources().getString(R.string.token)));

            showProgressDialog();
            executeRequest(url_updatemyInfomation, mymap, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    closeProgressDialog();
                    MySerializable upData_Result = GsonTools.gson2Bean(response, MySerializable.class);
                    // An unparseable reply only closes the progress dialog and leaves the screen
                    // open.
                    if (upData_Result == null) { return; }
                    if (upData_Result.code.equals("0")) {
                        CommonUtil.StartToast(context, "修改成功");
                        // On success the activity finishes, so the profile is not reloaded here.
                        finish();
                    } else {
                        CommonUtil.StartToast(context, upData_Result.message);
                    }
                }
            });
        }
    }

}
