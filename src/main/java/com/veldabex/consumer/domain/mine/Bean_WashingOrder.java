/*
 * Holds a washing order list three levels deep: data wraps washingOrderList, and each order
 * carries a pay state, amounts, a laundress name and a washDetailList of lines.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

/**
 * 洗衣订单
 *
 */
public class Bean_WashingOrder extends MySerializable{

	public Bean_WashingOrderList data;
	public class Bean_WashingOrderList implements Serializable{
		public List<Bean_WashingOrderItem> washingOrderList;
		public class Bean_WashingOrderItem implements Serializable{
			public String payState;
			public String orderNumber;
			public String washDetail;
			public String payMoney;
			public String laundressName;
			public String payCoinCount;
			/**
			 * Each line gives a coin count, quantity, type and name; it sits beside the plain
			 * washDetail string, and nothing here relates the two.
			 */
			public List<WashingOrderItem> washDetailList;
			public class WashingOrderItem implements Serializable{
				public String coinNum;
				public String num;
				public String type;
				public String name;
			}
		}
	}
}
