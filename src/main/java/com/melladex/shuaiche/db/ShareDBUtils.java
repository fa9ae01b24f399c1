/*
 * Keeps ContentBean rows through a static ORMLite Dao shared by all instances. contentCreateUpdate
 * can empty the table first, so a caller can keep a single current record, and getDbContentData
 * returns the first row the database gives back, or null.
 */
package com.melladex.shuaiche.db;

import android.content.Context;

import com.melladex.shuaiche.bean.ContentBean;
import com.melladex.shuaiche.util.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class ShareDBUtils {
	public static Dao<ContentBean, Integer> dao = null;
	private DBHelper dbHelper;
	public ShareDBUtils(Context context) {
		// Only the first instance opens a DBHelper; the others reuse this Dao.
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(ContentBean.class);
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
	 */
	public Dao.CreateOrUpdateStatus contentCreateUpdate(boolean del,ContentBean bean) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			// With del true the table is emptied, so the bean is inserted as the only row.
			if(del){
			DeleteBuilder<ContentBean, Integer> builder = dao.deleteBuilder();
			builder.delete();
			}
			status = dao.createOrUpdate(bean);
			// Read only to log how many rows exist.
			List<ContentBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				LogUtil.showPrint("list.size0" + list.size());
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	
	/**
	 * 获取第一条记录，没有则返回 null
	 */
	
	public ContentBean getDbContentData() {
		ContentBean content = null;
		try {
			List<ContentBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				// With more than one row, which one comes first depends on the database's order.
				content = list.get(0);
			}

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return content;
	}
}
