/*
 * Grid adapter over string arrays whose getView inflates the activity_clothe_detail layout for
 * each new cell and returns it without binding any item data; recycled cells are returned as they
 * are.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.veldabex.consumer.R;

import java.util.List;

public class Adapter_GiftPrice extends MyBaseAdapter<String[], GridView> {

	public Adapter_GiftPrice(Context context, List<String[]> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view==null) {
			view=View.inflate(context, R.layout.activity_clothe_detail, null);
		}
		return view;
	}

}
