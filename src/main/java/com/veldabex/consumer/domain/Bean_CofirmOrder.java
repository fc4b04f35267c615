/*
 * Holds the data for confirming an order: the receiver's address and contact fields, freight,
 * discount, points and coin values, a share link and the order id, all as Strings.
 */
package com.veldabex.consumer.domain;

public class Bean_CofirmOrder extends MySerializable {
	public Bean_CofirmOrderItem	data;

	/**
	 * Extends MySerializable itself, so each item carries its own inherited fields besides those
	 * of the outer bean. As an inner class it needs an outer Bean_CofirmOrder instance to be
	 * created.
	 */
	public class Bean_CofirmOrderItem extends MySerializable {
		public String	addressId;		// 收货地址ID
		public String	eeceiptaName;	// 收货人姓名
		public String	phoneNumber;	// 收货人手机号
		public String	area;			// 收货地区
		public String	address;		// 收货人地址
		public String	email;			// 收货人邮箱
		public String	freight;		// 运费
		public String	point;			// 用户拥有积分
		public String	vipDiscount;	// 会员折扣
		public String	orderGetPoint;	// 订单使用积分 果订单里使用某个积分掉1块钱，获得几个积分
		public String	orderSurplusPoint;	// 订单使用积分
		public String	oderGetCoin;		// 订单获得逛街币
		public String	oderSurplusCoin;	// 已赠送逛街币数
		public String	shareUrl;       //分享链接
		public String	orderId;
		@Override
		public String toString() {
			// Covers all fields except orderId, which is not printed.
			return "Bean_CofirmOrderItem [addressId=" + addressId + ", eeceiptaName=" + eeceiptaName + ", phoneNumber=" + phoneNumber + ", area=" + area + ", address="
					+ address + ", email=" + email + ", freight=" + freight + ", point=" + point + ", vipDiscount=" + vipDiscount + ", orderGetPoint=" + orderGetPoint
					+ ", orderSurplusPoint=" + orderSurplusPoint + ", oderGetCoin=" + oderGetCoin + ", oderSurplusCoin=" + oderSurplusCoin + ", shareUrl=" + shareUrl
					+ "]";
		}
		
	}
}
