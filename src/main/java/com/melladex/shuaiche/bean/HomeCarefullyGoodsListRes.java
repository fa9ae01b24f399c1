/*
 * One page of a paged goods listing: two counts and the list of HomeCarefullyGoodsBean items.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

public class HomeCarefullyGoodsListRes extends BaseBean{

	private static final long serialVersionUID = 1L;
	private int total_count;// 商品总条数
	/**
	 * Both counts are stored as given; nothing derives total_page_count from total_count or checks
	 * the size of data against either.
	 */
	private int total_page_count;// 商品总页数
	private List<HomeCarefullyGoodsBean> data ;//商品集合
	
	public int getTotal_count() {
		return total_count;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
	public int getTotal_page_count() {
		return total_page_count;
	}
	public void setTotal_page_count(int total_page_count) {
		this.total_page_count = total_page_count;
	}
	public List<HomeCarefullyGoodsBean> getData() {
		return data;
	}
	public void setData(List<HomeCarefullyGoodsBean> data) {
		this.data = data;
	}
	/**
	 * data prints through each item's own toString.
	 */
	@Override
	public String toString() {
		return "HomeCarefullyGoodsListRes [total_count=" + total_count
				+ ", total_page_count=" + total_page_count + ", data=" + data
				+ "]";
	}
	
}
