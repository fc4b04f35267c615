/*
 * Subclasses the library's picker so that one dialog serves both local region data and
 * server-supplied lists, switching behavior on the netWork flag fixed at construction.
 */
package com.veldabex.consumer.util;

import android.app.Activity;
import android.widget.TextView;

import com.zensavia.addresspicker.widget.WheelView;

/**
 * The app's address picker. selectAddressDialog only builds dialog_photo; the caller shows it on a
 * tap. Without a type the wheels hold the library's local regions; with one they hold the lists the
 * caller loads from the server (firstDate, updateNetWorkCities, updateNetWorkAreas), and a turned
 * province or city wheel asks the caller, through OnNetWorkData, for the lists under it.
 */
public class AddressPicker extends com.zensavia.addresspicker.AddressPicker {
	private boolean netWork;
	private OnNetWorkData onNetWorkData;

	public AddressPicker() {
	}

	public AddressPicker(int type) {
		// The value of type is never read; passing any int selects network mode.
		netWork = true;
	}

	@Override
	public void selectAddressDialog(Activity activity, TextView target) {
		buildDialog(activity, target);
		// In network mode the wheels stay unfilled here until the caller supplies lists through
		// firstDate or the update methods.
		if (!netWork) {
			loadLocal();
		}
	}

	public void setNetWorkListener(OnNetWorkData onNetWorkData) {
		this.onNetWorkData = onNetWorkData;
	}

	public void firstDate(String[] province, String[] city, String[] area) {
		setItems(mProvince, province);
		updateNetWorkCities(city);
		updateNetWorkAreas(area);
	}

	/** null empties the column. */
	public void updateNetWorkCities(String[] city) {
		setItems(mCity, city);
	}

	/** null empties the column. */
	public void updateNetWorkAreas(String[] area) {
		setItems(mDistrict, area);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!netWork) {
			super.onChanged(wheel, oldValue, newValue);
		} else if (onNetWorkData != null && wheel == mProvince) {
			onNetWorkData.updateCity(newValue);
		} else if (onNetWorkData != null && wheel == mCity) {
			onNetWorkData.updateArea(newValue);
		}
	}

	/** index is the position of the new choice in the array last given for that column. */
	public interface OnNetWorkData {
		void updateCity(int index);

		void updateArea(int index);
	}
}
