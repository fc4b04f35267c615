/*
 * Shows one accessory's detail page. onCreate reads the commodity id and title from the
 * application's shared bundle, binds the views, wires the click and page listeners, and sends two
 * requests: one for the accessory detail and one for its style list. onResponse parses the detail
 * reply and keeps its first item in mBean. That item feeds the image pager, the dot indicators
 * held in mViewDians, the detail image strip and the later cart upload. The style reply fills
 * mCityDatas, which the wheel in the style dialog displays, and that dialog's confirm button posts
 * the cart entry.
 */
package com.veldabex.consumer.activity.buy;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.zensavia.addresspicker.widget.WheelView;
import com.zensavia.addresspicker.widget.adapters.ArrayWheelAdapter;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.mine.Activity_BespokeMeasure;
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

// 配饰详情
public class Activity_Accessories_Detail_One extends BaseActivity implements ViewPager.OnPageChangeListener {
	@Bind(R.id.tv_accessoriesA_detail_desc)
	TextView mDetatic;
	@Bind(R.id.tv_accessoriesA_detail_name)
	TextView mTitle;
	@Bind(R.id.bt_accessoriesA_detail_next)
	Button mJoinShoppingCar;
	@Bind(R.id.tv_accessoriesA_detail_goodsId)
	TextView mIdNumber;
	@Bind(R.id.tv_accessoriesA_detail_price)
	TextView mPrice;
	@Bind(R.id.tv_titlebar_right)
	TextView tv_right;
	@Bind(R.id.vp_accessoriesA_detail_images)
	ViewPager vp_accessoriesA_detail_images;
	@Bind(R.id.gridview_accessories_detail_detail)
	MyGridView mGridView;
	@Bind(R.id.lin_accessories_ImageViewDian)
	LinearLayout lin_accessories_ImageViewDian;
	/**
	 * Stays null until a detail reply arrives with code "0" and a non-empty dataList.
	 */
	private Bean_AccessoriesDetail.AccessoriesDetail.AccessoriesDetailItem mBean;
	/**
	 * Holds one dot per pager image, in page order. onResponse creates it, and onPageSelected
	 * recolours it.
	 */
	private List<ImageView> mViewDians;

	private Adapter_GridViewDetatil mGridViewAdapter;
	@Bind(R.id.lin_accessories_detail_detail)
	LinearLayout lin_accessories_detail_detail;

 
	@Bind(R.id.xi_yi_bi)
	TextView xi_yi_bi;
	@Bind(R.id.telphone)
	Button telphone;

	/**
	 * These endpoint names are passed to executeRequest.
	 */
	private String url = "accesoryDetail";
	private String commodityId;
	public String upLoadUrl = "commitShoppingcar";
	private PagerAdapter pagerAdapter;
	//选择style的Dialog
	private TypeDialog typedialog;
	private View view;
	/**
	 * Holds one ImageView per image URL, handed to the pager adapter. It is created empty in init
	 * so that onResponse can add to it.
	 */
	private ArrayList<View> views;
	//type的数据
	protected String[] mCityDatas;
	private ArrayWheelAdapter array_adapter ;
	private StylePicker stylePicker;
	private Adapter_Style_Goods_Clothes adapter;
	private List<Bean_Style_Clothes.StyleClothes.StyleClothesItem> list = new ArrayList<Bean_Style_Clothes.StyleClothes.StyleClothesItem>();//样式数据
	/**
	 * Names the endpoint that returns the style entries for this commodity.
	 */
	private String clothes_url = "get_goods_products";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accessories_detail_one);

		// This id goes into every request map and into every token digest below.
		commodityId = CommApplication.getInstance().customizedBundle.getString("commodityId");
		addTempActvity(this);
		// The views must be bound before init and setListner run, because both touch the bound
		// fields.
		ButterKnife.bind(this);
		init();
		setListner();
		// Both requests open the progress dialog, and each reply handler closes it.
		getData();
		Clothes_getData();
	}

	@Override
	protected void init() {
		String title = CommApplication.getInstance().customizedBundle.getString("name");
		this.vp_accessoriesA_detail_images.setFocusable(true);
		this.vp_accessoriesA_detail_images.setFocusableInTouchMode(true);
		this.vp_accessoriesA_detail_images.requestFocus();
		// The pager is screen-wide and five-sixths as tall. Integer division runs first, so a
		// width of 1080 gives 1080/6*5 = 900, and so does 1081.
		this.vp_accessoriesA_detail_images.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.ScreenWh(context)[0],DensityUtil.ScreenWh(context)[0] / 6 * 5));
		initTitle(getString(R.string.titlebar_back), title, null);
		Drawable d = getResources().getDrawable(R.drawable.gouwuche);
		// setCompoundDrawables uses the drawable's current bounds, so the bounds are set to its
		// minimum size first or the icon would not show.
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		tv_right.setCompoundDrawables(d, null, null, null);
		tv_right.setVisibility(View.VISIBLE);
		this.views = new ArrayList<>();
	}

	@Override
	protected void setListner() {
		// Page changes and clicks on these views all come back to this activity's own handlers.
		vp_accessoriesA_detail_images.setOnPageChangeListener(this);
		tv_right.setOnClickListener(this);
		mJoinShoppingCar.setOnClickListener(this);
		telphone.setOnClickListener(this);
	}

