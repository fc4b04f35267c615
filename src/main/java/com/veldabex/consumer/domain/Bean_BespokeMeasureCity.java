/*
 * Wraps a list of city entries: data holds a BespokeMeasureCity whose dataArray holds
 * BespokeMeasureCityItem pairs of method and cityId. Each level's toString nests into the next,
 * ending with the inherited code, message and time.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

public class Bean_BespokeMeasureCity extends MySerializable {
	public BespokeMeasureCity	data;

	public class BespokeMeasureCity implements Serializable {
		/**
		 * No initializer, so it is null until assigned and prints as "null".
		 */
		public List<BespokeMeasureCityItem>		dataArray;

		public class BespokeMeasureCityItem implements Serializable {
			public String	method; // 按次排序方式 排序方法 a匹配试穿订单 b私人品牌预约 c 视频面料 d 尺寸+
			public String	cityId;

			@Override
			public String toString() {
				return "BespokeMeasureCityItem [cityId=" + cityId
						+ ", method=" + method + "]";
			}
		}

		@Override
		public String toString() {
			return "BespokeMeasureCity [dataArray=" + dataArray + "]";
		}
	}

	@Override
	public String toString() {
		return "Bean_BespokeMeasureCity [data=" + data + ", code=" + code
				+ ", message=" + message + ", time=" + time + "]";
	}
}
