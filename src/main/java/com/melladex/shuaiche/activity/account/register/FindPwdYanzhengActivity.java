/*
 * First step of password recovery: the user enters a phone number and requests a code through
 * UserApi.getRandom with type "2". A countdown on btn_get_random then blocks new requests for
 * about a minute. The GET_RANDOM_SUCC reply stores the returned code in random_, and "next"
 * compares the typed code with it locally before opening FindPwdSetActivity with phone and code
 * and finishing this screen. runTime and resetGetRandom share time_ and the activity's handler to
 * drive the countdown.
 */
package com.melladex.shuaiche.activity.account.register;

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
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

public class FindPwdYanzhengActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {

	private MyTitleView mMyTitleView;// 顶部公共标题栏

	private LinearLayout ll_shouji;

	private EditText et_login_phone, et_phoneCode;
	private Button btn_get_random, btn_register;

	/**
	 * Null until a GET_RANDOM_SUCC reply with a bean arrives, so before that any typed code fails
	 * the comparison in onClick.
	 */
	private String random_;

	private String TAG = "RegisterActivity";

	private final int duration_ = 60;

	/**
	 * Counts down from duration_ during each run of runTime, and resetGetRandom puts it back to
	 * duration_.
	 */
	private int time_ = duration_;

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_yanzhengma);
		context = this;
		findViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);// 现实标题栏
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("找回密码");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		ll_shouji = (LinearLayout) findViewById(R.id.ll_shouji);
		ll_shouji.setVisibility(View.VISIBLE);
		et_login_phone = (EditText) findViewById(R.id.et_login_phone);// 手机号
		et_phoneCode = (EditText) findViewById(R.id.et_phoneCode);// 验证码
		

		btn_get_random = (Button) findViewById(R.id.btn_get_random);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_register.setText("下一步");
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_RANDOM_SUCC:
			RandomBean codebean = (RandomBean) msg.obj;// 获得的验证码
			if (codebean != null) {
				random_ = codebean.getContent();
			}
			break;
		case HandlerCode.GET_RANDOM_FAIL:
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
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_random:// 获取验证码

			String phone = et_login_phone.getText().toString();

			if (StringUtil.isNullOrEmpty(et_login_phone.getText().toString())) {
				showToastMsg("请输入手机号");
			} else if (!StringUtil.isMobile(phone)) {
				showToastMsg("请输入正确手机号");
			} else {
				UserApi.getRandom(handler, context, phone, "2",
						URLS.URL_GETRANDOM);
				// The countdown starts 100 ms after the request is sent, whatever the reply turns
				// out to be.
				handler.postDelayed(runTime, 100);
			}

			break;
		case R.id.btn_register:// 下一步

			String verify_code = et_phoneCode.getText().toString();
			if (StringUtil.isNullOrEmpty(verify_code)) {
				showToastMsg("请输入验证码");
			} else if (!verify_code.equals(random_)) {
				showToastMsg("请输入正确验证码");
			} else if (verify_code.equals(random_)) {
				Bundle bundle = new Bundle();
				// The phone is read from the field at click time and handed on together with the
				// matched code.
				bundle.putString("phone", et_login_phone.getText().toString());
				bundle.putString("random", verify_code);
				jumpToPage(FindPwdSetActivity.class, bundle, false);
				finish();
			}

			break;
		default:	
			break;
		}

	}

	private void resetGetRandom() {
		btn_get_random.setText("获取验证码");
		btn_get_random.setBackgroundResource(R.drawable.main_blue);
		time_ = duration_;
		btn_get_random.setEnabled(true);
		// Removing the callback stops any tick already queued, so resetting mid-countdown leaves
		// no pending run.
		handler.removeCallbacks(runTime);
	}

	// 倒计时，每秒刷新一次重发按钮
	private Runnable runTime = new Runnable() {
		@Override
		public void run() {
			// Trace: the first tick shows "60秒重发" and drops time_ to 59; the tick showing "1秒重发"
			// drops it to 0 and resets, making 60 ticks from 100 ms to about 59.1 s.
			btn_get_random.setText(time_ + "秒" + "重发");
			btn_get_random.setBackgroundResource(R.drawable.main_gray);
			time_--;
			if (time_ <= 0) {
				resetGetRandom();
			} else {
				handler.postDelayed(runTime, 1000);
				// The button is disabled only from the first tick on, 100 ms after the request is
				// sent.
				btn_get_random.setEnabled(false);
			}
		}
	};

}