@Override
public void onClick(View v) {
	Intent intent;
	switch (v.getId()) {
		// 加入购物车
		case R.id.bt_accessoriesA_detail_next:
			// This button opens Activity_BespokeMeasure. The cart upload runs only from the
			// dialog's que_ding button.
			startActivity(Activity_BespokeMeasure.class);
			break;
		case R.id.telphone:
			// ACTION_CALL places the call directly instead of opening the dialer.
			intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
			startActivity(intent);
			break;
		// 返回按钮
		case R.id.tv_titlebar_left:
			this.finish();
			break;
		//购物车
		case R.id.tv_titlebar_right:
			// An empty userId counts as logged out. In that case the login screen opens with
			// isFinish set to true instead of the cart.
			if (CommApplication.getInstance().userId.equals("")){
				Bundle mdate = new Bundle();
				mdate.putBoolean("isFinish",true);
				startActivity(Activity_Login.class,mdate);
			}else {
				startActivity(Activity_ShoppingCar.class);
			}
			break;
		// qu_xiao and que_ding only reach this switch once RelativeDialog has set this activity as
		// their click listener.
		case R.id.qu_xiao:
			//收起style的Dialog
			typedialog.dismiss();
			break;
		case R.id.que_ding:
			// Applies the same login check as the cart icon before anything is uploaded.
			if (CommApplication.getInstance().userId.equals("")){
				Bundle mdate = new Bundle();
				mdate.putBoolean("isFinish",true);
				startActivity(Activity_Login.class,mdate);
			}else {
				// uploadStore dereferences mBean, so it refuses until the detail response has
				// been handled.
				uploadStore();
			}

	}
}

	/**
	 * Requests the accessory detail, sending the commodity id and a digest of that id joined with
	 * the token string resource.
	 */
	private void getData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<>();
		map.put("commodityId", this.commodityId);
		map.put("token", StringUtil.digest(commodityId + getResources().getString(R.string.token)));
		executeRequest(url, map);
	}
   //购物车的请求
	private void uploadStore() {
		if (mBean == null) {
			CommonUtil.StartToast(context,
					getResources().getString(R.string.prompt_datelose));
			return;
		}
		// Only member_id, goods_id, product_id, quantity and check carry values. Every style,
		// embroidery and gift field is sent as an empty string.
		Map<String, String> map = new HashMap<String, String>();
		String quantity = "1";
		String check = "1";
		map.put("member_id", CommApplication.getInstance().userId);
		map.put("goods_id", commodityId);
		map.put("product_id",mBean.productId);
		map.put("easy_ids","");
		map.put("sleeve_ids","");
		map.put("sleeve_type", "");
		map.put("collocation_ids", "");
		map.put("position_ids", "");
		map.put("design_style_id", "");
		map.put("type_ids", "");
		//style的参数
		map.put("style_name","");
		map.put("style_id","");
		map.put("style_type","");
		map.put("coll_ids","");
		map.put("position","");
		map.put("embroidery","");
		map.put("embroidery_ids","");
		map.put("gift_box_ids", "");
		map.put("quantity", quantity);
		map.put("check", check);
		map.put("patId","");
		map.put("patInfo","");
		// The digest joins check, commodityId, userId, productId and quantity in that order, then
		// the token string. For example, "1", "A", "U", "P", "1" give "1AUP1" plus the token
		// string, and any change of order changes the digest.
		map.put("token", StringUtil.digest(check + commodityId + CommApplication.getInstance().userId + mBean.productId + quantity + getResources().getString(R.string.token)));
		showProgressDialog();
		executeRequest(upLoadUrl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				try {
					Bean_GiftList tempBean = GsonTools.gson2Bean(response, Bean_GiftList.class);
					// Only code "0" counts as success, which opens the cart and calls exitTemp. A
					// null bean or any other code closes the progress dialog and does nothing
					// more.
					if (tempBean != null&&tempBean.code.equals("0")) {
						startActivity(Activity_ShoppingCar.class);
						exitTemp();
					}
				} catch (Exception e) {
					// Any exception while parsing or handling the reply ends here and shows the
					// data-lost prompt.
					CommonUtil.StartToast(Activity_Accessories_Detail_One.this.context, getResources().getString(R.string.prompt_datelose));
				}
			}
		});
	}




	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		try {
			Bean_AccessoriesDetail tempBean = GsonTools.gson2Bean(response, Bean_AccessoriesDetail.class);
			if (tempBean.code.equals("0")){
				if (tempBean.data.dataList != null && tempBean.data.dataList.size() > 0) {
					mBean = tempBean.data.dataList.get(0);
					if (mBean != null) {
						// Creates one blank, center-cropped ImageView per image URL. The adapter
						// receives these views together with the URLs.
						for (int i = 0; i < mBean.accesoryImageUrl.length; i++) {
							if (context == null) continue;
							ImageView iv = new ImageView(context);
							iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
							views.add(iv);
						}
						List<String> detailList = new ArrayList<>();
						for (int i = 0; i < mBean.accesoryDetailImage.length; i++) {
							detailList.add(mBean.accesoryDetailImage[i]);
						}
						// Once context is null the method returns here, before any adapter or text
						// is set.
						if (context == null) return;
						pagerAdapter = new Adapter_ViewPagerAdapter(context,views, mBean.accesoryImageUrl);
						vp_accessoriesA_detail_images.setAdapter(pagerAdapter);

						mGridViewAdapter = new Adapter_GridViewDetatil(context, detailList);
						mGridView.setAdapter(mGridViewAdapter);

						//动态添加详情说明的数据
						for (int i = 0;i<detailList.size();i++){
							ImageView imageView = new ImageView(context);
							imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.ScreenWh(context)[0], LinearLayout.LayoutParams.WRAP_CONTENT));
							// With the width fixed to the screen and the height set to wrap,
							// adjustViewBounds lets the height follow the image's aspect ratio.
							imageView.setAdjustViewBounds(true);
							loadImage(detailList.get(i),imageView);
							lin_accessories_detail_detail.addView(imageView);
						}

						mTitle.setText(mBean.accesoryName);
						// The price is rounded through Arith.myRounding and prefixed with the yuan
						// sign.
						mPrice.setText("￥" + Arith.myRounding(mBean.accesoryPrice));
						mIdNumber.setText("赠送积分：" + mBean.accesoryIntegral);
						xi_yi_bi.setText("赠送洗衣币：" + mBean.clothesGiveCoin);

						mViewDians = new ArrayList<>();
						for (int i = 0; i < mBean.accesoryImageUrl.length; i++) {
							if (context == null) continue;
							// Each dot gets weight 10 and a 10-pixel right margin.
							LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 10);
							params_linear.setMargins(0, 0, 10, 0);
							ImageView mViewDian = new ImageView(context);
							mViewDian.setLayoutParams(params_linear);
							mViewDians.add(mViewDian);
							// The first dot starts selected to match page 0 of the pager. The rest
							// start unselected.
							if (i == 0) {
								mViewDians.get(i).setBackgroundResource(R.drawable.image_selectdian);
							} else {
								mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);
							}
							lin_accessories_ImageViewDian.addView(mViewDians.get(i));
						}
						lin_accessories_ImageViewDian.setVisibility(View.VISIBLE);
					}
				}
			}

		} catch (Exception e) {
			CommonUtil.StartToast(context, getResources().getString(R.string.prompt_datelose));
		}
	}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
		// The modulo folds the page index onto the dot count. With 3 dots, position 4 selects dot
		// 1.
		position = position % mViewDians.size();
		// Every dot is reset first, so exactly one shows as selected afterwards.
		for (int i = 0; i < mViewDians.size(); i++) {
			mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);
		}
		mViewDians.get(position).setBackgroundResource(R.drawable.image_selectdian);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

