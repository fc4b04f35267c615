/*
 * Lets the user add a gift card by number and a four-part password. The title bar's right button
 * validates the fields. save then joins the parts, signs the request and sends it, and onResponse
 * closes the progress dialog and reports the result. A shared text watcher moves focus across the
 * password fields as they fill.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.mine.Bean_MyGiftCard;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_AddGiftCard extends BaseActivity
{

	@Bind(value = R.id.et_addgiftcard_password2)
	EditText	password2;									// 密码

	@Bind(value = R.id.et_addgiftcard_account)
	EditText	account;

	@Bind(value = R.id.et_addgiftcard_password1)
	EditText	password1;

	@Bind(value = R.id.et_addgiftcard_password3)
	EditText	password3;

	@Bind(value = R.id.et_addgiftcard_password4)
	EditText	password4;

	@Bind(value = R.id.ll_addgiftcard_password)
	LinearLayout	password;
	private String addGiftCardUrl = "addCard";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addgiftcard);
		ButterKnife.bind(this);
		setListner();
		init();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_titlebar_left:
				finish();
				break;
			case R.id.tv_titlebar_right:
				// Checks run account first and report only the first problem; save runs only when
				// all five fields are non-empty.
				if ("".equals(account.getText().toString()))
				{
					CommonUtil.StartToast(context, "请输入礼品卡号");
				} else if ("".equals(getString(password1)) || "".equals(getString(password2)) || "".equals(getString(password3)) || "".equals(getString(password4)))
				{
					CommonUtil.StartToast(context, "请填写完整的礼品卡密码");
				} else
				{
					save();
				}
				break;

		}
	}

	private void save()
	{

		showProgressDialog();
		// Trimmed parts join in field order, e.g. 123, 456, 789, 012 become 123456789012.
		String cardPassword = getString(password1) + getString(password2) + getString(password3) + getString(password4);
		String cardNum = account.getText().toString().trim();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("cardNum", cardNum);
		map.put("cardPassword", cardPassword);
		// The digest covers card number, password, userId and the token resource in that order.
		map.put("token", StringUtil.digest(cardNum + cardPassword + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		executeRequest(addGiftCardUrl, map);
	}

	/**
	 * Overloads Context.getString(int); init still calls the int version.
	 */
	public String getString(EditText et)
	{

		return et.getText().toString().trim();
	}

	@Override
	protected void init()
	{
		initTitle(getString(R.string.titlebar_back), "添加礼品卡", "保存");
	}

	@Override
	protected void setListner()
	{
		TextWatcher textWatcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Once the edited field holds four or more characters, focus jumps to the next
				// focusable view to the right inside the password layout. If there is none, focus
				// stays put.
				if (s.length() >= 4)
				{
					View focusedChild = password.getFocusedChild();
					View nextFocusDown = focusedChild.focusSearch(View.FOCUS_RIGHT);
					if (nextFocusDown != null)
					{
						focusedChild.clearFocus();
						nextFocusDown.requestFocus();
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

				method();

			}
		};
		password1.addTextChangedListener(textWatcher);
		password2.addTextChangedListener(textWatcher);
		password3.addTextChangedListener(textWatcher);
		password4.addTextChangedListener(textWatcher);
	}

	@Override
	public void onResponse(String response)
	{
		closeProgressDialog();
		Bean_MyGiftCard bean = GsonTools.gson2Bean(response, Bean_MyGiftCard.class);
		// Code 0 shows the server's message and closes the screen, and code 6 reports a used card.
		// Any other code reports a wrong number or password and leaves the screen open.
		if (bean.code.equals("0"))
		{
			CommonUtil.StartToast(context, bean.message);
			finish();
		} else if (bean.code.equals("6"))
		{
			CommonUtil.StartToast(context, "该礼品卡已被使用");
		} else
		{
			CommonUtil.StartToast(context, "输入的卡号或者密码有误");
		}

	}

	public void method()
	{
		// This runs after every edit. While password1 holds exactly three characters, focus moves
		// to password2, and on to password3 or password4 when those fields also hold three.
		if (password1.getText().toString().length() == 3)
		{
			password1.clearFocus();
			password2.requestFocus();
			if (password2.getText().toString().length() == 3)
			{
				password2.clearFocus();
				password3.requestFocus();
			}
			if (password3.getText().toString().length() == 3)
			{
				password3.clearFocus();
				password4.requestFocus();
			}
		}
	}
}
