// Stand-in for Baidu Location's com.baidu.location.LocationClient (the location client; there is no device location here).
package com.baidu.location;

import android.content.Context;

/**
 * start() gets no fix, so no registered listener is called.
 */
public class LocationClient {

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
	}

	public void start() {
	}
}
