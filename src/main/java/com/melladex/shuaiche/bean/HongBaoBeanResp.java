/*
 * Record of one entry for a user: ids, an amount, a status, a nested HongBaoBean, merchant names
 * and icons, and two text totals. Every field has a plain getter and setter, and toString prints
 * all eleven.
 */
package com.melladex.shuaiche.bean;

public class HongBaoBeanResp extends BaseBean {

	/**
	 * The three int ids default to 0, so a 0 cannot be told apart from a missing id.
	 */
	private int id;//ID
	private int red_packet_id;//红包ID
	private int user_id;//用户ID
	/**
	 * A double, while total_money and fen_si_money are Strings, so combining them needs parsing;
	 * double sums also carry binary error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double money;//红包金额
	/**
	 * Unchecked int code that reads as 0 when unset.
	 */
	private int status;//状态
	/**
	 * Held by reference and null until set; toString prints it through its own toString.
	 */
	private HongBaoBean red_packet_adv;//红包项目
	private String red_packet_merchant_name;//商家名称
	/**
	 * Separate from red_packet_merchant_logo; setting one leaves the other unchanged.
	 */
	private String merchant_icon;//商家图标
	private String red_packet_merchant_logo;//服务商图标
	private String total_money;//统计金额
	private String fen_si_money;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRed_packet_id() {
		return red_packet_id;
	}

	public void setRed_packet_id(int red_packet_id) {
		this.red_packet_id = red_packet_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public HongBaoBean getRed_packet_adv() {
		return red_packet_adv;
	}

	public void setRed_packet_adv(HongBaoBean red_packet_adv) {
		this.red_packet_adv = red_packet_adv;
	}

	public String getRed_packet_merchant_name() {
		return red_packet_merchant_name;
	}

	public void setRed_packet_merchant_name(String red_packet_merchant_name) {
		this.red_packet_merchant_name = red_packet_merchant_name;
	}

	public String getRed_packet_merchant_logo() {
		return red_packet_merchant_logo;
	}

	public void setRed_packet_merchant_logo(String red_packet_merchant_logo) {
		this.red_packet_merchant_logo = red_packet_merchant_logo;
	}

	public String getTotal_money() {
		return total_money;
	}

	public void setTotal_money(String total_money) {
		this.total_money = total_money;
	}

	public String getFen_si_money() {
		return fen_si_money;
	}

	public void setFen_si_money(String fen_si_money) {
		this.fen_si_money = fen_si_money;
	}

	public String getMerchant_icon() {
		return merchant_icon;
	}

	public void setMerchant_icon(String merchant_icon) {
		this.merchant_icon = merchant_icon;
	}
	
	

	@Override
	public String toString() {
		return "HongBaoBeanResp [id=" + id + ", red_packet_id="
				+ red_packet_id + ", user_id=" + user_id + ", money=" + money
				+ ", status=" + status + ", red_packet_adv=" + red_packet_adv
				+ ", red_packet_merchant_name=" + red_packet_merchant_name
				+ ", merchant_icon=" + merchant_icon
				+ ", red_packet_merchant_logo="
				+ red_packet_merchant_logo + ", total_money=" + total_money
				+ ", fen_si_money=" + fen_si_money + "]";
	}
    
	
}
