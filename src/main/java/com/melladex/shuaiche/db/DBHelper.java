/*
 * Opens the local SQLite database through ORMLite. onCreate runs when the database file does not
 * yet exist and creates nine tables in a fixed order, logging any SQLException rather than
 * rethrowing it. onUpgrade drops three of those tables and then reruns the full creation sequence.
 */
package com.melladex.shuaiche.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.bean.CommunityBean;
import com.melladex.shuaiche.bean.ContentBean;
import com.melladex.shuaiche.bean.GoodHisBean;
import com.melladex.shuaiche.bean.ListTypeBean;
import com.melladex.shuaiche.bean.SearchGoodMarkHisBean;
import com.melladex.shuaiche.bean.SearchGoodMiaoDuiHisBean;
import com.melladex.shuaiche.bean.SearchShopHisBean;
import com.melladex.shuaiche.bean.UserBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Creates and upgrades the shuaiche.db schema for the user, list-type and car-type beans, and
 * creates the tables of the community, share and search-history beans.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "shuaiche.db";// 数据库名

	/**
	 * Raising this number makes the platform call onUpgrade, with the old and new numbers, on
	 * devices that hold an older file.
	 */
	private static final int DATABASE_VERSION = 1;// 数据库版本号

	private final String TAG = "DBHelper";


	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqlitedb,
			ConnectionSource connectionSource) {
		try {
			// Order matters on failure: an exception on any table skips every createTable call
			// after it.
			TableUtils.createTable(connectionSource, UserBean.class);
			TableUtils.createTable(connectionSource, ListTypeBean.class);
			TableUtils.createTable(connectionSource, CarsTypeBean.class);
			TableUtils.createTable(connectionSource, CommunityBean.class);
			TableUtils.createTable(connectionSource, ContentBean.class);
			TableUtils.createTable(connectionSource, GoodHisBean.class);
			TableUtils.createTable(connectionSource, SearchGoodMarkHisBean.class);
			TableUtils.createTable(connectionSource, SearchGoodMiaoDuiHisBean.class);
			TableUtils.createTable(connectionSource, SearchShopHisBean.class);
		} catch (SQLException e) {
			Log.e(TAG, "Unable to create datbases", e);
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase sqlitedb,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// The true flag tells dropTable to ignore errors, such as a table that does not exist.
			TableUtils.dropTable(connectionSource, UserBean.class, true);
			TableUtils.dropTable(connectionSource, ListTypeBean.class, true);
			TableUtils.dropTable(connectionSource, CarsTypeBean.class, true);
			// Reruns the full creation list after dropping only the user, list-type and car-type
			// tables, so their stored data is lost on upgrade.
			onCreate(sqlitedb, connectionSource);
		} catch (SQLException e) {
			Log.e(TAG, "Unable to drop datbases", e);
		}

	}

}
