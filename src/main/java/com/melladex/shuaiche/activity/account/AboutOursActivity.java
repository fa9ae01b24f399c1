/*
 * Shows the app version and contact phone numbers. onCreate inflates the layout, binds the views
 * and then calls initData. initData reads the installed version name and fills the text views at
 * once. It then requests common parameters through UserApi with the shared handler. The reply
 * comes back to handleMsg as GET_COMMON_PARAMENTER_SUCC carrying a CommonParameterBean, whose kefu
 * number replaces the service phone text.
 */
package com.melladex.shuaiche.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.CommonParameterBean;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class AboutOursActivity extends BaseActivity {

	private MyTitleView mMyTitleView;
	private TextView tv_version;
	private TextView tv_market_bussiness_phone;
	private TextView tv_service_phone;
	DisplayImageOptions options;
	/**
	 * Default shown only if initData runs without overwriting it; initData replaces it before the
	 * first setData call.
	 */
	private String versionName = "1.0";
	private String kePhone;
	private String shangPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_ours);
		findViews();
		setListeners();
		initData();
	}

	private void initData() {
		versionName = UserUtil.getAppVersionName(this);
		// Runs before the network request, so the version is visible immediately while the phone
		// text waits for the reply.
		setData();
		UserApi.getCommonParams(handler, this, URLS.GET_PARAM);
	}

	public void setData() {
		tv_version.setText("当前版本号：" + versionName);
		tv_service_phone.setText(kePhone);
		tv_market_bussiness_phone.setText(shangPhone);

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("关于我们");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});

		tv_version = (TextView) findViewById(R.id.tv_version);
		tv_market_bussiness_phone = (TextView) findViewById(R.id.tv_market_bussiness_phone);
		tv_service_phone = (TextView) findViewById(R.id.tv_service_phone);

	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// 获取系统参数
		case HandlerCode.GET_COMMON_PARAMENTER_SUCC:

			CommonParameterBean bean = (CommonParameterBean) msg.obj;
			// A null bean leaves the service phone text as setData left it.
			if (bean != null) {
				tv_service_phone.setText(bean.getKefu_number());
			}

			break;

		}
	}

	@Override
	protected void setListeners() {

	}
}
