/*
 * Holds mix-and-match customization data: data has three independent lists of fabrics, commodities
 * and top images, each with its own nested type. Fabrices and Commoditie share the price, texture
 * and reward fields but use differently named id, name and image keys.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 搭配定制数据品类
 */
public class Goods extends MySerializable {

	public Bean_MyBespokeList data;

	public class Bean_MyBespokeList implements Serializable {

		public List<Fabrices> fabrices;
		public List<Commoditie> commodities;
		public List<ImageUrl> imageUrl;

		public class Fabrices implements Serializable {
			/**
			 * fabricName : M栗色斜纹 giveIntegral : 10 price : 0.00 texture : 面料
			 * fabricImageUrl : uploadFiles/xiannakuquanmian/top2.png
			 */
			public String fabricId;
			public String fabricName;
			public String giveIntegral;
			public String giveWashCoin;
			public String price;
			public String texture;
			public String fabricImageUrl;
			public String fabricNameType;
		}

		public class Commoditie implements Serializable {
			/**
			 * commodityName : 长款衬衫 giveIntegral : 10 price : 140.00 texture :
			 * 面料 commodityImageUrl : uploadFiles/xiannakuquanmian/top1.png
			 */
			public String commodityId;
			public String commodityName;
			public String giveIntegral;
			public String giveWashCoin;
			public String price;
			public String texture;
			public String commodityImageUrl;
			/**
			 * Only Commoditie carries productId, while Fabrices has fabricNameType in its place.
			 */
			public String productId;
		}

		public class ImageUrl implements Serializable {
			/**
			 * topImageUrl : uploadFiles/xiannakuquanmian/top2.png imageIntent :
			 * 1
			 */

			public String topImageUrl;
			/**
			 * imageIntent is a string ("1" in the sample), so comparisons must either be string
			 * comparisons or parse it first.
			 */
			public String imageIntent;
		}
	}
}
