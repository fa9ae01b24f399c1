/*
 * Password change, built on the find-password layout with its verification row made visible. A
 * code is requested for the phone stored in the local user record, with request type "2".
 * Submitting sends that phone, the new password and the typed code to UserApi.findPwd. A text
 * watcher keeps the submit button disabled below six characters, and an eye icon toggles whether
 * the password is shown. A countdown Runnable, reposted each second, locks the code button for up
 * to 60 seconds.
 */
package com.melladex.shuaiche.activity.account;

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
import android.widget.RelativeLayout;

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

/**
 * @Description:修改密码
 */
public class AlterPwdActivity extends BaseActivity implements View.OnClickListener {

	private MyTitleView mMyTitleView;
	private Button btn_get_random;
	private Button btn_next;
	private RelativeLayout lay_yanzheng;
	private ImageView iv_open_or_close;

	private EditText et_phoneCode;
	private EditText et_new_pwd;
	private String random_;
	UserBean user;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd);
		context = this;
		// Loaded before the views are set up. Its phone is the target of both the code request and
		// the reset request.
		user = new UserDBUtils(this).getDbUserData();
		findViews();
		setListeners();

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("修改密码");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
		lay_yanzheng = (RelativeLayout) findViewById(R.id.lay_yanzheng);
		lay_yanzheng.setVisibility(View.VISIBLE);
		et_phoneCode = (EditText) findViewById(R.id.et_phoneCode);
		btn_get_random = (Button) findViewById(R.id.btn_get_random);
		iv_open_or_close = (ImageView) findViewById(R.id.iv_open_or_close);

		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		btn_next = (Button) findViewById(R.id.btn_next);

		btn_next.setText("确认修改");
		et_phoneCode.setHint("请输入验证码");
		et_new_pwd.setHint("请输入您的新密码");
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_RANDOM_SUCC:// 验证码回调
			RandomBean codebean = (RandomBean) msg.obj;

			if (codebean != null) {
				// Keeps the content of the code response. A null bean leaves random_ unchanged.
				random_ = codebean.getContent();
			}
			break;
		case HandlerCode.FINDPWD_SUCC://找回密码回调
			btn_next.setClickable(true);
			dismissProgressDialog();
			// msg.obj is turned into text without a null check on both result paths.
			showToastMsgLong(msg.obj.toString());
			finish();
			break;
		case HandlerCode.FINDPWD_FAIL://找回密码失败回调
			btn_next.setClickable(true);
			dismissProgressDialog();
			showToastMsgLong(msg.obj.toString());
			break;
		}
	}

	@Override
	protected void setListeners() {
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
				// Below six characters the button is unclickable and drawn with the unchecked
				// shape. For example, "abc12" (5 characters) disables it and "abc123" enables it.
				// Before the first edit, the button keeps whatever state the layout gives it.
				if (StringUtil.isNullOrEmpty(et_new_pwd.getText().toString())
						|| et_new_pwd.getText().toString().length() < 6) {
					btn_next.setClickable(false);
					btn_next.setBackgroundResource(R.drawable.shape_crile_no_checked);
				} else {
					btn_next.setClickable(true);
					btn_next.setBackgroundResource(R.drawable.shape_crile_blue);
				}
			}
		});
		// The submit button, the code button and the eye icon all share this activity's onClick,
		// which dispatches on the view id.
		btn_next.setOnClickListener(this);
		btn_get_random.setOnClickListener(this);
		iv_open_or_close.setOnClickListener(this);
	}

	// 是否显示密码
	private boolean isOpen;
	private final int duration_ = 60;
	private int time_ = duration_;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_random:// 获取验证码
			// Unlike the bind-phone screen, no number is entered here: the code always goes to the
			// stored user's phone.
			UserApi.getRandom(handler, context, user.getPhone(), "2",
					URLS.URL_GETRANDOM);
			handler.postDelayed(runTime, 100);
			break;
		case R.id.btn_next:// 确认修改
			String verify_code = et_phoneCode.getText().toString();
			if (StringUtil.isNullOrEmpty(verify_code)) {
				showToastMsg("请输入验证码");
				return ;
			}
			if (StringUtil.isNullOrEmpty(et_new_pwd.getText().toString())) {
				showToastMsg("新密码不能为空");
				return ;
			}
			// The progress dialog and the disabled button are undone by FINDPWD_SUCC or
			// FINDPWD_FAIL in handleMsg.
			showProgressDialog();
			btn_next.setClickable(false);
			UserApi.findPwd(handler, context, user.getPhone(), et_new_pwd
					.getText().toString(), verify_code, URLS.UPDATA_PASSWORD);
			break;
		case R.id.iv_open_or_close:
			// Flips isOpen; initOpen then applies the new state to the icon and the input type.
			if (isOpen) {
				isOpen = false;
			} else {
				isOpen = true;
			}
			initOpen();
			break;
		}
	}

	/**
	 * Same countdown as the bind-phone screen. It starts at 60, the tick that reaches 0 calls
	 * resetGetRandom, and the label visibly goes from 60 down to 2.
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
				btn_get_random.setEnabled(false);
			}

		}
	};

	// 重置获取验证码
	private void resetGetRandom() {
		btn_get_random.setText("获取验证码");
		btn_get_random.setBackgroundResource(R.drawable.main_blue);
		time_ = duration_;
		btn_get_random.setEnabled(true);
		// Removes any queued tick so that a finished countdown cannot repost itself.
		handler.removeCallbacks(runTime);
	}

	private void initOpen() {
		// VISIBLE_PASSWORD shows the plain text, while PASSWORD masks it. The icon is switched to
		// match.
		if (isOpen) {
			iv_open_or_close.setImageResource(R.drawable.open);
			et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 密码可见
		} else {
			iv_open_or_close.setImageResource(R.drawable.close);
			et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 密码不可见
		}
	}
}
