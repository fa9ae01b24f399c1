/*
 * Holds six money amounts as Strings, each with a plain getter and setter and no checks.
 */
package com.melladex.shuaiche.bean;

public class GoldOrCashBean extends BaseBean {

	/**
	 * Every amount is text, so sums need parsing first; a null or non-numeric value passes the
	 * setter unchecked and fails only at that later parse.
	 */
	private String yue ; //现有余额（人民币）
	private String get_money; //充值金额（人民币）
	private String fen_si_money; //粉丝赠送金额（人民币）
	/**
	 * Stored as given; this class does not subtract it from yue or derive yue from the other
	 * amounts.
	 */
	private String reduce_money; //使用金额减少（人民币）
	private String system_money;//系统加币（人民币）
	private String withdraw_money; //提现钱数（人民币）

	public String getYue() {
		return yue;
	}

	public void setYue(String yue) {
		this.yue = yue;
	}

	public String getGet_money() {
		return get_money;
	}

	public void setGet_money(String get_money) {
		this.get_money = get_money;
	}
	
	

	public String getFen_si_money() {
		return fen_si_money;
	}

	public void setFen_si_money(String fen_si_money) {
		this.fen_si_money = fen_si_money;
	}

	public String getReduce_money() {
		return reduce_money;
	}

	public void setReduce_money(String reduce_money) {
		this.reduce_money = reduce_money;
	}

	public String getSystem_money() {
		return system_money;
	}

	public void setSystem_money(String system_money) {
		this.system_money = system_money;
	}

	public String getWithdraw_money() {
		return withdraw_money;
	}

	public void setWithdraw_money(String withdraw_money) {
		this.withdraw_money = withdraw_money;
	}
    
	
	
}
