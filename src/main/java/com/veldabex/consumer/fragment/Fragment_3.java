/*
 * Shows gift cards fetched from the "getCard" endpoint as toggleable price entries in a grid, and
 * sends the chosen cards to the shopping cart or straight to order confirmation. onCreateView
 * inflates and binds the layout, init wires listeners, and initData starts the request, whose
 * reply onResponse turns into mBean and a new grid adapter. mBean is shared state: the adapter
 * flips each item's isSelect flag, and onClick rebuilds tempSelect from those flags before acting.
 * Cart uploads send one card per request, each success starting the next. Purchase instead hands
 * the selection to Activity_ConfirmOrder through the application-wide customizedBundle.
 */
package com.veldabex.consumer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ConfirmOrder;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.adapter.ViewHolder;
import com.veldabex.consumer.domain.Bean_GiftList;
import com.veldabex.consumer.domain.Bean_ShoppingCarItem;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.BitMapUtils;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class Fragment_3 extends BasePage implements View.OnClickListener,
		Response.Listener<String> {
	View view;
	@Bind(R.id.iv_gift_imageview1)
	ImageView mGiftImageView1;
	@Bind(R.id.iv_gift_imageview2)
	ImageView mGiftImageView2;
	@Bind(R.id.iv_gift_imageview3)
	ImageView mGiftImageView3;
	@Bind(R.id.iv_gift_imageview4)
	ImageView mGiftImageView4;
	@Bind(R.id.btn_gift_joincar)
	Button mJoinCar;
	@Bind(R.id.btn_gift_nowby)
	Button mNowBy;
	@Bind(R.id.gridViedw_gift_price)
	MyGridView mGridView;

	private MyGridViewAdapter mAdapter;
	@Bind(R.id.tv_titlebar_right)
	TextView tv_right;
	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;
	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;

	/**
	 * Cards from the last getCard response; each item's isSelect records whether the user has
	 * toggled it on in the grid.
	 */
	private List<Bean_GiftList.GiftList.GiftListItem> mBean;
	/**
	 * Selected items of mBean in list order, refilled on every click and consumed from the front
	 * by the uploadStore callbacks.
	 */
	private List<Bean_GiftList.GiftList.GiftListItem> tempSelect;
	public String upLoadUrl = "commitShoppingcar";

	public Fragment_3(Context ct) {
		super(ct);
	}

	public Fragment_3() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so no container is used for the root's layout params.
		view = inflater.inflate(R.layout.fragment_3, null);
		// Binding must come before init, which dereferences the bound fields.
		ButterKnife.bind(this, view);
		init();
		initData();
		return view;
	}

	@Override
	public View initView(LayoutInflater inflater) {
		// The page builds its view in onCreateView, so this returns no view.
		return null;
	}

	private void init() {
		tv_left.setVisibility(View.GONE);
		tv_title.setText("君子有礼");
		tempSelect = new ArrayList<Bean_GiftList.GiftList.GiftListItem>();
		mBean = new ArrayList<Bean_GiftList.GiftList.GiftListItem>();
		Drawable rightDrawable = ct.getResources().getDrawable(
				R.drawable.gouwuche);
		// setCompoundDrawables draws nothing for a drawable without bounds; the minimum size gives
		// it its intrinsic dimensions.
		rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
				rightDrawable.getMinimumHeight());
		tv_right.setCompoundDrawables(null, null, rightDrawable, null);
		mGiftImageView1.setOnClickListener(this);
		mGiftImageView2.setOnClickListener(this);
		mJoinCar.setOnClickListener(this);
		mNowBy.setOnClickListener(this);
		tv_right.setOnClickListener(this);

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mGiftImageView1
				.getLayoutParams();
		// Integer division runs first: for a first ScreenWh value of 1080 this is 1080/14 = 77,
		// times 9 = 693, not 694.
		lp.height = (DensityUtil.ScreenWh(ct)[0] / 14) * 9;
		mGiftImageView1.setLayoutParams(lp);
		mGiftImageView1.setBackgroundDrawable(new BitmapDrawable(BitMapUtils
				.readBitMap(ct, R.drawable.liping_ka)));

	}

	@Override
	public void initData() {
		String url = "getCard";
		Map<String, String> map = new HashMap<String, String>();
		// The token is the digest of the app's token string resource. The reply arrives in
		// onResponse because this fragment is passed as the listener.
		map.put("token", StringUtil.digest((ct.getResources().getString(R.string.token))));
		executeRequest(url, map, this);
	}

	@Override
	public void onResponse(String response) {
		// Reset first, so a rejected response leaves an empty list and the adapter built below
		// shows no cards.
		mBean = new ArrayList<Bean_GiftList.GiftList.GiftListItem>();
		try {
			Bean_GiftList tempBean = GsonTools.gson2Bean(response,
					Bean_GiftList.class);
			if (tempBean != null) {
				// Code "0" means success; any other code shows the server message and keeps the
				// list empty.
				if (!tempBean.code.equals("0")) {
					CommonUtil.StartToast(ct, tempBean.message);
				} else {
					if (tempBean.data != null && tempBean.data.dataList != null) {
						mBean = tempBean.data.dataList;
					}
				}
			}
			// A new adapter is set on every parsed response, even a rejected one, so the grid
			// matches the current mBean.
			mAdapter = new MyGridViewAdapter();
			mGridView.setAdapter(mAdapter);

		} catch (Exception e) {
			CommonUtil.StartToast(ct,
					getResources().getString(R.string.prompt_datelose));
		}

	}

	class MyGridViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mBean.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the card; card data is read from mBean directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows are recycled, so only a missing convertView is inflated. Text, selected state
			// and listener are all reset below, so a reused row never keeps an earlier card's
			// state.
			if (convertView == null) {
				convertView = LayoutInflater.from(ct).inflate(
						R.layout.actiivity_gift_gridview_text, null);
			}
			final TextView tv = (TextView) ViewHolder.get(convertView, R.id.tv_gift_text);
			tv.setText("￥"
					+ Arith.myRounding(mBean.get(position).price));
			tv.setSelected(mBean.get(position).isSelect);
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Flips both the view and the model flag; onClick reads only the flag in
					// mBean, while the view state drives appearance.
					if (!mBean.get(position).isSelect) {
						tv.setSelected(true);
						mBean.get(position).isSelect = true;
					} else {
						tv.setSelected(false);
						mBean.get(position).isSelect = false;
					}
				}
			});

			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		// Runs for every click, including the gift images that match no case. isSelect tells
		// whether any card is chosen.
		boolean isSelect = false;
		tempSelect.clear();
		for (int i = 0; i < mBean.size(); i++) {
			if (mBean.get(i).isSelect) {
				isSelect = true;
				tempSelect.add(mBean.get(i));
				Log.d("<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>>", tempSelect + "");
			}
		}
		switch (v.getId()) {
		case R.id.tv_titlebar_right:
			// An empty userId means no logged-in user. In all three cases that opens
			// Activity_Login with isFinish set.
			if (!CommApplication.getInstance().userId.equals("")) {
				startActivity(Activity_ShoppingCar.class);
				// Clears customizedBundle, the same shared bundle the purchase case fills for
				// Activity_ConfirmOrder.
				CommApplication.getInstance().customizedBundle.clear();
			} else {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFinish", true);
				startActivity(Activity_Login.class, bundle);
			}
			break;
		case R.id.btn_gift_joincar:
			if (!CommApplication.getInstance().userId.equals("")) {
				if (isSelect) {
					// Only the head of tempSelect is sent here. Each successful reply in
					// uploadStore removes it and sends the next, so three selections make three
					// sequential requests.
					uploadStore(tempSelect.get(0).cardId,
							tempSelect.get(0).product_id);
				} else {
					CommonUtil.StartToast(ct, "请选择礼品卡");
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFinish", true);
				startActivity(Activity_Login.class, bundle);
			}
			break;
		case R.id.btn_gift_nowby:
			if (!CommApplication.getInstance().userId.equals("")) {
				List<Bean_ShoppingCarItem> selectStore = new ArrayList<Bean_ShoppingCarItem>();
				if (isSelect) {
					// Each pass truncates the running sum: prices "99.5" and "100.5" give
					// (int)99.5 = 99, then (int)(100.5 + 99) = 199.
					int total = 0;
					for (int i = 0; i < tempSelect.size(); i++) {
						Bean_ShoppingCarItem item = new Bean_ShoppingCarItem();
						item.name = "君奕礼品卡";
						item.mktprice = tempSelect.get(i).price;
						item.quantity = "1";
						item.cartType = "11";
						item.goods_image = tempSelect.get(i).card_url;
						item.goods_point = "0";
						item.patId = "";
						item.patInfo = "0";
						item.product_id = tempSelect.get(i).product_id;
						total = (int) (Double.parseDouble(tempSelect.get(i).price) + total);
						selectStore.add(item);
					}
					Logger.e("selectStore", selectStore.size() + "");
					// Selection, total and the isShopping flag travel in the application's
					// customizedBundle, so Activity_ConfirmOrder must read them from there.
					CommApplication.getInstance().customizedBundle.putSerializable("selectStore",
							(Serializable) selectStore);
					CommApplication.getInstance().customizedBundle.putString("total",
							total + "");
					CommApplication.getInstance().customizedBundle.putString("isShopping",
							"1");
					startActivity(Activity_ConfirmOrder.class);
					// Flags are cleared and the grid redrawn after starting the order screen, so
					// the page shows no card chosen on return.
					for (int i2 = 0; i2 < mBean.size(); i2++) {
						mBean.get(i2).isSelect = false;
					}
					mAdapter.notifyDataSetChanged();
				} else {
					CommonUtil.StartToast(ct, "请选择礼品卡");
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFinish", true);
				startActivity(Activity_Login.class, bundle);
			}
			break;

		}

	}

	// Adds the first selected card to the cart, then recurses for the rest
	private void uploadStore(final String goods_id, final String product_id) {
		Map<String, String> map = new HashMap<String, String>();
		String check = "1";
		String quantity = "1";
		map.put("member_id", CommApplication.getInstance().userId);
		map.put("goods_id", goods_id);// 商品编号
		map.put("product_id", product_id);
		map.put("quantity", quantity);
		map.put("check", check);
		// The token digests check, goods_id, userId, product_id, quantity and the token resource
		// concatenated in that order; changing any of them or the order changes the digest.
		map.put(
				"token",
				StringUtil.digest(check + goods_id
						+ CommApplication.getInstance().userId + product_id
						+ quantity
						+ (ct.getResources().getString(R.string.token))));
		Logger.d("patId", map.toString());
		executeRequest(upLoadUrl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Logger.d("上传礼品卡", response);

				Bean_GiftList tempBean = GsonTools.gson2Bean(response,
						Bean_GiftList.class);
				if (tempBean != null) {
					if (!tempBean.code.equals("0")) {
						CommonUtil.StartToast(ct, tempBean.message);
					} else {
						// If a later click rebuilt tempSelect with nothing selected, the chain
						// stops here without removing anything.
						if (tempSelect.isEmpty()) {
							return;
						}
						// Drops the card just confirmed, which is the head because every request
						// is sent for tempSelect.get(0).
						tempSelect.remove(0);
						// After the last card, flags are reset, the grid is redrawn and the cart
						// opens.
						if (tempSelect.size() <= 0) {
							tempSelect.clear();
							for (int i2 = 0; i2 < mBean.size(); i2++) {
								mBean.get(i2).isSelect = false;
							}
							mAdapter.notifyDataSetChanged();
							startActivity(Activity_ShoppingCar.class);
							return;
						} else {
							// A reply with a non-zero code or an unparsable body ends the chain,
							// and the remaining cards stay in tempSelect unsent.
							uploadStore(tempSelect.get(0).cardId,
									tempSelect.get(0).product_id);
						}
					}
				}
			}
		});
	}
}
