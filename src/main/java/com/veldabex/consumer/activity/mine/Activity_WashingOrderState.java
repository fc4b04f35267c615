/*
 * Shows the result screen after a coin payment and sends the user onward. The title bar's left
 * item, the view-order button and the back key all call exitTemp. The button then opens the order
 * list with push_type "1" in the extras. The screen makes no requests, so onResponse is empty.
 */
package com.veldabex.consumer.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;

public class Activity_WashingOrderState extends BaseActivity {
    @Bind(R.id.btn_washingorderstate_seeorder)
    Button mSeeOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washingorderstate);
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
        setListner();
    }

    @Override
    protected void init() {
        initTitle("返回","支付状态",null);
    }

    @Override
    protected void setListner() {
        mSeeOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_titlebar_left:
                exitTemp();
                break;
            case R.id.btn_washingorderstate_seeorder:
                // exitTemp runs before the order list is started, and the Intent is built from the
                // application context.
                exitTemp();
                Intent i = new Intent(getApplicationContext(),Activity_AllOrder.class);
                Bundle bundel = new Bundle();
                bundel.putString("push_type","1");
                i.putExtras(bundel);
                startActivity(i);
                break;
        }
    }

    @Override
    public void onResponse(String response) {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitTemp();
        }
        // The back key reaches the default handling even after exitTemp, so both run on one press.
        return super.onKeyDown(keyCode, event);
    }
}
