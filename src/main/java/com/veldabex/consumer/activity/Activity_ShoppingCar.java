/*
 * Shows the user's shopping cart as a list and totals the checked items. The user can switch
 * between a checkout mode and an edit mode, where rows are deleted and quantities changed.
 * onCreate binds views, builds the adapter over mData, requests the cart and installs listeners.
 * The cart reply fills mData, and every later change to mData is pushed to the list with
 * notifyDataSetChanged and summed again by updateTotal. Each server call sends the user id, its
 * own fields and a digest token built from those fields plus a resource string, while the app-wide
 * customizedBundle carries values between this screen and the measurement and order screens.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.adapter.Adapter_Shopping;
import com.veldabex.consumer.domain.Bean_ShoppingCar;
import com.veldabex.consumer.domain.Bean_ShoppingCarItem;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * <li>类名称：com.veldabex.consumer.activity.Activity_ShoppingCar
 * <li>类描述：购物车
 */
@SuppressLint("NewApi")
public class Activity_ShoppingCar extends BaseActivity implements
		android.widget.AdapterView.OnItemClickListener {

	/**
	 * These are filled by ButterKnife.bind in onCreate, and none of them can be used before that
	 * call.
	 */
	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;
	@Bind(R.id.listview_shoppcar)
	ListView mListView;
	@Bind(R.id.btn_shoppingcar_go)
	Button mBtn;
	@Bind(R.id.tv_shoppingcar_text)
	TextView tv_text;
	@Bind(R.id.checkbox_car_selectAll)
	CheckBox mCbSelectAll;
	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;
	@Bind(R.id.tv_titlebar_right)
	TextView tv_right;
	@Bind(R.id.tv_shoppingcar_price)
	TextView tv_prive;

	/**
	 * This is true in checkout mode, where row taps and select-all set the check flag and the
	 * total is shown. It is false in edit mode, where the same actions set the delete flag
	 * instead.
	 */
	private boolean isDelete = true; // 编辑 or 完成
	/**
	 * updateTotal sets this false around its own setChecked call, so the select-all listener
	 * ignores that change and does not overwrite every row's flag.
	 */
	private boolean isMySelf = true; // 全选按钮点击触发checkbox变化
	private Adapter_Shopping mAdapter;
	/**
	 * The adapter is built over this same list, so rows are changed in place and then shown with
	 * notifyDataSetChanged. The list stays empty until the cart reply arrives.
	 */
	private List<Bean_ShoppingCarItem> mData = new ArrayList<Bean_ShoppingCarItem>();
	private String getStoreUrl = "getCommitShoppingcar"; // 购物车、提交订单列表
															// (订单初始化)
	private String deleteStoreUrl = "deleteShoppingCarData";// 删除商品
	private String updateStoreCheckUrl = "editCartInfo";// (更改购物车商品属性的状态)
	private String updateStoreNumUrl = "editCartNum";// (更改购物车商品属性的数量)
	private String updateMeasureDataUrl = "commitPat"; // 定制商品的量体信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters here. Views must be bound before init uses mBtn and mListView, the adapter
		// must exist before the cart reply is handled, and setListner needs the adapter for its
		// checkbox listener.
		setContentView(R.layout.activity_shoppingcar);
		ButterKnife.bind(this);
		addTempActvity(this);
		init();
		getStoreData();
		setListner();
	}

	@Override
	protected void init() {
		// Drops anything left in the shared bundle by earlier screens, so onResume does not pick
		// up an old measureId.
		CommApplication.getInstance().customizedBundle.clear();
		super.initTitle("返回", "购物车", "编辑");
		mBtn.setText("去结算");
		mAdapter = new Adapter_Shopping(this, mData);
		mListView.setAdapter(mAdapter);
	}

	/*---------------------  网络请求 、返回处理-----------------------*/
	protected void getStoreData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		// The token is the digest of userId followed by the token resource string. The other
		// requests build theirs the same way from their own fields, each in a fixed order.
		map.put("token", StringUtil.digest(CommApplication.getInstance().userId + getResources().getString(R.string.token)));
		// The cart reply is handled by onResponse below, which closes the dialog shown above.
		executeRequest(getStoreUrl, map);
	}

	protected void deleteStore(final String deleteId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("member_id", CommApplication.getInstance().userId);
		// deleteId may hold several obj_ident values joined by commas, for example "A,B".
		map.put("obj_ident", deleteId);
		map.put("token", StringUtil.digest(CommApplication.getInstance().userId + deleteId + getResources().getString(R.string.token)));

		executeRequest(deleteStoreUrl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Bean_ShoppingCar tempBean = GsonTools.gson2Bean(response, Bean_ShoppingCar.class);
				if (tempBean != null) {
					// On success, every row whose delete flag is "1" is removed, which matches the
					// ids that were sent. Removing through the iterator avoids a
					// ConcurrentModificationException during the loop.
					if (tempBean.code.equals("0")) {
						Iterator<Bean_ShoppingCarItem> it = mData.iterator();
						while (it.hasNext()) {
							Bean_ShoppingCarItem temp = it.next();
							if (temp.delete.equals("1")) {
								it.remove();
							}
						}
						mAdapter.notifyDataSetChanged();
					} else {
						CommonUtil.StartToast(context, tempBean.message);
					}
				}
			}
		});
	}

	/**
	 * Sends the new check flag for one row. On failure only a toast is shown, and the local flag
	 * keeps its new value.
	 */
	public void updateStoreState(final String storeId, final String check) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("member_id", CommApplication.getInstance().userId);
		map.put("obj_ident", storeId);
		map.put("check", check);
		map.put("token", StringUtil.digest(check + CommApplication.getInstance().userId + storeId + getResources().getString(R.string.token)));

		executeRequest(updateStoreCheckUrl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Bean_ShoppingCar tempBean = GsonTools.gson2Bean(response, Bean_ShoppingCar.class);
				if (tempBean != null) {
					if (!tempBean.code.equals("0")) {
						CommonUtil.StartToast(context, tempBean.message);
					}
				}
			}
		});
	}

	/**
	 * goods_json has the form [["id","qty"],...], as built in onClick.
	 */
	public void updateStoreNumState(final String goods_json) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("member_id", CommApplication.getInstance().userId);
		map.put("goods_json", goods_json);
		map.put("token", StringUtil.digest(goods_json + CommApplication.getInstance().userId + getResources().getString(R.string.token)));

		executeRequest(updateStoreNumUrl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Bean_ShoppingCar tempBean = GsonTools.gson2Bean(response, Bean_ShoppingCar.class);
				if (tempBean != null) {
					// On failure, every edited tempQuantity is reset to the saved quantity. On
					// success, the edits become the saved quantity. Either way, the list and total
					// are refreshed to match.
					if (!tempBean.code.equals("0")) {
						CommonUtil.StartToast(context, tempBean.message);
						for (int i = 0; i < mData.size(); i++) {
							mData.get(i).tempQuantity = mData.get(i).quantity;
						}
						mAdapter.notifyDataSetChanged();
						updateTotal();
					} else {
						for (int i = 0; i < mData.size(); i++) {
							mData.get(i).quantity = mData.get(i).tempQuantity;
						}
						mAdapter.notifyDataSetChanged();
						updateTotal();
					}
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// measureId, measureName and measureTime come from the shared bundle, and patInfo joins
		// name and time with "/".
		String patId = CommApplication.getInstance().customizedBundle.getString("measureId", "");
		String patInfo = CommApplication.getInstance().customizedBundle.getString("measureName") + "/" + CommApplication.getInstance().customizedBundle.getString("measureTime");
		// A measurement is sent only when one is set and it differs from the one already on the
		// row at mAdapter.selection.
		if (!patId.equals("") && !patInfo.equals(mData.get(mAdapter.selection).patInfo)) {
			// 选某条定制的商品订单的量体数据
			updateMeasureData(patId, patInfo, mData.get(mAdapter.selection).obj_ident);
		}
		// Clears order-form values left by a previous checkout so the order screen starts blank.
		CommApplication.getInstance().customizedBundle.putString("invoiceContent", ""); // 订单中清除的发票内容
		CommApplication.getInstance().customizedBundle.putString("invoiceTaitou", ""); // 订单中清除的开票抬头
		CommApplication.getInstance().customizedBundle.putString("invoiceCompanyName", ""); // 订单中清除的发票单位名称
		CommApplication.getInstance().customizedBundle.putString("mAddressid", ""); // 订单中清除之前选择的地址id
		CommApplication.getInstance().customizedBundle.putString("mMeasureName", ""); // 订单中清除之前量体名字
		CommApplication.getInstance().customizedBundle.putString("addressId", ""); // 订单地址id
		CommApplication.getInstance().customizedBundle.putString("address", ""); // 订单地址
		CommApplication.getInstance().customizedBundle.putString("eeceiptaName", ""); // 收货人姓名
		CommApplication.getInstance().customizedBundle.putString("phoneNumber", ""); // 收货人电话
		CommApplication.getInstance().customizedBundle.putString("area", ""); // 收货人收货地址
		CommApplication.getInstance().customizedBundle.putString("email", ""); // 邮件地址
		// 清除已选的礼品卡和积分
		for (int i = 0; i < mData.size(); i++) {
			if (mData.get(i).giftCardName != null) {
				mData.get(i).giftCardName = "";
				mData.get(i).giftCardPrice = "";
				mData.get(i).isUsePoint = false;
			}
		}
	}

	// 选某条定制的商品订单的量体数据
	public void updateMeasureData(final String patId, final String patInfo, final String obj_ident) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("patId", patId);
		map.put("patInfo", patInfo);
		map.put("obj_ident", obj_ident);
		// The digest order is obj_ident, patId, patInfo, userId, then the token resource.
		map.put("token", StringUtil.digest(obj_ident + patId + patInfo + CommApplication.getInstance().userId + getResources().getString(R.string.token)));

		executeRequest(updateMeasureDataUrl, map, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Bean_ShoppingCar tempBean = GsonTools.gson2Bean(response, Bean_ShoppingCar.class);
				if (tempBean != null) {
					if (!tempBean.code.equals("0")) {
						CommonUtil.StartToast(context, tempBean.message);
					} else {
						// mAdapter.selection is read when the reply arrives, so the row updated is
						// the one selected at that moment.
						mData.get(mAdapter.selection).patInfo = patInfo;
						mData.get(mAdapter.selection).patId = patId;
						mAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	/*--------------------- 自定义方法 -----------------------*/
	public void updateTotal() {
		// In checkout mode, sums mktprice times quantity over checked rows; for example, mktprice
		// "120" with quantity "2" adds 240, and an empty mktprice counts as 0. isAllTrue ends
		// false if any row lacks the flag for the current mode, while an empty list leaves it
		// true.
		int total = 0;
		boolean isAllTrue = true;
		Iterator<Bean_ShoppingCarItem> it = mData.iterator();
		while (it.hasNext()) {
			Bean_ShoppingCarItem shopping = it.next();
			int itTotal = 0;
			if (shopping.mktprice.equals("")) {
				itTotal = 0;
			} else {
				itTotal = Integer.parseInt(shopping.mktprice) * (Integer.parseInt(shopping.quantity));
			}
			if (isDelete) {
				if (shopping.check.equals("0")) {
					isAllTrue = false;
				} else {
					total += itTotal;
				}
			} else {
				if (shopping.delete.equals("0")) {
					isAllTrue = false;
				}
			}
		}
		// The price view is hidden in edit mode, so only checkout mode updates it.
		if (isDelete) {
			tv_prive.setText(total + "");
		}
		// Guards the select-all listener so that this setChecked does not loop over every row.
		isMySelf = false;
		mCbSelectAll.setChecked(isAllTrue);
		isMySelf = true;
	}

	/*---------------------  监听器 -----------------------*/
	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		Bean_ShoppingCar tempBean = GsonTools.gson2Bean(response, Bean_ShoppingCar.class);
		if (tempBean != null) {
			if (!tempBean.code.equals("0")) {
				CommonUtil.StartToast(context, tempBean.message);
			} else {
				if (tempBean.data != null) {
					if (tempBean.data.carts != null) {
						// Rows are appended to mData rather than replacing it; the cart is
						// requested once, from onCreate.
						mData.addAll(tempBean.data.carts);
						// Each row starts unmarked for deletion, with the editable quantity equal
						// to the saved one. mktprice is then replaced by mktprice minus the five
						// favorable amounts, each read with Arith.strToInt; for example, 500 - 20
						// - 10 - 0 - 0 - 30 gives "440". updateTotal later multiplies this reduced
						// price.
						for (int i = 0; i < mData.size(); i++) {
							mData.get(i).delete = "0";
							mData.get(i).tempQuantity = mData.get(i).quantity;
							
							// 被划掉的总金额应该使用 “市场价” 减去 “马甲，领子，扣子，门襟，礼品盒”五种优惠金额
							mData.get(i).mktprice = (Arith.strToInt(mData.get(i).mktprice) 
									- Arith.strToInt(mData.get(i).leadstandard_favorable)
									- Arith.strToInt(mData.get(i).collar_favorable)
									- Arith.strToInt(mData.get(i).button_favorable)
									- Arith.strToInt(mData.get(i).placket_favorable)
									- Arith.strToInt(mData.get(i).gift_box_favorable)) + "";
						}
						mAdapter.notifyDataSetChanged();
						updateTotal();
					}
				}
			}
		}
	}

	@Override
	protected void setListner() {
		mListView.setOnItemClickListener(this);
		mBtn.setOnClickListener(this);
		mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only user taps on select-all reach this branch. It sets every check flag in
				// checkout mode, or every delete flag in edit mode, to the box's state, and sends
				// nothing to the server.
				if (isMySelf) {
					if (isDelete) {
						Iterator<Bean_ShoppingCarItem> it = mData.iterator();
						while (it.hasNext()) {
							Bean_ShoppingCarItem shopping = it.next();
							if (isChecked) {
								shopping.check = "1";
							} else {
								shopping.check = "0";
							}
						}
					} else {
						Iterator<Bean_ShoppingCarItem> it = mData.iterator();
						while (it.hasNext()) {
							Bean_ShoppingCarItem shopping = it.next();
							if (isChecked) {
								shopping.delete = "1";
							} else {
								shopping.delete = "0";
							}
						}
					}
					mAdapter.notifyDataSetChanged();
				}
			}

		});

		// The adapter calls back here when a row's checkbox changes, so the total and the
		// select-all box stay in step.
		mAdapter.setCheckBoxListener(new Adapter_Shopping.checkboxListener() {
			@Override
			public void updateSelect() {
				updateTotal();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			finish();
			break;
		case R.id.tv_titlebar_right:
			// Entering edit mode hides the back button, label and price, and the main button
			// becomes delete.
			if (isDelete) {
				isDelete = false;
				tv_left.setVisibility(View.GONE);
				tv_text.setVisibility(View.GONE);
				tv_prive.setVisibility(View.GONE);
				tv_right.setText("完成");
				mBtn.setText("删除");
			} else {
				isDelete = true;
				tv_left.setVisibility(View.VISIBLE);
				tv_text.setVisibility(View.VISIBLE);
				tv_prive.setVisibility(View.VISIBLE);
				tv_right.setText("编辑");
				mBtn.setText("去结算");
				// 更新商品数量
				StringBuffer updateStr = new StringBuffer();
				for (int i = 0; i < mData.size(); i++) {
					if (!mData.get(i).quantity.equals(mData.get(i).tempQuantity)) {
						if (updateStr.toString().equals("")) {
							updateStr.append("[[\"" + mData.get(i).obj_ident + "\",\"" + mData.get(i).tempQuantity + "\"]");
						} else {
							updateStr.append(",[\"" + mData.get(i).obj_ident + "\",\"" + mData.get(i).tempQuantity + "\"]");
						}
					}
				}
				if (!updateStr.toString().equals("")) {
					updateStoreNumState(updateStr.toString() + "]");
				}
			}
			// The adapter is told the new mode, and the total is recomputed for it.
			mAdapter.updateFlage(isDelete);
			updateTotal();
			break;
		case R.id.btn_shoppingcar_go:
			if (mData.size() > 0) {
				// The mode is read from the button label, which onClick sets together with
				// isDelete.
				if (mBtn.getText().equals("去结算")) {
					boolean isChooseLiangti = true;
					boolean isChoose = false;
					Iterator<Bean_ShoppingCarItem> it = mData.iterator();
					while (it.hasNext()) {
						Bean_ShoppingCarItem itShoppingCar = it.next();
						if (itShoppingCar.check.equals("1")) {
							isChoose = true;
							// Checked rows of cartType "7" or "9" need a patId. A missing one only
							// shows the warning toast below, and checkout still goes ahead.
							if (itShoppingCar.cartType.equals("7") || itShoppingCar.cartType.equals("9")) {
								if (itShoppingCar.patId.equals("")) {
									isChooseLiangti = false;
								}
							}
						}
					}
					if (isChoose) {
						if (!isChooseLiangti) {
							CommonUtil.StartToast(context, "有些商品未选择量体数据哦！");
						}
						// 选商品跳转
						List<Bean_ShoppingCarItem> selectStore = new ArrayList<Bean_ShoppingCarItem>();
						for (int i = 0; i < mData.size(); i++) {
							if (mData.get(i).check.equals("1")) {
								selectStore.add(mData.get(i));
							}
						}
						CommApplication.getInstance().customizedBundle.putSerializable("selectStore", (Serializable) selectStore);
						CommApplication.getInstance().customizedBundle.putString("total", tv_prive.getText().toString());
						startActivity(Activity_ConfirmOrder.class);
					} else {
						CommonUtil.StartToast(context, "请至少选择一种商品");
					}
				} else {
					// 删除条目
					StringBuffer deleteId = new StringBuffer();
					// Joins the ids of rows marked for deletion with commas, for example "A,B".
					for (int i = 0; i < mData.size(); i++) {
						if (mData.get(i).delete.equals("1")) {
							if (deleteId.length() == 0) {
								deleteId.append(mData.get(i).obj_ident);
							} else {
								deleteId.append("," + mData.get(i).obj_ident);
							}
						}
					}
					if (!deleteId.toString().equals("")) {
						deleteStore(deleteId.toString());
					} else {
						CommonUtil.StartToast(context, "请至少选择一种商品");
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared bundle so its values do not outlive this screen.
		CommApplication.getInstance().customizedBundle.clear();
	}

	/*---------------------  建立条目点击监听 -----------------------*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A tap toggles the check flag in checkout mode, or the delete flag in edit mode, and
		// updateFlage then passes the mode to the adapter.
		if (isDelete) {
			if (mData.get(position).check.equals("0")) {
				mData.get(position).check = "1";
			} else {
				mData.get(position).check = "0";
			}
		} else {
			if (mData.get(position).delete.equals("0")) {
				mData.get(position).delete = "1";
			} else {
				mData.get(position).delete = "0";
			}
		}
		mAdapter.updateFlage(isDelete);
	}
}
