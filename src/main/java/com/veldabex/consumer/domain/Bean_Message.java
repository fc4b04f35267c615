package com.veldabex.consumer.domain;

import java.util.List;

/**
 * 消息中心
 * */
public class Bean_Message extends MySerializable{
	public List<Bean_MessageItem> data;

	public class Bean_MessageItem {
		public String content; // 消息内容
		public String addtime; // 时间
		/**
		 * The value is a string, so test for "-1" with equals, not ==.
		 */
		public String order_id; // order_id为-1时，点击进入系统公告
		public String message_id; // message_id
		public String title; // 消息标题
		/**
		 * Both flags compare against lowercase "y".
		 */
		public String remind; // remind为y时，消息设置为未读
		public String del_type; // del_type为y时，消息设置为删除状态
		public String state; // state 1：站内信 2：物流消息 3：订单消息
	}
}
