/*
 * Only a serialVersionUID is declared on top of BaseBean.
 */
package com.melladex.shuaiche.bean;

/**
 * 商品列表。 No screen reads its fields.
 */
public class GoodsBeanResp extends BaseBean {

	private static final long serialVersionUID = 20147L;

}
