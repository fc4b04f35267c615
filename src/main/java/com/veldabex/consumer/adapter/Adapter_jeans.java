/*
 * Binds jeans goods into grid cells showing name, texture, price, bonus points, bonus washing
 * coins and a picture. Each inflated cell keeps its child views in a ViewHodler tag, so a recycled
 * cell is rebound without new lookups. Cells read from listData, which starts as the constructor's
 * list and is swapped by updateData, which then asks the grid to redraw.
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

public class Adapter_jeans extends
		MyBaseAdapter<Goods_one.Bean_MyBespokeList_one.Jeans, MyGridView> {
	/**
	 * getView reads this reference only; updateData replaces it without touching the list given to
	 * the base class.
	 */
	private List<Goods_one.Bean_MyBespokeList_one.Jeans> listData;

	public Adapter_jeans(Context context, List<Goods_one.Bean_MyBespokeList_one.Jeans> list) {
		super(context, list);
		this.listData = list;
	}

	public void updateData(List<Goods_one.Bean_MyBespokeList_one.Jeans> list) {
		this.listData = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler holderHodler = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_suggestion_cloth, null);
			holderHodler = new ViewHodler();
			holderHodler.tv_name = (TextView) convertView.findViewById(R.id.tv_item_suggestion_name);
			holderHodler.tv_texture = (TextView) convertView.findViewById(R.id.tv_item_suggestion_texture);
			holderHodler.tv_price = (TextView) convertView.findViewById(R.id.tv_item_suggestion_price);
			holderHodler.tv_points = (TextView) convertView.findViewById(R.id.tv_item_suggestion_points);
			holderHodler.tv_coin = (TextView) convertView.findViewById(R.id.tv_item_suggestion_coin);
			holderHodler.iv_goods = (ImageView) convertView.findViewById(R.id.iv_item_suggestion_goods);
			convertView.setTag(holderHodler);
		} else {
			holderHodler = (ViewHodler) convertView.getTag();
		}
		android.widget.LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holderHodler.iv_goods.getLayoutParams();
		// Height is four fifths of half the first value from DensityUtil.ScreenWh, using integer
		// division: 720 gives 360, then 360 / 5 * 4 = 288.
		int imageWidth = DensityUtil.ScreenWh(context)[0] / 2;
		lp.height = imageWidth / 5 * 4;
		
		if (listData != null) {
			// Appending "" makes a null jeansName show as the text null.
			holderHodler.tv_name.setText((listData.get(position).jeansName)+ "");
			// An empty texture hides its line, a null one throws, and both branches set visibility
			// so recycled cells are reset.
			if (listData.get(position).texture.equals("")) {
				holderHodler.tv_texture.setVisibility(View.GONE);
			}else {
				holderHodler.tv_texture.setVisibility(View.VISIBLE);
				holderHodler.tv_texture.setText("材质："+ listData.get(position).texture);
			}
			// Price and bonus points are passed through Arith.myRounding; the coin count is not.
			holderHodler.tv_price.setText("¥"+ Arith.myRounding(listData.get(position).price));
			holderHodler.tv_points.setText("赠送积分：" + Arith.myRounding(listData.get(position).giveIntegral));
			holderHodler.tv_coin.setText(("赠送洗衣币：" + listData.get(position).giveWashCoin + "个"));
			loadCacheImage(listData.get(position).jeansImageUrl,holderHodler.iv_goods);
			
		}
		return convertView;
	}

	/**
	 * Child views of one inflated cell, stored as its tag.
	 */
	class ViewHodler {
		private TextView tv_name;
		private TextView tv_texture;
		private TextView tv_price;
		private TextView tv_points;
		private TextView tv_coin;
		private ImageView iv_goods;
	}
}
