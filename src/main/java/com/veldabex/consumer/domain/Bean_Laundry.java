/*
 * Models a laundry lookup response in which data holds a Lanudry whose dataList has one
 * LanudryItem per location. Each item holds an id, name, address, coordinates, isTheDoor and
 * distance.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

public class Bean_Laundry extends MySerializable{
	
	public Lanudry data;
	
	public class Lanudry  implements Serializable{
		
		public List<LanudryItem> dataList;
		
		public class LanudryItem  implements Serializable{
			
			public String laundryId;
			public String laundrylongitude;
			public String laundrylatitude;
			public String laundryName;
			public String laundryAddress;
			public String isTheDoor;
			public String distance;
			
			@Override
			public String toString() {
				// Unlike most item classes alongside it, this prints every field. Coordinates and
				// distance are Strings, so any numeric use needs parsing by the caller.
				return "LanudryItem [laundryId=" + laundryId + ", laundrylongitude=" + laundrylongitude
						+ ", laundrylatitude=" + laundrylatitude + ", laundryName=" + laundryName + ", laundryAddress="
						+ laundryAddress + ", isTheDoor=" + isTheDoor + ", distance=" + distance + "]";
			}
			
			
		}
		
		
	}
	
	

	@Override
	public String toString() {
		return "Bean_Laundry [data=" + data + ", code=" + code + ", message=" + message + ", time=" + time + "]";
	}
	
}
