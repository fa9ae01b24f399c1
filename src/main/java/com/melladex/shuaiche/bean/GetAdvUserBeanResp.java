/*
 * Declares only a serialVersionUID; everything else is inherited from BaseBean.
 */
package com.melladex.shuaiche.bean;

/**
 * 广告领取用户。 No screen reads its fields.
 */
public class GetAdvUserBeanResp extends BaseBean {

	private static final long serialVersionUID = 20142L;

}
