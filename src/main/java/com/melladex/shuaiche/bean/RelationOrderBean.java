/*
 * Read-only quote record seen from the shop's side, parsed by Gson. Id is the quote and order_id
 * the inquiry it answers, and user_name names the user who asked.
 */
package com.melladex.shuaiche.bean;

/**
 * 报价单 (a shop's quote on an inquiry). Times are "yyyy-MM-dd HH:mm:ss".
 */
public class RelationOrderBean extends BaseBean {

	private static final long serialVersionUID = 20120L;
	private int id;// 报价单ID
	private int order_id;// 询价单ID
	private String create_time;// 创建时间
	/**
	 * Counts shops, like InquiryOrderBean.mer_num; order_number below is a separate count.
	 */
	private int mer_num;// 已报价商家数
	private int order_number;// 订单数
	private String user_name;// 询价用户名称
	private String content;// 内容

	public int getId() {
		return id;
	}

	public int getOrder_id() {
		return order_id;
	}

	public String getCreate_time() {
		return create_time;
	}

	public int getMer_num() {
		return mer_num;
	}

	public int getOrder_number() {
		return order_number;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getContent() {
		return content;
	}

}
