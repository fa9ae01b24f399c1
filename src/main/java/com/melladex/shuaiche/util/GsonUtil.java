/*
 * Parses JSON text with one shared Gson instance, either into a single object of a given class or
 * into a typed ArrayList of one of several bean types. Each list method builds an anonymous
 * TypeToken subclass, because generic type arguments are erased at runtime and that subclass
 * preserves ArrayList<T>. Gson can then create elements of the right class instead of generic
 * maps.
 */
package com.melladex.shuaiche.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melladex.shuaiche.bean.AddressBean;
import com.melladex.shuaiche.bean.CommunityBean;
import com.melladex.shuaiche.bean.FansBean;
import com.melladex.shuaiche.bean.GoodCategory;
import com.melladex.shuaiche.bean.GoodsBean;
import com.melladex.shuaiche.bean.GoodsStandard;
import com.melladex.shuaiche.bean.MoneyIncomeBean;
import com.melladex.shuaiche.bean.RegionBean;
import com.melladex.shuaiche.bean.ScrollAdBean;
import com.melladex.shuaiche.bean.SearchHisBean;
import com.melladex.shuaiche.bean.ShopDetailBean;
import com.melladex.shuaiche.bean.ShopExchangBean;
import com.melladex.shuaiche.bean.SmsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 解析（Gson）。服务器回复的 data 字段本身也是 JSON 文本，用这里的方法再解析一次。
 * 列表方法解析 JSON 数组，返回 ArrayList。
 */
public class GsonUtil {

	/**
	 * Gson keeps no per-call state, so this one instance serves every call from any thread.
	 */
	private static final Gson gson = new Gson();

	/**
	 * 解析为 cls 类型的对象，调用方自行强转
	 */
	public static Object getObject(String json, Class<?> cls) {
		// Returns null for null input and throws JsonSyntaxException on malformed text. The caller
		// casts the returned Object to cls.
		return gson.fromJson(json, cls);
	}

	public static List<RegionBean> getRegionList(String json) {
		// The trailing {} makes an anonymous subclass whose generic superclass carries
		// ArrayList<RegionBean> for Gson to read; without it the element type would be lost.
		return gson.fromJson(json, new TypeToken<ArrayList<RegionBean>>() {
		}.getType());
	}

	public static List<CommunityBean> getCommunityList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<CommunityBean>>() {
		}.getType());
	}

	public static List<AddressBean> getAddrList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<AddressBean>>() {
		}.getType());
	}

	public static List<GoodCategory> getCategoryList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<GoodCategory>>() {
		}.getType());
	}

	public static List<ShopDetailBean> getShopDetailBeanList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<ShopDetailBean>>() {
		}.getType());
	}

	/**
	 * A JSON object where an array is expected throws JsonSyntaxException rather than returning an
	 * empty list.
	 */
	public static List<SearchHisBean> getKeyWordList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<SearchHisBean>>() {
		}.getType());
	}

	public static List<GoodsStandard> getGoodsStandardList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<GoodsStandard>>() {
		}.getType());
	}

	public static List<GoodsBean> getGoodsList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<GoodsBean>>() {
		}.getType());
	}

	public static List<ShopExchangBean> getExchangList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<ShopExchangBean>>() {
		}.getType());
	}

	public static List<SmsBean> getSmsList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<SmsBean>>() {
		}.getType());
	}

	public static List<ScrollAdBean> getScrollAdBeanList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<ScrollAdBean>>() {
		}.getType());
	}

	public static List<MoneyIncomeBean> getMoneyList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<MoneyIncomeBean>>() {
		}.getType());
	}

	public static List<FansBean> getSonsBeanBeanList(String json) {
		return gson.fromJson(json, new TypeToken<ArrayList<FansBean>>() {
		}.getType());
	}
}