//	二级弹出窗的初始化
	public void RelativeDialog (){
		typedialog = new TypeDialog(this,R.style.myDialog);
		view = LayoutInflater.from(context).inflate(R.layout.typedialog,null);
		typedialog.setContentView(view);
		Window window = typedialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialog_animation);
		// Zero decor padding together with a MATCH_PARENT width lets the dialog reach both screen
		// edges.
		window.getDecorView().setPadding(0,0,0,0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		TextView qu_xiao = (TextView) typedialog.findViewById(R.id.qu_xiao);
		TextView que_ding = (TextView) typedialog.findViewById(R.id.que_ding);
		WheelView Style = (WheelView) typedialog.findViewById(R.id.Style);

		qu_xiao.setOnClickListener(this);
		que_ding.setOnClickListener(this);
		// mCityDatas is set only when the style reply arrives, so the wheel's contents depend on
		// that reply having come back first.
		Style.setViewAdapter(new ArrayWheelAdapter<String>(context, mCityDatas));
		Style.setVisibleItems(7);
	}
   //style 数据的加载
	public void Clothes_getData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", commodityId);
		map.put("token", StringUtil.digest(commodityId + getResources().getString(R.string.token)));
		showProgressDialog();
		executeRequest(clothes_url, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_Style_Clothes tempBean = GsonTools.gson2Bean(response, Bean_Style_Clothes.class);
				if (tempBean != null && "0".equals(tempBean.code)) {
					if (tempBean.data != null) {
						if (tempBean.data.dataList != null) {
							// Entries are appended to list, so a second call would add to those
							// already held.
							list.addAll(tempBean.data.dataList);
						}
					}
				}
				// The array is rebuilt from the whole list after every reply, including failed
				// ones. A first reply that fails leaves a zero-length array.
				mCityDatas = new String[list.size()];
				for (int i = 0; i < list.size(); i++) {
					mCityDatas[i] = list.get(i).spec_info;
				}
			}
		});
	}


}
