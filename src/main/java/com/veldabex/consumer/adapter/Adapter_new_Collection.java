/*
 * Binds collection entries into grid cells that show a name and a picture, using the
 * item_quick_entry layout. Child views are found once per inflated cell and kept in a ViewHodler
 * tag for reuse. getView reads listData, which updateData replaces before asking the grid to
 * redraw.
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

public class Adapter_new_Collection extends
        MyBaseAdapter<Bean_Quick_Entry.Quick_Entry.newCollection, MyGridView> {
    private List<Bean_Quick_Entry.Quick_Entry.newCollection> listData;

    /**
     * The same list is also handed to the base class, but getView reads only listData.
     */
    public Adapter_new_Collection(Context context, List<Bean_Quick_Entry.Quick_Entry.newCollection> list) {
        super(context, list);
        this.listData = list;
    }

    public void updateData(List<Bean_Quick_Entry.Quick_Entry.newCollection> list) {
        this.listData = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler holderHodler = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_quick_entry, null);
            holderHodler = new ViewHodler();
            holderHodler.tv_name = (TextView) convertView.findViewById(R.id.text);
            holderHodler.iv_goods = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holderHodler);
        } else {
            // A recycled cell already holds its ViewHodler in its tag.
            holderHodler = (ViewHodler) convertView.getTag();
        }

        // With a null listData the cell keeps whatever text and image it last had.
        if (listData != null) {
            // collectionName goes to setText unchanged, with no "" appended.
            holderHodler.tv_name.setText(listData.get(position).collectionName);
            loadCacheImage(listData.get(position).collectionImageUrl, holderHodler.iv_goods);
        }
        return convertView;
    }

    /**
     * Child views of one inflated cell.
     */
    class ViewHodler {
        private TextView tv_name;

        private ImageView iv_goods;
    }
}
