// Stand-in for JMessage's cn.jpush.im.android.api.model.Message (one message of a conversation).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

/**
 * Ids are unique in the process, counting up from 1.
 */
public class Message {
	private static int lastId = 0;

	private final int id;
	private final String targetId;
	private final MessageContent content;
	private final UserInfo fromUser;
	private final long createTime;

	Message(String targetId, MessageContent content, UserInfo fromUser) {
		synchronized (Message.class) {
			id = ++lastId;
		}
		this.targetId = targetId;
		this.content = content;
		this.fromUser = fromUser;
		this.createTime = System.currentTimeMillis();
	}

	public int getId() {
		return id;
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

	/** Milliseconds since the epoch. */
	public long getCreateTime() {
		return createTime;
	}
}
