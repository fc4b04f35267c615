/*
 * Holds one order's details as a response bean. The outer object carries a single
 * BeanOrderDetailItem in data. That item holds the order-level fields and a list of
 * BeanOrderDetailItemDetail lines, one per commodity. Every value, including prices, counts and
 * points, is kept as a String, so callers must parse before doing any arithmetic.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 订单详情数据的Bean
 * 
 */
public class BeanOrderDetail extends MySerializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization of the outer class compatible when its
	 * fields change; the nested classes declare none, so theirs are computed from their shape.
	 */
	private static final long serialVersionUID = -6308294582396920017L;
	public BeanOrderDetailItem data;

	public class BeanOrderDetailItem implements Serializable {
		public String						orderId;		// 订单ID
		public String						orderNumber;	// 订单编号
		public String						orderTime;		// 订单时间
		public String						freight;		// 订单运费
		public String						userName;		// 用户名称
		public String						userPhone;		// 用户手机号
		public String						userArea;		// 用户地区
		public String						userAddress;	// 用户地址
		public String						user_email;	// 用户邮箱
		public String						useGiftCardNum;
		public String						usePointsNum;
		public String						totalPrice;
		public String						realPayMoney;
		public String						orderDescription;
		public String						payType;		// 支付类型
		public String						billType;		// 发票类型
		public String						billHead;		// 发票抬头
		public String						expressType;	//配送方式
		public String						vipDiscount;	//会员折扣
		public List<BeanOrderDetailItemDetail>		commodityList;
	}

	public class BeanOrderDetailItemDetail implements Serializable {
		public String						commodityName;
		public String						commodityNum;
		public String						commodityPrice;
		public String						commodityUrl;	// 图片链接
		public String						item_id;
		public String						type;			// "1"cart,"2"make
		public String						measureInfo;	// 量体类型"0"量身定制，“1”免费量体，“2”视频量体
		/**
		 * This field and mstate are boxed Booleans, so they can be null, and unboxing a null one
		 * into a boolean condition throws NullPointerException.
		 */
		public Boolean						ismeasureInfo;	// 量体中true，否则为false,如果是免费量体或者视频量体，则为true
		public Boolean						mstate;		// 是否等待选择量体，如果true则需要用户点击进入选择量体，否则不需要
		public String						useGiftCard;	// 优惠券面额或者没有
		public String						giftCardValue;
		public String						usePoints;	// 使用积分数
		public String						usepointsNum;

	}
}
