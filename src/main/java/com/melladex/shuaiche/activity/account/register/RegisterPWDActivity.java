/*
 * Second registration step. It reads the phone number from the launching intent and checks that
 * both password fields are filled and equal. handleMsg handles the register and login replies
 * posted to the shared handler. REGISTER_SUCC shows a toast, sets type to "1", logs in with the
 * phone and the typed password through UserApi, and registers a JMessageClient account. LOGIN_SUCC
 * logs into JMessageClient and closes the screen. REGISTER_FAIL with desc "12" opens a dialog that
 * offers LoginActivity.
 */
package com.melladex.shuaiche.activity.account.register;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

public class RegisterPWDActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener {
	private MyTitleView mMyTitleView;
	private LinearLayout ll_mima;
	private Button btn_xiayibu;
	private EditText et_pwd;
	private EditText et_pwd_again;
	protected String pwd;
	private Context context;
	private Intent intent;
	private String phoneNmu;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_mima);
		context = this;
		findViews();
		setListeners();
		intent = getIntent();
		// If the "phone" extra is missing, phoneNmu is null and that null is what the later login
		// sends.
		phoneNmu = intent.getStringExtra("phone");
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		// Every message's obj is cast to String before the switch, so obj must be a String or null
		// for any message reaching this handler.
		String desc = (String) msg.obj;
		switch (msg.what) {

		case HandlerCode.LOGIN_SUCC:
			// Both JMessageClient callbacks ignore their result, and finish runs at once without
			// waiting for them.
			JMessageClient.login("shuaiChe", "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
				@Override
				public void gotResult(int status, String desc) {
				}
			});
			finish();
			break;
		case HandlerCode.LOGIN_FAIL:
			// A login failure is shown only when type is "1", meaning the login came from
			// REGISTER_SUCC on this screen; otherwise it is ignored.
			if ("1".equals(type)) {
				if (msg.obj != null) {
					showToastMsg(msg.obj.toString());
				}
				dismissProgressDialog();
			}
			break;
		case HandlerCode.REGISTER_SUCC:
			// Here msg.obj must be non-null, because toString is called on it.
			showToastMsg(msg.obj.toString());
			// Login posts to the same handler, so its reply comes back through this method; type 1
			// marks it as this screen's login, whose refusal (2003) is shown.
			type = "1";
			UserApi.login(handler, context, "", phoneNmu, et_pwd.getText()
					.toString(), "", "", "", URLS.URL_LOGIN);
			
			JMessageClient.register("shuaiChe", "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
				
				@Override
				public void gotResult(int status, String desc) {
				}
			});
			break;
		case HandlerCode.REGISTER_FAIL:
			// Any other failure code shows nothing.
			if ("12".equals(desc)) {
				hintDialog(context, "该手机号已被注册，是否前往登录");
			}
			break;
		}
	}

	/**
	 * Shows a dialog offering to go to the login page.
	 */
	public void hintDialog(final Context context, String title) {
		// The dialog is shown before its window content is replaced, because AlertDialog installs
		// its own content when first shown and would overwrite a layout set earlier.
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		tv_title.setText(title);
		Button left = (Button) window.findViewById(R.id.btn_left);
		Button right = (Button) window.findViewById(R.id.btn_right);
		right.setText("前往登录");
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel closes the dialog and this screen; context must be a BaseActivity for the
				// cast to work.
				dlg.dismiss();
				((BaseActivity) context).finish();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens LoginActivity and then finishes the calling screen, so going back from
				// login skips this step.
				dlg.dismiss();

				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
				((BaseActivity) context).finish();

			}
		});
	}

	@Override
	protected void findViews() {

		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("注册2/2");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_pwd_again = (EditText) findViewById(R.id.et_pwd_again);
		btn_xiayibu = (Button) findViewById(R.id.btn_xiayibu);
		ll_mima = (LinearLayout) findViewById(R.id.ll_mima);

	}

	@Override
	protected void setListeners() {
		btn_xiayibu.setOnClickListener(new View.OnClickListener() {

			private String id;
			private String nick_name;
			private String salary;
			private String sex;
			private String father_phone;
			private String birthday;

			@Override
			public void onClick(View v) {
				// The checks run in order (password empty, repeat empty, mismatch), each stopping
				// with a toast; when all three pass, the text is stored in pwd.
				if (StringUtil.isNullOrEmpty(et_pwd.getText().toString())) {
					showToastMsg("密码不能为空");
					return;
				}

				if (StringUtil.isNullOrEmpty(et_pwd_again.getText().toString())) {
					showToastMsg("重复密码密码不能为空");
					return;
				}

				if (!et_pwd.getText().toString()
						.equals(et_pwd_again.getText().toString())) {
					showToastMsg("两次密码不一致");
					return;
				}
				pwd = et_pwd.getText().toString();
			}
		});
	}
}
