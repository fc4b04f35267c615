/*
 * Models a body measurement response in which data holds a MeasureDetail whose dataList is a
 * single MeasureDetailItem of named measurements plus an address id. Every value is a String with
 * no units given here, and no class overrides toString.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;

public class Bean_MeasureDetail extends MySerializable{
	
	public MeasureDetail data;
	
	
	public class MeasureDetail  implements Serializable{
		
		public MeasureDetailItem dataList;
		
		
		public class MeasureDetailItem  implements Serializable{
			
			public String armSurround;
			public String bodyLength;
			public String bustSurround;
			public String chestSurround;
			public String hip;
			public String neckSurround;
			public String shoulderwidth;
			public String waistSurround;
			public String wristSurround;
			public String afterlong;
			public String backwidth;
			public String chestwidth;
			public String longsleeve;
			public String shortcuffwai;
			public String shortsleeve;
			public String addr_id;
          
			
			
		}
		
		
	}

}
