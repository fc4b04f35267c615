/*
 * Grid adapter over a list of image URLs: each cell inflates gridview_detail_item once per
 * recycled view and loads its URL into the cell's image through the base class's loadImage, not
 * the cached variant.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyGridView;

import java.util.List;

/**
 * 商品详情图片，一格一张
 */
public class Adapter_GridViewDetatil extends MyBaseAdapter<String, MyGridView> {

	public Adapter_GridViewDetatil(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.gridview_detail_item, null);
		}
		ImageView iv = ViewHolder.get(convertView, R.id.iv_gridview_detail_item);
		loadImage(list.get(position), iv);
		return convertView;
	}
}
