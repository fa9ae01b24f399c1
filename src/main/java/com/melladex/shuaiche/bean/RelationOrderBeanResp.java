/*
 * Gson-filled page of quotes. The totals refer to all pages, and the data list is null if the
 * reply leaves it out.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 报价单列表, one page of the list.
 */
public class RelationOrderBeanResp extends BaseBean {

	private static final long serialVersionUID = 20109L;
	private int total_count;// 总条数
	private int total_page_count;// 总页数
	private List<RelationOrderBean> data;

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

	public List<RelationOrderBean> getData() {
		return data;
	}

}
