/*
 * Fills grid cells with an accessory's name, its price and points, and its image, reusing a
 * recycled cell when the grid supplies one. updateData swaps in a new list and redraws.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_AccessoriesList;
import com.veldabex.consumer.util.Arith;

import java.util.List;

public class Adapter_Accessories_Activity_Goods extends
		MyBaseAdapter<Bean_AccessoriesList.AccessoriesList.AccessoriesListItem, GridView> {

	public Adapter_Accessories_Activity_Goods(Context context, List<Bean_AccessoriesList.AccessoriesList.AccessoriesListItem> list) {
		super(context, list);
	}

	public void updateData(List<Bean_AccessoriesList.AccessoriesList.AccessoriesListItem> list) {
		// The list is replaced, not copied, so later changes the caller makes to it show up on the
		// next redraw.
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_accessories_activity, null);
		}
		TextView tv_name = (TextView) ViewHolder.get(convertView, R.id.tv_item_accessories_activity_name);
		TextView tv_price = (TextView) ViewHolder.get(convertView, R.id.tv_item_accessories_activity_price);
		ImageView iv_goods = (ImageView) ViewHolder.get(convertView, R.id.iv_item_accessories_activity_goods);
		// 设置粗体
		tv_price.getPaint().setFakeBoldText(true);

		// With a null list the cell comes back with whatever text and image it held before.
		if (list != null) {
			tv_name.setText(list.get(position).accesoryName + "");//辅料名称
			// Both numbers go through Arith.myRounding and are joined as "￥", price, "元/", points,
			// "积分".
			tv_price.setText("￥" + Arith.myRounding(list.get(position).accesoryPrice) + "元/"
					+ Arith.myRounding(list.get(position).accesoryIntegral) + "积分");//辅料价格、积分
			loadImage(list.get(position).accesoryImageUrl, iv_goods);//辅料图片
		}
		return convertView;
	}
}
