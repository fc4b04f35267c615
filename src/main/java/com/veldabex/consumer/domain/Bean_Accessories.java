/*
 * Wraps an accessory list response: data holds an Accessories object whose accesory list carries
 * one AccessoriesItem per entry. The toString methods nest, so the outer one prints the list along
 * with the inherited code, message and time.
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
public class Bean_Accessories extends MySerializable {
	public Accessories data;

	public class Accessories implements Serializable {
		/**
		 * Starts as an empty list, so a newly built Accessories never has a null list to guard
		 * against.
		 */
		public List<AccessoriesItem> accesory = new ArrayList<Accessories.AccessoriesItem>();

		public class AccessoriesItem implements Serializable {
			public String cat_id;		// "4",
			public String accesoryName;// "袖扣",
			public String accesoryImageUrl;// 图片链接
			public String title;		// "",
			public String subtitle;	// "修身 经典",
			public String clothesImageUrlSecond;// "袖口部分的图片"

			@Override
			public String toString() {
				return "AccessoriesItem [cat_id=" + cat_id + ", accesoryType="
						+ accesoryName + ", accesoryImageUrl="
						+ accesoryImageUrl + "]";
			}
		}

		@Override
		public String toString() {
			return "Accessories [accesory=" + accesory + "]";
		}
	}

	@Override
	public String toString() {
		return "Bean_Accessories [data=" + data + ", code=" + code
				+ ", message=" + message + ", time=" + time + "]";
	}
}
