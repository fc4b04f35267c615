/*
 * Models a response listing four kinds of selectable parts: lead standards, collar supports,
 * plackets and buttons, each in its own list under data. Every item class has the same layout: a
 * name, an image url, an id, a restrict string and a type id. Each also has is_default and
 * favourable stored as Strings, so callers must compare their text to test them. toString descends
 * from the outer bean through Freedom into each list.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

public class Bean_Freedom extends MySerializable{
	
	public Freedom data;
	
	public class Freedom  implements Serializable{
		
		public List<LeadStandards> leadStandards;
		
		public List<CollarSupports> collarSupports;
		
		public List<Plackets> plackets;
		
		public List<Buttons> buttons;

		/**
		 * The item classes are inner rather than static, so each instance holds a hidden reference
		 * to its enclosing Freedom. Java serialization writes that reference out together with the
		 * item.
		 */
		public class LeadStandards  implements Serializable{
			
			public String leadStandardName;
			public String leadStandardUrl;
			public String leadStandard_id;
			public String leadStandard_restrict;
			public String type_id;
			public String is_default;
			public String favourable;
			
			@Override
			public String toString() {
				// Every item toString prints only the name and url, so ids, restrict strings and
				// the is_default and favourable values never show in these logs.
				return "LeadStandards [leadStandardName=" + leadStandardName + ", leadStandardUrl=" + leadStandardUrl
						+ "]";
			}
			
			
		}
		
		public class CollarSupports  implements Serializable{
			
			public String is_default;
			public String favourable;
			public String collarSupportName;
			public String collarSupportUrl;
			public String collarSupport_id;
			public String collarSupport_restrict;
			public String type_id;
			
			@Override
			public String toString() {
				return "CollarSupports [collarSupportName=" + collarSupportName + ", collarSupportUrl="
						+ collarSupportUrl + "]";
			}
			
			
		}
		
		public class Plackets  implements Serializable{
			
			public String is_default;
			public String favourable;
			public String placketName;
			public String placketUrl;
			public String placket_id;
			public String placket_restrict;
			public String type_id;
			@Override
			public String toString() {
				return "Plackets [placketName=" + placketName + ", placketUrl=" + placketUrl + "]";
			}
			
			
		}
		
		public class Buttons  implements Serializable{
			
			
			public String is_default;
			public String favourable;
			public String buttonName;
			public String buttonUrl;
			public String button_id;
			public String button_restrict;
			public String type_id;
			
			@Override
			public String toString() {
				return "Buttons [buttonName=" + buttonName + ", buttonUrl=" + buttonUrl + "]";
			}
			
			
		}

		@Override
		public String toString() {
			return "Freedom [leadStandards=" + leadStandards + ", collarSupports=" + collarSupports + ", plackets="
					+ plackets + ", buttons=" + buttons + "]";
		}

		
		
	}
	
	
	
	
	@Override
	public String toString() {
		return "Bean_Freedom [data=" + data + ", code=" + code + ", message=" + message + ", time=" + time + "]";
	}
	
	
	
	

}
