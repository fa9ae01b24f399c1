/*
 * One selectable option of a specification, pairing an id and value text with a selection mark
 * that is false until set.
 */
package com.melladex.shuaiche.bean;

public class GoodsStandardValue extends BaseBean {

	private static final long serialVersionUID = 34531L;
	private String id ;
	private String standard_value ;
	private boolean isCheched ;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStandard_value() {
		return standard_value;
	}
	public void setStandard_value(String standard_value) {
		this.standard_value = standard_value;
	}
	/**
	 * From isCheched() and setCheched(), JavaBeans tools derive a property named cheched.
	 */
	public boolean isCheched() {
		return isCheched;
	}
	public void setCheched(boolean isCheched) {
		this.isCheched = isCheched;
	}
	@Override
	public String toString() {
		return "GoodsStandardValue [id=" + id + ", standard_value="
				+ standard_value + ", isCheched=" + isCheched + "]";
	}
	
}
