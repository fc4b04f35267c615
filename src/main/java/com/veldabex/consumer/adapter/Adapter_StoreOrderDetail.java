/*
 * Builds each row of an order's item list, filling the name, price, quantity, measurement text,
 * gift card label, points label and product image from one BeanOrderDetailItemDetail. The item's
 * type string then decides which sections appear; only types "7" and "9" show the detail button.
 * Tapping that button writes "type", the hosting activity's orderId and the row's item_id into
 * CommApplication's shared customizedBundle, then starts Activity_ShoppingCarStoreDetail, which
 * can read those values. Row views come from ViewHolder.get on either a recycled or a freshly
 * inflated row.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.buy.Activity_ShoppingCarStoreDetail;
import com.veldabex.consumer.activity.mine.Activity_StoreOrderDetail;
import com.veldabex.consumer.domain.BeanOrderDetail;
import com.veldabex.consumer.util.Arith;

import java.util.List;

public class Adapter_StoreOrderDetail extends MyBaseAdapter<BeanOrderDetail.BeanOrderDetailItemDetail, ListView> {
    public Adapter_StoreOrderDetail(Context context, List<BeanOrderDetail.BeanOrderDetailItemDetail> list) {
        super(context, list);
    }


    public int selection;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The list hands back a recycled row when one exists, so the layout is inflated only when
        // none is given; every field below is then rebound for the current position.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.activity_storeorderdetail_item,
                    null);
        }
        TextView mStoreName = ViewHolder.get(convertView, R.id.tv_storeorderdetail_item_storename);// 商品名字
        TextView mStorePrice = ViewHolder.get(convertView, R.id.tv_storeorderdetail_item_price);// 商品金额
        TextView mStoreNum = ViewHolder.get(convertView, R.id.tv_storeorderdetail_item_num);// 商品数量
        TextView tv_storeorderdetail_item_date = ViewHolder.get(convertView, R.id.tv_storeorderdetail_item_date);// 量体数据
        TextView tv_storeorderdetail_item_mesuretitle = ViewHolder.get(convertView, R.id.tv_storeorderdetail_item_mesuretitle);// 未使用量体数据
        TextView mGiftPrice = ViewHolder.get(convertView, R.id.tv_storeorderdetail_item_giftprice);// 礼品券抵用金额
        ImageView mUrl = ViewHolder.get(convertView, R.id.iv_storeorderdetail_item);// 商品图片
        TextView tv_storeorderdetail_pointnum = ViewHolder.get(convertView, R.id.tv_storeorderdetail_pointnum);// 积分
        TextView tv_storeorderdetail_item_giftprice_des = ViewHolder.get(convertView, R.id.tv_storeorderdetail_item_giftprice_des);// 礼品券
        LinearLayout lin_storeorderdetail_item_liangtidata = ViewHolder.get(convertView, R.id.lin_storeorderdetail_item_liangtidata);// 量体数据
        LinearLayout lin_storeorderdetail_item_gift = ViewHolder.get(convertView, R.id.lin_storeorderdetail_item_gift);// 礼品券
        LinearLayout lin_storeorderdetail_item_point = ViewHolder.get(convertView, R.id.lin_storeorderdetail_item_point);// 积分
        RelativeLayout rl_liangti = ViewHolder.get(convertView, R.id.rl_liangti);// 量体数据
        Button mDetail = ViewHolder.get(convertView, R.id.btn_storeorderdetail_item_detail);

        mStoreName.setText(list.get(position).commodityName);
        mStorePrice.setText(list.get(position).commodityPrice);
        mStoreNum.setText(list.get(position).commodityNum);
        // Full-width colons in the measurement text become slashes, so a value like "A：B" displays
        // as "A/B"; measureInfo must not be null or replace throws.
        tv_storeorderdetail_item_date.setText(list.get(position).measureInfo.replace("：", "/"));
        // An empty measurement string switches the title to the "no measurement data used" text.
        if (list.get(position).measureInfo.equals("")) {
            tv_storeorderdetail_item_mesuretitle.setText("未使用量体数据");
        }

        // An empty giftCardValue shows "no gift card used" and clears the amount; a value of "50"
        // instead gives the label 使用50元礼品卡.
        if (list.get(position).giftCardValue.isEmpty()) {
            tv_storeorderdetail_item_giftprice_des.setText("未使用礼品卡");
            mGiftPrice.setText("");
        } else {
            tv_storeorderdetail_item_giftprice_des.setText("使用" + list.get(position).giftCardValue + "元礼品卡");
        }

        // The points label only checks whether Arith.strToStr of usepointsNum equals "0"; any
        // other result reads "points used".
        if(Arith.strToStr(list.get(position).usepointsNum).equals("0")) {
            tv_storeorderdetail_pointnum.setText("未使用积分");
        }else {
            tv_storeorderdetail_pointnum.setText("使用积分");
        }

        rl_liangti.setVisibility(View.VISIBLE);
        loadImage(list.get(position).commodityUrl, mUrl);
        // Types "7" and "9" show the measurement, gift card and detail sections and hide points;
        // "11" hides all four; any other type shows only points. Each branch sets all four views,
        // so a recycled row never keeps the last item's visibility.
        if (list.get(position).type.equals("7") || list.get(position).type.equals("9")) {
            lin_storeorderdetail_item_liangtidata.setVisibility(View.VISIBLE);
            lin_storeorderdetail_item_gift.setVisibility(View.VISIBLE);
            lin_storeorderdetail_item_point.setVisibility(View.GONE);
            mDetail.setVisibility(View.VISIBLE);
        } else if (list.get(position).type.equals("11")) {
            lin_storeorderdetail_item_liangtidata.setVisibility(View.GONE);
            lin_storeorderdetail_item_gift.setVisibility(View.GONE);
            lin_storeorderdetail_item_point.setVisibility(View.GONE);
            mDetail.setVisibility(View.GONE);
        } else {
            lin_storeorderdetail_item_liangtidata.setVisibility(View.GONE);
            lin_storeorderdetail_item_gift.setVisibility(View.GONE);
            lin_storeorderdetail_item_point.setVisibility(View.VISIBLE);
            mDetail.setVisibility(View.GONE);
        }


        // The listener is replaced on every bind and reads this captured position, so a recycled
        // row always opens the item it now shows.
        final int tempPosition = position;
        mDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity_StoreOrderDetail; any
                // other context throws ClassCastException on click.
                Activity_StoreOrderDetail activity = (Activity_StoreOrderDetail) context;
                // The bundle entries must be written before startActivity so they are in place
                // when the detail screen opens.
                CommApplication.getInstance().customizedBundle.putString("type", "1");
                CommApplication
                        .getInstance()
                        .customizedBundle
                        .putString("orderNumber", activity.orderId);
                CommApplication
                        .getInstance()
                        .customizedBundle
                        .putString("itemId",
                                list.get(tempPosition).item_id);
                startActivity(Activity_ShoppingCarStoreDetail.class);
            }
        });

        return convertView;
    }

}
