/*
 * No fields are declared here beyond the serialVersionUID; any other state comes from BaseBean.
 */
package com.melladex.shuaiche.bean;

/**
 * 金币/现金明细列表。 No screen reads its fields.
 */
public class GoldAndCashListResp extends BaseBean {

	private static final long serialVersionUID = 20158L;

}
