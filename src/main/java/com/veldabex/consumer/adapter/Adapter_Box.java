/*
 * Shows selectable gift-box packs, each with a name-and-price label and an image. The chosen pack
 * is not kept in the adapter but in the shared customizedBundle of CommApplication, under the keys
 * packPrice, packId, packName, pack_type_id and pack_restrict. The constructor writes the first
 * pack there, and a tap on a row or its checkbox overwrites all five keys with that row's values
 * and then calls notifyDataSetChanged. Each bind ticks the checkbox only when the stored packId
 * equals the row's packId, which gives a single selection that other screens can read from the
 * bundle.
 */
package com.veldabex.consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Box;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.view.MyListView;

import java.util.List;

@SuppressLint("NewApi")
public class Adapter_Box extends MyBaseAdapter<Bean_Box.Box.BoxItem, MyListView> {
    public Adapter_Box(Context context, List<Bean_Box.Box.BoxItem> list) {
        super(context, list);
        if (list != null && list.size() > 0) {
            // 尚未选择礼盒时默认选中第一个
            if (CommApplication.getInstance().customizedBundle.getString("packId", "").equals("")) {
                // packPrice is stored after Arith.myRounding, while the label uses Arith.strToInt
                // of the same string.
                CommApplication.getInstance().customizedBundle.putString("packPrice", Arith.myRounding(list.get(0).packPrice));
                CommApplication.getInstance().customizedBundle.putString("packId", list.get(0).packId);
                CommApplication.getInstance().customizedBundle.putString("packName", list.get(0).packName);
                CommApplication.getInstance().customizedBundle.putString("pack_type_id", list.get(0).type_id);
                CommApplication.getInstance().customizedBundle.putString("pack_restrict", list.get(0).restrict_ids);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup par) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_box, null);
        }
        CheckBox cb_item_fitness_style = ViewHolder.get(convertView, R.id.cb_item_box_style);
        TextView tv_item_box_price = ViewHolder.get(convertView, R.id.tv_item_box_price);
        ImageView iv_item = ViewHolder.get(convertView, R.id.iv_box);
        int i=0;
        // price is zero minus the whole-number pack price, so the pack price picks the label. A
        // price of "10" gives -10 and the label reads the name then "：-￥10", while "0" gives 0 and
        // reads "：￥0". Html.fromHtml lets packName carry markup.
        int price=i-Arith.strToInt(list.get(position).packPrice);
        if(price >= 0){
            tv_item_box_price.setText(Html.fromHtml(list.get(position).packName + "：￥" + Arith.strToInt(list.get(position).packPrice)));
        }else{
            tv_item_box_price.setText(Html.fromHtml(list.get(position).packName + "：-￥" + Arith.strToInt(list.get(position).packPrice)));
        }
        loadImage(list.get(position).packUrl, iv_item);

        // Copied to a final local so the listeners made below capture this bind's position; each
        // bind replaces both listeners.
        final int selection = position;

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommApplication.getInstance().customizedBundle.putString("packPrice", Arith.myRounding(list.get(selection).packPrice));
                CommApplication.getInstance().customizedBundle.putString("packId", list.get(selection).packId);
                CommApplication.getInstance().customizedBundle.putString("packName", list.get(selection).packName);
                CommApplication.getInstance().customizedBundle.putString("pack_type_id", list.get(selection).type_id);
                CommApplication.getInstance().customizedBundle.putString("pack_restrict", list.get(selection).restrict_ids);
                notifyDataSetChanged();
            }
        });
        // A checkbox takes its own clicks, so the row listener does not fire for it, and it needs
        // the same handler. The redraw then resets every checkbox from the stored packId.
        cb_item_fitness_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommApplication.getInstance().customizedBundle.putString("packPrice", Arith.myRounding(list.get(selection).packPrice));
                CommApplication.getInstance().customizedBundle.putString("packId", list.get(selection).packId);
                CommApplication.getInstance().customizedBundle.putString("packName", list.get(selection).packName);
                CommApplication.getInstance().customizedBundle.putString("pack_type_id", list.get(selection).type_id);
                CommApplication.getInstance().customizedBundle.putString("pack_restrict", list.get(selection).restrict_ids);
                notifyDataSetChanged();
            }
        });
        // Set from the bundle on every bind, so a recycled view never keeps another row's tick.
        if (CommApplication.getInstance().customizedBundle.getString("packId", "").equals(list.get(position).packId)) {
            cb_item_fitness_style.setChecked(true);
        } else {
            cb_item_fitness_style.setChecked(false);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
