/*
 * Binds each cart item on the order confirmation screen to a row. The row shows the item's name,
 * total price, quantity, points cost, measurement data and gift card value, and cartType decides
 * which sections appear. The detail button and the gift card link write values into the shared
 * customizedBundle on CommApplication and then start another screen. The points checkbox reads and
 * updates point, usePoint and usePonitMoney on the hosting Activity_ConfirmOrder and calls its
 * setView, so the context must be that activity. The public selection field holds the row whose
 * gift card link was last tapped.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ConfirmOrder;
import com.veldabex.consumer.activity.buy.Activity_ShoppingCarStoreDetail;
import com.veldabex.consumer.activity.mine.Activity_MyGiftCard;
import com.veldabex.consumer.domain.Bean_ShoppingCarItem;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 确认订单 商品Listview
 */
public class Adapter_ConfirmOrderStore extends MyBaseAdapter<Bean_ShoppingCarItem, ListView> {

	/**
	 * 记录被选择的位置
	 */
	public int selection;

	public Adapter_ConfirmOrderStore(Context context, List<Bean_ShoppingCarItem> list) {
		super(context, list);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A layout is inflated only when there is no recycled row. The ViewHolder.get lookups
		// below run in both cases, so every field of a reused row is overwritten.
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.activity_confirmorderr_item, null); // 生成最外层布局
		}
		// 得到所有控件
		final TextView mStoreName = ViewHolder.get(convertView, R.id.tv_submitorder_item_storename);
		final TextView mStorePrice = ViewHolder.get(convertView, R.id.tv_submitorder_item_price);
		final TextView mStoreNum = ViewHolder.get(convertView, R.id.tv_submitorder_item_num);
		final TextView mDate = ViewHolder.get(convertView, R.id.tv_submitorder_item_date);
		final TextView mGiftPrice = ViewHolder.get(convertView, R.id.tv_submitorder_item_giftprice);
		ImageView mImageView = ViewHolder.get(convertView, R.id.iv_submitorder_item);
		TextView tv_submitorder_pointnum = ViewHolder.get(convertView, R.id.tv_submitorder_pointnum);
		CheckBox checkbox_submitorder_usepoin = ViewHolder.get(convertView, R.id.checkbox_submitorder_usepoin);
		LinearLayout mLinLiangti = ViewHolder.get(convertView, R.id.lin_submitorder_item_liangtidata);
		LinearLayout mLinLiping = ViewHolder.get(convertView, R.id.lin_submitorder_item_gift);
		LinearLayout mLinPoint = ViewHolder.get(convertView, R.id.lin_submitorder_item_point);
		Button mDetail = ViewHolder.get(convertView, R.id.btn_submitorder_item_detail);
		// 设置数据
		mStoreName.setText(list.get(position).name);
		// The row total is the price times the quantity, both parsed with Arith.strToInt; for
		// example, mktprice "199" and quantity "2" show "398".
		mStorePrice.setText("" + Arith.strToInt(list.get(position).mktprice) * Arith.strToInt(list.get(position).quantity));
		mStoreNum.setText(list.get(position).quantity);

		// The points cost scales with quantity the same way: goods_point "50" times quantity "2"
		// shows "100分".
		tv_submitorder_pointnum.setText(""
				+ Arith.strToInt(list.get(position).goods_point) * Arith.strToInt(list.get(position).quantity)
				+ "分");

		// patInfo must be non-null here. The value "请选择" means no measurement was picked; any
		// other value is shown with its full-width colons turned into slashes.
		if (list.get(position).patInfo.equals("请选择")) {
			mDate.setText("未选择量体数据哦！");
		} else {
			mDate.setText(list.get(position).patInfo.replace("：", "/"));
		}
		// A null or empty giftCardPrice both count as no gift card used.
		if (list.get(position).giftCardPrice != null && !list.get(position).giftCardPrice.equals("")) {
			mGiftPrice.setText("价值：￥" + list.get(position).giftCardPrice);
		} else {
			mGiftPrice.setText("未使用礼品卡");
		}
		loadImage(list.get(position).goods_image, mImageView);

		// 判断显示隐藏
		final int tempPositon = position;
		// cartType "7" or "9" shows the measurement, gift card and detail sections and hides
		// points. Every other type hides those three and shows points, except "11", which hides
		// points as well.
		if (list.get(position).cartType.equals("7") || list.get(position).cartType.equals("9")) {
			mLinLiangti.setVisibility(View.VISIBLE);
			mLinLiping.setVisibility(View.VISIBLE);
			mDetail.setVisibility(View.VISIBLE);
			mLinPoint.setVisibility(View.GONE);
		} else {
			mLinLiangti.setVisibility(View.GONE);
			mLinLiping.setVisibility(View.GONE);
			mDetail.setVisibility(View.GONE);
			if (list.get(position).cartType.equals("11")) {
				mLinPoint.setVisibility(View.GONE);
			} else {
				mLinPoint.setVisibility(View.VISIBLE);
			}

		}

		mDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 查看商品详情
				CommApplication.getInstance().customizedBundle.putString("obj_ident",
						list.get(tempPositon).obj_ident);
				startActivity(Activity_ShoppingCarStoreDetail.class);
			}
		});
		mLinLiping.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The string comparison means only a quantity of exactly "1" may take a gift card;
				// otherwise a toast explains why.
				if (list.get(tempPositon).quantity.equals("1")) { // 数量为1才能选择礼品卡
					// 保存商品信息费
					int storeMoney = Arith.strToInt(list.get(tempPositon).mktprice)
							* Arith.strToInt(list.get(tempPositon).quantity);

					// This row is recorded in the public selection field before the gift card
					// screen opens.
					selection = tempPositon;
					ArrayList<String> selectionGift = new ArrayList<String>();

					// Gift card names already set on any row, this row included, are collected and
					// passed along as selectionGift.
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).giftCardName != null && !list.get(i).giftCardName.equals("")) {
							selectionGift.add(list.get(i).giftCardName);
						}
					}
					// 传值过去
					CommApplication.getInstance().customizedBundle.putInt("type", 1);
					CommApplication.getInstance().customizedBundle.putInt("storeMoney", storeMoney);
					CommApplication.getInstance().customizedBundle.putStringArrayList("selectionGift", selectionGift);
					CommApplication.getInstance().customizedBundle.putString("useGiftCardName",
							list.get(tempPositon).giftCardName);
					startActivity(Activity_MyGiftCard.class);
				} else {
					CommonUtil.StartToast(context, "只有一件时才能选择礼品卡");
				}
			}
		});
		// Tapping the points text flips the checkbox, which runs the checked-change listener below
		// just as a direct tap would.
		final CheckBox tempCheckbox = checkbox_submitorder_usepoin;
		tv_submitorder_pointnum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tempCheckbox.setChecked(!tempCheckbox.isChecked());
			}
		});
		// The old listener is removed first. Otherwise restoring a recycled row's state would fire
		// that listener and add or remove points a second time.
		checkbox_submitorder_usepoin.setOnCheckedChangeListener(null);
		checkbox_submitorder_usepoin.setChecked(list.get(position).isUsePoint);
		// checkbox 选择是否使用积分兑换
		checkbox_submitorder_usepoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Activity_ConfirmOrder parent = (Activity_ConfirmOrder) context;

				// 该商品总价值
				int storeMoney = Arith.strToInt(list.get(tempPositon).mktprice)
						* Arith.strToInt(list.get(tempPositon).quantity);
				// 该商品使用积分数
				int storePoint = Arith.strToInt(list.get(tempPositon).goods_point)
						* Arith.strToInt(list.get(tempPositon).quantity);

				// Worked example: point 500, usePoint 400 and storePoint 150 give a surplus of
				// 100, which is less than 150, so the box is refused. Its setChecked(false)
				// re-enters this listener unchecked, finds isUsePoint false, and changes nothing.
				if (isChecked) {// 选中
					int surplus = parent.point - parent.usePoint;// 剩余积分
					if (surplus < storePoint) {
						CommonUtil.StartToast(context, "你的可用积分不够");
						tempCheckbox.setChecked(false);
						list.get(tempPositon).isUsePoint = false;
					} else {

						parent.usePoint = parent.usePoint + storePoint;// 使用积分数
						parent.usePonitMoney = parent.usePonitMoney + storeMoney;// 使用积分换购的商品金额

						list.get(tempPositon).isUsePoint = true;

						// 刷新界面
						parent.setView();
					}

				} else { // 取消选中

					// Points are subtracted only when this row had actually added them, so
					// unchecking a refused or never-counted row leaves the totals alone.
					if (list.get(tempPositon).isUsePoint) {// 如果是使用积分兑换

						list.get(tempPositon).isUsePoint = false;

						parent.usePoint = parent.usePoint - storePoint;// 使用积分数
						parent.usePonitMoney = parent.usePonitMoney - storeMoney;// 使用积分换购的商品金额
						// 刷新界面
						parent.setView();

					}
				}

			}
		});

		return convertView;
	}
}
