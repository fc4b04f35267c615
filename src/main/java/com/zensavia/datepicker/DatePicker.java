/*
 * Fills each wheel with zero-padded number strings and points it at the matching part of the given
 * text. One click handler serves both dialog buttons: submit joins the wheels' current items with
 * the separator, and either button dismisses the dialog. For dates, a listener on the year and
 * month wheels rebuilds the day wheel whenever either of them changes.
 */
package com.zensavia.datepicker;

import java.util.Calendar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensavia.addresspicker.AddressPicker;
import com.zensavia.addresspicker.widget.OnWheelChangedListener;
import com.zensavia.addresspicker.widget.WheelView;
import com.zensavia.zxfpicker.R;

/**
 * Date (yyyy-MM-dd) and time (HH:mm) wheels in a bottom dialog; 确定 writes the chosen value, in the
 * form it was given, into the target TextView.
 */
public class DatePicker {
	/**
	 * Item i of the year wheel is year FIRST_YEAR + i, so 2024 is item 124; a year outside this
	 * range gives an index outside the wheel.
	 */
	private static final int FIRST_YEAR = 1900, LAST_YEAR = 2100;
	private Context context;
	private int theme;

	public DatePicker(Context context) {
		this(context, R.style.addresspickerstyle);
	}

	public DatePicker(Context context, int theme) {
		this.context = context;
		this.theme = theme;
	}

	public void selectDateDialog(TextView target, String date) {
		Dialog dialog = AddressPicker.bottomDialog(context, theme, R.layout.picker_date);
		// The text must split into three numeric parts, as "2024-07-15"; with fewer parts, the
		// parts[] reads below throw.
		String[] parts = date.split("-");
		final WheelView year = wheel(dialog, R.id.year, FIRST_YEAR, LAST_YEAR, parts[0]);
		final WheelView month = wheel(dialog, R.id.month, 1, 12, parts[1]);
		final WheelView day = wheel(dialog, R.id.day, 1, 31, parts[2]);
		// The day wheel holds as many days as the chosen month has.
		OnWheelChangedListener days = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				Calendar calendar = Calendar.getInstance();
				// Calendar months count from 0, as the month wheel's items do, so month item 1
				// ("02") with year item 124 gives February 2024, which has 29 days.
				calendar.set(FIRST_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
				// The day wheel gets a new adapter, so its current item is saved first and set
				// back afterwards.
				int current = day.getCurrentItem();
				day.setViewAdapter(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
				day.setCurrentItem(current);
			}
		};
		year.addChangingListener(days, 0);
		month.addChangingListener(days, 0);
		// Runs once by hand so that the first month shown already has its own number of days, not
		// the 31 set just above.
		days.onChanged(year, 0, 0);
		show(dialog, target, "-", year, month, day);
	}

	public void selectTimeDialog(TextView target, String time) {
		Dialog dialog = AddressPicker.bottomDialog(context, theme, R.layout.picker_time);
		String[] parts = time.split(":");
		show(dialog, target, ":", wheel(dialog, R.id.dialog_time_hour, 0, 23, parts[0]),
				wheel(dialog, R.id.dialog_time_minute, 0, 59, parts[1]));
	}

	private ArrayWheelAdapter<String> numbers(int from, int to) {
		String[] items = new String[to - from + 1];
		for (int i = 0; i < items.length; i++) {
			// %02d pads to two digits, so 7 becomes "07"; four-digit years stay as they are.
			items[i] = String.format("%02d", from + i);
		}
		return new ArrayWheelAdapter<String>(context, items);
	}

	private WheelView wheel(Dialog dialog, int id, int from, int to, String value) {
		WheelView wheel = (WheelView) dialog.findViewById(id);
		wheel.setViewAdapter(numbers(from, to));
		// The item is the value less the first number, so "07" on a 1..12 wheel is item 6.
		wheel.setCurrentItem(Integer.parseInt(value.trim()) - from);
		return wheel;
	}

	private void show(final Dialog dialog, final TextView target, final String separator, final WheelView... wheels) {
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.submit) {
					StringBuilder text = new StringBuilder();
					for (WheelView wheel : wheels) {
						// The separator goes before every part but the first, giving for example
						// "2024-07-15" or "09:30".
						text.append(text.length() == 0 ? "" : separator)
								.append(((ArrayWheelAdapter<?>) wheel.getViewAdapter()).getItem(wheel.getCurrentItem()));
					}
					target.setText(text);
				}
				dialog.dismiss();
			}
		};
		dialog.findViewById(R.id.cancel).setOnClickListener(click);
		dialog.findViewById(R.id.submit).setOnClickListener(click);
		dialog.show();
	}
}
