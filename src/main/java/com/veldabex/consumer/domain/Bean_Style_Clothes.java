/*
 * Holds previously worn clothes: data is a StyleClothes with one list of items, each holding an
 * id, name, description and selected-state text. Every level has a toString for logging, and the
 * outer one includes code, message and time.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 其他上次穿过的衣服
 * */
public class Bean_Style_Clothes extends MySerializable{
	public StyleClothes data;

	public class StyleClothes implements Serializable{
		/**
		 * Starts as an empty ArrayList, so a new StyleClothes yields zero items rather than a null
		 * list until the field is replaced.
		 */
		public List<StyleClothesItem> dataList  = new ArrayList<StyleClothes.StyleClothesItem>();

		@Override
		public String toString() {
			return "StyleClothes [dataList=" + dataList + "]";
		}
		public class StyleClothesItem implements Serializable{
			public String product_id; // 产品id
			public String name; // 产品名称
			public String spec_info; // 描述性信息
			public String choose_info; // 选中时
			
			@Override
			public String toString() {
				return "StyleClothesItem [product_id=" + product_id
						+ ", name=" + name + ", spec_info=" + spec_info
						+ ",choose_info=" + choose_info + "]";
			}
		}
		
		
	}
	@Override
	public String toString() {
		return "Bean_Style_Clothes [data=" + data + ", code=" + code
				+ ", message=" + message + ", time=" + time + "]";
	}
	
}
