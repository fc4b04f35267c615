/*
 * Holds an address list in data.dataList; each item stores an address id, area, address, two phone
 * numbers, a receiver name and an email as strings.
 */
package com.veldabex.consumer.domain.setting;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

public class Bean_Address extends MySerializable{
	

	private static final long serialVersionUID = 2978411167593933999L;

	
	public Bean_AddressList data;
	
	public class Bean_AddressList implements Serializable
	{
		private static final long serialVersionUID = 6537638819763000048L;
		
		
		public List<Bean_AddressItem> dataList;
		public class Bean_AddressItem implements Serializable
		{
		
			private static final long serialVersionUID = -1818528232370960185L;
			public String addressId;
			public String area;
			public String address;
			public String phoneNumber;
			public String eeceiptaName;// 收货人
			public String telephoneNumber;
			public String email;
			/**
			 * The only non-String field; as a primitive it defaults to false until it is set.
			 */
			public boolean isSelect;// 是否选中
		}
	}
	
	
}
