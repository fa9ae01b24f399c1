/*
 * Holds five int counters for a red-packet advert, each read and written through its own getter
 * and setter with no range checks; a counter never set reads 0.
 */
package com.melladex.shuaiche.bean;

public class RedPackgeAdvBean extends BaseBean {
	private int number;
	private int rob_people;//抢过了的人(0表示没有抢过)
	private int rob_number;//抢到的红包个数(0表示没有抢到)
	private int look_number;//浏览量
	/**
	 * surplus_number is set on its own, apart from number and rob_number; nothing here keeps it
	 * equal to any difference of the other counters.
	 */
	private int surplus_number;//剩余份数
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public int getRob_people() {
		return rob_people;
	}
	public void setRob_people(int rob_people) {
		this.rob_people = rob_people;
	}
	public int getRob_number() {
		return rob_number;
	}
	public void setRob_number(int rob_number) {
		this.rob_number = rob_number;
	}
	public int getLook_number() {
		return look_number;
	}
	public void setLook_number(int look_number) {
		this.look_number = look_number;
	}
	public int getSurplus_number() {
		return surplus_number;
	}
	public void setSurplus_number(int surplus_number) {
		this.surplus_number = surplus_number;
	}
	
	
}
