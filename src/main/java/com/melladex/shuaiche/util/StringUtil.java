/*
 * A blank check that trims before measuring, and a mobile check against a pattern compiled once
 * for every call.
 */
package com.melladex.shuaiche.util;

import java.util.regex.Pattern;

/**
 * 字符串工具。
 */
public class StringUtil {

	/**
	 * 大陆手机号：1 开头的 11 位数字
	 */
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	/**
	 * null、空串或只有空白时为 true
	 */
	public static boolean isNullOrEmpty(String str) {
		// Trimming makes a string such as "  " count as empty.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 是否为手机号
	 */
	public static boolean isMobile(String str) {
		// str must not be null, because it goes straight to the matcher; isNullOrEmpty can be
		// checked first.
		return MOBILE.matcher(str).matches();
	}
}
