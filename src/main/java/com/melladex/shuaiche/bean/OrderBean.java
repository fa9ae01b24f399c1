/*
 * Nothing is declared here except the serialVersionUID over BaseBean.
 */
package com.melladex.shuaiche.bean;

/**
 * 订单。 No screen reads its fields.
 */
public class OrderBean extends BaseBean {

	private static final long serialVersionUID = 20153L;

}
