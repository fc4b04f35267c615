/*
 * One cart line in which every value is a string, including quantity and prices, except the
 * boolean isUsePoint, so arithmetic needs parsing. tempQuantity sits beside quantity as a second
 * count, and no rule here ties the two together.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;

public class Bean_ShoppingCarItem implements Serializable {
    /**
     * Starts as "0" rather than null, so a newly built item has a known deletion flag.
     */
    public String delete = "0";//删除信息

    public String obj_ident;
    public String name;
    public String goods_image;
    public String mktprice;
    public String goods_point;
    public String quantity;
    public String tempQuantity;
    public String check;
    public String product_id;//配套商品id
    public String cartType;    //testGroup:新的试样商品 / product:商品 /gift:配套 /nowear:无裁衣库
    public String patId;   //g34
    public String patInfo;
    public String collar_favorable;   //搭配衣领数据
    public String gift_box_favorable; //搭配礼品盒数据
    public String leadstandard_favorable; //搭配领标数据
    public String placket_favorable; //搭配门襟
    public String button_favorable; //搭配扣子
    public boolean isUsePoint;//选中代不代表使用积分代金券
    public String giftCardPrice;
    public String giftCardName;
	/**
	 * Leaves out product_id, the five favorable fields and isUsePoint, so those never appear in
	 * logs.
	 */
	@Override
	public String toString() {
		return "Bean_ShoppingCarItem [obj_ident=" + obj_ident + ", name="
				+ name + ", goods_image=" + goods_image + ", mktprice="
				+ mktprice + ", goods_point=" + goods_point + ", quantity="
				+ quantity + ", tempQuantity=" + tempQuantity + ", check="
				+ check + ", cartType=" + cartType + ", patId=" + patId
				+ ", patInfo=" + patInfo + ", giftCardPrice=" + giftCardPrice
				+ ", giftCardName=" + giftCardName + ", delete=" + delete + "]";
	}
}
