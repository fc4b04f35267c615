/*
 * Shows the settings screen: rows that open the address, password, feedback and about pages, a
 * version-update dialog, a logout button and a switch for push notifications. onCreate sets the
 * layout and binds the views, then init() builds the dialog and sets the switch from the saved
 * push state, and setListner() attaches the click handlers. Flipping the switch sends the new
 * state to the updatePushstate endpoint, and onResponse saves it to shared preferences only when
 * the server returns code "0". Logout clears the stored login details, stops push and returns to
 * the login screen.
 */
package com.veldabex.consumer.activity.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.mine.Activity_FeedBack;
import com.veldabex.consumer.activity.mine.Activity_ResetPassWord;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.jpush.JPushManager;
import com.veldabex.consumer.service.UpdateService;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.SharePrefUtil;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyToggleButton;

import java.util.HashMap;
import java.util.Map;

public class Activity_Setting extends BaseActivity{
	@Bind(R.id.txt_setting_address)
	TextView address;//地址管理
	@Bind(R.id.txt_setting_password)
	TextView password;//修改密码
	@Bind(R.id.ll_setting_suggestion)
	LinearLayout suggestion;//意见反馈
	@Bind(R.id.txt_setting_aboutUs)
	TextView aboutUs;//关于找裁缝
	@Bind(R.id.ll_setting_updateVersion)
	LinearLayout updateVersion;//检查更新
	@Bind(R.id.ll_setting_invitefriend)
	LinearLayout invitefriend;//推荐给好友
	@Bind(R.id.btn_setting_exit)
	Button exit;//退出登录
	@Bind(R.id.txt_setting_isUpdate)
	TextView isUpdate;
	/**
	 * Built once in init() and shown each time the update row is tapped.
	 */
	private AlertDialog.Builder mDialog;
	
	@Bind(R.id.tglBtn_setting_jpush)
	MyToggleButton tglBtn_setting_jpush;
	@Bind(R.id.tv_friend)//我的朋友
			TextView tv_friend;
	
	private MySerializable bean_Result;//继承信息实体
	private String url_jpsh = "updatePushstate";//极光推送接口
	/**
	 * Set to the switch's new value before the request; onResponse writes it to preferences on
	 * success.
	 */
	private boolean pushState;
	/**
	 * Gate read by the switch callback: a toggle posts a change only while this equals 1.
	 */
	private int type = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which looks the annotated views up in
		// it.
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		init();
		// Runs after init(), so the switch already holds its saved state when the listener is
		// attached, and that initial setState cannot reach chanage().
		setListner();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left://返回
			finish();
			break;
		case R.id.txt_setting_address://地址管理
			startActivity(Activity_Address.class);
			break;
		case R.id.txt_setting_password://修改密码
			startActivity(Activity_ResetPassWord.class);
			break;
		case R.id.ll_setting_suggestion://意见反馈
			startActivity(Activity_FeedBack.class);
			break;
		case R.id.txt_setting_aboutUs://关于找裁缝
			startActivity(Activity_AboutUs.class);
			break;
		case R.id.ll_setting_updateVersion://检查更新
			mDialog.show();
			break;
		// Clears username, user id, account, password and the push flag in preferences, blanks the
		// in-memory user id and stops push, then calls exitLogin before opening the login screen.
		case R.id.btn_setting_exit://退出登录
			SharePrefUtil.getInstance().saveString(context, context.getResources().getString(
					R.string.share_username), "");//清空用户名
			SharePrefUtil.getInstance().saveString(context,context.getResources().getString(
					R.string.share_userId), "");//清空用户id
			SharePrefUtil.getInstance().saveString(context,context.getResources().getString(
					R.string.share_account), "");//清空登录帐号
			SharePrefUtil.getInstance().saveString(context,context.getResources().getString(
					R.string.share_pwd), "");//清空登录密码
			SharePrefUtil.getInstance().saveBoolean(context, context.getResources().getString(
					R.string.share_pushstate), false);
			CommApplication.getInstance().userId="";
			JPushManager.newInstence(context).stopJPush();
			CommApplication.getInstance().exitLogin(this);
			startActivity(Activity_Login.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void init() {
		initTitle(getString(R.string.titlebar_back), "设置", null);
		mDialog = new AlertDialog.Builder(this).setTitle("版本更新")
				.setMessage("亲，有新的版本赶快升级!").setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent  updateIntent = new Intent(Activity_Setting.this, UpdateService.class);
						updateIntent.putExtra("downloadUrl", "");
						startService(updateIntent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		
		// A missing preference defaults to false, so with nothing saved the switch starts off.
		pushState = SharePrefUtil.getInstance().getBoolean(context, context.getResources().getString(
				R.string.share_pushstate), false);
		//按保存的推送状态初始化开关，之后的切换才提交推送状态
		if(pushState){
			tglBtn_setting_jpush.setState(true);
			type = 1;
		}else{
			tglBtn_setting_jpush.setState(false);
			type = 1;
		}
	}

	@Override
	protected void setListner() {
		address.setOnClickListener(this);
		password.setOnClickListener(this);
		suggestion.setOnClickListener(this);
		aboutUs.setOnClickListener(this);
		updateVersion.setOnClickListener(this);
		invitefriend.setOnClickListener(this);
		exit.setOnClickListener(this);
		tv_friend.setOnClickListener(this);
		//每个button有一个监听事件  每一次切换都会触发一次监听方法 (chanage())
		tglBtn_setting_jpush.setOnToggleButtonClickListener(new MyToggleButton.ToggleButtonCallBackListener() {
			@Override
			public void chanage(boolean isCheck) {
				if(type == 1){
					// pushState is updated before the request so onResponse can save the value
					// that was sent.
					pushState=isCheck;
					postStateChange(isCheck);
				}
			}
		});
	}
	/**
	 * 修改极光推送状态
	 * @param isCheck
	 */
	private void postStateChange(boolean isCheck){
	    showProgressDialog();//显示滚动圈
	    Map<String, String> map = new HashMap<String, String>();
	    String userid=CommApplication.getInstance().userId;//获取用户id
	    // The switch maps inversely to the sent value: checked sends "0", unchecked sends "1".
	    String state=(isCheck==false?"1":"0");
	    // The digested text is state, then user id, then a resource string; for example, state "0"
	    // and user id "42" give "042" followed by the resource text.
	    String token =state+userid+getResources().getString(R.string.token);
	    map.put("userId", CommApplication.getInstance().userId);//用户id
	    map.put("state", state);//推送状态
	    map.put("token", StringUtil.digest(token));//令牌
	    // The reply arrives in onResponse, which closes the progress dialog shown here.
	    executeRequest(url_jpsh,map);
	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();//关闭滚动圈
		// A null parse result skips both toasts, so only the progress dialog is closed.
		bean_Result=GsonTools.gson2Bean(response, MySerializable.class);//使用继承信息
	    if(bean_Result!=null){
	      // On any other code the toast reports failure and the saved preference keeps its
	      // previous value.
	      if(bean_Result.code.equals("0")){//更新成功
	        CommonUtil.StartToast(context, "修改成功");//显示
	        SharePrefUtil.getInstance().saveBoolean(context, context.getResources().getString(
	    				R.string.share_pushstate), pushState);// 用于保存用户是否选择了推送
	      }else{
	        CommonUtil.StartToast(context, "修改失败");
	      }
	    }
	}

	
}
