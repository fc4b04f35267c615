/*
 * Holds six filter groups as a response envelope. All six lists share Bean_ScreeningItem, so one
 * selection routine can serve every group through each item's check field.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选数据
 * */
public class Bean_Screening extends  MySerializable{
	public Screening data;

	public class Screening implements  Serializable{
		public List<Bean_ScreeningItem> occasions; // 场合：休闲、商务、礼服、基础
		public List<Bean_ScreeningItem> color; // 颜色：黑色、白色
		public List<Bean_ScreeningItem> flowerType; // 花色：条纹、隐形格、小千鸟格、素色格、其他格纹、花式
		public List<Bean_ScreeningItem> material; // 材料：羊毛、棉混纺、天然麻、化纤、丝绸及混纺、羊绒及混纺
		public List<Bean_ScreeningItem> liningRequesteds; // 场合：面料
		public List<Bean_ScreeningItem> price; // 场合：价格区间
	}
}
