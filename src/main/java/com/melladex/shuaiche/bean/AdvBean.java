/*
 * Declares nothing beyond BaseBean except its own serialVersionUID.
 */
package com.melladex.shuaiche.bean;

/**
 * 广告。 No screen reads its fields.
 */
public class AdvBean extends BaseBean {

	private static final long serialVersionUID = 20140L;

}
