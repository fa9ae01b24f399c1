/*
 * Has no fields of its own; it only fixes its serialVersionUID over BaseBean.
 */
package com.melladex.shuaiche.bean;

/**
 * 红包项目。 No screen reads its fields.
 */
public class HongBaoBean extends BaseBean {

	private static final long serialVersionUID = 20145L;

}
