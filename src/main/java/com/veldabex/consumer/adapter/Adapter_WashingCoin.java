/*
 * Binds washing-coin items into list rows that show a title, an expiry line and the remaining
 * count. A timeOut of exactly "1" switches the row to the expired look: the date line shows 已失效
 * and all three texts take the lin_bespokedate_bgnormal color. Any other timeOut, null included,
 * shows the expireTime with the normal colors.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.mine.Bean_WashingCoin;

import java.util.List;

public class Adapter_WashingCoin extends MyBaseAdapter<Bean_WashingCoin.Bean_WashingCoinItem, ListView> {

	public Adapter_WashingCoin(Context context, List<Bean_WashingCoin.Bean_WashingCoinItem> list) {
		super(context, list);
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		Bean_WashingCoin.Bean_WashingCoinItem item = getItem(position);
		// A row is inflated only when there is no recycled view; otherwise the recycled row is
		// rebound.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_washingcoin, null);
		}
		TextView tv_washingcoin_title = ViewHolder.get(convertView, R.id.tv_washingcoin_title);
		TextView tv_washingcoin_enddate = ViewHolder.get(convertView, R.id.tv_washingcoin_enddate);
		TextView tv_washingcoin_leftnum = ViewHolder.get(convertView, R.id.tv_washingcoin_leftnum);

		// The constant is on the left, so a null timeOut falls to the else branch instead of
		// throwing.
		if("1".equals(item.timeOut))
		{
			tv_washingcoin_title.setText(item.coinTitle);
			tv_washingcoin_enddate.setText("已失效");
			tv_washingcoin_leftnum.setText("剩余："+item.leftCoinNum+"个");
			// Colors are set in both branches because a recycled row may still carry the colors of
			// the other state.
			tv_washingcoin_title.setTextColor(context.getResources().getColor(R.color.lin_bespokedate_bgnormal));
			tv_washingcoin_enddate.setTextColor(context.getResources().getColor(R.color.lin_bespokedate_bgnormal));
			tv_washingcoin_leftnum.setTextColor(context.getResources().getColor(R.color.lin_bespokedate_bgnormal));

		}else
		{
			tv_washingcoin_title.setText(item.coinTitle);
			// The title and the remaining count read the same fields in both branches; only the
			// date text and the colors differ.
			tv_washingcoin_enddate.setText("到期时间："+item.expireTime);
			tv_washingcoin_leftnum.setText("剩余："+item.leftCoinNum +"个");
			tv_washingcoin_title.setTextColor(context.getResources().getColor(R.color.hei_se));
			tv_washingcoin_enddate.setTextColor(context.getResources().getColor(R.color.my_coin_jin_color));
			tv_washingcoin_leftnum.setTextColor(context.getResources().getColor(R.color.hei_se));
		}

		return convertView;
	}
}
