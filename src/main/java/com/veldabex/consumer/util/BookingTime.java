/*
 * Builds a bottom dialog for choosing a booking date and a time slot, and writes the choice into a
 * caller's TextView. getInstance returns one shared object; initDialog must be called on it before
 * anything else and does not show the dialog itself. The date strip is a one-row grid inside a
 * horizontal scroller. Tapping a date sets that date's check flag and reports it as yyyy-MM-dd
 * through BookingTimeCallBack. setMydate hands in a new slot list and rebuilds the pager of Date1
 * and Date2 pages. When either page reports a tapped time, the checked date and the time are
 * written to the TextView and the dialog is dismissed.
 */
package com.veldabex.consumer.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.adapter.Adapter_Fragment1_pages2;
import com.veldabex.consumer.domain.Bean_ShowDate;
import com.veldabex.consumer.fragment.BasePage;
import com.veldabex.consumer.test.Date1;
import com.veldabex.consumer.test.Date2;
import com.veldabex.consumer.view.CustomViewPager2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both page callbacks so that taps from either page reach the same date-plus-time
 * handling.
 */
public class BookingTime implements Date1.MycallBack,Date2.MycallBack2 {

	public Dialog mDialog;
	private Context context;
	private CustomViewPager2 vPager;
	private TextView tvleft;
	private TextView tvright;
	private GridView gridView;
	/**
	 * Display width minus 20dp on each side; each date column is one third of this.
	 */
	private int screenWidth;
	private DateSelectAdapter selectAdapter;
	private HorizontalScrollView horizontalscrollview;
	private List<Bean_ShowDate.DateItem> mdatelist;
	private List<Bean_ShowDate.TimeItem> mlist;
	private Date1 date1;
	private Date2 date2;
	private DateShowAdapter dateAdapter;
	/**
	 * Created on the first getInstance call and reused afterwards, so fields keep their values
	 * between initDialog calls.
	 */
	private static BookingTime mInstance;
	private BookingTimeCallBack mCallBack;
	SimpleDateFormat sdf1;/* yyyy-MM-dd */
	SimpleDateFormat sdf2;/* yyyy年MM月dd日 */
	SimpleDateFormat sdf3;/* MM月dd日 */
	private TextView myTextView;

	/**
	 * Index of the last date found checked; initDialog resets it to 0, so if no date is checked a
	 * time pick uses the first date.
	 */
	private int myPosition = 0;

	/**
	 * Hold slots 0 to 8 and slot 9 onward when there are more than nine; both lists are reused and
	 * cleared on each rebuild.
	 */
	private List<Bean_ShowDate.TimeItem> newlist = new ArrayList<Bean_ShowDate.TimeItem>();
	private List<Bean_ShowDate.TimeItem> newlist2 = new ArrayList<Bean_ShowDate.TimeItem>();

	/**
	 * One page, or two when there are more than nine slots, handed to the pager adapter.
	 */
	List<BasePage> pages = new ArrayList<BasePage>();

	/**
	 * Every call after the first returns the same instance.
	 */
	public static BookingTime getInstance() {

		if (mInstance == null) {
			mInstance = new BookingTime();
		}
		return mInstance;
	}

