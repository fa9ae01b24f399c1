// Stand-in for the JMessage UI kit's cn.jmessage.android.uikit.chatting.ConversationListActivity (the list of the signed-in user's conversations).
package cn.jmessage.android.uikit.chatting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * Built in code (the app's resources are not the kit's): one row per conversation of the
 * signed-in user with the other party and the last message's text. A row opens the app's
 * chat screen, activity.account.ChatActivity, with the extra "targetId". The list is read again
 * on every resume, so it shows what was sent meanwhile.
 */
public class ConversationListActivity extends Activity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private List<Conversation> conversations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		conversations = new ArrayList<Conversation>(JMessageClient.getConversationList());
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Conversation conv : conversations) {
			List<Message> messages = conv.getAllMessage();
			Map<String, String> row = new HashMap<String, String>();
			row.put("target", conv.getTargetId());
			row.put("last", messages.isEmpty() ? ""
					: ((TextContent) messages.get(messages.size() - 1).getContent()).getText());
			rows.add(row);
		}
		listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "target", "last" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClassName(this, getPackageName() + ".activity.account.ChatActivity");
		intent.putExtra("targetId", conversations.get(position).getTargetId());
		startActivity(intent);
	}
}
