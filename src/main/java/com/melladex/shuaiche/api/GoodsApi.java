/*
 * Each static method here wraps one server call for goods, categories, carts, orders, collections,
 * merchants, advertising or SMS. It posts form fields to a URL the caller supplies and reports the
 * outcome to the caller's Handler. Every method follows the same path: build AjaxParams, post
 * through FinalHttp, then in the AjaxCallBack parse the body into a ResultBaseBean envelope. The
 * code "1" selects the success message; any other code selects the failure message carrying the
 * server's desc. Payloads come from the envelope's data, turned by GsonUtil into a bean or a list.
 * Parse exceptions and transport failures send failure messages with fixed texts, and every
 * callback stores the message it builds in the shared static msg_.
 */
package com.melladex.shuaiche.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.bean.AdvBeanResp;
import com.melladex.shuaiche.bean.GoodCategory;
import com.melladex.shuaiche.bean.GoodsBean;
import com.melladex.shuaiche.bean.GoodsBeanResp;
import com.melladex.shuaiche.bean.GoodsCommentListResp;
import com.melladex.shuaiche.bean.GoodsListResp;
import com.melladex.shuaiche.bean.GoodsStandard;
import com.melladex.shuaiche.bean.HomeCarefullyGoodsListRes;
import com.melladex.shuaiche.bean.OrderBean;
import com.melladex.shuaiche.bean.OrderBeanListResp;
import com.melladex.shuaiche.bean.ResultBaseBean;
import com.melladex.shuaiche.bean.SearchHisBean;
import com.melladex.shuaiche.bean.ShopAdvBeanResp;
import com.melladex.shuaiche.bean.ShopDetailBean;
import com.melladex.shuaiche.bean.ShopExchangBean;
import com.melladex.shuaiche.bean.ShopListBeanResp;
import com.melladex.shuaiche.bean.ShopStyBean;
import com.melladex.shuaiche.bean.SmsBean;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.GsonUtil;
import com.melladex.shuaiche.util.LogUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class GoodsApi {

	/**
	 * Holds the Message most recently built by any callback in this class. Each callback assigns
	 * it and sends it within the same call, so its value only matters between those two steps; no
	 * method reads it anywhere else.
	 */
	static Message msg_ = null;

	/**
	 * 获取分类
	 */
	public static void getGoodsCatagery(final Handler handler, Context ctx,
			String type, String parentId, final int arg1, final String url) {
		// Posts type and parentId, then replies through the handler. Unlike every other call here,
		// it threads arg1 into each message it sends, with arg2 fixed at 0. A screen that fires
		// several category requests can therefore tell the replies apart. For example, called with
		// arg1 = 2, a good reply arrives as what GET_GOODS_CATAGARE_SUCC, arg1 2, arg2 0, with the
		// category list as obj.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("type", type);
		params.put("parentId", parentId);

		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// The URL and the full raw body are written to LogUtil on every success callback;
				// the other methods below log the same way.
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					// Any exception thrown while parsing the envelope here, or while decoding its
					// data below, is caught and reported with the fixed load-failure text instead
					// of the server's desc.
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						// Only the exact string "1" counts as success. Any other code, for example
						// "0" or "01", takes the failure branch, and the server's desc becomes the
						// obj so the screen can show the server's own reason.
						if (result.getCode().equals(
								"1")) {
							// GsonUtil.getCategoryList turns the envelope's data into the
							// List<GoodCategory> that travels as obj of the success message.
							List<GoodCategory> resp = GsonUtil
									.getCategoryList(result.getData());
							msg_ = handler.obtainMessage(
									HandlerCode.GET_GOODS_CATAGARE_SUCC,
									arg1, 0, resp);
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_GOODS_CATAGARE_FAIL,
									arg1, 0, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_GOODS_CATAGARE_FAIL,
								arg1, 0, result.getDesc());
					}

				} catch (Exception e) {
					// The exception is only printed. The message built below replaces whatever the
					// try block had assigned to msg_ before it threw.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOODS_CATAGARE_FAIL, arg1, 0,
							"抱歉，加载失败，我们仍需努力。");
				}
				// Sent once after whichever branch ran, so the success callback ends with a single
				// message to the handler.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A transport failure has no envelope and no server desc, so a fixed network-hint
				// text is sent instead. errorNo and strMsg reach only the log, never the handler.
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOODS_CATAGARE_FAIL, arg1, 0,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 获取分类的商品列表
	 */
	public static void getGoodsList(final Handler handler, Context ctx,
			String city_id, String first_category_id, String start_money,
			String end_money, String merchant_type, String type,
			String latitude, String longtitude, String overbalance,
			final String url) {
		// Sends the city, first category, price range, merchant type, type, location and
		// overbalance filters as form fields, each a string passed through unchanged. With code
		// "1", data is decoded into one GoodsListResp object, not a list. The messages use the
		// two-argument obtainMessage, so arg1 and arg2 stay 0.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("city_id", city_id);
		params.put("first_category_id", first_category_id);
		params.put("start_money", start_money);
		params.put("end_money", end_money);
		params.put("merchant_type", merchant_type);
		params.put("type", type);
		params.put("type", type);
		params.put("latitude", latitude);
		// The location keys here are latitude and longtitude. getGoodList further down sends the
		// same coordinate under longitude instead, so the two endpoints receive different field
		// names.
		params.put("longtitude", longtitude);
		params.put("overbalance", overbalance);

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
						if (result.getCode().equals(
								"1")) {
							// Decoded as a single wrapper object and delivered as obj of
							// GET_GOODS_List_SUCC. getCollectGoodsList sends the same type under
							// the same code.
							GoodsListResp resp = (GoodsListResp) GsonUtil
									.getObject(result.getData(),
											GoodsListResp.class);
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOODS_List_SUCC,
											resp);
						} else {
							// A non-"1" code does not throw; it only switches the what value, and
							// the server's desc string becomes the obj.
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOODS_List_FAIL,
											result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_GOODS_List_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOODS_List_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				// obtainMessage(what, obj) leaves arg1 and arg2 at 0, unlike the category call,
				// which passes arg1 through.
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOODS_List_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 获取商家-返回的为List<ShopDetailBean>
	 */
	public static void getHomeRecommedShopList(final Handler handler,
			Context ctx, final String url) {
		// Posts an empty parameter set, so the URL alone selects what comes back. Replies use the
		// generic HandlerCode.SUCCESS and FAIL codes rather than codes of their own. A handler
		// that also gets other traffic under those codes can only tell them apart by the obj type:
		// a List<ShopDetailBean> on success, a String on failure.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();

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
						if (result.getCode().equals(
								"1")) {
							// getShopDetailBeanList turns data into the List<ShopDetailBean> that
							// becomes obj of the SUCCESS message.
							List<ShopDetailBean> resp = GsonUtil
									.getShopDetailBeanList(result.getData());
							msg_ = handler.obtainMessage(
									HandlerCode.SUCCESS,
									resp);
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 获得首页精心推荐商品列表
	 *
	 * @param handler
	 * @param areaId
	 * @param pageSize
	 * @param pageNo
	 * @param url
	 */
	public static void getHomeCarefullyGoodsList(final Handler handler,
			String areaId, String pageSize, String pageNo, final String url) {
		// Takes no Context, unlike its neighbours. It sends areaId together with the caller's
		// pageSize and pageNo, so the caller controls both page length and page number. Its log
		// lines carry the method name, which sets its traffic apart from the plain url/onSuccess
		// lines every other method writes.
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("areaId", areaId);
		ajaxParams.put("pageSize", pageSize);
		ajaxParams.put("pageNo", pageNo);

		finalHttp.post(url, ajaxParams, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("getHomeCarefullyGoodsList url:" + url);
				LogUtil.showPrint("getHomeCarefullyGoodsList 数据：" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil
							.getObject(t.toString(), ResultBaseBean.class);
					if (!"".equals(result) && result != null) {
						if (result.getCode().equals(
								"1")) {
							// data decodes into HomeCarefullyGoodsListRes, delivered as obj of
							// GET_CAREFULLY_GOODS_List_SUCC.
							HomeCarefullyGoodsListRes resp = (HomeCarefullyGoodsListRes) GsonUtil
									.getObject(result.getData(),
											HomeCarefullyGoodsListRes.class);
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_CAREFULLY_GOODS_List_SUCC,
											resp);
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_CAREFULLY_GOODS_List_FAIL,
											result.getDesc());
						}
					} else {
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_CAREFULLY_GOODS_List_FAIL,
										result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_CAREFULLY_GOODS_List_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("getHomeCarefullyGoodsList onFailure:errorNo="
						+ errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_CAREFULLY_GOODS_List_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 获取商品详情
	 */
	public static void getGoodsInfo(final Handler handler, Context ctx,
			String id, final String url) {
		// Posts only the goods id and, with code "1", decodes data into one GoodsBean for
		// GET_GOODS_INFO_SUCC. getGoodDetail further down posts the same single field and decodes
		// the same bean type, but replies under the GET_GOOD_DETAIL codes. Which of the two a
		// screen calls therefore decides which what values its handler must handle.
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
						if (result.getCode().equals(
								"1")) {
							GoodsBean resp = (GoodsBean) GsonUtil.getObject(
									result.getData(), GoodsBean.class);
							msg_ = handler.obtainMessage(
									HandlerCode.GET_GOODS_INFO_SUCC,
									resp);
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_GOODS_INFO_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_GOODS_INFO_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOODS_INFO_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOODS_INFO_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 获取商品的评论列表
	 */
	public static void getGoodsCommentList(final Handler handler, Context ctx,
			String id, String pageNo, String type, final String url) {
		// Sends the goods id and the caller's pageNo and type, plus a pageSize the caller cannot
		// change. Its failure paths differ from most methods here. When no envelope is parsed, and
		// when parsing throws, it sends the network-hint text rather than the load-failure text,
		// so the screen shows one message for every kind of failure.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("pageNo", pageNo);
		// The page size is fixed at 30 here; callers only choose which page to fetch.
		params.put("pageSize", "30");
		params.put("type", type);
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
						if (result.getCode().equals(
								"1")) {
							// data decodes into GoodsCommentListResp for GET_GOODS_COMMENT_SUCC.
							GoodsCommentListResp resp = (GoodsCommentListResp) GsonUtil
									.getObject(result.getData(),
											GoodsCommentListResp.class);
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOODS_COMMENT_SUCC,
											resp);
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOODS_COMMENT_FAIL,
											result.getDesc());
						}
					} else {
						// When no envelope is parsed, this call sends the network-hint text
						// directly instead of reading desc.
						msg_ = handler
								.obtainMessage(
										HandlerCode.GET_GOODS_COMMENT_FAIL,
										"暂无数据，请检查网络或稍候再试");
					}

				} catch (Exception e) {
					// Parse errors also use the network-hint text here, matching the onFailure
					// path below.
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOODS_COMMENT_FAIL,
							"暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOODS_COMMENT_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 收藏商品
	 */
	public static void goodsCollect(final Handler handler, Context ctx,
			String goodId, String userId, String areaId, final String url) {
		// Posts goodId, userId and areaId. With code "1", the success message carries the server's
		// desc instead of any decoded data. The handler therefore receives a String as obj on
		// success and on failure alike. Like the comment list call, the missing-envelope and
		// exception paths send the network-hint text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("goodId", goodId);
		params.put("userId", userId);
		params.put("areaId", areaId);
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
						if (result.getCode().equals(
								"1")) {
							// Success carries desc, not data: what the screen gets back is the
							// server's own text.
							msg_ = handler.obtainMessage(
									HandlerCode.GET_GOODS_COLLECT_SUCC,
									result.getDesc());
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_GOODS_COLLECT_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_GOODS_COLLECT_FAIL,
								"暂无数据，请检查网络或稍候再试");
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOODS_COLLECT_FAIL,
							"暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOODS_COLLECT_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询收藏的商品列表
	 */
	public static void getCollectGoodsList(final Handler handler, Context ctx,
			String userId, final String url) {
		// Posts only userId and decodes data into GoodsListResp. It reuses the GET_GOODS_List
		// codes that getGoodsList sends, so a handler listening to both calls sees the same what
		// values and the same obj type from either.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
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
						if (result.getCode().equals(
								"1")) {
							// Same decoding as getGoodsList, so a list screen can render collected
							// goods with the code that renders search results.
							GoodsListResp resp = (GoodsListResp) GsonUtil
									.getObject(result.getData(),
											GoodsListResp.class);
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOODS_List_SUCC,
											resp);
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOODS_List_FAIL,
											result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_GOODS_List_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOODS_List_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOODS_List_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 取消收藏商品
	 */
	public static void goodsDisCollect(final Handler handler, Context ctx,
			String goodId, String userId, String areaId, final String url) {
		// Mirrors goodsCollect with the same three fields, reporting under the
		// GET_GOODS_DIS_COLLECT codes. desc is the payload on both outcomes, and the catch sends
		// the network-hint text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("goodId", goodId);
		params.put("userId", userId);
		params.put("areaId", areaId);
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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOODS_DIS_COLLECT_SUCC,
											result.getDesc());
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOODS_DIS_COLLECT_FAIL,
											result.getDesc());
						}
					} else {
						// Without an envelope, the fixed network-hint text is sent rather than a
						// server desc.
						msg_ = handler.obtainMessage(
								HandlerCode.GET_GOODS_DIS_COLLECT_FAIL,
								"暂无数据，请检查网络或稍候再试");
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOODS_DIS_COLLECT_FAIL,
							"暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOODS_DIS_COLLECT_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询商品是否已被收藏
	 */
	public static void getIsGoodsCollect(final Handler handler, Context ctx,
			String goodId, String userId, final String url) {
		// Posts goodId and userId. The answer is carried only by the code: "1" sends
		// GET_GOODS_IS_COLLECT_SUCC and anything else GET_GOODS_IS_COLLECT_FAIL, both with desc as
		// obj. The envelope's data is never read.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("goodId", goodId);
		params.put("userId", userId);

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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_GOODS_IS_COLLECT_SUCC,
									result.getDesc());
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_GOODS_IS_COLLECT_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_GOODS_IS_COLLECT_FAIL,
								"暂无数据，请检查网络或稍候再试");
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOODS_IS_COLLECT_FAIL,
							"暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOODS_IS_COLLECT_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询 搜索列表的热门关键词
	 */
	public static void getHotKeyWord(final Handler handler, Context ctx,
			final String url) {
		// Posts an empty parameter set. GsonUtil.getKeyWordList turns data into a
		// List<SearchHisBean>, sent as obj of GET_HOT_KEYWORD_SUCC. The missing-envelope and
		// exception paths both send the network-hint text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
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
						if (result.getCode().equals(
								"1")) {
							List<SearchHisBean> resp = GsonUtil
									.getKeyWordList(result.getData());
							msg_ = handler.obtainMessage(
									HandlerCode.GET_HOT_KEYWORD_SUCC,
									resp);
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.GET_HOT_KEYWORD_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_HOT_KEYWORD_FAIL,
								"暂无数据，请检查网络或稍候再试");
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_HOT_KEYWORD_FAIL,
							"暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_HOT_KEYWORD_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询商品规格
	 */
	public static void getGoodStandard(final Handler handler, Context ctx,
			String id, final String url) {
		// Posts the goods id. getGoodsStandardList decodes data into a List<GoodsStandard>,
		// delivered under GET_GOOD_STANDARD_SUCC; failures carry desc or a fixed text.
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
						if (result.getCode().equals(
								"1")) {
							List<GoodsStandard> resp = GsonUtil
									.getGoodsStandardList(result.getData());
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOOD_STANDARD_SUCC,
											resp);
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.GET_GOOD_STANDARD_FAIL,
											result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.GET_GOOD_STANDARD_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.GET_GOOD_STANDARD_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.GET_GOOD_STANDARD_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 新增订单
	 */
	public static void orderAdd(final Handler handler, Context ctx,
			String order, final String url) {
		// The whole order travels as one string in the order field, built entirely by the caller;
		// nothing here checks its content.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("order", order);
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
						if (result.getCode().equals(
								"1")) {
							// The envelope's data is forwarded as it is, without GsonUtil
							// decoding. The handler receives whatever value the data field holds
							// and must know its shape.
							msg_ = handler.obtainMessage(
									HandlerCode.ORDER_SUBMIT_SUCC,
									result.getData());
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.ORDER_SUBMIT_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.ORDER_SUBMIT_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.ORDER_SUBMIT_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.ORDER_SUBMIT_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 订单详情
	 */
	public static void orderDetail(final Handler handler, Context ctx,
			String id, final String url) {
		// Posts the order id and decodes data into one OrderBean for ORDER_DETAIL_GET_SUCC;
		// failures follow the common pattern.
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
						if (result.getCode().equals(
								"1")) {
							OrderBean resp = (OrderBean) GsonUtil.getObject(
									result.getData(), OrderBean.class);
							msg_ = handler.obtainMessage(
									HandlerCode.ORDER_DETAIL_GET_SUCC,
									resp);
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.ORDER_DETAIL_GET_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.ORDER_DETAIL_GET_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.ORDER_DETAIL_GET_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.ORDER_DETAIL_GET_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 订单列表
	 */
	public static void orderList(final Handler handler, Context ctx,
			String userId, String pageNo, String type, final String url) {
		// Posts userId, type and pageNo. Unlike getGoodsCommentList, it sends no pageSize field.
		// data decodes into OrderBeanListResp for ORDER_LIST_GET_SUCC.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		params.put("pageNo", pageNo);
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
						if (result.getCode().equals(
								"1")) {
							OrderBeanListResp resp = (OrderBeanListResp) GsonUtil
									.getObject(result.getData(),
											OrderBeanListResp.class);
							msg_ = handler
									.obtainMessage(
											HandlerCode.ORDER_LIST_GET_SUCC,
											resp);
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.ORDER_LIST_GET_FAIL,
											result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.ORDER_LIST_GET_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.ORDER_LIST_GET_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.ORDER_LIST_GET_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 订单取消
	 */
	public static void orderConsle(final Handler handler, Context ctx,
			String id, final String url) {
		// Posts only the order id. The outcome is told by the code alone, and desc is the payload
		// of both ORDER_CONSLE codes.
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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler.obtainMessage(
									HandlerCode.ORDER_CONSLE_SUCC,
									result.getDesc());
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.ORDER_CONSLE_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.ORDER_CONSLE_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.ORDER_CONSLE_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.ORDER_CONSLE_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 新增购物车商品
	 */
	public static void cartAddGoods(final Handler handler, Context ctx,
			String cart, final String url) {
		// Sends the cart entry as one string in the cart field, built by the caller. The reply's
		// desc is the payload whether or not the code is "1".
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("cart", cart);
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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler.obtainMessage(
									HandlerCode.CART_ADD_GOODS_SUCC,
									result.getDesc());
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.CART_ADD_GOODS_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.CART_ADD_GOODS_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.CART_ADD_GOODS_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.CART_ADD_GOODS_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 更新购物车商品数量
	 */
	public static void cartUpdateNumber(final Handler handler, Context ctx,
			String id, String number, final String url) {
		// Posts the cart line id and the new number, both as strings. Nothing here parses or
		// bounds the number, so any range check must happen before the call.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("number", number);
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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler
									.obtainMessage(
											HandlerCode.CART_UPDATE_NUMBER_SUCC,
											result.getDesc());
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.CART_UPDATE_NUMBER_FAIL,
											result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.CART_UPDATE_NUMBER_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.CART_UPDATE_NUMBER_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.CART_UPDATE_NUMBER_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 购物车商品列表
	 */
	public static void cartList(final Handler handler, Context ctx,
			String userId, String areaId, final String url) {
		// Posts userId and areaId. GsonUtil.getGoodsList decodes data into a List<GoodsBean>, so
		// cart lines reach the screen as GoodsBean items under CART_LIST_SUCC.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("areaId", areaId);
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
						if (result.getCode().equals(
								"1")) {
							List<GoodsBean> resp = GsonUtil
									.getGoodsList(result.getData());
							msg_ = handler.obtainMessage(
									HandlerCode.CART_LIST_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.CART_LIST_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.CART_LIST_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.CART_LIST_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.CART_LIST_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 删除购物车商品
	 */
	public static void cartDelete(final Handler handler, Context ctx,
			String id, final String url) {
		// The caller's id argument is sent under the key ids, not id; the value is passed through
		// as one string.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("ids", id);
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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler.obtainMessage(
									HandlerCode.CART_DELETE_SUCC,
									result.getDesc());
						} else {
							msg_ = handler.obtainMessage(
									HandlerCode.CART_DELETE_FAIL,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.CART_DELETE_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.CART_DELETE_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.CART_DELETE_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 发表商品评论
	 */
	public static void orderGoodsComment(final Handler handler, Context ctx,
			String goodAssess, final String url) {
		// The assessment travels whole as the goodAssess string. Success and failure both deliver
		// desc under the ORDER_GOODS_COMMENT codes.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("goodAssess", goodAssess);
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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler
									.obtainMessage(
											HandlerCode.ORDER_GOODS_COMMENT_SUCC,
											result.getDesc());
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.ORDER_GOODS_COMMENT_FAIL,
											result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.ORDER_GOODS_COMMENT_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.ORDER_GOODS_COMMENT_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.ORDER_GOODS_COMMENT_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 确认收货
	 */
	public static void orderQuerenShouhuo(final Handler handler, Context ctx,
			String id, final String url) {
		// Posts only the order id and reports the code through ORDER_QUEREN_SHOUHUO_SUCC or
		// ORDER_QUEREN_SHOUHUO_FAIL, with desc as obj.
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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler
									.obtainMessage(
											HandlerCode.ORDER_QUEREN_SHOUHUO_SUCC,
											result.getDesc());
						} else {
							msg_ = handler
									.obtainMessage(
											HandlerCode.ORDER_QUEREN_SHOUHUO_FAIL,
											result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								HandlerCode.ORDER_QUEREN_SHOUHUO_FAIL,
								result.getDesc());
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(
							HandlerCode.ORDER_QUEREN_SHOUHUO_FAIL,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(
						HandlerCode.ORDER_QUEREN_SHOUHUO_FAIL,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询商家详情
	 *
	 */
	public static void ShopDetailLz(final Handler handler, Context ctx,
			String id, final String url) {
		// Posts the merchant id and decodes data into one ShopDetailBean. The bean is logged
		// through string concatenation before being sent as obj of GET_SHOP_DETAIL_SUCC.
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
						if (result.getCode().equals(
								"1")) {
							ShopDetailBean resp = (ShopDetailBean) GsonUtil
									.getObject(result.getData(), ShopDetailBean.class);
							// This "user:" log line, repeated in the bean decoders below, prints
							// the decoded object after parsing succeeded, which helps compare it
							// with the raw body logged above.
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_DETAIL_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_DETAIL_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_DETAIL_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_DETAIL_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_DETAIL_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 申请成为商家
	 *
	 */
	public static void ApplyShop(final Handler handler, Context ctx,
								   String userId, String merchant,final String url) {
		// Posts userId and the merchant details as one string. A successful reply is decoded into
		// a ShopDetailBean as well, so the handler gets a bean back under
		// GET_APPLY_SHOP_INFO_SUCSS rather than only status text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("merchant", merchant);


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
						if (result.getCode().equals(
								"1")) {
							ShopDetailBean resp = (ShopDetailBean) GsonUtil
									.getObject(result.getData(), ShopDetailBean.class);
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_APPLY_SHOP_INFO_SUCSS, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_APPLY_SHOP_INFO_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_APPLY_SHOP_INFO_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_APPLY_SHOP_INFO_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_APPLY_SHOP_INFO_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 申请兑换广告
	 *
	 */
	public static void AddShopExchang(final Handler handler, Context ctx,
								 String changeLocation,final String url) {
		// Sends only changeLocation. The reply's desc is the payload of both ADD_SHOP_EXCHANGE
		// codes; data is not read.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("changeLocation", changeLocation);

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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler.obtainMessage(HandlerCode.ADD_SHOP_EXCHANGE_SUCSS, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.ADD_SHOP_EXCHANGE_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.ADD_SHOP_EXCHANGE_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.ADD_SHOP_EXCHANGE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.ADD_SHOP_EXCHANGE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}


	/**
	 * 提交图文广告
	 *
	 */
	public static void TuWenAdv(final Handler handler, Context ctx,
			String goldAdvBean,final String url) {
		// The advertisement is posted as one string under goldAdvBean, built by the caller. The
		// outcome is told by the code alone, with desc as obj of the GET_TUWEN_ADV codes.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("goldAdvBean", goldAdvBean);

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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler.obtainMessage(HandlerCode.GET_TUWEN_ADV_SUCSS, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_TUWEN_ADV_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_TUWEN_ADV_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_TUWEN_ADV_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_TUWEN_ADV_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}


	/**
	 * 修改商家信息
	 *
	 */
	public static void ModifyShopInfo(final Handler handler, Context ctx,
								   String merchant,final String url) {
		// Shares ApplyShop's merchant field and its ShopDetailBean decoding, but sends no userId
		// and reports under the GET_MODIFY_SHOP_INFO codes.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchant", merchant);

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
						if (result.getCode().equals(
								"1")) {
							ShopDetailBean resp = (ShopDetailBean) GsonUtil
									.getObject(result.getData(), ShopDetailBean.class);
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_MODIFY_SHOP_INFO_SUCSS, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_MODIFY_SHOP_INFO_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_MODIFY_SHOP_INFO_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_MODIFY_SHOP_INFO_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_MODIFY_SHOP_INFO_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}


	/**
	 * 查询商家广告
	 *
	 */
	public static void ShopAdvLz(final Handler handler, Context ctx,
			String merchantId, final String url) {
		// Posts merchantId. data decodes into AdvBeanResp, sent under GET_ADV_SUCC; failures carry
		// desc or a fixed text.
		FinalHttp fh = new FinalHttp();

		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId);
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
						if (result.getCode().equals(
								"1")) {
							AdvBeanResp resp = (AdvBeanResp) GsonUtil
									.getObject(result.getData(),AdvBeanResp.class);
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_ADV_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_ADV_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_ADV_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_ADV_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_ADV_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询是否已被收藏
	 *
	 */
	public static void IsCollection(final Handler handler, Context ctx,
			  String userId,String type,String targetId, final String url) {
		// A general collection check keyed by userId, type and targetId. With code "1" it forwards
		// result.getData() undecoded as obj, so the handler must know the data's shape. Failures
		// carry desc.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		params.put("targetId", targetId);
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
						if (result.getCode().equals(
								"1")) {
							// The raw data value is the answer here, unlike getIsGoodsCollect,
							// which answers through the code alone.
							msg_ = handler.obtainMessage(HandlerCode.GET_IS_COLLECTION_SUCC, result.getData());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_IS_COLLECTION_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_IS_COLLECTION_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_IS_COLLECTION_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_IS_COLLECTION_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}


	/**
	 * 查询商品详情
	 *
	 */
	public static void getGoodDetail(final Handler handler, Context ctx,
			String id,final String url) {
		// Same request shape and bean type as getGoodsInfo: the id is posted and data is decoded
		// into one GoodsBean. Replies go under GET_GOOD_DETAIL_SUCC and GET_GOOD_DETAIL_FAIL
		// instead.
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
						if (result.getCode().equals(
								"1")) {
							GoodsBean resp = (GoodsBean) GsonUtil
									.getObject(result.getData(),GoodsBean.class);
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_DETAIL_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_DETAIL_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_DETAIL_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_DETAIL_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_DETAIL_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询浏览记录
	 *
	 */
	public static void getHistoryList(final Handler handler, final Context ctx,
			String id,final String url) {
		// The id argument goes out under the key ids. data decodes via getGoodsList into a
		// List<GoodsBean> for GET_GOOD_HISTORY_SUCC, while every failure path uses
		// GET_GOOD_HISTORYL_FAIL. A handler must match both codes exactly as named.
		FinalHttp fh = new FinalHttp();

		AjaxParams params = new AjaxParams();
		params.put("ids", id);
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
						if (result.getCode().equals(
								"1")) {
							List<GoodsBean> resp = GsonUtil
									.getGoodsList(result.getData());
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_HISTORY_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_HISTORYL_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_HISTORYL_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_HISTORYL_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_HISTORYL_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}


	/**
	 * 查询商品列表
	 *
	 */
	public static void getGoodList(final Handler handler, final Context ctx,
			  String cityId,String firstCategoryId, String startMoney,
			  String endMoney,String merchantType	, String type,
			  String latitude,String longtitude,	 String overbalance ,
			  String name,String orderBySale ,String pageNo, final String url) {
		// Sends the camel-case filter set (cityId, firstCategoryId, startMoney, endMoney,
		// merchantType, type), the location, overbalance, name, orderBySale and pageNo. data
		// decodes into GoodsListResp under GET_GOOD_LIST_SUCC. These codes are separate from the
		// GET_GOODS_List codes of getGoodsList.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("cityId", cityId);
		params.put("firstCategoryId", firstCategoryId);
		params.put("startMoney", startMoney);
		params.put("endMoney", endMoney);
		params.put("merchantType", merchantType);
		params.put("type", type);
		params.put("latitude", latitude);
		// The parameter named longtitude is sent under the key longitude.
		params.put("longitude", longtitude);
		params.put("overbalance", overbalance);
		params.put("name", name);
		params.put("orderBySale", orderBySale);
		params.put("pageNo", pageNo);
		// status is added to every request from this method with the fixed value "3"; callers have
		// no parameter to change it.
		params.put("status", "3");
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
						if (result.getCode().equals(
								"1")) {
							GoodsListResp resp = (GoodsListResp) GsonUtil
									.getObject(result.getData(),
											GoodsListResp.class);
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_LIST_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_LIST_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_LIST_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_GOOD_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 收藏
	 */
	public static void Collection(final Handler handler, Context ctx,
			  String userId,String type,String merchantId,String targetId, final String url) {
		// Adds a collection entry for userId, keyed by type, merchantId and targetId. IsCollection
		// checks the same userId, type and targetId fields without merchantId. desc is the payload
		// of both GET_COLLECTION codes.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		params.put("merchantId", merchantId);
		params.put("targetId", targetId);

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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler.obtainMessage(HandlerCode.GET_COLLECTION_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_COLLECTION_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_COLLECTION_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_COLLECTION_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_COLLECTION_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 查询商家风格
	 *
	 */
	public static void getStyLz(final Handler handler, final Context ctx,
			String id,final String url) {
		// Posts the id and decodes data into a ShopStyBean. It then sends resp.getData(), not the
		// bean, so the handler's obj for GET_SHOP_STYLE_SUCC is the bean's inner value.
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
						if (result.getCode().equals(
								"1")) {
							ShopStyBean resp = (ShopStyBean) GsonUtil
									.getObject(result.getData(), ShopStyBean.class);
							LogUtil.showPrint("user:" + resp);
							// The inner value is unwrapped here, so a handler that casts obj to
							// ShopStyBean would fail.
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_STYLE_SUCC, resp.getData());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_STYLE_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_STYLE_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_STYLE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_STYLE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 查询商家列表
	 *
	 */
	public static void getShopList(final Handler handler, final Context ctx,
			String cityId,String categoryFatherId,String type ,String latitude,String longtitude,String name,final String url) {
		// Posts cityId, categoryFatherId, type, latitude, longtitude and name; no page number is
		// sent. data decodes into ShopListBeanResp, and only its inner getData() value reaches the
		// handler under GET_SHOP_LIST_SUCC.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("cityId", cityId);
		params.put("categoryFatherId", categoryFatherId);
		params.put("type", type);
		params.put("latitude", latitude);
		params.put("longtitude", longtitude);
		params.put("name", name);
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
						if (result.getCode().equals(
								"1")) {
							ShopListBeanResp resp = (ShopListBeanResp) GsonUtil
									.getObject(result.getData(),ShopListBeanResp.class);
							LogUtil.showPrint("user:" + resp);
							// As in getStyLz, the wrapper is unwrapped before sending, so obj is
							// the inner value rather than the ShopListBeanResp.
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_LIST_SUCC, resp.getData());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_LIST_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_LIST_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 兑换货品列表
	 *
	 */
	public static void getShopExchange(final Handler handler, Context ctx,
			String merchantId,final String url) {
		// Posts merchantId. GsonUtil.getExchangList turns data into a List<ShopExchangBean>,
		// delivered under GET_SHOP_EXCHANGE_SUCSS.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId);
		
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
						if (result.getCode().equals(
								"1")) {
							List<ShopExchangBean> resp = GsonUtil
									.getExchangList(result.getData());
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_EXCHANGE_SUCSS, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_EXCHANGE_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_EXCHANGE_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_EXCHANGE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_EXCHANGE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 查询商家短信
	 *
	 */
	public static void getMyShopSms(final Handler handler, final Context ctx,
			String merchantId,final String url) {
		// Posts merchantId. getSmsList turns data into a List<SmsBean> for GET_SHOP_SMS_SUCSS;
		// failures carry desc or a fixed text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId);
		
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
						if (result.getCode().equals(
								"1")) {
							List<SmsBean> resp = GsonUtil
									.getSmsList(result.getData());
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_SMS_SUCSS, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_SMS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_SMS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_SMS_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_SHOP_SMS_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 添加商家短信
	 *
	 */
	public static void getAddMyShopSms(final Handler handler, final Context ctx,
			String merchantId,String phone,final String url) {
		// Posts merchantId and phone. The outcome is told by the code alone, with desc as obj of
		// GET_ADD_SMS_SUCSS or GET_ADD_SMS_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId);
		params.put("phone", phone);
		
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
						if (result.getCode().equals(
								"1")) {
							msg_ = handler.obtainMessage(HandlerCode.GET_ADD_SMS_SUCSS,result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_ADD_SMS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_ADD_SMS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_ADD_SMS_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_ADD_SMS_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 查询商家金币广告
	 *
	 */
	public static void getShopGoldAdv(final Handler handler, final Context ctx,
			String type,String merchantId,String status,String PageNo,final String url) {
		// Sends type, merchantId, status, and the page under the key PageNo, spelled like its
		// parameter; the other paged calls here use pageNo. data decodes into ShopAdvBeanResp for
		// GET_ADV_LIST_SUCSS.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("type", type);
		params.put("merchantId", merchantId);
		params.put("status", status);
		params.put("PageNo", PageNo);
		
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
						if (result.getCode().equals(
								"1")) {
							ShopAdvBeanResp resp = (ShopAdvBeanResp) GsonUtil
									.getObject(result.getData(),
											ShopAdvBeanResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_ADV_LIST_SUCSS, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_ADV_LIST_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_ADV_LIST_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_ADV_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_ADV_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 查询兑换商品列表
	 *
	 */
	public static void getExchangeGoodsList(final Handler handler, final Context ctx,
			String merchatId,String status,String type,String page_no,final String url) {
		// The merchatId parameter is sent as merchantId and page_no as pageNo. With status and
		// type these filter the list, and data decodes into GoodsBeanResp under
		// GET_EXCHANGE_GOODS_LIST_SUCC.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchatId);
		params.put("status", status);
		params.put("type", type);
		params.put("pageNo", page_no);
		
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
						if (result.getCode().equals(
								"1")) {
							GoodsBeanResp resp = (GoodsBeanResp) GsonUtil
									.getObject(result.getData(),
											GoodsBeanResp.class);
							LogUtil.showPrint("user:" + resp);
							msg_ = handler.obtainMessage(HandlerCode.GET_EXCHANGE_GOODS_LIST_SUCC, resp);
						} else {
							msg_ = handler.obtainMessage(HandlerCode.GET_EXCHANGE_GOODS_LIST_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_EXCHANGE_GOODS_LIST_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_EXCHANGE_GOODS_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_EXCHANGE_GOODS_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * 新增兑换商品
	 *
	 */
	public static void addExchangeGoods(final Handler handler, final Context ctx,
			String goods,final String url) {
		// Posts the new goods as one string under goods. desc is the payload of both
		// ADD_EXCHANGE_GOODS codes, and transport failures send the network-hint text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("goods", goods);
		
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
							msg_ = handler.obtainMessage(HandlerCode.ADD_EXCHANGE_GOODS_SUCC, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(HandlerCode.ADD_EXCHANGE_GOODS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.ADD_EXCHANGE_GOODS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.ADD_EXCHANGE_GOODS_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.ADD_EXCHANGE_GOODS_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

}
