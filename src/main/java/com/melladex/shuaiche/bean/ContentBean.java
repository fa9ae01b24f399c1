/*
 * Record of one app entry, with a link, an icon and short text, mapped to a database table by
 * ORMLite field annotations.
 */
package com.melladex.shuaiche.bean;

import com.j256.ormlite.field.DatabaseField;

public class ContentBean extends BaseBean {

	/**
	 * id = true makes this the table's identifier column, so each saved row needs a distinct id.
	 */
	@DatabaseField(id = true)
	private int id;
	@DatabaseField
	private String apk_url;//App地址链接
	@DatabaseField
	private String apk_img;//App图标
	@DatabaseField
	private String apk_content;//简短说明
	
	public String getApk_url() {
		return apk_url;
	}
	public void setApk_url(String apk_url) {
		this.apk_url = apk_url;
	}
	public String getApk_img() {
		return apk_img;
	}
	public void setApk_img(String apk_img) {
		this.apk_img = apk_img;
	}
	public String getApk_content() {
		return apk_content;
	}
	public void setApk_content(String apk_content) {
		this.apk_content = apk_content;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
