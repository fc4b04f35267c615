/*
 * Lets the signed-in user change their password. The title bar's right action checks the three
 * inputs and sends the old and new passwords with a token to the updatePassWord endpoint.
 * onResponse reports the result and closes the screen on success. A progress dialog is shown
 * before the request and closed when the response arrives.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */

public class Activity_ResetPassWord extends BaseActivity {
	@Bind(R.id.et_resetpassword_checknewpassword) EditText mCheckNewPassWord;
	@Bind(R.id.et_resetpassword_oldpassword) EditText mOldPassWord;
	@Bind(R.id.et_resetpassword_newpassword) EditText mNewPassWord;
	private String url_updatePassWord ="updatePassWord";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpassword);
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void init() {
		initTitle("返回", "密码管理", "保存");
	}

	@Override
	protected void setListner() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left: //返回
			finish();
			break;
		case R.id.tv_titlebar_right:// 保存
			// Trimming and then removing every space means input made only of spaces counts as
			// empty, and "a b" is sent as "ab".
			String password1 =mOldPassWord.getText().toString().trim().replaceAll(" ", "");
			String password2 =mNewPassWord.getText().toString().trim().replaceAll(" ", "");
			String password3 =mCheckNewPassWord.getText().toString().trim().replaceAll(" ", "");
			if (!password1.equals("")) { //旧密码不为空
				if (!password2.equals("")) {//新密码不为空
					// Checks run in order: old password, new password, then confirmation. The
					// first one that fails shows its toast and nothing is sent.
					if (password3.equals(password2)) {
						//发送修改密码请求
						Map<String, String> map = new HashMap<String, String>();
						String userid = CommApplication.getInstance().userId;
						map.put("userId", CommApplication.getInstance().userId);
						map.put("oldPassWord", password1);
						map.put("newPassWord", password2);
						// The token input order is new password, old password, user id, then the
						// token string resource.
						map.put("token", StringUtil.digest(password2 + password1 + userid + getResources().getString(R.string.token)));
						showProgressDialog();
						executeRequest(url_updatePassWord,map);
					} else {
						CommonUtil.StartToast(context, "两次输入的密码不一样!");
					}
				} else {
					CommonUtil.StartToast(context, "新密码不能为空！");
				}
			} else {
				CommonUtil.StartToast(context, "旧密码不能为空");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResponse(String json) {
		closeProgressDialog();
		MySerializable bean_Result = GsonTools.gson2Bean(json, MySerializable.class);
		if (bean_Result!=null){
			// Code "0" means success. Any other code shows the server message and keeps the screen
			// open.
			if (bean_Result.code.equals("0")){
				CommonUtil.StartToast(context,"修改成功");
				finish();
			}else {
				CommonUtil.StartToast(context,bean_Result.message);
			}
		}
	}

}
