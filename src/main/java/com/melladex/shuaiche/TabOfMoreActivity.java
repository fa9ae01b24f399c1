/*
 * Settings screen for the "more" tab. It shows the combined size of two temp directories, toggles
 * the push-message preference, opens help, agreement and about pages, and signs the user out.
 * onResume repaints the push icon and starts a background thread. That thread sums both directory
 * sizes and posts the total to handler_, which formats it on the UI thread. Clearing the cache
 * deletes the files, then reruns the same size calculation with a flag so the handler can confirm
 * success.
 */
package com.melladex.shuaiche;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.AboutOursActivity;
import com.melladex.shuaiche.activity.account.register.AggrementActivity;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.MyTitleView;

import java.io.File;

public class TabOfMoreActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout lay_about_sw,
			lay_clear_me, lay_new_user, lay_service;
	private Button btn_exit_account;

	private TextView mClearCache;

	private PreferencesManager preferencesManager;
	public static int news_button = 1;
	private ImageView iv_push_news;
	/**
	 * Last total received by handler_, in bytes, stored as a float.
	 */
	private float size;
	private MyTitleView mMyTitleView;
	private File tempPicDir;
	private File tempFileDir;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_more);

		tempPicDir = new File(Contents.TEMP_PIC_PATH);
		tempFileDir = new File(Contents.TEMP_FILE_PATH);

		initView();
		findViews();
		setListeners();
	}

	private void initView() {
		preferencesManager = PreferencesManager.getInstance();
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("更多");
		mMyTitleView.setLeftButtonVisibility(View.GONE);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		mClearCache = (TextView) findViewById(R.id.mClearCache);
		iv_push_news = (ImageView) findViewById(R.id.iv_push_news);
		lay_about_sw = (RelativeLayout) findViewById(R.id.lay_about_sw);
		lay_clear_me = (RelativeLayout) findViewById(R.id.lay_clear_me);
		lay_new_user = (RelativeLayout) findViewById(R.id.lay_new_user);
		lay_service = (RelativeLayout) findViewById(R.id.lay_service);
		btn_exit_account = (Button) findViewById(R.id.btn_exit_account);

	}

	@Override
	protected void onResume() {
		changeIsGetPush();
		// Type 2 marks a routine refresh, so a zero total updates the label without showing a
		// toast.
		getData(2);

		super.onResume();
		// The exit button is only clickable and highlighted while a user is logged in.
		if (UserUtil.isLogin(this)) {
			btn_exit_account.setBackgroundResource(R.drawable.shape_crile_blue);
			btn_exit_account.setClickable(true);
		} else {
			btn_exit_account
					.setBackgroundResource(R.drawable.shape_crile_no_checked);
			btn_exit_account.setClickable(false);
		}
	}

	private void changeIsGetPush() {
		// An unset preference defaults to true, so push shows as on until it is toggled off.
		boolean flag = preferencesManager.getBoolean("message", true);
		if (!flag) {
			iv_push_news.setBackgroundResource(R.drawable.close);
		} else {
			iv_push_news.setBackgroundResource(R.drawable.open);
		}
	}

	@Override
	protected void handleMsg(Message msg) {

	}

	@Override
	protected void findViews() {

	}

	@Override
	protected void setListeners() {
		iv_push_news.setOnClickListener(this);
		lay_about_sw.setOnClickListener(this);
		lay_clear_me.setOnClickListener(this);
		btn_exit_account.setOnClickListener(this);
		lay_new_user.setOnClickListener(this);
		lay_service.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		Bundle bundle = null;
		switch (v.getId()) {
		case R.id.lay_clear_me:
			// tempPicDir is cleared without a refresh and tempFileDir with one, so the size is recomputed
			// once, after both directories are emptied.
			deleteFilesByDirectory(tempPicDir, 0);
			deleteFilesByDirectory(tempFileDir, 1);
			break;

		case R.id.iv_push_news:// 推送
			preferencesManager.chageMessageSetting();
			// The icon is re-read from preferences after toggling rather than flipped locally, so
			// it always matches the stored value.
			changeIsGetPush();
			break;

		case R.id.lay_new_user:
			bundle = new Bundle();
			// Both help and service open AggrementActivity, and the "code" extra is what tells the
			// two pages apart.
			bundle.putString("code", "new_user_help");
			jumpToPage(AggrementActivity.class, bundle, false);
			break;
		case R.id.lay_service:
			bundle = new Bundle();
			bundle.putString("code", "service_protocol");
			jumpToPage(AggrementActivity.class, bundle, false);
			break;

		case R.id.lay_about_sw:
			jumpToPage(AboutOursActivity.class);
			break;

		case R.id.btn_exit_account:
			UserDBUtils userDBUtils = new UserDBUtils(this);
			// Logout order: overwrite the stored user with an empty UserBean, re-initialise push,
			// ask TabsActivity to change tab, clear the push preference, then sign out of
			// JMessage.
			userDBUtils.userCreateUpdate(true, new UserBean(), false);
			// 极光推送用户管理
			UserUtil.inintJiPush(this);

			// The static handler may be unset, so the tab-change request (arg1 0) is sent only
			// when it exists.
			if (TabsActivity.handler_ != null) {
				Message msg = TabsActivity.handler_.obtainMessage(TabsActivity.CHANGE_TAB);
				msg.arg1 = 0;
				msg.sendToTarget();
			}
			clearArea();
			Logout();
			break;

		}
	}

	public void Logout() {
		UserInfo myInfo = JMessageClient.getMyInfo();
		// JMessage is logged out only when it reports a current user.
		if (myInfo != null) {
			JMessageClient.logout();
		}
	}

	/**
	 * 删除目录下的文件，refresh 为 1 时重新计算缓存大小
	 * 
	 * @param directory
	 *            要清空的目录
	 * @param refresh
	 *            为 1 时删除后刷新缓存大小
	 */
	private void deleteFilesByDirectory(File directory, int refresh) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			for (File item : directory.listFiles()) {
				item.delete();
			}
		}
		// Any value other than 1 skips the size refresh, which lets onClick recompute only once
		// after clearing both directories.
		if (refresh == 1) {
			getData(1);

		}
	}

	/**
	 * 在后台线程计算缓存目录大小并发送给 handler_
	 * 
	 * @param type
	 *            作为 arg1 传给 handler_
	 */
	private void getData(final int type) {

		// The recursive directory walk runs off the main thread, and the result comes back through
		// handler_, which updates the views.
		new Thread() {
			@Override
			public void run() {
				float picSize = getFolderSize(tempPicDir);
				float fileSize = getFolderSize(tempFileDir);
				float total = picSize + fileSize;
				Message msg = handler_.obtainMessage();
				// The float total is boxed into a Float here, and handler_ casts it back from obj.
				msg.obj = total;
				msg.arg1 = type;
				msg.what = HandlerCode.CLEAR_CACHE;
				handler_.sendMessage(msg);
			};
		}.start();

	}

	/**
	 * 获取目录文件大小
	 * 
	 * @param dir
	 * @return
	 */
	public static long getFolderSize(File dir) {
		// Recurses into subdirectories and adds up file lengths in bytes. An empty directory
		// returns 0, and any exception, such as listFiles giving null for a missing directory,
		// returns the sum gathered so far.
		long dirSize = 0;
		File[] files = null;
		try {
			files = dir.listFiles();
			if (files.length == 0) {
				return dirSize;
			}
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					dirSize += getFolderSize(files[i]);
				} else {
					dirSize += files[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dirSize;
	}

	/**
	 * 更新ui
	 */
	protected Handler handler_ = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HandlerCode.CLEAR_CACHE:
				size = (Float) msg.obj;

				if (size > 0) {
					// The total is rounded to two decimals of MiB. For example, 1,500,000 bytes /
					// 1048576 = 1.4305, times 100 = 143.05, rounded to 143, divided by 100 =
					// "1.43M".
					float megabytes = Math.round(size / 1048576f * 100) / 100f;
					mClearCache.setText(megabytes + "M");
				} else {
					// A zero total after clearing (arg1 1) shows a toast and "0M". On refresh
					// (arg1 2) it only shows "0M", and any other arg1 leaves the label unchanged.
					if (msg.arg1 == 1) {
						showToastMsg("清除成功");
						mClearCache.setText("0M");
					} else if (msg.arg1 == 2) {
						mClearCache.setText("0M");
					}
				}
				break;
			}
		}
	};

	/**
	 * 清理数据
	 */
	public void clearArea() {
		// Removing "message" makes the push setting fall back to its default of true.
		preferencesManager.clearData("message");
	}

	@Override
	public void onBackPressed() {
		exitBy2Click();
	}

}
