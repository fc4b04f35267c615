/*
 * First step of phone-number registration: the user enters a number, it is checked locally, and it
 * is sent with a digest token to the getCode request. init pre-fills the number from the
 * application-wide customizedBundle and keeps the clear icon and the next button in step with
 * whether the field is empty. onClick handles the back, clear, next and agreement taps. onResponse
 * parses the reply into MySerializable and then does one of three things: it opens Activity_Re_Two
 * with the number, offers recovery or login through a PhoneDialog when the number is taken, or
 * shows the server message.
 */
package com.veldabex.consumer.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_AgreeMent;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.ValidateUtils;
import com.veldabex.consumer.view.PhoneDialog;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class Activity_Re_One extends BaseActivity {
    @Bind(R.id.et_register_phone) EditText et_register_phone;
    @Bind(R.id.tv_titlebar_right) TextView tv_titlebar_right;
    @Bind(R.id.tv_titlebar_left) TextView tv_titlebar_left;
    @Bind(R.id.tv_titlebar_title) TextView tv_titlebar_title;
    @Bind(R.id.tv_register_agree) TextView tv_register_agree;
    @Bind(R.id.tv_xia) TextView tv_xia;
    @Bind(R.id.image_delete) ImageView image_delete;
    private PhoneDialog phonedialog;
    private ImageView image_dialog_delete;
    private TextView zhao_hui,deng_lu;

    private int IDentification; //身份标识
    private String phone;
    private int recLen = 60;
    /**
     * Relative request path passed to executeRequest when asking for a verification code.
     */
    private String getCodeUrl = "getCode";
    private String registerUrl = "register";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_one);
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
    }

    @Override
    protected void init() {
        setListner();
        // The number arrives through the shared customizedBundle under the key "ph", not through
        // the intent.
        et_register_phone.setText(CommApplication.getInstance().customizedBundle.getString("ph"));
        // The starting state is set here because the TextWatcher is attached only after the
        // pre-fill, so it never sees this text.
        if (et_register_phone.getText().toString().length() == 0){
            image_delete.setVisibility(View.GONE);
            tv_xia.setEnabled(false);
            tv_xia.setTextColor(Color.argb(127,255,255,255));  //发送按钮设置不可点击
        }else{
            image_delete.setVisibility(View.VISIBLE);
            tv_xia.setTextColor(Color.argb(255,255,255,255));   //发送按钮可点击
            tv_xia.setEnabled(true);
        }
        Editable etext = et_register_phone.getText();
        Selection.setSelection(etext, etext.length());  //光标移至文字末端
        et_register_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear tap that empties the field. Empty
                // text hides the clear icon and greys next to alpha 127 of 255, about half opaque;
                // any character, even a space, restores both.
                if (et_register_phone.getText().toString().length() == 0){
                    image_delete.setVisibility(View.GONE);
                    tv_xia.setTextColor(Color.argb(127,255,255,255));  //发送按钮设置不可点击
                    tv_xia.setEnabled(false);
                }else{
                    image_delete.setVisibility(View.VISIBLE);
                    tv_xia.setTextColor(Color.argb(255,255,255,255));   //发送按钮可点击
                    tv_xia.setEnabled(true);
                }
            }
        });

    }

    @Override
    protected void setListner() {
        tv_titlebar_left.setText(R.string.titlebar_back);
        tv_titlebar_title.setText(R.string.register_title);
        // All four views send their taps to this activity's onClick, which switches on the view
        // id.
        tv_titlebar_left.setOnClickListener(this);
        tv_xia.setOnClickListener(this);
        image_delete.setOnClickListener(this);
        tv_register_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_xia:
                //点击下一步时校验手机号合法性
                if (!ValidateUtils.isValidMobiNumber(et_register_phone.getText().toString().trim())){
                    CommonUtil.StartToast(context,getResources().getString(R.string.register_format));
                }else{
                    //手机号合法性验证，合法性验证成功后
                    // ===============调起获取验证码接口,每次点击下一步请求获取验证码接口==============
                    Map<String,String> map = new HashMap<String,String>();
                    // The number goes out as typed, with type "0" and a token that
                    // StringUtil.digest computes over number + "0" + the R.string.token value. For
                    // 13800138000 the digested input is "138001380000" followed by that resource
                    // string.
                    map.put("phoneNumber", et_register_phone.getText().toString());
                    map.put("type", "0");
                    map.put("token", StringUtil.digest(et_register_phone.getText().toString()+"0"+getResources().getString(R.string.token)));
                    // This dialog is closed at the top of onResponse, whatever the outcome.
                    showProgressDialog();
                    executeRequest(getCodeUrl, map);
                }
                break;
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.image_delete:
                // Emptying the field triggers afterTextChanged, which hides this icon and disables
                // next.
                et_register_phone.setText("");
                break;
            case R.id.tv_register_agree:
                // The title and page address are handed over through the shared bundle rather than
                // the intent, so both keys are written before the screen starts.
                CommApplication.getInstance().customizedBundle.putString("title", "用户协议");
                CommApplication.getInstance().customizedBundle.putString("url", getResources().getString(R.string.register_agrementurl));
                startActivity(Activity_AgreeMent.class);
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        // The reply is parsed into MySerializable, and its code is compared as a string.
        MySerializable result = GsonTools.gson2Bean(response, MySerializable.class);
        // Code "0" means the code was sent, so the user moves on to Activity_Re_Two carrying the
        // number under the extra "phone".
        if (result.code.equals("0")){
            closeProgressDialog();
            //请求数据成功，跳转回调页面Activity_Re_Two
            CommonUtil.StartToast(context,"验证码发送成功");
            Intent intent = new Intent();
            // CLEAR_TOP brings an existing Activity_Re_Two back to the top of the task, finishing
            // anything above it instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this,Activity_Re_Two.class);
            intent.putExtra("phone",et_register_phone.getText().toString());
            startActivity(intent);
        } else if(result.code.equals("2") && result.message.contains("120秒")){
            closeProgressDialog();
            //请求数据成功，跳转回调页面Activity_Re_Two
            CommonUtil.StartToast(context,"验证码发送成功");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this,Activity_Re_Two.class);
            intent.putExtra("phone",et_register_phone.getText().toString());
            startActivity(intent);
        }else if(result.message.equals("该手机号已被注册，请更换一个")){
            // A new dialog is built on each such reply, and its views are looked up after show()
            // so the listeners below attach to the dialog being displayed.
            phonedialog = new PhoneDialog(this,R.style.phonedialog);
            phonedialog.show();
            image_dialog_delete = (ImageView)phonedialog.findViewById(R.id.image_dialog_delete);
            zhao_hui = (TextView)phonedialog.findViewById(R.id.zhao_hui);
            deng_lu = (TextView)phonedialog.findViewById(R.id.deng_lu);
            image_dialog_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phonedialog.dismiss();
                }
            });

            zhao_hui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(),Activity_ForgetPassword.class);
                    // The recovery screen gets the number through the shared bundle under "zh",
                    // while login below receives it as the intent extra "phonelogin".
                    CommApplication.getInstance().customizedBundle.putString("zh", et_register_phone.getText().toString());
                    startActivity(intent);
                }
            });

            deng_lu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent_one = new Intent(getApplicationContext(),Activity_Login.class);
                    intent_one.putExtra("phonelogin", et_register_phone.getText().toString());
                    startActivity(intent_one);
                }
            });
        }else {
            // Any other reply just shows the server's message as a toast.
            CommonUtil.StartToast(context,result.message);
        }

    }


}
