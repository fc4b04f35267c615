/*
 * Album grid adapter: each cell shows an ImageItem's bitmap, or a placeholder when none can be
 * had, and reflects whether the item is in selectedDataList. Taps on a cell's toggle go to the
 * listener. The adapter never modifies selectedDataList, so changing the selection is left to that
 * listener.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.ImageItem;

import java.util.List;

/**
 * 相册选图：每格一张图，点击切换选中，已选的显示选中标记
 */
public class Adapter_SelectPhone extends MyBaseAdapter<ImageItem, GridView> {

	private List<ImageItem> selectedDataList;
	private OnItemClickListener mOnItemClickListener;

	public Adapter_SelectPhone(Context context, List<ImageItem> dataList, List<ImageItem> selectedDataList) {
		super(context, dataList);
		this.selectedDataList = selectedDataList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_select_imageview, null);
		}
		ImageView imageView = ViewHolder.get(convertView, R.id.image_view);
		final ToggleButton toggleButton = ViewHolder.get(convertView, R.id.toggle_button);
		final Button choosetbt = ViewHolder.get(convertView, R.id.choosedbt);

		ImageItem item = list.get(position);
		Bitmap bitmap = item.getBitmap();
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.plugin_camera_no_pictures);
		}
		// ImageItem does not override equals, so this matches only the same object, not another
		// item with an equal path.
		boolean selected = selectedDataList.contains(item);
		toggleButton.setChecked(selected);
		// Both views are set on every bind because rows are recycled and would otherwise keep
		// another item's state.
		choosetbt.setVisibility(selected ? View.VISIBLE : View.GONE);
		toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					// A ToggleButton flips its state before its click listener runs, so isChecked
					// is the state after this tap; position is the one captured for this bind.
					mOnItemClickListener.onItemClick(toggleButton, position, toggleButton.isChecked(), choosetbt);
				}
			}
		});
		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	public interface OnItemClickListener {
		void onItemClick(ToggleButton view, int position, boolean isChecked, Button chooseBt);
	}
}
