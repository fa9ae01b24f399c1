/*
 * Reports true only for a read-write mount, since a read-only mount has a different state string.
 */
package com.melladex.shuaiche.util;

import android.os.Environment;

/**
 * 存储卡工具。
 */
public class StorageUtil {

	/**
	 * 外部存储是否已挂载可用
	 */
	public static boolean externalMemoryAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
