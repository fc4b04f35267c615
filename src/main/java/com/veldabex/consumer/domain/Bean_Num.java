/*
 * Response envelope whose data is a single string, so any number in it must be parsed by the
 * caller.
 */
package com.veldabex.consumer.domain;

/**
 * 获取购物车数据
 * */
public class Bean_Num extends MySerializable{
	public String data; 
}
