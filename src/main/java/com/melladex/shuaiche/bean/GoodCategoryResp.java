/*
 * Wraps a list of GoodCategory items with a parent id and a total_count.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 
 * 说明: 货物品类 服务端响应
 */
public class GoodCategoryResp extends BaseBean{

	private static final long serialVersionUID = 89461L;
	private String id ;//父级品类Id
	private List<GoodCategory> data ;
	/**
	 * Set separately from data, so it need not equal data.size(); data itself is null until set.
	 */
	private int total_count ;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public List<GoodCategory> getData() {
		return data;
	}
	public void setData(List<GoodCategory> data) {
		this.data = data;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Nested items print through GoodCategory.toString.
	 */
	@Override
	public String toString() {
		return "GoodCategoryResp [id=" + id + ", data=" + data
				+ ", total_count=" + total_count + "]";
	}
}
