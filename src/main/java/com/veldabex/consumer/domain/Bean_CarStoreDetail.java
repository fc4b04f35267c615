/*
 * Wraps a match-detail response: data holds a CarStoreDetail whose dataList carries
 * Bean_CarStoreDetailItem entries. Each entry describes one garment by id, name and image, plus
 * style choices such as collar, sleeve, placket, button, font, gift, and embroidery location and
 * content. All values are Strings, and only the item class overrides toString.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 		文件功能描述：精准匹配详情 的Bean
 * 
 */
public class Bean_CarStoreDetail extends MySerializable {
	public CarStoreDetail data;

	public class CarStoreDetail implements Serializable {
		/**
		 * No initializer, so it stays null until assigned.
		 */
		public List<Bean_CarStoreDetailItem> dataList;

		public class Bean_CarStoreDetailItem implements Serializable {
			public String collar;		//小口领
			public String goods_type;	//#类型名称,
			public String collartype;	//领型,
			public String sleeve;		//#袖型,
			public String font;		//#字体,
			public String gift;		//#礼品,
			public String embroidery_location;	//#绣字位置,
			public String embroidery_content;   //#绣字内容,
			public String easy;		//袖子简单,
			public String button;		//#纽扣,
			public String leadstandard;// '宽窄此段款式；宽，标准，窄
			public String placket;		//标准,
			public String entrance;	//领子,
			public String sleeves;		//袖子,
			public String goods_image;	//衣服图片
			public String goods_bn;	//衣服id
			public String goods_name;	//衣服名称

			@Override
			public String toString() {
				// Lists every field, but with goods_name, goods_image and goods_bn first, so the
				// output order differs from the declaration order.
				return "Bean_CarStoreDetailItem [goods_name=" + goods_name
						+ ", goods_image=" + goods_image + ", goods_bn="
						+ goods_bn + ", goods_type=" + goods_type + ", sleeve="
						+ sleeve + ", easy=" + easy + ", collartype="
						+ collartype + ", entrance=" + entrance + ", sleeves="
						+ sleeves + ", leadstandard=" + leadstandard
						+ ", collar=" + collar + ", placket=" + placket
						+ ", button=" + button + ", embroidery_location="
						+ embroidery_location + ", embroidery_content="
						+ embroidery_content + ", font=" + font + ", gift="
						+ gift + "]";
			}
		}
	}
}
