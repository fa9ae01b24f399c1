/*
 * Inherits everything from BaseBean and declares only a serialVersionUID.
 */
package com.melladex.shuaiche.bean;

/**
 * 提现记录列表。 No screen reads its fields.
 */
public class WithDrawListResp extends BaseBean {

	private static final long serialVersionUID = 20157L;

}
