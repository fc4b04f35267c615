/*
 * Shows placket choices in a grid, one cell per item with its image loaded by loadImage and its
 * placketName as text. A cell is marked selected when the item's is_default is "1". updateData
 * swaps the backing list and notifies the grid, so getView then binds the new items.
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

public class Adapter_FreedomPlacket extends
		MyBaseAdapter<Bean_Freedom.Freedom.Plackets, GridView> {

	public Adapter_FreedomPlacket(Context context,
			List<Bean_Freedom.Freedom.Plackets> list) {
		super(context, list);
	}
	
	public void updateData(List<Bean_Freedom.Freedom.Plackets> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view==null){
			view = View.inflate(context, R.layout.item_dialog_freedom,null);
		}
		ImageView iv_item_freedom_goods = ViewHolder.get(view, R.id.iv_item_freedom_goods);
		TextView tv_item_freedom_desc = ViewHolder.get(view, R.id.tv_item_freedom_desc);
		
		loadImage(list.get(position).placketUrl, iv_item_freedom_goods);
		LinearLayout lin_freedom_click =ViewHolder.get(view, R.id.lin_freedom_click);
		// Both branches set the state because a recycled cell keeps the selection of the row it
		// last showed. A null is_default counts as not selected.
		if ("1".equals(list.get(position).is_default)){
			lin_freedom_click.setSelected(true);
		}else{
			lin_freedom_click.setSelected(false);
		}
		tv_item_freedom_desc.setText(list.get(position).placketName);
		return view;
	}
}