	// 提供一个初始化的方法
	public void initDialog(Context Context, TextView tv, DisplayMetrics dm,
			List<Bean_ShowDate.DateItem> mDateList,
			List<Bean_ShowDate.TimeItem> mTimeList,
			BookingTimeCallBack callBack) {

		// This must run before setMydate or a time pick, because it builds the dialog, the formats
		// and both pages. Every DateItem.date must parse with the yyyy年MM月dd日 pattern.
		this.mCallBack = callBack;
		this.myPosition = 0;
		this.myTextView = tv;
		this.mlist = mTimeList;
		this.mdatelist = mDateList;
		this.context = Context;

		final String pat1 = "yyyy-MM-dd";
		final String pat2 = "yyyy年MM月dd日";
		final String pat3 = "MM月dd日";
		sdf1 = new SimpleDateFormat(pat1);
		sdf2 = new SimpleDateFormat(pat2);
		sdf3 = new SimpleDateFormat(pat3);

		mDialog = new Dialog(context, R.style.ShadowDialog);
		View view = LayoutInflater.from(context).inflate(
				R.layout.booking_time, null);
		date1 = new Date1(context);
		date2 = new Date2(context);

		// 设置dialog从底部进入屏幕
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle);
		lp.x = 0;
		lp.y = 0;
		mDialog.setContentView(view);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);

		vPager = (CustomViewPager2) view.findViewById(R.id.vPager);
		tvleft = (TextView) view.findViewById(R.id.tv_booking_left);
		tvright = (TextView) view.findViewById(R.id.iv_booking_right);
		horizontalscrollview = (HorizontalScrollView) view
				.findViewById(R.id.horizontalscrollview);
		gridView = (GridView) view.findViewById(R.id.gridView_booking_monthe);
		// If dip2px(20) returns 60 on a 1080 px wide screen, this is 1080 - 120 = 960, so each
		// column is 320 px.
		screenWidth = dm.widthPixels
				- DensityUtil.dip2px(context, 20f) * 2;

		// The grid is as wide as all its columns together, for example 7 × 320 = 2240 px, so it
		// overflows and scrolls inside the HorizontalScrollView.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mdatelist.size()
				* (screenWidth / 3), LinearLayout.LayoutParams.WRAP_CONTENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(screenWidth / 3);
		gridView.setStretchMode(GridView.NO_STRETCH);
		// One column per date keeps every date in a single row.
		gridView.setNumColumns(mdatelist.size());
		selectAdapter = new DateSelectAdapter();
		gridView.setAdapter(selectAdapter);

		tvleft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// screenWidth * 3 / 3 equals screenWidth, so each arrow tap scrolls by three date
				// columns.
				horizontalscrollview.scrollBy(-(screenWidth * 3 / 3), 0);
			}
		});

		tvright.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				horizontalscrollview.scrollBy((screenWidth * 3 / 3), 0);
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the tapped date stays checked. The time picks read this flag to pick the date.
				for (Bean_ShowDate.DateItem bean : mdatelist) {
					bean.check = false;
				}
				mdatelist.get(position).check = true;
				java.util.Date d = null;
				try {
					// The shown date text is parsed with the yyyy年MM月dd日 pattern and reformatted
					// as yyyy-MM-dd for the caller.
					d = sdf2.parse(mdatelist.get(position).date);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String myDate = sdf1.format(d);
				// The caller is told before the strip redraws; this handler does not rebuild the
				// time pages, which happens only through setMydate.
				mCallBack.refreashDate(myDate);
				// Redraws the strip so the checked date takes the click colour.
				selectAdapter.notifyDataSetChanged();
			}
		});

		setViewpager();
	}

	/**
	 * Detaches the old adapter and rebuilds the pages. Up to nine slots all go to date1; with
	 * more, slots 0 to 8 go to date1 and the rest to date2, so 14 slots give pages of 9 and 5.
	 */
	private void setViewpager() {
		vPager.setAdapter(null);
		pages.clear();
		pages.add(date1);
		newlist.clear();
		newlist2.clear();
		if (mlist.size() > 9) {
			pages.add(date2);
			for (int i = 0; i < 9; i++) {
				newlist.add(mlist.get(i));
			}
			date1.setData(newlist, BookingTime.this);

			for (int i = 9; i < mlist.size(); i++) {
				newlist2.add(mlist.get(i));
			}
			date2.setData(newlist2, BookingTime.this);
			

		} else {
			// date1 gets mlist itself. In both branches the pages hold the caller's item objects,
			// so check flags set on a page are set on those items.
			date1.setData(mlist, BookingTime.this);
		}
		
		// A new adapter is built on every rebuild from the current pages list.
		Adapter_Fragment1_pages2 adapter=new Adapter_Fragment1_pages2(context, pages);
		vPager.setAdapter(adapter);
		
	}

	class DateSelectAdapter extends BaseAdapter {

		private TextView tv;
		private TextView tv_week;

		@Override
		public int getCount() {
			return mdatelist.size();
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
			View view = View.inflate(context, R.layout.booking_time_date, null);
			LinearLayout layout = (LinearLayout) view
					.findViewById(R.id.ll_select_date);
			tv = (TextView) view.findViewById(R.id.tv_bookingtime_msg);
			tv_week = (TextView) view.findViewById(R.id.tv_bookingtime_week);
			java.util.Date d = null;
			try {
				// The date text is trimmed before parsing, then shown as MM月dd日 with the item's
				// nexus text beneath it.
				d = sdf2.parse(mdatelist.get(position).date.trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
			String s = sdf3.format(d);
			tv_week.setText(mdatelist.get(position).nexus);
			tv.setText(s);
			// The checked date uses the click colour for both texts, and the others use the normal
			// colour.
			if (mdatelist.get(position).check) {
				tv_week.setTextColor(context.getResources().getColor(
						R.color.tv_bespokedate_click));
				tv.setTextColor(context.getResources().getColor(
						R.color.tv_bespokedate_click));
			} else {
				tv_week.setTextColor(context.getResources().getColor(
						R.color.tv_bespokedate_normal));
				tv.setTextColor(context.getResources().getColor(
						R.color.tv_bespokedate_normal));
			}

			return view;
		}

	}

	class Date {
		public String title;
		public String date;
		public Boolean check;
	}

	public interface BookingTimeCallBack {
		void refreashDate(String select_date);
	}

	class DateShowAdapter extends BaseAdapter {

		private TextView tv_time;
		private TextView tv_state;
		private LinearLayout ll_bg;

		@Override
		public int getCount() {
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
			View view = View.inflate(context, R.layout.booking_item_time, null);
			tv_time = (TextView) view.findViewById(R.id.tv_bookingtime_time);
			tv_state = (TextView) view.findViewById(R.id.tv_bookingtime_state);
			ll_bg = (LinearLayout) view
					.findViewById(R.id.bokeingtime_item_lin_bg);
			tv_time.setText(mlist.get(position).time);
			tv_state.setText(mlist.get(position).state);

			return view;
		}

	}

	@Override
	public void onFirstPageTimePicked(String msg) {
		// Takes the first checked date; if none is checked, myPosition keeps its previous value.
		for (int i = 0; i < mdatelist.size(); i++) {
			if (mdatelist.get(i).check) {
				myPosition = i;
				break;
			}
		}
		java.util.Date d = null;
		try {
			d = sdf2.parse(mdatelist.get(myPosition).date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String myDate = sdf1.format(d);
		// Writes yyyy-MM-dd, a space and the slot's time text, then closes the dialog.
		myTextView.setText(myDate + " " + msg);
		mDialog.dismiss();
	}
	
	@Override
	public void onSecondPageTimePicked(String msg) {
		// Same rule as onFirstPageTimePicked, applied to taps from the second page.
		for (int i = 0; i < mdatelist.size(); i++) {
			if (mdatelist.get(i).check) {
				myPosition = i;
				break;
			}
		}
		java.util.Date d = null;
		try {
			d = sdf2.parse(mdatelist.get(myPosition).date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String myDate = sdf1.format(d);
		myTextView.setText(myDate + " " + msg);
		mDialog.dismiss();
	}

	/**
	 * Replaces the slot list and rebuilds the pages; it needs initDialog to have run, because it
	 * uses the pager, the pages and the context built there.
	 */
	public void setMydate(List<Bean_ShowDate.TimeItem> mlist) {
		this.mlist = mlist;
		setViewpager();
	
	}

}
