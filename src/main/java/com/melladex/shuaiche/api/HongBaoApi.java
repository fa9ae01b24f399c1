/*
 * Sends form-encoded POST requests to a URL the caller supplies and reports each result to the
 * caller's Handler as a Message. Each public method builds its own FinalHttp client and
 * AjaxParams, then returns before the reply arrives. The reply is parsed as a ResultBaseBean
 * envelope, and on code "1" its data is decoded again into a payload bean. Every callback writes
 * to the static msg_ and sends it at once, so the Handler gets a what code from HandlerCode, and
 * obj is either a payload object or a String text to show.
 */
package com.melladex.shuaiche.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.bean.HongBaoBean;
import com.melladex.shuaiche.bean.HongBaoBeanResp;
import com.melladex.shuaiche.bean.HongBaoListResp;
import com.melladex.shuaiche.bean.ResultBaseBean;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.GsonUtil;
import com.melladex.shuaiche.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class HongBaoApi {

	/**
	 * Static, so every pending request in the class assigns this same field; each callback sets it
	 * and sends it in the next step.
	 */
	static Message msg_ = null;

	/**
	 * 红包详情
	 * 
	 * @param handler
	 * @param context
	 * @param id
	 * @param url
	 */
	public static void getHongBaoDetail(final Handler handler,
			final Context context, String id, final String url) {
		// A new client per call; the POST runs asynchronously, and exactly one of the two
		// callbacks below reports back later.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);

		// The url is final only because both callbacks log it; the endpoint is chosen entirely by
		// the caller.
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);

				// Any exception while parsing ends in the catch below, for example malformed JSON,
				// a missing code, or data that does not fit the bean. The catch replaces the reply
				// with a generic failure text.
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						// Only the exact string "1" counts as success; any other code, for example
						// "0", is forwarded with the server's desc as the failure text.
						if (result.getCode().equals("1")) {

							// The data field is decoded a second time, into the full response
							// bean, so the envelope and the payload are parsed in two separate
							// steps.
							HongBaoBeanResp hongbao = (HongBaoBeanResp) GsonUtil
									.getObject(result.getData(),
											HongBaoBeanResp.class);
							LogUtil.showPrint("user:" + hongbao);

							// The handler receives the bean as msg.obj, so for this code it casts
							// obj to HongBaoBeanResp, but for the FAIL code it treats obj as a
							// String.
							msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_SUCC, hongbao);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				// Every branch above assigns msg_ before this send, so each successful HTTP reply
				// produces exactly one message.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Transport errors get a fixed text that differs from the parse-failure text, but
				// they share the same what code. The UI can tell the two apart only by the
				// wording.
				msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, "暂无数据，请检查网络或稍候再试");

				msg_.sendToTarget();
			}

		});

	}

	/**
	 * 企业广场
	 * 
	 * @param handler
	 * @param context
	 * @param id
	 * @param url
	 */
	public static void getShopHongBaoDetail(final Handler handler,
			final Context context, String id, final String url) {
		// Same request shape as getHongBaoDetail: only "id" is sent.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);

		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {

							// Here data holds a single HongBaoBean rather than a full response.
							HongBaoBean bean = (HongBaoBean) GsonUtil.getObject(
									result.getData(), HongBaoBean.class);
							// Wrapping the bean gives handlers the same obj type that
							// getHongBaoDetail sends under the same success code.
							HongBaoBeanResp hongbao = new HongBaoBeanResp();
							hongbao.setRed_packet_adv(bean);
							LogUtil.showPrint("user:" + hongbao);

							msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_SUCC, hongbao);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, "暂无数据，请检查网络或稍候再试");

				msg_.sendToTarget();
			}

		});

	}

	/**
	 * 红包金额
	 * 
	 * @param handler
	 * @param context
	 * @param uesrId
	 * @param url
	 */
	public static void getUserHongBaoMoney(final Handler handler,
			final Context context, String uesrId, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// The form key is spelled "uesrId", exactly as the parameter; chaiHongBao sends the same
		// key.
		params.put("uesrId", uesrId);

		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {

							HongBaoBeanResp hongbao = (HongBaoBeanResp) GsonUtil
									.getObject(result.getData(),
											HongBaoBeanResp.class);
							LogUtil.showPrint("user:" + hongbao);

							// Reuses the detail codes, so a handler that also gets detail replies
							// cannot tell them apart by what alone.
							msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_SUCC, hongbao);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, "暂无数据，请检查网络或稍候再试");

				msg_.sendToTarget();
			}

		});

	}

	/**
	 * 红包列表
	 * 
	 * @param handler
	 * @param context
	 * @param status
	 * @param user_id
	 * @param url
	 */
	public static void getHongBaoList(final Handler handler,
			final Context context, String status, String user_id,
			final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// status and user_id go out as "status" and "userId"; getShopHongBaoList sends its second
		// value under "merchantId" instead.
		params.put("status", status);
		params.put("userId", user_id);

		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {

							HongBaoListResp hognbaoList = (HongBaoListResp) GsonUtil
									.getObject(result.getData(),
											HongBaoListResp.class);

							// List calls report under the generic SUCCESS and FAIL codes rather
							// than the hongbao-specific ones, with a HongBaoListResp as obj.
							msg_ = handler.obtainMessage(HandlerCode.SUCCESS, hognbaoList);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.FAIL, "暂无数据，请检查网络或稍候再试");

				msg_.sendToTarget();
			}

		});

	}

	/**
	 * 企业广场列表
	 * 
	 * @param handler
	 * @param context
	 * @param status
	 * @param user_id
	 * @param url
	 */
	public static void getShopHongBaoList(final Handler handler,
			final Context context, String status, String user_id,
			final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("status", status);
		// The value passed as user_id is sent as "merchantId" here, so callers pass a merchant id
		// through that parameter.
		params.put("merchantId", user_id);

		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {

							HongBaoListResp hognbaoList = (HongBaoListResp) GsonUtil
									.getObject(result.getData(),
											HongBaoListResp.class);
							// Same obj type and code as getHongBaoList, so one handler can render
							// either list.
							msg_ = handler.obtainMessage(HandlerCode.SUCCESS, hognbaoList);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.FAIL, "暂无数据，请检查网络或稍候再试");

				msg_.sendToTarget();
			}

		});

	}

	/**
	 * 拆红包
	 * 
	 * @param handler
	 * @param context
	 * @param id
	 * @param uesrId
	 * @param core_memory
	 * @param url
	 */
	public static void chaiHongBao(final Handler handler, final Context context,
			String id, String uesrId, String core_memory, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// All three values are sent as given, with no check here, so an empty id reaches the
		// server unchanged.
		params.put("id", id);
		params.put("uesrId", uesrId);
		params.put("core_memory", core_memory);

		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {

							// On success obj is the server's desc string, not a decoded bean; the
							// data field is never read for this call.
							msg_ = handler.obtainMessage(HandlerCode.CHAI_HONGBAO_SUCC,
									result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.CHAI_HONGBAO_FAIL,
									result.getDesc());
						}
					} else {
						// Success and failure both carry a String in obj, so handlers tell them
						// apart only by the CHAI_HONGBAO codes.
						msg_ = handler.obtainMessage(HandlerCode.CHAI_HONGBAO_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.CHAI_HONGBAO_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.CHAI_HONGBAO_FAIL, "暂无数据，请检查网络或稍候再试");

				msg_.sendToTarget();
			}

		});

	}

	/**
	 * 未拆红包数量
	 * 
	 * @param handler
	 * @param context
	 * @param uesrId
	 * @param url
	 */
	public static void getUserUnReadHongBaoNumber(final Handler handler,
			final Context context, String uesrId, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// The user id is sent under the key "id", unlike getUserHongBaoMoney, which sends it as
		// "uesrId".
		params.put("id", uesrId);

		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);

				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {

							// The whole ResultBaseBean is passed as obj, so the handler reads the
							// count from its data itself. Detail replies share this code but carry
							// a HongBaoBeanResp, so a handler used for both must check the obj
							// type.
							msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_SUCC, result);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_HONGBAO_DETAILS_FAIL, "暂无数据，请检查网络或稍候再试");

				msg_.sendToTarget();
			}

		});

	}

	/**
	 * 发红包
	 * 
	 * @param handler
	 * @param context
	 * @param redPacket
	 * @param url
	 */
	public static void pubHongBao(final Handler handler, final Context context,
			String redPacket, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// The whole packet goes out as one form field; the caller supplies it already as a string.
		params.put("redPacket", redPacket);

		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {

							// The success obj is the desc string, sent under the same 10001 code
							// that the list calls use for a HongBaoListResp.
							msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result.getDesc());
						} else {
							// The failure obj is also the desc string, so for this call SUCCESS
							// and FAIL both carry a String.
							msg_ = handler.obtainMessage(HandlerCode.FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				// Sends whichever message the branches above built; the catch covers every path
				// where parsing threw.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo
						+ " strMsg=" + strMsg + " url=" + url);
				// Uses the same fallback text as the other calls; errorNo and strMsg are only
				// logged, never passed to the handler.
				msg_ = handler.obtainMessage(HandlerCode.FAIL, "暂无数据，请检查网络或稍候再试");

				msg_.sendToTarget();
			}

		});

	}
}
