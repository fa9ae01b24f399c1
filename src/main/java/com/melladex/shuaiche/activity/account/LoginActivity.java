/*
 * Signs a user in with phone number and password and closes itself once the server accepts them. A
 * password watcher keeps the login button unclickable until at least six characters are typed. The
 * click handler then checks that the phone is present and well formed before it calls
 * UserApi.login. On LOGIN_SUCC the user is also logged into the JMessage chat service when no chat
 * session exists, and then the screen finishes. The static handler_ lets other screens close this
 * one, and onResume refills the phone field from saved preferences.
 */
package com.melladex.shuaiche.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.PreferencesManager;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.register.FindPwdYanzhengActivity;
import com.melladex.shuaiche.activity.account.register.RegisterActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.MyTitleView.LeftBtnListener;
import com.melladex.shuaiche.widget.MyTitleView.RightBtnListener;

public class LoginActivity extends BaseActivity implements LeftBtnListener,OnClickListener {
	private EditText et_phone, et_pwd;
	private Button btn_login;
	private MyTitleView mMyTitleView;
	private TextView tv_zhaohuimima;

	private ImageView iv_open_or_close;
	private LinearLayout login_weixin, login_qq, login_weibo;
	private boolean isOpen;
	private Context mContext;
	String openid;
	private String phone;
	private int type;
	/**
	 * Static so other screens can post FINISH_LOGIN_ACTIVITY here; it is null before onCreate runs
	 * and after onDestroy clears it, so a sender has to check it first.
	 */
	public static Handler handler_;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mContext = this;
		findViews();
		setListeners();

		handler_ = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HandlerCode.FINISH_LOGIN_ACTIVITY:
					// Only an arg1 of 3001 closes the screen; any other value is ignored.
					if (msg.arg1 == 3001) {
						finish();
					}
					break;

				default:
					break;
				}
			}

		};
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		
		// Clearing the static field drops the reference to this destroyed activity and its
		// handler.
		handler_ = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A saved phone number, if there is one, refills the field each time the screen comes
		// back.
		String phoneStr = PreferencesManager.getInstance().getString("phone", "");
		if (!StringUtil.isNullOrEmpty(phoneStr)) {
			et_phone.setText(phoneStr);
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.LOGIN_SUCC: // login succeeded
			showToastMsg("登录成功");
			dismissProgressDialog();
			// For LOGIN_SUCC the message object is expected to be a UserBean; its id builds the
			// chat user name, so id 42 gives "shuaiChe42".
			UserBean user = (UserBean) msg.obj;
			// getMyInfo returning null means no chat user is logged in, so the chat login runs
			// only then; its callback does nothing, and finish() does not wait for it.
			if (JMessageClient.getMyInfo() == null) {
				JMessageClient.login("shuaiChe" + user.getId(), "JMESSAGE_PASSWORD",
						new BasicCallback() {

							@Override
							public void gotResult(int arg0, String arg1) {

							}
						});
			}
			finish();
			break;
		case HandlerCode.LOGIN_FAIL: // login failed
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			break;
		case HandlerCode.SUCCESS:
			dismissProgressDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("登录");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightText("立即注册");
		// The cast to RelativeLayout.LayoutParams holds only while iv_right sits in a
		// RelativeLayout; WRAP_CONTENT lets the right control size itself to its content.
		LayoutParams params = (LayoutParams) mMyTitleView.iv_right.getLayoutParams();
		params.width = LayoutParams.WRAP_CONTENT;
		params.height = LayoutParams.WRAP_CONTENT;
		mMyTitleView.iv_right.setLayoutParams(params);
		mMyTitleView.setRightBtnListener(new RightBtnListener() {
			@Override
			public void onRightBtnClick() {
				jumpToPage(RegisterActivity.class);
			}
		});
		iv_open_or_close = (ImageView) findViewById(R.id.iv_open_or_close);
		et_phone = (EditText) findViewById(R.id.et_login_phone);
		et_pwd = (EditText) findViewById(R.id.et_login_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		tv_zhaohuimima = (TextView) findViewById(R.id.tv_zhaohuimima);
	}

	@Override
	protected void setListeners() {
		btn_login.setOnClickListener(this);
		tv_zhaohuimima.setOnClickListener(this);
		iv_open_or_close.setOnClickListener(this);
		et_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Gates the login button on password length: "12345" (5 characters) greys it out
				// and makes it unclickable, while "123456" turns it blue and clickable again.
				if (StringUtil.isNullOrEmpty(et_pwd.getText().toString())
						|| et_pwd.getText().toString().length() < 6) {
					btn_login.setClickable(false);
					btn_login.setBackgroundResource(R.drawable.shape_crile_no_checked);
				} else {
					btn_login.setClickable(true);
					btn_login.setBackgroundResource(R.drawable.shape_crile_blue);
				}
			}
		});
	}

	private void initOpen() {
		if (isOpen) {
			iv_open_or_close.setImageResource(R.drawable.open);
			// Adding TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows the typed characters; the else
			// branch keeps only the password variation, which masks them.
			et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			iv_open_or_close.setImageResource(R.drawable.close);
			et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_open_or_close:
			// Each tap flips isOpen, and initOpen then applies the matching icon and input type.
			if (isOpen) {
				isOpen = false;
			} else {
				isOpen = true;
			}
			initOpen();
			break;
		case R.id.btn_login:
			phone = et_phone.getText().toString();
			// The checks run in order (empty phone, phone format, empty password), and the first
			// failure shows its toast without sending a request; password length is left to the
			// watcher.
			if (StringUtil.isNullOrEmpty(et_phone.getText().toString())) {
				showToastMsg("请输入手机号");
			} else if (!StringUtil.isMobile(phone)) {
				showToastMsg("请输入正确手机号");
			} else if (StringUtil.isNullOrEmpty(et_pwd.getText().toString())) {
				showToastMsg("请输入密码");
			} else {
				showProgressDialog();
				// The progress dialog stays up until handleMsg receives a LOGIN_SUCC, LOGIN_FAIL
				// or SUCCESS code.
				UserApi.login(handler, this, "", phone, et_pwd.getText().toString(), "", "", "", URLS.URL_LOGIN);
			}
			break;
		case R.id.tv_zhaohuimima:
			jumpToPage(FindPwdYanzhengActivity.class);
			break;
		}
	}

}
