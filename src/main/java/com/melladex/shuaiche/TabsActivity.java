/*
 * Hosts the app's five tabs, each backed by its own activity. Other code picks a tab in one of two
 * ways: by setting the static index_ before this activity is created or resumed, or by sending
 * CHANGE_TAB with the tab index in arg1 to the static handler_. AUTO_LOGIN sent to handler_ closes
 * the activity. Tab changes record the previous and current index and swap the centre icon, and
 * creation also starts an update check.
 */
package com.melladex.shuaiche;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.melladex.shuaiche.activity.account.car.Car_Type_Activity;
import com.melladex.shuaiche.util.LogUtil;
import com.umeng.update.UmengUpdateAgent;

public class TabsActivity extends TabActivity implements TabHost.OnTabChangeListener {
	
	static final String TAG = "TabsActivity";
	public static final int AUTO_LOGIN = 123456;
	private TabHost tabHost_ = null;
	private TabWidget tabWidget_ = null;
	/**
	 * Written only in onTabChanged: the previous and the newly selected tab index.
	 */
	public static int lastTabIndex_ = 0;
	public static int currentTabIndex_ = 0;
	/**
	 * Replaced on each onCreate and null before the first one, so callers must check it before
	 * sending.
	 */
	public static Handler handler_ = null;
	private String type = "0";
	private ImageView iv_cart;
	public static final int CHANGE_TAB = 213;
	/**
	 * A one-shot request that is consumed and reset to 0 in onCreate or onResume. Only values
	 * above 0 are applied, since 0 is the default home tab.
	 */
	public static int index_ = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.translate_to_left, R.anim.translate_to_left_hide);
		setContentView(R.layout.activity_tabs);

		iv_cart = (ImageView) findViewById(R.id.iv_cart);

		tabHost_ = getTabHost(); 
		tabWidget_ = tabHost_.getTabWidget(); 

		LayoutInflater inflater = LayoutInflater.from(this);
		type = PreferencesManager.getInstance().getString("tab", "0");
		View v = inflater.inflate(R.layout.tab_home, null);
		// The order of addTab calls fixes the indexes: 0 home, 1 car type, 2 inquiry, 3 account, 4
		// more. CHANGE_TAB and index_ refer to these numbers.
		tabHost_ .addTab(tabHost_.newTabSpec("home").setIndicator(v).setContent(new Intent(this, TabOfHomeActivity.class) ));
		
		v = inflater.inflate(R.layout.tab_car_type, null);
		tabHost_ .addTab(tabHost_.newTabSpec("cartype").setIndicator(v).setContent(new Intent(this, Car_Type_Activity.class) ));
		
		v = inflater.inflate(R.layout.tab_wen, null);
		tabHost_ .addTab(tabHost_.newTabSpec("xunjia").setIndicator(v).setContent(new Intent(this, TabOfWenXunActivity.class) ));
		
		v = inflater.inflate(R.layout.tab_my, null);
		tabHost_ .addTab(tabHost_.newTabSpec("space").setIndicator(v).setContent(new Intent(this, TabOfMyInformationActivity.class) ));
		
		v = inflater.inflate(R.layout.tab_more, null);
		tabHost_ .addTab(tabHost_.newTabSpec("more").setIndicator(v).setContent(new Intent(this, TabOfMoreActivity.class) ));
		
		// Reduces the host's bottom padding by 5 pixels and keeps the other sides.
		tabHost_.setPadding(tabHost_.getPaddingLeft(), tabHost_.getPaddingTop(), tabHost_.getPaddingRight(), tabHost_.getPaddingBottom()-5);

		tabHost_.setOnTabChangedListener(this);  
		
		handler_ = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case CHANGE_TAB:
					tabHost_.setCurrentTab(msg.arg1);
					break;
				case AUTO_LOGIN:
					finish();
					break;
				default:
					break;
				}
				// Returning false lets the Handler's own handleMessage run as well, which does
				// nothing for a plain Handler.
				return false;
			}
		});
		if (index_>0) {
			tabHost_.setCurrentTab(index_);
			index_ = 0;
		}else {
			tabHost_.setCurrentTab(0);
		}
		
		initService();
	}
	

	@Override
	public void onTabChanged(String tabId) {
		lastTabIndex_ = currentTabIndex_;  
		currentTabIndex_ = tabHost_.getCurrentTab();  
		
		LogUtil.showLog(TAG, tabId);
		LogUtil.showLog(TAG, "currentTab index:" + currentTabIndex_); 
		
		switch (currentTabIndex_) {
		// Index 2 is the inquiry tab; selecting it puts the highlighted image on the centre icon,
		// and every other tab restores the normal one.
		case 2:
			iv_cart.setBackgroundResource(R.drawable.tab_wen1);
			break;

		default:
			iv_cart.setBackgroundResource(R.drawable.tab_wen);
			break;
		}

	}
	
	@Override
	protected void onDestroy() {
		LogUtil.showPrint(" tables Ondestroy");
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (tabHost_!=null) {
			if (index_>0) {
				tabHost_.setCurrentTab(index_);
				index_ = 0;
			}
		}
		
	}
	
	private void initService() {
		LogUtil.showPrint(" initService ");
		// Allows the update check on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		  UmengUpdateAgent.update(this);    
	}

}
