/*
 * Holds a message list result: data wraps dataList, and each item carries a message's title,
 * content, type, time and related order number, all as strings with no logic of their own.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

public class Bean_Information extends MySerializable{
	private static final long serialVersionUID = -7167896736546347134L;
	
	public Bean_InformationList data;
	
	public class Bean_InformationList implements Serializable{

		private static final long serialVersionUID = -3216458045621276529L;
		
		public List<Bean_InformationItem> dataList;
		public class Bean_InformationItem implements Serializable{

			private static final long serialVersionUID = 458477847880660164L;
			public String messageContent;
			public String orderNum;
			public String messageTitle;
			public String messageType;
			public String messageTime;
		}
	}
}
