/*
 * Fills grid cells for finished garments with name, price, optional material, bonus points, bonus
 * washing coins and an image sized from the screen width. updateData replaces the list and
 * redraws, and getView reuses recycled cells and sets each field it shows.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_AccessoriesList1;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.DensityUtil;

import java.util.List;

public class Adapter_Accessories_Activity_Goods1 extends
		MyBaseAdapter<Bean_AccessoriesList1.AccessoriesList1.AccessoriesListItem1, GridView> {

	public Adapter_Accessories_Activity_Goods1(Context context, List<Bean_AccessoriesList1.AccessoriesList1.AccessoriesListItem1> list) {
		super(context, list);
	}

	public void updateData(List<Bean_AccessoriesList1.AccessoriesList1.AccessoriesListItem1> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_accessories_activity1, null);
		}
		TextView tv_money = (TextView) ViewHolder.get(convertView,
				R.id.tv_item_suggestion_price);
		TextView tv_name = (TextView) ViewHolder.get(convertView,
				R.id.tv_item_suggestion_name);//成品名称
		TextView tv_material = (TextView) ViewHolder.get(convertView,
				R.id.tv_item_suggestion_texture);//成品材质
		TextView tv_points = (TextView) ViewHolder.get(convertView,
				R.id.tv_item_suggestion_points);//成品积分
		TextView tv_coin = (TextView) ViewHolder.get(convertView,
				R.id.tv_item_suggestion_coin);//成品赠送的洗衣币
		ImageView iv_goods = (ImageView) ViewHolder.get(convertView,
				R.id.iv_item_suggestion_goods);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_goods
				.getLayoutParams();
		// Integer division at each step: a screen 1080 wide gives 540, then 540 / 5 = 108, times 4
		// = 432 pixels of height.
		int imageWidth = DensityUtil.ScreenWh(context)[0] / 2;
		lp.height = imageWidth / 5 *4;
		// adjustViewBounds lets the image keep its aspect ratio within the new height.
		iv_goods.setAdjustViewBounds(true);
		// 设置粗体
		tv_name.getPaint().setFakeBoldText(true);

		if (list != null) {
			tv_name.setText(list.get(position).clothesName + "");
			tv_money.setText("¥" + Arith.myRounding(list.get(position).price));
			// A recycled cell may have its material row hidden, so the non-empty branch sets it
			// visible again before writing the text.
			if (list.get(position).texture.equals("")) {
				tv_material.setVisibility(View.GONE);
			} else {
				tv_material.setVisibility(View.VISIBLE);
				tv_material.setText("材质：" + list.get(position).texture);//成品材质
			}
			// Points and coins are shown as received, without the rounding applied to the price.
			tv_points.setText("赠送积分："
					+ list.get(position).giveIntegral);
			tv_coin.setText("赠送洗衣币："
					+ list.get(position).giveWashCoin);
			loadImage(list.get(position).clothesImageUrl, iv_goods);
		}
		return convertView;
	}
}
