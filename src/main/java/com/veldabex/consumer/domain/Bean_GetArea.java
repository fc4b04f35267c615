/*
 * Models an area list response in which data wraps dataList, with one entry per area holding its
 * id and name as Strings.
 */
package com.veldabex.consumer.domain;

import java.util.List;

public class Bean_GetArea extends MySerializable{
	
	public Bean_GetAreaData data;
	
	public class Bean_GetAreaData{
		
		public List<Bean_GetAreaList> dataList;
		
		public class Bean_GetAreaList{

			public String area_id;
			public String area_name;
			@Override
			public String toString() {
				return "Bean_GetAreaList [city_id=" + area_id + ", city_name=" + area_name + "]";
			}
			
			
			
		}
	}

}
