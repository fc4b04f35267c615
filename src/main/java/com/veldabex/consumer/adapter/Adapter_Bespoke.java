/*
 * Shows a list of strings and marks as selected the row whose text equals the stored selection,
 * matching by text rather than by position.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;

import java.util.List;

public class Adapter_Bespoke extends MyBaseAdapter<String, ListView> {
	private String selection; // 点击之后选中的项

	public Adapter_Bespoke(Context context, List<String> list) {
		super(context, list);
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup par) {
		if (convertView == null)
			convertView = View.inflate(context, R.layout.activity_bespokeitem,
					null);
		TextView tv = ViewHolder.get(convertView, R.id.tv_bespoke_item);
		tv.setText(list.get(position));
		// Cleared first because recycled views keep their old selected state. setSelection does
		// not notify, so the caller must refresh the list for a change to show.
		tv.setSelected(false);
		if (tv.getText().toString().equals(selection)) {
			tv.setSelected(true);
		}
		return convertView;
	}
}
