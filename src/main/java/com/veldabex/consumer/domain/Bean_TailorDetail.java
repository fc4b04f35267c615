/*
 * Holds the tailoring detail response: data is a TailorDetail whose single dataList is one
 * TailorDetailItem, not a list. The item mixes descriptive text such as sleeve or collar with
 * triples per garment option: a type id, the chosen id and a restriction status. Image fields are
 * string arrays because the sample gives them as JSON arrays. Numbers such as price and yarnCount
 * stay strings, so a value like "25*2" is kept unchanged.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 量身定制详情
 * */
public class Bean_TailorDetail  extends MySerializable{

    /**
     * dataList : {"commodityType":"style","commodityId":"500520702","commodityImageUrl":["uploadFiles/xiannakuquanmian/test3.png"],"commodityName":"春夏黑色_西装","liningId":"600991672","texture":"纯羊毛","yarnCount":"25*2","price":"4600","occasion":"商务","giveIntegral":"5","giveCoin":"8","colorUrl":"uploadFiles/Bcolor/黑.png","detailsUrl":["uploadFiles/xiannakuquanmian/test11.png","uploadFiles/xiannakuquanmian/test2.png","uploadFiles/xiannakuquanmian/test11.png","uploadFiles/xiannakuquanmian/test2.png"],"liningRequested":"不需要","sleeve":"圆形","sleeveType":"大袖拱","collar":"西装领","leadStandard":"深/黑（标准版）","collarSupport":"否","placket":"暗门襟","button":"2","topfly":"双层"}
     */

    public TailorDetail data;

    /**
     * Prints only data and leaves out the inherited code, message and time, unlike
     * Bean_SearchGoods.
     */
    @Override
    public String toString() {
        return "Bean_TailorDetail [data=" + data + "]";
    }

    public class TailorDetail implements Serializable {
        /**
         * commodityType : style
         * commodityId : 500520702
         * commodityImageUrl : ["uploadFiles/xiannakuquanmian/test3.png"]
         * commodityName : 春夏黑色_西装
         * liningId : 600991672
         * texture : 纯羊毛
         * yarnCount : 25*2
         * price : 4600
         * occasion : 商务
         * giveIntegral : 5
         * giveCoin : 8
         * colorUrl : uploadFiles/Bcolor/黑.png
         * detailsUrl : ["uploadFiles/xiannakuquanmian/test11.png","uploadFiles/xiannakuquanmian/test2.png","uploadFiles/xiannakuquanmian/test11.png","uploadFiles/xiannakuquanmian/test2.png"]
         * liningRequested : 不需要
         * sleeve : 圆形
         * sleeveType : 大袖拱
         * collar : 西装领
         * leadStandard : 深/黑（标准版）
         * collarSupport : 否
         * placket : 暗门襟
         * button : 2
         * topfly : 双层
         */

        public TailorDetailItem dataList;

        @Override
        public String toString() {
            return "TailorDetail [dataList=" + dataList + "]";
        }

        public class TailorDetailItem implements Serializable {
            public String commodityType;
            public String commodityId;
            /**
             * An array because the sample gives commodityImageUrl as a one-element JSON array.
             * Code that wants the main image reads index 0 and has to cope with null or a length
             * of zero.
             */
            public String[] commodityImageUrl;
            public String commodityName;
            public String liningId;
            public String texture;
            public String yarnCount;
            public String price;
            public String occasion;
            public String giveIntegral;
            public String giveCoin;
            public String colorUrl;
            /**
             * The sample has four entries with repeats, and nothing here removes duplicates before
             * display.
             */
            public String[] detailsUrl;
            public String liningRequested;
            public String sleeve;
            public String sleeveType;
            public String collar;
            public String leadStandard;
            public String collarSupport;
            public String placket;
            public String button;
            public String topfly;
            /**
             * The sample has no productId, so it stays null when the response omits it.
             */
            public String productId;

            public String style_id;   //款式ID
            public String style_name; //款式名称 例:春夏黑色_西装
            public String style_type; //款式所属类:西装

            /**
             * From here, each option comes as a _type_id, _id and _restrict triple, in the order
             * topfly, button, placket, collarSupport, leadStandard, collar, sleeveType, sleeve.
             * These fields are separate from the plain descriptive fields above, and adding an
             * option means adding all three.
             */
            public String topfly_type_id;   //拉前方式ID以及限定状态
            public String topfly_id;     //拉前方式
            public String topfly_restrict;  //拉前方式限制状态
            public String button_type_id;   //扣子数量ID以及限定状态
            public String button_id;     //扣子数量
            public String button_restrict;  //扣子数量限制状态
            public String placket_type_id;   //门襟类型ID以及限定状态
            public String placket_id;     //门襟类型
            public String placket_restrict; //门襟类型限制状态
            public String collarSupport_type_id;   //领撑方式ID以及限定状态
            public String collarSupport_id;     //领撑方式
            public String collarSupport_restrict; //领撑方式限制状态
            public String leadStandard_type_id;   //领标类型ID以及限定状态
            public String leadStandard_id;     //领标类型
            public String leadStandard_restrict; //领标类型限制状态
            public String collar_type_id;   //衣领类型ID以及限定状态
            public String collar_id;     //衣领类型
            public String collar_restrict; //衣领类型限制状态
            public String sleeveType_type_id;   //袖口以及限定状态
            public String sleeveType_id;     //袖口
            public String sleeveType_restrict; //袖口限制状态
            public String sleeve_type_id;   //袖形信息以及限定状态
            public String sleeve_id;     //袖形
            public String sleeve_restrict; //袖形限制状态

            /**
             * Prints the descriptive fields only; productId, the style fields and every option
             * triple are left out, so logs do not show which option ids were chosen.
             */
            @Override
            public String toString() {
                return "TailorDetailItem [commodityId=" + commodityId + ", commodityName=" + commodityName
                        + ", commodityType=" + commodityType + ", commodityImageUrl="
                        + commodityImageUrl + ", liningId=" + liningId + ", texture=" + texture + ", yarnCount=" + yarnCount + ", price=" + price + ", occasion=" + occasion
                        + ", giveIntegral=" + giveIntegral + ", giveCoin=" + giveCoin + ", colorUrl=" + colorUrl + ", detailsUrl=" + Arrays.toString(detailsUrl)
                        + ", liningRequested=" + liningRequested + ", sleeve=" + sleeve + ", sleeveType=" + sleeveType + ", collar=" + collar + ", leadStandard=" + leadStandard
                        + ", collarSupport=" + collarSupport + ", placket=" + placket + ", button=" + button + ", topfly=" + topfly + "]";
            }
        }
    }
}
