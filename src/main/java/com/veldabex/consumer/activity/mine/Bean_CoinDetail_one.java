/*
 * Holds a parsed coin-detail reply. data wraps a list named expire, and each item gives a coin's
 * id, title, expiry time and remaining amount, all as strings. Both nested classes are inner
 * classes, so each of their instances keeps a reference to its enclosing instance.
 */
package com.veldabex.consumer.activity.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

public class Bean_CoinDetail_one extends MySerializable {
    private static final long serialVersionUID = 565348006912479537L;
    public Bean_CoinDetailList data;

    public class Bean_CoinDetailList implements Serializable {
        public List<Bean_CoinDetailItem1> expire;

        public class Bean_CoinDetailItem1 implements Serializable {
            private static final long serialVersionUID = 2429459705441422653L;
            public String coinId;// 虚拟币ID
            public String coinTitle;// 虚拟币名称
            public String expireTime;// 过期时间
            public String leftCoinNum;// 剩余虚拟币数量
        }
    }
}
