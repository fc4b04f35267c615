/*
 * Runs the login screen. It keeps the login button disabled and dimmed while the password box is
 * empty, shows clear buttons beside the non-empty boxes, toggles password masking, and routes
 * clicks to register, forgot-password, browse-without-login and login. A login click checks the
 * phone number locally, then sendRequest sends it with a token through executeRequest, and the
 * reply arrives in onResponse. On a success code the user data is copied into the CommApplication
 * singleton and saved to shared preferences, push aliasing is set up and the screen finishes. The
 * incoming extras decide whether MainActivity is started first.
 */
package com.veldabex.consumer.activity.login;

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

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_Login;
import com.veldabex.consumer.jpush.JPushManager;
import com.veldabex.consumer.util.AESUtil;
import com.veldabex.consumer.util.AppManager;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.SharePrefUtil;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

public class Activity_Login extends BaseActivity {
    @Bind(R.id.iv_login_icon)
    ImageView iv_login_icon;//登录图标
    @Bind(R.id.tv_login_login)
    TextView tv_login_login;//登录
    @Bind(R.id.tv_login_register)
    TextView tv_login_register;//注册
    @Bind(R.id.et_login_account)
    EditText et_login_account;//账号
    @Bind(R.id.et_login_pwd)
    EditText et_login_pwd;//密码
    @Bind(R.id.tv_login_forget)
    TextView tv_login_forget;//忘记密码
    @Bind(R.id.image_delete_phone)
    ImageView image_delete_phone;//删除账号
    @Bind(R.id.image_delete)
    ImageView image_delete;//删除密码
    @Bind(R.id.eye)
    ImageView eye;//隐藏显示密码
    @Bind(R.id.tv_login_shopping)
    TextView tv_login_shopping;//逛逛
    /**
     * Endpoint name that sendRequest hands to executeRequest.
     */
    private String url_login = "login";//登录
    /**
     * Intent extras read in init, which may be null. Its isFinish flag, when true, stops both the
     * login path and the browse path from starting MainActivity before this screen finishes.
     */
    private Bundle bundle;//接收封装数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView and before init, because init dereferences every
        // bound field.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Copies of the two boxes taken on the login click. sendRequest and onResponse read these
     * instead of the live boxes, so edits made during the request don't change what gets sent or
     * saved.
     */
    private String phoneNumber;
    private String pwd;
    /**
     * True while the password is masked. Each eye click flips it, which picks the next
     * transformation.
     */
    private boolean isHidden = true;//密码是否可见(隐藏)

