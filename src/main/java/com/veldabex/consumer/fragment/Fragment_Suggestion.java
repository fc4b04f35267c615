/*
 * Home page fragment that shows an auto-scrolling banner, grids of recommended goods and fabrics,
 * four clothing grids and a row of category shortcut images. initView binds the views, then
 * initData shows the cached recommend reply and requests a fresh one, while Data_Clothes and
 * getData issue two further requests. The recommend reply refills lists that the adapters already
 * hold and rebuilds the banner pages. A single-thread scheduler advances currentItem, and a
 * Handler applies each step to the pager on its own thread. Clicks store ids in the application's
 * shared customizedBundle, or a Bundle, before starting detail activities.
 */
package com.veldabex.consumer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.Constant;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_AgreeMent;
import com.veldabex.consumer.activity.CustomOrder;
import com.veldabex.consumer.activity.buy.Activity_Accessories_Detail_One;
import com.veldabex.consumer.activity.buy.Activity_Accessories_New;
import com.veldabex.consumer.activity.buy.Activity_Lining_Detail;
import com.veldabex.consumer.activity.buy.Activity_Tailor_Detail;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.mine.Activity_BespokeMeasure;
import com.veldabex.consumer.adapter.Adapter_Quick_Entry;
import com.veldabex.consumer.adapter.Adapter_Suggestion_Fabirces;
import com.veldabex.consumer.adapter.Adapter_Suggestion_Goods;
import com.veldabex.consumer.adapter.Adapter_coat;
import com.veldabex.consumer.adapter.Adapter_jeans;
import com.veldabex.consumer.adapter.Adapter_new_Collection;
import com.veldabex.consumer.adapter.Adapter_pants;
import com.veldabex.consumer.adapter.Adapter_suit;
import com.veldabex.consumer.domain.Bean_Accessories_clothes;
import com.veldabex.consumer.domain.Bean_Quick_Entry;
import com.veldabex.consumer.domain.Goods;
import com.veldabex.consumer.domain.Goods_one;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.SharePrefUtil;
import com.veldabex.consumer.view.MyGridView;
import com.veldabex.consumer.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 */
@SuppressLint("InflateParams")
public class Fragment_Suggestion extends BasePage implements View.OnClickListener, ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, Response.Listener<String> {
	//系统控件
	@Bind(R.id.chen_shan)             //衬衫
	ImageView chen_shan;
	@Bind(R.id.xi_fu)               //西服
	ImageView xi_fu;
	@Bind(R.id.wai_tao)                //外套
	ImageView wai_tao;
	@Bind(R.id.xiu_xian_ku)              //休闲裤
	ImageView xiu_xian_ku;
	@Bind(R.id.niu_zai_ku)            //牛仔裤
	ImageView niu_zai_ku;
	@Bind(R.id.pei_shi)              //配饰
	ImageView pei_shi;
	// 获取推荐的面料
	@Bind(R.id.gv_suggestion_cloth)
	MyGridView gv_suggestion_cloth;
	@Bind(R.id.gv_suggestion_lining)
	MyGridView gv_suggestion_lining;
	@Bind(R.id.iv_suggestion_customized)
	ImageView iv_customized;
	@Bind(R.id.iv_suggestion_measure)
	ImageView iv_measure;
	@Bind(R.id.iv_customized_select)
	ImageView iv_customized_select;
	@Bind(R.id.vp_fragSuggestion_viewpager)
	ViewPager mViewPager;
	@Bind(R.id.lin_suggestion_ImageViewDian)
	LinearLayout mLinearLayoutDian;

