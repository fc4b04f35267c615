/*
 * Screen with three text views, each opening its own picker dialog on click: address, date and
 * time. Every handler builds a new picker on each click and passes the clicked TextView along with
 * a starting value.
 */
package com.zensavia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zensavia.addresspicker.AddressPicker;
import com.zensavia.datepicker.DatePicker;
import com.zensavia.zxfpicker.R;

public class ZXFPickerActivity extends Activity {

	private TextView tv_selectaddress,tv_selectdata,tv_selecttime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxfpicker);
		tv_selectaddress = (TextView) findViewById(R.id.tv_selectaddress);
		tv_selectdata = (TextView) findViewById(R.id.tv_selectdata);
		tv_selecttime = (TextView) findViewById(R.id.tv_selecttime);
		tv_selectaddress.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
//				使用dialog进行选择地址
				AddressPicker addressPicker = new AddressPicker();
				// Passes this activity and the address TextView to the picker's dialog method.
				addressPicker.selectAddressDialog(ZXFPickerActivity.this, tv_selectaddress);

			}
		});
		tv_selectdata.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
//				选择日期
				DatePicker dataPicker = new DatePicker(ZXFPickerActivity.this);
				dataPicker.selectDateDialog(tv_selectdata, "2015-11-01");
			}
		});
		tv_selecttime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
//				选择时间
				DatePicker dataPicker = new DatePicker(ZXFPickerActivity.this,R.style.addresspickerstyle);
				dataPicker.selectTimeDialog(tv_selecttime, "22:22");
			}
		});
	}

}
