/*
 * One filter option with an id, name and colour details; check holds its selected state.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;

public class Bean_ScreeningItem implements Serializable{
	public Boolean check = false;
	public String id;
	public String name;
	public String colorId;
	public String colorUrl;
	
	/**
	 * Leaves every string null and check false.
	 */
	public Bean_ScreeningItem(){
		super();
	}
	
	/**
	 * Takes check as a Boolean, so passing null leaves check null rather than false.
	 */
	public Bean_ScreeningItem(String id,String name,String colorId,String colorUrl,Boolean check){
		super();
		this.id = id;
		this.name = name;
		this.colorId = colorId;
		this.colorUrl = colorUrl;
		this.check = check;
	}

	@Override
	public String toString() {
		return "Bean_ScreeningItem [id=" + id + ", name=" + name
				+ ", colorId=" + colorId + ", colorUrl=" + colorUrl
				+ ", check=" + check + "]";
	}
	
	
}
