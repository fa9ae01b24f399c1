/*
 * Holds seven independent order counts as ints, each with a plain getter and setter and no checks.
 */
package com.melladex.shuaiche.bean;

public class OrderPostOrSceneNumberBean extends BaseBean {

	/**
	 * Every count defaults to 0, so an unset count looks the same as a real zero.
	 */
	private int wait_pay_number; //待付款订单数
	private int wait_conversion_number; //待接单订单数
	/**
	 * No total is stored or kept in step; a caller wanting one adds the fields, e.g.
	 * wait_pay_number 2 plus wait_deliver_number 3 gives 5.
	 */
	private int success_number; //发货成功订单数
	private int recoaction_number; //回单订单数
	private int wait_reap_number; //待收货订单数
	private int wait_deliver_number; //待发货订单数
	private int returns_number; //退货订单数

	public int getWait_pay_number() {
		return wait_pay_number;
	}

	/**
	 * Any int is accepted, including negatives; nothing clamps the count.
	 */
	public void setWait_pay_number(int wait_pay_number) {
		this.wait_pay_number = wait_pay_number;
	}

	public int getWait_conversion_number() {
		return wait_conversion_number;
	}

	public void setWait_conversion_number(int wait_conversion_number) {
		this.wait_conversion_number = wait_conversion_number;
	}

	public int getSuccess_number() {
		return success_number;
	}
	public void setSuccess_number(int success_number) {
		this.success_number = success_number;
	}
	public int getRecoaction_number() {
		return recoaction_number;
	}
	public void setRecoaction_number(int recoaction_number) {
		this.recoaction_number = recoaction_number;
	}
	public int getWait_reap_number() {
		return wait_reap_number;
	}
	public void setWait_reap_number(int wait_reap_number) {
		this.wait_reap_number = wait_reap_number;
	}
	public int getWait_deliver_number() {
		return wait_deliver_number;
	}
	public void setWait_deliver_number(int wait_deliver_number) {
		this.wait_deliver_number = wait_deliver_number;
	}
	public int getReturns_number() {
		return returns_number;
	}
	public void setReturns_number(int returns_number) {
		this.returns_number = returns_number;
	}
	
	
	

	
}
