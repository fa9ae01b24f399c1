/*
 * Holds the courier list for the picker. Data is null when the reply carries no list.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 快递公司列表。Gson fills data with an ArrayList, which the picker needs.
 */
public class ExpCompanyBeanListResp extends BaseBean {

	private static final long serialVersionUID = 20114L;
	private List<ExpCompanyBean> data;

	public List<ExpCompanyBean> getData() {
		return data;
	}

}
