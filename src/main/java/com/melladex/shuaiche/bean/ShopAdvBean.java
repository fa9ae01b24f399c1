/*
 * Keeps nothing of its own beyond the serialVersionUID constant.
 */
package com.melladex.shuaiche.bean;

/**
 * 商家广告。 No screen reads its fields.
 */
public class ShopAdvBean extends BaseBean {

	private static final long serialVersionUID = 20143L;

}
