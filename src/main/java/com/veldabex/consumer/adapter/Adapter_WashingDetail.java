/*
 * Binds wash-order detail entries to list rows, each showing an icon, the garment name, its
 * quantity and the washing coins spent. The icon comes from the type field: "0" gives the shirt
 * drawable, and any other value gives the trousers drawable.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_WashOrderDetail;

import java.util.List;

public class Adapter_WashingDetail extends
		MyBaseAdapter<Bean_WashOrderDetail.Bean_WashOrderDetailList.WashOrderDetail, ListView>
{

	public Adapter_WashingDetail(Context context,
			List<Bean_WashOrderDetail.Bean_WashOrderDetailList.WashOrderDetail> list)
	{
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A row is inflated only when there is no recycled view to reuse.
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.activity_washorderdetail_item, null);
		}

		ImageView iv_washdetail = ViewHolder.get(convertView, R.id.iv_washdetail);
		TextView tv_washdetail_name = ViewHolder.get(convertView, R.id.tv_washdetail_name);
		TextView tv_washdetail_clothnum = ViewHolder.get(convertView, R.id.tv_washdetail_clothnum);
		TextView tv_washdetail_coinnum = ViewHolder.get(convertView, R.id.tv_washdetail_coinnum);

		// equals is called on type itself, so a null type throws here instead of reaching the else
		// branch.
		if (list.get(position).type.equals("0"))
		{
			iv_washdetail.setImageResource(R.drawable.shirt);
		}else
		{
			iv_washdetail.setImageResource(R.drawable.trousers);
		}

		// Each row reads its entry straight from list at the given position.
		tv_washdetail_name.setText(list.get(position).name);
		tv_washdetail_clothnum.setText("数量：" + list.get(position).num);
		tv_washdetail_coinnum.setText("消费洗衣币：" + list.get(position).coinNum);

		return convertView;
	}

}
