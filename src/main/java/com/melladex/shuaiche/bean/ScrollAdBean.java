/*
 * Read-only banner. Which of item_id and url matters depends on type, and item_id is text even
 * though it names a shop id.
 */
package com.melladex.shuaiche.bean;

/**
 * 轮播图。type 1 opens the shop whose id is item_id, type 2 opens url.
 */
public class ScrollAdBean extends BaseBean {

	private static final long serialVersionUID = 20126L;
	private String image;// 图片地址
	/** 类型 (1:商家, 2:网页) */
	private int type;
	private String item_id;// 商家ID
	private String url;// 网页地址

	public String getImage() {
		return image;
	}

	public int getType() {
		return type;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getUrl() {
		return url;
	}

}
