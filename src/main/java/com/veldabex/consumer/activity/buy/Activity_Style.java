/*
 * Lets the user page through the preview images of one style, shown with the style name and a row
 * of dots marking the current page. onCreate binds the views, reads the style from the shared
 * bundle under "styles", then calls init and setListner in that order. init builds one empty
 * ImageView page and one dot per image, then hands the pages and the image list to
 * Adapter_ViewPagerAdapter. Confirm opens Activity_Fitness and closes this screen; cancel only
 * closes it.
 */
package com.veldabex.consumer.activity.buy;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_ViewPagerAdapter;
import com.veldabex.consumer.domain.Bean_LiningDetail;

import java.util.ArrayList;

/**
 * 版式界面
 */
public class Activity_Style extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{
	@Bind(R.id.iv_style_confirm)
	ImageView bt_style_confirm;
	@Bind(R.id.vp_style_style)
	ViewPager vp_style_style;
	@Bind(R.id.ll_style_indicator)
	LinearLayout ll_style_indicator;
	@Bind(R.id.tv_style_name)
	TextView tv_style_name;
	@Bind(R.id.iv_style_cancle)
	ImageView bt_style_cansle;

	private ArrayList<View> views;
	private ImageView[] indicators = null;

	private Bean_LiningDetail.LiningDetail.LiningDetailItem.Styles mData;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_style);
		ButterKnife.bind(this);
		addTempActvity(this);
		// The "styles" entry must be present before this screen starts, because init reads its
		// image array straight away.
		mData = (Bean_LiningDetail.LiningDetail.LiningDetailItem.Styles) CommApplication.getInstance().customizedBundle.getSerializable("styles");
		init();
		setListner();
	}

	@Override
	protected void init(){
		views = new ArrayList<View>();
		// views and indicators each get one entry per image, so page i always matches dot i.
		indicators=new ImageView[mData.styleshowImage.length];
		for (int i = 0; i < mData.styleshowImage.length; i++){
			ImageView img = new ImageView(context);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			views.add(img);
			// Each dot wraps its content, has a 10-pixel right margin and a layout weight of 10,
			// so the dots share the row's spare width equally.
			LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,10.0f);
			params_linear.setMargins(0, 0, 10, 0);
			indicators[i]=new ImageView(context);
			indicators[i].setLayoutParams(params_linear);
			indicators[i].setBackgroundResource(R.drawable.image_undian);
			// The first dot starts selected because the pager opens on page 0.
			if(i==0){
				indicators[i].setBackgroundResource(R.drawable.image_selectdian);
			}
			ll_style_indicator.addView(indicators[i]);
		}
		tv_style_name.setText(mData.stylesName);//版式名
		// The pages are created here with no image set; the adapter receives both the views and
		// mData.styleshowImage.
		Adapter_ViewPagerAdapter vpadapter = new Adapter_ViewPagerAdapter(context, views,mData.styleshowImage);
		vp_style_style.setAdapter(vpadapter);
	}

	@Override
	protected void setListner(){
		bt_style_confirm.setOnClickListener(this);
		bt_style_cansle.setOnClickListener(this);
		vp_style_style.setOnPageChangeListener(this);
	}

	@Override
	public void onResponse(String s){

	}

	@Override
	public void onClick(View view){
		switch (view.getId()){
			case R.id.iv_style_confirm:
				startActivity(Activity_Fitness.class);
				finish();
				break;
			case R.id.iv_style_cancle:
				finish();
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0){

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2){

	}

	@Override
	public void onPageSelected(int arg0){
		// For page 2 of 4, each pass sets dot 2 to indicators_now, and dots 0, 1 and 3 get
		// indicators_default. These drawables differ from the two used in init, so the dots change
		// appearance after the first page change.
		for(int i=0;i<indicators.length;i++){
			indicators[arg0].setBackgroundResource(R.drawable.indicators_now);
			if(arg0!=i){
				indicators[i].setBackgroundResource(R.drawable.indicators_default);
			}
		}
	}
}
