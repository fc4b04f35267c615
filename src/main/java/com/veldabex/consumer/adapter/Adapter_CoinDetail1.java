/*
 * Binds coin records into rows that use the same text view ids as the other coin detail row,
 * showing title, expiry time and the remaining coin count.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.mine.Bean_CoinDetail_one;

import java.util.List;

public class Adapter_CoinDetail1 extends
		MyBaseAdapter<Bean_CoinDetail_one.Bean_CoinDetailList.Bean_CoinDetailItem1, ListView> {
	public Adapter_CoinDetail1(Context context,
			List<Bean_CoinDetail_one.Bean_CoinDetailList.Bean_CoinDetailItem1> mList1) {
		super(context, mList1);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup par) {
		Bean_CoinDetail_one.Bean_CoinDetailList.Bean_CoinDetailItem1 item = list.get(position);
		if (convertView == null)
			convertView = View.inflate(context,
					R.layout.item_coindetail_one, null);

		TextView isGet = ViewHolder.get(convertView, R.id.tv_coindetail_isget),
				expiretime = ViewHolder.get(convertView,
						R.id.tv_coindetail_expiretime), costnum = ViewHolder
						.get(convertView, R.id.tv_coindetail_costnum);
		// All three texts get the lin_bespokedate_bgnormal color on every bind, so the color holds
		// on recycled views too.
		isGet.setTextColor(context.getResources().getColor(
				R.color.lin_bespokedate_bgnormal));
		expiretime.setTextColor(context.getResources().getColor(
				R.color.lin_bespokedate_bgnormal));
		costnum.setTextColor(context.getResources().getColor(
				R.color.lin_bespokedate_bgnormal));
		isGet.setText(item.coinTitle);
		expiretime.setText(item.expireTime);
		// The remaining count gets the "个" counter suffix, so a leftCoinNum of 5 reads "5个".
		costnum.setText(item.leftCoinNum + "个");
		return convertView;
	}
}
