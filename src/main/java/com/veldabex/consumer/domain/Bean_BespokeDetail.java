/*
 * Holds one measurement booking's details: data is a Bean_BespokeDetailItem with name, address,
 * city, note, time, id, email, state, method, person count and phone, all as Strings.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;

/**
 * <p>
 * 		量体订单详情 的Bean
 * 
 */
public class Bean_BespokeDetail extends MySerializable {
	/**
	 * A fixed serialVersionUID keeps the outer class's serialized form stable when fields change.
	 */
	private static final long serialVersionUID = -4509452804226318227L;
	public Bean_BespokeDetailItem data;

	public class Bean_BespokeDetailItem implements Serializable {
		public String bespokeMethodbespokeMethod;
		public String bespokeName;			//订单用户名称 ,“yuniq量体”／/定制者量体
		public String bespokeAddress;		//上门量体地址or邮寄地址
		public String bespokeNumber;
		public String bespokeCity;			//量体城市
		public String bespokeText;			//量体备注说明
		public String bespokeTime;			//定制时间
		public String bespokeId;			//定制ID
		public String bespokeEmail;
		public String state;
		public String bespokeMethod;		//量体方式
		public String bespokePersonNum;
		public String contactNumber;		//定制电话
	}
}
