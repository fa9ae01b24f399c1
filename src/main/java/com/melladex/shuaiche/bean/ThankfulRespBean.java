/*
 * Groups a double total_gold and total_money, an int indebted count and a list of SonsBeans
 * entries; the totals are stored as given and not computed from the list.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

public class ThankfulRespBean extends BaseBean {
	
	private double total_gold;
	private double total_money;
	private int indebted;
	private List<SonsBeans> sons_beans;

	
	public double getTotal_gold() {
		return total_gold;
	}
	public void setTotal_gold(double total_gold) {
		this.total_gold = total_gold;
	}
	public double getTotal_money() {
		return total_money;
	}
	public void setTotal_money(double total_money) {
		this.total_money = total_money;
	}
	public int getIndebted() {
		return indebted;
	}
	public void setIndebted(int indebted) {
		this.indebted = indebted;
	}
	/**
	 * Returns the stored list itself, null until set, so changes made through it reach this bean.
	 */
	public List<SonsBeans> getSons_beans() {
		return sons_beans;
	}
	public void setSons_beans(List<SonsBeans> sons_beans) {
		this.sons_beans = sons_beans;
	}
	
	
}
