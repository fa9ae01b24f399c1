/*
 * Holds just the code text from the server, which is null until parsed or if omitted.
 */
package com.melladex.shuaiche.bean;

/**
 * 短信验证码。content is the code itself; the screens compare the typed code with it.
 */
public class RandomBean extends BaseBean {

	private static final long serialVersionUID = 20102L;
	private String content;// 验证码

	public String getContent() {
		return content;
	}

}
