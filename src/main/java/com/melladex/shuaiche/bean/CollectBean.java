/*
 * Adds nothing to MyCollectBean but its own serialVersionUID, so its shop comes from getUser_bean.
 */
package com.melladex.shuaiche.bean;

/**
 * 收藏: the collected shop, as in MyCollectBean.
 */
public class CollectBean extends MyCollectBean {

	private static final long serialVersionUID = 20125L;

}
