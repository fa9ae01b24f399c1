/*
 * Keeps a history of search keywords as GoodHisBean rows through a static ORMLite DAO that the
 * first constructor call builds and later instances share. insertHis removes any earlier row with
 * the same keyword before saving, so each keyword appears once with its latest time.
 * getSearchHisList reads the newest entries back, and delAll removes a given set of rows.
 */
package com.melladex.shuaiche.db;

import android.content.Context;
import android.util.Log;

import com.melladex.shuaiche.bean.GoodHisBean;
import com.melladex.shuaiche.util.LogUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class GoodHisDBUtils {
	private DBHelper dbHelper;
	public static Dao<GoodHisBean, Integer> dao=null;
	
	public GoodHisDBUtils(Context context){
		if(dao==null){
			dbHelper=new DBHelper(context);
			try {
				dao=dbHelper.getDao(GoodHisBean.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Example: with a stored row for keyword "tire" and a new "tire" bean, the old row is deleted
	 * and the new one inserted, leaving one "tire" row that carries the new time.
	 */
	public Dao.CreateOrUpdateStatus insertHis(GoodHisBean bean){
		Dao.CreateOrUpdateStatus status=null;
		try {
			QueryBuilder<GoodHisBean, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("key_word", bean.getKey_word());
			List<GoodHisBean> existing = queryBuilder.query();
			if(existing.size()>0){
				DeleteBuilder<GoodHisBean, Integer> deleteBuilder = dao.deleteBuilder();
				deleteBuilder.where().eq("key_word", bean.getKey_word());
				deleteBuilder.delete();
			}
			
			status = dao.createOrUpdate(bean);
			// A full read used only to log each stored row.
			List<GoodHisBean> list=dao.queryForAll();
			if(list!=null&&list.size()>0){
				LogUtil.showPrint("list.size0"+list.size());
				for(int i=0;i<list.size();i++){
					GoodHisBean row=list.get(i);
					LogUtil.showPrint(row.toString());
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Runs after the try block, so these log lines appear even when the save failed.
		Log.e("id",bean.getKey_word());
		Log.e("time",bean.getTime());
		return status;
	}
	
	public List<GoodHisBean> getSearchHisList(){
		List<GoodHisBean> list=null;
		try {
			QueryBuilder<GoodHisBean, Integer> query = dao.queryBuilder();
			// Sorts by the time column in descending order and caps the result at 20 rows, so only
			// the 20 most recent searches come back; returns null on failure.
			query.orderBy("time", false);
			query.limit((long) 20);
			list =query.query();
		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return list;
	}
	
	/**
	 * Deletes the rows in the given list, matched by their id.
	 */
	public void delAll(List<GoodHisBean> list){
		try {
			dao.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	// 最后关闭数据库连接
	public void release() {
		OpenHelperManager.releaseHelper();
		dbHelper = null;
	}
}
