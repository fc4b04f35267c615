/*
 * Holds one shop's detail: data carries a ClotheDetail whose dataList is a single
 * ClotheDetailItem. That item holds images, activity name and times, labels, name, logo,
 * introduction, hours, address, phone and service range.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.Arrays;

/**
 * <p>
 * 		干洗店详情
 * 
 */
public class Bean_ClotheDetail extends MySerializable {
	public ClotheDetail data;

	public class ClotheDetail implements Serializable {
		/**
		 * A single object, not a list, despite the name dataList.
		 */
		public ClotheDetailItem dataList;

		public class ClotheDetailItem implements Serializable {
			public String images[];					//图片
			public String activity_name;			//活动
			public String activity_starttime;		//活动开始时间
			public String activity_endtime;		//活动结束时间
			public String label[];               //标签
			public String laundryName;			//干洗店名称
			public String laundryLogo;				//干洗店的logo
			public String introduction;				//干洗店介绍
			public String businessTime;			//营业时间
			public String address;  				//干洗店地址
			public String contactNumber;			//干洗店的联系电话
			public String sendBound;				//上门取送范围

			@Override
			public String toString() {
				// Arrays.toString renders the arrays element by element, for example images
				// {"a","b"} as "[a, b]" and a null array as "null". The code, message and time
				// values are read from the enclosing Bean_ClotheDetail through the inner-class
				// link, so an item can only exist with that outer instance.
				return "ClotheDetailItem [laundryName=" + laundryName
						+ ", laundryLogo=" + laundryLogo + ", introduction="
						+ introduction + ", businessTime=" + businessTime
						+ ", address=" + address + ", contactNumber="
						+ contactNumber + ", images=" + Arrays.toString(images)
						+ ", label=" + Arrays.toString(label) + ", code="
						+ code + ", message=" + message + ", time=" + time + "]";
			}
		}
	}
}
