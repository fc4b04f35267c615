/*
 * Shows the detail screen for one commodity. onCreate reads the commodity id from the
 * application's shared bundle, binds views, sizes the image pager and registers listeners, then
 * getData sends a signed request. onResponse fills the labels, detail images, image pager, style
 * grid and indicator dots from the returned item and keeps that item in mData. onPageSelected
 * moves the highlighted dot as the pager changes. startActivity_Style copies mData into the shared
 * bundle before opening the next screen, and onDestroy clears that bundle.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.mine.Activity_BespokeMeasure;
import com.veldabex.consumer.adapter.Adapter_Lining;
import com.veldabex.consumer.adapter.Adapter_ViewPagerAdapter;
import com.veldabex.consumer.domain.Bean_LiningDetail;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 面料详情
 */
@SuppressLint("NewApi")
public class Activity_Lining_Detail extends BaseActivity implements ViewPager.OnPageChangeListener {

	@Bind(R.id.tv_lining_detail_texture)
	TextView tv_lining_detail_texture;
	@Bind(R.id.lin_lining_detail_detail)
	LinearLayout lin_lining_detail_detail;
	@Bind(R.id.tv_lining_detail_detail)
	TextView tv_lining_detail_detail;
	@Bind(R.id.lin_liningr_ImageViewDian)
	LinearLayout lin_liningr_ImageViewDian;
	@Bind(R.id.tv_lining_detail_yarnCount)
	TextView tv_lining_detail_yarnCount;
	@Bind(R.id.iv_lining_detail_color)
	ImageView iv_lining_detail_color;
	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;
	@Bind(R.id.tv_lining_detail_occasion)
	TextView tv_lining_detail_occasion;
	@Bind(R.id.tv_lining_detail_name)
	TextView tv_lining_detail_name;
	@Bind(R.id.gv_lining_detail_goods)
	MyGridView gv_lining_detail_goods;
	@Bind(R.id.tv_lining_detail_coin)
	TextView tv_lining_detail_coin;
	@Bind(R.id.mian_fei)
	Button mian_fei;
	@Bind(R.id.tv_lining_detail_price)
	TextView tv_lining_detail_price;
	@Bind(R.id.tv_lining_detail_lining)
	TextView tv_lining_detail_lining;
	@Bind(R.id.tv_lining_detail_points)
	TextView tv_lining_detail_points;
	@Bind(R.id.tv_lining_detail_liningRequested)
	TextView tv_lining_detail_liningRequested;
	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;
	@Bind(R.id.vp_lining_detail_images)
	ViewPager vp_lining_detail_images;

	private String url = "linlingDetails";

	private Adapter_Lining adapter;

	private Adapter_ViewPagerAdapter pagerAdapter;

	private List<View> views;

	/**
	 * Holds one indicator dot per commodity image, in image order. It is built in onResponse and
	 * indexed by onPageSelected, so it stays null until a successful response has been handled.
	 */
	private List<ImageView> mViewDians;

