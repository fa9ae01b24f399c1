/*
 * Serves both as a parsed server item and as an ORMLite history row. The two-argument constructor
 * builds a row to save, while ORMLite and Gson use the no-argument constructor to create
 * instances. Only name has a getter, so the type is read back only through toString.
 */
package com.melladex.shuaiche.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 类别或搜索词。From the server it is a hot search word (type 1) or a shop service type
 * (type 2); the search history stores the words typed by the user with type 0. The row id is
 * generated, so each saved word gets its own row.
 */
public class ListTypeBean extends BaseBean {

	private static final long serialVersionUID = 20118L;
	@DatabaseField(generatedId = true)
	private int id;
	/** 名称 */
	@DatabaseField
	private String name;
	/** 类型 (0:搜索历史, 1:热门搜索, 2:商家服务) */
	@DatabaseField
	private int type;

	public ListTypeBean() {
		super();
	}

	public ListTypeBean(String name, int type) {
		super();
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "ListTypeBean [id=" + id + ", name=" + name + ", type=" + type + "]";
	}

}
