/*
 * List adapter that inflates adapter_style_good_clothes once per recycled row and sets its
 * text_style to the item's spec_info; no other field of the item is shown.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Style_Clothes;

import java.util.List;

/**
 * 饰品的类型列表，每行显示类型描述
 */
public class Adapter_Style_Goods_Clothes extends MyBaseAdapter<Bean_Style_Clothes.StyleClothes.StyleClothesItem, ListView> {

	public Adapter_Style_Goods_Clothes(Context context, List<Bean_Style_Clothes.StyleClothes.StyleClothesItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_style_good_clothes, null);
		}
		TextView text_style = ViewHolder.get(convertView, R.id.text_style);
		// A null spec_info shows as empty text.
		text_style.setText(list.get(position).spec_info);
		return convertView;
	}
}
