/*
 * Models a font list response in which data holds an Embroidery whose fonts list has one
 * Embroidery_Item per font. Each toString nests into the next for logging.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

public class Bean_Embroidery  extends MySerializable{
	
	public Embroidery data;
	
	
	
	public class Embroidery  implements Serializable{
		
		public List<Embroidery_Item> fonts;
		
		
		
		public class Embroidery_Item  implements Serializable{
			
			public String font;
			public String fontUrl;
			public String font_id;
			public String restrict_ids;
			public String type_id;
			
			@Override
			public String toString() {
				// Prints only font and fontUrl; font_id, restrict_ids and type_id never appear in
				// the output.
				return "Embroidery_Item [font=" + font + ", fontUrl=" + fontUrl + "]";
			}
			
			
		}
		
		@Override
		public String toString() {
			return "Embroidery [fonts=" + fonts +  "]";
		}
		
		
	}
	
	

	@Override
	public String toString() {
		return "Bean_Embroidery [data=" + data + "]";
	}
	
	

	
}
