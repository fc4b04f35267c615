/*
 * Fills grid cells for goods with an image, a bold name and price, the texture, the rounded price,
 * and the bonus points and wash coins. Each cell's views are looked up once and cached in a
 * ViewHodler stored as the view's tag.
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
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.DensityUtil;

import java.util.List;

/**
 * 搭配自己的衣物
 * 
 */
public class Adapter_Customized_Goods extends MyBaseAdapter<Bean_SearchGoods.SearchGoods.SearchGoodsItem, GridView> {

	public Adapter_Customized_Goods(Context context, List<Bean_SearchGoods.SearchGoods.SearchGoodsItem> list) {
		super(context, list);
	}

	/**
	 * Holds a cell's child views so recycled cells skip findViewById.
	 */
	class ViewHodler {
		private ImageView iv_goods;
		private TextView tv_name;
		private TextView tv_texture;
		private TextView tv_price;
		private TextView tv_points;
		private TextView tv_coin;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHodler holderHodler = null;

		// The holder is built and tagged only for new cells; recycled cells read it back from the
		// tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_customized, null);
			holderHodler = new ViewHodler();

			holderHodler.tv_name = (TextView) convertView.findViewById(R.id.tv_item_customized_name);
			holderHodler.tv_texture = (TextView) convertView.findViewById(R.id.tv_item_customized_texture);
			holderHodler.tv_price = (TextView) convertView.findViewById(R.id.tv_item_customized_price);
			holderHodler.tv_points = (TextView) convertView.findViewById(R.id.tv_item_customized_points);
			holderHodler.tv_coin = (TextView) convertView.findViewById(R.id.tv_item_customized_coin);
			holderHodler.iv_goods = (ImageView) convertView.findViewById(R.id.iv_item_customized_goods);

			convertView.setTag(holderHodler);
		} else {
			holderHodler = (ViewHodler) convertView.getTag();
		}

		// The image height is four fifths of half the screen width, computed with integer division
		// first; a 1080-pixel-wide screen gives 540, then 108, then 432. The cast requires the
		// image's parent to be a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holderHodler.iv_goods.getLayoutParams();
		int imageWidth = DensityUtil.ScreenWh(context)[0] / 2;
		lp.height = (imageWidth / 5) * 4;

		holderHodler.tv_price.getPaint().setFakeBoldText(true);
		holderHodler.tv_name.getPaint().setFakeBoldText(true);

		holderHodler.tv_name.setText(list.get(position).commodityName + "");
		holderHodler.tv_texture.setText("材质：" + list.get(position).texture);
		holderHodler.tv_price.setText("￥" + Arith.myRounding(list.get(position).price));
		holderHodler.tv_points.setText("赠送积分：" + list.get(position).giveIntegral);
		holderHodler.tv_coin.setText("赠送洗衣币：" + list.get(position).giveWashCoin + "个");

		loadImage(list.get(position).commodityImageUrl, holderHodler.iv_goods);

		return convertView;
	}
}
