/*
 * Read-only quote record parsed by Gson. Order_id matches InquiryOrderBean's id while id is the
 * quote's own id, so lookups by inquiry use order_id, not id.
 */
package com.melladex.shuaiche.bean;

/**
 * 报价商家: one shop's quote on an inquiry.
 */
public class MoreOfferShopBean extends BaseBean {

	private static final long serialVersionUID = 20121L;
	private int id;// 报价单ID
	private int order_id;// 询价单ID
	private String mer_name;// 商家名称
	private String create_time;// 报价时间
	private String content;// 报价内容
	private String mer_phone;// 商家电话
	/**
	 * The same kind of user id as InquiryOrderBean.mer_id.
	 */
	private int mer_user_id;// 商家用户ID

	public int getId() {
		return id;
	}

	public int getOrder_id() {
		return order_id;
	}

	public String getMer_name() {
		return mer_name;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getContent() {
		return content;
	}

	public String getMer_phone() {
		return mer_phone;
	}

	public int getMer_user_id() {
		return mer_user_id;
	}

}
