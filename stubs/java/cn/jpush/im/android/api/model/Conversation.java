// Stand-in for JMessage's cn.jpush.im.android.api.model.Conversation (a single chat with one user, kept in the process).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

/**
 * A single chat of the signed-in user with the user targetId. The conversations live in
 * JMessageClient's list for the signed-in user; the messages, oldest first, in this object.
 */
public class Conversation {
	private final String targetId;
	private final List<Message> messages = new ArrayList<Message>();

	private Conversation(String targetId) {
		this.targetId = targetId;
	}

	/**
	 * The signed-in user's conversation with targetUserName, made and added to the list if there is
	 * none yet.
	 */
	public static Conversation createSingleConversation(String targetUserName) {
		Conversation conv = JMessageClient.getSingleConversation(targetUserName);
		if (conv == null) {
			conv = new Conversation(targetUserName);
			JMessageClient.getConversationList().add(conv);
		}
		return conv;
	}

	public String getTargetId() {
		return targetId;
	}

	/** The messages kept for this conversation, oldest first (the list itself, not a copy). */
	public List<Message> getAllMessage() {
		return messages;
	}

	/**
	 * A text message from the signed-in user to the target. It joins the conversation only once
	 * JMessageClient.sendMessage sends it.
	 */
	public Message createSendTextMessage(String text) {
		return new Message(targetId, new TextContent(text), JMessageClient.getMyInfo());
	}
}
