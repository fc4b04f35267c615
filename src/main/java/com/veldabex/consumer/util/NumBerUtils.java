/*
 * Formats a money string to exactly two decimals, parsing it through Arith.toDecimal.
 */
package com.veldabex.consumer.util;

import java.math.RoundingMode;

public class NumBerUtils {

	/**
	 * 金额保留两位小数、不分组，"199.0" 为 "199.00"；去掉千位逗号，空或非数字为 "0.00"
	 */
	public static String translate(String money) {
		// HALF_UP turns "2.345" into "2.35".
		return Arith.toDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
