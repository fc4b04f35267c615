/*
 * Holds the second group of mix-and-match categories: data has four lists, jeans, coat, pants and
 * suit, each with its own type. Every type repeats one pattern of id, name, name type, image,
 * price, texture, rewards and productId, and nothing links the lists, so each type is handled
 * separately.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 搭配定制数据品类
 */
public class Goods_one extends MySerializable {

	public Bean_MyBespokeList_one data;

	public class Bean_MyBespokeList_one implements Serializable {

		public List<Jeans> jeans;
		public List<Coat> coat;
		public List<Pants> pants;
		public List<Suit> suit;

		public class Jeans implements Serializable {

			public String jeansId;
			public String jeansName;
			public String giveIntegral;
			public String giveWashCoin;
			/**
			 * A string such as "140.00" in the sample, so totals across categories need parsing.
			 * Joining "140.00" and "300.00" as strings concatenates them instead of summing to
			 * 440.
			 */
			public String price;
			public String texture;
			public String jeansImageUrl;
			public String jeansNameType;
			/**
			 * productId, price, texture and the two reward fields have the same names in all four
			 * types. Only the id, name, image and name-type fields carry a category prefix.
			 */
			public String productId;

			/**
			 * jeansName : 裤子 giveIntegral : 10 price : 140.00 texture : 面料
			 * jeansImageUrl : uploadFiles/xiannakuquanmian/top1.png
			 */
		}

		public class Coat implements Serializable {

			/**
			 * coatId : 10 coatName : 外套 giveIntegral : 10 price : 300.00 texture
			 * : 面料 coatImageUrl : uploadFiles/xiannakuquanmian/top3.png
			 * coatNamType : 毛呢
			 * 
			 */

			public String coatId;
			public String coatName;
			public String giveIntegral;
			public String giveWashCoin;
			public String price;
			public String texture;
			public String coatImageUrl;
			public String coatNameType;
			public String productId;
		}

		public class Pants implements Serializable {

			public String pantsId;
			public String pantsName;
			public String giveIntegral;
			public String giveWashCoin;
			public String price;
			public String texture;
			public String pantsImageUrl;
			public String pantsNameType;
			public String productId;
			/**
			 * pantsName : 西装裤 giveIntegral : 10 price : 140.00 texture : 面料
			 * pantsImageUrl : uploadFiles/xiannakuquanmian/top4.png
			 */

		}

		public class Suit implements Serializable {

			public String giveIntegral;
			public String giveWashCoin;
			public String price;
			public String texture;
			public String suitImageUrl;
			public String suitNameType;
			public String suitId;
			public String suitName;
			public String productId;
		}
	}
}
