/*
 * Read-only line of the gold or cash statement, filled by Gson. Type picks which ledger the line
 * belongs to and money_type gives the reason, whose codes differ per ledger.
 */
package com.melladex.shuaiche.bean;

/**
 * 金币/现金明细。day and time both hold "yyyy-MM-dd HH:mm:ss": the date is taken from day, the
 * clock time from time.
 */
public class GoldAndCashBean extends BaseBean {

	private static final long serialVersionUID = 20132L;
	/** 类型 (1:真金币, 2:现金) */
	private int type;
	/** 金币: 1:采摘 2:系统 3:消费 4:激活; 现金: 1:查看广告 3:消费 4:激活 */
	private int money_type;
	/**
	 * The amount for either ledger is kept as a double, so fractional amounts survive parsing.
	 */
	private double gold;// 金额
	private String target_image;// 对象图片
	private String target_name;// 对象名称
	private String account;// 账号/说明
	private String level_image;// 粉丝头像
	private String level_name;// 粉丝名称
	private String level;// 粉丝层级
	private String day;// 日期
	private String time;// 时间

	public int getType() {
		return type;
	}

	/**
	 * Read this together with getType, since code 1 means 采摘 for gold but 查看广告 for cash.
	 */
	public int getMoney_type() {
		return money_type;
	}

	public double getGold() {
		return gold;
	}

	public String getTarget_image() {
		return target_image;
	}

	public String getTarget_name() {
		return target_name;
	}

	public String getAccount() {
		return account;
	}

	public String getLevel_image() {
		return level_image;
	}

	public String getLevel_name() {
		return level_name;
	}

	public String getLevel() {
		return level;
	}

	public String getDay() {
		return day;
	}

	public String getTime() {
		return time;
	}

}
