/*
 * Second registration step: it takes the phone number and password from the intent, requests an
 * SMS code with a resend countdown, and submits phone, password and the typed code to the
 * registration API. Both API calls answer through the base class handler, so results arrive in
 * handleMsg as HandlerCode messages. On success it creates and logs into a JMessage chat account
 * built from the new user's id. It then messages the login and tab screens and closes itself
 * together with the first registration screen.
 */
package com.melladex.shuaiche.activity.account.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.AppManager;
import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.TabsActivity;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.RandomBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

public class RegisterYanzhengActivity extends BaseActivity implements MyTitleView.LeftBtnListener,
		View.OnClickListener{
	private String TAG = "RegisterActivity";

	/**
	 * 控件
	 */
	private MyTitleView mMyTitleView;
	private EditText et_phoneCode;
	private Button btn_get_random;
	private Button btn_register;

	/**
	 * 变量
	 */
	Context context;
	/**
	 * Countdown length in seconds; time_ counts down from it and resetGetRandom restores it, so
	 * the button shows 60 down to 1 before it is enabled again.
	 */
	private final int duration_ = 60; // 时长，单位 s
	private int time_ = duration_; // 剩余时长，单位 s
	private String phone;
	private String pwd;
	private String random_;// 验证码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_yanzhengma);

		context = this;
		// Both extras are sent unchanged with the register request; getStringExtra leaves them
		// null if the previous screen did not supply them.
		phone = getIntent().getStringExtra("phone");
		pwd = getIntent().getStringExtra("pwd");

		findViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("验证码");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		et_phoneCode = (EditText) this.findViewById(R.id.et_phoneCode);
		btn_get_random = (Button) this.findViewById(R.id.btn_get_random);
		btn_register = (Button) this.findViewById(R.id.btn_register);

	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_RANDOM_SUCC:
			RandomBean codebean = (RandomBean) msg.obj;
			if (codebean != null) {
				random_ = codebean.getContent();
			}
			break;
		case HandlerCode.REGISTER_SUCC:
			// 注册成功
			this.dismissProgressDialog();
			final UserBean bean = (UserBean) msg.obj;
			// The chat steps run asynchronously and are chained: login only after register reports
			// code 0, and the nickname update only after login reports code 0. The activity does
			// not wait for them, and other codes are dropped.
			if (bean != null) {
				// 先注册再登录
				JMessageClient.register("shuaiChe" + bean.getId(), "1234",
						new BasicCallback() {

							@Override
							public void gotResult(int code, String message) {
								if (code == 0) {
									// 极光登录
									JMessageClient.login("shuaiChe"
											+ bean.getId(), "1234",
											new BasicCallback() {

												@Override
												public void gotResult(
														int code, String message) {
													if (code == 0) {
														UserInfo info = JMessageClient
																.getMyInfo();
														info.setNickname("帅车速配用户");
														JMessageClient
																.updateMyInfo(
																		UserInfo.Field.nickname,
																		info,
																		new BasicCallback() {

																			@Override
																			public void gotResult(
																					int code,
																					String message) {

																			}
																		});
													}

												}

											});

								}

							}
						});

				// 通知登录页和主页注册成功
				if (LoginActivity.handler_ != null) {
					Message msg_ = LoginActivity.handler_.obtainMessage(HandlerCode.FINISH_LOGIN_ACTIVITY,
							3001, 0);
					msg_.sendToTarget();
				}
				if (TabsActivity.handler_ != null) {
					Message msg_ = TabsActivity.handler_.obtainMessage(TabsActivity.CHANGE_TAB, 0,
							0);
					msg_.sendToTarget();
				}
			}
			// Toast and closing run even when the bean is null; RegisterActivity is closed through
			// AppManager so Back does not return to the first step.
			this.showToastMsg("注册成功！");
			AppManager.getAppManager().finishActivity(RegisterActivity.class);
			finish();

			break;
		case HandlerCode.REGISTER_FAIL:
			dismissProgressDialog();
			showToastMsgLong(msg.obj.toString());
			break;
		default:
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
			// The countdown starts at once, before any answer to the code request, and runs
			// whether or not that request succeeds.
			UserApi.getRandom(handler, context, phone, "1", URLS.URL_GETRANDOM);
			handler.postDelayed(runTime, 100);
			break;
		case R.id.btn_register:
			String verify_code = et_phoneCode.getText().toString();

			// An empty code is rejected here without a request; the progress dialog opened
			// otherwise is closed in handleMsg on success or failure.
			if (StringUtil.isNullOrEmpty(verify_code)) {
				this.showToastMsg("请输入验证码");
			} else {
				showProgressDialog();
				UserApi.register(handler, context, phone, pwd, verify_code,
						URLS.URL_REGISTER);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 功能描述：获取验证码计时器
	 */
	private Runnable runTime = new Runnable() {
		// Each tick shows the remaining seconds, then decrements; from the first tick the button
		// stays disabled and the runnable re-posts itself every second until time_ reaches 0.
		@Override
		public void run() {
			btn_get_random.setText(time_ + "秒" + "重发");
			btn_get_random.setBackgroundResource(R.drawable.main_gray);
			time_--;
			if (time_ <= 0) {
				resetGetRandom();
			} else {
				handler.postDelayed(runTime, 1000);
				btn_get_random.setEnabled(false);
			}

		}
	};

	/**
	 * 功能描述：重置计时器
	 */
	private void resetGetRandom() {
		btn_get_random.setText("获取验证码");
		btn_get_random.setBackgroundResource(R.drawable.main_blue);
		time_ = duration_;
		btn_get_random.setEnabled(true);
		// Removing pending callbacks ends the chain, so the next click starts a fresh countdown
		// from duration_.
		handler.removeCallbacks(runTime);
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

}
