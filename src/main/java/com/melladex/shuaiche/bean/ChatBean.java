/*
 * Holds one chat message between two chat user names. The sender and the text have setters so the
 * client can build an outgoing message, while to_id has only a getter.
 */
package com.melladex.shuaiche.bean;

/**
 * 聊天消息
 * from_id and to_id are chat user names ("shuaiChe" plus the user id), not bare user ids.
 */
public class ChatBean extends BaseBean {

	private static final long serialVersionUID = 7021L;

	/** 发送方 */
	private String from_id;
	/** 接收方 */
	private String to_id;
	/** 消息内容 */
	private String content;

	public String getFrom_id() {
		return from_id;
	}
	public void setFrom_id(String from_id) {
		this.from_id = from_id;
	}
	public String getTo_id() {
		return to_id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
