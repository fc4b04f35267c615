/*
 * selectAddressDialog builds a bottom dialog that holds three wheels, fills them from REGIONS and
 * shows it. Each REGIONS entry is split as needed: the province wheel lists the part before "|".
 * onChanged, which the province and city wheels call, refills the wheels below them from the
 * current choices. Confirm joins the three current texts into the target, and both buttons close
 * the dialog.
 */
package com.zensavia.addresspicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zensavia.addresspicker.widget.OnWheelChangedListener;
import com.zensavia.addresspicker.widget.WheelView;
import com.zensavia.addresspicker.widget.adapters.AbstractWheelTextAdapter;
import com.zensavia.addresspicker.widget.adapters.ArrayWheelAdapter;
import com.zensavia.zxfpicker.R;

/**
 * Province, city and district wheels in a bottom dialog. 确定 writes "province city district" into
 * the target TextView. Without a server the wheels hold the local regions below.
 */
public class AddressPicker implements OnWheelChangedListener {
	/**
	 * Replaced by each call to selectAddressDialog.
	 */
	public Dialog dialog_photo;
	/**
	 * Found in the layout by buildDialog; null until then.
	 */
	protected WheelView mProvince, mCity, mDistrict;
	// One province an entry: "province|city:district,district;city:district,district"
	private static final String[] REGIONS = { "北京|北京市:东城区,西城区,朝阳区,海淀区", "上海|上海市:黄浦区,徐汇区,静安区,浦东新区",
			"广东|广州市:越秀区,天河区,海珠区;深圳市:福田区,南山区,罗湖区", "浙江|杭州市:上城区,西湖区,拱墅区;宁波市:海曙区,江北区,鄞州区" };

	/**
	 * The order matters: loadLocal needs the wheels that buildDialog finds.
	 */
	public void selectAddressDialog(Activity activity, TextView target) {
		buildDialog(activity, target);
		loadLocal();
		dialog_photo.show();
	}

	/** Builds the dialog with empty wheels, without showing it. */
	protected void buildDialog(Activity activity, final TextView target) {
		dialog_photo = bottomDialog(activity, R.style.addresspickerstyle, R.layout.picker_address);
		mProvince = (WheelView) dialog_photo.findViewById(R.id.id_province);
		mCity = (WheelView) dialog_photo.findViewById(R.id.id_city);
		mDistrict = (WheelView) dialog_photo.findViewById(R.id.id_district);
		// The district wheel gets no listener, because nothing below it depends on its choice.
		mProvince.addChangingListener(this, 0);
		mCity.addChangingListener(this, 0);
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_confirm) {
					// trim drops the trailing space left when the district wheel is empty.
					target.setText((text(mProvince) + " " + text(mCity) + " " + text(mDistrict)).trim());
				}
				dialog_photo.dismiss();
			}
		};
		dialog_photo.findViewById(R.id.btn_confirm).setOnClickListener(click);
		dialog_photo.findViewById(R.id.btn_cancle).setOnClickListener(click);
	}

	protected void loadLocal() {
		String[] provinces = new String[REGIONS.length];
		for (int i = 0; i < REGIONS.length; i++) {
			// split takes a regex, so the bar must be escaped; "广东|广州市:..." gives "广东".
			provinces[i] = REGIONS[i].split("\\|")[0];
		}
		setItems(mProvince, provinces);
		// setItems does not notify listeners, so this call fills the cities and districts for the
		// first province by hand.
		onChanged(mProvince, 0, 0);
	}

	/** A new province lists its cities; a new province or city lists the districts. */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String[] cities = REGIONS[mProvince.getCurrentItem()].split("\\|")[1].split(";");
		if (wheel == mProvince) {
			String[] names = new String[cities.length];
			for (int i = 0; i < cities.length; i++) {
				names[i] = cities[i].split(":")[0];
			}
			// The new adapter resets the city wheel to item 0, so the districts read next come
			// from the first city.
			setItems(mCity, names);
		}
		// For example, with 广东 selected and city index 1, "深圳市:福田区,南山区,罗湖区" gives three districts.
		setItems(mDistrict, cities[mCity.getCurrentItem()].split(":")[1].split(","));
	}

	/** Null items empty the wheel. */
	protected static void setItems(WheelView wheel, String[] items) {
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(wheel.getContext(), items));
	}

	private static String text(WheelView wheel) {
		AbstractWheelTextAdapter adapter = wheel.getViewAdapter();
		// An empty wheel reads as "", so confirm still works.
		return adapter == null || adapter.getItemsCount() == 0 ? "" : adapter.getItemText(wheel.getCurrentItem()).toString();
	}

	/** A dialog of the given layout, full width at the bottom of the screen. */
	public static Dialog bottomDialog(Context context, int theme, int layout) {
		Dialog dialog = new Dialog(context, theme);
		dialog.setContentView(layout);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// Clearing the decor padding lets the content reach both edges of the screen.
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		return dialog;
	}
}
