/*
 * Lists gift cards with name, amount, use state and end time. The useState text is first mapped to
 * a code: "已使用" to 2, "未使用" to 1 and any other text to 3. The switch then sets the state label and
 * the colours of all four texts from that code.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.mine.Bean_MyGiftCard;

import java.util.List;

public class Adapter_MyGiftCard extends
		MyBaseAdapter<Bean_MyGiftCard.Bean_MyGiftCardList.Bean_MyGiftCardItem, ListView> {

	public Adapter_MyGiftCard(
			Context context,
			List<Bean_MyGiftCard.Bean_MyGiftCardList.Bean_MyGiftCardItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		Bean_MyGiftCard.Bean_MyGiftCardList.Bean_MyGiftCardItem item = getItem(position);

		if (view == null) {
			view = View.inflate(context, R.layout.item_mygiftcard, null);
		}
		TextView name = ViewHolder
				.get(view, R.id.tv_item_mygiftcard_name);
		TextView money = ViewHolder.get(view,
				R.id.tv_item_mygiftcard_money);
		TextView usestate = ViewHolder.get(view,
				R.id.tv_item_mygiftcard_usestate);
		TextView usetime = ViewHolder.get(view,
				R.id.tv_item_mygiftcard_usetime);

		ViewHolder.get(view,
				R.id.view_mygiftcard);

		name.setText(item.cardName);
		// The amount follows a fullwidth yen sign, and a null cardMoney shows as "null".
		money.setText("￥" + item.cardMoney);
		int i = 3;
		// useState must be non-null since equals is called on it. Any text other than the two
		// checked, including an empty or unknown state, falls to code 3.
		if (item.useState.equals("已使用")) {
			i = 2;
		} else if(item.useState.equals("未使用")){
			i=1;
		}else{
			i=3;
		}
		switch (i) {
		// 1表示未使用or正常，2表示已使用，3表示已过期
		case 1:
			usestate.setText("未使用");
			// All four colours are set in each case because a recycled row keeps the colours of
			// the row it last showed. Code 1 is black with a yellow state; codes 2 and 3 are all
			// grey.
			name.setTextColor(context.getResources().getColor(
					R.color.font_black));
			money.setTextColor(context.getResources().getColor(
					R.color.font_black));
			usestate.setTextColor(context.getResources().getColor(
					R.color.font_yellow));
			usetime.setTextColor(context.getResources().getColor(
					R.color.font_black));
			break;
		case 2:// 已使用
			usestate.setText("已使用");
			name.setTextColor(context.getResources().getColor(
					R.color.font_grey));
			money.setTextColor(context.getResources().getColor(
					R.color.font_grey));
			usestate.setTextColor(context.getResources().getColor(
					R.color.font_grey));
			usetime.setTextColor(context.getResources().getColor(
					R.color.font_grey));

			break;
		case 3:// 已过期
			usestate.setText("已过期");
			name.setTextColor(context.getResources().getColor(
					R.color.font_grey));
			money.setTextColor(context.getResources().getColor(
					R.color.font_grey));
			usestate.setTextColor(context.getResources().getColor(
					R.color.font_grey));
			usetime.setTextColor(context.getResources().getColor(
					R.color.font_grey));
			break;
		}

		// The end time is set after the switch, so it shows for every code.
		usetime.setText(item.endTime);

		return view;
	}

}
