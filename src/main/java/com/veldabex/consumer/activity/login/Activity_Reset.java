/*
 * Lets a user whose phone number was found earlier set a new password. The number arrives through
 * CommApplication's customizedBundle. Two watchers on the first password field drive the clear
 * button, the eye toggle and the submit button. onClick validates both fields before sendRequeset
 * posts the phone, the new password and a token. The reply comes back in onResponse, which on
 * success records the user id and opens MainActivity.
 */
package com.veldabex.consumer.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_Login;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密碼中，找到账号，重置密码
 *
 */


public class Activity_Reset extends BaseActivity {

    private String myPhone;
    private String pwd, rePwd;
    private Bean_Login bean_Result;
    @Bind(R.id.et_reset_pwd)
    EditText et_reset_pwd;
    @Bind(R.id.ti_jiao)
    TextView ti_jiao;
    @Bind(R.id.image_delete)
    ImageView image_delete;
    @Bind(R.id.et_reset_rePwd)
    EditText et_reset_rePwd;
    @Bind(R.id.eye)
    ImageView eye;
    private String url_forgetPassword = "forgetPassword";
    /**
     * True while et_reset_pwd masks its text; each tap on eye flips it.
     */
    private boolean isHidden = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_new);
        CommApplication.getInstance().addTempActvity(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        setListner();
        // Submit starts as half-transparent white and disabled, which matches the empty-field
        // state set by the watcher below, so nothing can be submitted before a character is typed.
        ti_jiao.setTextColor(Color.argb(127, 255, 255, 255));
        ti_jiao.setEnabled(false);
        eye.setEnabled(false);
        // This key must be put into customizedBundle before this activity starts. If it is
        // missing, Bundle.getString returns null and that null is what gets sent.
        myPhone = CommApplication.getInstance().customizedBundle.getString("myPhone");

        // setListner already added a watcher to this field, so two watchers run on each edit. This
        // one reacts to the field turning empty or non-empty.
        et_reset_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first password field is watched, so typing into et_reset_rePwd alone
                // never enables submit.
                if (et_reset_pwd.getText().toString().length() == 0) {
                    image_delete.setVisibility(View.GONE);
                    ti_jiao.setTextColor(Color.argb(127, 255, 255, 255));
                    eye.setImageResource(R.drawable.close_eye_unable);
                    eye.setEnabled(false);
                    ti_jiao.setEnabled(false);
                } else {
                    image_delete.setVisibility(View.VISIBLE);
                    ti_jiao.setTextColor(Color.argb(255, 255, 255, 255));
                    eye.setImageResource(R.drawable.close_eye);
                    eye.setEnabled(true);
                    ti_jiao.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void setListner() {
        initTitle("返回", "重置密码", "");
        image_delete.setOnClickListener(this);
        eye.setOnClickListener(this);
        ti_jiao.setOnClickListener(this);


        et_reset_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted by one edit, not the length of the
                // field. The toast therefore appears only when a single edit, such as a paste,
                // adds more than 18 characters.
                if (count > 18) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.register_maxlenth));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_delete:
                et_reset_pwd.setText("");
                break;
            case R.id.eye:
                // isHidden starts true, so the first tap reveals the password and switches the
                // icon to eye.
                if (isHidden) {
                    // 设置EditText文本为可见的
                    et_reset_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye.setImageResource(R.drawable.eye);
                } else {
                    // 设置EditText文本为隐藏的
                    et_reset_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                isHidden = !isHidden;
                et_reset_pwd.postInvalidate();
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = et_reset_pwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.ti_jiao:
                pwd = et_reset_pwd.getText().toString().trim();
                rePwd = et_reset_rePwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_password));
                } else if (TextUtils.isEmpty(rePwd)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.null_repass));
                } else if ((pwd.length() <= 5) || (pwd.length() >= 17) || (rePwd.length() <= 5) || (rePwd.length() >= 17)) {
                    CommonUtil.StartToast(context, "密码为6-16个字符");
                } else if (!pwd.equals(rePwd)) {
                    CommonUtil.StartToast(context, getResources().getString(R.string.register_different));
                } else {
                    // Only pwd is sent, since by this point it equals rePwd.
                    sendRequeset(pwd);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        // The raw response is logged under the lr tag before it is parsed.
        Logger.i("lr", response.toString());
        closeProgressDialog();
        bean_Result = GsonTools.gson2Bean(response, Bean_Login.class);
        // If gson2Bean returns null, nothing is shown beyond closing the progress dialog.
        if (bean_Result != null) {
            if (bean_Result.code.equals("0")) {
                CommonUtil.StartToast(context, "修改密码成功");
                // On success, data.userId is stored on the application object and MainActivity
                // opens. This activity is not finished here.
                CommApplication.getInstance().userId = bean_Result.data.userId;
                startActivity(MainActivity.class);
            } else {
                CommonUtil.StartToast(context, bean_Result.message);
            }
        }
    }

    public void sendRequeset(String pwd) {
        // The progress dialog opens before the map is built and is closed in onResponse.
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNumber", myPhone);
        map.put("newPassword", pwd);
        // The token digests the new password, then the phone number, then the R.string.token text,
        // joined without separators.
        map.put("token", StringUtil.digest(pwd + myPhone + getResources().getString(R.string.token)));
        executeRequest(url_forgetPassword, map);
    }
}