    @Override
    protected void init() {
        /*
		 * 初始化 控件监听
		 */
        /*
		 * 账号密码 焦点不再时的响应显示
		 */
        et_login_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining password focus hides the account clear button, and losing it hides the
                // password clear button. Only the text watchers below show these buttons again,
                // after the next edit to each box.
                if (hasFocus) {
                    image_delete_phone.setVisibility(View.GONE);
                } else {
                    image_delete.setVisibility(View.GONE);
                }
            }
        });
        // 接收传入的数据
        bundle = getIntent().getExtras();
        // 初始化图标logo
        iv_login_icon.setImageResource(R.drawable.logo);

        // 初始化监听
        setListner();
        // 登录字体透明度 默认无效 127 不发光半透明
        tv_login_login.setTextColor(Color.argb(127, 255, 255, 255));
        // 初始化眼睛不可用
        eye.setEnabled(false);
        // Starts disabled to match the empty password box. The password watcher is the only place
        // in this class that enables it again.
        tv_login_login.setEnabled(false);
        // 监听手机号编辑框动态添加.
        et_login_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible exactly when the account box holds any text.
                if (et_login_account.getText().toString().length() == 0) {
                    image_delete_phone.setVisibility(View.GONE);
                } else {
                    image_delete_phone.setVisibility(View.VISIBLE);
                }
            }
        });
        // 监听密码编辑框动态添加
        et_login_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty password resets the initial state: the clear button is hidden, the eye
                // is disabled with the close_eye_unable icon, and login is disabled with its text
                // at alpha 127 of 255. Any text enables both and restores full-alpha white.
                if (et_login_pwd.getText().toString().length() == 0) {
                    image_delete.setVisibility(View.GONE);
                    eye.setImageResource(R.drawable.close_eye_unable);
                    eye.setEnabled(false);
                    tv_login_login.setEnabled(false);
                    // 登录字体透明度 默认无效 127 不发光半透明
                    tv_login_login.setTextColor(Color.argb(127, 255, 255, 255));
                } else {
                    image_delete.setVisibility(View.VISIBLE);
                    eye.setEnabled(true);
                    eye.setImageResource(R.drawable.close_eye);
                    tv_login_login.setTextColor(Color.argb(255, 255, 255, 255));
                    tv_login_login.setEnabled(true);
                }
            }
        });
    }

    /**
     * 设置点击监听
     */
    @Override
    protected void setListner() {
        // Every click goes to this activity's onClick, which dispatches by view id.
        tv_login_forget.setOnClickListener(this);//忘记密码
        tv_login_register.setOnClickListener(this);//注册
        tv_login_shopping.setOnClickListener(this);//逛逛
        tv_login_login.setOnClickListener(this);//登录
        image_delete.setOnClickListener(this);//删除密码
        image_delete_phone.setOnClickListener(this);//删除账号
        eye.setOnClickListener(this);//显示隐藏密码
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_delete:// 删除密码
                // Clearing the text fires the password watcher, which then disables login and the
                // eye.
                et_login_pwd.setText("");
                break;
            case R.id.image_delete_phone:// 删除用户名
                et_login_account.setText("");
                break;
            case R.id.eye:// 显示隐藏密码
                // HideReturnsTransformationMethod shows the characters as typed, while
                // PasswordTransformationMethod masks them.
                if (isHidden) {
                    // 显示密码
                    et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    eye.setImageResource(R.drawable.eye);
                } else {
                    // 隐藏密码
                    et_login_pwd
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                }
                isHidden = !isHidden;
                et_login_pwd.postInvalidate();
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text. The Spannable check guards the cast.
                CharSequence charSequence = et_login_pwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.tv_login_register:// 注册
                // Hands this activity to addTempActvity before opening the first registration
                // step. The typed account is passed through the shared customizedBundle under key
                // "ph".
                addTempActvity(this);
                CommApplication.getInstance().customizedBundle.putString("ph",
                        et_login_account.getText().toString());
                startActivity(Activity_Re_One.class);
                break;
            case R.id.tv_login_forget:// 忘记密码
                // Empties AppManager's temp activity stack, when it exists, before opening
                // forgot-password. The typed account goes into customizedBundle under key "zh".
                if (AppManager.getInstance().mTempActivityStack != null)
                    AppManager.getInstance().mTempActivityStack.clear();
                CommApplication.getInstance().customizedBundle.putString("zh",
                        et_login_account.getText().toString());
                startActivity(Activity_ForgetPassword.class);
                break;
            case R.id.tv_login_login:// 登录
                phoneNumber = et_login_account.getText().toString();
                pwd = et_login_pwd.getText().toString();
                // The empty check runs first, then ValidateUtils.isMobile. A rejected number is
                // wiped and refocused, and no request is sent. Only a passing pair shows the
                // progress dialog that onResponse closes.
                if (phoneNumber.equals("") || pwd.equals("")) {
                    CommonUtil.StartToast(context, "账号或密码不能为空");
                } else {
                    if (!ValidateUtils.isMobile(phoneNumber)) {
                        CommonUtil.StartToast(context, "输入的手机号有误！请重新输入");
                        et_login_account.setText("");
                        et_login_account.requestFocus();
                    } else {
                        showProgressDialog();
                        sendRequest();
                    }
                }
                break;
            case R.id.tv_login_shopping:
                // 清空用户信息
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_username), "");
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_userId), "");
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_account), "");
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_pwd), "");
                CommApplication.getInstance().userId = "";

                // Same routing as a successful login. With no extras, or with isFinish absent or
                // false, MainActivity is started. When isFinish is true, the screen only finishes.
                if (bundle != null) {
                    if (!bundle.getBoolean("isFinish", false)) {
                        startActivity(MainActivity.class);
                    }
                } else {
                    startActivity(MainActivity.class);
                }
                finish();
                break;
        }
    }

    /**
     * 联网请求
     */
    private void sendRequest() {
        // The token is StringUtil.digest over the password, the phone number and the token
        // resource string, joined in that order. Changing the order changes the digest.
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("phoneNumber", phoneNumber);
        mymap.put("password", pwd);
        mymap.put("token", StringUtil.digest(pwd + phoneNumber + getResources().getString(R.string.token)));
        executeRequest(url_login, mymap);
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        Logger.e("ssss", response.toString());
        // A null parse result is ignored without a message; the progress dialog is already closed
        // and the screen stays open.
        Bean_Login bean_Result = GsonTools.gson2Bean(response, Bean_Login.class);
        if (bean_Result != null) {
            // Code "0" means success. Any other code shows the reply's message as a toast and
            // keeps the user on this screen.
            if (bean_Result.code.equals("0")) {
                CommApplication.getInstance().phoneNumber = bean_Result.data.phoneNumber;
                CommApplication.getInstance().userName = bean_Result.data.userName;
                CommApplication.getInstance().userId = bean_Result.data.userId;
                CommApplication.getInstance().customerPhoneNumber = bean_Result.data.customerPhoneNumber;
                CommApplication.getInstance().point = bean_Result.data.point;
                CommApplication.getInstance().coin = bean_Result.data.coin;
                CommApplication.getInstance().qrcodeUrl = bean_Result.data.qrCodeUrl;
                // 设置页面跳转
                if (bundle != null) {
                    if (!bundle.getBoolean("isFinish", false)) {
                        startActivity(MainActivity.class);
                    }
                } else {
                    startActivity(MainActivity.class);
                }

                // 保存用户信息
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_username), bean_Result.data.userName);
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_userId), bean_Result.data.userId);
                // Account and password are stored encrypted by AESUtil with the aes_key resource.
                // Username, user id and customer phone number are stored as received.
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_account), AESUtil.encrypt(getResources().getString(R.string.aes_key), phoneNumber));
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_pwd), AESUtil.encrypt(getResources().getString(R.string.aes_key), pwd));
                SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_customerphonenumber), bean_Result.data.customerPhoneNumber);
                // A pushState of "0" is saved as true, and any other value as false.
                SharePrefUtil.getInstance().saveBoolean(context, context.getResources().getString(R.string.share_pushstate), bean_Result.data.pushState.equals("0") ? true : false);

                // Runs after the user data and preferences are written, and before finish.
                JPushManager.newInstence(this).initJPush();//设置极光推送的别名
                finish();
            } else {
                CommonUtil.StartToast(context, bean_Result.message);
            }
        }
    }
}
