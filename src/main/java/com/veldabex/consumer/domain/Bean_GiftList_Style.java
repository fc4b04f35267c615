/*
 * Models a goods type list response in which data wraps dataList of GiftListItemone entries. Each
 * entry has a type id, a type name and an isSelect flag that starts false, and no class here
 * overrides toString.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

public class Bean_GiftList_Style extends MySerializable{
	
	public GiftList_Style data;

	public class GiftList_Style implements Serializable{

		public List<GiftListItemone> dataList;
		
		public class GiftListItemone implements Serializable{
			
			public String goods_type_id;
			public String goods_type_name;
			public boolean isSelect = false;
			
		}
		
		
	}
}
