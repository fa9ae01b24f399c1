/*
 * An empty check without trimming, so a string of spaces counts as non-empty, unlike
 * StringUtil.isNullOrEmpty.
 */
package com.melladex.shuaiche.util;

/**
 * 字符串判空。
 */
public class StringUtils {

	/**
	 * null 或长度为 0 时为 true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
