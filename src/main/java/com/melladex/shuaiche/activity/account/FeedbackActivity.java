/*
 * Lets a logged-in user send free-text feedback: the click handler checks the text, shows a
 * progress dialog, disables the button and calls UserApi.saveFeedback with the stored user's id
 * and the text. handleMsg re-enables the button and closes the dialog for both the success and the
 * failure code, and only success also finishes the screen.
 */
package com.melladex.shuaiche.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.MyTitleView.LeftBtnListener;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
	
	private EditText et_foodback;
	private Button btn_foodback;
	private MyTitleView mMyTitleView;
	private UserBean user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		// Read once from the local user database and reused for every submission; the click
		// handler calls user.getId() on it directly.
		user = new UserDBUtils(this).getDbUserData();
		findViews();
		setListeners();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.SAVA_FEEDBACK_SUCC: // feedback saved
			btn_foodback.setClickable(true);
			// A success message may carry no text, so the toast is shown only when obj is set; the
			// failure branch below calls toString on obj without that check.
			if (msg.obj!=null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			finish();
			break;
		case HandlerCode.SAVA_FEEDBACK_FAIL: // saving feedback failed
			btn_foodback.setClickable(true);
			showToastMsg(msg.obj.toString());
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
		mMyTitleView.setTitle("意见反馈");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBtnListener(new LeftBtnListener() {
			
			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
		et_foodback = (EditText) findViewById(R.id.et_feedback);
		// Places the typed text at the top of the box rather than centring it vertically.
		et_foodback.setGravity(Gravity.TOP);
		btn_foodback = (Button) findViewById(R.id.btn_feedback);
	}

	@Override
	protected void setListeners() {
		btn_foodback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (StringUtil.isNullOrEmpty(et_foodback.getText().toString())) {
					showToastMsg("请填写意见或建议");
				}else {
					// Making the button unclickable blocks repeat submissions while the request
					// runs; both result codes in handleMsg make it clickable again.
					showProgressDialog();btn_foodback.setClickable(false);
					UserApi.saveFeedback(handler, FeedbackActivity.this, user.getId()+"", et_foodback.getText().toString(), URLS.SAVA_FEEDBACK);
				}
			}
		});
		
	}

}
