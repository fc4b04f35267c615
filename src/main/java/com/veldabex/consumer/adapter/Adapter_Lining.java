/*
 * Shows lining styles in a grid, each cell with a stylesName and image. A tap on the whole cell or
 * on its tv_item_lining_do view hands the style to Activity_Lining_Detail. Both click handlers
 * first write the same keys into the application-wide customizedBundle: the whole Styles object,
 * its stylesId, and the name, id, type id and restrict values of the sleeve, sleeveType, collar
 * and topfly groups. They then call startActivity_Style on the activity. The adapter's context
 * must be that activity for the cast in the handlers to work.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.buy.Activity_Lining_Detail;
import com.veldabex.consumer.domain.Bean_LiningDetail;
import com.veldabex.consumer.view.MyGridView;

import java.util.List;

public class Adapter_Lining extends
		MyBaseAdapter<Bean_LiningDetail.LiningDetail.LiningDetailItem.Styles, MyGridView> {

	public Adapter_Lining(
			Context context,
			List<Bean_LiningDetail.LiningDetail.LiningDetailItem.Styles> list) {
		super(context, list);
	}

	/**
	 * Replaces the backing list and redraws. The click handlers read list when tapped, so a cell
	 * tapped after an update acts on the new list's item at that position.
	 */
	public void updateData(
			List<Bean_LiningDetail.LiningDetail.LiningDetailItem.Styles> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_lining_detail, null);
		}

		TextView tv_name = ViewHolder.get(view, R.id.tv_item_lining_title);
		TextView tv_do = ViewHolder.get(view, R.id.tv_item_lining_do);
		ImageView iv_goods = ViewHolder.get(view, R.id.iv_item_lining_goods);

		tv_name.setText(list.get(position).stylesName);
		loadImage(list.get(position).stylesImageUrl, iv_goods);
		// The item is fetched with list.get(position) when the tap happens, not when the cell is
		// bound. position is final so the anonymous listener can capture it.
		tv_do.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// customizedBundle lives on the CommApplication singleton, so each put replaces
				// any earlier value stored under the same key by a previous tap.
				CommApplication
						.getInstance().customizedBundle.putSerializable(
								"styles", list.get(position));
				CommApplication.getInstance().customizedBundle.putString(
						"lining_style_id", list.get(position).stylesId);
				// 袖子
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve", list.get(position).sleeve);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_id", list.get(position).sleeve_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_type_id", list.get(position).sleeve_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_restrict", list.get(position).sleeve_restrict);
				// 袖叉
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType", list.get(position).sleeveType);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_id", list.get(position).sleeveType_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_type_id",
						list.get(position).sleeveType_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_restrict",
						list.get(position).sleeveType_restrict);
				// 领
				CommApplication.getInstance().customizedBundle.putString(
						"collar", list.get(position).collar);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_id", list.get(position).collar_id);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_type_id", list.get(position).collar_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_restrict", list.get(position).collar_restrict);
				// 前襟
				CommApplication.getInstance().customizedBundle.putString(
						"topfly", list.get(position).topfly);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_id", list.get(position).topfly_id);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_type_id", list.get(position).topfly_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_restrict", list.get(position).topfly_restrict);
				// The cast needs the adapter to be built with an Activity_Lining_Detail as its
				// context. Any other context throws ClassCastException on tap.
				Activity_Lining_Detail activity = (Activity_Lining_Detail) context;
				// Passes true only when styleshowImage is non-null and has at least one entry. A
				// null or zero-length array both give false.
				if (null != list.get(position).styleshowImage
						&& list.get(position).styleshowImage.length>0) {
					activity.startActivity_Style(true);
				} else {
					activity.startActivity_Style(false);
				}
			}
		});

		// This handler does the same writes and launch as the tv_item_lining_do handler, so a key
		// added to one handler is absent from the other unless added there too.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CommApplication
						.getInstance().customizedBundle.putSerializable(
								"styles", list.get(position));
				CommApplication.getInstance().customizedBundle.putString(
						"lining_style_id", list.get(position).stylesId);
				// 袖子
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve", list.get(position).sleeve);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_id", list.get(position).sleeve_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_type_id", list.get(position).sleeve_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeve_restrict", list.get(position).sleeve_restrict);
				// 袖叉
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType", list.get(position).sleeveType);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_id", list.get(position).sleeveType_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_type_id",
						list.get(position).sleeveType_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"sleeveType_restrict",
						list.get(position).sleeveType_restrict);
				// 领
				CommApplication.getInstance().customizedBundle.putString(
						"collar", list.get(position).collar);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_id", list.get(position).collar_id);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_type_id", list.get(position).collar_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"collar_restrict", list.get(position).collar_restrict);
				// 前襟
				CommApplication.getInstance().customizedBundle.putString(
						"topfly", list.get(position).topfly);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_id", list.get(position).topfly_id);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_type_id", list.get(position).topfly_type_id);
				CommApplication.getInstance().customizedBundle.putString(
						"topfly_restrict", list.get(position).topfly_restrict);
				Activity_Lining_Detail activity = (Activity_Lining_Detail) context;
				if (null != list.get(position).styleshowImage
						&& list.get(position).styleshowImage.length>0) {
					activity.startActivity_Style(true);
				} else {
					activity.startActivity_Style(false);
				}
			}
		});

		return view;
	}

}
