/*
 * Renders one row per points-detail record: the transaction type, the time, the signed point
 * change and the remaining balance. Each call inflates item_pointsdetail only when no recycled
 * view is passed in, fetches the four text views through ViewHolder.get and rebinds all of them
 * from the record at that position.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.mine.Bean_PointsDetail;

import java.util.List;

public class Adapter_PointsDetail extends MyBaseAdapter<Bean_PointsDetail.Bean_PointsDetailList.Bean_PointsDetailItem, ListView> {

    public Adapter_PointsDetail(Context context,
                                List<Bean_PointsDetail.Bean_PointsDetailList.Bean_PointsDetailItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Bean_PointsDetail.Bean_PointsDetailList.Bean_PointsDetailItem mBean = list.get(position);
        if (view == null) {
            view = View.inflate(context, R.layout.item_pointsdetail, null);
        }

        TextView tv_item_pointdetail_isget = (TextView) ViewHolder.get(view,
                R.id.tv_item_pointdetail_isget);
        TextView tv_item_pointdetail_date = (TextView) ViewHolder.get(view,
                R.id.tv_item_pointdetail_date);
        TextView tv_item_pointdetail_leftpoint = (TextView) ViewHolder.get(view,
                R.id.tv_item_pointdetail_leftpoint);
        TextView tv_item_pointdetail_point = (TextView) ViewHolder.get(view,
                R.id.tv_item_pointdetail_point);

        tv_item_pointdetail_isget.setText(mBean.pointsType);
        // The sign is read from the text of dealNum. "-50" is shown as it stands in red, while
        // "30" is shown as "+30" in green. Both branches set the colour, so a recycled row never
        // keeps the colour of an earlier record.
        if (mBean.dealNum.contains("-")) {
            tv_item_pointdetail_point.setText(mBean.dealNum);
            tv_item_pointdetail_point.setTextColor(context.getResources().getColor(R.color.my_coin_red_color));
        } else {
            tv_item_pointdetail_point.setText("+"+mBean.dealNum);
            tv_item_pointdetail_point.setTextColor(context.getResources().getColor(R.color.my_coin_green_color));
        }
        tv_item_pointdetail_date.setText(mBean.dealTime);
        // The remaining balance is shown after a fixed label prefix, so a leftPoints of 120 is
        // displayed right after the label text.
        tv_item_pointdetail_leftpoint.setText("剩余积分：" + mBean.leftPoints);

        return view;
    }
}
