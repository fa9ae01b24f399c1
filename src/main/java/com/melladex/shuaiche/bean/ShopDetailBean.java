/*
 * Has no fields of its own; GsonUtil parses lists of it and ShopListBeanResp holds them.
 */
package com.melladex.shuaiche.bean;

/**
 * 商家详情。 No screen reads its fields.
 */
public class ShopDetailBean extends BaseBean {

	private static final long serialVersionUID = 20150L;

}
