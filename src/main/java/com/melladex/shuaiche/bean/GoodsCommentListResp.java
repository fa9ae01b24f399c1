/*
 * Adds just a serialVersionUID to BaseBean and nothing else.
 */
package com.melladex.shuaiche.bean;

/**
 * 商品评论列表。 No screen reads its fields.
 */
public class GoodsCommentListResp extends BaseBean {

	private static final long serialVersionUID = 20148L;

}
