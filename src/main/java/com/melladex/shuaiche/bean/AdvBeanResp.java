/*
 * Adds no fields to BaseBean; only the serialVersionUID is declared.
 */
package com.melladex.shuaiche.bean;

/**
 * 广告列表。 No screen reads its fields.
 */
public class AdvBeanResp extends BaseBean {

	private static final long serialVersionUID = 20141L;

}
