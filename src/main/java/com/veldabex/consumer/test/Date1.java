/*
 * Shows one page of booking time slots in a grid and reports which slot the user taps. initView
 * must run before setData, because setData uses the grid that initView finds. setData keeps the
 * caller's list and attaches a new adapter if the list is non-empty. It then installs a tap
 * listener that clears every item's check flag, sets the flag on the tapped item, redraws the grid
 * and passes that item's time text to the MycallBack. Items whose state equals "已约满" ignore taps
 * and are drawn with the no-click colours.
 */
package com.veldabex.consumer.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_ShowDate;
import com.veldabex.consumer.fragment.BasePage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class Date1 extends  BasePage
{
	
	private GridView gv_date_show;
	/**
	 * setData replaces this with the caller's list, and the adapter reads whatever list this field
	 * holds each time it draws.
	 */
	private List<Bean_ShowDate.TimeItem> mlist = new ArrayList<Bean_ShowDate.TimeItem>();
	/**
	 * Created only when setData receives a non-empty list.
	 */
	private DateShowAdapter dateAdapter;
	
	public Date1(Context ct) {
		super(ct);
	}

	
	@Override
	public View initView(LayoutInflater Inflater) {
		// The view is inflated without a parent and stored in the view field inherited from
		// BasePage.
		view = Inflater.inflate(R.layout.item_date, null);
		gv_date_show = (GridView) view.findViewById(R.id.my_gridview);
		return view;
	}
	
	
	/**
	 * With an empty list no new adapter is set. The listener captures the parameter, which is the
	 * same object as the field, so the listener and the adapter see the same check flags.
	 */
	public void setData(final List<Bean_ShowDate.TimeItem> mlist,final MycallBack callback){
		this.mlist=mlist;
		if(mlist.size()>0){
			dateAdapter  =new DateShowAdapter();
			gv_date_show.setAdapter(dateAdapter);
		}
		gv_date_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Taps on a slot whose state is "已约满" do nothing.
				if(mlist.get(position).state.equals("已约满")){
					
				}else{
					// Clearing every flag before setting one leaves at most one slot checked; for
					// example, tapping position 2 after position 0 leaves only item 2 checked.
					for (Bean_ShowDate.TimeItem bean : mlist) {
						bean.check=false;
					}
					mlist.get(position).check=true;
					dateAdapter.notifyDataSetChanged();
					final String pat1 = "yyyy-MM-dd";
					final SimpleDateFormat sdf1 = new SimpleDateFormat(pat1);
					final String pat2 = "yyyy年MM月dd日";
					final SimpleDateFormat sdf2 = new SimpleDateFormat(pat2);
					// Only the slot's time text is passed on; BookingTime, the receiver here,
					// prefixes it with the checked date.
					callback.onFirstPageTimePicked(mlist.get(position).time);
				}
			}
		});;
	}
	
	@Override
	public void initData() {
	}
	
	@SuppressLint("NewApi")
	class DateShowAdapter extends BaseAdapter{
		
		private TextView tv_time;
		private TextView tv_state;
		private LinearLayout ll_bg;
		
		@Override
		public int getCount() {
			// getView indexes mlist by position directly and does not go through getItem.
			return mlist.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is not reused, so the three
			// view fields always point at the row being built.
			View view = View.inflate(ct, R.layout.booking_item_time, null);
			tv_time = (TextView) view.findViewById(R.id.tv_bookingtime_time);
			tv_state = (TextView) view.findViewById(R.id.tv_bookingtime_state);
			ll_bg = (LinearLayout) view.findViewById(R.id.bokeingtime_item_lin_bg);
			tv_time.setText(mlist.get(position).time);
			tv_state.setText(mlist.get(position).state);
			// Open slots get the booktime_bg drawable; full slots get the no-click text colour and
			// a flat background colour.
			if(!mlist.get(position).state.equals("已约满")){
				ll_bg.setBackground(null);
				ll_bg.setBackgroundResource(R.drawable.booktime_bg);
			}else{
				tv_time.setTextColor(ct.getResources().getColor(R.color.tv_bespoketimetext_noclick));
				tv_state.setTextColor(ct.getResources().getColor(R.color.tv_bespoketimetext_noclick));
				ll_bg.setBackground(null);
				ll_bg.setBackgroundColor(ct.getResources().getColor(R.color.tv_bespoketime_nobgnormal));
			}
			return view;
		}
		
	}
	
	/**
	 * Implemented by the owner of this page to receive the tapped slot's time text.
	 */
	public interface MycallBack{
		void onFirstPageTimePicked(String msg);
	}

}
