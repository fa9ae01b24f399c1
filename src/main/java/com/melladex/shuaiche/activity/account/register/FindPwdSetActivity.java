/*
 * Second step of password recovery: receives the "phone" and "random" extras, lets the user type a
 * new password, and sends all three to UserApi.findPwd. A TextWatcher enables and recolours
 * btn_next only when the password has at least six characters. onClick disables it while the
 * request runs, and handleMsg re-enables it on either outcome, finishing the screen after success.
 * An eye icon flips isOpen, and initOpen switches the field between masked and plain input.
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

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

public class FindPwdSetActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {

	private MyTitleView mMyTitleView;// 顶部公共标题栏

	private ImageView iv_open_or_close;
	private EditText et_new_pwd;
	/**
	 * False by default, which means masked input; changed only in onClick, right before initOpen
	 * applies it.
	 */
	private boolean isOpen;
	private Button btn_next;

	/**
	 * Filled from the previous screen and passed on to findPwd unchanged; this screen never checks
	 * them.
	 */
	private String phone, random;// 手机号和验证码
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd);
		mContext = this;
		phone = getIntent().getStringExtra("phone");
		random = getIntent().getStringExtra("random");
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
		case HandlerCode.FINDPWD_SUCC:

			// Re-enabled on both success and failure, undoing the disable done in onClick before
			// the request.
			btn_next.setClickable(true);
			dismissProgressDialog();

			showToastMsg(msg.obj.toString());
			// The verification screen already finished itself when it opened this one, so this
			// returns to whatever screen was below it.
			finish();

			break;
		case HandlerCode.FINDPWD_FAIL:
			btn_next.setClickable(true);
			dismissProgressDialog();

			showToastMsg(msg.obj.toString());
			break;
		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);// 现实标题栏
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("确认密码");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		iv_open_or_close = (ImageView) findViewById(R.id.iv_open_or_close);
		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setText("确认密码");
	}

	@Override
	protected void setListeners() {
		// Setting a click listener makes the button clickable, so before any typing it can be
		// pressed; onClick's empty check covers that case.
		btn_next.setOnClickListener(this);
		iv_open_or_close.setOnClickListener(this);

		et_new_pwd.addTextChangedListener(new TextWatcher() {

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
				if (StringUtil.isNullOrEmpty(et_new_pwd.getText().toString())) {
					btn_next.setClickable(false);
					btn_next.setBackgroundResource(R.drawable.shape_crile_no_checked);
				} else {

					// Five characters such as "12345" keep the button disabled and grey; a sixth
					// character enables it and turns it blue.
					if (et_new_pwd.getText().toString().length() >= 6) {
						btn_next.setClickable(true);
						btn_next.setBackgroundResource(R.drawable.shape_crile_blue);
					} else {
						btn_next.setClickable(false);
						btn_next.setBackgroundResource(R.drawable.shape_crile_no_checked);
					}
				}

			}
		});
	}

	/**
	 * 切换密码明文/密文显示
	 */
	private void initOpen() {
		// VISIBLE_PASSWORD shows the characters in plain text, while PASSWORD masks them.
		if (isOpen) {
			iv_open_or_close.setImageResource(R.drawable.open);
			et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			iv_open_or_close.setImageResource(R.drawable.close);
			et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// Length is not checked again here; the six-character rule is kept only by the
			// TextWatcher disabling the button.
			if (StringUtil.isNullOrEmpty(et_new_pwd.getText().toString())) {
				showToastMsg("请输入新密码");
			} else {
				showProgressDialog();
				// Disabled before the request so repeated taps cannot send it twice while it is
				// pending.
				btn_next.setClickable(false);
				UserApi.findPwd(handler, mContext, phone, et_new_pwd.getText()
						.toString(), random, URLS.UPDATA_PASSWORD);
			}

			break;
		case R.id.iv_open_or_close:

			// Flips the flag; initOpen then sets the icon and input type to match it.
			if (isOpen) {
				isOpen = false;
			} else {
				isOpen = true;
			}

			initOpen();

			break;
		default:
			break;
		}
	}
}
