/*
 * Hosts the app's main screen, where a bottom radio group switches among four fragment pages that
 * share one container. Each page is created the first time its tab is chosen, and every tab change
 * hides all existing pages in the same transaction. On creation the activity binds its views and
 * stores itself as the static instance. It then creates a chat account from the user id on a
 * background thread and logs into the chat server. onResume reads shared Constant fields to jump
 * to a requested tab and subtab, then resets them. Two back presses within two seconds exit the
 * whole application.
 */
package com.veldabex.consumer;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.fragment.BasePage;
import com.veldabex.consumer.fragment.Fragment_1;
import com.veldabex.consumer.fragment.Fragment_2;
import com.veldabex.consumer.fragment.Fragment_3;
import com.veldabex.consumer.fragment.Fragment_4;
import com.veldabex.consumer.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Set in onCreate to the most recently created MainActivity; onKeyDown uses it as the toast
     * context.
     */
    private static MainActivity mInstance;
    private Fragment_1 fragment1;
    private Fragment_2 fragment2;
    private Fragment_3 fragment3;
    private Fragment_4 fragment4;
    private FragmentManager fragmentManager;
    private String index;
    private String indextFragment;
    @Bind(R.id.main_radio)
    public RadioGroup main_radio;
    @Bind(R.id.rb_4)
    RadioButton rb4;
    List<BasePage> mList = new ArrayList<BasePage>();
    /**
     * Time of the last back press that showed the toast. Starting at 0 makes the first press
     * always show it, since the current time minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    /**
     * Tab number 1 to 4 of the selected page, or -1 before any selection; onResume refreshes page
     * 4 when this is 4.
     */
    public int pageIndex = -1;

    public static MainActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_main);
        //添加单例实例
        CommApplication.getInstance().addActvity(this);
        //初始化shareSDK
        ShareSDK.initSDK(getApplicationContext());
        ButterKnife.bind(this);
        mInstance = this;
        // init checks rb_1, which fires the tab listener, so page 1 exists once onCreate returns.
        init();
        // 在聊天服务器上注册账号
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Gives this thread its own message loop; the loop() call at the end keeps the
                    // thread in it after login is started.
                    Looper.prepare();
                    // The account name is "1" followed by the user id, the same name used for
                    // login below. Any creation failure is caught, so the login is still
                    // attempted.
                    EMChatManager.getInstance()
                            .createAccountOnServer("1" + CommApplication.getInstance().userId, "<chat-password>");
                } catch (EaseMobException e) {
                    e.getErrorCode();
                }
                // 账号注册之后登陆聊天服务器
                EMChatManager.getInstance().login("1" + CommApplication.getInstance().userId, "<chat-password>", new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Loading groups and conversations is posted to the UI thread rather than
                        // run in the callback's thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EMGroupManager.getInstance().loadAllGroups();
                                EMChatManager.getInstance().loadAllConversations();
                                Log.d("main", "登陆聊天服务器成功！");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("main", "登陆聊天服务器失败！");
                    }
                });
                Looper.loop();
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any value other than -1 is a one-time request to switch tabs: 1 to 4 check rb_1 to rb_4,
        // and other values check nothing. Checking a button fires the tab listener, which shows
        // that page.
        if (Constant.FRAGMENT_POSITION != -1) {
            switch (Constant.FRAGMENT_POSITION) {
                case 1:
                    main_radio.check(R.id.rb_1);
                    break;
                case 2:
                    main_radio.check(R.id.rb_2);
                    break;
                case 3:
                    main_radio.check(R.id.rb_3);
                    break;
                case 4:
                    main_radio.check(R.id.rb_4);
                    break;
                default:
                    break;
            }
            // Subtab of page 1: 0 checks the first button, 1 the second, and any other value the
            // third. fragment1 was created by init in onCreate.
            if (Constant.FRAGMENT1_POSITION == 0) {
                fragment1.fragment1_radio.check(R.id.rb_fragment1_1);
            } else if (Constant.FRAGMENT1_POSITION == 1) {
                fragment1.fragment1_radio.check(R.id.rb_fragment1_2);
            } else {
                fragment1.fragment1_radio.check(R.id.rb_fragment1_3);
            }
            // Resetting makes the request apply once. For example, FRAGMENT_POSITION 4 with
            // FRAGMENT1_POSITION 0 checks rb_4 and page 1's first subtab, then returns to 1 and
            // -1.
            Constant.FRAGMENT1_POSITION = 1;
            Constant.FRAGMENT_POSITION = -1;
        }
        // Page 4 reloads its data whenever the activity comes back with that tab selected.
        if (pageIndex == 4 && fragment4 != null) {
            fragment4.sendRequest();
        }
    }

    @Override
    protected void init() {
        fragmentManager = getSupportFragmentManager();
        main_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // All existing pages are hidden before the chosen one is added or shown, so only
                // the chosen page is visible after commit.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                hideFragemtns(transaction);
                switch (checkedId) {
                    case R.id.rb_1:
                        if (fragment1 == null) {
                            fragment1 = new Fragment_1(MainActivity.this);
                            transaction.add(R.id.content, fragment1);
                        } else {
                            transaction.show(fragment1);
                        }
                        pageIndex = 1;
                        break;
                    case R.id.rb_2:
                        if (fragment2 == null) {
                            fragment2 = new Fragment_2(MainActivity.this);
                            transaction.add(R.id.content, fragment2);
                        } else {
                            transaction.show(fragment2);
                        }
                        pageIndex = 2;
                        break;
                    case R.id.rb_3:
                        if (fragment3 == null) {
                            fragment3 = new Fragment_3(MainActivity.this);
                            transaction.add(R.id.content, fragment3);
                        } else {
                            transaction.show(fragment3);
                        }
                        pageIndex = 3;
                        break;
                    case R.id.rb_4:
                        if (fragment4 == null) {
                            fragment4 = new Fragment_4(MainActivity.this);
                            transaction.add(R.id.content, fragment4);
                        } else {
                            transaction.show(fragment4);
                            // Page 4 requests fresh data each time it is shown again. On first
                            // creation this branch is skipped.
                            fragment4.sendRequest();
                        }
                        pageIndex = 4;
                        break;
                    default:
                        break;
                }
                transaction.commit();
            }
        });
        // 未登陆时点击"我的"跳转到登陆页面
        rb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // When the finger lifts and userId is empty, the login screen opens with isFinish
                // true. Returning true consumes the touch, so rb_4 is not checked. When a user id
                // is set, false lets normal checking proceed.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && CommApplication.getInstance().userId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFinish", true);
                    startActivity(Activity_Login.class, bundle);
                    return true;
                }
                return false;
            }
        });
        // Fires the listener, which creates and adds page 1 as the starting page.
        main_radio.check(R.id.rb_1);
    }

    @Override
    protected void setListner() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each page is null until its tab is first chosen, so only pages that exist are hidden.
     */
    protected void hideFragemtns(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at time t with exitTime 0 shows the toast and sets exitTime to t.
            // Another press at t+1500 is within 2000 ms, so the bundle is cleared and the app
            // exits. A press at t+2500 would show the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                CommonUtil.StartToast(mInstance, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                CommApplication.getInstance().customizedBundle.clear();
                CommApplication.getInstance().exit();
            }
            // Both branches consume the back key, so the activity is never finished by the default
            // back handling.
            return true;
        }
        return false;
    }

    @Override
    public void onResponse(String jsonString) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bundle is null-checked here before clearing, unlike in onKeyDown.
        if (CommApplication.getInstance().customizedBundle != null) {
            CommApplication.getInstance().customizedBundle.clear();
        }
        // Page 2 is the only page given a deactivate call when the activity is destroyed.
        if (fragment2 != null) {
            fragment2.deactivate();
        }
    }
}
