/*
 * Holds date and time choices for a measuring booking, where each entry has a Boolean check for
 * its selection.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 量体师具体时间及状态
 * */
public class Bean_ShowDate extends MySerializable{
	
	public MyDate data;
	
	public class MyDate implements Serializable{
		public List<DateItem> datelist;
		public List<TimeItem> timelist;
	}
	
	/**
	 * DateItem and TimeItem are members of Bean_ShowDate, not of MyDate, so creating one in code
	 * needs a Bean_ShowDate instance. Their check fields stay null until set.
	 */
	public class DateItem implements Serializable{
		public String date; // 日期
		public String nexus; // 星期
		public Boolean check;
		
	}
	public class TimeItem implements Serializable{
		public String state; // 状态 Y为选中状态，N为非选中状态
		public String time; // 时间
		public Boolean check;
	}
}