	/**
	 * Drives the banner auto-scroll. Each start shuts down the previous executor before creating a
	 * new one, so old executors stop scheduling scroll steps.
	 */
	private ScheduledExecutorService scheduledExecutorService;
	@Bind(R.id.myscrollview)
	MyScrollView myscrollview;
	// 适配器
	private Adapter_Suggestion_Goods adapter;
	// 适配器
	private Adapter_Suggestion_Fabirces adapter_fabirces;
	/**
	 * Built anew by every initViewPager call. It reads mViews and mImageUrl live, so the two lists
	 * must match in size while it is attached.
	 */
	private myViewPagerAdapter myPagerAdapter;
	// 图片列表（数据源）
	private List<ImageView> mViews;
	// 小圆点列表（数据源）
	private List<ImageView> mViewDians;
	//记录当前的位置
	private int currentItem = 0;
	/**
	 * Root of the inflated layout returned by initView; every bound view comes from it.
	 */
	private View view;
	private String command;
	// 快捷录入
	private Adapter_Quick_Entry adapter_entry;
	//服装分类项
	@Bind(R.id.xiu_xian_ku_cloth)
	MyGridView xiu_xian_ku_cloth;
	private Adapter_suit adapter_suit;
	private Adapter_coat adapter_coat;
	private Adapter_pants adapter_pants;
	private Adapter_jeans adapter_jeans;
	@Bind(R.id.niu_zai_ku_cloth)
	MyGridView niu_zai_ku_cloth;
	@Bind(R.id.xi_fu_cloth)
	MyGridView xi_fu_cloth;
	@Bind(R.id.wai_tao_cloth)
	MyGridView wai_tao_cloth;
	private Adapter_new_Collection adapter_collection;
	/**
	 * Banner entries. Each index pairs with the ImageView at the same index in mViews, because
	 * initViewPager is called with this list's size.
	 */
	private List<Goods.Bean_MyBespokeList.ImageUrl> mImageUrl;
	/**
	 * This list and fabrices are handed to their adapters in initData. They are cleared and
	 * refilled in place, never replaced, so the adapters keep seeing the current data.
	 */
	private List<Goods.Bean_MyBespokeList.Commoditie> mCommodities;
	private List<Goods.Bean_MyBespokeList.Fabrices> fabrices;
	//服装分类
	public List<Goods_one.Bean_MyBespokeList_one.Suit> suit;
	public List<Goods_one.Bean_MyBespokeList_one.Coat> coat;
	public List<Goods_one.Bean_MyBespokeList_one.Pants> pants;
	public List<Goods_one.Bean_MyBespokeList_one.Jeans> jeans;
	private List<Bean_Quick_Entry.Quick_Entry.quickEntry> entry = new ArrayList<>();
	private List<Bean_Quick_Entry.Quick_Entry.newCollection> collection = new ArrayList<>();
	/**
	 * Clothing categories from getData. onClick reads indexes 0 to 3 for the four category images,
	 * and getData only appends, so a second call would duplicate entries.
	 */
	private List<Bean_Accessories_clothes.Accessories_clothes.Accessories_clothesItem> list = new ArrayList<>();
	@Bind(R.id.n_k)
	LinearLayout n_k;
	@Bind(R.id.x_k)
	LinearLayout x_k;

	public Fragment_Suggestion(Context ct) {
		super(ct);
	}

