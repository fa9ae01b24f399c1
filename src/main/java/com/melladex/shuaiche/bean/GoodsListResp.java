/*
 * Wraps a goods list that only setData fills; no getter is declared here.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 商品列表。
 */
public class GoodsListResp extends BaseBean {

	private static final long serialVersionUID = 20134L;
	private List<GoodsBean> data;

	public void setData(List<GoodsBean> data) {
		this.data = data;
	}

}
