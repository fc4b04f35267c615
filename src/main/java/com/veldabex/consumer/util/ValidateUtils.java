/*
 * Regex checks for mobile numbers and email addresses. Null input is always invalid.
 */
package com.veldabex.consumer.util;

import java.util.regex.Pattern;

public class ValidateUtils {

	/**
	 * The second digit must be 3 to 9: "13812345678" passes and "12812345678" fails.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * 11 位手机号，以 1 开头
	 */
	public static boolean isMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	public static boolean isValidMobiNumber(String mobile) {
		return isMobile(mobile);
	}

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
