/*
 * Fills a message list from Bean_MessageItem rows, each showing a bold title, time, content and an
 * order-number line. The divider under the last row is hidden. Fields are joined with "" before
 * display, so a null field shows as the text "null".
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Message;

import java.util.List;

public class Adapter_Information extends MyBaseAdapter<Bean_Message.Bean_MessageItem, ListView>{

	public Adapter_Information(Context context,
			List<Bean_Message.Bean_MessageItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		Bean_Message.Bean_MessageItem item=getItem(position);
		
		if (view==null) {
			view=View.inflate(context, R.layout.item_information,null);
		}
		TextView title=ViewHolder.get(view, R.id.txt_item_information_title);
		TextView time=ViewHolder.get(view, R.id.txt_item_information_time);
		TextView content=ViewHolder.get(view, R.id.txt_item_information_content);
		TextView orderNum=ViewHolder.get(view, R.id.txt_item_information_orderNum);
		ImageView iv_red_circle = ViewHolder.get(view, R.id.iv_red_circle);
			View lineView = ViewHolder.get(view, R.id.view_line);
			// 最后一项不显示分割线
			if (position==list.size()-1) {
				lineView.setVisibility(View.GONE);
			}else{
				lineView.setVisibility(View.VISIBLE);
			}
		title.getPaint().setFakeBoldText(true);
		title.setText(item.title+"");
		time.setText(item.addtime+"");
		content.setText(item.content+"");
		// The order id follows a fixed label, and a null order_id shows as "null".
		orderNum.setText("订单号："+item.order_id);
		// state must be non-null here, since equals is called on it.
		if (item.state.equals("0")) {
			iv_red_circle.setVisibility(View.GONE);
		}else{
			iv_red_circle.setVisibility(View.GONE);
		}
		return view;
	}

}
