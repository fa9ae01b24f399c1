/*
 * Has only a serialVersionUID, yet GsonUtil.getKeyWordList still parses JSON arrays into it.
 */
package com.melladex.shuaiche.bean;

/**
 * 热门搜索词。 No screen reads its fields.
 */
public class SearchHisBean extends BaseBean {

	private static final long serialVersionUID = 20149L;

}
