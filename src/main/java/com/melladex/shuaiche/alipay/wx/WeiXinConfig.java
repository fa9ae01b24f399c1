package com.melladex.shuaiche.alipay.wx;

/**
 * 
 * 类名称：WeiXinConfig   
 * 类描述：   微信支付平台配置私密信息
 *
 */
public class WeiXinConfig {
	
	// 商户号
	public static final String MCH_ID = "YOUR_MCH_ID";

	// 密钥
	public static final String API_KEY = "YOUR_API_KEY";   

	// 微信开放平台审核通过的应用APPID
	public static final String APP_ID = "YOUR_APP_ID";  
	
}
