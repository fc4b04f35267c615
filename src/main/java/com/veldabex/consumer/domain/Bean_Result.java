/*
 * data is a Boolean object, so it stays null until set.
 */
package com.veldabex.consumer.domain;

public class Bean_Result  extends  MySerializable{
	public Boolean data; 
}
