/*
 * Edits the embroidery text stored under font_text in the application's shared customizedBundle.
 * onResume loads the stored text and puts the cursor at its end. The title bar's save action
 * writes the text back and closes, but only if it is valid. An empty field clears the stored
 * value.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.util.CommonUtil;

public class Activity_EmbroideryText extends BaseActivity {
	@Bind(R.id.et_embroiderytext_text)
	EditText mEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_embroiderytext);
		ButterKnife.bind(this);
		init();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		mEditText.setText(CommApplication.getInstance().customizedBundle.getString("font_text", ""));
		mEditText.setSelection(mEditText.getText().toString().length());
	}

	@Override
	protected void init() {
		initTitle("返回", "添加文字", "保存");
	}

	@Override
	protected void setListner() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_right:
			// The checks run in order: the text must be non-empty, then at most 8 characters once
			// trimmed, then only letters and semicolons once trimmed. The untrimmed text is what
			// gets stored, so " Ab " passes both checks and is saved with its spaces.
			// Whitespace-only text fails the pattern, because the pattern requires at least one
			// character.
			if (!"".equals(mEditText.getText().toString())) {
				if(mEditText.getText().toString().trim().length()<=8){
					if(mEditText.getText().toString().trim().matches("^[a-zA-Z;]+$")){
						hideSoftInput();
						CommApplication.getInstance().customizedBundle.putString("font_text", mEditText.getText().toString());
						finish();
					}else {
						CommonUtil.StartToast(context, "填写内容必须为纯英文");
					}
				}else {
					CommonUtil.StartToast(context, "不得超过8个字符");
				}
			} else {
				hideSoftInput();
				CommApplication.getInstance().customizedBundle.putString("font_text", "");
				finish();
			}
			break;
		case R.id.tv_titlebar_left:
			finish();
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideSoftInput();
	}

	@Override
	public void onResponse(String response) {
		
	}

}
