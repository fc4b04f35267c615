/*
 * Wraps a list of packs: data holds a Box whose packs list carries BoxItem entries with id, name,
 * price, image link, restrict_ids and type_id, all as Strings.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 		盒子
 * 
 */
public class Bean_Box extends MySerializable {
	public Box data;

	public class Box implements Serializable {
		public List<BoxItem> packs;

		public class BoxItem implements Serializable {
			public String packId;   // id,
			public String packName;// "休闲正装二合一全包套餐",
			public String packPrice;// "100000",
			public String packUrl;// 图片链接
			public String restrict_ids;
			public String type_id;
			
			@Override
			public String toString() {
				// Leaves out restrict_ids and type_id.
				return "BoxItem [packName=" + packName + ", packId=" + packId
						+ ", packUrl=" + packUrl + ", packPrice=" + packPrice
						+ "]";
			}
		}

		@Override
		public String toString() {
			// Concatenates packs directly, so a null list prints as null.
			return "Box [packs=" + packs + "]";
		}
	}

	@Override
	public String toString() {
		// Prints only data; the inherited code, message and time are not included, unlike
		// Bean_Accessories and Bean_AccessoriesDetail.
		return "Bean_Box [data=" + data + "]";
	}
}
