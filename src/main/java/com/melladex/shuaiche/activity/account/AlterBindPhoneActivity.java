/*
 * Confirms the current bound phone before changing it. Get-code checks that the input is
 * non-empty, is a mobile number and equals the stored user's phone. Only then does it request a
 * type "3" code and start a 60-second countdown on the button. The code arrives in handleMsg and
 * is stored in random_. Next compares the typed code with random_, then passes the phone and code
 * to AlterBindPhoneNextActivity and finishes this screen.
 */
package com.melladex.shuaiche.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.RandomBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

public class AlterBindPhoneActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {
	private String TAG = "RegisterActivity";

	private MyTitleView mMyTitleView;
	private Button btn_get_random, btn_register;
	private LinearLayout ll_shouji;// 手机

	private EditText et_login_phone;
	private EditText et_phoneCode;
	Context context;
	/**
	 * Stays null until GET_RANDOM_SUCC arrives, so Next fails its match until then, because
	 * equals(null) is false.
	 */
	private String random_;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_bind_phone);
		context = this;
		findViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("修改绑定手机号");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		ll_shouji = (LinearLayout) findViewById(R.id.ll_shouji);
		ll_shouji.setVisibility(View.VISIBLE);

		et_login_phone = (EditText) findViewById(R.id.et_login_phone);
		et_phoneCode = (EditText) findViewById(R.id.et_phoneCode);

		btn_get_random = (Button) findViewById(R.id.btn_get_random);
		btn_register = (Button) findViewById(R.id.btn_register);

		btn_register.setText("下一步");

	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// 获取验证码
		case HandlerCode.GET_RANDOM_SUCC:

			RandomBean codebean = (RandomBean) msg.obj;
			if (codebean != null) {
				random_ = codebean.getContent();
			}
			break;
		}
	}

	@Override
	protected void setListeners() {
		btn_get_random.setOnClickListener(this);
		btn_register.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_random:
			String phone = et_login_phone.getText().toString();
			if (StringUtil.isNullOrEmpty(et_login_phone.getText().toString())) {
				showToastMsg("请输入原手机号");
				return;
			}
			if (!StringUtil.isMobile(phone)) {
				showToastMsg("请输入正确手机号");
				return;
			}
			
			// Assumes a stored user exists; its phone must match the input exactly.
			UserBean user = new UserDBUtils(context).getDbUserData();
			if(!phone.equals(user.getPhone())){
				showToastMsg("输入的原手机号不正确");
				return;
			}
			
			UserApi.getRandom(handler, context, phone, "3", URLS.URL_GETRANDOM);
			// The first tick comes after 100 ms and shows 60.
			handler.postDelayed(runTime, 100);
			break;
		case R.id.btn_register:
			String verify_code = et_phoneCode.getText().toString();
			if (StringUtil.isNullOrEmpty(verify_code)) {
				showToastMsg("请输入验证码");
				return;
			}
			if (!verify_code.equals(random_)) {
				showToastMsg("请输入正确验证码");
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("phone", et_login_phone.getText().toString());
			bundle.putString("random", verify_code);
			jumpToPage(AlterBindPhoneNextActivity.class,bundle,false);
			// Finishing means Back from the next screen does not return here.
			finish();
			break;
		}
	}

	// 获得验证码
	private final int duration_ = 60;
	private int time_ = duration_;
	/**
	 * Each run shows time_, greys the button and decrements. Runs show 60 down to 1, one second
	 * apart. After the run showing 1, time_ reaches 0 and the button resets, about 59.1 s after
	 * the click. The button is disabled from the first run onward.
	 */
	private Runnable runTime = new Runnable() {
		@Override
		public void run() {
			btn_get_random.setText(new StringBuilder(time_ + "").append("秒").append("重发")
					.toString());
			btn_get_random.setBackgroundResource(R.drawable.main_gray);
			time_--;
			if (time_ <= 0) {
				resetGetRandom();
			} else {
				handler.postDelayed(runTime, 1000); // 1秒
				btn_get_random.setEnabled(false);
			}
		}
	};

	/**
	 * Restores the label, colour and counter, re-enables the button and drops any pending tick so
	 * the countdown cannot continue.
	 */
	private void resetGetRandom() {
		btn_get_random.setText("获取验证码");
		btn_get_random.setBackgroundResource(R.drawable.main_blue);
		time_ = duration_;
		btn_get_random.setEnabled(true);
		handler.removeCallbacks(runTime);
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}
}
