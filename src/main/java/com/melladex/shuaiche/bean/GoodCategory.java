/*
 * Describes one goods category with its id, parent_id and root_id, display and ordering fields,
 * and an isChecked flag for selection state. Its ids and is_ fields are Strings, so comparisons
 * need equals rather than ==.
 */
package com.melladex.shuaiche.bean;

/**
 * 
 * 说明:货物品类bean对象
 */
public class GoodCategory extends BaseBean{

	private String id ;// 品类Id
	private String category_name ; // 品类名称
	private String parent_id ; // 父级品类Id
	private String image_url ; //图片地址
	/**
	 * Order is text, so if sorted as Strings "10" comes before "9"; parse to a number for numeric
	 * order.
	 */
	private String order_number ;//排序号
	private String is_internet_pay ; //是否网上支付
	private String is_pay_after ; //是否允许到付
	private boolean isChecked;
	private String root_id;
	/**
	 * Sets id, category_name and isChecked; the other six fields stay null until their setters
	 * run.
	 */
	public GoodCategory(String id, String category_name,boolean isChecked) {
		this.id=id;
		this.category_name=category_name;
		this.isChecked=isChecked;
	}
	/**
	 * Empty constructor kept beside the three-argument one, since declaring any constructor
	 * removes Java's implicit no-argument one.
	 */
	public GoodCategory() {
	}
	
	/**
	 * Prints every field, including isChecked and root_id, with unset Strings shown as null.
	 */
	@Override
	public String toString() {
		return "GoodCategory [id=" + id + ", category_name=" + category_name
				+ ", parent_id=" + parent_id + ", image_url=" + image_url
				+ ", order_number=" + order_number + ", is_internet_pay="
				+ is_internet_pay + ", is_pay_after=" + is_pay_after
				+ ", isChecked=" + isChecked + ", root_id=" + root_id + "]";
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public String getParent_id() {
		return parent_id;
	}
	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}
	public String getImage_url() {
		return image_url;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public String getOrder_number() {
		return order_number;
	}
	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}
	public String getIs_internet_pay() {
		return is_internet_pay;
	}
	public void setIs_internet_pay(String is_internet_pay) {
		this.is_internet_pay = is_internet_pay;
	}
	public String getIs_pay_after() {
		return is_pay_after;
	}
	public void setIs_pay_after(String is_pay_after) {
		this.is_pay_after = is_pay_after;
	}
	/**
	 * With isChecked() and setChecked(), JavaBeans tools name this property checked, not
	 * isChecked.
	 */
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getRoot_id() {
		return root_id;
	}
	public void setRoot_id(String root_id) {
		this.root_id = root_id;
	}
}
