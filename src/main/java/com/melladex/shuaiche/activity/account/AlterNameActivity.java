/*
 * Nickname editor. The current name comes from the user record in the local database, with a
 * fallback string when it is null. On submit, the new name goes to the server through
 * UserApi.EditProfile. The JMessage nickname is also updated when a JMessage user exists and
 * mer_status is not 4. The server result arrives in handleMsg, and success closes the screen. All
 * setup happens in initView, so findViews and setListeners are left empty.
 */
package com.melladex.shuaiche.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

/**
 * @Description:修改昵称
 */
public class AlterNameActivity extends BaseActivity {

	private MyTitleView mMyTitleView;
	private TextView tv_old_name;
	private EditText et_name;
	private Button btn_next;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_name);
		initView();

	}

	@Override
	protected void findViews() {
	}

	private void initView() {
		mMyTitleView=(MyTitleView)findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("修改昵称");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
			
			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
		
		et_name=(EditText)findViewById(R.id.et_name);
		tv_old_name=(TextView)findViewById(R.id.tv_old_name);
		// The record loaded here is read again on submit for its id and mer_status. The field is
		// declared at the end of the class.
		user = new UserDBUtils(this).getDbUserData();
		tv_old_name.setText("原昵称："+((user.getName()!=null)?user.getName():"帅车速配用户"));
		btn_next=(Button)findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(StringUtil.isNullOrEmpty(et_name.getText().toString())){
					showToastMsg("新昵称不能为空！");
				}else{
					// Stays unclickable until CHANGE_USER_SUCC or CHANGE_USER_FAIL arrives, which
					// prevents duplicate requests.
					btn_next.setClickable(false);
					showProgressDialog();
					// The id becomes a string by concatenation with "". The fourth argument is
					// passed as null.
					UserApi.EditProfile(handler, AlterNameActivity.this,user.getId()+"", null, et_name.getText().toString(), URLS.UPDATA_USER);
					UserInfo usr = JMessageClient.getMyInfo();
					// This IM update starts right after the server request, not after it succeeds,
					// so it proceeds whatever the server replies. Its callback ignores the result
					// code.
					if( usr != null && user.getMer_status() != 4) {
						usr.setNickname(et_name.getText().toString());
						JMessageClient.updateMyInfo(UserInfo.Field.nickname, usr, new BasicCallback() {
							@Override
							public void gotResult(int i, String s) {

							}
						});
					}
				}

			}
		});
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.CHANGE_USER_SUCC:// 修改用户资料回调
			// Unlike the other screens, both branches guard msg.obj against null before showing
			// it.
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			btn_next.setClickable(true);
			finish();
			break;
		case HandlerCode.CHANGE_USER_FAIL:
			btn_next.setClickable(true);
			if (msg.obj!= null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			break;
		}
	}

	@Override
	protected void setListeners() {

	}
	UserBean user;
}
