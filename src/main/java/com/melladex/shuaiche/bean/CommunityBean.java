/*
 * Only the id is declared. Because it is the ORMLite id rather than a generated one, there is one
 * row per community.
 */
package com.melladex.shuaiche.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 小区。Stored by CommunityDBUtils, keyed by the server id.
 */
public class CommunityBean extends BaseBean {

	private static final long serialVersionUID = 20131L;
	@DatabaseField(id = true)
	private int id;

}
