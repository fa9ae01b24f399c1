/*
 * Adds only a serialVersionUID to what BaseBean provides.
 */
package com.melladex.shuaiche.bean;

/**
 * 商家广告列表。 No screen reads its fields.
 */
public class ShopAdvBeanResp extends BaseBean {

	private static final long serialVersionUID = 20144L;

}
