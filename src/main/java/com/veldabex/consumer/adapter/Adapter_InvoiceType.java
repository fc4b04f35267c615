/*
 * Lists invoice-type strings as radio buttons and keeps the selected value in index, matched by
 * text rather than by position. setPosition presets that value. Tapping a button stores that row's
 * text in index and passes it to the listener from setOnChooseRadion, which must be set before any
 * tap or the callback call fails.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.veldabex.consumer.R;

import java.util.List;

public class Adapter_InvoiceType extends MyBaseAdapter<String, ListView> {

	private String index = "";

	public Adapter_InvoiceType(Context context, List<String> list) {
		super(context, list);
	}

	public ChooseRadioListener mChooseRadioListener;

	public void setOnChooseRadion(ChooseRadioListener chooseRadion) {
		mChooseRadioListener = chooseRadion;
	}

	public void setPosition(String mPosition) {
		index = mPosition;
	}

	@Override
	public View getView(final int position_, View view, ViewGroup parent) {

		if (view == null) {
			view = View.inflate(context, R.layout.dialog_invoice_item, null);
		}

		RadioButton mRadio = ViewHolder.get(view, R.id.radio_dialog_invoice);
		// Checked state is reset on every bind because recycled views keep the old state. Only
		// rows whose text equals index end up checked.
		if (TextUtils.equals(index, list.get(position_))) {
			mRadio.setChecked(true);
		} else {
			mRadio.setChecked(false);
		}

		final int tempPosition = position_;
		mRadio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The row's text is read from list at click time, so if the list changed after
				// binding, the entry now at that position is used.
				index = list.get(tempPosition);
				mChooseRadioListener.chooseText(index);
			}
		});
		mRadio.setText(list.get(position_));
		return view;
	}

	public interface ChooseRadioListener {
		void chooseText(String text);
	}
}
