/*
 * Builds the first tab screen: onCreateView inflates the layout, binds views, records itself as
 * the static instance and calls initData. initData sizes a sliding indicator to one sixth of the
 * screen width, fills a pager with four pages, and links the radio group to both the pager page
 * and the indicator slot. setAnimation slides the indicator and keeps the last slot in currIndex;
 * the cart label is gated on a non-empty userId.
 */
package com.veldabex.consumer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_SearchGoods;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.adapter.Adapter_Fragment1_pages;
import com.veldabex.consumer.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams") public class Fragment_1 extends BasePage implements View.OnClickListener {
	/**
	 * Shadows BasePage.view; getRootView still returns the inherited field, which stays null
	 * because initView returns null.
	 */
	private View view;
	private Fragment_Suggestion fragment_Suggestion;
	private Fragment_Customized fragment_Customized;
	private Fragment_Accessories fragment_Accessories;
	private Fragment_Clothes_style fragment_Clothes_style;
	@Bind(R.id.fragment1_radio) public RadioGroup fragment1_radio;
	@Bind(R.id.fragment1_viewpager) public CustomViewPager viewPager;
	@Bind(R.id.youbiao) ImageView animationIv;
	@Bind(R.id.tv_fragment1_seach) TextView tvSearch;
	@Bind(R.id.bt_fragment1_shopping) TextView tvShoppingCar;
	List<BasePage> pages = new ArrayList<BasePage>();// 存放每页的数据
	
	private int offset = 0;// 动画图片偏移量
	/**
	 * Starts at 1, the slot rb_fragment1_1 moves to, so the first setAnimation(1) moves the
	 * indicator 0 pixels.
	 */
	private int currIndex = 1;// 当前页卡编号
	private int maxNum = 6;
	/**
	 * Only this constructor sets ct, which the page objects and the startActivity calls here
	 * depend on.
	 */
	public Fragment_1(Context ct) {
		super(ct);
	}

	public Fragment_1() {
		super();
	}
	
	private static Fragment_1 mInstance;	
	/**
	 * Returns the instance whose onCreateView ran last, or null before any has run.
	 */
	public  static Fragment_1 getInstance() {
		return mInstance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_1, null);
		ButterKnife.bind(this, view);
		mInstance = this;
		initData();
		return view;
	}

	@Override
	public View initView(LayoutInflater inflater) {
		return null;
	}

	@Override
	public void initData() {
		//动画图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Integer division: a screen 1080 pixels wide gives an offset of 180, so the indicator is
		// 180 by 10 pixels.
		offset = screenW /maxNum;// 计算偏移量
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(offset,10);
		animationIv.setLayoutParams(lp);
		
		// Each call appends four new pages, so the list grows by four every time initData runs.
		pages.add(new Fragment_Suggestion(ct));
		pages.add(new Fragment_Customized(ct));
		pages.add(new Fragment_Accessories(ct));
		pages.add(new Fragment_Clothes_style(ct));

		Adapter_Fragment1_pages adapter = new Adapter_Fragment1_pages(ct,pages);
		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(0);// 限制缓存页面，<=0为默认
		viewPager.setCurrentItem(0);
		fragment1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
							case R.id.rb_fragment1_1:
								// Pages switch without smooth scrolling; the slots passed to
								// setAnimation are 1, 2, 3 and 4 for rb_1, rb_2, rb_4 and rb_3,
								// while their page indices are 0, 1, 3 and 2.
								viewPager.setCurrentItem(0, false);
								setAnimation(1);
								break;
							case R.id.rb_fragment1_2:
								viewPager.setCurrentItem(1, false);
								setAnimation(2);
								break;

							case R.id.rb_fragment1_4:
								viewPager.setCurrentItem(3, false);
								setAnimation(3);
								break;

							case R.id.rb_fragment1_3:
								viewPager.setCurrentItem(2, false);
								setAnimation(4);
								break;
						}

					}
				});
		// This is checked after the listener is attached, so the listener runs for this selection
		// when the button was not already checked.
		fragment1_radio.check(R.id.rb_fragment1_1);
		
		tvSearch.setOnClickListener(this);
		tvShoppingCar.setOnClickListener(this);
	}

	/**
	 * Adds a hide for each of the four fragment fields that is non-null; the caller must commit
	 * the transaction.
	 */
	protected void hideFragemtns(FragmentTransaction transaction) {
		if (fragment_Accessories != null) {
			transaction.hide(fragment_Accessories);
		}
		if (fragment_Customized != null) {
			transaction.hide(fragment_Customized);
		}
		if (fragment_Suggestion != null) {
			transaction.hide(fragment_Suggestion);
		}
		if (fragment_Clothes_style != null) {
			transaction.hide(fragment_Clothes_style);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_fragment1_seach:
			startActivity(Activity_SearchGoods.class);
			break;
			
		case R.id.bt_fragment1_shopping:
			// userId must be non-null; an empty string sends the user to the login page with
			// isFinish set.
			if(!CommApplication.getInstance().userId.equals(""))
			{
				startActivity(Activity_ShoppingCar.class);
				CommApplication.getInstance().customizedBundle.clear();
			}
			else
			{
				Bundle bundle=new Bundle();
				bundle.putBoolean("isFinish",true);
				startActivity(Activity_Login.class,bundle);//登录页面
			}
			break;

		default:
			break;
		}
	}

	public void setAnimation(int index) {
        // Slides from the previous slot to the new one: with an offset of 180, going from slot 1
        // to slot 3 moves the indicator from x 180 to x 540.
        Animation animation = new TranslateAnimation(offset * currIndex,offset * index, 0, 0);
        currIndex = index;
        // Keeps the indicator at its end position after the animation, because the view's layout
        // position itself never changes.
        animation.setFillAfter(true);
        animation.setDuration(200);// 设置动画效果的延续时间

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(offset, 10);
        animationIv.setLayoutParams(lp);
        animationIv.startAnimation(animation);
	}


}
