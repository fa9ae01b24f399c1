// Stand-in for Baidu Map's com.baidu.mapapi.SDKInitializer (map SDK start-up; no map service here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	/** Nothing to start: no map service is reached. */
	public static void initialize(Context context) {
	}
}
