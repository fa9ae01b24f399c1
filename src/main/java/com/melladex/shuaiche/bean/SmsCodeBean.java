/*
 * Holds one SMS code string, stored in sms_code and exposed as getSmscode and setSmscode.
 */
package com.melladex.shuaiche.bean;

public class SmsCodeBean extends BaseBean {
	
	private String sms_code;

	public String getSmscode() {
		return sms_code;
	}

	public void setSmscode(String smscode) {
		this.sms_code = smscode;
	}

	private static final long serialVersionUID = 9658121L;
	
	
}
