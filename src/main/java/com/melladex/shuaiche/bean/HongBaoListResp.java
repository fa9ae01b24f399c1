/*
 * Declares a serialVersionUID and inherits every other member from BaseBean.
 */
package com.melladex.shuaiche.bean;

/**
 * 红包列表。 No screen reads its fields.
 */
public class HongBaoListResp extends BaseBean {

	private static final long serialVersionUID = 20146L;

}
