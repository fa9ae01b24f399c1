/*
 * Wraps the app's ad, coin and lottery server calls. Each static method puts its arguments into an
 * AjaxParams set, posts it to the url the caller supplies, and reports the result to the caller's
 * Handler as a Message. Every reply is first parsed into a ResultBaseBean envelope, and a code of
 * "1" means success. Most methods then parse the envelope's data text a second time into their own
 * bean and send it as the message object; on any other code they send the envelope's desc text
 * under a failure code. Exceptions and transport failures both end in a failure message with a
 * fixed text, and every callback assigns the shared static msg_ before sending it.
 */
package com.melladex.shuaiche.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.bean.AdvBean;
import com.melladex.shuaiche.bean.GetAdvUserBeanResp;
import com.melladex.shuaiche.bean.HongBaoListResp;
import com.melladex.shuaiche.bean.RedPackgeAdvBean;
import com.melladex.shuaiche.bean.ResultBaseBean;
import com.melladex.shuaiche.bean.ShopAdvBean;
import com.melladex.shuaiche.bean.ShopAdvBeanResp;
import com.melladex.shuaiche.bean.VisitHisBean;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.GsonUtil;
import com.melladex.shuaiche.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 广告请求接口
 */
public class AdsApi {

	// 发给Handler的消息
	static Message msg_ = null;
	
