/*
 * Shows a feedback form: the title-bar right button sends the entered text to the server and the
 * left button closes the screen. onCreate inflates the layout, lets ButterKnife fill mContent,
 * then calls init to set up the title bar. Clicks arrive in onClick and the server reply comes
 * back through onResponse. A submission needs non-blank text longer than ten characters and
 * carries the user id, the trimmed text and a digest token. A reply with code 0 closes the screen;
 * any other code shows the server's message.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_FeedBack extends BaseActivity {
    @Bind(R.id.et_feedback)
    EditText mContent;
    private MySerializable bean_Result;
    /**
     * Request name handed to executeRequest when submitting feedback.
     */
    private String url_updatePassWord = "feekBackContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        initTitle("返回", "意见反馈", "提交");
        setListner();
    }

    @Override
    protected void setListner() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                // Blank or whitespace-only text is rejected before the length check. The length
                // check counts the untrimmed text, so two spaces followed by "abcdefghij" (12
                // characters) passes.
                if (!mContent.getText().toString().trim().equals("")) {
                    if (mContent.getText().toString().length() > 10) {
                        Map<String, String> map = new HashMap<>();
                        String userid = CommApplication.getInstance().userId;
                        map.put("userId", CommApplication.getInstance().userId);
                        map.put("content", mContent.getText().toString().trim());
                        // The token is the digest of the trimmed text, the user id and the token
                        // string resource, joined in that order; text "hello world!" with user id
                        // "42" digests "hello world!42" followed by the token text.
                        map.put("token", StringUtil.digest(mContent.getText().toString().trim() + userid + getResources().getString(R.string.token)));
                        executeRequest(url_updatePassWord, map);
                    }else {
                        CommonUtil.StartToast(context, "内容长度不可小于10!");
                    }

                } else {
                    CommonUtil.StartToast(context, "内容不可为空!");
                }
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        Logger.i("lr", response.toString());
        bean_Result = GsonTools.gson2Bean(response, MySerializable.class);
        if (bean_Result != null) {
            // The code is parsed as an integer, so both "0" and "00" count as success. Success
            // shows a toast and closes the screen; any other code shows the server's message.
            if (Integer.parseInt(bean_Result.code) == 0) {
                Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, bean_Result.message, Toast.LENGTH_SHORT).show();
            }

            Log.i("lr", "状态" + bean_Result.code);
        }
    }

}
