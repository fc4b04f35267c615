/*
 * Displays screening options in a grid where the first cell is a text label and every later cell
 * is an image loaded from the option's colorUrl. The option's check flag drives the enabled state
 * of both the image and the text view, so a recycled cell reflects the current selection.
 */
package com.veldabex.consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_ScreeningItem;
import com.veldabex.consumer.view.MyGridView;

import java.util.List;

@SuppressLint("InflateParams")
public class Adapter_ScreeningImg extends MyBaseAdapter<Bean_ScreeningItem, MyGridView> {

	private Context context;

	public Adapter_ScreeningImg(Context context, List<Bean_ScreeningItem> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is read straight from the inherited list, so position must lie within its
		// bounds.
		Bean_ScreeningItem mBean = list.get(position);
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_select_screening_img, null);
		}
		ImageView iv_item_select_lable = (ImageView) ViewHolder.get(convertView, R.id.iv_item_select_lable);
		TextView tv_item_select_imglable = (TextView) ViewHolder.get(convertView, R.id.tv_item_select_imglable);
		// Position 0 is the only text cell. Every other position hides the text and shows the
		// colour image, and visibility is reset in both branches because cells are recycled across
		// positions.
		if (position == 0) {
			tv_item_select_imglable.setText(mBean.name);
			tv_item_select_imglable.setVisibility(View.VISIBLE);
			iv_item_select_lable.setVisibility(View.GONE);

			Log.i("lr", "" + mBean.check);

		} else {
			tv_item_select_imglable.setVisibility(View.GONE);
			iv_item_select_lable.setVisibility(View.VISIBLE);
			loadImage(mBean.colorUrl, iv_item_select_lable);
		}
		// Both views are updated, including the hidden one, so the enabled state stays consistent
		// whichever of them a recycled cell shows next.
		if (mBean.check) {
			iv_item_select_lable.setEnabled(true);
			tv_item_select_imglable.setEnabled(true);
		} else {
			iv_item_select_lable.setEnabled(false);
			tv_item_select_imglable.setEnabled(false);
		}

		return convertView;
	}
}
