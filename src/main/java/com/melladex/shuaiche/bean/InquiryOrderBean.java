/*
 * Read-only inquiry record filled by Gson from the server reply. Its fields fall into groups that
 * fill in at successive stages: the user's inquiry, the quoting shop, the receiver, the shipment
 * and a rating. Numeric fields read 0 and strings read null until the server sends them.
 */
package com.melladex.shuaiche.bean;

/**
 * 询价单, with the chosen shop's quote, the receiver and the delivery once they exist.
 * Times are "yyyy-MM-dd HH:mm:ss"; image fields are URLs joined by ';'.
 */
public class InquiryOrderBean extends BaseBean {

	private static final long serialVersionUID = 20119L;
	private int id;// 询价单ID
	private String content;// 询价内容
	/**
	 * Split this on ';' to get the separate URLs; for example "a.jpg;b.jpg" gives two entries.
	 */
	private String images;// 询价图片
	private String order_code;// 订单编号
	private String create_time;// 创建时间
	private String mer_name;// 报价商家名称
	private String mer_content;// 商家报价内容
	private String mer_phone;// 商家电话
	/**
	 * A bare user id. Chat uses the prefixed user name form described in ChatBean, not this
	 * number.
	 */
	private int mer_id;// 报价商家用户ID
	/**
	 * A count of the shops that have quoted so far, not an id.
	 */
	private int mer_num;// 已报价商家数
	private String receive_name;// 收货人
	private String receive_phone;// 收货人电话
	private String receive_address;// 收货地址
	private String wuliu_name;// 快递公司
	private String wuliu_code;// 物流单号
	/**
	 * Kept as a double, so fractional ratings parse without loss.
	 */
	private double star;// 评价星级
	private int status;// 状态
	/**
	 * Uses the same ';'-joined URL format as images, but holds the shop's quote pictures.
	 */
	private String relation_image;// 报价图片

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getImages() {
		return images;
	}

	public String getOrder_code() {
		return order_code;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getMer_name() {
		return mer_name;
	}

	public String getMer_content() {
		return mer_content;
	}

	public String getMer_phone() {
		return mer_phone;
	}

	public int getMer_id() {
		return mer_id;
	}

	public int getMer_num() {
		return mer_num;
	}

	public String getReceive_name() {
		return receive_name;
	}

	public String getReceive_phone() {
		return receive_phone;
	}

	public String getReceive_address() {
		return receive_address;
	}

	public String getWuliu_name() {
		return wuliu_name;
	}

	public String getWuliu_code() {
		return wuliu_code;
	}

	public double getStar() {
		return star;
	}

	public int getStatus() {
		return status;
	}

	public String getRelation_image() {
		return relation_image;
	}

}
