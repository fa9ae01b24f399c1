/*
 * Read-only courier company parsed by Gson, with a text id. toString returns null when name is
 * missing from the reply.
 */
package com.melladex.shuaiche.bean;

/**
 * 快递公司。
 */
public class ExpCompanyBean extends BaseBean {

	private static final long serialVersionUID = 20115L;
	private String id;// 快递公司ID
	private String name;// 快递公司名称

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * The options picker shows each item's toString, so this is the name.
	 */
	@Override
	public String toString() {
		return name;
	}

}
