/*
 * Drives the launch screen. onCreate only starts a version check, and init picks the next screen
 * once that check has failed, needs no prompt, or the user has answered the prompt. appInfo parses
 * the check's JSON into the shared fields url, isNewest and permission, and makeDialog reads them.
 * init sends first launches to the guide and users with no network or no saved userId to login,
 * and otherwise replays the stored credentials through sendRequest. On success, onResponse copies
 * the login reply into CommApplication and preferences, then opens MainActivity.
 */
package com.veldabex.consumer.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_Login;
import com.veldabex.consumer.util.AESUtil;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.SharePrefUtil;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.volley.VolleyErrorHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Splash extends BaseActivity
{

	@Bind(value = R.id.rl_splash_bg)
	RelativeLayout  rl_splash_bg;

	/**
	 * Holds the plain credentials decrypted in sendRequest, so onResponse can encrypt and store
	 * them again after a successful login.
	 */
	private String phoneNumber;
	private String pwd;
	private String url_login = "login";
	/**
	 * appInfo fills these and makeDialog reads them. They stay null when no entry matches or
	 * parsing fails, and makeDialog then goes straight to init.
	 */
	String url ;
	String isNewest;
	String permission;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
		// Tool is an inner class, so its callbacks read this activity's fields and call init. init
		// is not called here; the version-check callbacks call it.
		Tool tool = new Tool();
		tool.checkVersion();
	}

	@Override
	protected void init()
	{
		boolean hasNetwork = CommonUtil.hasNetwork(this);
		// The flag defaults to false, so a fresh install takes the guide branch, which sets it
		// true for later launches.
		boolean isfirst = SharePrefUtil.getInstance().getBoolean(context, getResources().getString(R.string.share_isfirst), false);
		if (isfirst)
		{
			if (hasNetwork)
			{
				String userId = SharePrefUtil.getInstance().getString(context, context.getResources().getString(R.string.share_userId), "");
				if (userId.equals(""))
				{
					startActivity(Activity_Login.class);
					finish();
				} else
				{
					sendRequest();
				}
			} else
			{
				startActivity(Activity_Login.class);
				finish();
			}
		} else
		{
			SharePrefUtil.getInstance().saveBoolean(context, getResources().getString(R.string.share_isfirst), true);
			startActivity(Activity_Guide.class);
			finish();
		}
	}

	private void sendRequest()
	{
		// Stored credentials are kept encrypted and are decrypted with the same resource key that
		// onResponse uses to save them.
		phoneNumber = AESUtil.decrypt(getResources().getString(R.string.aes_key), SharePrefUtil.getInstance().getString(context, context.getResources().getString(R.string.share_account), ""));
		pwd = AESUtil.decrypt(getResources().getString(R.string.aes_key), SharePrefUtil.getInstance().getString(context, context.getResources().getString(R.string.share_pwd), ""));
		Map<String, String> mymap = new HashMap<String, String>();
		mymap.put("phoneNumber", phoneNumber);
		mymap.put("password", pwd);
		// The token digests password, then phone number, then the token resource; reordering the
		// concatenation changes the digest.
		mymap.put("token", StringUtil.digest(pwd + phoneNumber + getResources().getString(R.string.token)));

		// This screen's own errorListener is passed, so a failed auto-login still leaves the
		// splash screen.
		executeRequest(url_login, mymap, errorListener());
	}

	@Override
	protected Response.ErrorListener errorListener()
	{
		return new Response.ErrorListener()
		{

			@Override
			public void onErrorResponse(VolleyError error)
			{
				// Any request error ends auto-login: the error text appears as a toast and the
				// user goes to the manual login screen.
				closeProgressDialog();
				CommonUtil.StartToast(context, VolleyErrorHelper.getMessage(error, context));
				startActivity(Activity_Login.class);
				finish();
			}

		};
	}

	@Override
	protected void setListner()
	{
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		rl_splash_bg = null;
	}

	@Override
	public void onResponse(String response)
	{
		// If the reply does not parse into Bean_Login, neither branch runs and the splash stays
		// open.
		Bean_Login bean_Result = GsonTools.gson2Bean(response, Bean_Login.class);
		if (bean_Result != null)
		{
			if (bean_Result.code.equals("0"))
			{
				// User data goes both into the CommApplication singleton for this process and into
				// preferences for the next launch.
				CommApplication.getInstance().phoneNumber = bean_Result.data.phoneNumber;
				CommApplication.getInstance().userName = bean_Result.data.userName;
				CommApplication.getInstance().userId = bean_Result.data.userId;
				CommApplication.getInstance().customerPhoneNumber = bean_Result.data.customerPhoneNumber;
				CommApplication.getInstance().point = bean_Result.data.point;
				CommApplication.getInstance().coin = bean_Result.data.coin;
				CommApplication.getInstance().qrcodeUrl = bean_Result.data.qrCodeUrl;
				SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_username), bean_Result.data.userName);
				SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_userId), bean_Result.data.userId);
				SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_account),
						AESUtil.encrypt(getResources().getString(R.string.aes_key), phoneNumber));
				SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_customerphonenumber), bean_Result.data.customerPhoneNumber);
				SharePrefUtil.getInstance().saveString(context, context.getResources().getString(R.string.share_pwd),
						AESUtil.encrypt(getResources().getString(R.string.aes_key), pwd));
				// A pushState of "0" is stored as true; any other value stores false.
				SharePrefUtil.getInstance().saveBoolean(context, context.getResources().getString(R.string.share_pushstate), bean_Result.data.pushState.equals("0") ? true : false);
				startActivity(MainActivity.class);
				finish();
			} else
			{
				CommonUtil.StartToast(context, "登录失败");
				startActivity(Activity_Login.class);
				finish();
			}
		}

	}
	class Tool {
		/**
		 * Sends the installed versionName under the versionCode key, or the text "error" if the
		 * lookup failed.
		 */
		public void checkVersion() {
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("versionCode", getVersion());
			params.addQueryStringParameter("device", "Android");
			params.addQueryStringParameter("type", "1");
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST,
					"http://www.shop.example/index.php/openapi/jyapi/check_new_version", params,
					new RequestCallBack<String>() {

						@Override
						public void onStart() {
							super.onStart();
							System.out.println("------>start");
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							System.out.println("------>success" + responseInfo.result);
							try {
								// A JSONException is only printed. makeDialog still runs, and with
								// the fields still null it falls through to init.
								appInfo(responseInfo.result);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							makeDialog();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							System.out.println("------>failure" + msg);
							init();
						}
					});
		}
		public void startDownload(String url) {
			Intent itt=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			startActivity(itt);
		}
		public void makeDialog() {
			System.out.println(permission+"<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			System.out.println(isNewest+"<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			System.out.println(url+"<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Splash.this);
			// A prompt appears only when isNewest equals "0". Any other value, including null,
			// continues to init at once.
			if ("0".equals(isNewest)) {
				// Mandatory update
				if ("0".equals(permission)) {
					// This branch offers only a download button and never calls init, so the
					// splash does not advance.
					builder.setMessage("当前版本过低，无法正常使用，请下载新版");
					builder.setTitle("版本更新");
					builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startDownload(url);
						}
					});
					builder.create().show();

				} else {
					builder.setMessage("当前有新版本，是否更新?");
					builder.setTitle("版本更新");
					builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The link opens and init still starts the next screen.
							startDownload(url);
							init();
							dialog.dismiss();
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							init();
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			} else {
				init();
			}
		}

	}

	/**
	 * Copies url, isNewest and permission from the param entry whose desc is android_customer; the
	 * last match wins. A missing array or key throws JSONException to the caller.
	 */
	public void appInfo(String json) throws JSONException
	{
		JSONObject jsonObject = new JSONObject(json);
		JSONArray param = jsonObject.getJSONArray("param");
		System.out.println(param.toString());
		for (int i = 0; i < param.length(); i++) {
			JSONObject jsonObject2 = param.getJSONObject(i);
			if ("android_customer".equals(jsonObject2.getString("desc"))){
				url = jsonObject2.getString("url");
				isNewest = jsonObject2.getString("isNewest");
				permission = jsonObject2.getString("permission");
			}
		}
	}

	/**
	 * Returns the manifest versionName, or "error" if the lookup throws, so the version check
	 * always sends a value.
	 */
	public String getVersion() {
		String version = "error";
		try {
			PackageManager pm = getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
}
