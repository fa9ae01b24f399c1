// Stand-in for JMessage's cn.jpush.im.android.api.JMessageClient (the IM client; no IM cloud here, so it works in the process).
package cn.jpush.im.android.api;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Any register and login is accepted (the password is not checked); the callbacks are called at
 * once with 0 and "Success". The signed-in user is kept until logout. The conversations are kept
 * in the process, a list for each user name, and last as long as the process.
 */
public class JMessageClient {
	private static final String TAG = "JMessageClient";

	private static final Map<String, List<Conversation>> conversations = new HashMap<String, List<Conversation>>();
	private static UserInfo myInfo;

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	public static void setNotificationMode(int mode) {
	}

	/** The signed-in user, or null. */
	public static UserInfo getMyInfo() {
		return myInfo;
	}

	/**
	 * Nothing is recorded here, so a later login accepts any name. The real client checks the user
	 * against the JMessage server and reports a non-zero code on failure.
	 */
	public static void register(String userName, String password, BasicCallback callback) {
		callback.gotResult(0, "Success");
	}

	public static void login(String userName, String password, BasicCallback callback) {
		myInfo = new UserInfo(userName);
		callback.gotResult(0, "Success");
	}

	public static void logout() {
		myInfo = null;
	}

	/** The callers pass the signed-in user itself, already changed. */
	public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
		callback.gotResult(0, "Success");
	}

	/**
	 * The file is ignored and the user's avatar stays as it was, whereas the real call uploads it.
	 */
	public static void updateUserAvatar(File avatar, BasicCallback callback) {
		callback.gotResult(0, "Success");
	}

	/** The signed-in user's conversation with userName, or null if there is none. */
	public static Conversation getSingleConversation(String userName) {
		for (Conversation conv : getConversationList()) {
			if (conv.getTargetId().equals(userName)) {
				return conv;
			}
		}
		return null;
	}

	/**
	 * The signed-in user's conversations, oldest first (the kept list itself, which
	 * Conversation.createSingleConversation adds to); an empty list when no one is signed in.
	 */
	public static List<Conversation> getConversationList() {
		if (myInfo == null) {
			return new ArrayList<Conversation>();
		}
		List<Conversation> list = conversations.get(myInfo.getUserName());
		if (list == null) {
			list = new ArrayList<Conversation>();
			conversations.put(myInfo.getUserName(), list);
		}
		return list;
	}

	/** Appends the message to the signed-in user's conversation with its target. */
	public static void sendMessage(Message message) {
		Conversation.createSingleConversation(message.getTargetID()).getAllMessage().add(message);
	}
}
