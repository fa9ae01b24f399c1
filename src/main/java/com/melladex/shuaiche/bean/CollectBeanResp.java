/*
 * Page wrapper filled by Gson. The two counts describe the whole result across pages, while data
 * holds only this page's rows and is null if omitted.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 收藏的商家列表, one page of the list.
 */
public class CollectBeanResp extends BaseBean {

	private static final long serialVersionUID = 20111L;
	private int total_count;// 总条数
	private int total_page_count;// 总页数
	private List<CollectBean> data;

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

	public List<CollectBean> getData() {
		return data;
	}

}
