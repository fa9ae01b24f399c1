/*
 * Carries a Long list, two boxed Long amounts and two primitive longs, with plain accessors and no
 * checks.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

public class EmailInnerNumber extends BaseBean {

	private List<Long> number;
	/**
	 * Boxed Long: null until set, and unboxing null into a long throws NullPointerException.
	 */
	private Long pay_money;//支付金额
	private Long pay_money_two;//二次支付金额

	/**
	 * Primitive long, so unlike the amounts above it defaults to 0 rather than null.
	 */
	private long shipper;
	private long shipper_three;

	public List<Long> getNumber() {
		return number;
	}

	public void setNumber(List<Long> number) {
		this.number = number;
	}

	public Long getPay_money() {
		return pay_money;
	}

	public void setPay_money(Long pay_money) {
		this.pay_money = pay_money;
	}

	public Long getPay_money_two() {
		return pay_money_two;
	}

	public void setPay_money_two(Long pay_money_two) {
		this.pay_money_two = pay_money_two;
	}

	public long getShipper() {
		return shipper;
	}

	public void setShipper(long shipper) {
		this.shipper = shipper;
	}

	public long getShipper_three() {
		return shipper_three;
	}

	public void setShipper_three(long shipper_three) {
		this.shipper_three = shipper_three;
	}
}
