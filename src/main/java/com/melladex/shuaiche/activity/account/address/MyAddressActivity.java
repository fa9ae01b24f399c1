/*
 * Shows the user's delivery addresses in a pull-to-refresh list and, when opened for ordering,
 * returns the tapped address to the caller. Loading is paged: onRefresh resets to page 1 and
 * onLoadMore moves one page forward, and both call getData, whose reply arrives in handleMsg.
 * handleMsg replaces the rows on page 1, appends them on later pages, switches to the empty view
 * when page 1 has no rows, and enables load-more only while pages remain. onResume refreshes, so
 * an add, edit or delete made on another screen shows on return.
 */
package com.melladex.shuaiche.activity.account.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.MyAddressAdapter;
import com.melladex.shuaiche.api.AddressApi;
import com.melladex.shuaiche.bean.AddressBean;
import com.melladex.shuaiche.bean.AddressBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity implements XListView.IXListViewListener{

	private MyAddressAdapter adapter;
	private XListView listview;
	/**
	 * Passed to the adapter through setData, so the rows gathered here are the ones shown after
	 * notifyDataSetChanged.
	 */
	private List<AddressBean> list;
	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	private int totalPageCount_;
	/**
	 * 1-based page sent to the server; a failed later page steps it back by one.
	 */
	private int cureentPage_ = 1;
	private String totalCount_ = "";
	private Button btn_add_address;
	private Intent intent;
	private MyTitleView mMyTitleView;
	UserBean user;
	private int choose_type;
	/**
	 * Values 1 and 2 turn a row tap into a result; any other value, including the default 0, makes
	 * taps do nothing.
	 */
	private int make_order;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myaddresslist);
		
		intent = getIntent();
		choose_type = intent.getIntExtra("choose_type", 0);
		make_order = intent.getIntExtra("make_order", 0);
		user = new UserDBUtils(MyAddressActivity.this).getDbUserData();
		
		findViews();	
		setListeners();
		list = new ArrayList<AddressBean>();
		adapter = new MyAddressAdapter(this);
		// No data is requested here; the first request comes from onResume, which runs after
		// onCreate.
		listview.setAdapter(adapter);
	}
	
	@Override 
	public void onResume(){
		super.onResume();
		// Reloads from page 1 whenever the screen returns, for example after
		// AddNewAddressActivity finishes.
		onRefresh();
	}
	
	private void getData() {	
		AddressApi.getMyAddressList(handler, this, user.getId() + "", 
				cureentPage_ + "", URLS.GET_MY_ADDRESS_LIST);
	}
	
	@Override
	protected void setListeners() {
		
		listview.setPullRefreshEnable(true);
		// Load-more starts off and is switched on only by handleMsg once a reply reports more
		// pages.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				// Row positions are one ahead of list indexes, so position 1 maps to list.get(0).
				if (make_order == 1) {
					// The extras go onto the launching intent, which is sent back with result code
					// 12.
					intent.putExtra("name", list.get(position - 1).getName());
					intent.putExtra("phone", list.get(position - 1).getPhone());
					intent.putExtra("addr", list.get(position - 1).getAddress());
					intent.putExtra("cityId", list.get(position - 1).getCity_id() + "");
					setResult(12, intent);
					finish();
				}else if(make_order == 2){
					// Sends the whole bean, which relies on AddressBean being Serializable, as
					// getSerializableExtra in AddNewAddressActivity also does.
					intent.putExtra("addrBean", list.get(position - 1));
					setResult(2302, intent);
					finish();
				}
				
			}
		});
		
		// Tapping the empty-view image retries from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		
		btn_add_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				jumpToPage(AddNewAddressActivity.class);
			}
		});
		
	}


	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("我的收货地址");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
		btn_add_address = (Button) findViewById(R.id.iv_post);
		listview = (XListView) findViewById(R.id.lv);
		list_no_data_lay = findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
	}
	
	@Override
	public void onRefresh() {
		// Resetting the page before fetching makes handleMsg clear and replace the rows instead of
		// appending.
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request; handleMsg undoes the step if the request fails.
		cureentPage_ += 1;
		getData();
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_MY_ADDRESS_LIST_SUCC:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			AddressBeanResp mAddressBeanResp = (AddressBeanResp) msg.obj;
			// An empty reply changes the view only on page 1; an empty later page leaves the
			// loaded rows visible.
			if(mAddressBeanResp.getData() == null || mAddressBeanResp.getData().size() == 0){
				if (cureentPage_ == 1) {
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_tv.setText("尚无收货地址");
				}
			}else{
				if (cureentPage_ == 1 && mAddressBeanResp.getData().size() > 0) {
					list.clear();
					list.addAll(mAddressBeanResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				if (cureentPage_ > 1 && mAddressBeanResp.getData().size() > 0) {
					list.addAll(mAddressBeanResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			}
			totalCount_ = mAddressBeanResp.getTotal_count() + "";
			totalPageCount_ = mAddressBeanResp.getTotal_page_count();
			
			// With 3 pages in total, pages 1 and 2 enable load-more and page 3 disables it; a
			// total of 0 also disables it.
			if (cureentPage_ >= totalPageCount_) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}
			
			break;
		case HandlerCode.GET_MY_ADDRESS_LIST_FAIL:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			// A failure on a later page keeps the rows already loaded and steps the page back, so
			// the next load-more asks for it again.
			if (cureentPage_ > 1) {
				cureentPage_ -= 1;
			} else {
				// A failure on page 1 empties the list and shows the same empty text as an empty
				// reply.
				list.clear();
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_tv.setText("尚无收货地址");
			}
			break;
		}
	}



}
