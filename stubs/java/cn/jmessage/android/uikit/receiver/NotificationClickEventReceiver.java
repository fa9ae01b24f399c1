// Stand-in for the JMessage UI kit's cn.jmessage.android.uikit.receiver.NotificationClickEventReceiver (opens a chat from an IM notification).
package cn.jmessage.android.uikit.receiver;

import android.content.Context;

/**
 * The in-process IM client posts no notifications, so there are no clicks to handle.
 */
public class NotificationClickEventReceiver {
	/**
	 * This constructor registers nothing; the kit's constructor registers the receiver with
	 * JMessageClient for notification-click events.
	 */
	public NotificationClickEventReceiver(Context context) {
	}
}
