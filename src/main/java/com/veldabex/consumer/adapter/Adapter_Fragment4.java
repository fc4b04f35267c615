/*
 * Builds the fixed six-row menu for the "mine" screen. Each row's label and left icon come from
 * two parallel arrays, and a shared arrow icon sits on the right. The list passed in does not set
 * the row count.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyListView;

import java.util.List;

/**
 * 
 * 我的界面设置适配器
 *
 */

public class Adapter_Fragment4 extends MyBaseAdapter<String, MyListView> {
	/**
	 * The labels and icons are matched by index, so both arrays must stay in the same order and
	 * length.
	 */
	private String[] strss = { "\t我的礼品卡", "\t洗衣卡充值", "\t我的预约", "\t全部订单", "\t量体数据", "\t售后服务" };
	private int[] pictrue = { R.drawable.table_one, R.drawable.tablemg_coin, R.drawable.table_two, R.drawable.table_four,
			R.drawable.table_three, R.drawable.tableimg_f };

	public Adapter_Fragment4(Context context, List<String> list) {
		super(context, list);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_fragment4, null);
		}
		TextView tv_item_fragment4 = ViewHolder.get(convertView, R.id.tv_item_fragment4);
		tv_item_fragment4.setText(strss[position]);

		
		
		// The left icon is fetched for this position and given bounds equal to its minimum size.
		Drawable drawable = context. getResources(). getDrawable(pictrue[position]);
		
		drawable. setBounds(0, 0, drawable. getMinimumWidth(), drawable. getMinimumHeight());  
		
		
		
		Drawable drawable_right = context. getResources(). getDrawable(R.drawable.icon_next);
		
		drawable_right. setBounds(0, 0, drawable_right. getMinimumWidth(), drawable_right. getMinimumHeight());  
    		//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示  
		tv_item_fragment4. setCompoundDrawables(drawable, null, drawable_right, null);  
		
		
		
		
		
		
		
		return convertView;
	}

	@Override
	public int getCount() {
		// The row count is the label array's length, whatever the passed list holds.
		return strss.length;
	}

}
