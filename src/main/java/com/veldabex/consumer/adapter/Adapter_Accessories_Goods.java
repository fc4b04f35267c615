/*
 * Builds list rows for accessories, each with two images whose height is half the screen width,
 * loaded from clothesImageUrlSecond and accesoryImageUrl. Pressing the first image fades out and
 * hides the second. Releasing fades it back and opens Activity_Accessories with the item's
 * accessoryName as "name" and its cat_id, while a cancelled gesture only restores visibility.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ListView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.buy.Activity_Accessories;
import com.veldabex.consumer.domain.Bean_Accessories;
import com.veldabex.consumer.util.DensityUtil;

import java.util.List;

public class Adapter_Accessories_Goods extends
  MyBaseAdapter<Bean_Accessories.Accessories.AccessoriesItem, ListView> {

  public Adapter_Accessories_Goods(Context context,
      List<Bean_Accessories.Accessories.AccessoriesItem> list) {
    super(context, list);
  }

  /**
   * One pair of animation objects serves every row, and the duration is set to 500 ms just before
   * each start.
   */
  AlphaAnimation alpha_down = new AlphaAnimation(1.0f, 0.1f);
  AlphaAnimation alpha_up = new AlphaAnimation(0.1f, 1.0f);

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = View.inflate(context, R.layout.item_accessories, null);
    }

    final ImageView iv_item_accessories_goods = (ImageView) ViewHolder.get(
        convertView, R.id.iv_item_accessories_goods);
    // With a 1080-wide screen both images get a height of 540 pixels.
    iv_item_accessories_goods.getLayoutParams().height = DensityUtil
        .ScreenWh(context)[0] / 2;
    // 加载图片
    loadImage(list.get(position).clothesImageUrlSecond,
        iv_item_accessories_goods);

    final ImageView iv_item_accessories_goods_one = (ImageView) ViewHolder.get(
        convertView, R.id.iv_item_accessories_goods_one);
    iv_item_accessories_goods_one.getLayoutParams().height = DensityUtil
        .ScreenWh(context)[0] / 2;
    // 加载图片
    loadImage(list.get(position).accesoryImageUrl, iv_item_accessories_goods_one);

    iv_item_accessories_goods
        .setOnTouchListener(new ImageView.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Move and other actions match no case and leave the images unchanged.
            switch (action) {
            case MotionEvent.ACTION_DOWN:
              alpha_down.setDuration(500);
              iv_item_accessories_goods_one.startAnimation(alpha_down);
              iv_item_accessories_goods_one.setVisibility(View.INVISIBLE);
              break;
            case MotionEvent.ACTION_UP:
              alpha_up.setDuration(500);
              iv_item_accessories_goods_one.startAnimation(alpha_up);
              iv_item_accessories_goods_one.setVisibility(View.VISIBLE);
              Bundle b = new Bundle();
              b.putString("name", list.get(position).accesoryName);
              b.putString("cat_id", list.get(position).cat_id);
              startActivity(Activity_Accessories.class, b);
              break;
            // Cancel skips the fade-in and the launch, so a gesture the parent takes over, such as
            // a list scroll, opens nothing.
            case MotionEvent.ACTION_CANCEL:
              iv_item_accessories_goods_one.setVisibility(View.VISIBLE);
              break;

            }
            // Consuming the down event is what lets this listener see the matching UP or CANCEL.
            return true;
          }
        });
    return convertView;
  }
}
