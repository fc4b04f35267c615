/*
 * Holds a measurement record list in data.dataList and overrides toString at each level so the
 * whole tree prints as text; no serialVersionUID is declared, so Java serialization derives one
 * from the class shape.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

public class Bean_MeasureData extends MySerializable{

	public Bean_MeasureDataList data;
	
	
	@Override
	public String toString() {
		// code, message and time are inherited from MySerializable, and data prints through the
		// nested toString overrides below.
		return "Bean_MeasureData [data=" + data + ", code=" + code
				+ ", message=" + message + ", time=" + time + "]";
	}

	public class Bean_MeasureDataList implements Serializable{

		public List<Bean_MeasureDataItem> dataList;

		
		@Override
		public String toString() {
			return "Bean_MeasureDataList [dataList=" + dataList + "]";
		}

		public class Bean_MeasureDataItem implements Serializable{

			public String measureId;
			public String measureUserName;
			public String measuretime;
			
			@Override
			public String toString() {
				return "Bean_MeasureDataItem [measureId=" + measureId
						+ ", measureUserName=" + measureUserName
						+ ", measuretime=" + measuretime + "]";
			}

		}


	}

}
