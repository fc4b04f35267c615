/*
 * Grid adapter for the suit list that binds each cell the same way as Adapter_pants but reads
 * suitName and suitImageUrl: name, optional texture, price, points, wash coins and a cached image
 * whose height follows the screen width.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Goods_one;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.view.MyGridView;

import java.util.List;

/**
 * 推荐页的西服，一格一件，图片高度按屏幕宽度计算
 */
public class Adapter_suit extends MyBaseAdapter<Goods_one.Bean_MyBespokeList_one.Suit, MyGridView>{

	public Adapter_suit(Context context, List<Goods_one.Bean_MyBespokeList_one.Suit> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_suggestion_cloth, null);
		}
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_item_suggestion_name);
		TextView tv_texture = ViewHolder.get(convertView, R.id.tv_item_suggestion_texture);
		TextView tv_price = ViewHolder.get(convertView, R.id.tv_item_suggestion_price);
		TextView tv_points = ViewHolder.get(convertView, R.id.tv_item_suggestion_points);
		TextView tv_coin = ViewHolder.get(convertView, R.id.tv_item_suggestion_coin);
		ImageView iv_goods = ViewHolder.get(convertView, R.id.iv_item_suggestion_goods);
		// 图片宽为屏幕宽度的一半，高为宽的4/5
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_goods.getLayoutParams();
		// Each step divides in integers, so a width of 720 gives 720 / 2 = 360, 360 / 5 = 72 and
		// 72 * 4 = 288 pixels. The height is reapplied on every bind, and the cast assumes a
		// LinearLayout parent.
		lp.height = DensityUtil.ScreenWh(context)[0] / 2 / 5 * 4;

		Goods_one.Bean_MyBespokeList_one.Suit item = list.get(position);
		tv_name.setText(item.suitName + "");
		// A null or empty texture hides the line; the other branch makes it visible again for
		// recycled cells.
		if (item.texture == null || item.texture.equals("")) {
			tv_texture.setVisibility(View.GONE);
		} else {
			tv_texture.setVisibility(View.VISIBLE);
			tv_texture.setText("材质：" + item.texture);
		}
		// Price and points go through Arith.myRounding before display, while the coin count is
		// appended unchanged.
		tv_price.setText("¥" + Arith.myRounding(item.price));
		tv_points.setText("赠送积分：" + Arith.myRounding(item.giveIntegral));
		tv_coin.setText("赠送洗衣币：" + item.giveWashCoin + "个");
		loadCacheImage(item.suitImageUrl, iv_goods);
		return convertView;
	}
}
