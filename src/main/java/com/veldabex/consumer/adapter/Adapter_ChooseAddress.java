/*
 * Lists saved addresses for picking one, with two modes set by the delete flag. In delete mode
 * each row's checkbox writes the item's isSelect; otherwise the row shows a select checkbox and an
 * edit arrow. Selection is single: selectPositon holds the chosen row or -1. A tick stores that
 * row, writes its addressId under "mAddressid" in the shared customizedBundle, and calls
 * notifyDataSetChanged so the other rows untick. The arrow puts the item and an adresstype of 1
 * into the same bundle, then opens Activity_ChangeAddress.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.setting.Activity_ChangeAddress;
import com.veldabex.consumer.domain.setting.Bean_Address;

import java.util.List;

public class Adapter_ChooseAddress extends MyBaseAdapter<Bean_Address.Bean_AddressList.Bean_AddressItem, ListView> {
	/**
	 * 删除状态
	 */
	private boolean isDelete = false;

	public int selectPositon = -1;


	public Adapter_ChooseAddress(Context context, List<Bean_Address.Bean_AddressList.Bean_AddressItem> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup par) {
		final Bean_Address.Bean_AddressList.Bean_AddressItem item = getItem(position);
		final int finalPosition = position;
		if (convertView == null)
			convertView = View.inflate(context,
					R.layout.item_chooseaddress, null);
		TextView username = ViewHolder.get(convertView,
				R.id.tv_item_chososeaddress_username),
				telephone = ViewHolder.get(convertView,
						R.id.tv_item_chososeaddress_telephone),
				addressdetail = ViewHolder.get(convertView,
						R.id.tv_item_chososeaddress_addressdetail),
				email = ViewHolder.get(convertView,
						R.id.tv_item_chososeaddress_email);
		CheckBox deleteCheck = ViewHolder.get(convertView, R.id.cb_item_chososeaddress_deletechecked);
		ImageView arrow = ViewHolder.get(convertView, R.id.imgView_item_chososeaddress_arrow);

		CheckBox checkSelect = (CheckBox) ViewHolder.get(convertView, R.id.cb_item_chososeaddress_select);
		username.setText(item.eeceiptaName);
		telephone.setText(item.phoneNumber);
		email.setText(item.email);
		// Detached before the ticked state is set, so binding a recycled view does not run the
		// last listener and change the selection.
		checkSelect.setOnCheckedChangeListener(null);
		checkSelect.setChecked(item.isSelect);
		// When the unspaced join of area and address is longer than nine characters and contains
		// "mainland", its first nine characters are dropped. Otherwise area and address are joined
		// with a space. Slashes and colons become spaces in both cases.
		if ((item.area + item.address).length() > 9 && (item.area + item.address).contains("mainland")) {
			addressdetail.setText((item.area + item.address).substring(9).replace("/", " ").replace(":", " "));
		} else {
			addressdetail.setText((item.area + " " + item.address).replace("/", " ").replace(":", " "));
		}

		if (isDelete()) {
			checkSelect.setVisibility(View.GONE);
			deleteCheck.setVisibility(View.VISIBLE);
			arrow.setVisibility(View.GONE);
		} else {
			deleteCheck.setVisibility(View.GONE);
			arrow.setVisibility(View.VISIBLE);
			checkSelect.setVisibility(View.VISIBLE);
		}

		if (isDelete) {
			deleteCheck.setOnCheckedChangeListener(null);
			deleteCheck.setChecked(list.get(finalPosition).isSelect);
		} else {
			// Outside delete mode the tick comes from selectPositon and overrides the isSelect
			// value set above.
			if (selectPositon == position) {
				checkSelect.setChecked(true);
			} else {
				checkSelect.setChecked(false);
			}
		}

		deleteCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				list.get(finalPosition).isSelect = isChecked;
			}
		});
		checkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				list.get(finalPosition).isSelect = isChecked;
				if (isChecked) {
					selectPositon = finalPosition;
					CommApplication.getInstance().customizedBundle.putString("mAddressid", list.get(selectPositon).addressId);

				} else {
					// The position is cleared only when the unticked row is the selected one, so
					// unticking any other row keeps the current choice.
					if (selectPositon == finalPosition) {
						selectPositon = -1;
					}

				}
				notifyDataSetChanged();
			}
		});

		arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommApplication.getInstance().customizedBundle.putSerializable("bean", list.get(finalPosition));
				CommApplication.getInstance().customizedBundle.putInt("adresstype", 1);
				Intent in = new Intent();
				in.setClass(context, Activity_ChangeAddress.class);
				context.startActivity(in);
			}
		});


		return convertView;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	/**
	 * Takes a row index, or -1 for none; the list shows it after the next redraw.
	 */
	public void setSeletion(int selection) {
		selectPositon = selection;
	}


}
