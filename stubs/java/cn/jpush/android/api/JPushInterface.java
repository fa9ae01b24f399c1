// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push registration; no push server here).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * The intent actions and extras names of the push broadcasts, and the calls the app makes. No
 * push server is reached.
 */
public class JPushInterface {
	private static final String TAG = "JPushInterface";

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	/**
	 * Only logs in this stub. The real init starts the push service, so here no broadcast with
	 * these actions ever arrives.
	 */
	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	/** Sets the alias this device is pushed to; here it is only logged. */
	public static void setAlias(Context context, String alias) {
		Log.d(TAG, "alias: " + alias);
	}

	/** Reports an opened notification for the open-rate statistics; here it is only logged. */
	public static void reportNotificationOpened(Context context, String msgId) {
		Log.d(TAG, "notification opened: " + msgId);
	}
}
