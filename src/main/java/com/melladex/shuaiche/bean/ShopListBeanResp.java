/*
 * Wraps a list of ShopDetailBean; data stays null when the reply has none.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 商家列表。
 */
public class ShopListBeanResp extends BaseBean {

	private static final long serialVersionUID = 20137L;
	private List<ShopDetailBean> data;

	public List<ShopDetailBean> getData() {
		return data;
	}

}
