/*
 * Shows the second page of booking time slots in a grid and reports a tapped slot through
 * MycallBack2. initView has to run first, because setData uses the grid that initView looks up.
 * setData logs the list size, keeps the list, attaches a new adapter when the list is non-empty
 * and installs a tap listener. The listener leaves exactly one open slot checked and hands that
 * slot's time text to the callback. Rows are coloured with fixed hex colours, one set for open
 * slots and one for slots whose state is "已约满".
 */
package com.veldabex.consumer.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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
public class Date2 extends BasePage {

	private GridView gv_date_show;
	/**
	 * setData replaces this with the caller's list, and both the adapter and the tap listener
	 * index into it.
	 */
	private List<Bean_ShowDate.TimeItem> mlist = new ArrayList<Bean_ShowDate.TimeItem>();
	/**
	 * Created only when setData receives a non-empty list.
	 */
	private DateShowAdapter dateAdapter;

	public Date2(Context ct) {
		super(ct);
	}

	@Override
	public View initView(LayoutInflater Inflater) {
		// The view is inflated without a parent into the view field inherited from BasePage.
		view = Inflater.inflate(R.layout.item_date, null);
		gv_date_show = (GridView) view.findViewById(R.id.my_gridview);
		return view;
	}

	/**
	 * With an empty list no new adapter is attached, and the listener is still replaced.
	 */
	public void setData(List<Bean_ShowDate.TimeItem> msg,
			final MycallBack2 callback) {
		// Logs the incoming slot count under the tag "lr".
		Log.i("lr", "msg" + msg.size());
		mlist = msg;
		if (mlist.size() > 0) {
			dateAdapter = new DateShowAdapter();
			gv_date_show.setAdapter(dateAdapter);
		}
		gv_date_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps on a full slot are ignored.
				if (mlist.get(position).state.equals("已约满")) {

				} else {
					// Every flag is cleared before the tapped one is set, so at most one slot
					// stays checked; tapping slot 1 and then slot 4 leaves only slot 4 checked.
					for (Bean_ShowDate.TimeItem bean : mlist) {
						bean.check = false;
					}
					mlist.get(position).check = true;
					dateAdapter.notifyDataSetChanged();
					final String pat1 = "yyyy-MM-dd";
					final SimpleDateFormat sdf1 = new SimpleDateFormat(pat1);
					final String pat2 = "yyyy年MM月dd日";
					final SimpleDateFormat sdf2 = new SimpleDateFormat(pat2);
					// Only the time text goes out; the receiver adds the date.
					callback.onSecondPageTimePicked(mlist.get(position).time);
				}
			}
		});

	}

	@Override
	public void initData() {
	}



	class DateShowAdapter extends BaseAdapter {

		private TextView tv_time;
		private TextView tv_state;
		private LinearLayout ll_bg;

		@Override
		public int getCount() {
			// The count follows the current list, and getView reads items by position.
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

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Logs each row build under the tag "lr".
			Log.i("lr", "getview");
			// A new row is inflated on every call and convertView is not reused.
			View view = View.inflate(ct, R.layout.booking_item_time, null);
			tv_time = (TextView) view.findViewById(R.id.tv_bookingtime_time);
			tv_state = (TextView) view.findViewById(R.id.tv_bookingtime_state);
			ll_bg = (LinearLayout) view
					.findViewById(R.id.bokeingtime_item_lin_bg);
			tv_time.setText(mlist.get(position).time);
			tv_state.setText(mlist.get(position).state);

			// Open slots get one fixed set of text and background colours.
			if (!mlist.get(position).state.equals("已约满")) {

				tv_time.setTextColor(Color.parseColor("#333333"));
				tv_state.setTextColor(Color.parseColor("#D1BB7E"));
				ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}

			// This repeats the comparison instead of using else; the two tests are opposite, so
			// exactly one colour set is applied to each row.
			if (mlist.get(position).state.equals("已约满")) {
				tv_time.setTextColor(Color.parseColor("#333333"));
				tv_state.setTextColor(Color.parseColor("#666666"));
				ll_bg.setBackgroundColor(Color.parseColor("#999999"));
			}
			return view;
		}

	}

	/**
	 * Implemented by the owner to receive the time text of a slot tapped on this page.
	 */
	public interface MycallBack2 {
		void onSecondPageTimePicked(String msg);
	}

}
