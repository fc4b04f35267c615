/*
 * data is a raw List, so the compiler does not check its element types.
 */
package com.veldabex.consumer.domain;

import java.util.List;

/**
 * 穿着部位下拉列表
 * */
public class Bean_OnClothes extends MySerializable{
	public List data;
}
