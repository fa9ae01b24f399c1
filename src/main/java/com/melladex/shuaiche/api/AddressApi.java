/*
 * Wraps address, region and community endpoints in static methods that post form parameters to a
 * URL the caller supplies and report the outcome through an Android Handler. Each method builds a
 * new FinalHttp and AjaxParams and posts them. Its callback parses the body into ResultBaseBean
 * and treats code "1" as success. On success it turns data into a bean or list through GsonUtil
 * and sends one Message whose what is a HandlerCode success or fail constant. Failures carry a
 * user-facing String as obj: the server's desc, a fixed parse-error text, or a fixed network text.
 * All callbacks use the static msg_ field to hold the message between building and sending it.
 */
package com.melladex.shuaiche.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.bean.AddressBean;
import com.melladex.shuaiche.bean.AddressBeanResp;
import com.melladex.shuaiche.bean.CommunityBean;
import com.melladex.shuaiche.bean.RegionBean;
import com.melladex.shuaiche.bean.RegionListResp;
import com.melladex.shuaiche.bean.ResultBaseBean;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.GsonUtil;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class AddressApi {
	/**
	 * Holds the Message that whichever callback is running is building. Each callback assigns it
	 * and calls sendToTarget inside the same method, so the value left between callbacks means
	 * nothing. Being static, it is one slot shared by every request from every method here.
	 */
	static Message msg_ = null;

	/**
	 * 本地城市是否开通
	 */
	public static void getIsOpenCity(final Handler handler, final Context mContext,String cityName,final int type, final String url) {
		// Posts cityName and replies with GETIS_OPENCITY_SUCC and an AddressBean, or
		// GETIS_OPENCITY_FAIL and a String. type is never sent to the server; it only returns to
		// the caller in arg1 on some failure paths.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("cityName", cityName);
		// post returns at once and the reply arrives later in onSuccess or onFailure. That is why
		// handler and url are final: the anonymous callback captures them. cityName is read only
		// before the post, so it need not be final.
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					// Calling toString on a String yields the same text. A null body throws
					// NullPointerException here, and so does any parse failure GsonUtil throws.
					// Either way control goes to the catch below and the fixed parse-error text is
					// sent.
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						// Only the exact string "1" counts as success, so "01" or " 1" takes the
						// fail branch. A null code throws NullPointerException inside the try and
						// ends as the fixed parse-error text.
						if(result.getCode().equals("1")){
							if(result.getData() != null){
								// The parsed AddressBean is sent as obj of 7062. A code of "1" with
								// null data is reported as 7063 with the server's desc instead.
								AddressBean address = (AddressBean) GsonUtil.getObject(result.getData(), AddressBean.class);
								msg_ = handler.obtainMessage(HandlerCode.GETIS_OPENCITY_SUCC, address);
							}else {
								msg_ = handler.obtainMessage(HandlerCode.GETIS_OPENCITY_FAIL,result.getDesc());
							}
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GETIS_OPENCITY_FAIL,result.getDesc());
							// arg1 carries type only here and on the null-reply branch. The missing-data
							// branch, the exception branch and onFailure build fresh messages with arg1 left
							// at 0, so a handler cannot use arg1 to tell which path produced a
							// 7063.
							msg_.arg1 = type;
						}
					}else{
						// The fixed text stands in for desc when GsonUtil gives back no
						// ResultBaseBean at all.
						msg_ = handler.obtainMessage(HandlerCode.GETIS_OPENCITY_FAIL,"抱歉，加载失败，我们仍需努力。");
						msg_.arg1 = type;
					}
				} catch (Exception e) {
					// The stack trace is printed and the exception swallowed, so a message still
					// goes out. The reassignment matters: if the exception fires before any branch
					// assigns msg_, the field still holds an earlier Message that was already
					// sent, and the send below would dispatch that stale object again.
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GETIS_OPENCITY_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				// This is the single send point for every branch of onSuccess, so each successful
				// HTTP reply produces one message to the handler.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// onFailure covers transport errors that FinalHttp reports. errorNo and strMsg are
				// only logged; the handler always gets the same fixed network text, whatever went
				// wrong.
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GETIS_OPENCITY_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询开通的城市
	 */
	public static void getAllOpenCity(final Handler handler, final Context mContext, final String url) {
		// Sends an empty parameter set. On success the data is wrapped in a RegionListResp object
		// rather than a bare list, and the handler must cast obj to that type.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// Unlike getIsOpenCity, data is not null-checked first. Whatever
							// GsonUtil.getObject returns for it goes out with the success code, so
							// a handler should allow for a null obj here.
							RegionListResp resp = (RegionListResp) GsonUtil.getObject(result.getData(), RegionListResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GETALL_OPENCITY_SUCC, resp);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GETALL_OPENCITY_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GETALL_OPENCITY_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GETALL_OPENCITY_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				// The network failure text differs from the parse-error text. A handler or user
				// can tell a failed request from an unreadable reply only by this string.
				msg_ = handler.obtainMessage(HandlerCode.GETALL_OPENCITY_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 地址联动
	 */
	public static void getArea(final Handler handler, final Context mContext,String type,final String fatherId, final String url) {
		// Posts type and fatherId and replies with the generic SUCCESS and FAIL codes. The
		// overload with isOpen uses the same two codes, so one handler cannot tell their replies
		// apart by what.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("type", type);
		params.put("fatherId", fatherId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// GsonUtil.getRegionList turns the data string into List<RegionBean>.
							// The list goes out as obj, and the receiving handler casts it back to
							// that list type.
							List<RegionBean> allRegions_ =GsonUtil.getRegionList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.SUCCESS, allRegions_);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 根据区名查询小区
	 */
	public static void getComByArea(final Handler handler, final Context mContext,String areaName,String cityId, final String url) {
		// Looks up communities by area name plus city id. It replies with GETCOM_BYAREA codes,
		// which getComByAreaId also uses.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("areaName", areaName);
		params.put("cityId", cityId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// If a screen runs both getComByArea and getComByAreaId on one
							// handler, a reply carries nothing that says which request it answers.
							List<CommunityBean> communities =GsonUtil.getCommunityList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_SUCC, communities);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 根据城市和关键字搜索小区
	 */
	public static void getComByCity(final Handler handler, final Context mContext,String keyWord,String cityId, final String url) {
		// Posts cityId and keyWord exactly as given. No trimming or emptiness check is done here,
		// so a blank keyword reaches the server unchanged.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("cityId", cityId);
		params.put("keyWord", keyWord);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// The success payload is a List<CommunityBean> built by
							// GsonUtil.getCommunityList, the same shape the other community
							// lookups send.
							List<CommunityBean> communities =GsonUtil.getCommunityList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYCITY_SUCC, communities);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYCITY_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYCITY_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYCITY_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYCITY_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 根据区id查询小区
	 */
	public static void getComByAreaId(final Handler handler, final Context mContext,String areaId, final String url) {
		// Same reply handling and codes as getComByArea, but the area is named by areaId instead
		// of areaName and no cityId is sent.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("areaId", areaId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							List<CommunityBean> communities =GsonUtil.getCommunityList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_SUCC, communities);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GETCOM_BYAREA_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询关联的小区
	 */
	public static void getAllCom(final Handler handler, final Context mContext,String userId, final String url) {
		// Sends only userId and replies with GET_ALLCOM codes; on success obj is a
		// List<CommunityBean>.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("userId", userId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							List<CommunityBean> communities =GsonUtil.getCommunityList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.GET_ALLCOM_SUCC, communities);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_ALLCOM_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_ALLCOM_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_ALLCOM_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_ALLCOM_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 接口说明：保存用户[小区]关联信息
	 */
	public static void saveUserCom(final Handler handler, final Context mContext,String userId,String communityId, final String url) {
		// On success obj is the server's desc String, not data. A handler can therefore cast obj
		// to String for both SAVEUSER_COM_SUCC and SAVEUSER_COM_FAIL.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("userId", userId);
		params.put("communityId", communityId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							msg_ = handler.obtainMessage(HandlerCode.SAVEUSER_COM_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.SAVEUSER_COM_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.SAVEUSER_COM_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SAVEUSER_COM_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SAVEUSER_COM_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 添加收货地址
	 * 接口说明：保存收货地址
	 */
	public static void saveAddress(final Handler handler, final Context mContext,String userId,String phone,String postCode,String provinceId,String cityId,
								   String areaId,String communityId,String isDefault,String detailAddr, String receiverName,
								   String province,String city,String area, String community, final String url) {
		// Sends 14 form fields, including both the ids and the display names of province, city,
		// area and community. Nothing is validated here, and isDefault goes out as the caller's
		// String without conversion.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
        params.put("userId", userId);
        params.put("phone", phone);
        params.put("postCode", postCode);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("areaId", areaId);
        params.put("communityId", communityId);
        params.put("isDefault", isDefault);
        params.put("detailAddr", detailAddr);
        params.put("receiverName", receiverName);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("community", community);

		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// As in the other save and delete calls, success reports desc as obj
							// and drops any data the server returns.
							msg_ = handler.obtainMessage(HandlerCode.SAVE_ADDRESS_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.SAVE_ADDRESS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.SAVE_ADDRESS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.SAVE_ADDRESS_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.SAVE_ADDRESS_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	

	/**
	 * 接口说明：修改收货地址
	 */
	public static void updateAddress(final Handler handler, final Context mContext,String addressId,String userId,String phone,String postCode,String provinceId,String cityId,
									 String areaId,String communityId,String isDefault,String detailAddr,String receiverName,String province,String city,String area, String community, final String url) {
		// Takes the same fields as saveAddress plus a leading addressId, 15 in all, with identical
		// key names. Any change to the server form must be made in both methods.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
        params.put("addressId", addressId);
        params.put("userId", userId);
        params.put("phone", phone);
        params.put("postCode", postCode);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("areaId", areaId);
        params.put("communityId", communityId);
        params.put("isDefault", isDefault);
        params.put("detailAddr", detailAddr);
        params.put("receiverName", receiverName);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("community", community);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// Success and fail both carry desc as obj, so a handler reading obj as
							// String works on every path of this callback.
							msg_ = handler.obtainMessage(HandlerCode.UPDATE_ADDRESS_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.UPDATE_ADDRESS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.UPDATE_ADDRESS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.UPDATE_ADDRESS_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.UPDATE_ADDRESS_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 删除收货地址信息
	 */
	public static void address_delete(final Handler handler, final Context mContext,String addressId,final String url) {
		// Sends only addressId. deleteMyAddress, by contrast, sends userId together with id under
		// different keys and replies with different codes.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("addressId", addressId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							msg_ = handler.obtainMessage(HandlerCode.DELETE_ADDRESS_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.DELETE_ADDRESS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.DELETE_ADDRESS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.DELETE_ADDRESS_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.DELETE_ADDRESS_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 接口说明：查询用户是否在该小区内
	 */
	public static void userInCommunity(final Handler handler, final Context mContext,String userId,String communityId, final String url) {
		// Any code other than "1", a parse error and a network failure all arrive as
		// USERIN_COMMUNITY_FAIL. They can be told apart only by the obj text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("userId", userId);
		params.put("communityId", communityId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							msg_ = handler.obtainMessage(HandlerCode.USERIN_COMMUNITY_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.USERIN_COMMUNITY_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.USERIN_COMMUNITY_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.USERIN_COMMUNITY_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.USERIN_COMMUNITY_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 查询用户的默认地址
	 */
	public static void getDefaultAddress(final Handler handler, final Context mContext,String userId, final String url) {
		// Sends userId and replies with GETDEFAULT_ADDRESS codes; on success obj is an
		// AddressBean.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("userId", userId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// Here data is parsed without the null check getIsOpenCity makes, so a
							// reply with code "1" and no data sends whatever GsonUtil.getObject
							// yields as the success object.
							AddressBean address = (AddressBean) GsonUtil.getObject(result.getData(), AddressBean.class);
							msg_ = handler.obtainMessage(HandlerCode.GETDEFAULT_ADDRESS_SUCC, address);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GETDEFAULT_ADDRESS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GETDEFAULT_ADDRESS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GETDEFAULT_ADDRESS_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GETDEFAULT_ADDRESS_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 获取用户的所有收货地址
	 */
	public static void getAddressList(final Handler handler, final Context mContext,String userId, final String url) {
		// Sends userId. GsonUtil.getAddrList turns data into a List<AddressBean>, which is sent as
		// obj with GET_ADDRESSLIST_SUCC.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("userId", userId);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							List<AddressBean> list = GsonUtil.getAddrList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.GET_ADDRESSLIST_SUCC, list);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_ADDRESSLIST_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_ADDRESSLIST_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_ADDRESSLIST_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_ADDRESSLIST_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 *客户端检索到的区域有哪些
	 */
	public static void getArea(final Handler handler, final Context mContext,String type,final String fatherId,String isOpen, final String url) {
		// Same as the three-argument getArea plus an isOpen parameter. It shares the generic
		// SUCCESS and FAIL codes, so its replies look the same to a handler as those of the other
		// overload.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("type", type);
		params.put("fatherId", fatherId);
		params.put("isOpen", isOpen);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							List<RegionBean> allRegions_ =GsonUtil.getRegionList(result.getData());
							msg_ = handler.obtainMessage(HandlerCode.SUCCESS, allRegions_);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 *客户端检索到的区域有哪些
	 */
	public static void getAreaTwo(final Handler handler, final Context mContext,String type,final String fatherId,String isOpen, final String url) {
		// Sends the same request as the getArea overload with isOpen and parses the same
		// List<RegionBean>. The only difference is that it replies with GET_XIAN codes, so its
		// results can be told apart from getArea's on the same handler.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("type", type);
		params.put("fatherId", fatherId);
		params.put("isOpen", isOpen);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							List<RegionBean> allRegions_ =GsonUtil.getRegionList(result.getData());
							// obj is the RegionBean list on success, matching the generic SUCCESS
							// payload of getArea.
							msg_ = handler.obtainMessage(HandlerCode.GET_XIAN_SUCC, allRegions_);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_XIAN_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_XIAN_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_XIAN_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.GET_XIAN_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 添加或修改收货地址
	 */
	public static void updateMyAddress(final Handler handler, final Context mContext,String user_id,String id,String name,
			String phone,String address,String isdefault,String province_id,String city_id,String area_id, final String url) {
		// Its keys differ from saveAddress: name for receiverName, address for detailAddr,
		// lowercase isdefault, and no postCode or community fields. The two forms are not
		// interchangeable.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("userId", user_id);
		// When StringUtil.isNullOrEmpty reports id as blank, the key is left out entirely rather
		// than sent empty. A call without an id therefore reaches the server with no id parameter
		// at all.
		if(!StringUtil.isNullOrEmpty(id)){
			params.put("id", id);
		}
		params.put("name", name);
		params.put("phone", phone);
		params.put("address", address);
		params.put("isdefault", isdefault);
		params.put("provinceId", province_id);
		params.put("cityId", city_id);
		params.put("areaId", area_id);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// Replies with UPDATE_SHOP_ADDRESS codes and desc as obj, whether the
							// request added or edited an address.
							msg_ = handler.obtainMessage(HandlerCode.UPDATE_SHOP_ADDRESS_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.UPDATE_SHOP_ADDRESS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.UPDATE_SHOP_ADDRESS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.UPDATE_SHOP_ADDRESS_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.UPDATE_SHOP_ADDRESS_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 删除收货地址
	 */
	public static void deleteMyAddress(final Handler handler, final Context mContext,String userId,String id, final String url) {
		// Sends userId and id and replies with DELETE_SHOP_ADDRESS codes, separate from the
		// DELETE_ADDRESS codes used by address_delete.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("userId", userId);
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							msg_ = handler.obtainMessage(HandlerCode.DELETE_SHOP_ADDRESS_SUCC, result.getDesc());
						}else{
							msg_ = handler.obtainMessage(HandlerCode.DELETE_SHOP_ADDRESS_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.DELETE_SHOP_ADDRESS_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.DELETE_SHOP_ADDRESS_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(HandlerCode.DELETE_SHOP_ADDRESS_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	/**
	 * 获取我的地址列表
	 */
	public static void getMyAddressList(final Handler handler, final Context mContext,String id,String page_no, final String url) {
		// The id argument is sent under the key userId, and page_no under pageNo. Both are passed
		// through as Strings, with no check on range or format.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();;
		params.put("userId", id);
		params.put("pageNo", page_no);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean)GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if(result != null){
						if(result.getCode().equals("1")){
							// The whole AddressBeanResp wrapper goes to the handler, not just a
							// list. The caller reads it and supplies the next page_no for a later
							// call.
							AddressBeanResp resp= (AddressBeanResp) GsonUtil.getObject(result.getData(), AddressBeanResp.class);
							msg_ = handler.obtainMessage(HandlerCode.GET_MY_ADDRESS_LIST_SUCC, resp);
						}else{
							msg_ = handler.obtainMessage(HandlerCode.GET_MY_ADDRESS_LIST_FAIL, result.getDesc());
						}
					}else{
						msg_ = handler.obtainMessage(HandlerCode.GET_MY_ADDRESS_LIST_FAIL, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(HandlerCode.GET_MY_ADDRESS_LIST_FAIL,"抱歉，加载失败，我们仍需努力。");
				}

				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				// As in every method here, a transport failure sends only the fixed network text;
				// the page number requested is not echoed back in the message.
				msg_ = handler.obtainMessage(HandlerCode.GET_MY_ADDRESS_LIST_FAIL,"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
}
