/*
 * Reads the current user from the local user database for the login check and the push alias,
 * opens the login screen, and reads the app's version name. The push alias is always set right
 * after JPush init, so each init replaces whatever alias was there before.
 */
package com.melladex.shuaiche.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;

/**
 * 当前用户相关：登录状态、跳转登录、推送别名、版本号。
 */
public class UserUtil {

	/**
	 * 本地数据库中的用户是否处于登录状态
	 */
	public static boolean isLogin(Context context) {
		// A new UserDBUtils is made on each call, so every check reads the user state stored at
		// that moment.
		return new UserDBUtils(context).getDbUserData().isLogin_state();
	}

	/**
	 * 跳转到登录页
	 */
	public static void jumpToLogin(Context context) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	/**
	 * 极光推送初始化，并按当前登录用户设置别名 "shuaiChe"+id；没有登录用户时清空别名
	 */
	public static void inintJiPush(Context context) {
		JPushInterface.init(context);
		UserBean user = new UserDBUtils(context).getDbUserData();
		// Starts empty, so an empty alias is sent when no user is logged in.
		String alias = "";
		if (user.isLogin_state()) {
			alias = "shuaiChe" + user.getId();
		}
		JPushInterface.setAlias(context, alias);
	}

	/**
	 * 应用版本名
	 */
	public static String getAppVersionName(Context context) {
		// If the package lookup fails, the empty string is returned instead of a version name.
		String versionName = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
}
