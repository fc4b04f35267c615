/*
 * Lists the chosen parts of a customization as title and content rows, for display only. Content
 * is shown as given, except that an empty string becomes the "未选择" placeholder and one fixed
 * phrase loses its font markup. The content's drawables are removed for the "礼盒" row and for any
 * item whose hasNext is false.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.SelectpartsBean;
import com.veldabex.consumer.view.MyListView;

import java.util.List;

public class Adapter_Collocation extends MyBaseAdapter<SelectpartsBean, MyListView> {
	/**
	 * Holds the list the constructor passed to the superclass; getView reads it, while getCount
	 * uses list.
	 */
	private List<SelectpartsBean> listData;

	public Adapter_Collocation(Context context, List<SelectpartsBean> list) {
		super(context, list);
		this.listData = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup par) {
		if (convertView == null)
			convertView = View.inflate(context,
					R.layout.item_collocation, null);
		TextView tv_item_collocation_title = ViewHolder.get(convertView,
				R.id.tv_item_collocation_title), tv_item_collocation_content = ViewHolder
				.get(convertView, R.id.tv_item_collocation_content);
		View
				viewLine = ViewHolder
				.get(convertView, R.id.view_line);
		tv_item_collocation_title.setText(listData.get(position).title);

		if (tv_item_collocation_title.getText().equals("礼盒")) {
			tv_item_collocation_content.setCompoundDrawables(null, null, null,
					null);
		}
		// content must not be null, since equals is called on it.
		if (listData.get(position).content.equals("")) {
			tv_item_collocation_content.setText("未选择");
		} else {
			tv_item_collocation_content.setText(listData.get(position).content
					.replace(
							"环保包装<font color=#C6AF71>优惠</font>10元",
							"环保包装优惠10元"));
		}
		if (!listData.get(position).hasNext) {
			tv_item_collocation_content.setCompoundDrawables(null, null, null,
					null);
		}
		// 最后一项不显示分割线
		if(position==list.size()-1){
			viewLine.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return list.size();
	}
}
