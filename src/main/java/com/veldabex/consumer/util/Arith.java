/*
 * Parses server number strings into BigDecimal, ignoring thousands commas and reading null or
 * non-numeric text as zero. The double operations go through BigDecimal so that decimal inputs
 * give decimal results.
 */
package com.veldabex.consumer.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字工具：服务器返回的数字字符串（可能带小数或千位逗号）与精确的加减乘除
 */
public class Arith {

	private static final int DEF_DIV_SCALE = 10;

	static BigDecimal toDecimal(String str) {
		if (str == null) {
			return BigDecimal.ZERO;
		}
		try {
			return new BigDecimal(str.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * 取整数部分，"120.00" 为 120，空或非数字为 0
	 */
	public static int strToInt(String str) {
		// intValue truncates toward zero, so "-1.7" gives -1 and "1,234.9" gives 1234.
		return toDecimal(str).intValue();
	}

	/**
	 * 整数部分的字符串，"100.00" 为 "100"，"0.00" 为 "0"
	 */
	public static String strToStr(String str) {
		return String.valueOf(strToInt(str));
	}

	/**
	 * 四舍五入到整数的字符串，"199.50" 为 "200"
	 */
	public static String myRounding(String str) {
		// HALF_UP rounds halves away from zero, so "-2.5" gives "-3".
		return toDecimal(str).setScale(0, RoundingMode.HALF_UP).toPlainString();
	}

	public static double mul(double v1, double v2) {
		// Double.toString hands BigDecimal the short decimal form, so mul(0.1, 3) gives 0.3 rather
		// than 0.30000000000000004.
		return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
	}

	public static double sub(double v1, double v2) {
		return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
	}

	public static double div(double v1, double v2) {
		// A zero v2 makes BigDecimal throw ArithmeticException. With ten places, div(1, 3) gives
		// 0.3333333333.
		return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), DEF_DIV_SCALE,
				RoundingMode.HALF_UP).doubleValue();
	}

	public static double round(double v, int scale) {
		return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	public static double roundTo2(double v) {
		return round(v, 2);
	}
}
