/*
 * Holds one page of points records plus totals over all pages. Missing counts read as 0 and a
 * missing list as null.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 积分明细列表, one page of the list.
 */
public class JifenBeanResp extends BaseBean {

	private static final long serialVersionUID = 20107L;
	private int total_count;// 总条数
	private int total_page_count;// 总页数
	private List<JifenBean> data;

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

	public List<JifenBean> getData() {
		return data;
	}

}
