/*
 * Goods item parsed from the server. Three client-side fields carry the user's picked quantity,
 * the chosen spec text and the selection state.
 */
package com.melladex.shuaiche.bean;

/**
 * 商品。num, good_standards and checked are set on the client when goods are picked.
 */
public class GoodsBean extends BaseBean {

	private static final long serialVersionUID = 20133L;
	private int id;// 商品ID
	private String icon;// 商品图片
	private String good_title;// 商品名称
	private double now_price;// 现价
	/**
	 * Starts at 0 when the server sends no num, because Gson leaves an absent int at its default.
	 */
	private int num;// 数量
	private String good_standards;// 已选规格
	/**
	 * Defaults to false for every parsed item until the client sets it.
	 */
	private boolean checked;// 是否选中

	public int getId() {
		return id;
	}

	public String getIcon() {
		return icon;
	}

	public String getGood_title() {
		return good_title;
	}

	public double getNow_price() {
		return now_price;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getGood_standards() {
		return good_standards;
	}

	public void setGood_standards(String good_standards) {
		this.good_standards = good_standards;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
