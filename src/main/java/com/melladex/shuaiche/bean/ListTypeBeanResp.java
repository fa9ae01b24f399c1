/*
 * Wraps the parsed words or types; data stays null when the reply has none.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 热门搜索词或商家服务类别列表。
 */
public class ListTypeBeanResp extends BaseBean {

	private static final long serialVersionUID = 20113L;
	private List<ListTypeBean> data;

	public List<ListTypeBean> getData() {
		return data;
	}

}
