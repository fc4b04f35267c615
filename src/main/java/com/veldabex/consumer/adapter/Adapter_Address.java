/*
 * Binds saved addresses into list rows showing name, phone, email and a tidied address. Each row
 * shows either a delete checkbox or an arrow, depending on the delete flag. The checkbox reads and
 * writes the isSelect field of the item at its position, so the caller can collect the ticked
 * items from the list. setDelete does not notify the list, so the mode shows only on the next
 * redraw.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.setting.Bean_Address;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.StringUtil;

import java.util.List;

public class Adapter_Address extends MyBaseAdapter<Bean_Address.Bean_AddressList.Bean_AddressItem, ListView> {
	/**
	 * 删除状态
	 */
	private boolean isDelete = false;

	public int selectPositon = -1;


	public Adapter_Address(Context context, List<Bean_Address.Bean_AddressList.Bean_AddressItem> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup par) {
		final Bean_Address.Bean_AddressList.Bean_AddressItem item = getItem(position);
		final int finalPosition = position;
		if (convertView == null)
			convertView = View.inflate(context,
					R.layout.item_address, null);
		TextView username = ViewHolder.get(convertView,
				R.id.tv_item_address_username),
				telephone = ViewHolder.get(convertView,
						R.id.tv_item_address_telephone),
				addressdetail = ViewHolder.get(convertView,
						R.id.tv_item_address_addressdetail),
				email = ViewHolder.get(convertView,
						R.id.tv_item_address_email);
		CheckBox deleteCheck = ViewHolder.get(convertView, R.id.cb_item_address_deletechecked);
		ImageView arrow = ViewHolder.get(convertView, R.id.imgView_item_address_arrow);

		username.setText(item.eeceiptaName);
		telephone.setText(item.phoneNumber);
		String area = item.area + item.address;
		// The text joins area and address with a space. When the unspaced join starts with
		// "mainland", its first nine characters are dropped: area "mainland/Shanghai" with address
		// "Road 1" gives "mainland/Shanghai Road 1", then "Shanghai Road 1". Slashes and colons
		// then become spaces.
		if (area.contains("mainland")) {
			if ((item.area + item.address).indexOf("mainland") == 0) {
				addressdetail.setText((item.area + " "
						+ item.address).substring(9).replace("/", " ").replace(":", " "));
			} else {
				addressdetail.setText((item.area + " "
						+ item.address).replace("/", " ").replace(":", " "));
			}
		} else {
			addressdetail.setText((item.area + " "
					+ item.address).replace("/", " ").replace(":", " "));
		}
		// Both the raw join and the StringUtil.getReplaceAddress result are only logged, and
		// neither is what the row displays.
		Logger.e("替换前",area);
		Logger.e("替换后", StringUtil.getReplaceAddress(area));
		email.setText(item.email);
		// 选中情况
		deleteCheck.setOnCheckedChangeListener(null);
		// The old listener was detached just above, so restoring the ticked state on a recycled
		// view does not write into the item that listener captured.
		deleteCheck.setChecked(list.get(finalPosition).isSelect);
		if (isDelete()) {
			deleteCheck.setVisibility(View.VISIBLE);
			arrow.setVisibility(View.GONE);
		} else {
			deleteCheck.setVisibility(View.GONE);
			arrow.setVisibility(View.VISIBLE);
		}

		// Attached only after the state is restored, so only user taps update isSelect of this
		// position's item.
		deleteCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				list.get(finalPosition).isSelect = isChecked;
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


}
