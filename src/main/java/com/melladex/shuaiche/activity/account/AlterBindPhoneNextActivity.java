/*
 * Second step of changing the bound phone number. The intent supplies the current number and a
 * value named random. The user types a new number and asks for a verification code (request type
 * "4"). Submitting sends the old number, random, the new number and the typed code through
 * UserApi.alterOldPhone. The shared handler passes results back in as HandlerCode messages to
 * handleMsg, and success closes the screen. A Runnable reposted once a second runs a countdown on
 * the code button.
 */
package com.melladex.shuaiche.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.RandomBean;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

/**
 * @Description:修改绑定手机号
 */
public class AlterBindPhoneNextActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {

	private MyTitleView mMyTitleView;
	private Button btn_get_random;
	private Button btn_register;
	private LinearLayout ll_shouji;
	private TextView tv_phone;

	Context context;
	private EditText et_login_phone;
	private EditText et_phoneCode;
	private String phone;
	private String random;
	private String TAG = "RegisterActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_bind_phone);
		context = this;
		// phone is the current number. It is used to reject an unchanged number and is sent as the
		// old phone. random is passed unchanged to alterOldPhone. If an extra is missing, the
		// field is null.
		phone=getIntent().getStringExtra("phone");
		random=getIntent().getStringExtra("random");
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

		// The shared layout's phone row is shown and relabelled so that it asks for the new
		// number.
		ll_shouji=(LinearLayout)findViewById(R.id.ll_shouji);
		ll_shouji.setVisibility(View.VISIBLE);
		tv_phone=(TextView)findViewById(R.id.tv_phone);
		tv_phone.setText("新手机号");
		et_login_phone=(EditText)findViewById(R.id.et_login_phone);
		et_login_phone.setHint("请输入您的新手机号");
		et_phoneCode = (EditText) findViewById(R.id.et_phoneCode);
		btn_get_random = (Button) findViewById(R.id.btn_get_random);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_register.setText("确认修改");
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// A successful code request needs no UI change here, because the countdown already started
		// when the request was made.
		case HandlerCode.GET_RANDOM_SUCC:// 验证码回调
			RandomBean randomBean = (RandomBean) msg.obj;
			break;
		case HandlerCode.GET_RANDOM_FAIL:// 请求失败
			// msg.obj is expected to carry the error text. It is not null-checked before
			// toString().
			showToastMsgLong(msg.obj.toString());
			break;

		case HandlerCode.ALTER_OLD_PHONE_SUCC:// 修改绑定手机号回调
			// Undoes the setClickable(false) from onClick, so the user can submit again after
			// either result.
			btn_register.setClickable(true);
			dismissProgressDialog();
			showToastMsgLong("修改绑定手机号成功");
			finish();
			break;
		case HandlerCode.ALTER_OLD_PHONE_FAIL:// 修改手机号失败回调
			btn_register.setClickable(true);
			dismissProgressDialog();
			showToastMsgLong(msg.obj.toString());
			break;
		}

	}

	@Override
	protected void setListeners() {
		btn_get_random.setOnClickListener(this);
		btn_register.setOnClickListener(this);
	}

	/**
	 * Countdown length in seconds. time_ holds the number the next tick will display.
	 */
	private final int duration_ = 60;
	private int time_ = duration_;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_random:// 获取验证码
			// Checks run in order: empty, then format via StringUtil.isMobile, then equality with
			// the old number. A code is requested only when all three pass.
			if (StringUtil.isNullOrEmpty(et_login_phone.getText().toString())) {
				showToastMsg("请输入新手机号");
			} else {
				if (StringUtil.isMobile(et_login_phone.getText().toString())) {
					if(et_login_phone.getText().toString().equals(phone)){
						showToastMsg("输入的新手机号不能与原手机号相同");	
					}else{
						UserApi.getRandom(handler, context, et_login_phone
								.getText().toString(), "4", URLS.URL_GETRANDOM);
						// The countdown starts 100 ms after the request is sent, whatever the
						// request's result turns out to be.
						handler.postDelayed(runTime, 100);
					}
				} else {
					showToastMsg("请输入正确手机号");
				}
			}

			break;
		case R.id.btn_register:// 确认修改
			String verify_code = et_phoneCode.getText().toString();
			if (StringUtil.isNullOrEmpty(verify_code)) {
				showToastMsg("请输入验证码");
				return;
			}
			// Blocks repeat submits until ALTER_OLD_PHONE_SUCC or ALTER_OLD_PHONE_FAIL re-enables
			// the button.
			btn_register.setClickable(false);
			showProgressDialog();
			UserApi.alterOldPhone(handler, context, phone, random, et_login_phone.getText().toString(), verify_code, URLS.ALTER_OLD_PHONE);
			break;

		}
	}

	/**
	 * Each tick shows time_ and then decrements it. The tick that shows 1 drops time_ to 0 and
	 * resets at once. So the label visibly counts 60 down to 2, and the reset comes about 59.1 s
	 * after the click (100 ms plus 59 one-second reposts).
	 */
	private Runnable runTime = new Runnable() {

		@Override
		public void run() {

			btn_get_random.setText(time_ + "秒" + "重发");
			btn_get_random.setBackgroundResource(R.drawable.main_gray);
			time_--;
			if (time_ <= 0) {
				resetGetRandom();
			} else {
				handler.postDelayed(runTime, 1000);
				// Reapplied on every tick so the button stays disabled while the countdown runs.
				btn_get_random.setEnabled(false);
			}

		}
	};

	// 重置获取验证码
	private void resetGetRandom() {
		// Restores the idle label and colour and refills time_ for the next countdown.
		// removeCallbacks drops any tick still queued.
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
