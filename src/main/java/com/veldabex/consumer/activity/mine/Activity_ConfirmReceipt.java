/*
 * Confirms receipt of the order named by the intent extra "orderId", sending a star rating and a
 * text comment. The commit button is routed through onClick to sendCommit, which posts to
 * confirmOrder with this activity as the listener. onResponse then toasts the server's message.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @function: 确认收货
 */
public class Activity_ConfirmReceipt extends BaseActivity {

	@Bind(R.id.edittext_confirmreceipt)
	EditText mEditText;
	@Bind(R.id.btn_confirmreceipt)
	Button mCommit;
	@Bind(R.id.ratingBar_confirmreceipt)
	RatingBar mRatingBar;

	private String orderId;
	private String confirm = "confirmOrder";

	private MySerializable beanResult;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirmreceipt);
		ButterKnife.bind(this);
		setListner();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_titlebar_left:
				finish();
				break;

			case R.id.btn_confirmreceipt:
				sendCommit();
				break;
			default:
				break;
		}
	}

	@Override
	protected void init() {
		orderId = getIntent().getStringExtra("orderId");
		initTitle(getString(R.string.titlebar_back), "确认收货", null);
	}

	@Override
	protected void setListner() {
		// Routes button taps to onClick, which dispatches by view id to sendCommit.
		mCommit.setOnClickListener(this);
	}

	@Override
	public void onResponse(String response) {
		Log.i("lr", "ConFirmReceipt" + response.toString());
		beanResult = GsonTools.gson2Bean(response, MySerializable.class);
		// An unparsable reply shows nothing; otherwise the server's message is toasted whether or
		// not code is "0".
		if (beanResult != null) {
			if (beanResult.code.equals("0")) {
				CommonUtil.StartToast(Activity_ConfirmReceipt.this, beanResult.message);
			} else {
				CommonUtil.StartToast(Activity_ConfirmReceipt.this, beanResult.message);
			}
		}
	}

	/**
	 * 确认收货接口
	 */
	public void sendCommit() {
		// The cast truncates the rating, so 3.5 stars sends "3".
		String score = (int) mRatingBar.getRating() + "";// 评价
		String description=  mEditText.getText().toString().trim();


		Map<String, String> map = new HashMap<String, String>();
		map.put("orderNumber", orderId);
		map.put("score", score);
		map.put("description", description);//其他评论
		// The digest covers description, orderNumber and score in that order, plus the token
		// resource. For example, "ok", "A1" and "4" give "okA14" followed by the resource text.
		map.put("token", StringUtil.digest(description+ orderId + score + getResources().getString(R.string.token)));

		executeRequest(confirm,map,this);
	}
}
