/*
 * Wraps an accessory detail response: data holds an AccessoriesDetail whose dataList carries
 * AccessoriesDetailItem entries with ids, name, price, integral and two arrays of image strings.
 * The outer toString appends data's text to the inherited code, message and time.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 		配饰详情 的Bean
 * 
 */
public class Bean_AccessoriesDetail extends MySerializable {
	public AccessoriesDetail data;

	public class AccessoriesDetail implements Serializable {
		/**
		 * Unlike the list beans, this list has no initializer, so it stays null until assigned and
		 * toString then prints "null".
		 */
		public List<AccessoriesDetailItem> dataList;

		public class AccessoriesDetailItem implements Serializable {
			public String commodityId;		//商品ID
			public String commodityCode;
			public String fabricId;			//面料ID
			public String productId;
			public String accesoryName;			//商品名称
			public String accesoryPrice;		//价格
			public String accesoryIntegral;	//赠送积分
			public String clothesGiveCoin;
			/**
			 * Both image fields are String arrays, so adding an image means building a new, longer
			 * array.
			 */
			public String[] accesoryImageUrl;	//图片
			public String[] accesoryDetailImage;	//详情图片

			@Override
			public String toString() {
				return "AccessoriesDetailItem [commodityId=" + commodityId
						+ ", commodityCode=" + commodityCode + ", fabricId="
						+ fabricId + ", accesoryName=" + accesoryName
						+ ", accesoryPrice=" + accesoryPrice
						+ ", accesoryIntegral=" + accesoryIntegral
						+ ", accesoryImageUrl=" + accesoryImageUrl
						+ ", accesoryDetailImage=" + accesoryDetailImage + "]";
			}
		}

		@Override
		public String toString() {
			return "AccessoriesDetail [dataList=" + dataList + "]";
		}
	}

	@Override
	public String toString() {
		return "Bean_AccessoriesDetail [data=" + data + ", code=" + code
				+ ", message=" + message + ", time=" + time + "]";
	}
}