	/**
	 * ButterKnife.bind must come before initData, which reads the bound views at once. The six
	 * grids all route their item clicks to onItemClick: four listeners are set here and two in
	 * initData. The recommend, recommend_clothes and clothes_category requests are issued in that
	 * order.
	 */
	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_suggestion, null);
		ButterKnife.bind(this, view);
		initData();
		gv_suggestion_cloth.setOnItemClickListener(this);
		gv_suggestion_lining.setOnItemClickListener(this);
		xi_fu_cloth.setOnItemClickListener(this);
		wai_tao_cloth.setOnItemClickListener(this);
		Data_Clothes();
		getData();
		EntryData();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Attaches the adapters to empty lists first, then fills those lists from the cached JSON if
	 * present, so the page shows the last good recommend reply before the network answers. Finally
	 * it sends the recommend request, whose reply arrives in onResponse.
	 */
	@Override
	public void initData() {
		mCommodities = new ArrayList<>();
		fabrices = new ArrayList<>();
		adapter = new Adapter_Suggestion_Goods(ct, mCommodities);
		gv_suggestion_cloth.setAdapter(adapter);
		adapter_fabirces = new Adapter_Suggestion_Fabirces(ct, fabrices);
		gv_suggestion_lining.setAdapter(adapter_fabirces);
		mImageUrl = new ArrayList<>();
		// An empty string, the default, means no cache. The cached value is written only by
		// onResponse after a code "0" reply.
		if (!SharePrefUtil.getInstance().getString(ct, "suggenstion_json", "").equals("")) {
			Goods bean = GsonTools.gson2Bean(SharePrefUtil.getInstance().getString(ct, "suggenstion_json", ""), Goods.class);
			mCommodities.addAll(bean.data.commodities);
			fabrices.addAll(bean.data.fabrices);
			adapter_fabirces.notifyDataSetChanged();
			adapter.notifyDataSetChanged();
			if (bean.data.imageUrl != null) {
				mImageUrl.clear();
				mImageUrl.addAll(bean.data.imageUrl);
				initViewPager(mImageUrl.size());
			}
		}
		xiu_xian_ku_cloth.setOnItemClickListener(this);
		niu_zai_ku_cloth.setOnItemClickListener(this);
		iv_customized.setOnClickListener(this);
		iv_measure.setOnClickListener(this);
		chen_shan.setOnClickListener(this);
		xi_fu.setOnClickListener(this);
		wai_tao.setOnClickListener(this);
		xiu_xian_ku.setOnClickListener(this);
		niu_zai_ku.setOnClickListener(this);
		pei_shi.setOnClickListener(this);
		myscrollview.setScrollListener(iv_customized_select);
		iv_customized_select.setOnClickListener(this);
		mViewPager.setFocusable(true);
		mViewPager.setFocusableInTouchMode(true);
		mViewPager.requestFocus();
		// Height is width / 6 * 3.5, with the integer division done first. A 1080-pixel width
		// gives 1080 / 6 = 180, times 3.5 = 630 pixels; a 1000-pixel width gives 166 * 3.5 = 581.
		mViewPager.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.ScreenWh(ct)[0], (int) (DensityUtil.ScreenWh(ct)[0] / 6 * 3.5)));
		String url = "recommend";
		executeRequest(url, null, this);
	}

	/**
	 * 初始化数据，并设置给ViewPager
	 */
	private void initViewPager(int size) {
		// Fresh lists on each call make a reload replace the old pages. removeAllViews clears the
		// old dots first, or each refresh would append another row. With size 3 this builds three
		// page ImageViews and three dots, and only the first dot is marked selected.
		mViewDians = new ArrayList<>();
		mViews = new ArrayList<>();
		mLinearLayoutDian.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView iv = new ImageView(ct);
			iv.setAdjustViewBounds(true);
			mViews.add(iv);
			// The dots share the row with weight 10 each, and the 10-pixel right margin spaces
			// them apart.
			LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 10);
			params_linear.setMargins(0, 0, 10, 0);

			ImageView mViewDian = new ImageView(ct);
			mViewDian.setLayoutParams(params_linear);
			mViewDians.add(mViewDian);
			if (i == 0) {
				mViewDians.get(i).setBackgroundResource(R.drawable.image_selectdian);
			} else {
				mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);
			}
			mLinearLayoutDian.addView(mViewDians.get(i));
		}
		myPagerAdapter = new myViewPagerAdapter();
		mViewPager.setAdapter(myPagerAdapter);
		mViewPager.setOnPageChangeListener(this);

		//开始轮播效果
		startscheduleAtFixedRate();
	}

	/**
	 * 开始轮播图切换
	 */
	public void startscheduleAtFixedRate() {
		// Calls stopPlay first, so repeated calls never leave an older executor still stepping the
		// pager. With zero or one image nothing is scheduled, and the dot row's visibility is left
		// as it was. With three images the first step comes one second after start and then one
		// every three seconds.
		stopPlay();
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 1秒后开始，每三秒钟切换一次图片显示
		if (mViews.size() > 1) {
			mLinearLayoutDian.setVisibility(View.VISIBLE);
			scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3, TimeUnit.SECONDS);
		}
	}

	/**
	 * shutdown stops the periodic scroll task from running again. Before the first start there is
	 * no executor, and the call does nothing.
	 */
	private void stopPlay() {
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
	}

	/**
	 * True from the moment the user starts dragging the pager until it comes to rest again.
	 */
	boolean isAutoPlay = false;

	/**
	 * ScrollTask runs on the executor thread, so it only updates currentItem and sends message 0.
	 * The page change itself happens here, on the thread that owns this Handler. Message 1
	 * restarts the auto-scroll.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					mViewPager.setCurrentItem(currentItem);
					break;
				case 1:
					startscheduleAtFixedRate();
					break;
			}
		}

	};

	// viewgroup的适配器
	class myViewPagerAdapter extends PagerAdapter {
		/**
		 * One page per image, with no extra pages for wrap-around. The modulo in the item methods
		 * keeps indexes inside mViews.
		 */
		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Removes the page's ImageView from the pager but keeps it in mViews for reuse.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			int newPosition = position % mViews.size();
			container.removeView(mViews.get(newPosition));
		}

		/**
		 * Pages reuse the ImageViews in mViews. Removing the view from the container before adding
		 * it avoids adding a child that already has that parent. Because getCount equals
		 * mViews.size, position already lies in range, and it equals newPosition. Each call
		 * replaces the click listener. A tap opens Activity_AgreeMent only when imageIntent is
		 * non-empty, passing the title and url through the shared customizedBundle.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			int newPosition = position % mViews.size();
			//防止 imageview Recycle ad
			ImageView view = mViews.get(newPosition);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			if (mImageUrl.size() > 0) {
				loadImage(mImageUrl.get(position).topImageUrl, view);
			}
			container.removeView(mViews.get(newPosition));
			container.addView(mViews.get(newPosition));
			if (mImageUrl.size() > 0) {
				mViews.get(newPosition).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mImageUrl.get(position).imageIntent != null && !"".equals(mImageUrl.get(position).imageIntent)) {
							CommApplication.getInstance().customizedBundle.putString("title", "推荐");
							CommApplication.getInstance().customizedBundle.putString("url", mImageUrl.get(position).imageIntent);
							startActivity(Activity_AgreeMent.class);
						}
					}
				});
			}

			return mViews.get(newPosition);
		}
	}

	/**
	 * Wraps to 0 after the last image, so with three images currentItem goes 0, 1, 2, 0. It is
	 * scheduled only when there is more than one image, so this modulo never sees a size of zero.
	 */
	private class ScrollTask implements Runnable {
		@Override
		public void run() {
			currentItem = (currentItem + 1) % mViews.size();
			handler.sendEmptyMessage(0);
		}

	}

	/**
	 * DRAGGING sets isAutoPlay, IDLE clears it, and SETTLING changes nothing.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		switch (arg0) {
			case ViewPager.SCROLL_STATE_DRAGGING:
				isAutoPlay = true;
				break;
			case ViewPager.SCROLL_STATE_SETTLING:

				break;
			case ViewPager.SCROLL_STATE_IDLE:
				if (isAutoPlay == true) {
					isAutoPlay = false;
				}
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {

	}

	/**
	 * Storing position in currentItem lets the timer continue from a page the user swiped to. All
	 * dots are reset to unselected, then only the dot at newPosition is marked.
	 */
	@Override
	public void onPageSelected(int position) {
		int newPosition = position % mViews.size();
		currentItem = position;
		for (int i = 0; i < mViewDians.size(); i++) {
			mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);
		}
		mViewDians.get(newPosition).setBackgroundResource(R.drawable.image_selectdian);

	}

	/**
	 * parent tells which grid was tapped, and position indexes the list behind that grid's
	 * adapter. Values go into the application-wide customizedBundle, not the intent, before the
	 * activity starts. The four clothing grids all open Activity_Accessories_Detail_One and differ
	 * only in the id field and the "name" title they store.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == gv_suggestion_cloth) {
			CommApplication.getInstance().customizedBundle.putString("commodityId",
					mCommodities.get(position).commodityId);
			CommApplication.getInstance().customizedBundle.putString("commodityUrl",
					mCommodities.get(position).commodityImageUrl);
			startActivity(Activity_Tailor_Detail.class);

		} else if (parent == xi_fu_cloth) {
			CommApplication.getInstance().customizedBundle.putString("commodityId", suit.get(position).suitId);
			CommApplication.getInstance().customizedBundle.putString("name", "套装详情");
			startActivity(Activity_Accessories_Detail_One.class);
		} else if (parent == wai_tao_cloth) {
			CommApplication.getInstance().customizedBundle.putString("commodityId", coat.get(position).coatId);
			CommApplication.getInstance().customizedBundle.putString("name", "上衣详情");
			startActivity(Activity_Accessories_Detail_One.class);
		} else if (parent == xiu_xian_ku_cloth) {
			CommApplication.getInstance().customizedBundle.putString("commodityId", pants.get(position).pantsId);
			CommApplication.getInstance().customizedBundle.putString("name", "休闲裤详情");
			startActivity(Activity_Accessories_Detail_One.class);
		} else if (parent == niu_zai_ku_cloth) {
			CommApplication.getInstance().customizedBundle.putString("commodityId", jeans.get(position).jeansId);
			CommApplication.getInstance().customizedBundle.putString("name", "牛仔裤详情");
			startActivity(Activity_Accessories_Detail_One.class);
		} else if (parent == gv_suggestion_lining) {
			CommApplication.getInstance().customizedBundle.putString("commodityId",
					fabrices.get(position).fabricId);
			CommApplication.getInstance().customizedBundle.putString("commodityUrl",
					fabrices.get(position).fabricImageUrl);
			startActivity(Activity_Lining_Detail.class);
		}
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.iv_customized_select:        //返回到最顶部，方便按钮使用
				myscrollview.smoothScrollTo(0, 0);
				break;
			//去下单
			case R.id.iv_suggestion_customized:
				startActivity(CustomOrder.class);
				break;
			//去添加测量数据
			case R.id.iv_suggestion_measure:
				if (!CommApplication.getInstance().userId.equals("")) {
					startActivity(Activity_BespokeMeasure.class);
					CommApplication.getInstance().customizedBundle.clear();
				} else {
					CommApplication.getInstance().customizedBundle.putBoolean("isFinish", true);
					startActivity(Activity_Login.class);
				}
				break;

			// This case and pei_shi set the static Constant positions before starting
			// MainActivity; the two differ only in FRAGMENT1_POSITION, 1 here and 3 there.
			case R.id.chen_shan:
				Constant.FRAGMENT1_POSITION = 1;
				Constant.FRAGMENT_POSITION = 1;
				startActivity(MainActivity.class);

				break;
			// Each category guard `list.size() <= n` ensures index n exists. With two categories
			// loaded, xi_fu and wai_tao open their lists, while xiu_xian_ku and niu_zai_ku do
			// nothing.
			case R.id.xi_fu:
				if (list.size() <= 0) break;
				Bundle bundle = new Bundle();
				bundle.putString("name", list.get(0).cat_name);
				bundle.putString("cat_id", list.get(0).cat_id);

				startActivity(Activity_Accessories_New.class, bundle);
				break;
			case R.id.wai_tao:
				if (list.size() <= 1) break;
				Bundle bundle1 = new Bundle();
				bundle1.putString("name", list.get(1).cat_name);
				bundle1.putString("cat_id", list.get(1).cat_id);

				startActivity(Activity_Accessories_New.class, bundle1);
				break;
			case R.id.xiu_xian_ku:
				if (list.size() <= 2) break;
				Bundle bundle2 = new Bundle();
				bundle2.putString("name", list.get(2).cat_name);
				bundle2.putString("cat_id", list.get(2).cat_id);

				startActivity(Activity_Accessories_New.class, bundle2);
				break;
			case R.id.niu_zai_ku:
				if (list.size() <= 3) break;
				Bundle bundle3 = new Bundle();
				bundle3.putString("name", list.get(3).cat_name);
				bundle3.putString("cat_id", list.get(3).cat_id);

				startActivity(Activity_Accessories_New.class, bundle3);
				break;
			case R.id.pei_shi:
				Constant.FRAGMENT_POSITION = 1;
				Constant.FRAGMENT1_POSITION = 3;
				startActivity(MainActivity.class);
				break;

		}
	}


	/**
	 * Only a non-null bean with code "0" is cached and shown. The raw reply is saved so initData
	 * can restore it next time. Any other code leaves the current content unchanged, and an
	 * exception during parsing or updating shows the data-lost toast.
	 */
	@Override
	public void onResponse(String response) {
		try {
			Goods bean = GsonTools.gson2Bean(response, Goods.class);
			if (null != bean && bean.code.equals("0")) {
				SharePrefUtil.getInstance().saveString(ct, "suggenstion_json", response);
				mCommodities.clear();
				fabrices.clear();
				mCommodities.addAll(bean.data.commodities);
				fabrices.addAll(bean.data.fabrices);
				adapter.notifyDataSetChanged();
				adapter_fabirces.notifyDataSetChanged();
				// The banner is rebuilt only when imageUrl is present; otherwise the old pages
				// stay.
				if (bean.data.imageUrl != null) {
					mImageUrl.clear();
					mImageUrl.addAll(bean.data.imageUrl);
					initViewPager(mImageUrl.size());
				}
			}
		} catch (Exception e) {
			CommonUtil.StartToast(ct, getResources().getString(R.string.prompt_datelose));
		}
	}

	/**
	 * Opens the progress dialog, which the callback closes first thing. On code "0" it fills each
	 * list, creates its adapter and hides the pants or jeans section when that list is empty; the
	 * suit and coat sections have no such check. Any other code shows the server's message in a
	 * toast.
	 */
	public void Data_Clothes() {
		suit = new ArrayList<>();
		coat = new ArrayList<>();
		pants = new ArrayList<>();
		jeans = new ArrayList<>();
		String url = "recommend_clothes";
		showProgressDialog();
		executeRequest(url, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Goods_one goods_one = GsonTools.gson2Bean(response, Goods_one.class);
				if (goods_one.code.equals("0")) {
					suit.addAll(goods_one.data.suit);
					adapter_suit = new Adapter_suit(ct, suit);
					xi_fu_cloth.setAdapter(adapter_suit);
					coat.addAll(goods_one.data.coat);
					adapter_coat = new Adapter_coat(ct, coat);
					wai_tao_cloth.setAdapter(adapter_coat);
					pants.addAll(goods_one.data.pants);
					adapter_pants = new Adapter_pants(ct, pants);
					xiu_xian_ku_cloth.setAdapter(adapter_pants);
					if (goods_one.data.pants.size() == 0) {
						x_k.setVisibility(View.GONE);
					}
					jeans.addAll(goods_one.data.jeans);
					adapter_jeans = new Adapter_jeans(ct, jeans);
					niu_zai_ku_cloth.setAdapter(adapter_jeans);
					if (goods_one.data.jeans.size() == 0) {
						n_k.setVisibility(View.GONE);
					}
				} else {
					CommonUtil.StartToast(getActivity(), goods_one.message);
				}
				// 适配器只在请求成功时创建
				if (adapter_suit != null) {
					adapter_suit.notifyDataSetChanged();
					adapter_coat.notifyDataSetChanged();
					adapter_pants.notifyDataSetChanged();
					adapter_jeans.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Appends categories to list only on code "0" with non-null data and a non-null category list.
	 * Whenever data is non-null, whatever the code, it also shows the category list's string form
	 * in a toast.
	 */
	protected void getData() {
		String url = "clothes_category";
		showProgressDialog();
		executeRequest(url, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_Accessories_clothes tempBean = GsonTools.gson2Bean(response, Bean_Accessories_clothes.class);
				if (tempBean.code.equals("0")) {
					if (tempBean.data != null && tempBean.data.clothes_category != null) {
						list.addAll(tempBean.data.clothes_category);
					}
				}
				if (tempBean.data != null) {
					CommonUtil.StartToast(getActivity(), "" + tempBean.data.clothes_category);
				}
			}
		});
	}

	public void EntryData() {
	}
}
