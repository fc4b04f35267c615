/*
 * Holds a gift card list result whose data wraps a list named pointsList; each item carries a card
 * id, name, amount, use state, end time and lock flag as strings.
 */
package com.veldabex.consumer.domain.mine;

import com.veldabex.consumer.domain.MySerializable;

import java.io.Serializable;
import java.util.List;

/**
 * 我的礼品卡明细
 *
 */
public class Bean_MyGiftCard extends MySerializable{


	private static final long serialVersionUID = 5382782348663418414L;
	
	public Bean_MyGiftCardList data;
	
	public class Bean_MyGiftCardList implements Serializable{

		private static final long serialVersionUID = 5884768189688053939L;
		
		public List<Bean_MyGiftCardItem> pointsList;
		
		public class Bean_MyGiftCardItem implements Serializable{

			private static final long serialVersionUID = -4516133030310016169L;
			public String cardId;
			public String cardName;
			public String cardMoney;
			public String useState;
			public String endTime;
			public String is_lock;
			
			/**
			 * Only the item overrides toString, so printing the outer bean or the list wrapper
			 * falls back to Object's default text.
			 */
			@Override
			public String toString() {
				return "Bean_MyGiftCardItem [cardId=" + cardId + ", cardName="
						+ cardName + ", cardMoney=" + cardMoney
						+ ", useState=" + useState + ", endTime=" + endTime
						+ ", is_lock=" + is_lock + "]";
			}
		}
	}
}