	/**
	 *  获取会员广告内容
	 * @param handler
	 * @param context
	 * @param parentId
	 * @param userId 用户Id
	 * @param latitude latitude
	 * @param longtitude longtitude
	 * @param type 类型
	 * @param url 地址
	 */
	public static void goldAdv_getIcon(final Handler handler, 
			Context context,String parentId,
			String userId,String latitude,String longtitude,String type,final String url) {
		// A new client and parameter set are built on every call, so requests share no request
		// objects; the only state shared across calls is the static msg_.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();

		// Keys are sent exactly as written, so changing one, such as longtitude, changes the form
		// field the server receives.
		params.put("parentId", parentId);
		params.put("userId", userId);
		params.put("latitude", latitude);
		params.put("longtitude", longtitude);
		params.put("type", type);
		// url is final so the anonymous callback can log it on failure; the result arrives later
		// in onSuccess or onFailure, never as a return value of this method.
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("login onSuccess:" + t);

				try {
					// First parse turns the raw body into the common envelope, whose code, desc
					// and data fields drive the branches below.
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						// Only the exact string "1" counts as success; any other code, for example
						// "0", sends the server's desc text instead of data.
						if (result.getCode().equals(
								"1")) {
							
							// Second parse: the envelope's data field holds JSON text of its own,
							// which is turned into an AdvBean and carried as the message obj under
							// SUCCESS.
							AdvBean bean = (AdvBean) GsonUtil.getObject(result
									.getData(), AdvBean.class);
							
							msg_ = handler
									.obtainMessage(
											HandlerCode.SUCCESS,
											bean);
						} else {
							// A non-success code is reported here as LOGIN_FAIL, not FAIL, so the
							// handler sees a different what value than it does for a parse or
							// network failure.
							msg_ = handler
									.obtainMessage(
											HandlerCode.LOGIN_FAIL,
											result.getDesc());
						}

					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.FAIL,
								"抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					// Any exception thrown by either parse or while reading the code lands here
					// and becomes FAIL with a fixed text, so onSuccess still sends one message.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				// Runs after every branch has assigned msg_; obtainMessage already bound the
				// message to handler, so sendToTarget delivers it to that handler.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// errorNo and strMsg are only logged; the handler gets FAIL with a fixed network
				// text, the same what value a parse failure produces.
				msg_ = handler.obtainMessage(HandlerCode.FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
	/**
	 * 获取广告列表 详情
	 * @param handler
	 * @param context
	 * @param id
	 * @param url
	 */
	public static void getAdsDetail(final Handler handler, 
			Context context,String id,final String url) {
		// Same request pattern as goldAdv_getIcon, but only the id field is posted.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();

		params.put("id",id);
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" +url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					// Parses the envelope first; its code decides whether data is read at all.
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Data becomes an AdvBean, the same bean type goldAdv_getIcon returns,
							// and is logged before it is sent.
							AdvBean resp = (AdvBean) GsonUtil.getObject(result
									.getData(), AdvBean.class);
							LogUtil.showPrint("user:" + resp);
							msg_ = handler
									.obtainMessage(
											HandlerCode.SUCCESS,resp);
						
						} else {
							// Unlike goldAdv_getIcon, a rejected code uses FAIL here, so the
							// handler tells a server refusal from a network failure only by the
							// obj text.
							msg_ = handler
									.obtainMessage(
											HandlerCode.FAIL,
											result.getDesc());

						}

					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.FAIL,
										result.getDesc());

					}

				} catch (Exception e) {
					// Parse exceptions also map to FAIL, with the generic load-failure text.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				// Exactly one message leaves onSuccess, whichever branch assigned msg_.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Network failure gives FAIL with the network text, the same code the branches
				// above use.
				msg_ = handler.obtainMessage(HandlerCode.FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
	
	/**
	 * 我的领取金币
	 */
	public static void goldGet(final Handler handler, Context context,
			String user_id, String type, String core_memory, String id,
			final String url) {
		// Java parameter names differ from the form keys: user_id is sent as userId and
		// core_memory as coreMemory.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", user_id);
		params.put("type", type);
		params.put("coreMemory", core_memory);
		params.put("id", id);
		// Reports under GOLD_GET_SUCC and GOLD_GET_FAIL, so a handler that also runs the other
		// requests can tell these replies apart.
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					// Only the envelope is parsed; this request never reads the data field.
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(
							t.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Success carries the server's desc string, not a bean, so the handler
							// receives text under both GOLD_GET_SUCC and GOLD_GET_FAIL.
							msg_ = handler.obtainMessage(
									HandlerCode.GOLD_GET_SUCC,
									result.getDesc());

						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GOLD_GET_FAIL,
									result.getDesc());
						}

					} else {
						// A null envelope is reported as GOLD_GET_FAIL with the generic
						// load-failure text.
						msg_ = handler.obtainMessage(
								HandlerCode.GOLD_GET_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e) {
					// Any exception while parsing or reading the code becomes GOLD_GET_FAIL with
					// the same generic text.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GOLD_GET_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Transport failure uses the same GOLD_GET_FAIL code, with the network text
				// instead.
				msg_ = handler.obtainMessage(HandlerCode.GOLD_GET_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 	广告Api---------------------------------
	 *商户获取广告列表
	 * @param handler
	 * @param context
	 * @param type 类型
	 * @param merchantId 商戶Id
	 * @param status 状态
	 * @param url 
	 */
	public static void getDataAnalyAdv(final Handler handler, 
			Context context,String type,String merchantId,String status,final String url) {
		// Merchant-side ad list request, filtered by the type, merchantId and status the caller
		// passes.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("type",type);
		params.put("merchantId",merchantId);
		params.put("status", status);
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" +url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					// Envelope first; only code "1" leads to parsing the data field.
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Data is parsed into ShopAdvBeanResp, the list response, and sent
							// under GET_DATA_ANALY_SUCSS.
							ShopAdvBeanResp resp = (ShopAdvBeanResp) GsonUtil.getObject(result
									.getData(), ShopAdvBeanResp.class);
						
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_ANALY_SUCSS,resp);
						
						} else {
							// A rejected code sends the server's desc under GET_DATA_ANALY_FAIL.
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_ANALY_FAIL,
											result.getDesc());

						}

					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_DATA_ANALY_FAIL,
										result.getDesc());

					}

				} catch (Exception e) {
					// Parse exceptions map to GET_DATA_ANALY_FAIL with the generic text.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_DATA_ANALY_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Network failure uses the same GET_DATA_ANALY_FAIL code, with the network text.
				msg_ = handler.obtainMessage(HandlerCode.GET_DATA_ANALY_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
	/**
	 * 获取大抽奖的列表
	 * @param handler
	 * @param context
	 * @param merchantId
	 * @param status
	 * @param url
	 */
	public static void getDataRedPackge(final Handler handler, 
			Context context,String merchantId,String status,final String url) {
		// Lottery list request keyed by merchantId and status; unlike getDataAnalyAdv, no type
		// field is posted.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchantId",merchantId);
		params.put("status", status);
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" +url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Data is parsed into HongBaoListResp and sent under
							// GET_RED_PACKGE_SUCSS.
							HongBaoListResp resp = (HongBaoListResp) GsonUtil.getObject(result
									.getData(), HongBaoListResp.class);
						
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_RED_PACKGE_SUCSS,resp);
						
						} else {
							// A rejected code sends desc under GET_RED_PACKGE_FAIL.
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_RED_PACKGE_FAIL,
											result.getDesc());

						}

					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_RED_PACKGE_FAIL,
										result.getDesc());

					}

				} catch (Exception e) {
					// Exceptions map to GET_RED_PACKGE_FAIL with the generic text.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_RED_PACKGE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Transport failure reuses GET_RED_PACKGE_FAIL with the network text.
				msg_ = handler.obtainMessage(HandlerCode.GET_RED_PACKGE_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
	
	/**
	 * 数据分析  商户分析广告详情 详情
	 * @param handler
	 * @param context
	 * @param type 类型
	 * @param advId 广告ID
	 * @param status 广告状态
	 * @param url
	 */
	public static void getDataAnalyDetail(final Handler handler, 
			Context context,String type,String advId,String status,final String url) {
		// Detail request for one ad, identified by advId together with type and status.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("type",type);
		params.put("advId",advId);
		params.put("status", status);
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" +url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Data is parsed into a single ShopAdvBean, where getDataAnalyAdv uses
							// the list wrapper ShopAdvBeanResp.
							ShopAdvBean resp = (ShopAdvBean) GsonUtil.getObject(result
									.getData(), ShopAdvBean.class);
						
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_ANALY_DETAIL_SUCSS,resp);
						
						} else {
							// A rejected code sends desc under GET_DATA_ANALY_DETAIL_FAIL.
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_ANALY_DETAIL_FAIL,
											result.getDesc());

						}

					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_DATA_ANALY_DETAIL_FAIL,
										result.getDesc());

					}

				} catch (Exception e) {
					// Exceptions map to GET_DATA_ANALY_DETAIL_FAIL with the generic text.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_DATA_ANALY_DETAIL_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Network failure uses GET_DATA_ANALY_DETAIL_FAIL with the network text.
				msg_ = handler.obtainMessage(HandlerCode.GET_DATA_ANALY_DETAIL_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
	/**
	 * 数据分析  商户分析抽奖广告详情 
	 * @param handler
	 * @param context
	 * @param id
	 * @param url
	 */
	public static void getDataRedPackgeDetail(final Handler handler, 
			Context context,String id,final String url) {
		// Lottery ad detail request; only id is posted.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id",id);
	
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" +url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Data is parsed into RedPackgeAdvBean and sent under
							// GET_DATA_RED_PACKGE_DETAIL_SUCSS.
							RedPackgeAdvBean resp = (RedPackgeAdvBean) GsonUtil.getObject(result
									.getData(), RedPackgeAdvBean.class);
						
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_RED_PACKGE_DETAIL_SUCSS,resp);
						
						} else {
							// A rejected code sends desc under GET_DATA_RED_PACKGE_DETAIL_FAIL.
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_RED_PACKGE_DETAIL_FAIL,
											result.getDesc());

						}

					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_DATA_RED_PACKGE_DETAIL_FAIL,
										result.getDesc());

					}

				} catch (Exception e) {
					// Exceptions map to GET_DATA_RED_PACKGE_DETAIL_FAIL with the generic text.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_DATA_RED_PACKGE_DETAIL_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Transport failure uses the same failure code, with the network text.
				msg_ = handler.obtainMessage(HandlerCode.GET_DATA_RED_PACKGE_DETAIL_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
	
	/**•商户获取访问记录
	 * @param handler
	 * @param context
	 * @param merchantId
	 * @param url
	 */
	public static void getDataVisitHis(final Handler handler, 
			Context context,String merchantId,final String url) {
		// Visit-history request for one merchant; merchantId is the only field posted.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchantId",merchantId);
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" +url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Data is parsed into VisitHisBean and sent under GET_VISIT_HIS_SUCSS.
							VisitHisBean resp = (VisitHisBean) GsonUtil.getObject(result
									.getData(), VisitHisBean.class);
						
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_VISIT_HIS_SUCSS,resp);
						
						} else {
							// A rejected code sends desc under GET_VISIT_HIS_FAIL.
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_VISIT_HIS_FAIL,
											result.getDesc());

						}

					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_VISIT_HIS_FAIL,
										result.getDesc());

					}

				} catch (Exception e) {
					// Exceptions map to GET_VISIT_HIS_FAIL with the generic text.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_VISIT_HIS_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Network failure uses GET_VISIT_HIS_FAIL with the network text.
				msg_ = handler.obtainMessage(HandlerCode.GET_VISIT_HIS_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
	
	/**
	 * 商户 •商户获取抽奖的用户列表
	 * @param handler
	 * @param context
	 * @param advId
	 * @param type 类型
	 * @param url
	 */
	public static void getAdvUserList(final Handler handler, 
			Context context,String advId,String type,final String url) {
		// User list for one ad; advId and type select the list on the server.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("advId",advId);
		params.put("type",type);
		
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" +url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Data is parsed into GetAdvUserBeanResp and sent under
							// GET_DATA_ADV_USER_LIST_SUCSS.
							GetAdvUserBeanResp resp = (GetAdvUserBeanResp) GsonUtil.getObject(result
									.getData(), GetAdvUserBeanResp.class);
						
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_ADV_USER_LIST_SUCSS,resp);
						
						} else {
							// A rejected code sends desc under GET_DATA_ADV_USER_LIST_FAIL.
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_ADV_USER_LIST_FAIL,
											result.getDesc());

						}

					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_DATA_ADV_USER_LIST_FAIL,
										result.getDesc());

					}

				} catch (Exception e) {
					// Exceptions map to GET_DATA_ADV_USER_LIST_FAIL with the generic text.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_DATA_ADV_USER_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Transport failure reuses GET_DATA_ADV_USER_LIST_FAIL with the network text.
				msg_ = handler.obtainMessage(HandlerCode.GET_DATA_ADV_USER_LIST_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
	/**
	 *商户 •商户获取大抽奖的用户列表
	 * @param handler
	 * @param context
	 * @param advId 广告ID
	 * @param url
	 */
	public static void getAdvRedPackgeUserList(final Handler handler, 
			Context context,String advId,final String url) {
		// Lottery user list request; only advId is posted, with no type field.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("advId",advId);
		
		fh.post(url,params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" +url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t
							.toString(), ResultBaseBean.class);
					if (null != result) {
						if (result.getCode().equals(
								"1")) {

							// Parses into the same GetAdvUserBeanResp as getAdvUserList, so both
							// requests return the same response shape.
							GetAdvUserBeanResp resp = (GetAdvUserBeanResp) GsonUtil.getObject(result
									.getData(), GetAdvUserBeanResp.class);
						
							// Uses the same success code as getAdvUserList, so a handler that
							// starts both requests cannot tell their replies apart by what alone.
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_ADV_USER_LIST_SUCSS,resp);
						
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_DATA_ADV_USER_LIST_FAIL,
											result.getDesc());

						}

					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_DATA_ADV_USER_LIST_FAIL,
										result.getDesc());

					}

				} catch (Exception e) {
					// Exceptions map to GET_DATA_ADV_USER_LIST_FAIL, the code getAdvUserList also
					// uses.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_DATA_ADV_USER_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Network failure sends the shared list failure code with the network text.
				msg_ = handler.obtainMessage(HandlerCode.GET_DATA_ADV_USER_LIST_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});

	}
	
}
