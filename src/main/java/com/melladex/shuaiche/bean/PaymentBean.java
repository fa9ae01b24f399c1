/*
 * Carries a payment's type string, a String-to-String map of Alipay data and the related OrderBean
 * through plain getters and setters with no checks; any field left unset reads null.
 */
package com.melladex.shuaiche.bean;

import java.util.Map;

public class PaymentBean extends BaseBean {
	
	
	private String type;
	private Map<String, String> alipayData_;
	private OrderBean orderBean;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Returns the stored map itself, so changes made through it reach this bean.
	 */
	public Map<String, String> getAlipayData_() {
		return alipayData_;
	}
	public void setAlipayData_(Map<String, String> alipayData_) {
		this.alipayData_ = alipayData_;
	}
	public OrderBean getOrderBean() {
		return orderBean;
	}
	public void setOrderBean(OrderBean orderBean) {
		this.orderBean = orderBean;
	}
	
	
}
