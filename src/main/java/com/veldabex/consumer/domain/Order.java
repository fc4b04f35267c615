/*
 * Holds a state, a date and a check flag; check is null until set.
 */
package com.veldabex.consumer.domain;

public class Order {
	public String state;
	public String date;
	public Boolean check;
}
