/*
 * Stores a keyword history of SearchGoodMiaoDuiHisBean rows in the same way, with one ORMLite Dao
 * in a static field that the first constructor opens and later instances reuse. insertHis deletes
 * rows with a matching key_word before createOrUpdate, so each keyword is kept once with its
 * latest time. getSearchHisList reads at most 20 rows, newest first, and deleteById only acts on
 * ids within that result. Every SQLException is caught inside the method that hit it.
 */
package com.melladex.shuaiche.db;

import android.content.Context;
import android.util.Log;

import com.melladex.shuaiche.bean.SearchGoodMiaoDuiHisBean;
import com.melladex.shuaiche.util.LogUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class SearchGoodMiaoDuiHisDBUtils {
	/**
	 * Shared by all instances; an instance built after it is set gets no DBHelper of its own.
	 */
	public static Dao<SearchGoodMiaoDuiHisBean, Integer> dao = null;
	private DBHelper dbHelper;
	public SearchGoodMiaoDuiHisDBUtils(Context context) {
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(SearchGoodMiaoDuiHisBean.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 添加，同关键词的旧记录先删除
	 */
	public Dao.CreateOrUpdateStatus insertHis(SearchGoodMiaoDuiHisBean bean) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			QueryBuilder<SearchGoodMiaoDuiHisBean, Integer> builder = dao.queryBuilder();
			builder.where().eq("key_word", bean.getKey_word());
			List<SearchGoodMiaoDuiHisBean> existing = builder.query();
			// The delete runs only when a matching row exists, so a new keyword just goes straight
			// to createOrUpdate.
			if(existing.size() > 0){
				DeleteBuilder<SearchGoodMiaoDuiHisBean, Integer> deleteBuilder = dao.deleteBuilder();
				deleteBuilder.where().eq("key_word", bean.getKey_word());
				deleteBuilder.delete();
				
			}
			// ORMLite inserts the bean when its id has no row and updates that row otherwise.
			status = dao.createOrUpdate(bean);
			// Used only to print the table size and every row.
			List<SearchGoodMiaoDuiHisBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				LogUtil.showPrint("list.size0" + list.size());
				for (int i = 0; i < list.size(); i++) {
					SearchGoodMiaoDuiHisBean row = list.get(i);
					LogUtil.showPrint(row.toString());
				}
				
				
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Runs even after a caught SQLException, logging the keyword and time of the bean passed
		// in.
		Log.e("id",bean.getKey_word());
		Log.e("time",bean.getTime());
		return status;
	}
	/**
	 * 删除搜索数据
	 */
	public void deleteById(int id) {
		// The scan checks the 20 rows from getSearchHisList, so an older id is never removed.
		List<SearchGoodMiaoDuiHisBean> list = getSearchHisList();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getId() == id){
			
			Log.e("删除","" + id);
			try {
				dao.deleteById(id);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			}
		}
		
	}
	/**
	 * 获取查询列表，按时间倒序，最多20条
	 */
	public List<SearchGoodMiaoDuiHisBean> getSearchHisList() {
		List<SearchGoodMiaoDuiHisBean> list = null;
		try {
			QueryBuilder<SearchGoodMiaoDuiHisBean, Integer> builder = dao.queryBuilder();
			builder.orderBy("time", false);
			// Caps the result at 20 rows.
			builder.limit((long) 20);
			list = builder.query();

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		// Null when the query failed.
		return list;
	}

	/**
	 * 删除给定的搜索数据
	 */
	public void delAll(List<SearchGoodMiaoDuiHisBean> list) {
		try {
			// Matches rows by the ids of the beans in the list.
			dao.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 该方法作用为关闭数据库操作
	 */
	public void release() {
		OpenHelperManager.releaseHelper();
		dbHelper = null;
	}
}
