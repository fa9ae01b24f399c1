/*
 * Converts dp to pixels with the screen density and rounds by adding 0.5 before the cast: 3 dp at
 * density 1.5 gives 4.5 + 0.5, which becomes 5.
 */
package com.melladex.shuaiche.util;

import android.content.Context;

/**
 * 界面尺寸工具。
 */
public class UIUtil {

	/**
	 * dp 转 px
	 */
	public static int dip2px(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * density + 0.5f);
	}
}
