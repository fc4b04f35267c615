package com.veldabex.consumer.domain;

/**
 * UserId is a primitive int, so an unset ID reads as 0.
 */
public class UserBean {
	/** 主键ID 用户ID **/
	public int UserId;
	public String MobileNumber;
	public String Token;
	/** 用户账号 **/
	public String Account;
	/** 密码 **/
	public String PassWord;
	/** 验证码 **/
	public String VerificationCode;
}
