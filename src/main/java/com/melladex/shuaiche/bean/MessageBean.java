/*
 * Read-only message parsed by Gson. Content must be read together with push_type, because the same
 * field carries either text or a page, and type tells which of the three sources sent it.
 */
package com.melladex.shuaiche.bean;

/**
 * 消息。
 */
public class MessageBean extends BaseBean {

	private static final long serialVersionUID = 20122L;
	private String name;// 标题
	private String content;// 内容
	private String create_time;// 时间
	/** 类型 (1:系统消息, 2:询价消息, 3:报价消息) */
	private int type;
	/** 推送类型 (1:内容为网页) */
	private int push_type;

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public int getType() {
		return type;
	}

	public int getPush_type() {
		return push_type;
	}

}
