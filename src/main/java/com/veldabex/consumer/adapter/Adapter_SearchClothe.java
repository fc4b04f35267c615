/*
 * Lists laundries found by a search, showing the name, the address and whether pickup at the door
 * is offered. Each row is bound from the list item at its position, and the divider under the row
 * is shown for every row except the last.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Laundry;

import java.util.List;

public class Adapter_SearchClothe extends MyBaseAdapter<Bean_Laundry.Lanudry.LanudryItem, ListView> {

    public Adapter_SearchClothe(Context context, List<Bean_Laundry.Lanudry.LanudryItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.searchclothes_item_layout,null);
        }
        TextView mLanudryName = (TextView) ViewHolder.get(view,R.id.seaechclothes_item_name);
        TextView mLanduryAddress = (TextView) ViewHolder.get(view,R.id.seaechclothes_item_address);
        TextView mLanduryNoWash = (TextView) ViewHolder.get(view,R.id.seaechclothes_item_nowash);
        View mLine = (View) ViewHolder.get(view,R.id.view_line);

        mLanduryAddress.setText(list.get(position).laundryAddress);
        mLanudryName.setText(list.get(position).laundryName);
        // isTheDoor is compared as the string "true". Any other value, including a differently
        // cased one, takes the "not supported" branch, which shows a grey plain-text message. A
        // null value would throw here.
        if(list.get(position).isTheDoor.equals("true")){
            mLanduryNoWash.setText(Html.fromHtml("<font color='#D1BC7D'>(支持上门取衣)</font>"));
        }else{
            mLanduryNoWash.setText("(不支持上门取衣)");
            mLanduryNoWash.setTextColor(Color.parseColor("#666666"));
        }

        // hide the divider below the last item
        if(position == list.size() - 1){
            mLine.setVisibility(View.GONE);
        }else{
            // It is shown explicitly because a recycled view may come from the last row, where it
            // was hidden.
            mLine.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
