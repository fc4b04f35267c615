/*
 * MD5 hex digests for request tokens, and tidying of area strings for display.
 */
package com.veldabex.consumer.util;

import java.security.MessageDigest;

public class StringUtil {

	/**
	 * 请求的 token：参数值按约定顺序拼接再加上 token 密钥，取 UTF-8 字节的 MD5，32 位小写十六进制。
	 */
	public static String digest(String str) {
		try {
			// A null str fails inside the try, so the method returns "".
			byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking with 0xff keeps negative bytes two digits wide, so 16 bytes always give
				// 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 地址显示：以 "mainland" 开头时去掉前 9 个字符，"/" 和 ":" 换成空格
	 */
	public static String getReplaceAddress(String area) {
		if (area == null) {
			return "";
		}
		if (area.indexOf("mainland") == 0) {
			// For example, "mainland/Beijing:Haidian" becomes "Beijing:Haidian" here, then
			// "Beijing Haidian" after the replacements.
			area = area.substring(9);
		}
		return area.replace("/", " ").replace(":", " ");
	}
}
