/*
 * One-to-one chat screen built on JMessage. The peer's id comes either from a ChatBean extra
 * (where_type 1), taking whichever side is not the current user, or directly from the targetId
 * extra. Each resume reloads every message of that single conversation into ChatAdapter. Sending
 * creates the conversation, sends a text message and reloads. A layout-change listener on the
 * message area jumps the list to the last message when the keyboard opens or closes.
 */
package com.melladex.shuaiche.activity.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.ChatAdapter;
import com.melladex.shuaiche.bean.ChatBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

/**
 * 
 * @descripton 对话详细界面
 */
@SuppressLint("NewApi")
public class ChatActivity extends BaseActivity implements MyTitleView.LeftBtnListener, View.OnLayoutChangeListener {
	private MyTitleView top_title;
	private Context context;
	private ListView lv_msgs;
	private EditText et_msg;
	private Button btn_send;
	private List<ChatBean> list;
	private List<ChatBean> messages;
	private RelativeLayout lay_msg;
	private ChatAdapter adapter;
	private int where_type;
	private UserBean user;
	private ChatBean ms;

	private int screenHeight = 0;		
	private int keyHeight = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		context = this;
		// Missing extra gives 0, which selects the targetId branch below.
		where_type = getIntent().getIntExtra("where_type", 0);
		// finish() does not end onCreate, so the rest of the setup still runs. In that case userid
		// keeps its field initializer.
		if (!UserUtil.isLogin(context)) {
			finish();
		} else {
			user = new UserDBUtils(context).getDbUserData();
			userid = user.getId()+"";
		}
		if (where_type == 1) {
			ChatBean ms = (ChatBean) getIntent().getSerializableExtra("ChatBean");
			if (ms != null) {
				// If the bean's sender equals the current user, the message was sent by this user,
				// so the peer is its to_id. Otherwise the peer is the sender.
				if (ms.getFrom_id().equals(userid)) {
					from_id = ms.getTo_id();
					
				} else {
					from_id = ms.getFrom_id();
				}
			}
		} else {
			from_id = getIntent().getStringExtra("targetId");
			System.out.println("-------from_id--------->" + from_id);
		}
		//聊天界面调起软键盘，对对话列表的键盘高度计算，
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度 
		// The threshold used by onLayoutChange. For example, a 1920-pixel screen gives 640.
		keyHeight = screenHeight/3;//弹起高度为屏幕高度的1/3 
		
		findViews();
		setListeners();

		// This empty list is replaced by getMessageDetails on resume. The adapter gets its data
		// only from there.
		list = new ArrayList<ChatBean>();
		adapter = new ChatAdapter(context, handler);
		lv_msgs.setAdapter(adapter);
	}


	@Override
	protected void onResume() {
		super.onResume();
		getMessageDetails();
		// Reloading on every resume picks up messages stored by JMessage while the screen was
		// away.
		lay_msg.addOnLayoutChangeListener(this);
	}

	private void getMessageDetails() {
		// A fresh list is built each call. A missing conversation still pushes an empty list to
		// the adapter.
		list = new ArrayList<ChatBean>();
		Conversation conv = JMessageClient.getSingleConversation(from_id);
		if (conv != null) {
			for (cn.jpush.im.android.api.model.Message m : conv.getAllMessage()) {
				ChatBean bean = new ChatBean();
				bean.setFrom_id(m.getFromUser().getUserName());
				// Each message's content is cast to TextContent, so every message in the
				// conversation is expected to be text. Only the sender's username and the text are
				// copied.
				bean.setContent(((TextContent) m.getContent()).getText());
				list.add(bean);
			}
		}
		adapter.setData(list);
		adapter.notifyDataSetChanged();
	}

	private void deteleMessage(String msg_id) {
	}

	private void sendMessage(String content) {
		// createSingleConversation returns the conversation used to build the message. After
		// sending, the whole list is reloaded from the store instead of appending a single row.
		Conversation conv = Conversation.createSingleConversation(from_id);
		JMessageClient.sendMessage(conv.createSendTextMessage(content));
		getMessageDetails();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		
		}
	}

	/**
	 * from_id holds the chat peer in both intent branches. userid is overwritten by the logged-in
	 * user's id when login succeeds.
	 */
	private String from_id, userid = "3407";

	@Override
	protected void findViews() {
		top_title = (MyTitleView) findViewById(R.id.top_view);
		top_title.setTitle("联系商家");
		top_title.setLeftBtnListener(this);
		top_title.setLeftBackGround(R.drawable.back_left2);
		lay_msg = (RelativeLayout) findViewById(R.id.lay_msg);
		lv_msgs = (ListView) findViewById(R.id.lv_msgs);
		et_msg = (EditText) findViewById(R.id.et_msg);
		btn_send = (Button) findViewById(R.id.btn_send);
	}

	@Override
	protected void setListeners() {
		btn_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The input box is cleared only after a send, so rejected empty input is left as
				// typed.
				if (StringUtil.isNullOrEmpty(et_msg.getText().toString())) {
					showToastMsg("请填写发送内容");
				} else {
					sendMessage(et_msg.getText().toString());
					et_msg.setText("");
				}
			}
		});
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Zero bounds belong to a first layout pass and are ignored. The check covers both
		// directions. With keyHeight 640, bottom falling from 1800 to 1000 (keyboard shown) or
		// rising from 1000 to 1800 (keyboard hidden) moves the list to the latest message.
		if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyHeight)){ 
        	lv_msgs.setSelection(adapter.getCount() - 1);
        }else if (oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > keyHeight)){ 
        	lv_msgs.setSelection(adapter.getCount() - 1);
        } 
	}
}
