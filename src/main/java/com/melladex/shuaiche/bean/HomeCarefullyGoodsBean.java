/*
 * Empty subclass of BaseBean apart from its serialVersionUID constant.
 */
package com.melladex.shuaiche.bean;

/**
 * 首页精选商品。 No screen reads its fields.
 */
public class HomeCarefullyGoodsBean extends BaseBean {

	private static final long serialVersionUID = 20160L;

}
