/*
 * Creates a directory and any missing parents; a path that already exists is left untouched.
 */
package com.melladex.shuaiche.util;

import java.io.File;

/**
 * 文件工具。
 */
public class FileUtils {

	/**
	 * 创建文件夹（含上级目录）
	 */
	public static void createPath(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
}
