/*
 * Lists fitness options as toggle buttons, each paired with an image. The chosen option is kept in
 * CommApplication's customizedBundle under fitnessName, fitnessId, fitness_restrict_ids and
 * fitness_type_id, not in this adapter. The constructor seeds these keys from the first item when
 * no name is stored yet. A click overwrites all four keys and calls notifyDataSetChanged, so every
 * row works out its checked state again by comparing its name with the stored fitnessName.
 */
package com.veldabex.consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.buy.Activity_Fitness;
import com.veldabex.consumer.domain.Bean_Fitness;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.view.MyListView;

import java.util.List;

/**
 * 搭配自己的衣物
 * 
 */
@SuppressLint("NewApi")
public class Adapter_Fitness extends MyBaseAdapter<Bean_Fitness.Fitness.FitnessItem, MyListView> {
	/**
	 * Set by casting the constructor's context, so the context must be an Activity_Fitness.
	 */
	private Activity_Fitness activity;

	public Adapter_Fitness(Context context, List<Bean_Fitness.Fitness.FitnessItem> list) {
		super(context, list);

		activity = (Activity_Fitness) context;

		// 设置默认选中值
		if (list != null && list.size() > 0) {
			if (CommApplication.getInstance().customizedBundle.getString("fitnessName", "").equals("")) {
				CommApplication.getInstance().customizedBundle.putString("fitnessName", list.get(0).fitnessName);
				CommApplication.getInstance().customizedBundle.putString("fitnessId", list.get(0).fitness_id);
				CommApplication.getInstance().customizedBundle.putString("fitness_restrict_ids", list.get(0).restrict_ids);
				CommApplication.getInstance().customizedBundle.putString("fitness_type_id", list.get(0).type_id);
			}
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_fitness, null);
		}

		final ToggleButton tb_item_fitness_style = ViewHolder.get(convertView, R.id.tb_item_fitness_style);
		ImageView iv = ViewHolder.get(convertView, R.id.iv_item_finess);
		// The position is captured in a final variable so the click listener can read it.
		final int selection = position;
		tb_item_fitness_style.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonUtil.StartToast(context, "你选择了宽松度");
				CommApplication.getInstance().customizedBundle.putString("fitnessId",
						list.get(selection).fitness_id);
				CommApplication.getInstance().customizedBundle.putString("fitnessName",
						list.get(selection).fitnessName);
				CommApplication.getInstance().customizedBundle.putString("fitness_restrict_ids",
						list.get(selection).restrict_ids);
				CommApplication.getInstance().customizedBundle.putString("fitness_type_id", list.get(selection).type_id);
				// Redrawing every row unchecks the old choice and checks the new one.
				notifyDataSetChanged();
			}
		});

		tb_item_fitness_style.setText(list.get(position).fitnessName);
		tb_item_fitness_style.setTextOn(list.get(position).fitnessName);
		tb_item_fitness_style.setTextOff(list.get(position).fitnessName);

		iv.setTag(list.get(position).fitness);
		loadCacheImage(list.get(position).fitness, iv);

		// The checked state comes from comparing names, so two items with the same fitnessName
		// would both appear checked.
		if (CommApplication.getInstance().customizedBundle.getString("fitnessName", "")
				.equals(list.get(selection).fitnessName)) {
			tb_item_fitness_style.setChecked(true);
		} else {
			tb_item_fitness_style.setChecked(false);
		}
		return convertView;
	}
}
