/*
 * Shows placket styles as a grid using the shared dialog cell layout. Each cell shows the
 * placket's image and name and is marked selected when its is_default equals "1".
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
 * 门襟
 * 
 */
public class Adapter_FreedomLead extends MyBaseAdapter<Bean_Freedom.Freedom.LeadStandards, GridView> {

	public Adapter_FreedomLead(Context context, List<Bean_Freedom.Freedom.LeadStandards> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_dialog_freedom, null);
		}
		
		ImageView iv_item_freedom_goods = ViewHolder.get(convertView, R.id.iv_item_freedom_goods);
		TextView tv_item_freedom_desc = ViewHolder.get(convertView, R.id.tv_item_freedom_desc);
		loadImage(list.get(position).leadStandardUrl, iv_item_freedom_goods);
		LinearLayout lin_freedom_click = ViewHolder.get(convertView, R.id.lin_freedom_click);
		// The literal-first comparison treats a null is_default as not selected. Both branches run
		// because recycled cells keep their old state.
		if ("1".equals(list.get(position).is_default)) {
			lin_freedom_click.setSelected(true);
		} else {
			lin_freedom_click.setSelected(false);
		}
		tv_item_freedom_desc.setText(list.get(position).leadStandardName);

		return convertView;
	}
}
