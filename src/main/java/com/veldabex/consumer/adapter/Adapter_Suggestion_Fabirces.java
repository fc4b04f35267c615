/*
 * Binds suggested fabrics to grid cells, each showing name, material, rounded price, bonus points,
 * bonus washing coins and a cached image. Rows read from the adapter's own listData, which
 * updateData replaces before asking the view to rebind. Cell views are looked up once per inflated
 * cell and kept in a tag holder for reuse.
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

public class Adapter_Suggestion_Fabirces extends MyBaseAdapter<Goods.Bean_MyBespokeList.Fabrices, MyGridView> {
	
	/**
	 * getView reads this list rather than the base class list; updateData swaps it.
	 */
	private List<Goods.Bean_MyBespokeList.Fabrices> listData;

	public Adapter_Suggestion_Fabirces(Context context,
			List<Goods.Bean_MyBespokeList.Fabrices> list) {
		super(context, list);
		this.listData = list;
	}
	
	/**
	 * A null list is accepted; getView then leaves the text and image of each cell unchanged.
	 */
	public void updateData(List<Goods.Bean_MyBespokeList.Fabrices> list) {
		this.listData = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHodler holderHodler;
		// On first inflation the child views are found and stored in the tag; recycled cells fetch
		// them back from the tag without searching again.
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
		// The cast requires the image's parent in item_suggestion_cloth to be a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holderHodler.iv_goods
				.getLayoutParams();
		// Height is four fifths of half the screen width, taking element 0 of DensityUtil.ScreenWh
		// as width, in integer steps: a width of 1080 gives 540, then 540 / 5 * 4 = 432.
		int imageWidth = DensityUtil.ScreenWh(context)[0] / 2;// 宽度
		lp.height = imageWidth / 5 * 4;// 高度
		if (listData != null) {
			// Appending "" makes a null fabricName display as the text "null" rather than
			// throwing.
			holderHodler.tv_name.setText(listData.get(position).fabricName + "");
			holderHodler.tv_texture.setText("材质："+listData.get(position).texture);
			holderHodler.tv_price.setText("¥"+Arith.myRounding(listData.get(position).price));
			holderHodler.tv_points.setText("赠送积分："+Arith.myRounding(listData.get(position).giveIntegral));
			holderHodler.tv_coin.setText("赠送洗衣币："+listData.get(position).giveWashCoin+"个");
			loadCacheImage(listData.get(position).fabricImageUrl, holderHodler.iv_goods);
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
