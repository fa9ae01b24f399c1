/*
 * Holds the stored user record as UserBean rows through a static ORMLite Dao that every instance
 * shares. The three write methods each set one field (login state, password or header image) on
 * the bean, optionally empty the table, then call createOrUpdate, so with del true the table ends
 * up holding just that bean. getDbUserData reads the first row and never returns null.
 */
package com.melladex.shuaiche.db;

import android.content.Context;

import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.util.LogUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户信息管理。
 */
public class UserDBUtils {
	/**
	 * Shared by all instances and set only by the first constructor.
	 */
	public static Dao<UserBean, Integer> dao = null;

	private DBHelper dbHelper;

	public UserDBUtils(Context context) {
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(UserBean.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 添加
	 * 
	 * @param del 为 true 时先清空表
	 * @param bean
	 * @param login_state
	 */
	public Dao.CreateOrUpdateStatus userCreateUpdate(boolean del,UserBean bean,boolean login_state) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			// Clearing first means createOrUpdate then inserts, even if the bean carries an id
			// that was stored before.
			if(del){
			DeleteBuilder<UserBean, Integer> builder = dao.deleteBuilder();
			builder.delete();
			}
			// The field is set before the write so the stored row carries the new login state.
			bean.setLogin_state(login_state);
			status = dao.createOrUpdate(bean);
			List<UserBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				LogUtil.showPrint("list.size0" + list.size());
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	/**
	 * 添加并设置密码
	 * 
	 * @param del 为 true 时先清空表
	 * @param bean
	 * @param pwd
	 */
	public Dao.CreateOrUpdateStatus userCreateUpdatePWD(boolean del,UserBean bean,String pwd) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if(del){
			DeleteBuilder<UserBean, Integer> builder = dao.deleteBuilder();
			builder.delete();
			}
			// Only this method writes the password; the other write methods keep whatever the bean
			// already holds.
			bean.setPassword(pwd);
			status = dao.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	/**
	 * 添加并设置头像
	 * 
	 * @param del 为 true 时先清空表
	 * @param bean
	 * @param img
	 */
	public Dao.CreateOrUpdateStatus userCreateUpdateImg(boolean del,UserBean bean,String img) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if(del){
			DeleteBuilder<UserBean, Integer> builder = dao.deleteBuilder();
			builder.delete();
			}
			// Sets the header before saving, the same way userCreateUpdatePWD sets the password.
			bean.setHeader(img);
			status = dao.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	
	/**
	 * 获取第一条记录，没有则返回空的 UserBean
	 */
	
	public UserBean getDbUserData() {
		// Starts as an empty bean, so callers get a blank UserBean when the table is empty or the
		// query fails.
		UserBean user = new UserBean();
		try {
			List<UserBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				user = list.get(0);
			}

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return user;
	}

	/**
	 * 该方法作用为关闭数据库操作
	 */
	public void release() {
		// Drops this instance's helper; the static dao is left as it was.
		OpenHelperManager.releaseHelper();
		dbHelper = null;
	}
}
