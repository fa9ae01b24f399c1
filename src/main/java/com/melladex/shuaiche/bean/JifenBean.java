/*
 * Read-only points record parsed by Gson. Jifen is text, so whatever sign or format the server
 * sends reaches the screen unchanged, and week is numbered from Monday.
 */
package com.melladex.shuaiche.bean;

/**
 * 积分明细。create_time begins with "yyyy-MM-dd".
 */
public class JifenBean extends BaseBean {

	private static final long serialVersionUID = 20123L;
	private String create_time;// 时间
	private String content;// 说明
	private String jifen;// 积分
	/** 星期 (1:周一 … 7:周日) */
	private int week;

	public String getCreate_time() {
		return create_time;
	}

	public String getContent() {
		return content;
	}

	public String getJifen() {
		return jifen;
	}

	public int getWeek() {
		return week;
	}

}
