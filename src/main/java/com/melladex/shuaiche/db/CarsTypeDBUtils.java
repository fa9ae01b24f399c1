/*
 * Wraps an ORMLite DAO for CarsTypeBean rows. The DAO is a static field: the first constructor
 * call builds a DBHelper and the DAO, and later instances reuse it, leaving their own dbHelper
 * null. The methods insert or update single rows, read all rows, delete all rows or delete by id.
 * Every SQLException is caught and logged, so failures show up only as a null result or a silently
 * skipped change.
 */
package com.melladex.shuaiche.db;

import android.content.Context;

import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.util.LogUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class CarsTypeDBUtils {
	private DBHelper dbHelper;
	public static Dao<CarsTypeBean, Integer> dao = null;

	public CarsTypeDBUtils(Context context) {// 单例,确保每次操作数据库都是用一个connection
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(CarsTypeBean.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * createOrUpdate inserts the bean or updates the row with the same id; the full read
	 * afterwards only logs the row count and contents. Returns null on failure.
	 */
	public Dao.CreateOrUpdateStatus insertCarsType(CarsTypeBean carsType) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			status = dao.createOrUpdate(carsType);
			List<CarsTypeBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				LogUtil.showPrint("list.size0" + list.size());
				LogUtil.showPrint("list"+list.toString());

			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<CarsTypeBean> getCarsTypeList() {
		List<CarsTypeBean> list = null;
		try {
			list = dao.queryForAll();
		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return list;
	}

	/**
	 * Reads every row, then deletes exactly those rows and returns them; returns null if the read
	 * fails.
	 */
	public List<CarsTypeBean> deleteCarsTypeList() {
		List<CarsTypeBean> list = null;
		try {
			list = dao.queryForAll();
			dao.delete(list);
		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return list;
	}

	public void deleteCarsTypeById(Integer carId) {
		try {
			DeleteBuilder<CarsTypeBean, Integer> deleteBuilder = dao
					.deleteBuilder();
			// Deletes rows whose "id" column equals carId; a carId that matches no row deletes
			// nothing.
			deleteBuilder.where().eq("id", carId);
			deleteBuilder.delete();

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
	}

	// 最后关闭数据库连接
	public void release() {
		// Clears only this instance's helper; the static dao stays set and later instances keep
		// using it.
		OpenHelperManager.releaseHelper();
		dbHelper = null;
	}
}
