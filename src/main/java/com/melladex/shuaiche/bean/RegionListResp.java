/*
 * Declares no fields apart from a fixed serialVersionUID.
 */
package com.melladex.shuaiche.bean;

/**
 * 地区列表。 No screen reads its fields.
 */
public class RegionListResp extends BaseBean {

	private static final long serialVersionUID = 20159L;

}
