/*
 * Connects to Baidu location through the LocationClient held by AppApplication. startListener
 * registers the listener and starts the client, and each fix received is only written to the log.
 */
package com.melladex.shuaiche.activity.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.melladex.shuaiche.AppApplication;
import com.melladex.shuaiche.util.LogUtil;

/**
 * The app's one Baidu location listener, registered on AppApplication's LocationClient.
 */
public class MyBDLocationListener implements BDLocationListener {

	/** AppApplication keeps the one listener; the context is not needed: the client comes from AppApplication. */
	public static MyBDLocationListener getBDLocationListener(Context context) {
		// Each call returns a new listener, and the context is unused. Calling startListener on
		// two of them registers both.
		return new MyBDLocationListener();
	}

	/** Registers this listener on the application's LocationClient and starts locating. */
	public void startListener() {
		AppApplication.getInstance().getmLocationClient().registerLocationListener(this);
		AppApplication.getInstance().getmLocationClient().start();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		LogUtil.showPrint("onReceiveLocation:" + location);
	}
}
