/*
 * Models a city list response in which data wraps dataList, with one entry per city holding its id
 * and name as Strings.
 */
package com.veldabex.consumer.domain;

import java.util.List;

public class Bean_GetCity extends MySerializable{
	
	public Bean_GetCityData data;
	
	public class Bean_GetCityData{
		
		public List<Bean_GetCityList> dataList;
		
		public class Bean_GetCityList{

			public String city_id;
			public String city_name;
			@Override
			public String toString() {
				return "Bean_GetCityList [city_id=" + city_id + ", city_name=" + city_name + "]";
			}
			
			
			
		}
	}

}
