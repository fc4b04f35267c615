/*
 * Binds each coin record into a three-field row showing its title, expiry time and increment as
 * text. Each row is filled straight from the item at its position and has no listeners or
 * selection state.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.mine.Bean_CoinDetail;

import java.util.List;

public class Adapter_CoinDetail extends
		MyBaseAdapter<Bean_CoinDetail.Bean_CoinDetailList.Bean_CoinDetailItem, ListView> {
	public Adapter_CoinDetail(Context context, List<Bean_CoinDetail.Bean_CoinDetailList.Bean_CoinDetailItem> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup par) {
		Bean_CoinDetail.Bean_CoinDetailList.Bean_CoinDetailItem item = list.get(position);
		if (convertView == null)
			convertView = View.inflate(context,
					R.layout.item_coindetail, null);

		TextView isGet = ViewHolder.get(convertView, R.id.tv_coindetail_isget),
				expiretime = ViewHolder.get(convertView,
						R.id.tv_coindetail_expiretime), costnum = ViewHolder
						.get(convertView, R.id.tv_coindetail_costnum);
		isGet.setText(item.coinTitle);
		expiretime.setText(item.expireTime);
		// coinIncrement is shown as given, with no unit added, unlike the remaining count in
		// Adapter_CoinDetail1.
		costnum.setText(item.coinIncrement);
		return convertView;
	}
}
