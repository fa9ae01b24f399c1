/*
 * Carries one page of UserBean shops with totals over every page. Missing ints read 0 and a
 * missing list reads null.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 商家列表, one page of the list; each shop is a UserBean.
 */
public class UserBeanResp extends BaseBean {

	private static final long serialVersionUID = 20112L;
	private int total_count;// 总条数
	private int total_page_count;// 总页数
	private List<UserBean> data;

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

	public List<UserBean> getData() {
		return data;
	}

}
