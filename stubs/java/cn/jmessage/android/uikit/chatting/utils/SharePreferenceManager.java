// Stand-in for the JMessage UI kit's cn.jmessage.android.uikit.chatting.utils.SharePreferenceManager (the kit's settings file).
package cn.jmessage.android.uikit.chatting.utils;

import android.content.Context;

/**
 * init keeps nothing in this stub, whereas the kit's opens the named SharedPreferences file for
 * its settings.
 */
public class SharePreferenceManager {

	/** The kit's settings are read by no screen here. */
	public static void init(Context context, String name) {
	}
}
