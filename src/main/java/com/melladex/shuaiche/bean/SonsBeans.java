/*
 * Holds four figures for one entry, two int fan counts and two double amounts, each stored and
 * returned unchanged by its own accessor pair; unset values read 0.
 */
package com.melladex.shuaiche.bean;

public class SonsBeans extends BaseBean {

	private int recommend_fans;
	  private int qualified_fans;
	  /**
	   * get_gold and get_money are field names, so their accessors come out as getGet_gold and
	   * getGet_money.
	   */
	  private double get_gold;
	  private double get_money;
	public int getQualified_fans() {
		return qualified_fans;
	}
	public void setQualified_fans(int qualified_fans) {
		this.qualified_fans = qualified_fans;
	}
	public int getRecommend_fans() {
		return recommend_fans;
	}
	public void setRecommend_fans(int recommend_fans) {
		this.recommend_fans = recommend_fans;
	}
	public double getGet_gold() {
		return get_gold;
	}
	public void setGet_gold(double get_gold) {
		this.get_gold = get_gold;
	}
	public double getGet_money() {
		return get_money;
	}
	public void setGet_money(double get_money) {
		this.get_money = get_money;
	}
	  	
}
