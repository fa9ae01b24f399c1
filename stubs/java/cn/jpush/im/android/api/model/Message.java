// Stand-in for JMessage's cn.jpush.im.android.api.model.Message (one message of a conversation).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

public class Message {
	private final String targetId;
	private final MessageContent content;
	private final UserInfo fromUser;

	Message(String targetId, MessageContent content, UserInfo fromUser) {
		this.targetId = targetId;
		this.content = content;
		this.fromUser = fromUser;
	}

	/** The user name of the other party of the conversation this message belongs to. */
	public String getTargetID() {
		return targetId;
	}

	public MessageContent getContent() {
		return content;
	}

	public UserInfo getFromUser() {
		return fromUser;
	}
}
