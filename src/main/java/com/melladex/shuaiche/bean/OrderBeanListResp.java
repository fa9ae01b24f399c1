/*
 * Only the serialVersionUID distinguishes this class from BaseBean.
 */
package com.melladex.shuaiche.bean;

/**
 * 订单列表。 No screen reads its fields.
 */
public class OrderBeanListResp extends BaseBean {

	private static final long serialVersionUID = 20154L;

}
