/*
 * Wraps an Activity_Screening listener in a Serializable object. Serializing it also writes the
 * listener, so the object set here must itself be serializable.
 */
package com.veldabex.consumer.domain;

import com.veldabex.consumer.activity.buy.Activity_Screening;

import java.io.Serializable;

public class Bean_Temp implements Serializable{
	private static final long serialVersionUID = 1L;
	public Activity_Screening.OnUpdateDataListener listener;
	
	public void setOnUpdateDataListener(Activity_Screening.OnUpdateDataListener listener){
		this.listener = listener;
	}
}
