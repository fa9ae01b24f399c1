/*
 * Formats and compares dates in the yyyy-MM-dd form, creating a new SimpleDateFormat on each call
 * because that class is not thread-safe.
 */
package com.melladex.shuaiche.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具。
 */
public class DateUtil {

	private static final String PATTERN = "yyyy-MM-dd";

	/**
	 * 今天，格式 yyyy-MM-dd
	 */
	public static String getCurrentDate() {
		return new SimpleDateFormat(PATTERN).format(new Date());
	}

	/**
	 * 两个 yyyy-MM-dd 日期相差的月数：同月为 0，相邻月为 1
	 */
	public static int getMonthSpace(String date1, String date2) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		// An unparsable string throws ParseException to the caller.
		c1.setTime(sdf.parse(date1));
		c2.setTime(sdf.parse(date2));
		// Only year and month count, and Calendar.MONTH is zero-based. November of one year to
		// February of the next gives 1*12 + 1 - 10 = 3, and the abs makes the order of the
		// arguments irrelevant.
		int months = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12
				+ c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
		return Math.abs(months);
	}
}
