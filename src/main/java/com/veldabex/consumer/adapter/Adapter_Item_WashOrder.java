/*
 * Grid adapter over a wash order's garments that shows one fixed drawable per cell, chosen by the
 * item's type; no other field of the item is shown.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.mine.Bean_WashingOrder;
import com.veldabex.consumer.view.ShowGridView;

import java.util.List;

/**
 * 洗衣订单里的衣物，一格一件：类型"0"显示衬衫，其他显示裤子
 */
public class Adapter_Item_WashOrder extends
		MyBaseAdapter<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem.WashingOrderItem, ShowGridView> {

	public Adapter_Item_WashOrder(Context context,
			List<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem.WashingOrderItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_commodityorder_grid, null);
		}
		ImageView iv = ViewHolder.get(view, R.id.iv_item_commodityorder_grid);
		// Comparing from the literal means a null type does not throw and simply gets the trousers
		// image.
		if ("0".equals(list.get(position).type)) {
			iv.setImageResource(R.drawable.shirt);
		} else {
			iv.setImageResource(R.drawable.trousers);
		}
		return view;
	}
}
