// Stand-in for the JMessage UI kit's cn.jmessage.android.uikit.chatting.utils.SharePreferenceManager (the kit's settings file).
package cn.jmessage.android.uikit.chatting.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceManager {
	private static SharedPreferences sp;

	/** Opens the kit's preferences file of that name. */
	public static void init(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
