/*
 * Models a province list response in which data wraps dataList, with one entry per province
 * holding its id and name as Strings, all printed by the entry toString.
 */
package com.veldabex.consumer.domain;

import java.util.List;

public class Bean_GetProvince extends MySerializable{
	
	public Bean_GetProvinceData data;
	
	public class Bean_GetProvinceData{
		
		public List<Bean_GetProvinceList> dataList;
		
		public class Bean_GetProvinceList{

			public String province_id;
			public String province_name;
			
			@Override
			public String toString() {
				return "Bean_GetProvinceList [province_id=" + province_id + ", province_name=" + province_name + "]";
			}
			
			
			
		}
	}

}
