/*
 * Shows a notice and two buttons after registering itself with addTempActvity. Every exit calls
 * exitTemp: either button, the title-bar back button and the back key. One button then opens
 * Activity_MyBespoke, and the other first sets both fragment position constants to 1. Closing the
 * screen clears the shared customizedBundle.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.Constant;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;

public class Activity_BespokeState extends BaseActivity {
	@Bind(R.id.btn_bespoke_seebespoke) Button mSendBespoke;
	@Bind(R.id.btn_bespoke_dingzhishirt) Button mDingzhiShirt;
	@Bind(R.id.tv_bespoke_cointitle) TextView mCueText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bespokestate);
		ButterKnife.bind(this);
		addTempActvity(this);
		init();
	}

	@Override
	protected void init() {
		initTitle("返回", "预约量体", null);
		// Html.fromHtml renders the font tag, so only the leading label is drawn in the given
		// color.
		mCueText.setText(Html.fromHtml("<font color=" + "#CDAA4A" + ">" + "注："
				+ "</font>" + "定制顾问在出访前会与您核对信息，在此之前可随时取消或改变预约"));
		setListner();
	}
	
	@Override
	protected void setListner() {
		mSendBespoke.setOnClickListener(this);
		mDingzhiShirt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_bespoke_seebespoke:
			exitTemp();
			startActivity(Activity_MyBespoke.class);
			break;
		case R.id.btn_bespoke_dingzhishirt:
			// No activity is started here; the two constants are set to 1 before exitTemp runs.
			Constant.FRAGMENT1_POSITION =1;
			Constant.FRAGMENT_POSITION  = 1;
			exitTemp();
			break;
		case R.id.tv_titlebar_left:
			if(CommApplication.getInstance().customizedBundle.getInt("type", 0)==0){
				exitTemp();
			}else{
				exitTemp();
			}
			break;
		}
	}
	
	@Override
	public void onResponse(String response) {
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// exitTemp runs on the back key, but the event still reaches super.onKeyDown, so the
		// default back handling follows.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exitTemp();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		// Clears the entire application-wide customizedBundle. This includes the "isFinish" flag
		// that the order screen's pay callbacks put there and the "type" value read in onClick.
		CommApplication.getInstance().customizedBundle.clear();
		super.onDestroy();
	}
}
