/*
 * Shows an array of image URLs in a grid, one image per cell loaded with loadImage.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.veldabex.consumer.R;

public class Adapter_Item_CommodityOrder extends MyBaseAdapter<String, GridView> {

	public Adapter_Item_CommodityOrder(Context context, String[] imgList) {
		super(context, imgList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		final int mPostion = position;
		if (view == null) {
			view = View.inflate(context, R.layout.item_commodityorder_grid,
					null);
		}
		ImageView iv = ViewHolder.get(view, R.id.iv_item_commodityorder_grid);
		loadImage(imgList[mPostion], iv);
		return view;
	}

	/**
	 * The grid is sized from the imgList array handed to the base constructor, so the count and
	 * the URLs come from the same array.
	 */
	@Override
	public int getCount() {
		return imgList.length;
	}

}
