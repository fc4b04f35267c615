/*
 * Holds the shopping cart response: data wraps one list of Bean_ShoppingCarItem. Its toString
 * prints that list through each item's own toString.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 获取购物车数据
 * */
public class Bean_ShoppingCar extends MySerializable {
    public ShoppingCar data;

    public class ShoppingCar implements Serializable {

        public List<Bean_ShoppingCarItem> carts;

        @Override
        public String toString() {
            return "ShoppingCar [carts=" + carts + "]";
        }
    }

}
