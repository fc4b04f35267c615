/*
 * Wraps a product listing: data is a Bean_One whose dataList holds BeanoneItem entries with ids,
 * name, price, integral, give coin, flags and two image arrays, all as Strings.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

public class Bean_Clothes_1 extends MySerializable {
	public class Bean_One implements Serializable{    //第一层数据
		public List<BeanoneItem> dataList;
		public class BeanoneItem implements Serializable{    //第二层数据dataList数组里的数据
			public String productId;      //商品ID
			public String clothesName;	 //商品名称
			public String clothesPrice;	//商品价格
			public String clothesIntegral;	//积分数
			public String clothesGiveCoin; //赠送积分
			public String bn;
			public String goods_id;
			public String mian_id;
			public String clothesReserve;
			public String cat_id;
			public String clothesAddToCart;
			public String clothesDetailImage[];  //商品详情图片
			public String clothesImageUrl[];    //产品图片
		}
	}
	/**
	 * Declared after the nested class but is the bean's only field; without an initializer it is
	 * null until assigned.
	 */
	public Bean_One data;   //第一层数据
}
