/*
 * Shows collar styles as a grid using the shared dialog cell layout. Each cell shows the collar's
 * image and name, and the cell is selected when is_default is "1". updateData lets the caller swap
 * in a new list.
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
import com.veldabex.consumer.domain.Bean_Freedom;

import java.util.List;

/**
 * 领型
 * 
 */
public class Adapter_FreedomCollar extends MyBaseAdapter<Bean_Freedom.Freedom.CollarSupports, GridView> {

	public Adapter_FreedomCollar(Context context, List<Bean_Freedom.Freedom.CollarSupports> list) {
		super(context, list);
	}

	/**
	 * The adapter keeps the caller's list itself and redraws the grid at once.
	 */
	public void updateData(List<Bean_Freedom.Freedom.CollarSupports> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_dialog_freedom, null);
		}

		ImageView iv_item_freedom_goods = ViewHolder.get(convertView, R.id.iv_item_freedom_goods);
		TextView tv_item_freedom_desc = ViewHolder.get(convertView, R.id.tv_item_freedom_desc);
		loadImage(list.get(position).collarSupportUrl, iv_item_freedom_goods);
		LinearLayout lin_freedom_click = ViewHolder.get(convertView, R.id.lin_freedom_click);
		// The selection is set in both branches so a recycled cell never keeps the previous row's
		// highlight; a null is_default counts as not selected.
		if ("1".equals(list.get(position).is_default)) {
			lin_freedom_click.setSelected(true);
		} else {
			lin_freedom_click.setSelected(false);
		}
		
		tv_item_freedom_desc.setText(list.get(position).collarSupportName);

		return convertView;
	}
}
