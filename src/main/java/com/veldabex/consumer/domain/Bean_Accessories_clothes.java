/*
 * Wraps a clothes-category list: data holds an Accessories_clothes whose clothes_category list
 * holds Accessories_clothesItem entries, each with an id, a name, two image links, a title and a
 * Subtitle. The toString output nests from item to list to the outer bean, which adds the
 * inherited code, message and time.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 		配饰列表 下的衣服 的Bean
 * 
 */
public class Bean_Accessories_clothes extends MySerializable {
	public Accessories_clothes data;

	public class Accessories_clothes implements Serializable {
		/**
		 * Empty list by default, so a new instance prints as "Accessories_clothes
		 * [clothes_category=[]]".
		 */
		public List<Accessories_clothesItem> clothes_category = new ArrayList<Accessories_clothes.Accessories_clothesItem>();

		public class Accessories_clothesItem implements Serializable {
			public String cat_id;		// "1"						id,
			public String cat_name;	// "商务正装定制",			类型名称
			public String clothesImageUrl;// 图标链接
			public String clothesImageUrlSecond;
			public String title;		//Boots,
			public String Subtitle;	//轻松

			@Override
			public String toString() {
				// Prints only cat_id, cat_name and clothesImageUrl; the second image, title and
				// Subtitle are left out.
				return "Accessories_clothesItem [cat_id=" + cat_id
						+ ", cat_name=" + cat_name + ", clothesImageUrl="
						+ clothesImageUrl + "]";
			}
		}

		@Override
		public String toString() {
			return "Accessories_clothes [clothes_category=" + clothes_category
					+ "]";
		}
	}

	@Override
	public String toString() {
		return "Bean_Accessories_clothes [data=" + data + ", code=" + code
				+ ", message=" + message + ", time=" + time + "]";
	}
}
