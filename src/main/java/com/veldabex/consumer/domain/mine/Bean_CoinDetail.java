/*
 * Holds a coin detail result as three nested layers: the outer object's data holds a coinIncrement
 * list, and each list item carries a title, an amount, an id and an expiry time, all as plain
 * strings.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

/**
 * 洗衣币明细
 *
 */
public class Bean_CoinDetail extends MySerializable{


	private static final long serialVersionUID = 565348006912479537L;
	public Bean_CoinDetailList data;
	
	public class Bean_CoinDetailList implements Serializable{

		private static final long serialVersionUID = -5920567416970291633L;
		public List<Bean_CoinDetailItem> coinIncrement;
		
		public class Bean_CoinDetailItem implements Serializable{

			private static final long serialVersionUID = 2429459705441422653L;
			public String coinTitle;
			public String coinIncrement;
			public String coinId;
			public String expireTime;
		}
	}
	
	
}
