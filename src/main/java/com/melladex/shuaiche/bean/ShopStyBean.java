/*
 * Wraps the StyBean choices; data stays null if the reply omits it.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 商家风格列表。
 */
public class ShopStyBean extends BaseBean {

	private static final long serialVersionUID = 20136L;
	private List<StyBean> data;

	public List<StyBean> getData() {
		return data;
	}

}
