/*
 * Wraps an accessory listing: data holds an AccessoriesList whose commodities list carries one
 * AccessoriesListItem per commodity, with id, name, image, price and integral all as Strings.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 		配饰列表 的Bean
 * 
 */
public class Bean_AccessoriesList extends MySerializable {
	public AccessoriesList data;

	public class AccessoriesList implements Serializable {
		/**
		 * Initialized to an empty ArrayList, so a new AccessoriesList holds zero commodities
		 * rather than a null list.
		 */
		public List<AccessoriesListItem> commodities = new ArrayList<AccessoriesList.AccessoriesListItem>();

		public class AccessoriesListItem implements Serializable {
			public String commodityId;		//商品ID
			public String accesoryName;			//商品名称
			public String accesoryImageUrl;	//图片
			public String accesoryPrice;		//价格
			public String accesoryIntegral;	//赠送积分

			@Override
			public String toString() {
				return "AccessoriesListItem [commodityId=" + commodityId
						+ ", accesoryName=" + accesoryName
						+ ", accesoryImageUrl=" + accesoryImageUrl
						+ ", accesoryPrice=" + accesoryPrice
						+ ", accesoryIntegral=" + accesoryIntegral + "]";
			}
		}
	}
}
