/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.melladex.shuaiche;

public final class Manifest {

	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.melladex.shuaiche.permission.JPUSH_MESSAGE";
	}
}
