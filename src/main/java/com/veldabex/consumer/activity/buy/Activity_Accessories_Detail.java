/*
 * Shows one accessory product and adds it to the shopping cart. onCreate reads commodityId from
 * the application's shared bundle and starts two requests. The detail reply fills the image pager,
 * its dots, the detail images, the name, the price and the product code. The variant reply fills
 * two index-aligned arrays of labels and product ids and then sets code. The add-to-cart button
 * checks code: "2" adds the detail's own productId, and any other value opens a bottom wheel
 * dialog whose choice goes into selectedProductId until confirm. Adding needs a logged-in user,
 * and a successful add opens the cart.
 */
package com.veldabex.consumer.activity.buy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.zensavia.addresspicker.widget.OnWheelChangedListener;
import com.zensavia.addresspicker.widget.WheelView;
import com.zensavia.addresspicker.widget.adapters.ArrayWheelAdapter;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.mine.TypeDialog;
import com.veldabex.consumer.adapter.Adapter_GridViewDetatil;
import com.veldabex.consumer.adapter.Adapter_Style_Goods_Clothes;
import com.veldabex.consumer.adapter.Adapter_ViewPagerAdapter;
import com.veldabex.consumer.domain.Bean_AccessoriesDetail;
import com.veldabex.consumer.domain.Bean_GiftList;
import com.veldabex.consumer.domain.Bean_Style_Clothes;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.StylePicker;
import com.veldabex.consumer.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_Accessories_Detail extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	@Bind(R.id.vp_accessoriesA_detail_images)
	// 商品图片轮播
	ViewPager vp_accessoriesA_detail_images;
	@Bind(R.id.lin_accessories_ImageViewDian)
	// 小圆点
	LinearLayout lin_accessories_ImageViewDian;
	@Bind(R.id.gridview_accessories_detail_detail)
	MyGridView mGridView;
	@Bind(R.id.lin_accessories_detail_detail)
	LinearLayout lin_accessories_detail_detail;
	@Bind(R.id.tv_accessoriesA_detail_price)
	TextView mPrice;// 价格
	@Bind(R.id.tv_accessoriesA_detail_goodsId)
	TextView mIdNumber;// 商品ID
	@Bind(R.id.bt_accessoriesA_detail_next)
	Button mJoinShoppingCar;// 加入进购物车

	@Bind(R.id.tv_accessoriesA_detail_desc)
	TextView mDetatic;// 详情
	@Bind(R.id.tv_titlebar_right)
	TextView tv_right;// 购物车

	@Bind(R.id.tv_accessoriesA_detail_name)
	TextView mTitle;// 名称

	/**
	 * Endpoint names passed to executeRequest, not full addresses.
	 */
	private String url = "accesoryDetail";// 请求数据的url
	public String upLoadUrl = "commitShoppingcar";// 上传商品的url

	private String commodityId;
	private Adapter_GridViewDetatil mGridViewAdapter;
	private List<ImageView> mViewDians;// 这个只是轮播图移动的点
	private Bean_AccessoriesDetail.AccessoriesDetail.AccessoriesDetailItem mBean;// 最顶部详情的Bean
	private ArrayList<View> views;
	private PagerAdapter pagerAdapter;

	private Adapter_Style_Goods_Clothes adapter;
	private StylePicker stylePicker;

	/**
	 * Variant items from the variant reply, appended and never cleared; mCityDatas and ShopId are
	 * rebuilt from it.
	 */
	private List<Bean_Style_Clothes.StyleClothes.StyleClothesItem> list = new ArrayList<Bean_Style_Clothes.StyleClothes.StyleClothesItem>();
	private String clothes_url = "get_goods_products";
	private TypeDialog typedialog;
	private View dialogView;
	/**
	 * Wheel labels (spec_info) and product ids, parallel arrays: index i of one matches index i of
	 * the other.
	 */
	protected String[] mCityDatas;
	private String selectedProductId;
	private int type = 0;
	protected String[] ShopId;
	/**
	 * Stays null until the variant reply arrives; the add-to-cart button ignores taps while it is
	 * null.
	 */
	private String code;
	private ArrayWheelAdapter array_adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accessories_detail);
		commodityId = CommApplication.getInstance().customizedBundle
				.getString("commodityId");
		addTempActvity(this);
		// Binding must follow setContentView so the views exist, and precede init and setListner,
		// which use the bound fields.
		ButterKnife.bind(this);

		init();
		setListner();
		// Both requests go out together and their replies may arrive in either order.
		getData();
		Clothes_getData();// 请求该商品所含种类

	}

	/**
	 * Sizes the pager from element 0 of DensityUtil.ScreenWh, with height = width / 6 * 5 in
	 * integer arithmetic: 1080 gives 900, 1000 gives 166 * 5 = 830. Also creates views, which must
	 * exist before the detail reply adds pager pages to it.
	 */
	protected void init() {
		String title = CommApplication.getInstance().customizedBundle
				.getString("name");
		vp_accessoriesA_detail_images.setFocusable(true);
		vp_accessoriesA_detail_images.setFocusableInTouchMode(true);
		vp_accessoriesA_detail_images.requestFocus();
		// 动态设置ViewPager的长宽
		vp_accessoriesA_detail_images
				.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil
						.ScreenWh(context)[0],
						DensityUtil.ScreenWh(context)[0] / 6 * 5));
		// 初始化标题
		initTitle(getString(R.string.titlebar_back), title, null);
		Drawable drawable = getResources().getDrawable(R.drawable.gouwuche);
		// setCompoundDrawables draws with the drawable's own bounds, so without setBounds the cart
		// icon would have zero size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv_right.setCompoundDrawables(drawable, null, null, null);// 设置左图标
		tv_right.setVisibility(View.VISIBLE);
		// 给viewpager准备的集合
		views = new ArrayList<View>();

	}

	/**
	 * The activity itself handles clicks and page changes; onClick and onPageSelected below
	 * dispatch them.
	 */
	protected void setListner() {
		vp_accessoriesA_detail_images.setOnPageChangeListener(this);// 监听ViewPager的滑动状态
		tv_right.setOnClickListener(this);
		mJoinShoppingCar.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The dialog's cancel and confirm buttons are also routed here by RelativeDialog, so their
		// ids share this switch.
		switch (v.getId()) {
		case R.id.bt_accessoriesA_detail_next:// 加入购物车
			if (code == null) {
				break;
			}
			if (code.equals("2")) {
				// An empty userId means no logged-in user, so login is opened instead of adding.
				if (CommApplication.getInstance().userId.equals("")) {
					Bundle bundle = new Bundle();
					bundle.putBoolean("isFinish", true);
					startActivity(Activity_Login.class, bundle);
				} else {
					uploadStore();
				}
			} else {
				// ShopId is assigned before code in the variant reply, so it is non-null here.
				// With zero variants no dialog opens.
				if (ShopId.length > 0) {
					// A new dialog is built on every tap, which resets the selection to the first
					// variant.
					RelativeDialog();
					typedialog.show();
				}
			}

			break;
		case R.id.tv_titlebar_left:
			finish();
			break;
		case R.id.tv_titlebar_right:
			if (CommApplication.getInstance().userId.equals("")) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFinish", true);
				startActivity(Activity_Login.class, bundle);
			} else {
				startActivity(Activity_ShoppingCar.class);
			}
			break;
		case R.id.qu_xiao:
			typedialog.dismiss();
			break;
		// Confirm adds the variant currently selected on the wheel, after the same login check.
		case R.id.que_ding:
			if (CommApplication.getInstance().userId.equals("")) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFinish", true);
				startActivity(Activity_Login.class, bundle);
			} else {
				uploadStore();
			}
			break;
		}

	}

	private void getData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("commodityId", commodityId);
		// Token is the digest of commodityId followed by the token string resource. The detail
		// reply is parsed in onResponse below.
		map.put("token", StringUtil.digest(commodityId
				+ getResources().getString(R.string.token)));
		executeRequest(url, map);
	}

	/** 添加购物车 */
	private void uploadStore() {
		// For code "2" the product id comes from the detail item. If the detail reply has not
		// arrived, the method only shows a toast.
		if (code.equals("2")) {
			if (mBean == null) {
				CommonUtil.StartToast(context,
						getResources().getString(R.string.prompt_datelose));
				return;
			}
			selectedProductId = mBean.productId;
		}
		Map<String, String> map = new HashMap<String, String>();
		// Quantity and check are always "1". The customization fields are sent as empty strings.
		String check = "1";
		String quantity = "1";
		map.put("member_id", CommApplication.getInstance().userId);
		map.put("goods_id", commodityId);
		map.put("product_id", selectedProductId);// 商品种类
		map.put("easy_ids", "");
		map.put("sleeve_ids", "");// 袖型
		map.put("sleeve_type", "");// 袖式
		map.put("collocation_ids", "");// 搭配单id
		map.put("position_ids", "");// 片位id
		map.put("design_style_id", "");// 风格id
		map.put("type_ids", "");// 类型id
		map.put("style_name", "");// 风格
		map.put("style_id", "");
		map.put("style_type", "");
		map.put("coll_ids", "");
		map.put("position", "");
		map.put("embroidery", "");
		map.put("embroidery_ids", "");
		map.put("gift_box_ids", "");
		map.put("quantity", quantity);
		map.put("check", check);
		map.put("patId", "");
		map.put("patInfo", "");
		// Concatenation order matters: check, commodityId, userId, product id, quantity, then the
		// token resource. For goods 12, user 7 and product 30, the digested text starts "1127301".
		map.put("token", StringUtil.digest(check + commodityId
				+ CommApplication.getInstance().userId + selectedProductId
				+ quantity + getResources().getString(R.string.token)));
		showProgressDialog();
		executeRequest(upLoadUrl, map, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				try {
					Bean_GiftList tempBean = GsonTools.gson2Bean(response,
							Bean_GiftList.class);
					// A null parse result shows nothing. A parse exception shows the
					// prompt_datelose toast.
					if (tempBean != null) {
						if (!tempBean.code.equals("0")) {
							CommonUtil.StartToast(context, tempBean.message);
						} else {// 加入购物车成功
							// After a successful add the cart opens, then exitTemp is called.
							startActivity(Activity_ShoppingCar.class);
							exitTemp();
						}
					}
				} catch (Exception e) {
					CommonUtil.StartToast(context,
							getResources().getString(R.string.prompt_datelose));
				}
			}
		});

	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		try {
			Bean_AccessoriesDetail tempBean = GsonTools.gson2Bean(response,
					Bean_AccessoriesDetail.class);
			if (!tempBean.code.equals("0")) { // 返回错误
				CommonUtil.StartToast(context, tempBean.message);
			} else {
				if (tempBean.data.dataList != null)
					if (tempBean.data.dataList.size() > 0) {
						// Only the first item of dataList is shown.
						mBean = tempBean.data.dataList.get(0);
						// One CENTER_CROP ImageView is created per image URL. The pager adapter
						// receives the views and the URL array together, matched by index.
						if (mBean != null) {
							// 顶部轮播图
							for (int i = 0; i < mBean.accesoryImageUrl.length; i++) {
								if (context != null) {
									ImageView imageView = new ImageView(context);
									imageView
											.setScaleType(ImageView.ScaleType.CENTER_CROP);
									views.add(imageView);
								}

							}

							// 中间的GridView里面的数据
							List<String> detailList = new ArrayList<String>();
							// Detail image URLs go both into the grid adapter and, as full-width
							// ImageViews, into lin_accessories_detail_detail.
							for (int i = 0; i < mBean.accesoryDetailImage.length; i++) {

								detailList.add(mBean.accesoryDetailImage[i]);
							}
							if (context != null) {
								// 添加内容
								pagerAdapter = new Adapter_ViewPagerAdapter(
										context, views,
										mBean.accesoryImageUrl);
								vp_accessoriesA_detail_images
										.setAdapter(pagerAdapter);
								// 详情
								mGridViewAdapter = new Adapter_GridViewDetatil(
										context, detailList);
								mGridView.setAdapter(mGridViewAdapter);

								// 详情图片依次加入下方布局
								for (int i = 0; i < detailList.size(); i++) {
									ImageView iv = new ImageView(context);
									// Full screen width with wrap-content height.
									// setAdjustViewBounds lets the height follow the image's
									// aspect ratio.
									iv.setLayoutParams(new LinearLayout.LayoutParams(
											DensityUtil.ScreenWh(context)[0],
											LinearLayout.LayoutParams.WRAP_CONTENT));
									iv.setAdjustViewBounds(true);
									loadImage(detailList.get(i), iv);
									lin_accessories_detail_detail.addView(iv);
								}

								mTitle.setText(mBean.accesoryName);

								mPrice.setText("￥"
										+ Arith.myRounding(mBean.accesoryPrice)
										+ "/"
										+ Arith.myRounding(mBean.accesoryIntegral)
										+ "积分");
								mIdNumber.setText("商品编号：" + mBean.commodityCode);

								// 顶部轮播图的小圆点
								mViewDians = new ArrayList<ImageView>();
								// One dot per pager image, each with weight 10 and a right margin
								// of 10. The first starts selected, matching page 0.
								for (int i = 0; i < mBean.accesoryImageUrl.length; i++) {
									if (context != null) {
										LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT,
												10);
										params_linear.setMargins(0, 0, 10, 0);
										ImageView mViewDian = new ImageView(
												context);
										mViewDian
												.setLayoutParams(params_linear);

										mViewDians.add(mViewDian);

										if (i == 0) {
											mViewDians
													.get(i)
													.setBackgroundResource(
															R.drawable.image_selectdian);
										} else {
											mViewDians
													.get(i)
													.setBackgroundResource(
															R.drawable.image_undian);
										}
										// 添加圆点到轮播图下面
										lin_accessories_ImageViewDian
												.addView(mViewDians.get(i));
									}
								}
								lin_accessories_ImageViewDian
										.setVisibility(View.VISIBLE);
							}
						}
					}
			}

		} catch (Exception e) {
			CommonUtil.StartToast(context,
					getResources().getString(R.string.prompt_datelose));
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/** 轮播图切换时切换小圆点 */
	@Override
	public void onPageSelected(int arg0) {
		// 进行小圆点的切换
		int newPosition = arg0 % mViewDians.size();
		// The page index is taken modulo the dot count: with 3 dots, page 4 selects dot 1. All
		// dots are reset to unselected, then one is marked selected.
		for (int i = 0; i < mViewDians.size(); i++) {
			mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);// 轮播改小圆点
		}
		mViewDians.get(newPosition).setBackgroundResource(
				R.drawable.image_selectdian);// 当滑到a时，a的小圆正显示
	}

	// 这个为类型的弹框
	public void RelativeDialog() {
		// Bottom-anchored, full-width dialog with a wheel of variant labels. The wheel position
		// maps to ShopId by index.
		typedialog = new TypeDialog(this, R.style.myDialog);
		dialogView = LayoutInflater.from(context).inflate(
				R.layout.typedialog, null);
		typedialog.setContentView(dialogView);
		Window window = typedialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialog_animation);
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);

		final TextView qu_xiao = (TextView) typedialog
				.findViewById(R.id.qu_xiao);// 取消
		final TextView que_ding = (TextView) typedialog
				.findViewById(R.id.que_ding);// 确定

		final WheelView Style = (WheelView) typedialog.findViewById(R.id.Style);

		qu_xiao.setOnClickListener(this);
		que_ding.setOnClickListener(this);
		Style.setOnClickListener(this);

		Style.setViewAdapter(new ArrayWheelAdapter<String>(context,
				mCityDatas));// 设置数据
		Style.setVisibleItems(7);
		// Starting at item 0 and copying ShopId[0] means confirming without scrolling adds the
		// first variant.
		Style.setCurrentItem(0);// 初始化时显示的数据
		int pCurrent = Style.getCurrentItem();
		selectedProductId = ShopId[pCurrent];// 回显第一个选中的ID
		Style.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reads the wheel's current item rather than newValue and keeps selectedProductId
				// in step with the visible choice.
				int pCurrent = Style.getCurrentItem();
				selectedProductId = ShopId[pCurrent];
			}
		}, type);
	}

	// 所含种类
	public void Clothes_getData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", commodityId);// 商品ID
		// Same token scheme as getData: the digest of commodityId plus the token resource.
		map.put("token", StringUtil.digest(commodityId
				+ getResources().getString(R.string.token)));
		showProgressDialog();
		executeRequest(clothes_url, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_Style_Clothes tempBean = GsonTools.gson2Bean(response,
						Bean_Style_Clothes.class);

				// Both branches append dataList whenever it is present, so code does not change
				// which items are collected.
				if (tempBean.code.equals("0")) {
					if (tempBean.data != null) {
						if (tempBean.data.dataList != null) {
							list.addAll(tempBean.data.dataList);
						}
					}
				} else if (tempBean.data != null
						&& tempBean.data.dataList != null) {
					list.addAll(tempBean.data.dataList);
				}
				// Both arrays are rebuilt from the whole accumulated list, so they always have
				// equal length.
				mCityDatas = new String[list.size()];
				ShopId = new String[list.size()];

				for (int j = 0; j < list.size(); j++) {
					mCityDatas[j] = list.get(j).spec_info;
					ShopId[j] = list.get(j).product_id;
				}
				// code is stored last, so a non-null code in onClick always means mCityDatas and
				// ShopId are already built.
				code = tempBean.code;// 为"2"时直接加入购物车，不弹出类型选择

			}

		});
	}
}
