/*
 * Thin logging wrappers: one writes to standard output, the other logs at info level under the
 * given tag.
 */
package com.melladex.shuaiche.util;

import android.util.Log;

/**
 * 日志输出。
 */
public class LogUtil {

	/**
	 * 打印到控制台
	 */
	public static void showPrint(String msg) {
		System.out.println(msg);
	}

	/**
	 * 按 tag 输出到日志
	 */
	public static void showLog(String tag, String msg) {
		Log.i(tag, msg);
	}
}
