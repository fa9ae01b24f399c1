/*
 * First registration step: validates a phone number and password, then passes both to
 * RegisterYanzhengActivity in a Bundle under "phone" and "pwd". A watcher on the password field
 * enables and restyles the next button. An eye icon toggles password visibility through isOpen and
 * initOpen. A text link opens AggrementActivity.
 */
package com.melladex.shuaiche.activity.account.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

public class RegisterActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {

	private MyTitleView mMyTitleView;
	private Button btn_next;
	private Context mContext;
	private TextView tv_zhaohuimima;
	private EditText et_phone;
	private EditText et_pwd;
	private ImageView iv_open_or_close;
	/**
	 * True while the password is shown as plain text; starts false, so the field begins masked.
	 */
	private boolean isOpen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		mContext = this;

		findViews();
		setListeners();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// Only SUCCESS is handled, and it only ends the progress dialog.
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
		mMyTitleView.setTitle("注册");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		iv_open_or_close = (ImageView) findViewById(R.id.iv_open_or_close);
		et_phone = (EditText) findViewById(R.id.et_login_phone);
		et_pwd = (EditText) findViewById(R.id.et_login_pwd);
		btn_next = (Button) findViewById(R.id.btn_next);
		tv_zhaohuimima = (TextView) findViewById(R.id.tv_zhaohuimima);
	}

	@Override
	protected void setListeners() {
		btn_next.setOnClickListener(this);
		tv_zhaohuimima.setOnClickListener(this);
		iv_open_or_close.setOnClickListener(this);

		// The next button is only enabled once the password has at least 6 characters
		et_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Example: "abc12" (5 characters) leaves the button unclickable with the grey
				// shape; "abc123" makes it clickable and blue.
				if (StringUtil.isNullOrEmpty(et_pwd.getText().toString())
						|| et_pwd.getText().toString().length() < 6) {
					btn_next.setClickable(false);
					btn_next.setBackgroundResource(R.drawable.shape_crile_no_checked);
				} else {
					btn_next.setClickable(true);
					btn_next.setBackgroundResource(R.drawable.shape_crile_blue);
				}
			}
		});

	}

	/**
	 * Turns the current isOpen value into an icon and an input type; TYPE_CLASS_TEXT is combined
	 * in so that the field stays a text field and only the masking changes.
	 */
	private void initOpen() {
		if (isOpen) {
			iv_open_or_close.setImageResource(R.drawable.open);
			et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
		} else {
			iv_open_or_close.setImageResource(R.drawable.close);
			et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:

			// Checks run in order: an empty phone, then the StringUtil.isMobile format, then an
			// empty password, each stopping with a toast; the 6-character minimum is enforced only
			// through the watcher's clickable state.
			String phone = et_phone.getText().toString();
			// 手机号
			if (StringUtil.isNullOrEmpty(et_phone.getText().toString())) {
				showToastMsg("请输入手机号");
				return;
			}

			if (!StringUtil.isMobile(phone)) {
				showToastMsg("请输入正确手机号");
				return;
			}

			if (StringUtil.isNullOrEmpty(et_pwd.getText().toString())) {
				showToastMsg("请输入密码");
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putString("phone", phone);
			bundle.putString("pwd", et_pwd.getText().toString());
			jumpToPage(RegisterYanzhengActivity.class, bundle, false);
			break;

		case R.id.iv_open_or_close:
			// Flips the flag; initOpen then applies it to the icon and the field.
			if (isOpen) {
				isOpen = false;
			} else {
				isOpen = true;
			}
			initOpen();
			break;

		case R.id.tv_zhaohuimima:
			Bundle bundler = new Bundle();
			// AggrementActivity receives "register_protocol" under the key "code".
			bundler.putString("code", "register_protocol");
			jumpToPage(AggrementActivity.class, bundler, false);
			break;

		default:
			break;
		}

	}

}
