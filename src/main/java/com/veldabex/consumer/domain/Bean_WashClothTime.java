/*
 * Holds wash booking dates together with one set of address and contact details. data.dataList
 * gives the dates, and the sibling strings hold the address, phone, email and area.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 洗衣预约时间
 * */
public class Bean_WashClothTime extends MySerializable{	
    public WashClothTime data;

    public class WashClothTime implements Serializable {
        public List<WashClothTimeItem> dataList;
        public String address;
        public String addressId;
        public String email;
        public String phoneNumber;
        public String eeceiptaName;
        public String area;

        /**
         * Prints only dataList, so the address and contact fields stay out of logs.
         */
        @Override
        public String toString() {
            return "WashClothTime [dataList=" + dataList + "]";
        }

        public class WashClothTimeItem implements Serializable {
            public String date;  //日期
            public String nexus; //星期

            /**
             * Uses the label Date and prints the nexus field under the name nextus.
             */
            @Override
            public String toString() {
                return "Date [date=" + date + ", nextus=" + nexus + "]";
            }
        }
    }
}
