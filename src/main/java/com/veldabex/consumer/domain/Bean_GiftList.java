/*
 * Models a gift card list response in which data wraps dataList, one GiftListItem per card, with
 * id, price, image url and product id as Strings.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

public class Bean_GiftList extends MySerializable{
	
	
	
	public GiftList data;
	
	
	public class GiftList implements Serializable{
				
		public List<GiftListItem> dataList;
		
	
		public class GiftListItem implements Serializable{
			
			
			/**
			 * The only field with an initializer, so every item starts unselected; toString
			 * reports its current value.
			 */
			public boolean isSelect = false;
			
			public String cardId;
			public String price;
			public String card_url;
			public String product_id;
			
			@Override
			public String toString() {
				return "GiftListItem [cardId=" + cardId + ", price=" + price + ", isSelect=" + isSelect + "]";
			}
			
		
		}
		
		
		
		
		
	}

	@Override
	public String toString() {
		// Prints the inherited code, message and time plus the class, hash code and superclass
		// toString, but never data.
		return "Bean_GiftList [code=" + code + ", message=" + message + ", time=" + time + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()=" + super.toString() + "]";
	}
	
}
