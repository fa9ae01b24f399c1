/*
 * Sends form-encoded POST requests for merchant order lists, counts, single-order detail, code
 * verification and order operations, and reports each outcome to the caller's Handler as a
 * Message. Each public static method fills an AjaxParams, posts it to the caller-supplied url
 * through a new FinalHttp, and returns before the reply arrives. In the callback the body is
 * parsed into ResultBaseBean: code "1" produces a success what-code, carrying either a data bean
 * parsed a second time or the server description. Any other outcome produces a failure what-code
 * carrying a text message. Every callback stores its Message in the one static field msg_ before
 * sending it, and no method here reads the Context argument.
 */
package com.melladex.shuaiche.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.bean.EmailInnerNumber;
import com.melladex.shuaiche.bean.OrderBean;
import com.melladex.shuaiche.bean.OrderBeanListResp;
import com.melladex.shuaiche.bean.OrderPostOrSceneNumberBean;
import com.melladex.shuaiche.bean.ResultBaseBean;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.GsonUtil;
import com.melladex.shuaiche.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class OrderApi 
{
	/**
	 * Shared by every callback of every request: each success or failure branch assigns it and
	 * then sends it straight away, so its value outside a callback carries no meaning.
	 */
	static Message msg_ = null;
	
	
	/**
	 * 获取订单列表
	 */
	public static void getShopSceneList(final Handler handler, Context context, 
			String merchantId, String type, String status, String pageNo, final String url) 
	{
		// A fresh client per call; nothing is kept between requests except msg_.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();

		// These keys are the form field names the server receives, so renaming them changes the
		// request, not just the code.
		params.put("merchantId", merchantId);
		params.put("type", type);
		params.put("status", status);
		params.put("pageNo", pageNo);		
		 
		// The post is asynchronous: getShopSceneList returns at once, and the Handler learns the
		// result only through one of the two callbacks below.
		fh.post(url, params, new AjaxCallBack<String>()
		{
			public void onSuccess(String t) 
			{
				super.onSuccess(t);
				// The raw body and url are logged before parsing, so a malformed reply can still
				// be seen in the log.
				LogUtil.showPrint("login onSuccess:"+ t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);

				try 
				{ 
					// 解析Json串成对象
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					// A null parse result skips the code check and falls to the generic failure
					// text.
					if (result != null) 
					{ 
						// The code is compared as the string "1". A null code throws
						// NullPointerException here, which the catch below turns into the generic
						// failure message.
						if(result.getCode().equals("1")){
							// The data field is parsed on its own into the list response. If that
							// parse throws, the failure path is taken even though the code was
							// "1".
							OrderBeanListResp resp = (OrderBeanListResp) GsonUtil.getObject(result.getData(), OrderBeanListResp.class);
							// obtainMessage places resp in msg.obj, so the Handler must cast obj
							// according to the what-code: a list bean on success, a String on
							// failure.
							msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_SUCC, resp);
						}else{
							// On a non-"1" code the server's own description becomes the message
							// text shown to the Handler.
							msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e)
				{
					// Catches parse errors and the null-code case alike, so exactly one Message is
					// always built before the send below.
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				
				// Every branch above assigned msg_, so this sends exactly one Message per
				// successful HTTP reply, delivered on the Handler's thread.
				msg_.sendToTarget();
			}

			// Called for transport or HTTP errors, where no body is parsed; it uses a different
			// fixed text from the parse-failure path.
			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);

				msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**获取商家邮件扫码入库等 */
	public static void getShopTopNumber(final Handler handler,
			Context context, String merchantId, String type,final String url ) 
	{
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();

		
		params.put("merchantId", merchantId);
		params.put("type", type);
		// Same request and parsing flow as getShopSceneList, but only merchantId and type are
		// sent, and the result goes out under the SCENE_NUMBER what-codes.
		fh.post(url, params, new AjaxCallBack<String>()
		{
			public void onSuccess(String t) 
			{
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:"+ t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);

				try 
				{ 
					// 解析Json串成对象
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) 
					{ 
						if(result.getCode().equals("1")){
							// The data field is read as a count bean rather than a list, so a
							// Handler receiving GET_SCENE_NUMBER_SUCC gets an
							// OrderPostOrSceneNumberBean in obj.
							OrderPostOrSceneNumberBean resp = (OrderPostOrSceneNumberBean) GsonUtil.getObject(result.getData(), OrderPostOrSceneNumberBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBER_SUCC, resp);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBERT_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				
				msg_.sendToTarget();
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);

				msg_ = handler.obtainMessage(HandlerCode.GET_SCENE_NUMBERT_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});		
	}
	
	/**获取商家邮件扫码入库等 */
	public static void getShopEmailTopNumber(final Handler handler,
			Context context, String merchantId, String type,final String url ) 
	{
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();

		
		params.put("merchantId", merchantId);
		params.put("type", type);
		// Sends the same two fields and parses the same bean type as getShopTopNumber. Only the
		// what-codes differ (POST_NUMBER), which is how the Handler tells the two replies apart.
		fh.post(url, params, new AjaxCallBack<String>()
		{
			public void onSuccess(String t) 
			{
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:"+ t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);

				try 
				{ 
					// 解析Json串成对象
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) 
					{ 
						if(result.getCode().equals("1")){
							// The same bean class as the scene count, so the what-code is the only
							// thing separating the two results at the Handler.
							OrderPostOrSceneNumberBean resp = (OrderPostOrSceneNumberBean) GsonUtil.getObject(result.getData(), OrderPostOrSceneNumberBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBER_SUCC, resp);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBERT_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				
				msg_.sendToTarget();
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);

				msg_ = handler.obtainMessage(HandlerCode.GET_POST_NUMBERT_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});		
		
	}
	
	/**获取商家邮件扫码入库等个数 */
	public static void getShopEmailInnerNumber(final Handler handler,Context context, String merchantId,
			String type,String stauts, final String url ) 
	{
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		
		params.put("merchantId", merchantId);
		params.put("type", type);
		// The argument spelled stauts is sent under the form key "status".
		params.put("status", stauts);
		
		fh.post(url, params, new AjaxCallBack<String>()
		{
			public void onSuccess(String t) 
			{
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:"+ t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try 
				{ 
					// 解析Json串成对象
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) 
					{ 
						if(result.getCode().equals("1")){
							// On code "1" the data field becomes an EmailInnerNumber placed in
							// msg.obj under GET_POST_INNER_NUMBER_SUCC.
							EmailInnerNumber resp = (EmailInnerNumber) GsonUtil.getObject(result.getData(), EmailInnerNumber.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_INNER_NUMBER_SUCC, resp);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_INNER_NUMBERT_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_POST_INNER_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_POST_INNER_NUMBERT_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				
				msg_.sendToTarget();
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);

				msg_ = handler.obtainMessage(HandlerCode.GET_POST_INNER_NUMBERT_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});		
	}
	
	/**获取商家列表邮件列表*/
	public static void getShopEmailList(final Handler handler,Context context, String merchantId,
			String type, String status,String subStatus,String send2,String receive3,String pageNo, final String url ) 
	{
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();

		// Seven form fields are sent, each under the same name as its parameter; pageNo selects
		// the page as in getShopSceneList.
		params.put("merchantId", merchantId);
		params.put("type", type);
		params.put("status", status);
		params.put("subStatus", subStatus);
		params.put("send2", send2);
		params.put("receive3", receive3);
		params.put("pageNo", pageNo);		
		fh.post(url, params, new AjaxCallBack<String>()
		{
			public void onSuccess(String t) 
			{
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:"+ t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try 
				{ 
					// 解析Json串成对象
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) 
					{ 
						if(result.getCode().equals("1")){
							// Parses the same OrderBeanListResp type as the scene list. A Handler
							// serving both lists must branch on GET_POST_LIST_SUCC versus
							// GET_SCENE_LIST_SUCC, not on the object type.
							OrderBeanListResp resp = (OrderBeanListResp) GsonUtil.getObject(result.getData(), OrderBeanListResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_SUCC, resp);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				
				msg_.sendToTarget();
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);

				msg_ = handler.obtainMessage(HandlerCode.GET_POST_LIST_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});		
	}
	
	/**根据订单编号获取物品订单详情*/
	public static void getGoodOrderDetailByCode(final Handler handler,Context context, String code, final String url ) 
	{
		
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		
		// The order code is the only field sent; the reply's data is expected to hold one order.
		params.put("code", code);
		
		fh.post(url, params, new AjaxCallBack<String>()
		{
			public void onSuccess(String t) 
			{
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:"+ t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try 
				{ 
					// 解析Json串成对象
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) 
					{ 
						if(result.getCode().equals("1")){
							// A single OrderBean is parsed from data and delivered under
							// GET_ORDER_DETSIL_BY_CODE_SUCC.
							OrderBean resp = (OrderBean) GsonUtil.getObject(result.getData(), OrderBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_BY_CODE_SUCC, resp);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_BY_CODE_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_BY_CODE_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_BY_CODE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				
				msg_.sendToTarget();
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_ORDER_DETSIL_BY_CODE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});		
	}
	
	/**校验消费码/二维码是否可用*/
	public static void verfitySenceOrder(final Handler handler,Context context, String id, final String url ) 
	{

		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// Only the id is posted; the server decides whether the code is usable and reports it
		// through the result code.
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>()
		{
			public void onSuccess(String t) 
			{
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:"+ t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try 
				{ 
					// 解析Json串成对象
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) 
					{ 
						if(result.getCode().equals("1")){
							// No data bean is parsed here. Both success and failure carry the
							// server description as a String, so obj has the same type in either
							// case.
							msg_ = handler.obtainMessage(HandlerCode.VERFITY_SENCE_ORDER_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.VERFITY_SENCE_ORDER_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.VERFITY_SENCE_ORDER_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.VERFITY_SENCE_ORDER_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				
				msg_.sendToTarget();
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.VERFITY_SENCE_ORDER_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});	
	}
	
	/**代下单提交、提交订单、邮件处理*/
	public static void dxeOrderOperate(final Handler handler,Context context, 
			String id,String order,String refuseReason,String expCompanyId,String shipCode,
			final String url ) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		
		// All five fields are always put, whichever operation the caller means. The order,
		// refuseReason, expCompanyId and shipCode arguments describe the operation to the server.
		params.put("id", id);
		params.put("order",order );
		params.put("refuseReason", refuseReason);
		params.put("expCompanyId", expCompanyId);
		params.put("shipCode", shipCode);
		
		fh.post(url, params, new AjaxCallBack<String>()
		{
			public void onSuccess(String t) 
			{
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:"+ t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try 
				{ 
					// 解析Json串成对象
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) 
					{ 
						if(result.getCode().equals("1")){
							// Like verfitySenceOrder, success carries only the description text.
							// The caller learns the outcome from the what-code
							// (SHOP_OR_WAITER_OPERATE_SUCC or _FAIL), not from any returned
							// object.
							msg_ = handler.obtainMessage(HandlerCode.SHOP_OR_WAITER_OPERATE_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.SHOP_OR_WAITER_OPERATE_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.SHOP_OR_WAITER_OPERATE_FAIL, "抱歉，加载失败，我们仍需努力。");
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SHOP_OR_WAITER_OPERATE_FAIL, "抱歉，加载失败，我们仍需努力。");
				}
				
				msg_.sendToTarget();
			}

			// Network-level failure for an order operation ends with the same FAIL what-code as a
			// rejected operation. Only the message text differs between the two.
			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SHOP_OR_WAITER_OPERATE_FAIL, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
}
