/*
 * Holds app-wide text settings as six String fields, each with a plain getter and setter that
 * store and return values exactly as given. Nothing is checked or defaulted, so any field the
 * caller never sets stays null and must be handled before display or use.
 */
package com.melladex.shuaiche.bean;

public class CommonParameterBean extends BaseBean {
	
	private String register_protocol;//注册协议
	private String service_protocol;//服务协议
	private String new_user_help;//新用户帮助地址
	private String about_ours;//关于我们
	/**
	 * Kept as text, so leading zeros or separators in the number survive unchanged.
	 */
	private String kefu_number;//客服号码
	private String lottery_role;//抽奖规则
	public String getRegister_protocol() {
		return register_protocol;
	}
	public void setRegister_protocol(String register_protocol) {
		this.register_protocol = register_protocol;
	}
	public String getService_protocol() {
		return service_protocol;
	}
	public void setService_protocol(String service_protocol) {
		this.service_protocol = service_protocol;
	}
	public String getNew_user_help() {
		return new_user_help;
	}
	public void setNew_user_help(String new_user_help) {
		this.new_user_help = new_user_help;
	}
	public String getAbout_ours() {
		return about_ours;
	}
	public void setAbout_ours(String about_ours) {
		this.about_ours = about_ours;
	}
	public String getKefu_number() {
		return kefu_number;
	}
	public void setKefu_number(String kefu_number) {
		this.kefu_number = kefu_number;
	}
	public String getLottery_role() {
		return lottery_role;
	}
	public void setLottery_role(String lottery_role) {
		this.lottery_role = lottery_role;
	}
	
}
