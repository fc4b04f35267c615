/*
 * Binds each invoice title string to the single TextView in an item_invoice cell of a MyGridView.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyGridView;

import java.util.List;

public class Adapter_Invoice_Title extends MyBaseAdapter<String, MyGridView> {

	/**
	 * Set from the constructor's context and used by LayoutInflater in getView.
	 */
	private Context context;

	public Adapter_Invoice_Title(Context context, List<String> list) {
		super(context, list);
		this.context = context;
	}

	/**
	 * A row's id equals its position, so row 3 has id 3, and ids shift when items are inserted
	 * before a row.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {

		String item = getItem(position);

		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.item_invoice, null);

		}
		TextView tv_item_select_lable = ViewHolder.get(contentView, R.id.tv_item_invoice);
		tv_item_select_lable.setText(item);

		return contentView;
	}

}
