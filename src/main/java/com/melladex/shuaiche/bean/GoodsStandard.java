/*
 * Describes one goods specification: its name, the list of GoodsStandardValue options and a chosen
 * option, with plain accessors.
 */
package com.melladex.shuaiche.bean;

import java.util.List;

public class GoodsStandard extends BaseBean {

	private static final long serialVersionUID = 34531L;
	private String id ;
	private String standard_name ;
	/**
	 * A plain String beside checkedValue; setting one does not update the other, so both must be
	 * kept in step by the caller.
	 */
	private String standard_value ;
	
	private List<GoodsStandardValue> stand_values ;

	/**
	 * Held by reference; nothing checks that it belongs to stand_values, so it may be any value or
	 * null.
	 */
	private GoodsStandardValue checkedValue ;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getStandard_name() {
		return standard_name;
	}

	public void setStandard_name(String standard_name) {
		this.standard_name = standard_name;
	}

	public List<GoodsStandardValue> getStand_values() {
		return stand_values;
	}

	public void setStand_values(List<GoodsStandardValue> stand_values) {
		this.stand_values = stand_values;
	}

	public GoodsStandardValue getCheckedValue() {
		return checkedValue;
	}

	public void setCheckedValue(GoodsStandardValue checkedValue) {
		this.checkedValue = checkedValue;
	}

	public String getStandard_value() {
		return standard_value;
	}

	public void setStandard_value(String standard_value) {
		this.standard_value = standard_value;
	}

	@Override
	public String toString() {
		return "GoodsStandard [id=" + id + ", standard_name=" + standard_name
				+ ", standard_value=" + standard_value + ", stand_values="
				+ stand_values + ", checkedValue=" + checkedValue + "]";
	}
	
	
}
