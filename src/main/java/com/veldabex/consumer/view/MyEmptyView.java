/*
 * Builds a centered placeholder from an image, a title and an optional description, stacked top to
 * bottom inside a RelativeLayout. Both constructors end in initView. initView creates the three
 * children in code and chains them with BELOW rules on their ids, so each view must get its id
 * before the next one refers to it. The XML constructor keeps the default empty texts and picture
 * 0, while the code constructor stores its values first. setDes and setSize change texts or sizes
 * later.
 */
package com.veldabex.consumer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldabex.consumer.R;

public class MyEmptyView extends RelativeLayout {
	private RelativeLayout layout,rl;
	private ImageView iv_pic;
	private TextView tv_title, tv_des;
	private Context context;
	private String title = "",des = "";
	private int pic = 0;
	/**
	 * 使用来自定义属性的构造函数
	 * @param context
	 * @param attrs
	 */
	public MyEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(attrs);
	}
	/**
	 * 使用代码配置
	 * @param context
	 * @param attrs
	 *            null
	 */
	public MyEmptyView(Context context, AttributeSet attrs, String title,
			String des, int pic) {
		super(context, attrs);
		this.context = context;
		this.title = title;
		this.des = des;
		this.pic = pic;
		initView(null);
	}

	/**
	 * 初始化组件
	 * @param attrs
	 */
	private void initView(AttributeSet attrs) {
		RelativeLayout.LayoutParams layoutParams3 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams3.addRule(CENTER_HORIZONTAL);
		iv_pic = new ImageView(context);
		// A pic of 0 means no picture was given, so the launcher icon is used; the XML constructor
		// always takes this branch.
		if(pic != 0){
			iv_pic.setBackgroundResource(pic);
		}else{
			iv_pic.setBackgroundResource(R.drawable.ic_launcher);
		}
		iv_pic.setId(10000);
		iv_pic.setLayoutParams(layoutParams3);
		addView(iv_pic);

		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 10, 0, 0);
		layoutParams.addRule(CENTER_HORIZONTAL);
		// Puts the title under the view with id 10000, which is the image set up above.
		layoutParams.addRule(RelativeLayout.BELOW, 10000);
		tv_title = new TextView(context);
		tv_title.setId(10001);
		// An empty title only leaves the text unset; unlike the description, the view is not
		// hidden and stays in the layout.
		if(!title.equals("")){
			tv_title.setText(title);
		}
		tv_title.setLayoutParams(layoutParams);
		tv_title.setTextSize(20);
		tv_title.setTextColor(Color.parseColor("#666666"));
		addView(tv_title);

		LayoutParams layoutParams2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams2.setMargins(0, 10, 0, 0);
		layoutParams2.addRule(CENTER_HORIZONTAL);
		layoutParams2.addRule(RelativeLayout.BELOW, 10001);
		tv_des = new TextView(context);
		tv_des.setId(1002);
		tv_des.setTextColor(Color.parseColor("#999999"));
		tv_des.setLayoutParams(layoutParams2);
		// A null or empty description is hidden with GONE so it takes no space; setDes makes it
		// visible again once given text.
		if(des == null || "".equals(des)){
			tv_des.setVisibility(View.GONE);
		}else{
			tv_des.setText(des);
		}
		addView(tv_des);
	}
	/**
	 * 设置title名称
	 * @param title
	 */
	@SuppressLint("NewApi")
	public void setDes(String title, String des) {
		// Empty strings keep the current text. A non-empty description is made visible, even
		// if it was hidden at creation.
		if(!title.isEmpty()){
			tv_title.setText(title);
		}
		if(!des.isEmpty()){
			tv_des.setText(des);
			tv_des.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Values of zero or below keep the current size; setTextSize reads the number as scaled
	 * pixels.
	 */
	public void setSize(int title, int des) {
		if(title > 0){
			tv_title.setTextSize(title);
		}
        if(des>0){
        	tv_des.setTextSize(des);
        }
	}

}
