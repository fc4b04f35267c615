/*
 * Plain cart row holding its values as strings, with two boolean flags, isSelect and isLiangti,
 * that both start false.
 */
package com.veldabex.consumer.domain;

public class ShoppingCar {
	public String storeName, userName, url, price, num, type,liangtiId,liangtiDate; // liangtiDate:量体时间
	public String total;
	public boolean isSelect = false;
	public String giftId; // 礼品礼品id
	public String giftPrice; // 礼品盒价格，为0时返回礼品礼品id，否则返回null
	public boolean isLiangti;
	public String liangtiName;

	/**
	 * Prints liangtiDate under the label date and leaves out total, type, liangtiId, the gift
	 * fields and liangtiName.
	 */
	@Override
	public String toString() {
		return "ShoppingCar [storeName=" + storeName + ", userName=" + userName
				+ ", url=" + url + ", price=" + price + ", num=" + num
				+ ", date=" + liangtiDate + ", isLiangti=" + isLiangti + ", isSelect="
				+ isSelect +  "]";
	}

}
