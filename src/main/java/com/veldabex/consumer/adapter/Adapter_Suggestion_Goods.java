/*
 * Fills grid cells with suggested goods from a list of Commoditie entries: name, material, rounded
 * price, bonus points, bonus washing coins and a cached image. It shares the item_suggestion_cloth
 * layout with the fabric suggestions, and updateData swaps the list that getView reads before
 * rebinding the grid. Each inflated cell keeps its views in a tagged holder.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Goods;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.view.MyGridView;

import java.util.List;

public class Adapter_Suggestion_Goods extends MyBaseAdapter<Goods.Bean_MyBespokeList.Commoditie, MyGridView> {
	
	/**
	 * Read by getView instead of the base class list; replaced through updateData.
	 */
	private List<Goods.Bean_MyBespokeList.Commoditie> listData;

	public Adapter_Suggestion_Goods(Context context,
			List<Goods.Bean_MyBespokeList.Commoditie> list) {
		super(context, list);
		this.listData = list;
	}
	
	/**
	 * The grid rebinds from the new list; passing null makes getView skip filling the cells.
	 */
	public void updateData(List<Goods.Bean_MyBespokeList.Commoditie> list) {
		this.listData = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHodler holderHodler;
		// Child views are searched only when a cell is inflated and are reused from the tag
		// afterwards.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_suggestion_cloth, null);
			holderHodler = new ViewHodler();
			holderHodler.tv_name = (TextView) convertView
					.findViewById(R.id.tv_item_suggestion_name);
			holderHodler.tv_texture = (TextView) convertView
					.findViewById(R.id.tv_item_suggestion_texture);
			holderHodler.tv_price = (TextView) convertView
					.findViewById(R.id.tv_item_suggestion_price);
			holderHodler.tv_points = (TextView) convertView
					.findViewById(R.id.tv_item_suggestion_points);
			holderHodler.tv_coin = (TextView) convertView
					.findViewById(R.id.tv_item_suggestion_coin);
			holderHodler.iv_goods = (ImageView) convertView
					.findViewById(R.id.iv_item_suggestion_goods);
			convertView.setTag(holderHodler);
		} else {
			holderHodler = (ViewHodler) convertView.getTag();
		}
		// Casting to LinearLayout.LayoutParams assumes the image sits directly in a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holderHodler.iv_goods
				.getLayoutParams();
		// Uses integer division: for element 0 of DensityUtil.ScreenWh equal to 720, the width is
		// 360 and the height 360 / 5 * 4 = 288.
		int imageWidth = DensityUtil.ScreenWh(context)[0] / 2;// 宽度
		lp.height = imageWidth / 5 * 4;// 高度
		if (listData != null) {
			// Concatenating "" turns a null commodityName into the text "null".
			holderHodler.tv_name.setText(listData.get(position).commodityName + "");
			holderHodler.tv_texture.setText("材质："+listData.get(position).texture);
			holderHodler.tv_price.setText("¥"+Arith.myRounding(listData.get(position).price));
			holderHodler.tv_points.setText("赠送积分："+Arith.myRounding(listData.get(position).giveIntegral));
			holderHodler.tv_coin.setText("赠送洗衣币："+listData.get(position).giveWashCoin+"个");
			loadCacheImage(listData.get(position).commodityImageUrl, holderHodler.iv_goods);
		}
		return convertView;
	}

	class ViewHodler {
		/** 服装名字 */
		private TextView tv_name;
		/** 服装材质 */
		private TextView tv_texture;
		/** 价格 */
		private TextView tv_price;
		/** 积分 */
		private TextView tv_points;
		/** 洗衣币 */
		private TextView tv_coin;
		/** 服装图片 */
		private ImageView iv_goods;
	}
	
}
