/*
 * Base envelope that gives its subclasses code, message and time; its toString prints only these
 * three fields.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;

public class MySerializable implements Serializable{
	public String code;
	public String message;
	public String time;
	
	@Override
	public String toString() {
		return "MySerializable [code=" + code + ", message=" + message
				+ ", time=" + time + "]";
	}
	
}
