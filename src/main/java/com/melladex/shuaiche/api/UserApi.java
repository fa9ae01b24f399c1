/*
 * Sends the app's account, profile, verification, order, wallet and list requests to a server and
 * reports each result back to the caller through an Android Handler. Every public method fills
 * AjaxParams with form fields, posts them to the caller-supplied url through FinalHttp and returns
 * at once. The anonymous AjaxCallBack then parses the body into a ResultBaseBean with GsonUtil. A
 * code of "1" counts as success; where the method expects a typed result, the data string is
 * parsed again into that bean and becomes the message object, otherwise the server's desc is sent.
 * Any other code sends desc, while parse exceptions and transport failures send a fixed text under
 * the method's failure code, and all callbacks share the static msg_ field, assigning it and
 * sending it in one pass.
 */
package com.melladex.shuaiche.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.PreferencesManager;
import com.melladex.shuaiche.bean.CarShopDetailBean;
import com.melladex.shuaiche.bean.CommonParameterBean;
import com.melladex.shuaiche.bean.ExpCompanyBeanListResp;
import com.melladex.shuaiche.bean.FansBean;
import com.melladex.shuaiche.bean.GoldAndCashListResp;
import com.melladex.shuaiche.bean.GoldOrCashBean;
import com.melladex.shuaiche.bean.JifenBeanResp;
import com.melladex.shuaiche.bean.ListTypeBeanResp;
import com.melladex.shuaiche.bean.MessageResp;
import com.melladex.shuaiche.bean.MoneyIncomeBean;
import com.melladex.shuaiche.bean.MyCollectBeanResp;
import com.melladex.shuaiche.bean.OrderBean;
import com.melladex.shuaiche.bean.OrderBeanListResp;
import com.melladex.shuaiche.bean.OrderPostOrSceneNumberBean;
import com.melladex.shuaiche.bean.RandomBean;
import com.melladex.shuaiche.bean.ResultBaseBean;
import com.melladex.shuaiche.bean.ScrollAdBean;
import com.melladex.shuaiche.bean.ThankfulRespBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.bean.WithDrawListResp;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.GsonUtil;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.UserUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Holds no per-call state of its own: each method builds a fresh FinalHttp and parameter set, and
 * returns before the response arrives. The caller learns the outcome only through the Message
 * posted to the Handler it passed in, so that Handler must outlive the request.
 */
public class UserApi {

	/**
	 * Scratch slot for the Message being built. Every onSuccess and onFailure in the class writes
	 * it and then calls sendToTarget on it, so it is shared by all requests of all methods rather
	 * than owned by any one of them.
	 */
	static Message msg_ = null;
	
	/**
	 * Posts userId and content. On code "1" the handler gets SAVA_FEEDBACK_SUCC with the server's
	 * desc String as obj. A null parse result, a parse exception and a transport failure all send
	 * SAVA_FEEDBACK_FAIL with the same fixed network text, so the handler cannot tell those three
	 * cases apart.
	 */
	public static void saveFeedback(final Handler handler, final Context context, String userId, String content, final String url) {
		// A new client and parameter set per call, so nothing set up for one request carries over
		// into another.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("content", content);
		// The request is asynchronous: saveFeedback returns right after this call, and url is
		// captured by the callback only so it can be logged.
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// The url and the raw body are logged before parsing, so the server's exact reply
				// is visible in the log even when the parse below throws.
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					// The body is first read as the common envelope with code, desc and data;
					// methods that need a typed result later pass getData back to GsonUtil for a
					// second parse.
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						// Only the exact string "1" means success. Because equals is called on
						// getCode, a body without a code throws here and is reported by the catch
						// below with the failure code.
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.SAVA_FEEDBACK_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.SAVA_FEEDBACK_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.SAVA_FEEDBACK_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SAVA_FEEDBACK_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				// Sent once, after the try/catch, so every branch above, including the exception
				// path, ends in exactly one message to the handler.
				msg_.sendToTarget();
			}
			
