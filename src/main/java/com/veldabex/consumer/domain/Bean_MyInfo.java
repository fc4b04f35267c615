/*
 * Holds the user's summary figures as strings. data.dataList is a single Bean_MyInfoDataItem
 * object, not a list, so there is nothing to iterate.
 */
package com.veldabex.consumer.domain;

/**
 * 我的信息
 * */
public class Bean_MyInfo extends MySerializable {

    public Bean_MyInfoData data;
    public class Bean_MyInfoData {

        public Bean_MyInfoDataItem dataList;
        public class Bean_MyInfoDataItem {
            public String userName;
            public String vipGrade;
            public String priceDifference;
            public String nextDifference;
            public String washMoney;
            public String integral;
        }
    }
}
