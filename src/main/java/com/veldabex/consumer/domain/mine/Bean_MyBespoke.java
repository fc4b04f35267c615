/*
 * Holds a booking list result: data wraps dataList, and each item holds a booking id, name, time
 * and status string; the list and item types are non-static inner classes tied to an enclosing
 * instance.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

/**
 * 我预约的工坊
 *
 */
public class Bean_MyBespoke extends MySerializable{


	private static final long serialVersionUID = -2765343036688102200L;
	public Bean_MyBespokeList data;
	public class Bean_MyBespokeList implements Serializable{

		private static final long serialVersionUID = 2170359074133754634L;
		public List<Bean_MyBespokeItem> dataList;
		public class Bean_MyBespokeItem implements Serializable{

			private static final long serialVersionUID = 4853055055465688216L;
			public String bespokeId;
			public String name;
			public String time;
			public String statu;
		}
	}
}
