/*
 * Wraps a set of server endpoints, one static method each. Every method posts string form fields
 * to a caller-supplied URL with FinalHttp and reports the outcome to an Android Handler. In each
 * callback the body is parsed into a ResultBaseBean envelope, and only code "1" counts as success.
 * On success the method either parses the envelope's data into a response bean or forwards the
 * envelope's desc text. Each outcome becomes one Message: its what is a HandlerCode constant, and
 * its obj is the bean or a string. The static msg_ slot is shared by all callbacks; each one
 * assigns it and sends it at once.
 */
package com.melladex.shuaiche.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.bean.CarsTypeBeanResp;
import com.melladex.shuaiche.bean.CollectBeanResp;
import com.melladex.shuaiche.bean.ExpCompanyBeanListResp;
import com.melladex.shuaiche.bean.InquiryOrderBean;
import com.melladex.shuaiche.bean.InquiryOrderResp;
import com.melladex.shuaiche.bean.MoreOfferShopBeanResp;
import com.melladex.shuaiche.bean.RelationOrderBeanResp;
import com.melladex.shuaiche.bean.ResultBaseBean;
import com.melladex.shuaiche.bean.UserBeanResp;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.GsonUtil;
import com.melladex.shuaiche.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class CarsApi {

	/**
	 * One static slot shared by every callback of every method in this class. Each callback
	 * overwrites it and calls sendToTarget in the next statement, so only the message just built
	 * is ever read from it. Every branch of each try and catch assigns it before that send, so a
	 * callback never reads it while it is still null.
	 */
	static Message msg_ = null;

	/**
	 * Posts parentId and name, then returns at once; the result arrives later, only through
	 * handler. On code "1" the data field is parsed into CarsTypeBeanResp and sent under
	 * GET_CARS_TYPE_SUCC. handler and url are final because the anonymous callback captures them.
	 */
	public static void getCarTyp(final Handler handler, Context context,
			String parentId, String name, final String url) {

		FinalHttp fh = new FinalHttp();
		// Values go into the form unchecked; whatever the caller passes, including null or empty
		// strings, is handed straight to AjaxParams.put.
		AjaxParams params = new AjaxParams();
		params.put("parentId", parentId);
		params.put("name", name);
		// The callback object is the only link between this request and the caller, so every exit
		// path below must end in a sendToTarget or the caller's handler never hears back.
		fh.post(url, params, new AjaxCallBack<String>() {

			// Runs when the request returns a body. It turns that body into exactly one message of
			// one of three kinds: the success bean, the server's desc text, or the fixed
			// parse-failure text.
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					// The whole body is parsed into the envelope first. A null result goes to the
					// else branch below, and any exception thrown while parsing or branching goes
					// to the catch; both send the fixed failure text.
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					// A null envelope and an exception end in the same code with the same text, so
					// the handler cannot tell them apart.
					if (result != null) {
						// Only the exact string "1" is success. For example, a code of "0" sends
						// the server's desc instead. If getCode() returns null, equals throws a
						// NullPointerException, and the catch turns it into the failure message.
						if (result.getCode().equals("1")) {
							// The data field is parsed a second time, into the concrete type. If
							// this second parse throws, the catch sends GET_CARS_TYPE_FAIL even
							// though the envelope said "1".
							CarsTypeBeanResp bean = (CarsTypeBeanResp) GsonUtil
									.getObject(result.getData(),
											CarsTypeBeanResp.class);
							msg_ = handler
									.obtainMessage(HandlerCode.GET_CARS_TYPE_SUCC, bean);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.LOGIN_FAIL,
									result.getDesc());
						}
					} else {
						// This text is also used by the catch below, and it differs from the one
						// onFailure sends. The handler can only tell a transport failure from a
						// bad body by which of these two strings obj holds.
						msg_ = handler.obtainMessage(HandlerCode.GET_CARS_TYPE_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					// The exception is printed and then swallowed, so the method falls through to
					// the single send below.
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_CARS_TYPE_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				// Sent after the try/catch, so a response yields one message whichever branch
				// built it.
				msg_.sendToTarget();
			}

			// Runs instead of onSuccess when the request itself fails. It logs errorNo, strMsg and
			// the url, then sends the failure code with the network-failure text. That text is
			// different from the text used for bad bodies in onSuccess.
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_CARS_TYPE_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * Posts filter fields and paging fields for one page of results. pageNo and pageSize are
	 * strings, for example "1" and "20", forwarded without conversion or range checks. On code "1"
	 * the data is parsed into UserBeanResp and sent under GET_CAR_SHOP_LIST_SUCC; every other path
	 * sends GET_CAR_SHOP_LIST_FAIL.
	 */
	public static void getShopList(final Handler handler, Context context,
			String merManageTypeIds, String merIsJian, String select,
			String pageNo, String pageSize, final String url) {

		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// All five keys are always added, so a caller that wants no filter still sends these
		// fields with whatever values it passes, null included.
		params.put("merManageTypeIds", merManageTypeIds);
		params.put("merIsJian", merIsJian);
		params.put("select", select);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// A body whose data cannot be parsed into this type ends in the catch
							// block, not in a success message with a null bean.
							UserBeanResp bean = (UserBeanResp) GsonUtil
									.getObject(result.getData(),
											UserBeanResp.class);
							msg_ = handler
									.obtainMessage(HandlerCode.GET_CAR_SHOP_LIST_SUCC, bean);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_CAR_SHOP_LIST_FAIL,
									result.getDesc());
						}
					} else {
						// Either reached when GsonUtil returns null for the body; the catch below
						// sends the same code and text.
						msg_ = handler.obtainMessage(HandlerCode.GET_CAR_SHOP_LIST_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_CAR_SHOP_LIST_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_CAR_SHOP_LIST_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 是否已收藏
	public static void IsCollection(final Handler handler, Context context,
			String userId, String merUserId, final String url) {

		// Posts userId and merUserId. On code "1" it sends result.getData() itself as obj, without
		// parsing it into a bean, so the handler for GET_IS_COLLECTION_SUCC must interpret that
		// raw value. Every other path sends GET_IS_COLLECTION_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("merUserId", merUserId);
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
							// The data value is forwarded exactly as the envelope holds it. An
							// absent or null data field therefore reaches the handler as a null
							// obj under the success code.
							msg_ = handler.obtainMessage(
									HandlerCode.GET_IS_COLLECTION_SUCC,
									result.getData());
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_IS_COLLECTION_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_IS_COLLECTION_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_IS_COLLECTION_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_IS_COLLECTION_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 收藏
	public static void Collection(final Handler handler, Context context,
			String userId, String merUserId, final String url) {

		// Takes the same two inputs as IsCollection but posts them to its own url. On success it
		// forwards desc rather than data, so the GET_COLLECTION_SUCC message carries the server's
		// text and no payload.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("merUserId", merUserId);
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
							// Here obj is the server's desc string, so the handler can show it
							// directly; the failure branch next carries a desc string too.
							msg_ = handler.obtainMessage(
									HandlerCode.GET_COLLECTION_SUCC,
									result.getDesc());
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_COLLECTION_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_COLLECTION_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_COLLECTION_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_COLLECTION_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 询价提交
	public static void getCarWenXun(final Handler handler, Context context,
			String userId, String images, String content, String carTypeId,
			final String url) {

		// Posts userId, images, content and carTypeId in one request. images is a single string
		// field, sent exactly as given. Success sends desc under GET_XUNJIA_SUCC; every failure
		// path uses GET_XUNJIAT_FAIL, so handlers must match both of those exact constants.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		// No encoding or length check is done here; the images string travels as one ordinary form
		// value next to the others.
		params.put("images", images);
		params.put("content", content);
		params.put("carTypeId", carTypeId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// No bean is parsed for this submit, so a success message carries only
							// text. Any id the server might return in data is not passed on.
							msg_ = handler.obtainMessage(
									HandlerCode.GET_XUNJIA_SUCC,
									result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIAT_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIAT_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIAT_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIAT_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 询价单接口
	public static void getXunJiaList(final Handler handler, Context context,
			String userId, String status, String pageNo, String pageSize,
			final String url) {

		// Fetches one page of records for userId, filtered by status. For example, status "0",
		// pageNo "1" and pageSize "10" go out as three unchanged form fields. On code "1" the data
		// is parsed into InquiryOrderResp and sent under GET_XUNJIA_LIST_SUCC; failures use
		// GET_XUNJIAT_LIST_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("status", status);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// Paging is up to the caller. The bean is sent as the server returns
							// it, and nothing here merges it with earlier pages.
							InquiryOrderResp resp = (InquiryOrderResp) GsonUtil
									.getObject(result.getData(),
											InquiryOrderResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIA_LIST_SUCC,
									resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIAT_LIST_FAIL,
									result.getDesc());
						}
					} else {
						// A null envelope sends the fixed parse-failure text under the list
						// failure code, the same as an exception in this block.
						msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIAT_LIST_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIAT_LIST_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIAT_LIST_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 报价单接口
	public static void getBaoJiaList(final Handler handler, Context context,
			String userId, String status, String pageNo, String pageSize,
			final String url) {

		// Same shape as getXunJiaList, but the data is parsed into RelationOrderBeanResp and
		// reported with GET_BAOJIA_LIST_SUCC or GET_BAOJIAT_LIST_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// The parameter named userId goes out under the key merUserId, not userId. A caller must
		// pass the value that the merUserId field expects.
		params.put("merUserId", userId);
		params.put("status", status);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// Any exception in this parse sends GET_BAOJIAT_LIST_FAIL with the
							// fixed text, even though the code was "1".
							RelationOrderBeanResp resp = (RelationOrderBeanResp) GsonUtil
									.getObject(result.getData(),
											RelationOrderBeanResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIA_LIST_SUCC,
									resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIAT_LIST_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIAT_LIST_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIAT_LIST_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIAT_LIST_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 询价单详情
	public static void getXunJiaDetail(final Handler handler, Context context,
			String id, String merId, final String url) {

		// Posts id and merId for a single record. The data is parsed into InquiryOrderBean, a
		// single bean rather than a paged wrapper, and sent under GET_XUNJIA_DETAIL_SUCC.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("merId", merId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// A code of "1" with a null or missing data field reaches GsonUtil as
							// null input. Whether that gives null or an exception decides whether
							// the handler gets a null obj or the failure message.
							InquiryOrderBean resp = (InquiryOrderBean) GsonUtil
									.getObject(result.getData(),
											InquiryOrderBean.class);
							msg_ = handler.obtainMessage(
									HandlerCode.GET_XUNJIA_DETAIL_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_XUNJIA_DETAIL_FAIL, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIA_DETAIL_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIA_DETAIL_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_XUNJIA_DETAIL_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 报价提交
	public static void getBaoJia(final Handler handler, Context context,
			String orderId, String merUserId, String content, String image,
			final String url) {

		// Submits orderId, merUserId, content and image. Only the desc text comes back:
		// GET_BAOJIA_SUCC on code "1" and GET_BAOJIA_FAIL otherwise. image is one string field,
		// unlike the images field in getCarWenXun.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("orderId", orderId);
		params.put("merUserId", merUserId);
		params.put("content", content);
		params.put("image", image);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// The success obj is the server's desc, so a caller that needs the new
							// record must fetch it with a separate request.
							msg_ = handler.obtainMessage(
									HandlerCode.GET_BAOJIA_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIA_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIA_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIA_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_BAOJIA_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 获取收藏列表
	public static void getCollectList(final Handler handler, Context context,
			String userId, String pageNo, String pageSize, final String url) {

		// Fetches one page of saved entries for userId, using only paging fields with no filter.
		// On success the data is parsed into CollectBeanResp and sent under GET_COLLECT_LIST_SUCC.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// A parse exception here still leads to GET_COLLECT_LIST_FAIL with the
							// fixed text, so a malformed page looks the same to the handler as a
							// null envelope.
							CollectBeanResp resp = (CollectBeanResp) GsonUtil
									.getObject(result.getData(),
											CollectBeanResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_COLLECT_LIST_SUCC,
									resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_COLLECT_LIST_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_COLLECT_LIST_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_COLLECT_LIST_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_COLLECT_LIST_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 获取更多报价商家
	public static void getMoreShop(final Handler handler, Context context,
			String orderId, String pageNo, String pageSize,
			final String url) {

		// Fetches one page of entries tied to orderId. The data is parsed into
		// MoreOfferShopBeanResp and sent with GET_MORE_SHOP_LIST_SUCC, or GET_MORE_SHOP_LIST_FAIL
		// on any other path.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("orderId", orderId);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// For example, a caller paging with pageNo "2" and pageSize "10" gets
							// back only what the server put in this response's data. Nothing here
							// tracks which pages were loaded.
							MoreOfferShopBeanResp resp = (MoreOfferShopBeanResp) GsonUtil
									.getObject(result.getData(),
											MoreOfferShopBeanResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_MORE_SHOP_LIST_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_MORE_SHOP_LIST_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_MORE_SHOP_LIST_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_MORE_SHOP_LIST_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_MORE_SHOP_LIST_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 获取快递信息
	public static void getExpData(final Handler handler, Context context,
			String pageNo, String pageSize, final String url) {

		// The only method here that sends paging fields alone, with no user or order id. On
		// success the data is parsed into ExpCompanyBeanListResp and sent under GET_EXP_LIST_SUCC.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// As in every parse here, a throw from this line sends
							// GET_EXP_LIST_FAIL with the fixed text.
							ExpCompanyBeanListResp resp = (ExpCompanyBeanListResp) GsonUtil
									.getObject(result.getData(),
											ExpCompanyBeanListResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_EXP_LIST_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_EXP_LIST_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_EXP_LIST_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_EXP_LIST_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_EXP_LIST_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 设置地址或者选择快递
	public static void getSetAddrOrExp(final Handler handler, Context context,
			String id, String userAddressId, String expCompany,
			final String url) {

		// Posts id with userAddressId and expCompany and reports only the server's desc text. The
		// codes are GET_SET_ADDR_EXP_SUCC and GET_SET_ADDR_EXPT_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// All three keys are always added. A caller changing only one of userAddressId or
		// expCompany still sends the other with whatever value it passes, null included.
		params.put("id", id);
		params.put("userAddressId", userAddressId);
		params.put("expCompany", expCompany);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// Success carries desc rather than an updated record, so a screen that
							// shows the address or carrier must reload it.
							msg_ = handler.obtainMessage(HandlerCode.GET_SET_ADDR_EXP_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SET_ADDR_EXPT_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_SET_ADDR_EXPT_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SET_ADDR_EXPT_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SET_ADDR_EXPT_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 选定报价并提交付款方式
	public static void getSelectedData(final Handler handler, Context context,
			String id, String status, String relationOrderId,
			final String url) {

		// Posts id, status and relationOrderId in one request, and reports the server's desc under
		// GET_SELECTED_SHOPER_SUCC or GET_SELECTED_SHOPER_FAIL. status is a string passed through
		// unchanged.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("status", status);
		params.put("relationOrderId", relationOrderId);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// No data is parsed, so the handler learns only that the server
							// answered "1", plus its text.
							msg_ = handler.obtainMessage(HandlerCode.GET_SELECTED_SHOPER_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SELECTED_SHOPER_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_SELECTED_SHOPER_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SELECTED_SHOPER_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SELECTED_SHOPER_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 提交评价星级
	public static void getToComment(final Handler handler, Context context,
			String id, String star, final String url) {

		// Posts id and star and reports only desc, under GET_TO_COMMENT_SUCC or
		// GET_TO_COMMENT_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		// star is a string forwarded without any range check. A value such as "5" or "0" reaches
		// the server exactly as given.
		params.put("star", star);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.GET_TO_COMMENT_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_TO_COMMENT_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_TO_COMMENT_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_TO_COMMENT_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_TO_COMMENT_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 确认发货，提交物流单号
	public static void getSureSendGood(final Handler handler, Context context,
			String id, String wuliuCode, final String url) {

		// Posts id and wuliuCode and reports only desc, under GET_SURE_SEND_GOOD_SUCC or
		// GET_SURE_SEND_GOODR_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		// wuliuCode is sent as given, without trimming or format checks, so stray spaces typed by
		// a user go to the server too.
		params.put("wuliuCode", wuliuCode);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(HandlerCode.GET_SURE_SEND_GOOD_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SURE_SEND_GOODR_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_SURE_SEND_GOODR_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SURE_SEND_GOODR_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SURE_SEND_GOODR_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 确认收货
	public static void getSureGetGood(final Handler handler, Context context,
			String id, final String url) {

		// Posts just id and reports desc under GET_SURE_GET_GOOD_SUCC or GET_SURE_GET_GOODR_FAIL.
		// It follows the same single-message rule as the other methods.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// A repeated call for the same id posts again. Whether a second
							// confirm gives code "1" or a failure desc depends only on the
							// server's reply.
							msg_ = handler.obtainMessage(HandlerCode.GET_SURE_GET_GOOD_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SURE_GET_GOODR_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_SURE_GET_GOODR_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SURE_GET_GOODR_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SURE_GET_GOODR_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}

	// 签到
	public static void getQianDao(final Handler handler, Context context,
			String id, final String url) {

		// Posts only id and reports desc under GET_QIANDAO_SUCC or GET_QIANDAO_FAIL. Like every
		// method here, it returns before the response arrives.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// A non-"1" code, for example a refusal from the server, is forwarded
							// as GET_QIANDAO_FAIL with the server's own desc rather than the fixed
							// text.
							msg_ = handler.obtainMessage(HandlerCode.GET_QIANDAO_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_QIANDAO_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(HandlerCode.GET_QIANDAO_FAIL,
								"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_QIANDAO_FAIL,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				// A transport failure sends the network-failure text rather than the server's
				// desc, because no envelope was received to read it from.
				msg_ = handler.obtainMessage(HandlerCode.GET_QIANDAO_FAIL,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}
		});
	}
}
