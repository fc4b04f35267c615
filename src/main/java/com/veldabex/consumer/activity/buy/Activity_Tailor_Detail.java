/*
 * Shows one ready-made garment's details and passes them on to the fitting step. onCreate reads
 * commodityId from the application-wide customizedBundle and binds the views. getData then posts a
 * request with that id, the fixed type "成衣" and a digest token. onResponse parses the reply into
 * mData and fills the labels, a grid and a column of detail images, and an image carousel whose
 * dot indicators onPageSelected keeps in step. The next button copies mData's fields into the same
 * shared bundle and opens Activity_Fitness, and onDestroy empties that bundle.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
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
import com.veldabex.consumer.adapter.Adapter_GridViewDetatil;
import com.veldabex.consumer.domain.Bean_TailorDetail;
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
 * Listens for pager page changes itself so it can move the selected dot. It handles clicks through
 * onClick for the three views registered in setListner.
 */
@SuppressLint("NewApi")
public class Activity_Tailor_Detail extends BaseActivity implements
		ViewPager.OnPageChangeListener {
	@Bind(R.id.tv_cloth_detail_coin)
	TextView tv_cloth_detail_coin;

	@Bind(R.id.tv_cloth_detail_yarnCount)
	TextView tv_cloth_detail_yarnCount;

	@Bind(R.id.bt_cloth_detail_next)
	Button bt_cloth_detail_next;

	@Bind(R.id.tv_cloth_detail_points)
	TextView tv_cloth_detail_points;

	@Bind(R.id.lin_tailor_ImageViewDian)
	LinearLayout lin_tailor_ImageViewDian;

	@Bind(R.id.tv_cloth_detail_liningRequested)
	TextView tv_cloth_detail_liningRequested;

	@Bind(R.id.tv_cloth_detail_name)
	TextView tv_cloth_detail_name;

	@Bind(R.id.vp_cloth_detail_images)
	ViewPager vp_cloth_detail_images;

	@Bind(R.id.gridview_clothe_detail_detail)
	MyGridView mGridViewDetail;

	@Bind(R.id.tv_cloth_detail_price)
	TextView tv_cloth_detail_price;

	@Bind(R.id.tv_cloth_detail_occasion)
	TextView tv_cloth_detail_occasion;

	@Bind(R.id.iv_cloth_detail_color)
	ImageView iv_cloth_detail_color;

	@Bind(R.id.tv_cloth_detail_detail)
	TextView tv_cloth_detail_detail;

	@Bind(R.id.bt_yu_yue)
	Button bt_yu_yue;

	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;

	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;

	@Bind(R.id.tv_cloth_detail_lining)
	TextView tv_cloth_detail_lining;

	@Bind(R.id.tv_cloth_detail_texture)
	TextView tv_cloth_detail_texture;

	@Bind(R.id.lin_clothe_detail_detail)
	LinearLayout lin_clothe_detail_detail;

	/** 定义整个布局中的自定义ViewPager中的自定义Adapter */
	private Adapter_Carousel pagerAdapter;

	/** 定义ViewPager中ViewPagerde 一页中的View集合 */
	private List<View> views;

	/**
	 * The commodity record from the last successful response. It stays null until then, which
	 * keeps the next button inert before data arrives. Adapter_Carousel and isLoadHeightImage read
	 * it without a null check.
	 */
	private Bean_TailorDetail.TailorDetail.TailorDetailItem mData;

	private Adapter_GridViewDetatil mGridViewAdapter;

	/**
	 * One dot ImageView per carousel image, index-aligned with views and with commodityImageUrl;
	 * index 0 starts selected.
	 */
	private List<ImageView> mViewDians;

	/**
	 * Detail image URLs, shared by the grid adapter and by the full-width image column. It is
	 * created once and never cleared, so a second response would append to the earlier entries.
	 */
	private List<String> detailList = new ArrayList<String>();

	/**
	 * Request path passed to executeRequest. Inside isLoadHeightImage, its parameter named url
	 * shadows this field.
	 */
	private String url = "commodityDetails";

	private String commodityId; // 从上文拿到的

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cloth_detail);
		// Read before binding. An absent key yields an empty id, which is still sent and hashed
		// into the token.
		commodityId = CommApplication.getInstance().customizedBundle.getString(
				"commodityId", "");
		// Order matters: bind fills the view fields that init and setListner use, and getData
		// comes last so the request starts only once the screen is set up.
		ButterKnife.bind(this);
		addTempActvity(this);
		init();
		setListner();
		getData();
	}

	@Override
	protected void init() {
		vp_cloth_detail_images.setFocusable(true);
		vp_cloth_detail_images.setFocusableInTouchMode(true);
		vp_cloth_detail_images.requestFocus();
		// The pager is as wide as the screen and five sixths as tall, with the integer division
		// done first. A 1080-pixel width gives 1080 / 6 * 5 = 900, and a 1085-pixel width also
		// gives 900 because the remainder is dropped.
		vp_cloth_detail_images.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil
				.ScreenWh(context)[0], DensityUtil.ScreenWh(context)[0] / 6 * 5));
		initTitle(getString(R.string.titlebar_back),
				getString(R.string.titlebar_title_clothDetail), null);
	}

	@Override
	protected void setListner() {
		vp_cloth_detail_images.setOnPageChangeListener(this);
		bt_cloth_detail_next.setOnClickListener(this);
		tv_left.setOnClickListener(this);
		bt_yu_yue.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_yu_yue:
			Intent intent = new Intent(this, Activity_BespokeMeasure.class);
			startActivity(intent);
			break;
		case R.id.bt_cloth_detail_next:
			// Ignored until onResponse has set mData, so taps before the reply arrives do nothing.
			if (mData != null) {
				// Each key is overwritten in the application-wide bundle for the next screen.
				// Values are copied as they came from the server; only the price goes through
				// Arith.myRounding, matching the price label.
				CommApplication.getInstance().customizedBundle.putString(
						"commodityName", mData.commodityName);
				CommApplication.getInstance().customizedBundle.putString(
						"commodityType", "成衣");
				CommApplication.getInstance().customizedBundle.putString(
						"commodityPrice",
						Arith.myRounding(mData.price));
				CommApplication.getInstance().customizedBundle.putString(
						"commodityTypetemp", "成衣");

				CommApplication.getInstance().customizedBundle.putString(
						"liningId", mData.liningId);

				CommApplication.getInstance().customizedBundle.putString(
						"style_name", mData.style_name);

				CommApplication.getInstance().customizedBundle.putString(
						"style_type", mData.style_type);
				CommApplication.getInstance().customizedBundle.putString(
						"style_id", mData.style_id);
				CommApplication.getInstance().customizedBundle.putString(
						"productId", mData.productId);

				CommApplication.getInstance().customizedBundle.putString(
						"sleeve", mData.sleeve);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_id", mData.sleeve_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_type_id", mData.sleeve_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_restrict", mData.sleeve_restrict);

				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType", mData.sleeveType);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_id", mData.sleeveType_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_type_id", mData.sleeveType_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_restrict", mData.sleeveType_restrict);

				CommApplication.getInstance().customizedBundle.putString(
						"collar", mData.collar);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_id", mData.collar_id);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_type_id", mData.collar_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_restrict", mData.collar_restrict);

				CommApplication.getInstance().customizedBundle.putString(
						"leadStandard", mData.leadStandard);
				CommApplication.getInstance().customizedBundle.putString(
						"leadStandard_id", mData.leadStandard_id);
				CommApplication.getInstance().customizedBundle.putString(
						"leadStandard_type_id", mData.leadStandard_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"leadStandard_restrict", mData.leadStandard_restrict);

				CommApplication.getInstance().customizedBundle.putString(
						"collarSupport", mData.collarSupport);
				CommApplication.getInstance().customizedBundle.putString(
						"collarSupport_id", mData.collarSupport_id);
				CommApplication.getInstance().customizedBundle.putString(
						"collarSupport_type_id", mData.collarSupport_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"collarSupport_restrict", mData.collarSupport_restrict);

				CommApplication.getInstance().customizedBundle.putString(
						"placket", mData.placket);
				// placket must be non-null here. isPlacket is written on every tap, and it is true
				// only when the text has "无".
				CommApplication.getInstance().customizedBundle.putBoolean(
						"isPlacket", mData.placket.contains("无"));
				CommApplication.getInstance().customizedBundle.putString(
						"placket_id", mData.placket_id);
				CommApplication.getInstance().customizedBundle.putString(
						"placket_type_id", mData.placket_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"placket_restrict", mData.placket_restrict);

				CommApplication.getInstance().customizedBundle.putString(
						"button", mData.button);
				CommApplication.getInstance().customizedBundle.putString(
						"button_id", mData.button_id);
				CommApplication.getInstance().customizedBundle.putString(
						"button_type_id", mData.button_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"button_restrict", mData.button_restrict);

				CommApplication.getInstance().customizedBundle.putString(
						"topfly", mData.topfly);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_id", mData.topfly_id);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_type_id", mData.topfly_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_restrict", mData.topfly_restrict);
				startActivity(Activity_Fitness.class);
			}
			break;
		case R.id.tv_titlebar_left:
			// The title bar's left text acts as back and ends this activity, which leads to
			// onDestroy clearing the shared bundle.
			finish();
			break;
		default:
			break;
		}
	}

	private void getData() {
		// The dialog opened here is closed at the start of onResponse, before any parsing, so it
		// closes even when the reply is rejected.
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("commodityId", commodityId);
		map.put("commodityType", "成衣");

		// The digest input repeats the commodityId and type sent in the map, followed by the token
		// string resource. Changing either parameter without changing this input makes the two
		// disagree.
		map.put("token", StringUtil.digest(commodityId + "成衣"
				+ getResources().getString(R.string.token)));

		executeRequest(url, map);
	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		Bean_TailorDetail tempBean = (Bean_TailorDetail) GsonTools.gson2Bean(
				response, Bean_TailorDetail.class);
		// If the reply does not parse into a bean, nothing more happens. A code other than "0"
		// shows the server's message as a toast. A null data or dataList leaves both the screen
		// and mData unchanged.
		if (tempBean != null) {
			if (!tempBean.code.equals("0")) {
				CommonUtil.StartToast(context, tempBean.message);
			} else {
				if (tempBean.data != null) {
					if (tempBean.data.dataList != null) {
						mData = tempBean.data.dataList;
						tv_cloth_detail_detail.getPaint().setFakeBoldText(true);
						tv_cloth_detail_price.getPaint().setFakeBoldText(true);
						tv_cloth_detail_coin.setText("赠送洗衣币："
								+ mData.giveCoin + "个");
						tv_cloth_detail_lining.setText("面料ID：" + mData.liningId);
						tv_cloth_detail_liningRequested.setText("面料要求："
								+ mData.liningRequested);
						tv_cloth_detail_name.setText(mData.commodityName);
						tv_cloth_detail_occasion
								.setText("场合：" + mData.occasion);
						tv_cloth_detail_points.setText("赠送积分："
								+ Arith.strToStr(mData.giveIntegral) + "分");
						tv_cloth_detail_price.setText("￥"
								+ Arith.myRounding(mData.price));
						tv_cloth_detail_texture
								.setText("材质：" + mData.texture);
						tv_cloth_detail_yarnCount.setText("纱支："
								+ mData.yarnCount);
						// The label above shows the Arith.myRounding text, while the application
						// singleton's money gets the raw mData.price.
						CommApplication.getInstance().money = mData.price;
						loadImage(mData.colorUrl, iv_cloth_detail_color);
						// The detailsUrl entries are appended to detailList, and the grid adapter
						// is then built over that same list.
						for (int i = 0; i < mData.detailsUrl.length; i++) {
							detailList.add(mData.detailsUrl[i]);
						}

						mGridViewAdapter = new Adapter_GridViewDetatil(context,
								detailList);
						mGridViewDetail.setAdapter(mGridViewAdapter);
						views = new ArrayList<View>();
						mViewDians = new ArrayList<ImageView>();
						// For each carousel image this builds one empty page view and one dot with
						// layout weight 10 and a 10-pixel right margin. For three images, the dots
						// start as selected, unselected, unselected.
						for (int i = 0; i < mData.commodityImageUrl.length; i++) {
							if (context != null) {
								views.add(new ImageView(context));
								LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT,
										10);
								params_linear.setMargins(0, 0, 10, 0);
								ImageView mViewDian = new ImageView(context);
								mViewDian.setLayoutParams(params_linear);
								mViewDians.add(mViewDian);
								// 设置显示的是第几个轮播的图片
								if (i == 0) { // 如果是第0张图片就选中
									mViewDians.get(i)
											.setBackgroundResource(
													R.drawable.image_selectdian);
								} else { // 如果不是第0张图片就不选中
									mViewDians.get(i)
											.setBackgroundResource(
													R.drawable.image_undian);
								}
								// 动态插入这个点
								lin_tailor_ImageViewDian.addView(mViewDians
										.get(i));
							}
						}
						lin_tailor_ImageViewDian.setVisibility(View.VISIBLE);
						// Each detail URL also becomes a screen-wide image in the vertical layout.
						// A wrap-content height with adjustViewBounds lets the height follow the
						// image's aspect ratio.
						for (int i = 0; i < detailList.size(); i++) {
							if (context != null) {
								ImageView iv = new ImageView(context);
								iv.setLayoutParams(new LinearLayout.LayoutParams(
										DensityUtil.ScreenWh(context)[0],
										LinearLayout.LayoutParams.WRAP_CONTENT));
								iv.setAdjustViewBounds(true);
								isLoadHeightImage(detailList.get(i), iv);
								lin_clothe_detail_detail.addView(iv);
							}
						}

						// The carousel adapter is created last because its constructor takes its
						// count from commodityImageUrl, and instantiateItem uses the views list
						// filled above.
						if (context != null) {
							/** 建立整个布局中间的自定义ViewPager中的自定义Adapter */
							pagerAdapter = new Adapter_Carousel();
							vp_cloth_detail_images.setAdapter(pagerAdapter);
						}
					}
				}
			}
		}
	}

	/**
	 * Chooses loadHeightImage for ten fixed commodity names and loadImage for every other name. It
	 * reads mData.commodityName, so it may only run after mData is set.
	 */
	protected void isLoadHeightImage(String url, ImageView imageView) {
		String name = mData.commodityName;
		if (name.equals("行素") || name.equals("御苑樱岚") || name.equals("晓霁")
				|| name.equals("镜厢里的波尔卡") || name.equals("康桥新语")
				|| name.equals("风起云退") || name.equals("自由亚美利加")
				|| name.equals("城市潜行") || name.equals("麻语者")
				|| name.equals("迷之佩斯利")) {
			loadHeightImage(url, imageView);
		} else {
			loadImage(url, imageView);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// The adapter's count equals the dot count, so the modulo leaves in-range positions
		// unchanged: with 3 images, position 2 selects dot 2. All dots are reset to unselected
		// first so that exactly one shows as selected.
		int newPosition = position % mViewDians.size();
		for (int i = 0; i < mViewDians.size(); i++) {
			mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);
		}
		mViewDians.get(newPosition).setBackgroundResource(
				R.drawable.image_selectdian);
	}

	/**
	 * Pages come from the prebuilt views list rather than from new views, and count is fixed when
	 * the adapter is made.
	 */
	public class Adapter_Carousel extends PagerAdapter {
		int count = 0;

		public Adapter_Carousel() {
			count = mData.commodityImageUrl.length;
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so an identity comparison is enough.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			int newPosition = position % count;
			// Detaches the cached view without discarding it, so it can be added again later.
			container.removeView(views.get(newPosition));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int newPosition = position % count;
			ImageView iv = (ImageView) views.get(newPosition);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// The image is loaded again each time a page is instantiated. The URL is taken by raw
			// position, which equals newPosition while position is below count.
			isLoadHeightImage(mData.commodityImageUrl[position], iv);
			// Removing the view first keeps addView from receiving a view that is still a child of
			// this container, which Android rejects.
			container.removeView(views.get(newPosition));
			container.addView(views.get(newPosition));
			return iv;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears every key of the shared bundle, not only this screen's own, including commodityId
		// and all the values the next button wrote.
		CommApplication.getInstance().customizedBundle.clear();
	}
}
