/*
 * Page of MyCollectBean rows with totals over the whole result. Gson leaves data null and the
 * counts at 0 when they are missing.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 我的收藏列表, one page of the list.
 */
public class MyCollectBeanResp extends BaseBean {

	private static final long serialVersionUID = 20106L;
	private int total_count;// 总条数
	private int total_page_count;// 总页数
	private List<MyCollectBean> data;

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

	public List<MyCollectBean> getData() {
		return data;
	}

}
