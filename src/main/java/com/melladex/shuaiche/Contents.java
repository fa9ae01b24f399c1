/*
 * Global paths set by AppApplication.initDir, plus a cache interval of 180000 ms.
 */
package com.melladex.shuaiche;

public class Contents {

	public static String ROOT_PATH; // 下载文件的文件夹
	public static String TEMP_PIC_PATH;
	public static String TEMP_FILE_PATH;

	/**
	 * 时间间隔
	 */
	public static long CACHE_DURATION = 3 * 60 * 1000;

}
