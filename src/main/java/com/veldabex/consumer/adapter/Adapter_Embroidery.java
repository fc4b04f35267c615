/*
 * Shows embroidery font choices as a grid of images. It reuses the shared dialog cell layout and
 * hides that layout's caption.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Embroidery;

import java.util.List;

/**
 * 搭配自己的衣物 -- 绣花字体
 * 
 */
public class Adapter_Embroidery extends MyBaseAdapter<Bean_Embroidery.Embroidery.Embroidery_Item, GridView> {

    public Adapter_Embroidery(Context context, List<Bean_Embroidery.Embroidery.Embroidery_Item> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The shared cell layout is inflated only for new cells; the lookups below run every time.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dialog_freedom, null);
        }

        ImageView iv_item_freedom_goods = ViewHolder.get(convertView, R.id.iv_item_freedom_goods);
        TextView tv_item_freedom_desc = ViewHolder.get(convertView, R.id.tv_item_freedom_desc);
        loadImage(list.get(position).fontUrl, iv_item_freedom_goods);
        // Font cells show only the image, so the caption is hidden on every bind.
        tv_item_freedom_desc.setVisibility(View.GONE);

        return convertView;
    }
}
