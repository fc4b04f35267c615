package com.veldabex.consumer.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumBerUtils {

	/**
	 * 金额保留两位小数、不分组，"199.0" 为 "199.00"；去掉千位逗号，空或非数字为 "0.00"
	 */
	public static String translate(String money) {
		BigDecimal value;
		try {
			value = new BigDecimal(money.replace(",", "").trim());
		} catch (Exception e) {
			value = BigDecimal.ZERO;
		}
		return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
