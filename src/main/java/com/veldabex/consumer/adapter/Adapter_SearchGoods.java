/*
 * Fills a goods grid with cards showing the name, the material, the whole-number price, the bonus
 * points, the bonus wash coins and an image. Each call sizes the image relative to the screen
 * width before binding the text and starting the image load for the item at that position.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_SearchGoods;
import com.veldabex.consumer.util.DensityUtil;

import java.util.List;

public class Adapter_SearchGoods extends MyBaseAdapter<Bean_SearchGoods.SearchGoods.SearchGoodsItem, GridView> {

	public Adapter_SearchGoods(Context context, List<Bean_SearchGoods.SearchGoods.SearchGoodsItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_customized, null);
		}
		TextView tv_name = (TextView) ViewHolder.get(view, R.id.tv_item_customized_name);
		TextView tv_texture = (TextView) ViewHolder.get(view, R.id.tv_item_customized_texture);
		TextView tv_price = (TextView) ViewHolder.get(view, R.id.tv_item_customized_price);
		TextView tv_points = (TextView) ViewHolder.get(view, R.id.tv_item_customized_points);
		TextView tv_coin = (TextView) ViewHolder.get(view, R.id.tv_item_customized_coin);
		ImageView iv_goods = (ImageView) ViewHolder.get(view, R.id.iv_item_customized_goods);
		Bean_SearchGoods.SearchGoods.SearchGoodsItem mBean = list.get(position);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_goods.getLayoutParams();
		// The card is half the first value returned by DensityUtil.ScreenWh. Its image height is
		// four fifths of that, with integer division. For a value of 1080, the card gets 540 and
		// the image 540 / 5 * 4 = 432.
		int height = (DensityUtil.ScreenWh(context)[0]) / 2;
		lp.height = (height / 5) * 4;
		tv_price.getPaint().setFakeBoldText(true);

		tv_name.getPaint().setFakeBoldText(true);

		tv_name.setText(""+mBean.commodityName);
		tv_texture.setText("材质："+ mBean.commodityMaterial);
		// Only the part before the first dot is shown, so "199.00" becomes "¥199". A price without
		// a dot is shown whole, and a null price would throw.
		tv_price.setText("￥"+mBean.commodityPrice.split("\\.")[0]);
		tv_points.setText("赠送积分：" + mBean.giveIntegral);
		tv_coin.setText("赠送洗衣币：" + mBean.giveWashCoin + "个");
		loadImage(mBean.commodityImageUrl, iv_goods);

		return view;
	}

	/**
	 * getView does not refer to this holder. Views are fetched through ViewHolder.get instead.
	 */
	class ViewHodler {
		private TextView tv_name, tv_texture, tv_price, tv_points, tv_coin;
		private ImageView iv_goods;
	}
}
