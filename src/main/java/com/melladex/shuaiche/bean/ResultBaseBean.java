/*
 * Outer envelope parsed first from a reply. Code and data are Strings, so success is a text
 * comparison with "1", and data must go through GsonUtil again to get the real bean or list.
 */
package com.melladex.shuaiche.bean;

/**
 * 服务端返回的外层数据: {"code":"1","desc":"…","data":"…"}。
 * code "1" means success. data is JSON text held in a string; the callers parse it a second
 * time into the bean or list they expect, so the server sends data as a JSON-encoded string.
 */
public class ResultBaseBean extends BaseBean {

	private static final long serialVersionUID = 20101L;
	private String code;// 返回码, "1" 为成功
	private String desc;// 提示信息
	private String data;// 数据(JSON文本)

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public String getData() {
		return data;
	}

	@Override
	public String toString() {
		return "ResultBaseBean [code=" + code + ", desc=" + desc + ", data=" + data + "]";
	}

}
