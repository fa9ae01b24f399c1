/*
 * Wraps the two lists from one car type query. Gson leaves either list null when the server omits
 * that field, so both can be absent.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

/**
 * 车型查询结果: data holds the list rows, car_categories the hot brands.
 */
public class CarsTypeBeanResp extends BaseBean {

	private static final long serialVersionUID = 20116L;
	private List<CarsTypeBean> data;// 车型列表
	private List<CarsTypeBean> car_categories;// 热门车型

	public List<CarsTypeBean> getData() {
		return data;
	}

	public List<CarsTypeBean> getCar_categories() {
		return car_categories;
	}

}
