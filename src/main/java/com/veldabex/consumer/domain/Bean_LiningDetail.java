/*
 * Models a single lining detail response in which data holds a LiningDetail whose dataList field
 * is one LiningDetailItem, not a list. That item carries the commodity's description, price, image
 * url arrays, style fields and a list of Styles. Each Styles repeats the sleeve, cuff, collar and
 * topfly quadruples also found in Bean_Custom. toString chains from the outer bean down to the
 * item.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Bean_LiningDetail extends MySerializable{
	
	
	
	public LiningDetail data;
	
	
	public class LiningDetail implements Serializable{
				
		public LiningDetailItem dataList;
		


		public class LiningDetailItem implements Serializable{
			
			
			public String commodityId;
			public String commodityName;
			public String commodityType;
			
			/**
			 * Arrays print as a type code and hash by default, which is why toString wraps this
			 * one in Arrays.toString.
			 */
			public String[] commodityImageUrl;
			
			public String liningId;
			public String texture;
			public String yarnCount;
			public String price;
			
			public String occasion;
			public String giveIntegral;
			public String giveCoin;
			public String colorUrl;
			public String liningRequested; 
			
			public String style_id;
			public String productId;
			
			public String style_name;
			public String style_type;
			public List<Styles> styles;
			
			//详情
			public String [] detailsUrl;
			
			@Override
			public String toString() {
				// Leaves out style_id, productId, style_name, style_type, styles and detailsUrl,
				// so logs of this item never show them.
				return "LiningDetailItem [commodityId=" + commodityId + ", commodityName=" + commodityName
						+ ", commodityType=" + commodityType + ", commodityImageUrl=" + Arrays.toString(commodityImageUrl)
						+ ", liningId=" + liningId + ", texture=" + texture + ", yarnCount=" + yarnCount + ", price=" + price
						+ ", occasion=" + occasion + ", giveIntegral=" + giveIntegral + ", giveCoin=" + giveCoin
						+ ", colorUrl=" + colorUrl + ", liningRequested=" + liningRequested + "]";
			}
			
			/**
			 * Styles does not override toString, so printing the styles list shows only class
			 * names and hashes.
			 */
			public class Styles implements Serializable{
				public String stylesId;
				public String stylesName;
				public String stylesImageUrl;
				public String[] styleshowImage;
				
				/** 袖外型**/
				public String sleeve;
				public String sleeve_id;
				public String sleeve_type_id;
				public String sleeve_restrict;
				/** 袖口*/
				public String sleeveType;
				public String  sleeveType_id;
				public String  sleeveType_type_id;
				public String  sleeveType_restrict;
				/** 领型*/
				public String  collar;
				public String  collar_id;
				public String  collar_type_id;
				public String  collar_restrict;
				
				public String  topfly;
				public String  topfly_id;
				public String  topfly_type_id;
				public String  topfly_restrict;
				
			}
			
			
		}




		@Override
		public String toString() {
			return "LiningDetail [dataList=" + dataList + "]";
		}
		
		
	}

	@Override
	public String toString() {
		return "Bean_TailorDetail [data=" + data + "]";
	}
	
	


}
