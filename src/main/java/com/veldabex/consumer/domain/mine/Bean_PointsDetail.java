/*
 * Holds a points history result: data wraps pointsList, and each item records a points type, deal
 * amount, deal time and leftPoints value, all kept as strings with no parsing.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

/**
 * 工坊积分明细
 *
 */
public class Bean_PointsDetail extends MySerializable{


	private static final long serialVersionUID = 3126761691983780960L;
	public Bean_PointsDetailList data;
	
	public class Bean_PointsDetailList implements Serializable{


		private static final long serialVersionUID = 2253999042740186293L;
		
		
		public List<Bean_PointsDetailItem> pointsList;
		
		public class Bean_PointsDetailItem implements Serializable{

			private static final long serialVersionUID = -9200511624235302447L;
			public String pointsType;
			public String dealNum;
			public String dealTime;
			public String leftPoints;
		}
	}
}