	private String commodityId = "";
	/**
	 * Holds the item from the last successful response. startActivity_Style reads it, so that
	 * method must only be called after onResponse has stored it.
	 */
	private Bean_LiningDetail.LiningDetail.LiningDetailItem mData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lining_detail);
		// The id arrives through CommApplication's shared bundle rather than the Intent. If the
		// caller put nothing there, it falls back to an empty string and the request is sent with
		// an empty id.
		commodityId = CommApplication.getInstance().customizedBundle.getString("commodityId", "");
		addTempActvity(this);
		// This must follow setContentView, because the binder looks the views up in the inflated
		// layout. It must also precede init, setListner and getData, which use those fields.
		ButterKnife.bind(this);

		init();
		setListner();
		getData();
	}

	@Override
	protected void init() {
		vp_lining_detail_images.setFocusable(true);
		vp_lining_detail_images.setFocusableInTouchMode(true);
		vp_lining_detail_images.requestFocus();
		// Sizes the pager to the full screen width and five sixths of that in height, using
		// integer division. A 1080-pixel width gives 1080 / 6 * 5 = 900, and a 1085-pixel width
		// also gives 180 * 5 = 900.
		vp_lining_detail_images.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.ScreenWh(context)[0], DensityUtil.ScreenWh(context)[0] / 6 * 5));
		initTitle(getString(R.string.titlebar_back), getString(R.string.titlebar_title_liningDetail), null);
	}

	@Override
	protected void setListner() {
		vp_lining_detail_images.setOnPageChangeListener(this);
		mian_fei.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.mian_fei:
			intent = new Intent(this, Activity_BespokeMeasure.class);
			startActivity(intent);
			break;
		case R.id.tv_titlebar_left:
			exitTemp();
			break;
		default:
			break;
		}
	}

	private void getData() {
		showProgressDialog();

		Map<String, String> map = new HashMap<String, String>();
		map.put("commodityId", commodityId);
		map.put("commodityType", "面料");
		// The token is a digest of commodityId, the commodity-type string and the token resource,
		// concatenated in that order. Changing either parameter value above without changing this
		// line makes the token disagree with the parameters sent.
		map.put("token", StringUtil.digest(commodityId + "面料" + getResources().getString(R.string.token)));
		executeRequest(url, map);
	}

	@Override
	public void onResponse(String response) {
		Bean_LiningDetail tempBean = GsonTools.gson2Bean(response, Bean_LiningDetail.class);
		if (tempBean != null) {
			// Any code other than "0" counts as failure: the dialog is closed, the server's
			// message is shown as a toast, and no field is updated.
			if (!tempBean.code.equals("0")) {
				closeProgressDialog();
				CommonUtil.StartToast(context, tempBean.message);
				return;
			}
			if (tempBean.data == null || tempBean.data.dataList == null) {

				return;
			}
			mData = tempBean.data.dataList;
			tv_lining_detail_price.getPaint().setFakeBoldText(true);
			tv_lining_detail_coin.setText("赠送洗衣币：" + mData.giveCoin + "个");
			tv_lining_detail_lining.setText("面料ID：" + mData.liningId);
			tv_lining_detail_liningRequested.setText("面料要求：" + mData.liningRequested);
			tv_lining_detail_name.setText(mData.commodityName);
			tv_lining_detail_occasion.setText("场合：" + mData.occasion);
			tv_lining_detail_points.setText("赠送积分：" + mData.giveIntegral + "分");
			tv_lining_detail_price.setText("￥" + Arith.myRounding(mData.price));
			// The unrounded price is kept on the application object. The price label and
			// startActivity_Style both use the rounded string instead.
			CommApplication.getInstance().money = mData.price;
			tv_lining_detail_texture.setText("材质：" + mData.texture);
			tv_lining_detail_yarnCount.setText("纱支：" + mData.yarnCount);
			loadImage(mData.colorUrl, iv_lining_detail_color);
			// Each detail URL gets its own full-width ImageView whose height follows the image
			// through adjustViewBounds. The views are stacked in the detail layout in array order.
			for (int i = 0; i < mData.detailsUrl.length; i++) {
				ImageView iv = new ImageView(context);
				iv.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.ScreenWh(context)[0], LinearLayout.LayoutParams.WRAP_CONTENT));
				iv.setAdjustViewBounds(true);
				loadImage(mData.detailsUrl[i], iv);
				lin_lining_detail_detail.addView(iv);
			}

			// views and mViewDians are both sized from commodityImageUrl, so pager page i and dot
			// i refer to the same image.
			views = new ArrayList<View>();
			// 为每张商品图片创建一个ImageView
			for (int i = 0; i < mData.commodityImageUrl.length; i++) {
				if (context != null) {
					ImageView imageView = new ImageView(context);
					views.add(imageView);
				}

			}
			// 设置ViewPager适配器
			if (context != null) {
				pagerAdapter = new Adapter_ViewPagerAdapter(context, views, mData.commodityImageUrl);
				vp_lining_detail_images.setAdapter(pagerAdapter);
				adapter = new Adapter_Lining(Activity_Lining_Detail.this, mData.styles);
				gv_lining_detail_goods.setAdapter(adapter);
			}

			mViewDians = new ArrayList<ImageView>();

			for (int i = 0; i < mData.commodityImageUrl.length; i++) {
				if (context != null) {
					LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 10f);
					// setMargins takes pixels, so each dot gets a 10-pixel right margin separating
					// it from the next one.
					params_linear.setMargins(0, 0, 10, 0);

					ImageView mViewDian = new ImageView(context);
					mViewDian.setLayoutParams(params_linear);
					// 默认选中的是第一张图片，此时第一个小圆点是选中状态，其他不是
					mViewDians.add(mViewDian);
					if (i == 0) {
						mViewDians.get(i).setBackgroundResource(R.drawable.image_selectdian);
					} else {
						mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);
					}
					lin_liningr_ImageViewDian.addView(mViewDians.get(i));
				}
			}
			lin_liningr_ImageViewDian.setVisibility(View.VISIBLE);
			closeProgressDialog();

		}
	}

	public void startActivity_Style(boolean isHava) {
		// Stores the commodity's identity, rounded price and style fields in the shared bundle for
		// the next screen to read. isHava picks Activity_Style when true and Activity_Fitness
		// otherwise.
		CommApplication.getInstance().customizedBundle.putString("commodityId", mData.commodityId);
		CommApplication.getInstance().customizedBundle.putString("commodityName", mData.commodityName);
		CommApplication.getInstance().customizedBundle.putString("commodityType", "面料");
		CommApplication.getInstance().customizedBundle.putString("commodityPrice", Arith.myRounding(mData.price));
		CommApplication.getInstance().customizedBundle.putString("commodityTypetemp", "面料");
		CommApplication.getInstance().customizedBundle.putString("liningId", mData.liningId);
		CommApplication.getInstance().customizedBundle.putString("style_name", mData.style_name);
		CommApplication.getInstance().customizedBundle.putString("style_type", mData.style_type);
		CommApplication.getInstance().customizedBundle.putString("style_id", mData.style_id);
		CommApplication.getInstance().customizedBundle.putString("productId", mData.productId);
		if (isHava) {
			startActivity(Activity_Style.class);
		} else {
			startActivity(Activity_Fitness.class);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing after super.onDestroy removes commodityId and everything startActivity_Style
		// stored, so none of it outlives this screen.
		CommApplication.getInstance().customizedBundle.clear();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The modulo keeps the index inside the dot list, so with three images position 4 maps to
		// dot 1. Every dot is reset first, so exactly one stays highlighted.
		int newPosition = position % mViewDians.size();
		for (int i = 0; i < mViewDians.size(); i++) {
			mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);
		}
		mViewDians.get(newPosition).setBackgroundResource(R.drawable.image_selectdian);

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
