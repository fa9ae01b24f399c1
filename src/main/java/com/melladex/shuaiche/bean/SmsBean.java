/*
 * Holds no fields of its own besides the serialVersionUID.
 */
package com.melladex.shuaiche.bean;

/**
 * 短信。 No screen reads its fields.
 */
public class SmsBean extends BaseBean {

	private static final long serialVersionUID = 20152L;

}
