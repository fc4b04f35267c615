/*
 * Lists bespoke appointments with each item's name, status text and time, and hides the divider
 * under the last row.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.mine.Bean_MyBespoke;

import java.util.List;

public class Adapter_MyBespoke extends
		MyBaseAdapter<Bean_MyBespoke.Bean_MyBespokeList.Bean_MyBespokeItem, ListView> {

	public Adapter_MyBespoke(
			Context context,
			List<Bean_MyBespoke.Bean_MyBespokeList.Bean_MyBespokeItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_mybespoke, null);
		}
		TextView username = ViewHolder.get(view,
				R.id.txt_item_mybespoke_username);
		TextView state = ViewHolder.get(view, R.id.txt_item_mybespoke_state);
		TextView date = ViewHolder.get(view, R.id.txt_item_mybespoke_date);
		View lineView = ViewHolder.get(view, R.id.view_line);
		username.setText(list.get(position).name);
		state.setText(list.get(position).statu);
		// Each space in time becomes a line break, so a value like "A B" shows A above B. time
		// must be non-null because replace is called on it.
		date.setText(list.get(position).time.replace(" ", "\n"));
		// 最后一项不显示分割线
		if (position == list.size() - 1) {
			lineView.setVisibility(View.GONE);
		} else {
			lineView.setVisibility(View.VISIBLE);
		}
		return view;
	}

}
