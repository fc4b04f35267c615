/*
 * Holds one laundry order: washDetailList has a line per garment, and the other strings describe
 * the order, the shop and the booked time. Only the garment type has a toString. The list holder
 * therefore prints as Object's default text, and the envelope prints through MySerializable's
 * toString, which omits data.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 洗衣订单详情
 * */
public class Bean_WashOrderDetail extends MySerializable{
    public Bean_WashOrderDetailList data;

    public class Bean_WashOrderDetailList implements Serializable{

        public List<WashOrderDetail> washDetailList;
        public String washCoinNum;  //洗币数
        public String washDetail;   //洗衣详情
        public String orderTime;    //下单时间
        public String orderState;    //订单状态
        public String orderNumber;   //订单号
        public String expressType;   //快递类型
        public String laundryName;   //洗衣店名称
        public String laundryPhone;   //洗衣店联系方式
        public String laundryAddress;   //洗衣店地址
        public String laundryTime;   //预约洗衣时间
        public class WashOrderDetail implements Serializable{
            public String name;  //衣服名称
            /**
             * num and coinNum are strings, so totals need parsing first; with "3" and "30",
             * joining the strings gives "330" instead of 33.
             */
            public String num;   //件数
            public String coinNum;  //消耗钱数
            public String type;  ////衣服类型 1干洗 2机洗
            @Override
            public String toString() {
                return "WashOrderDetail [name=" + name + ", num=" + num
                        + ", coinNum=" + coinNum + ", type=" + type + "]";
            }
        }
    }
}
