/*
 * Collects a new password for a phone number and code received from the previous screen's intent
 * extras. A text watcher enables the show/hide eye and the submit label only while the field has
 * text. Submitting posts the phone, the password and a digest token to the forgetPassword
 * endpoint. onResponse then reads the reply: on code "0" it opens Activity_Re_Four with phone,
 * code and password, and otherwise it shows the server message.
 */
package com.veldabex.consumer.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Re_Three extends BaseActivity {
    @Bind(R.id.et_register_login) EditText et_register_login;
    @Bind(R.id.tv_titlebar_right) TextView tv_titlebar_right;
    @Bind(R.id.tv_titlebar_left) TextView tv_titlebar_left;
    @Bind(R.id.tv_titlebar_title) TextView tv_titlebar_title;
    @Bind(R.id.image_delete) ImageView image_delete;
    @Bind(R.id.tv_xia) TextView tv_xia;
    @Bind(R.id.eye) ImageView eye;
    /**
     * Phone and Code are read from the "phone" and "code" extras in init. Either is null if its
     * extra is missing, and both are passed on unchanged to the next screen.
     */
    private String Phone;
    private String Code;
    /**
     * True while the field is masked. Each eye tap flips it after applying the matching
     * transformation.
     */
    private boolean isHidden = true; //加密密码展示
    private String url_forgetPassword = "forgetPassword";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_three);
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
    }

    @Override
    protected void init() {
        tv_titlebar_left.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Alpha 127 of 255 draws the label at about half opacity to show it is disabled. The
        // watcher sets it back to 255 once text is entered.
        tv_xia.setTextColor(Color.argb(127,255,255,255));
        tv_xia.setEnabled(false);
        eye.setEnabled(false);
        getIntent();
        Phone = getIntent().getStringExtra("phone");
        Code = getIntent().getStringExtra("code");
        setListner();
        et_register_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including setText("") from the delete icon. Clearing
                // the field therefore hides that icon and disables the eye and submit again.
                if (et_register_login.getText().toString().length() == 0){
                    image_delete.setVisibility(View.GONE);
                    tv_xia.setTextColor(Color.argb(127,255,255,255)); //设置不可点
                    eye.setImageResource(R.drawable.close_eye_unable);
                    eye.setEnabled(false);
                    tv_xia.setEnabled(false);
                }else{
                    image_delete.setVisibility(View.VISIBLE);
                    tv_xia.setTextColor(Color.argb(255,255,255,255));
                    eye.setImageResource(R.drawable.close_eye);
                    eye.setEnabled(true);
                    tv_xia.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void setListner() {
        tv_titlebar_title.setText(R.string.register_title);
        tv_titlebar_left.setOnClickListener(this);
        image_delete.setOnClickListener(this);
        eye.setOnClickListener(this);
        tv_xia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_delete:
                et_register_login.setText("");
                break;
            case R.id.tv_xia:
                sendRequeset();
                break;
            case R.id.eye:
                // Masking is only switched on tap. The field starts masked, which is why isHidden
                // starts as true.
                if(isHidden)
                {
                    //设置EditText文本为可见的
                    et_register_login.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye.setImageResource(R.drawable.eye);
                }
                else
                {
                    //设置EditText文本为隐藏的
                    et_register_login.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
                et_register_login.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_register_login.getText();
                if(charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable)charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        MySerializable result = GsonTools.gson2Bean(response, MySerializable.class);
        // Only code "0" counts as success. If the response cannot be parsed into a result, nothing
        // happens beyond closing the dialog.
        if (result != null && "0".equals(result.code)) {
            Intent intent = new Intent();
            // CLEAR_TOP removes any activities above an existing Activity_Re_Four instance in the
            // task before it is shown.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this,Activity_Re_Four.class);
            intent.putExtra("phone",Phone);
            intent.putExtra("code",Code);
            // The password is read from the field again at this point rather than kept from the
            // request.
            intent.putExtra("password",et_register_login.getText().toString());//传入密码
            startActivity(intent);
        } else if (result != null) {
            CommonUtil.StartToast(context, result.message);
        }
    }
    /**
     * This shows the progress dialog that onResponse closes.
     */
    public void sendRequeset(){
        showProgressDialog();//调起修改密码接口
        Map<String,String> map = new HashMap<String,String>();
        map.put("phoneNumber", Phone);
        map.put("newPassword", et_register_login.getText().toString());
        // The token input is the password, then the phone, then the app's token string resource,
        // in that order. Changing the order or any part changes the digest.
        map.put("token",StringUtil.digest(et_register_login.getText().toString()+Phone+getResources().getString(R.string.token)));
        executeRequest(url_forgetPassword,map);
    }
}
