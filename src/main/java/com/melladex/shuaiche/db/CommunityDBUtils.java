/*
 * Stores community data through a static ORMLite DAO that the first constructor call builds and
 * all instances share. comunityCreateUpdate can wipe the table before saving, and
 * getDbCommunityData hands back the first stored row. Callers that always pass clearAll as true
 * therefore keep a single current record.
 */
package com.melladex.shuaiche.db;

import android.content.Context;

import com.melladex.shuaiche.bean.CommunityBean;
import com.melladex.shuaiche.util.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class CommunityDBUtils {
	private DBHelper dbHelper;
	public static Dao<CommunityBean, Integer> dao = null;

	public CommunityDBUtils(Context context) {// 单例,确保每次操作数据库都是用一个connection
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(CommunityBean.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public Dao.CreateOrUpdateStatus comunityCreateUpdate(boolean clearAll,
			CommunityBean communityBean) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			// A delete builder with no where clause removes every row, so with clearAll the table
			// ends up holding only the bean saved next.
			if (clearAll) {
				DeleteBuilder<CommunityBean, Integer> deleteBuilder = dao.deleteBuilder();
				deleteBuilder.delete();
			}
			status = dao.createOrUpdate(communityBean);
			// Read back only to log the row count.
			List<CommunityBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				LogUtil.showPrint("list.size0" + list.size());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public CommunityBean getDbCommunityData() {
		CommunityBean communityBean = null;
		try {
			List<CommunityBean> list = dao.queryForAll();
			// Returns null for an empty table or a failed query; otherwise returns the first row
			// given by queryForAll.
			if (list != null && list.size() > 0) {
				communityBean = list.get(0);
			}
		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return communityBean;

	}
}