			// Runs instead of onSuccess when the request itself fails. errorNo and strMsg are only
			// logged; the handler always gets the fixed network text, never the library's message.
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SAVA_FEEDBACK_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts phone and password. On success the handler receives the parsed UserBean, not a String,
	 * as obj under LOGIN_SUCC, so handlers must cast obj according to the message code. A reply
	 * with code "1" whose data does not parse into a user is still reported as LOGIN_FAIL with the
	 * fixed load-failure text.
	 */
	public static void login(final Handler handler, final Context context, String type, String phone,
			String password, String weiboNumber, String qqNumber, String weixinNumber, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("password", password);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("login onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							// The data field is parsed a second time, into the user record; a null
							// result here is treated as a failed login rather than a successful
							// one.
							UserBean userBean = (UserBean) GsonUtil.getObject(result.getData(), UserBean.class);
							if (userBean != null) {
								LogUtil.showPrint("userBean:" + userBean);
								// The user is written to the local database before the handler is
								// told, so a screen reacting to LOGIN_SUCC can already read the
								// stored user.
								new UserDBUtils(context).userCreateUpdate(true, userBean,true);
								// Keeps the phone number in preferences under the key "phone", the
								// same key that register and refreshUser write.
								PreferencesManager.getInstance().putString("phone", userBean.getPhone());
								// Push setup runs after the user is stored, so it runs with the
								// new account already saved. If any of these three steps throws,
								// LOGIN_SUCC is skipped and the catch sends LOGIN_FAIL, even if
								// the database write already happened.
								UserUtil.inintJiPush(context);
								msg_ = handler.obtainMessage(HandlerCode.LOGIN_SUCC, userBean);
							}else {
								msg_ = handler.obtainMessage(HandlerCode.LOGIN_FAIL, "抱歉，加载失败，我们仍需努力。");
							}
						}else {
							msg_ = handler.obtainMessage(HandlerCode.LOGIN_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.LOGIN_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.LOGIN_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				// Transport failures use the network text, while parse failures above use the
				// load-failure text, so the two kinds of error read differently to the user.
				msg_ = handler.obtainMessage(HandlerCode.LOGIN_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts phone, password and content. Success follows the same path as login: the returned
	 * UserBean is stored locally, its phone saved to preferences, push initialised, and the bean
	 * sent under REGISTER_SUCC. Unlike login, a null parse result and parse exceptions here use
	 * the network text; only an unparseable user uses the load-failure text.
	 */
	public static void register(final Handler handler, final Context context, String phone, String pwd, 
			String content, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("password", pwd);
		params.put("content", content);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							UserBean userBean = (UserBean) GsonUtil.getObject(result.getData(), UserBean.class);
							if (userBean != null) {
								LogUtil.showPrint("userBean:" + userBean);
								// Same store, then preferences, then push order as in login; the
								// two methods run the same steps on success.
								new UserDBUtils(context).userCreateUpdate(true, userBean,true);
								PreferencesManager.getInstance().putString("phone", userBean.getPhone());
								UserUtil.inintJiPush(context);
								msg_ = handler.obtainMessage(HandlerCode.REGISTER_SUCC, userBean);
							}else {
								msg_ = handler.obtainMessage(HandlerCode.REGISTER_FAIL, "抱歉，加载失败，我们仍需努力。");
							}
						}else {
							msg_ = handler.obtainMessage(HandlerCode.REGISTER_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.REGISTER_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.REGISTER_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.REGISTER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Fetches the user by userId, sent under the key "id". It overwrites the stored copy in the
	 * database and the "phone" preference, then sends REFRESH_USER_SUCC with the UserBean. Push is
	 * not initialised again here, unlike login and register. Null results, parse exceptions and
	 * transport failures all report the network text.
	 */
	public static void refreshUser(final Handler handler, final Context context, String userId, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", userId);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							UserBean userBean = (UserBean) GsonUtil.getObject(result.getData(), UserBean.class);
							LogUtil.showPrint("user:" + userBean);
							LogUtil.showPrint(" 是登录用户将信息保存到数据库   userBean:" + userBean);
							// The database write comes before the preference write and before the
							// message, so a handler reacting to success reads already refreshed
							// local data.
							new UserDBUtils(context).userCreateUpdate(true, userBean,true);
							PreferencesManager.getInstance().putString("phone", userBean.getPhone());
							msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_SUCC, userBean);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * Same request as refreshUser, posting the id to url, but the returned UserBean is only
	 * forwarded to the handler and is never written to the database or preferences. It shares
	 * REFRESH_USER_SUCC and REFRESH_USER_FAIL with refreshUser, so a handler used for both cannot
	 * tell from the code alone which call answered.
	 */
	public static void refreshUserMer(final Handler handler, final Context context, String userId, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", userId);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							UserBean userBean = (UserBean) GsonUtil.getObject(result.getData(), UserBean.class);
							LogUtil.showPrint("user:" + userBean);
							LogUtil.showPrint(" 是登录用户将信息保存到数据库   userBean:" + userBean);
							msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_SUCC, userBean);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * Posts the given id and, on code "1", parses data into a CarShopDetailBean. It also reports
	 * through REFRESH_USER_SUCC and REFRESH_USER_FAIL, so a handler receiving that success code
	 * must check whether obj is a UserBean or a CarShopDetailBean. Nothing is stored locally.
	 */
	public static void GetShopDetail(final Handler handler, final Context context, String userId, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", userId);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							// The shop detail is only parsed and forwarded; the log lines below
							// still use a user label, but no database or preference write happens
							// in this method.
							CarShopDetailBean shopDetail = (CarShopDetailBean) GsonUtil.getObject(result.getData(), CarShopDetailBean.class);
							LogUtil.showPrint("user:" + shopDetail);
							LogUtil.showPrint(" 是登录用户将信息保存到数据库   userBean:" + shopDetail);
							msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_SUCC, shopDetail);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.REFRESH_USER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	

	
	/**
	 * Posts phone and type and, on code "1", hands the parsed RandomBean to the handler under
	 * GET_RANDOM_SUCC. A code other than "1" sends the server's desc; parse exceptions send the
	 * load-failure text and transport failures the network text.
	 */
	public static void getRandom(final Handler handler, final Context context, String phone,
			String type, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("type", type);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							RandomBean codebean = (RandomBean) GsonUtil.getObject(result.getData(), RandomBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_RANDOM_SUCC, codebean);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_RANDOM_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_RANDOM_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_RANDOM_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_RANDOM_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts the old phone with its content value and the new phone with its content value in one
	 * request. Both outcomes carry a String obj: desc under ALTER_OLD_PHONE_SUCC or
	 * ALTER_OLD_PHONE_FAIL, the load-failure text on a parse exception and the network text on a
	 * transport failure.
	 */
	public static void alterOldPhone(final Handler handler, final Context context, 
			String oldPhone, String oldContent, String phone, String content,
			final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("oldPhone", oldPhone);
		params.put("oldContent", oldContent);
		params.put("phone", phone);
		params.put("content", content);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.ALTER_OLD_PHONE_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.ALTER_OLD_PHONE_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.ALTER_OLD_PHONE_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.ALTER_OLD_PHONE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.ALTER_OLD_PHONE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts the five selef fields with id. Sends 2012 with desc on success. On 2013, obj is the
	 * server's desc when the server answered with a code other than "1", and the fixed text after a
	 * parse or network error.
	 */
	public static void personageRenzheng(final Handler handler, final Context context, String id,
			String selefName, String selefType, String selefRealName, String selefImage,
			final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// The key strings here, including the selef prefix, are exactly what the server receives;
		// renaming a key changes the request even if the Java parameter names stay the same.
		params.put("id", id);
		params.put("selefName", selefName);
		params.put("selefType", selefType);
		params.put("selefRealName", selefRealName);
		params.put("selefImage", selefImage);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.PERSONAGE_RENZHENG_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.PERSONAGE_RENZHENG_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.PERSONAGE_RENZHENG_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.PERSONAGE_RENZHENG_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.PERSONAGE_RENZHENG_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts sixteen merchant fields plus id in one form and reports MERCHANT_RENZHENG_SUCC or
	 * MERCHANT_RENZHENG_FAIL with a String obj. A null parse result, a parse exception and a
	 * transport failure all send the network text. Nothing is stored on the device.
	 */
	public static void merchantRenzheng(final Handler handler, final Context context, String id,
			String merName, String merPhone, String merContact, String merProvinceId,
			String merCityId,String merAreaId,String merAddr,String merMainTypeIds,
			String merMainType,String merManageType,String merManageTypeIds,String merBak,
			String merLogo,String merImages, String mer_main_ones_type_ids, String mer_manage_ones_type_ids,
			final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("merName", merName);
		params.put("merPhone", merPhone);
		params.put("merContact", merContact);
		params.put("merProvinceId", merProvinceId);
		params.put("merCityId", merCityId);
		params.put("merAreaId", merAreaId);
		params.put("merAddr", merAddr);
		params.put("merMainTypeIds", merMainTypeIds);
		params.put("merMainType", merMainType);
		params.put("merManageType", merManageType);
		params.put("merManageTypeIds", merManageTypeIds);
		params.put("merBak", merBak);
		params.put("merLogo", merLogo);
		params.put("merImages", merImages);
		// The last two arguments are snake_case in Java but go out under camelCase keys; the key
		// strings, not the parameter names, are what the server sees.
		params.put("merMainOnesTypeIds", mer_main_ones_type_ids);
		params.put("merManageOnesTypeIds", mer_manage_ones_type_ids);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.MERCHANT_RENZHENG_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.MERCHANT_RENZHENG_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.MERCHANT_RENZHENG_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.MERCHANT_RENZHENG_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.MERCHANT_RENZHENG_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * Posts the profile change together with id: headimg goes out under the key "header" and
	 * nickName under "name". Success and server-side failure both carry desc as a String, and
	 * parse exceptions and transport failures send the network text. The local database copy of
	 * the user is not updated by this method.
	 */
	public static void EditProfile(final Handler handler, final Context context, String id,
			String headimg, String nickName,
			final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("header", headimg);
		params.put("name", nickName);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
			
					LogUtil.showLog("result---", result.toString());
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.CHANGE_USER_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.CHANGE_USER_FAIL, result.getDesc());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.CHANGE_USER_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.CHANGE_USER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts phone, the new password and content, and reports FINDPWD_SUCC or FINDPWD_FAIL with a
	 * String obj. No user record is parsed or stored here, unlike login and register; a null parse
	 * result, parse exceptions and transport failures all send the network text.
	 */
	public static void findPwd(final Handler handler, final Context context, String phone,
			String password, String content, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("password", password);
		params.put("content", content);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
			
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.FINDPWD_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.FINDPWD_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.FINDPWD_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.FINDPWD_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.FINDPWD_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	
	/**
	 * Posts type and, on code "1", parses data into a ListTypeBeanResp. Parse exceptions and
	 * transport failures send the network text under GET_HOT_OR_MER_FAIL.
	 */
	public static void getHotAndMerCategory(final Handler handler, final Context context, String type, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							ListTypeBeanResp resp = (ListTypeBeanResp) GsonUtil.getObject(result.getData(), ListTypeBeanResp.class);
							// Only the wrapper's getData() value is forwarded, so obj is the
							// unwrapped content rather than the ListTypeBeanResp itself; handlers
							// must cast to that inner type.
							msg_ = handler.obtainMessage(HandlerCode.GET_HOT_OR_MER_SUCC, resp.getData());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_HOT_OR_MER_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_HOT_OR_MER_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_HOT_OR_MER_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_HOT_OR_MER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts an empty parameter set and, on code "1", turns data into a List of ScrollAdBean, sent
	 * as obj under GET_ADS_LUNBO_SUCC. Parse exceptions send the load-failure text and transport
	 * failures the network text.
	 */
	public static void getAdsLunbo(final Handler handler, final Context context, String type, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							// A list-specific GsonUtil helper is used because a single Class
							// argument, as getObject takes, cannot carry the element type of a
							// generic List.
							List<ScrollAdBean> resp = GsonUtil.getScrollAdBeanList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.GET_ADS_LUNBO_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_ADS_LUNBO_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_ADS_LUNBO_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_ADS_LUNBO_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_ADS_LUNBO_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts userId and pageNo, both as strings, and sends the parsed MyCollectBeanResp under
	 * GET_MY_COLLECT_LIST_SUCC. Each call fetches one page, so the caller picks the page and
	 * merges pages itself. Null results, parse exceptions and transport failures all send the
	 * network text.
	 */
	public static void getMyCollectList(final Handler handler, final Context context, 
			String userId, String pageNo, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					
					if (result != null) {
						if (result.getCode().equals("1")) {
							MyCollectBeanResp bean = (MyCollectBeanResp) GsonUtil.getObject(result.getData(), MyCollectBeanResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_MY_COLLECT_LIST_SUCC, bean);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_MY_COLLECT_LIST_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_MY_COLLECT_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_MY_COLLECT_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_MY_COLLECT_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * Posts userId and pageNo and sends the parsed MessageResp under GET_MESSAGE_LIST_SUCC. A
	 * server-side failure sends desc, parse exceptions the load-failure text and transport
	 * failures the network text. One page per call, chosen by the caller.
	 */
	public static void getMessageList(final Handler handler,final Context context, String userId, String pageNo, final String url) {

		FinalHttp finalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("userId", userId);
		ajaxParams.put("pageNo",pageNo);
		finalHttp.post(url, ajaxParams, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("--------------- url--------->:" + url);
        		LogUtil.showPrint("--------------数据------------>：" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					if (!"".equals(result) && result != null) {
						if (result.getCode().equals("1")) {
							// The whole MessageResp is forwarded as obj, not just its list, so the
							// handler gets whatever paging fields the bean carries.
							MessageResp resp = (MessageResp) GsonUtil.getObject(result.getData(),
									MessageResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_MESSAGE_LIST_SUCC,resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_MESSAGE_LIST_FAIL,result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_MESSAGE_LIST_FAIL,result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_MESSAGE_LIST_FAIL,"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("-----------------> onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_MESSAGE_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}


	
	/**
	 * 获取我的积分明细列表
	 * @param handler
	 * @param context
	 * @param pageNo 
	 * @param url
	 */
	public static void getMyJifenList(final Handler handler,final Context context, String userId, String pageNo, final String url) {
		// Posts userId and pageNo. A server-side failure sends desc, parse exceptions the
		// load-failure text and transport failures the network text, all under
		// GET_MY_JIFEN_LIST_FAIL.
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("userId", userId);
		ajaxParams.put("pageNo", pageNo);
		finalHttp.post(url, ajaxParams, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("--------------- url--------->:" + url);
        		LogUtil.showPrint("--------------数据------------>：" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),ResultBaseBean.class);
					if(!"".equals(result) && result != null){
						if (result.getCode().equals("1")) {
							// The page is parsed into JifenBeanResp and sent whole as obj under
							// GET_MY_JIFEN_LIST_SUCC; moving between pages is left to the caller
							// through pageNo.
							JifenBeanResp resp = (JifenBeanResp) GsonUtil.getObject(result.getData(),
									JifenBeanResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_MY_JIFEN_LIST_SUCC,resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_MY_JIFEN_LIST_FAIL,result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_MY_JIFEN_LIST_FAIL,result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_MY_JIFEN_LIST_FAIL,"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("-----------------> onFailure:" + "errorNo=" + errorNo+ " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_MY_JIFEN_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	
	/**
	 * 获取我的佣金|微币明细列表
	 * @param handler
	 * @param context
	 * @param url
	 */
	public static void getMoneyIncome(final Handler handler,final Context context, final String url) {
		// Posts an empty parameter set. Parse exceptions send the load-failure text and transport
		// failures the network text under GET_MONEY_INCOME_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// GsonUtil.getMoneyList builds a List of MoneyIncomeBean from data,
							// and that list, with no wrapper bean, is the obj of
							// GET_MONEY_INCOME_SUCC.
							List<MoneyIncomeBean> resp = GsonUtil.getMoneyList(result.getData());
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_MONEY_INCOME_SUCC,resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_MONEY_INCOME_FAIL,result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_MONEY_INCOME_FAIL,result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_MONEY_INCOME_FAIL,"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_MONEY_INCOME_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * @param handler
	 * @param context
	 * @param phone
	 * @param id
	 * @param content
	 * @param url
	 */
	public static void authenticationPhone(final Handler handler, final Context context, String phone,
			String id, String content, final String url) {
		// Posts phone, id and content together. Success and server failure both carry the desc
		// String under the GET_AUTH_PHONE codes; parse exceptions send the load-failure text and
		// transport failures the network text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("id", id);
		params.put("content", content);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_PHONE_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_PHONE_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_PHONE_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_PHONE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_PHONE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts id, realName, idcard and the two values idcardFront and idcardBack in one request, and
	 * reports GET_AUTH_NAME_SUCC or GET_AUTH_NAME_FAIL with a String obj. Parse exceptions send
	 * the load-failure text and transport failures the network text. The local user record is not
	 * updated here.
	 */
	public static void authenticationName(final Handler handler, final Context context, 
			String id,String realName, String idcard, String idcardFront, String idcardBack, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("realName", realName);
		params.put("idcard", idcard);
		params.put("idcardFront", idcardFront);
		params.put("idcardBack", idcardBack);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_NAME_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_NAME_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_NAME_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_NAME_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_AUTH_NAME_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts merchantId, phone and content; success carries desc under CANCLE_SHOP_SUCC. Unlike
	 * most later methods in this class, a null parse result and a parse exception both use the
	 * network text here, matching the transport-failure case.
	 */
	public static void cancleShop(final Handler handler, final Context context, 
			String merchantId,String phone, String content, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId);
		params.put("phone", phone);
		params.put("content", content);
		
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.CANCLE_SHOP_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.CANCLE_SHOP_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.CANCLE_SHOP_FAIL, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.CANCLE_SHOP_FAIL, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.CANCLE_SHOP_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 获取常用参数
	 * @param handler
	 * @param context
	 * @param url
	 */
	public static void getCommonParams(final Handler handler,final Context context, final String url) {
		// Posts an empty parameter set. A null parse result and parse exceptions send the
		// load-failure text, and transport failures the network text, under
		// GET_COMMON_PARAMENTER_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// The single CommonParameterBean parsed from data is sent as obj.
							// Nothing here caches it, so every call repeats the request.
							CommonParameterBean beanResp = (CommonParameterBean) GsonUtil.getObject(result.getData(), CommonParameterBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_COMMON_PARAMENTER_SUCC, beanResp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_COMMON_PARAMENTER_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_COMMON_PARAMENTER_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_COMMON_PARAMENTER_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_COMMON_PARAMENTER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**设置支付密码**/
	public static void setPayPassword(final Handler handler,final Context context, String id, 
			String content, String newPassword, final String url) {
		// Posts id, content and newPassword. Success and failure both arrive as the server's desc
		// String; a null parse result and parse exceptions send the load-failure text, and
		// transport failures the network text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("content", content);
		params.put("newPassword", newPassword);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.SET_PAY_PWD_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.SET_PAY_PWD_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.SET_PAY_PWD_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SET_PAY_PWD_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SET_PAY_PWD_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**修改支付密码**/
	public static void updateNewPayPassword(final Handler handler,final Context context, String id, 
			String payNewPassword, String payPassword, final String url) {
		// Posts id with payNewPassword and payPassword as two separate fields in one request; no
		// comparison between them happens on the client.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("payNewPassword", payNewPassword);
		params.put("payPassword", payPassword);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// Success carries desc under UPDATE_NEW_PAY_PWD_SUCC; a null parse
							// result and parse exceptions send the load-failure text.
							msg_ = handler.obtainMessage(HandlerCode.UPDATE_NEW_PAY_PWD_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.UPDATE_NEW_PAY_PWD_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.UPDATE_NEW_PAY_PWD_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.UPDATE_NEW_PAY_PWD_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.UPDATE_NEW_PAY_PWD_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * Posts id and answer and reports COMMIT_ANSWER_SUCC or COMMIT_ANSWER_FAIL with a String obj.
	 * A null parse result and parse exceptions send the load-failure text, transport failures the
	 * network text, and nothing is stored on the device.
	 */
	public static void commitAnswer(final Handler handler,final Context context, String id, 
			String answer, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("answer", answer);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.COMMIT_ANSWER_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.COMMIT_ANSWER_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.COMMIT_ANSWER_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.COMMIT_ANSWER_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.COMMIT_ANSWER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**设置新支付密码**/
	public static void setNewPayPassword(final Handler handler,final Context context, String id, 
			String payPassword, final String url) {
		// Posts id and payPassword; unlike setPayPassword, this request has no content field. Both
		// outcomes carry String objs under the SET_NEW_PAY_PWD codes.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("payPassword", payPassword);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.SET_NEW_PAY_PWD_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.SET_NEW_PAY_PWD_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.SET_NEW_PAY_PWD_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SET_NEW_PAY_PWD_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SET_NEW_PAY_PWD_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	
	/**
	 * Posts userId, day, type and pageSize, and sends changeType under the key "moneyType", so the
	 * server sees a different name than the Java parameter. The parsed GoldAndCashListResp becomes
	 * obj under GET_GOLD_LIST_SUCC; a null parse result and parse exceptions send the load-failure
	 * text.
	 */
	public static void getGoldList(final Handler handler,final Context context, String userId,String day, String type, 
			final String changeType,String pageNo, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("day", day);
		params.put("type", type);
		params.put("moneyType",changeType);
		// A page size of 1000000 asks for everything in a single page, so one call gives the
		// handler the whole list matching day, type and moneyType.
		params.put("pageSize", "1000000");
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							GoldAndCashListResp resp = (GoldAndCashListResp) GsonUtil.getObject(result.getData(), GoldAndCashListResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_LIST_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_LIST_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Uses the same one-large-page request as getGoldList, filtering by userId, day and status.
	 * The parsed WithDrawListResp is sent under GET_WITH_DRAW_LIST_SUCC; a null parse result and
	 * parse exceptions send the load-failure text.
	 */
	public static void getWithDrawList(final Handler handler,final Context context, String userId,String day, String status, 
			final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("day", day);
		params.put("status", status);
		params.put("pageSize", "1000000");
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							WithDrawListResp resp = (WithDrawListResp) GsonUtil.getObject(result.getData(), WithDrawListResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_WITH_DRAW_LIST_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_WITH_DRAW_LIST_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_WITH_DRAW_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_WITH_DRAW_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_WITH_DRAW_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts userId and type. On success obj is a single GoldOrCashBean, not a list, under
	 * GET_GOLD_OR_CASH_SUCC; a null parse result and parse exceptions send the load-failure text,
	 * transport failures the network text.
	 */
	public static void getGoldOrCash(final Handler handler,final Context context, String userId,String type, 
			 final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							GoldOrCashBean resp = (GoldOrCashBean) GsonUtil.getObject(result.getData(), GoldOrCashBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_OR_CASH_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_OR_CASH_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_OR_CASH_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_OR_CASH_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_GOLD_OR_CASH_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * Posts id and parses data into a ThankfulRespBean, which the handler gets under
	 * GET_FANS_LIST_SUCC. The bean's type does not follow the message code's name, so a handler
	 * must cast obj to ThankfulRespBean, not to a fan type.
	 */
	public static void getFansList(final Handler handler,final Context context, String id, 
			 final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							ThankfulRespBean resp = (ThankfulRespBean) GsonUtil.getObject(result.getData(), ThankfulRespBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_FANS_LIST_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_FANS_LIST_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_FANS_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_FANS_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_FANS_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * Posts id; GsonUtil.getSonsBeanBeanList turns data into a List of FansBean, sent as obj under
	 * GET_SONS_LIST_SUCC. A null parse result and parse exceptions send the load-failure text,
	 * transport failures the network text.
	 */
	public static void getSonsDetail(final Handler handler,final Context context, String id, 
			 final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							List<FansBean> resp = GsonUtil.getSonsBeanBeanList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.GET_SONS_LIST_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SONS_LIST_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_SONS_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SONS_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SONS_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 根据type类型，获取不同的订单数量
	 * @param handler
	 * @param context
	 * @param userId
	 * @param type
	 */
	public static void goodChangeOrderNumber(final Handler handler,final Context context, String userId, 
			String type, final String url) {
		// Posts userId and type; the type value decides on the server which counts come back.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// The counts arrive as one OrderPostOrSceneNumberBean under
							// GET_SCENE_NUMBER_SUCC; the failure constant is
							// GET_SCENE_NUMBERT_FAIL as written, and handlers must match that
							// exact name.
							OrderPostOrSceneNumberBean resp = (OrderPostOrSceneNumberBean) GsonUtil.getObject(result.getData(), OrderPostOrSceneNumberBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBER_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBERT_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBERT_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 获得场能订单列表
	 * @param handler
	 * @param context
	 * @param userId
	 * @param type
	 * @param status
	 * @param pageNo 
	 * @param url
	 */
	public static void getGoodChangeOrderSceneList(final Handler handler,final Context context, String userId,
			String type,String status, String pageNo, final String url) {
		// Posts userId, type, status and pageNo; the caller chooses each page and merges pages
		// itself.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		params.put("status", status);
		params.put("pageNo", pageNo);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// Both this method and getGoodChangeOrderEmailList parse into
							// OrderBeanListResp, so only the message codes, GET_SCENE_LIST versus
							// GET_POST_LIST, tell the handler which list arrived.
							OrderBeanListResp resp = (OrderBeanListResp) GsonUtil.getObject(result.getData(), OrderBeanListResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 根据type类型，获取不同的订单数量
	 * @param handler
	 * @param context
	 * @param userId
	 * @param type
	 */
	public static void goodChangeOrderEmailNumber(final Handler handler,final Context context, String userId, 
			String type, final String url) {
		// Sends the same fields, userId and type, as goodChangeOrderNumber.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// Same bean as goodChangeOrderNumber; the two differ only in the url
							// the caller passes and in the GET_POST_NUMBER codes used here, whose
							// failure constant is spelled GET_POST_NUMBERT_FAIL.
							OrderPostOrSceneNumberBean resp = (OrderPostOrSceneNumberBean) GsonUtil.getObject(result.getData(), OrderPostOrSceneNumberBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBER_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBERT_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBERT_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	
	/**
	 * 获得邮寄订单列表
	 * @param handler
	 * @param context
	 * @param userId
	 * @param type
	 * @param status
	 * @param pageNo 
	 * @param url
	 */
	public static void getGoodChangeOrderEmailList(final Handler handler,final Context context, String userId,
			String type,String status, String pageNo, final String url) {
		// Same parameters as getGoodChangeOrderSceneList, userId, type, status and pageNo, with
		// one page fetched per call.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		params.put("status", status);
		params.put("pageNo", pageNo);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// The page arrives as an OrderBeanListResp under GET_POST_LIST_SUCC; a
							// null parse result and parse exceptions send the load-failure text.
							OrderBeanListResp resp = (OrderBeanListResp) GsonUtil.getObject(result.getData(), OrderBeanListResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 根据id获得详情
	 * @param handler
	 * @param context
	 * @param id
	 * @param url
	 */
	public static void getGoodOrderDetail(final Handler handler,final Context context,String id,  final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// Only the order id is posted, and the reply is a single record rather than a page.
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// A single OrderBean parsed from data is sent under
							// GET_ORDER_DETSIL_SUCC; those constants are named as written.
							OrderBean resp = (OrderBean) GsonUtil.getObject(result.getData(), OrderBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	/**检查支付密码**/
	public static void verifyPayPwd(final Handler handler,final Context context,String userId, String pwd,final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// Posts userId and pwd to url for checking; the comparison happens on the server, not in
		// this code.
		params.put("userId", userId);
		params.put("pwd", pwd);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// On code "1" the data field is parsed as an OrderBean, and that bean
							// is the obj of VERFY_PWD_SUCC; a handler that needs only the yes or
							// no answer can rely on the message code alone.
							OrderBean resp = (OrderBean) GsonUtil.getObject(result.getData(), OrderBean.class);
							msg_ = handler.obtainMessage(HandlerCode.VERFY_PWD_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.VERFY_PWD_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.VERFY_PWD_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.VERFY_PWD_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.VERFY_PWD_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	/**提交订单**/
	public static void submitOrder(final Handler handler,final Context context,String userId, String merchantId, String goodId, 
			String getType,String receiveName,String receivePhone, String receiveAddress,String cityId,String goodNum,final String url) {
		// Posts nine order fields, userId, merchantId, goodId, getType, the receiver's name, phone
		// and address, cityId and goodNum, all as strings exactly as the caller passes them.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("merchantId", merchantId);
		params.put("goodId", goodId);
		params.put("getType", getType);
		params.put("receiveName", receiveName);
		params.put("receivePhone", receivePhone);
		params.put("receiveAddress", receiveAddress);
		params.put("cityId", cityId);
		params.put("goodNum", goodNum);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// On success the created order is parsed into an OrderBean and
							// returned as obj under SUBMIT_ORDER_SUCC, so the caller can use it
							// without a second request.
							OrderBean resp = (OrderBean) GsonUtil.getObject(result.getData(), OrderBean.class);
							msg_ = handler.obtainMessage(HandlerCode.SUBMIT_ORDER_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.SUBMIT_ORDER_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.SUBMIT_ORDER_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SUBMIT_ORDER_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SUBMIT_ORDER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 现场订单操作
	 * @param handler
	 * @param context
	 * @param userId
	 * @param id
	 * @param operate
	 * @param url
	 */
	public static void seceneOrderOperate(final Handler handler,final Context context,String userId, String id,
			String operate, String cancelReason,final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("id", id);
		params.put("operate", operate);
		// cancelReason is added for every operate value, not only when cancelling.
		params.put("cancelReason", cancelReason);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// Success carries desc under SECENCE_OPERATE_SUCC; a null parse result
							// and parse exceptions send the load-failure text under
							// SECENCE_OPERATE_FAIL, and those constants are named as written.
							msg_ = handler.obtainMessage(HandlerCode.SECENCE_OPERATE_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.SECENCE_OPERATE_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.SECENCE_OPERATE_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SECENCE_OPERATE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SECENCE_OPERATE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	} 
	/**
	 *邮件订单操作
	 * @param handler
	 * @param context
	 * @param userId
	 * @param id
	 * @param operate
	 * @param url
	 */
	public static void mailOrderOperate(final Handler handler,final Context context,String userId, String id,
			String operate, String expCompanyId, String expCompanyName,String shipCode,final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("id", id);
		params.put("operate", operate);
		// Express company id, name and shipCode are posted for every operate value, in the same
		// way seceneOrderOperate always sends cancelReason.
		params.put("expCompanyId", expCompanyId);
		params.put("expCompanyName", expCompanyName);
		params.put("shipCode", shipCode);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// Both outcomes carry a String obj under the POST_OPERATE codes;
							// nothing is parsed from data here.
							msg_ = handler.obtainMessage(HandlerCode.POST_OPERATE_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.POST_OPERATE_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.POST_OPERATE_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.POST_OPERATE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.POST_OPERATE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	} 
	
	/**获取快递公司列表**/
	public static void getExpCompanyList(final Handler handler,final Context context,final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// A page size of 10000 asks for the whole company list in one response; no page number is
		// sent.
		params.put("pageSize", "10000");
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// The parsed ExpCompanyBeanListResp is forwarded whole as obj under
							// GET_EXP_COMPANY_LIST_SUCC.
							ExpCompanyBeanListResp resp = (ExpCompanyBeanListResp) GsonUtil.getObject(result.getData(), ExpCompanyBeanListResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_EXP_COMPANY_LIST_SUCC, resp);
						}else {
							msg_ = handler.obtainMessage(HandlerCode.GET_EXP_COMPANY_LIST_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.GET_EXP_COMPANY_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_EXP_COMPANY_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_EXP_COMPANY_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**保存提现申请**/
	public static void saveWithdraw(final Handler handler,final Context context,String userId, String userAlipayNumber, 
			String merAlipayNumber,final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// Posts userId with userAlipayNumber and merAlipayNumber; success and failure carry desc
		// Strings under the SAVE_WITHDRAW codes.
		params.put("userId", userId);
		params.put("userAlipayNumber", userAlipayNumber);
		params.put("merAlipayNumber", merAlipayNumber);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.SAVE_WITHDRAW_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.SAVE_WITHDRAW_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.SAVE_WITHDRAW_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SAVE_WITHDRAW_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SAVE_WITHDRAW_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**申请提现**/
	public static void applyWithdraw(final Handler handler,final Context context,String user_id, String alipay_id,
			String alipayName, String money,final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// The Java arguments user_id and alipay_id are posted as userId and alipayId. money goes
		// out as the caller's string, unchanged, so any formatting such as decimal places is up to
		// the caller.
		params.put("userId", user_id);
		params.put("alipayId", alipay_id);
		params.put("alipayName", alipayName);
		params.put("money", money);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if (result.getCode().equals("1")) {
							// Success carries desc under APPLY_WITHDRAW_SUCC; a null parse result
							// and parse exceptions send the load-failure text, and transport
							// failures the network text.
							msg_ = handler.obtainMessage(HandlerCode.APPLY_WITHDRAW_SUCC, result.getDesc());
						}else {
							msg_ = handler.obtainMessage(HandlerCode.APPLY_WITHDRAW_FAIL, result.getDesc());
						}
					}else {
						msg_ = handler.obtainMessage(HandlerCode.APPLY_WITHDRAW_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.APPLY_WITHDRAW_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg
						+ " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.APPLY_WITHDRAW_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
}
