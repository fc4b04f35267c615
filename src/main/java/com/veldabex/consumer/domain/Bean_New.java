package com.veldabex.consumer.domain;

import java.io.Serializable;

/**
 * 打开app时服装定制或无裁衣库的位置
 * */
public class Bean_New extends MySerializable{
	public Bean_New_list data;

	
	public class Bean_New_list implements Serializable{
		/**
		 * Kept as a String, so compare it with "0" or "1" rather than as a number.
		 */
		public String extra; // "extra":0 //0：服装定制 1：无裁衣库
		public String goods_type_name;// goods_type_name ： 服装定制 无裁衣库
	}
}
