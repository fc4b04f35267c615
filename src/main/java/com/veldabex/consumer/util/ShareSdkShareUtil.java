/*
 * Builds and shows a bottom-anchored, full-width dialog of share targets, each of which sends the
 * same webpage-type ShareSDK share and then closes the dialog. initShareSdk inflates the layout,
 * places the window, fills one Platform.ShareParams shared by all three click handlers, wires
 * those handlers and finally calls showDialog. The static mDialog is the shared state: each
 * initShareSdk call replaces it, and dimissDialog closes whichever dialog was built last. The
 * platform callbacks only log the platform name and action code.
 */
package com.veldabex.consumer.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.veldabex.consumer.R;

import java.util.HashMap;

/**
 * ShareSDK分享工具类
 */
@SuppressLint("InflateParams")
public class ShareSdkShareUtil {

    /**
     * Holds the most recently built dialog, static so that dimissDialog can reach it from the
     * click handlers or from any other caller without a reference; it stays null until the first
     * initShareSdk call.
     */
    private static Dialog mDialog;

    /**
     * 初始化Sharesdk
     */
    public static void initShareSdk(Context context, String shareTitle, String shareTextContent, String urlPath) {

        // A fresh dialog is created on every call, so calling twice without dismissing leaves the
        // earlier dialog out of reach of mDialog and dimissDialog.
        mDialog = new Dialog(context, R.style.ShadowDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sharesdkshare, null);
        Window w = mDialog.getWindow();
        // Edits to lp below only reach the window when it is written back with setAttributes, so
        // the x, y and width changes depend on that later call.
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.mystyle);
        lp.x = 0;// 设置x坐标
        lp.y = 0;// 设置y坐标
        mDialog.setContentView(view);
        // MATCH_PARENT width together with BOTTOM gravity stretches the dialog edge to edge along
        // the bottom of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        w.setAttributes(lp);
        TextView tv_sina = (TextView) view.findViewById(R.id.tv_dialogshare_sina);
        TextView tv_wechart = (TextView) view.findViewById(R.id.tv_dialogshare_wechat);
        TextView tv_wxcircle = (TextView) view.findViewById(R.id.tv_dialogshare_wxcircle);
        View sina_Line = view.findViewById(R.id.tv_dialogshare_sinaline);
        // GONE rather than INVISIBLE takes the Sina entry and its divider out of the layout
        // entirely, so the remaining entries close up without a gap.
        tv_sina.setVisibility(View.GONE);//隐藏新浪分享
        sina_Line.setVisibility(View.GONE);//隐藏新浪分享分割线
        // Declared final so the anonymous click handlers can capture it; all three platforms send
        // this one object, and both its title and text come from shareTitle.
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(shareTitle);
        sp.setTitle(shareTitle);
        sp.setUrl(urlPath);
        sp.setImageUrl("http://203.0.113.10/link/img/money.png");

        //Sina分享
        tv_sina.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap looks the platform up again and installs a new listener, so the
                // callbacks below are replaced on every click rather than added to.
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);//调用新浪微博分享
                weibo.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform platform, int ecode, Throwable throwable) {
                        Logger.d("onErrorcode", platform.getName() + "?" + ecode + "?");
                    }

                    @Override
                    public void onComplete(Platform platform, int ecode, HashMap<String, Object> result) {
                        Logger.d("onCompletecode", platform.getName() + "?" + ecode + "?");
                    }

                    @Override
                    public void onCancel(Platform platform, int ecode) {
                        Logger.d("onCancelcode", platform.getName() + "?" + ecode + "?");
                    }
                });
                // The share is started before the dialog is dismissed; its outcome arrives later
                // through the listener, after the dialog is already gone.
                weibo.share(sp);
                ShareSdkShareUtil.dimissDialog();
            }
        });

        //微信分享
        tv_wechart.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);//调用微信分享
                wechat.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform platform, int ecode, Throwable throwable) {
                        Logger.d("onErrorcode", platform.getName() + "?" + ecode + "?");
                    }

                    @Override
                    public void onComplete(Platform platform, int ecode, HashMap<String, Object> result) {
                        Logger.d("onCompletecode", platform.getName() + "?" + ecode + "?");
                    }

                    @Override
                    public void onCancel(Platform platform, int ecode) {
                        Logger.d("onCancelcode", platform.getName() + "?" + ecode + "?");
                    }
                });
                // Same flow as the Sina handler: share with the shared parameters, then close the
                // dialog immediately.
                wechat.share(sp);
                ShareSdkShareUtil.dimissDialog();
            }
        });

        //微信朋友圈分享
        tv_wxcircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);//调用微信朋友圈分享
                wechatMoments.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform platform, int ecode, Throwable throwable) {
                        Logger.d("onErrorcode", platform.getName() + "?" + ecode + "?");
                    }

                    @Override
                    public void onComplete(Platform platform, int ecode, HashMap<String, Object> result) {
                        Logger.d("onCompletecode", platform.getName() + "?" + ecode + "?");
                    }

                    @Override
                    public void onCancel(Platform platform, int ecode) {
                        Logger.d("onCancelcode", platform.getName() + "?" + ecode + "?");
                    }
                });
                // Moments uses the identical parameters, so a change to sp affects every target at
                // once.
                wechatMoments.share(sp);
                ShareSdkShareUtil.dimissDialog();
            }
        });

        // The dialog is shown only after every listener is attached, so no entry can be tapped
        // before its handler exists.
        showDialog();


    }

    // 展示分享方式选择对话框
    private static void showDialog() {
        mDialog.show();
    }

    public static void dimissDialog() {
        // Guards against a call before any initShareSdk, when mDialog is still null.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

}
