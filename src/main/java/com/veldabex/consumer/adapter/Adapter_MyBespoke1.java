/*
 * Same rows as Adapter_MyBespoke, over the same item type and item_mybespoke layout, except that
 * the time text is shown as received on one line.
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

public class Adapter_MyBespoke1 extends
		MyBaseAdapter<Bean_MyBespoke.Bean_MyBespokeList.Bean_MyBespokeItem, ListView> {

	public Adapter_MyBespoke1(
			Context context,
			List<Bean_MyBespoke.Bean_MyBespokeList.Bean_MyBespokeItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view==null) {
			view=View.inflate(context, R.layout.item_mybespoke, null);
		}
		TextView username=ViewHolder.get(view, R.id.txt_item_mybespoke_username);
		TextView state=ViewHolder.get(view, R.id.txt_item_mybespoke_state);
		TextView date=ViewHolder.get(view, R.id.txt_item_mybespoke_date);
		View lineView=ViewHolder.get(view, R.id.view_line);
		username.setText(list.get(position).name);
		state.setText(list.get(position).statu);
		date.setText(list.get(position).time);
		// 最后一项不显示分割线
		if (position==list.size()-1) {
			lineView.setVisibility(View.GONE);
		}else{
			lineView.setVisibility(View.VISIBLE);
		}
		return view;
	}

}
