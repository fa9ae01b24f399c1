/*
 * Carries no fields of its own, only a fixed serialVersionUID over BaseBean.
 */
package com.melladex.shuaiche.bean;

/**
 * 粉丝。 No screen reads its fields.
 */
public class FansBean extends BaseBean {

	private static final long serialVersionUID = 20155L;

}
