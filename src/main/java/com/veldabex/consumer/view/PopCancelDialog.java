/*
 * Shows a title and one commit button from the dialog_cancel layout, plus a close image. The
 * constructor stores the values, and onCreate fills the views when the dialog is first shown. The
 * button and the close image share one listener, which must tell them apart by the view it gets,
 * since nothing here dismisses the dialog on those clicks.
 */
package com.veldabex.consumer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldabex.consumer.R;

public class PopCancelDialog extends Dialog {

	private View.OnClickListener clickListener;
	private String title,content,btnText;
	private TextView tvTitle,tvContent,tvYes,tvNo,tv_commit;
	private ImageView iv_cancel;

	public PopCancelDialog(Context context) {
		super(context);
	}

	public PopCancelDialog(Context context, String title, String btnText, View.OnClickListener clickListener) {
		// Uses the ios_dialog style; the one-argument constructor keeps the default theme and
		// leaves every field null.
		super(context, R.style.ios_dialog);
		this.title = title;
		this.content = content;
		this.clickListener = clickListener;
		this.btnText = btnText;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_cancel);
		
		iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
		tvTitle = (TextView) findViewById(R.id.tv_iosdialog_title);
		tv_commit = (TextView) findViewById(R.id.tv_commit);

		tvTitle.setText(title);
		tv_commit.setText(btnText);
		tv_commit.setOnClickListener(clickListener);
		iv_cancel.setOnClickListener(clickListener);
	}

}
