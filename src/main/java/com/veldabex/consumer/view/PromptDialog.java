/*
 * A two-button confirm dialog built from the dialog_ios layout. The constructor stores the title,
 * content, button labels and one listener, and onCreate fills the views when the dialog is first
 * shown. Both buttons share that listener, which must check the clicked view. The content passes
 * through ToDBC, so full-width characters show as their ordinary forms.
 */
package com.veldabex.consumer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.veldabex.consumer.R;

public class PromptDialog extends Dialog {

	private View.OnClickListener clickListener;
	private String title,content,yes,no;
	private TextView tvTitle,tvContent,tvYes,tvNo;
	
	public PromptDialog(Context context) {
		super(context);
	}

	public PromptDialog(Context context, String title, String content, String yes, String no, View.OnClickListener clickListener) {
		super(context, R.style.ios_dialog);
		this.title = title;
		this.content = content;
		this.yes = yes;
		this.no = no;
		this.clickListener = clickListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_ios);
		
		tvTitle = (TextView) findViewById(R.id.tv_iosdialog_title);
		tvContent = (TextView) findViewById(R.id.tv_iosdialog_content);
		tvYes = (TextView) findViewById(R.id.tv_iosdialog_yes);
		tvNo = (TextView) findViewById(R.id.tv_iosdialog_no);

		// Without a title, the title view is hidden and the content takes its place in a 16 sp,
		// darker style.
		if(title == null || title.equals("")){
			tvTitle.setVisibility(View.GONE);
			tvContent.setTextSize(16);
			tvContent.setTextColor(Color.parseColor("#030303"));
		}
		tvTitle.setText(title);
		tvYes.setText(yes);
		tvNo.setText(no);
		// ToDBC would throw on null, so null content is passed on as null.
		tvContent.setText(content == null ? null : ToDBC(content));
		tvYes.setOnClickListener(clickListener);
		tvNo.setOnClickListener(clickListener);
	}
	
	/**
	 * 全角字符转半角字符
	 */
	public static String ToDBC(String input) {  
        char[] c = input.toCharArray();  
        for (int i = 0; i < c.length; i++) {  
            // 12288 is the ideographic space, which becomes an ordinary space, 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;  
                continue;  
            } 
            // Full-width forms 65281 to 65374 sit 65248 above 33 to 126, so 65281 (！) becomes 33
            // (!); all other characters are kept as they are.
            if (c[i] > 65280 && c[i] < 65375) {
               c[i] = (char) (c[i] - 65248);  
            }  
        }  
        return new String(c);  
    } 

}
