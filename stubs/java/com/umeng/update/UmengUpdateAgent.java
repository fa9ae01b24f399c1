// Stand-in for Umeng's com.umeng.update.UmengUpdateAgent (app update check; no update server here, so it finds none).
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	/** Checks for a newer version: there is no update server, so none is found and nothing is shown. */
	public static void update(Context context) {
		Log.d("UmengUpdateAgent", "no update");
	}
}
