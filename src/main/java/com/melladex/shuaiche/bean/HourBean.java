/*
 * Pairs an hour number with a from_to label and an optional Boolean check mark.
 */
package com.melladex.shuaiche.bean;

public class HourBean extends BaseBean {
	private int hour;
	/**
	 * Boxed Boolean, null until setIsChecked runs; unboxing it unchecked throws
	 * NullPointerException.
	 */
	private Boolean isChecked ;
    private String from_to ;
    
	public String getFrom_to() {
		return from_to;
	}
	public void setFrom_to(String from_to) {
		this.from_to = from_to;
	}
	public Boolean getIsChecked() {
		return isChecked;
	}
	public void setIsChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}
	public int getHour() {
		return hour;
	}
	public void setHour(int hour) {
		this.hour = hour;
	}
	public HourBean(String from_to,int hour) {
		super();
		this.from_to=from_to;
		this.hour = hour;
	}
	/**
	 * Returns the from_to label unchanged as the display text.
	 */
	public String getPickerViewText(){
		 return from_to;
	}
	
}
