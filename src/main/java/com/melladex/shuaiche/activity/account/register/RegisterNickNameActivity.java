/*
 * Edits a nickname and returns it to the calling screen as a result. The calling intent supplies
 * "type" (default 0) and an optional "nick_name" for the prefill; type 1 changes the title and
 * returns result code 1 instead of 2. Saving puts the text under "nickname" in the same intent and
 * finishes the screen. A clear icon empties the field.
 */
package com.melladex.shuaiche.activity.account.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

public class RegisterNickNameActivity extends BaseActivity {

	private MyTitleView mMyTitleView;
	private ImageView iv_del;
	private EditText et_nick_name;
	private Context context;
	private String nickName;
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nickname);

		context = this;

		// Read before findViews, because findViews picks the title from type.
		type = getIntent().getIntExtra("type", 0);
		nickName = getIntent().getStringExtra("nick_name");

		findViews();
		setListeners();
	}

	@Override
	protected void handleMsg(Message msg) {
	}

	@Override
	protected void findViews() {
		iv_del = (ImageView) findViewById(R.id.iv_del);
		et_nick_name = (EditText) findViewById(R.id.et_nick_name);

		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});

		if (type == 1) {
			mMyTitleView.setTitle("昵称");
		} else {
			mMyTitleView.setTitle("修改昵称");
		}

		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);

		RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) mMyTitleView.iv_right
				.getLayoutParams();
		par.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		par.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		mMyTitleView.iv_right.setLayoutParams(par);
		mMyTitleView.setRightText("保存");
		mMyTitleView.setRightBtnListener(new MyTitleView.RightBtnListener() {

			@Override
			public void onRightBtnClick() {

				// With empty text the save button does nothing and the screen stays open; note
				// that the key written here is "nickname", not the "nick_name" that was read.
				if (!StringUtil.isNullOrEmpty(et_nick_name.getText()
						.toString())) {
					getIntent().putExtra("nickname",
							et_nick_name.getText().toString());
					// The result code follows type: 1 for type 1, and 2 for every other value,
					// including the default 0.
					if (type == 1) {
						setResult(1, getIntent());
					} else {
						setResult(2, getIntent());
					}
					finish();
				}
			}
		});

		if (!StringUtil.isNullOrEmpty(nickName)) {
			et_nick_name.setText(nickName);
		}
	}

	@Override
	protected void setListeners() {
		iv_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				et_nick_name.setText("");
			}
		});
	}
}
