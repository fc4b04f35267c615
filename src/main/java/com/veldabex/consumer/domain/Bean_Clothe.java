package com.veldabex.consumer.domain;

/**
 * <p>
 * 		文件功能描述：干洗店列表 的Bean
 * 
 */
public class Bean_Clothe extends MySerializable {
	/**
	 * These fields sit directly on this bean, not under a data member. The other three use the
	 * lanudry spelling.
	 */
	public String laundryId;			//干洗店id
	public String lanudryName;				//干洗店
	public String lanudryAddress;		//干洗店地址
	public String lanudryPhoneNumber;		//干洗店电话其他信息
}
