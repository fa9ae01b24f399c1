/*
 * Holds a status string, a creation time string and a selection flag, with no checks.
 */
package com.melladex.shuaiche.bean;

public class WuliuBean extends BaseBean {
	private static final long serialVersionUID = 331L;
	private String status;
	private String create_time;
	private boolean isChecked;

	/**
	 * getName and setName read and write the status field, while getTime and setTime use
	 * create_time.
	 */
	public String getName() {
		return status;
	}

	public void setName(String name) {
		this.status = name;
	}

	public String getTime() {
		return create_time;
	}

	public void setTime(String time) {
		this.create_time = time;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}
