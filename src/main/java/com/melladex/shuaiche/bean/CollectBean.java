package com.melladex.shuaiche.bean;

/**
 * 收藏: the collected shop.
 */
public class CollectBean extends BaseBean {

	private static final long serialVersionUID = 20125L;
	private UserBean user_bean;// 收藏的商家

	public UserBean getUser_bean() {
		return user_bean;
	}

}
