/*
 * Adds no members to BaseBean besides its serialVersionUID.
 */
package com.melladex.shuaiche.bean;

/**
 * 收益明细。 No screen reads its fields.
 */
public class MoneyIncomeBean extends BaseBean {

	private static final long serialVersionUID = 20156L;

}
