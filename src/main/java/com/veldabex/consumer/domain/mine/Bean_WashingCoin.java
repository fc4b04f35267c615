/*
 * Holds a coin balance result where data is the item list itself, with no wrapper layer; each item
 * has an id, coins left, title, expiry time and timeOut string.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

/**
 * 我的洗衣币
 *
 */
public class Bean_WashingCoin extends MySerializable{


	private static final long serialVersionUID = 1488014200774518141L;
	
	
	public List<Bean_WashingCoinItem> data;
	
	public class Bean_WashingCoinItem implements Serializable{

		private static final long serialVersionUID = -5610364563211594381L;
		public String id;
		public String leftCoinNum;
		public String coinTitle;
		public String expireTime;
		public String timeOut;
	}
	

}
