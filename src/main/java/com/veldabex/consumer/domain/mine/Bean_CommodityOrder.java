/*
 * Holds a goods order list result: data wraps commodityOrderList, and each item describes one
 * order with its number, goods id, pay and send states, point and coin amounts, price, share link
 * and images.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

public class Bean_CommodityOrder extends MySerializable{
    private static final long serialVersionUID = -4085606195899060909L;
    public Bean_CommodityOrderList data;
    public class Bean_CommodityOrderList implements Serializable{
        private static final long serialVersionUID = -4899185561475920493L;
        public List<Bean_CommodityOrderItem> commodityOrderList;
        public class Bean_CommodityOrderItem implements Serializable{
            private static final long serialVersionUID = -1686620002357962945L;
            public String orderNumber;
            public String orderGetPoint;
            public String oderSurplusCoin;
            public String goodsId;
            public String isCancleOrder;
            public String payState;
            public String orderSurplusPoint;
            public String oderGetCoin;
            /**
             * The only array field; every other value, flags and amounts included, stays a String
             * and is not parsed here.
             */
            public String[] commodityImageUrl;
            public String price;
            public String state;
            public String userId;
            public String payWay;
            public String isSendToFactory;
            public String is_clothes;
            public String shareUrl;
        }
    }
}
