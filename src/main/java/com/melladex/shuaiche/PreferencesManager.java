/*
 * Reads and writes the app's private preference file through a lazily created singleton. Each call
 * fetches the SharedPreferences from AppApplication.appContext_, which must be set before the
 * first use. Writes use commit, so the value is on disk when the call returns.
 */
package com.melladex.shuaiche;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置（SharedPreferences）。用应用自己的 Context，所以 getInstance 不需要参数。
 */
public class PreferencesManager {

	private static final String PREFS_NAME = "shuaiche_prefs";

	/**
	 * 推送消息开关的键，默认开
	 */
	private static final String KEY_MESSAGE = "message";

	private static PreferencesManager instance_ = null;

	private PreferencesManager() {
	}

	public static synchronized PreferencesManager getInstance() {
		if (instance_ == null) {
			instance_ = new PreferencesManager();
		}
		return instance_;
	}

	private SharedPreferences getPreferences() {
		return AppApplication.appContext_.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public void putString(String key, String value) {
		getPreferences().edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	/**
	 * 删除一项
	 */
	public void clearData(String key) {
		getPreferences().edit().remove(key).commit();
	}

	/**
	 * 切换推送消息开关
	 */
	public void chageMessageSetting() {
		// Reads the current value first. Since the default is true, the first toggle stores false
		// and the next one stores true again.
		getPreferences().edit().putBoolean(KEY_MESSAGE, !isShowMessage()).commit();
	}

	/**
	 * 是否显示推送消息
	 */
	public boolean isShowMessage() {
		return getBoolean(KEY_MESSAGE, true);
	}
}
