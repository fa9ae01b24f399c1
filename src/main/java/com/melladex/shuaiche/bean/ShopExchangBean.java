/*
 * Declares only its serialVersionUID; GsonUtil.getExchangList returns lists of it.
 */
package com.melladex.shuaiche.bean;

/**
 * 商家兑换记录。 No screen reads its fields.
 */
public class ShopExchangBean extends BaseBean {

	private static final long serialVersionUID = 20151L;

}
