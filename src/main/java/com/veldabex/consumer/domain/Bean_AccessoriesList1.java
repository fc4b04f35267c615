/*
 * Wraps an accessory listing in another shape: data holds an AccessoriesList1 whose clothes list
 * carries AccessoriesListItem1 entries with ids, name, texture, price and give values as Strings;
 * no toString is overridden here.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 		文件功能描述：配饰列表 的Bean 新接口
 * 
 */
public class Bean_AccessoriesList1 extends MySerializable {
	public AccessoriesList1 data;

	public class AccessoriesList1 implements Serializable {
		/**
		 * Empty by default, so a new instance reports zero entries instead of null.
		 */
		public List<AccessoriesListItem1> clothes = new ArrayList<AccessoriesList1.AccessoriesListItem1>();

		public class AccessoriesListItem1 implements Serializable {
			public String productId;
			public String giveIntegral;					//赠送积分
			public String clothesImageUrl;
			public String giveWashCoin;
			public String clothesName;
			public String clothesNameType;
			public String clothesId;						//商品id
			public String texture;
			public String price;
		}
	}
}
