/*
 * Application subclass that prepares process-wide services at startup and holds the current user's
 * session fields, which activities read and write directly through getInstance(). onCreate stores
 * the singleton and application context, restores a few user fields from shared preferences, picks
 * a cache directory, and initializes the image loader, push, and crash handling. It starts the
 * chat SDK only in the main process. Static getters return values set in onCreate, so they are
 * null before it runs. Activity tracking and exit are delegated to AppManager, which keeps a
 * normal container and a temporary one.
 */
package com.veldabex.consumer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.easemob.chat.EMChat;
import com.veldabex.consumer.jpush.JPushManager;
import com.veldabex.consumer.util.AppManager;
import com.veldabex.consumer.util.CrashHandler;
import com.veldabex.consumer.util.ImageLoaderUtils;
import com.veldabex.consumer.util.SharePrefUtil;
import com.veldabex.consumer.wxapi.WxPayCallBack;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class CommApplication extends Application {

	private static final String TAG = "Application";

	/**
	 * Application context set in onCreate; null until then.
	 */
	public static Context context;

	public static String content;

	/**
	 * Assigned in onCreate, so getInstance() returns null before the application has been created.
	 */
	private static CommApplication instance;

	/**
	 * Absolute path chosen once by initCacheDirPath: either the external "comm" folder or the
	 * app's private cache directory.
	 */
	private static String cacheDir;

	public static DisplayMetrics displayMetrics;

	private static ImageLoaderUtils imageLoaderUtils;

	/**
	 * Created empty in onCreate. MainActivity clears it on double-back exit and in onDestroy.
	 */
	public volatile Bundle customizedBundle;

	public volatile Bundle screeningBundle;

	//微信支付回调
	public WxPayCallBack wxCallBack;
	/**
	 * An empty string means no user is logged in. MainActivity tests it with equals("") to send
	 * the "my" tab to login, and prefixes "1" to it to form the chat account name.
	 */
	public String userId = "";
	public String shopId = "";
	public String phoneNumber = "";
	public String userName = "";
	public String memberLevel = "";
	public String memberDiscount = "";
	public String customerPhoneNumber = "";
	public String point = "";
	public String coin = "";
	public String qrcodeUrl = "";
	/**
	 * 支付宝用
	 */
	public String aliPayName = "示例商城　";
	public String aliPayDes = "客服电话400-000-0000";

	public String washorderid = "";

	public String shopnamepass = "";

	public String money = "";

	public Context tempContext;

	public static CommApplication getInstance() {
		return instance;
	}

	/**
	 * Walks the running processes and returns the name of the one whose pid matches. It returns
	 * null if none match. If the package lookup throws for the matching entry, the exception is
	 * swallowed and the loop moves on, so that case can also end in null.
	 */
	private String getAppName(int pID) {
		String processName = null;
		ActivityManager am =
				(ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l =
				am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		PackageManager pm = this.getPackageManager();
		ActivityManager.RunningAppProcessInfo info;
		while (i.hasNext()) {
			info = i.next();
			try {
				if (info.pid == pID) {
					pm.getApplicationLabel(pm.getApplicationInfo(
							info.processName,
							PackageManager.GET_META_DATA));
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		context = getApplicationContext();
		displayMetrics = getResources().getDisplayMetrics();
		displayMetrics = getResources().getDisplayMetrics();

		// Only userId, userName and customerPhoneNumber are restored from preferences; every other
		// session field starts as "" on each launch.
		userId = SharePrefUtil.getInstance()
				.getString(context, context.getResources().getString(R.string.share_userId),
						"");
		userName = SharePrefUtil.getInstance()
				.getString(context, context.getResources().getString(R.string.share_username),
						"");
		customerPhoneNumber = SharePrefUtil.getInstance()
				.getString(context,
						context.getResources().getString(R.string.share_customerphonenumber), "");
		// The bundles exist only after this point, so code that touches them must run after
		// onCreate.
		customizedBundle = new Bundle();
		screeningBundle = new Bundle();

		initCacheDirPath();
		initImageLoader();

		JPushManager.newInstence(context).initJPush();
		//默认打开异常收集
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());

		// onCreate runs once in every process of the app, so the chat SDK is started only where
		// the process name equals the package name. For example, a process named
		// "com.veldabex.consumer:remote" fails equalsIgnoreCase and skips the init.
		int pid = android.os.Process.myPid();
		String processAppName = getAppName(pid);
		if (processAppName != null &&
				processAppName.equalsIgnoreCase("com.veldabex.consumer")) {
			//初始化环信
			EMChat.getInstance().init(CommApplication.this);
		}
	}

	/**
	 * 初始化数据缓存路径Sdcard下
	 */
	private void initCacheDirPath() {
		File f = null;
		// When external storage is mounted, the cache lives in a "comm" folder on its root,
		// created if missing. Otherwise the app-private cache directory is used.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			f = new File(Environment.getExternalStorageDirectory() + "/comm/");
			if (!f.exists()) {
				f.mkdir();
			}
		} else {
			f = getApplicationContext().getCacheDir();
		}
		cacheDir = f.getAbsolutePath();
	}

	/**
	 * Keeps a new ImageLoaderUtils instance for getImageLoaderUtils() and runs the static loader
	 * setup with this application.
	 */
	public void initImageLoader() {
		imageLoaderUtils = ImageLoaderUtils.newInstance();
		ImageLoaderUtils.initImageLoader(this);
	}

	/**
	 * @return imageLoader
	 */
	public static ImageLoaderUtils getImageLoaderUtils() {
		return imageLoaderUtils;
	}

	/**
	 * 获取缓存路径
	 *
	 * @return
	 */
	public static String getCacheDirPath() {
		return cacheDir;
	}

	/**
	 * 添加Activity到容器中
	 */
	public void addActvity(Activity activity) {
		AppManager.getInstance().addActivity(activity);
	}

	/**
	 * 删除Activity从容器中
	 */
	public void removeActvity(Activity activity) {
		AppManager.getInstance().killActivity(activity);
	}

	/**
	 * Finishes every activity in both AppManager containers, then ends the process, so nothing in
	 * memory survives this call.
	 */
	public void exit() {
		AppManager.getInstance().killAllActivity();
		AppManager.getInstance().killAllTempActivity();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * 添加目标页到临时容器中
	 */
	public void addTempActvity(Activity activity) {
		AppManager.getInstance().addTempActivity(activity);
	}

	/**
	 * 关闭临时容器中的Activity
	 */
	public void exitTemp() {
		AppManager.getInstance().killAllTempActivity();
	}

	/**
	 * 退出并登陆
	 */
	public void exitLogin(Activity activity) {
		// Finishes the given activity first, then the temporary container, then the rest through
		// killAllActivityNoLogin.
		activity.finish();
		AppManager.getInstance().killAllTempActivity();
		AppManager.getInstance().killAllActivityNoLogin();
	}

	/**
	 * 清除登陆数据
	 */
	public static void clearLoginInfo(Context context) {
		// Clears every stored preference through SharePrefUtil. In-memory fields such as userId
		// keep their current values.
		SharePrefUtil.getInstance().clear(context);
	}

}
