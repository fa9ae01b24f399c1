/*
 * Style entry whose id and name the client can set. IsChecked_ has only a getter, so it stays
 * false unless parsing fills it.
 */
package com.melladex.shuaiche.bean;

/**
 * 商家风格/类别。isChecked_ marks the chosen one on the client.
 */
public class StyBean extends BaseBean {

	private static final long serialVersionUID = 20135L;
	private int id;// 类别ID
	private String name;// 类别名称
	private boolean isChecked_;// 是否选中

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isChecked_() {
		return isChecked_;
	}

}
