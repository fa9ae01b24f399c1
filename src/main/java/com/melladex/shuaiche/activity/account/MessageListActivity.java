/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more.
 * cureentPage_ drives the paging: onRefresh resets it to 1, onLoadMore adds one, and getData asks
 * UserApi for that page. handleMsg replaces the rows for page 1 and appends them for later pages.
 * It shows a placeholder when page 1 is empty or fails, and it turns load-more on only while pages
 * remain. wudizhi opens a confirmation dialog about clearing the list.
 */
package com.melladex.shuaiche.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.MessageListAdapter;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.MessageBean;
import com.melladex.shuaiche.bean.MessageResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.MyTitleView.LeftBtnListener;
import com.melladex.shuaiche.widget.XListView;
import com.melladex.shuaiche.widget.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 *
 */
public class MessageListActivity extends BaseActivity implements IXListViewListener {
	private XListView listview;
	private static Context context;
	private MyTitleView mMyTitleView;
	private MessageListAdapter adapter;
	private UserBean user;

	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	/**
	 * 1-based number of the page most recently requested.
	 */
	private int cureentPage_ = 1;
	/**
	 * Stays 0 until a response supplies the real page count.
	 */
	private int totalPageCount_;
	private String totalCount_ = "";
	private List<MessageBean> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		context = this;
		// The dialog covers the first load, which onResume starts, and either result code in
		// handleMsg closes it.
		showProgressDialog();
		user = new UserDBUtils(context).getDbUserData();
		findViews();
		setListeners();

		// Created in onCreate, before onResume triggers the first request, so handleMsg has a list
		// and an adapter to fill.
		list = new ArrayList<>();
		adapter = new MessageListAdapter(context, handler);
		listview.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume requests page 1, so coming back shows no page twice.
		onRefresh();
	}

	private void getData() {
		// The user is read again from the database on each call; with no stored user, no request
		// is sent.
		UserBean  user = new UserDBUtils(this).getDbUserData();
		if (user!=null) {
			UserApi.getMessageList(handler, context, user.getId()+"",cureentPage_+"", URLS.GET_MESSAGE_LIST);
		}
		
	}

	@Override
	public void setListeners() {
		listview.setPullRefreshEnable(true);
		// Load-more starts off, and handleMsg turns it on once a response shows that more pages
		// exist.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);

		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			}
		});
		// Tapping the placeholder image retries from page 1.
		list_no_data_imv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("我的消息");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBtnListener(new LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
		listview = (XListView) findViewById(R.id.lv_myposts);
		list_no_data_lay = findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
	}

	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		cureentPage_ = cureentPage_ + 1;
		getData();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_MESSAGE_LIST_SUCC: // message list loaded
			dismissProgressDialog();
			// Both indicators are stopped because either gesture may have started this request.
			listview.stopRefresh();
			listview.stopLoadMore();
			MessageResp	 resp = (MessageResp) msg.obj;
		// A null or empty response leaves the shown rows untouched on later pages; only page 1
		// switches to the placeholder.
		if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
			// Page 1 replaces the rows, so a refresh never keeps old messages.
			if (cureentPage_ == 1 && resp.getData().size() > 0) {
				list.clear();
				list.addAll(resp.getData());
				adapter.setData(list);
				adapter.notifyDataSetChanged();
			}
			// Later pages append; for example, 10 rows from page 1 plus 10 from page 2 leave 20 in
			// list.
			if (cureentPage_ > 1 && resp.getData().size() > 0) {
				list.addAll(resp.getData());
				adapter.setData(list);
				adapter.notifyDataSetChanged();
			}
			listview.setVisibility(View.VISIBLE);
			list_no_data_lay.setVisibility(View.GONE);
		} else {
			if (cureentPage_ == 1) {
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_tv.setText("暂无消息");
			}
		}
		// Without a response the old page total stays; at the start it is 0, so page 1 then
		// disables load-more.
		if (resp != null) {
			totalCount_ = resp.getTotal_count() + "";
			totalPageCount_ = resp.getTotal_page_count();
		}
		// With total_page_count 3, page 2 leaves load-more on and page 3 turns it off.
		if (cureentPage_ >= totalPageCount_) {
			listview.setPullLoadEnable(false);
		} else {
			listview.setPullLoadEnable(true);
		}
			break;
		case HandlerCode.GET_MESSAGE_LIST_FAIL: // loading the message list failed
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();

			// A failed later page keeps the rows already shown and steps the page back, so the next
			// load-more asks for it again. Only a failed page 1 empties the list and shows the
			// placeholder.
			if (cureentPage_ > 1) {
				cureentPage_ = cureentPage_ - 1;
			} else {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_tv.setText("暂无消息");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * The dialog is shown and its window content is then replaced with dialog_delete_order; the
	 * left button is labelled confirm and the right one cancel, and each dismisses the dialog.
	 */
	public void wudizhi() {
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		tv_title.setText("\n温馨提示\n亲！确定要清空消息列表吗？\n");
		Button btn_left = (Button) window.findViewById(R.id.btn_left);
		Button btn_right = (Button) window.findViewById(R.id.btn_right);
		btn_left.setText("确定");
		btn_right.setText("取消");
		btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UserBean user = new UserDBUtils(context).getDbUserData();
				if (user != null) {
					String userId = user.getId() + "";
				}
				dlg.dismiss();
			}
		});
		btn_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
	}
}
