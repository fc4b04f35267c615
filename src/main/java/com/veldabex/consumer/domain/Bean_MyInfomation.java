/*
 * Holds the profile response: data is one object whose string fields cover name, phone, email,
 * sex, birthday, address, area and invite code.
 */
package com.veldabex.consumer.domain;

/**
 * 我的信息
 * */
public class Bean_MyInfomation extends MySerializable{
	public Bean_MyInfomationData data;

	public class Bean_MyInfomationData{
		public String userName; // 客户名称
		public String userTelephone; // 联系电话
		public String userEmail; // 电子邮箱
		public String userSex; // 客户性别
		public String userBirthDay;
		public String userAddress; // 用户收获地址
		public String userArea; // 用户地区
        public String invite_code; // 邀请码

	}
}
