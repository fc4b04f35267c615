/*
 * Holds keyword search results: data has two lists, commodities and searchDatas, built from the
 * same SearchGoodsItem type. Code that renders one list can therefore render the other without
 * conversion.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索关键字获取商品
 * 
 * */
public class Bean_SearchGoods extends MySerializable{

    public SearchGoods data;
    
    public class SearchGoods implements Serializable{

        public List<SearchGoodsItem> commodities;

        public List<SearchGoodsItem> searchDatas;

        public class SearchGoodsItem implements Serializable {
            public String commodityType;
            public String commodityId;
            public String commodityImageUrl;
            public String commodityName;
            public String commodityMaterial;
            public String commodityPrice;
            public String giveWashCoin;
            public String price;
            public String texture;
            public String giveIntegral;

            /**
             * Prints giveWashCoin under the label giveCoin and giveIntegral under givePoint, and
             * prefixes the output with SearchGoods instead of the item class name.
             */
            @Override
            public String toString() {
                return "SearchGoods [commodityType=" + commodityType + ", commodityId=" + commodityId + ", commodityImageUrl=" + commodityImageUrl + ", commodityName=" + commodityName
                        + ", commodityMaterial=" + commodityMaterial + ", commodityPrice=" + commodityPrice + ", giveCoin=" + giveWashCoin + ", price=" + price + ", texture=" + texture
                        + ", givePoint=" + giveIntegral + "]";
            }
        }
    }

	/**
	 * SearchGoods defines no toString, so data appears as Object's default class-name-and-hash
	 * text, not as its lists.
	 */
	@Override
	public String toString() {
		return "Bean_SearchGoods [data=" + data + ", code=" + code + ", message=" + message + ", time=" + time + "]";
	}
	

}
