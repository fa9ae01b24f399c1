/*
 * Keeps a search-word history as ListTypeBean rows through a static ORMLite DAO that the first
 * constructor call builds and later instances reuse. Saving first removes earlier rows with the
 * same name, so each word is stored once. The read and the bulk delete both work on all rows, with
 * no sort or limit.
 */
package com.melladex.shuaiche.db;

import android.content.Context;

import com.melladex.shuaiche.bean.ListTypeBean;
import com.melladex.shuaiche.util.LogUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class SearchCiDBUtils {
	private DBHelper dbHelper;
	public static Dao<ListTypeBean, Integer> dao=null;
	
	public SearchCiDBUtils(Context context){
		if(dao==null){
			dbHelper=new DBHelper(context);
			try {
				dao=dbHelper.getDao(ListTypeBean.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Deduplicates on the "name" column. For example, saving "sedan" when a "sedan" row exists
	 * deletes that row first, so the table ends with one "sedan" row holding the new bean's data.
	 * Returns null on failure.
	 */
	public Dao.CreateOrUpdateStatus insertHis(ListTypeBean bean){
		Dao.CreateOrUpdateStatus status=null;
		try {
			QueryBuilder<ListTypeBean, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("name", bean.getName());
			List<ListTypeBean> existing = queryBuilder.query();
			if(existing.size()>0){
				DeleteBuilder<ListTypeBean, Integer> deleteBuilder = dao.deleteBuilder();
				deleteBuilder.where().eq("name", bean.getName());
				deleteBuilder.delete();
			}
			
			status = dao.createOrUpdate(bean);
			List<ListTypeBean> list=dao.queryForAll();
			if(list!=null&&list.size()>0){
				LogUtil.showPrint("list.size0"+list.size());
				for(int i=0;i<list.size();i++){
					ListTypeBean row=list.get(i);
					LogUtil.showPrint(row.toString());
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	/**
	 * Unlike the keyword history, all rows come back with no sort or limit; returns null if the
	 * query fails.
	 */
	public List<ListTypeBean> getSearchHisList(){
		List<ListTypeBean> list=null;
		try {
			list = dao.queryForAll();
		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return list;
	}
	
	/**
	 * Deletes every row and returns the deleted list; returns null if the read failed.
	 */
	public List<ListTypeBean> deleteSearchHisList(){
		List<ListTypeBean> list=null;
		try {
			list = dao.queryForAll();
			dao.delete(list);
		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return list;
	}
	
	// 最后关闭数据库连接
	public void release() {
		// Resets only this instance's helper; the static dao remains set for later instances.
		OpenHelperManager.releaseHelper();
		dbHelper = null;
	}
}
