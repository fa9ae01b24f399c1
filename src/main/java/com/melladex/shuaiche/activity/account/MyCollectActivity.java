/*
 * Lists the signed-in user's collected items page by page, with pull-to-refresh and load-more.
 * onRefresh resets cureentPage_ to 1 and onLoadMore adds one; getData then shows a progress dialog
 * and asks UserApi for that page. handleMsg replaces the rows on page 1 and appends them on later
 * pages. It shows the "尚无收藏" placeholder when page 1 is empty or fails, and it enables load-more
 * only while pages remain.
 */
package com.melladex.shuaiche.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.MyCollectListAdapter;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.MyCollectBean;
import com.melladex.shuaiche.bean.MyCollectBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.MyTitleView.LeftBtnListener;
import com.melladex.shuaiche.widget.XListView;
import com.melladex.shuaiche.widget.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 * 
 *
 */
public class MyCollectActivity extends BaseActivity implements IXListViewListener, OnClickListener {
	private XListView lv_shop_adv_list;
	private Display currDisplay;
	private Context mContext;
	private MyTitleView mMyTitleView;
	private MyCollectListAdapter adapter;
	
	private View list_no_data_lay;//当没有数据的时候使用list_no_data这个布局
	private TextView list_no_data_tv;
	
	private int displayWidth;
	
	/**
	 * 1-based number of the page most recently requested; handleMsg reads it to choose between
	 * replacing and appending rows.
	 */
	private int cureentPage_ = 1;
	/**
	 * 0 until the first successful response.
	 */
	private int totalPageCount_;
	private String totalCount_ = "";
	
	List<MyCollectBean> list_shop;
	UserBean user;
	String pid,tye;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect_list);
		mContext = this;

		// mContext is this activity, so the cast back to BaseActivity reaches its window manager;
		// displayWidth holds the default display's width in pixels.
		currDisplay = ((BaseActivity) mContext).getWindowManager().getDefaultDisplay();
		displayWidth = currDisplay.getWidth();

		findViews();
		setListeners();
		list_shop = new ArrayList<>();
		adapter = new MyCollectListAdapter(mContext, handler);
		lv_shop_adv_list.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume requests page 1 again, so returning to this screen reloads the collect list
		// without repeating the rows of a later page.
		onRefresh();
	}

	private void getData() {
		// Every request, including pull-to-refresh and load-more, raises the dialog, and both
		// result codes in handleMsg close it.
		showProgressDialog();
		// Read fresh from the database on each call, and user.getId() is called on it directly.
		UserBean  user = new UserDBUtils(mContext).getDbUserData();
		UserApi.getMyCollectList(handler, mContext, user.getId()+"",cureentPage_+"",URLS.GET_MY_COLLECT_LIST);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_MY_COLLECT_LIST_SUCC: // collect list loaded
			dismissProgressDialog();
			// Both indicators are stopped because either gesture may have started this request.
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			MyCollectBeanResp resp = (MyCollectBeanResp) msg.obj;
			// An empty page beyond the first changes nothing on screen; an empty page 1 clears the
			// list and shows the placeholder.
			if (resp.getData() != null && resp.getData().size() > 0) {
				// Page 1 replaces all rows and hides the placeholder.
				if (cureentPage_ == 1 && resp.getData().size() > 0) {
					list_shop.clear();
					list_shop.addAll(resp.getData());
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					lv_shop_adv_list.setVisibility(View.VISIBLE);
					list_no_data_lay.setVisibility(View.GONE);
				}
				
				// Later pages are added after the rows already shown.
				if (cureentPage_ > 1 && resp.getData().size() > 0) {
					list_shop.addAll(resp.getData());
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					lv_shop_adv_list.setVisibility(View.VISIBLE);
					list_no_data_lay.setVisibility(View.GONE);
				}
			}else {
				if (cureentPage_==1) {
					list_shop.clear();
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_tv.setText("尚无收藏");
	 				lv_shop_adv_list.setVisibility(View.GONE);
				}
 			}
			totalCount_ = resp.getTotal_count() + "";
			totalPageCount_ = resp.getTotal_page_count();
			// For example, a total_page_count of 2 keeps load-more on after page 1 and turns it
			// off after page 2; a total of 0 turns it off on page 1.
			if (cureentPage_ >= totalPageCount_) {
				lv_shop_adv_list.setPullLoadEnable(false);
			} else {
				lv_shop_adv_list.setPullLoadEnable(true);
			}
			break;
		case HandlerCode.GET_MY_COLLECT_LIST_FAIL: // loading the collect list failed
			dismissProgressDialog();
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			// The failure message object becomes the toast text.
			showToastMsg(msg.obj.toString());
			// A failed later page steps the page back and keeps the rows already shown, so the next
			// load-more asks for it again. A failure on page 1 empties the list and shows the
			// placeholder.
			if (cureentPage_ > 1) {
				cureentPage_ = cureentPage_ - 1;
				break;
			}
			list_shop.clear();
			adapter.setData(list_shop);
			adapter.notifyDataSetChanged();
			list_no_data_lay.setVisibility(View.VISIBLE);
			list_no_data_tv.setText("尚无收藏");
			lv_shop_adv_list.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("我的收藏");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setLeftBtnListener(new LeftBtnListener() {
			
			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
		lv_shop_adv_list = (XListView) findViewById(R.id.lv_car_shop_adv_list);
		list_no_data_lay = findViewById(R.id.list_no_data_lay);
		list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
	}

	@Override
	protected void setListeners() {
		lv_shop_adv_list.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more pages than the current one.
		lv_shop_adv_list.setPullLoadEnable(false);
		lv_shop_adv_list.setXListViewListener(this);

		lv_shop_adv_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh and onResume both land here and restart from page 1.
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The page number is advanced before the request, and a failure in handleMsg steps it
		// back.
		cureentPage_ = cureentPage_ + 1;
		getData();
	}

}
