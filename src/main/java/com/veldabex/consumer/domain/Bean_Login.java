/*
 * Models a login response whose data carries, all as Strings, the user's id, point and coin
 * values, member level and discount, phone numbers, push state, name and QR code url.
 */
package com.veldabex.consumer.domain;

public class Bean_Login extends MySerializable{
	
	public Bean_LoginData data;
	
	public class Bean_LoginData{
		
		public String userId;
		public String point;
		public String coin;
		public String memberLevel;
		public String memberDiscount;
		public String phoneNumber;
		public String pushState;
		public String userName;
		public String customerPhoneNumber;
		public String qrCodeUrl;
		
	}

}
