/*
 * Carries one car type parsed from the server, and ORMLite also maps it as a table row, with each
 * annotated field becoming a column. Pinyin is the only field with a setter, so it is the one
 * value the client fills in itself before sorting by letter.
 */
package com.melladex.shuaiche.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 车型 (brand, series or model). Also the row of the chosen car types kept in the database; the
 * row id is the server id, so saving the same type again updates its row.
 */
public class CarsTypeBean extends BaseBean {

	private static final long serialVersionUID = 20117L;
	/** 车型ID */
	@DatabaseField(id = true)
	private int id;
	/** 车型名称 */
	@DatabaseField
	private String name;
	/** 上级车型ID */
	@DatabaseField
	private int parent_id;
	/** 车型图标 */
	@DatabaseField
	private String image;
	/** 名称拼音, 用于按字母排序 */
	@DatabaseField
	private String pinyin;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getParent_id() {
		return parent_id;
	}

	public String getImage() {
		return image;
	}

	public String getPinyin() {
		return pinyin;
	}

	/**
	 * Pinyin is derived on the client, so it needs this setter. Every other column is only read
	 * through its getter.
	 */
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	@Override
	public String toString() {
		// Lists every field, including the client-set pinyin, which makes a row easy to check in
		// logs.
		return "CarsTypeBean [id=" + id + ", name=" + name + ", parent_id=" + parent_id
				+ ", image=" + image + ", pinyin=" + pinyin + "]";
	}

}
