/*
 * Application entry point that brings up app-wide services once per process, in a fixed order: the
 * speech service, then storage directories and the image loader, then the Baidu map SDK and
 * location client, then JPush and JMessage chat with its preferences and notification mode. It
 * stores itself and its context in static fields so other code can reach them without a Context.
 * It also holds static region lists and check_ strings that screens share. The Baidu location
 * listener and client are created lazily on first request.
 */
package com.melladex.shuaiche;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import cn.jmessage.android.uikit.chatting.utils.SharePreferenceManager;
import cn.jmessage.android.uikit.receiver.NotificationClickEventReceiver;
import cn.jpush.im.android.api.JMessageClient;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.melladex.shuaiche.activity.map.MyBDLocationListener;
import com.melladex.shuaiche.bean.RegionBean;
import com.melladex.shuaiche.util.FileUtils;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StorageUtil;
import com.melladex.shuaiche.util.UserUtil;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.List;

public class AppApplication extends Application {

	private static final String JCHAT_CONFIGS = "JChat_configs";
	public static boolean isClear = false;

	// JPush
	public static final int REFRESH_GROUP_NAME = 3000;
	public static final int REFRESH_GROUP_NUM = 3001;
	public static final int ON_GROUP_EVENT = 3004;
	public static final String TARGET_ID = "targetId";
	public static final String TARGET_APP_KEY = "targetAppKey";
	public static final String NAME = "name";
	public static final String NICKNAME = "nickname";
	public static final String GROUP_NAME = "groupName";
	public static final String GROUP_ID = "groupId";
	public static final String MEMBERS_COUNT = "membersCount";
	public static final String DELETE_MODE = "deleteMode";
	public static final String IS_GROUP = "isGroup";
	public static final String POSITION = "position";
	public static final String MsgIDs = "msgIDs";
	public static final String STATUS = "status";
	public static final String DRAFT = "draft";

	public static final int PAGE_MESSAGE_COUNT = 18;

	// pictures and files path
	public static final String PICTURE_DIR = "sdcard/JChatDemo/pictures/";

	// Request codes
	public static final int REQUEST_CODE_TAKE_PHOTO = 4;
	/**
	 * Codes come in request/result pairs, most with the result one above its request (SELECT_ALBUM
	 * 10 and 11), while TAKE_PHOTO 4 and CROP_PICTURE 18 stand alone; keep every value distinct so
	 * no two codes collide.
	 */
	public static final int REQUEST_CODE_SELECT_PICTURE = 6;
	public static final int RESULT_CODE_SELECT_PICTURE = 8;
	public static final int REQUEST_CODE_SELECT_ALBUM = 10;
	public static final int RESULT_CODE_SELECT_ALBUM = 11;
	public static final int REQUEST_CODE_BROWSER_PICTURE = 12;
	public static final int RESULT_CODE_BROWSER_PICTURE = 13;
	public static final int REQUEST_CODE_CHAT_DETAIL = 14;
	public static final int RESULT_CODE_CHAT_DETAIL = 15;
	public static final int REQUEST_CODE_FRIEND_INFO = 16;
	public static final int RESULT_CODE_FRIEND_INFO = 17;
	public static final int REQUEST_CODE_CROP_PICTURE = 18;
	public static final int REQUEST_CODE_ME_INFO = 19;
	public static final int RESULT_CODE_ME_INFO = 20;
	public static final int REQUEST_CODE_ALL_MEMBER = 21;
	public static final int RESULT_CODE_ALL_MEMBER = 22;

	private static AppApplication instance_ = null;
	public static Context appContext_ = null;
	private static String TAG = "QYLifeApplication";

	public LocationClient mLocationClient;//定位SDK的核心类
	private MyBDLocationListener baiDuLocationListener = null;

	public static String check_city_;
	public static String check_xiang_;
	public static String check_sheng_;
	/**
	 * These are static and public so any screen can read or replace them; nothing in this class
	 * fills them, so they may be null.
	 */
	public static List<RegionBean> allSheng_;// 所有的省
	public static List<RegionBean> allShengShiXian_;// 所有的省市县
	public static List<RegionBean> allRegionBean_lists;// 所有的省市县
	public static List<RegionBean> homeRegionBean_lists;



	@Override
	public void onCreate() {
		super.onCreate();
		// The static references are set before anything else, so code reached from init and the
		// SDK setup can already use getInstance and appContext_.
		instance_ = this;
		appContext_ = this;

		// 语音授权
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");

		init();
	
		// 初始化百度SDK
		initBaiduSDK();
		
		// 极光推送初始化
		UserUtil.inintJiPush(this);

		JMessageClient.init(getApplicationContext());

		SharePreferenceManager.init(
				getApplicationContext(), JCHAT_CONFIGS);
		// 配置是否显示消息提示
		JMessageClient.setNotificationMode(1);
		new NotificationClickEventReceiver(getApplicationContext());
	}

	public static AppApplication getInstance() {
		// Logs, and still returns null, when called before onCreate has run.
		if (instance_ == null) {
			LogUtil.showPrint(" -----null");
		}
		return instance_;
	}

	private void init() {
		// initDir fills the Contents paths first; they stay null until this runs.
		initDir();

		ImageLoader imgLoader = ImageLoader.getInstance();
		// Thread priority 3, a LIFO queue so the most recently requested image loads first, one
		// cached size per image in memory, and MD5-hashed disk-cache file names.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		imgLoader.init(config);
	}

	public void initDir() {
		// With external storage the root is <external>/shuaiche/, otherwise the app's internal
		// files folder; each path ends in "/" so subfolders append directly, e.g. <root>temp_pic/.
		if (StorageUtil.externalMemoryAvailable()) {
			Contents.ROOT_PATH = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/shuaiche/";
			Contents.TEMP_PIC_PATH = Contents.ROOT_PATH + "temp_pic/";
			Contents.TEMP_FILE_PATH = Contents.ROOT_PATH + "temp_file/";
		} else {
			Contents.ROOT_PATH = getApplicationContext().getFilesDir()
					.getAbsolutePath()
					+ "/";
			Contents.TEMP_PIC_PATH = Contents.ROOT_PATH + "temp_pic/";
			Contents.TEMP_FILE_PATH = Contents.ROOT_PATH + "temp_file/";
		}

		// Both temp folders sit under ROOT_PATH, so the root is created first.
		FileUtils.createPath(Contents.ROOT_PATH);
		FileUtils.createPath(Contents.TEMP_PIC_PATH);
		FileUtils.createPath(Contents.TEMP_FILE_PATH);
	}
	public static Activity currentActivity_ = null;

	public void initBaiduSDK() {
		// 在使用 SDK 各组间之前初始化 context 信息
		SDKInitializer.initialize(this);

		mLocationClient = new LocationClient(this);
	}
	
	/**
	 * 获取百度定位
	 */
	public MyBDLocationListener getBaiDuLocationListener() {
		// Built and started only on the first call; later calls return the same running listener.
		if (baiDuLocationListener == null){
			baiDuLocationListener = MyBDLocationListener.getBDLocationListener(this.getApplicationContext());
			baiDuLocationListener.startListener();
		}
		
		return baiDuLocationListener;
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}



	public LocationClient getmLocationClient() {
		// Recreated only when missing, e.g. after setmLocationClient(null), using the application
		// context.
		if (mLocationClient == null){
			mLocationClient = new LocationClient(getApplicationContext());
		}
		return mLocationClient;
	}
	public void setmLocationClient(LocationClient mLocationClient) {
		this.mLocationClient = mLocationClient;
	}




}
