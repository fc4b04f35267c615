/*
 * Displays screening options as text labels in a grid. Each label's enabled state mirrors the
 * option's check flag, so the layout can style checked and unchecked options differently. Item ids
 * are simply positions.
 */
package com.veldabex.consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_ScreeningItem;
import com.veldabex.consumer.view.MyGridView;

import java.util.List;

@SuppressLint("InflateParams")
public class Adapter_Screening extends MyBaseAdapter<Bean_ScreeningItem, MyGridView> {

	public Adapter_Screening(Context context, List<Bean_ScreeningItem> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are stable only while the list order does not change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Bean_ScreeningItem mBean = getItem(position);
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_select, null);
		}
		TextView tv_item_screeningselect_lable = (TextView) ViewHolder.get(convertView,
				R.id.tv_item_screeningselect_lable);
		tv_item_screeningselect_lable.setText(mBean.name);

		// Both branches set the state explicitly, because a recycled label would otherwise keep
		// the previous option's enabled state.
		if (mBean.check) {
			tv_item_screeningselect_lable.setEnabled(true);
		} else {
			tv_item_screeningselect_lable.setEnabled(false);
		}

		return convertView;
	}
}
