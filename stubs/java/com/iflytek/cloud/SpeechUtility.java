// Stand-in for iFlytek's com.iflytek.cloud.SpeechUtility (speech SDK start-up; no speech service here).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	/** params is "appid=..."; no service is reached, so there is nothing to check it against. */
	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility();
	}
}
