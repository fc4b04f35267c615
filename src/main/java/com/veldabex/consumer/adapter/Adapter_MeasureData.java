/*
 * Lists saved measurement records, showing each record's measureUserName and measuretime. When the
 * shared customizedBundle holds type 1, the compound drawables around the time text are removed.
 * Any other value leaves them in place, and a missing key reads as 0.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.mine.Bean_MeasureData;

import java.util.List;

public class Adapter_MeasureData
		extends
		MyBaseAdapter<Bean_MeasureData.Bean_MeasureDataList.Bean_MeasureDataItem, ListView> {

	public Adapter_MeasureData(
			Context context,
			List<Bean_MeasureData.Bean_MeasureDataList.Bean_MeasureDataItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		Bean_MeasureData.Bean_MeasureDataList.Bean_MeasureDataItem item = getItem(position);

		if (view == null) {
			view = View.inflate(context, R.layout.item_measuredata, null);
		}
		TextView username = ViewHolder.get(view,
				R.id.txt_item_measuredata_username);
		TextView time = ViewHolder.get(view, R.id.txt_item_measuredata_time);
		username.setText(item.measureUserName);
		time.setText(item.measuretime);
		// The bundle is read on every bind, so a type stored after the list was first shown
		// applies from the next redraw.
		if (CommApplication.getInstance().customizedBundle.getInt("type", 0) == 1) {
			time.setCompoundDrawables(null, null, null, null);
		}
		return view;
	}

}
