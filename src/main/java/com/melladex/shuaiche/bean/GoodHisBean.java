/*
 * ORMLite row for a goods search. Unlike the other history beans it has no getId, and each
 * repeated keyword gets its own generated id.
 */
package com.melladex.shuaiche.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 商品搜索历史。Each row gets a generated id; time orders the list, newest first.
 */
public class GoodHisBean extends BaseBean {

	private static final long serialVersionUID = 20130L;
	@DatabaseField(generatedId = true)
	private int id;
	/** 搜索关键词 */
	@DatabaseField
	private String key_word;
	/** 搜索时间 */
	@DatabaseField
	private String time;

	public String getKey_word() {
		return key_word;
	}

	public String getTime() {
		return time;
	}

}
