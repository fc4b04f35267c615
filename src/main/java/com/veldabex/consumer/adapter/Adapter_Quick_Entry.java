/*
 * Feeds a grid of quick-entry tiles, each showing a name and an image loaded through
 * loadCacheImage. Rows are bound from listData, which starts as the constructor's list and is
 * replaced by updateData. A holder stored in the view's tag avoids repeated findViewById calls on
 * recycled tiles.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Quick_Entry;
import com.veldabex.consumer.view.MyGridView;

import java.util.List;

public class Adapter_Quick_Entry extends MyBaseAdapter<Bean_Quick_Entry.Quick_Entry.quickEntry, MyGridView> {

    private List<Bean_Quick_Entry.Quick_Entry.quickEntry> listData;

    public Adapter_Quick_Entry(Context context, List<Bean_Quick_Entry.Quick_Entry.quickEntry> list) {
        super(context, list);
        listData = list;
    }

    /**
     * Swaps the list that getView reads from and asks the grid to redraw.
     */
    public void updateData(List<Bean_Quick_Entry.Quick_Entry.quickEntry> listToUpdateData) {
        this.listData = listToUpdateData;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHodler holderHodler;
        // The holder is built only with a fresh view. A recycled view already carries its holder
        // in its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_quick_entry, null);
            holderHodler = new ViewHodler();
            holderHodler.tv_name = (TextView) view.findViewById(R.id.text);
            holderHodler.iv_goods = (ImageView) view.findViewById(R.id.image);
            view.setTag(holderHodler);
        } else {
            holderHodler = (ViewHodler) view.getTag();
        }
        // When listData is null, the tile is returned without binding, so it keeps whatever text
        // and image it last held.
        if (listData != null) {
            holderHodler.tv_name.setText(listData.get(position).entryName);
            loadCacheImage(listData.get(position).entryImageUrl, holderHodler.iv_goods);
        }

        return view;
    }

    /**
     * Caches a tile's two child views so they are looked up once per inflated view.
     */
    class ViewHodler {
        private TextView tv_name;
        private ImageView iv_goods;
    }

}
