/*
 * Shows a paged list of merchants filtered by the pid and select extras, ten per page. Each
 * onResume resets to page 1 through onRefresh; pull-to-refresh does the same, and load-more moves
 * to the next page. handleMsg replaces the list on page 1, appends on later pages, toggles the
 * no-data view and enables load-more only while pages remain.
 */
package com.melladex.shuaiche.activity.account.car;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.ShopCarTypeAdapter;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.bean.UserBeanResp;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家列表
 */
public class CarShopListActivity extends BaseActivity implements
		XListView.IXListViewListener, View.OnClickListener ,MyTitleView.LeftBtnListener{

	private MyTitleView mMyTitleView;
	private Context mContext;
	private ShopCarTypeAdapter adapter;
	private XListView lv_shop_adv_list;
	private View list_no_data_lay;
	
	List<UserBean> list_shop;
	UserBean user;
	String pid;
	
	/**
	 * One-based page index sent with each request; onLoadMore raises it before the request, and a
	 * failed later page lowers it again.
	 */
	private int cureentPage_ = 1;
	private int totalPageCount_;
	private String totalCount_ = "";
	private String select;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_activity_adv_list);
		mContext = this;
		pid = getIntent().getStringExtra("pid");
		select = getIntent().getStringExtra("select");
		
		findViews();
		setListeners();
		list_shop = new ArrayList<UserBean>();
		adapter = new ShopCarTypeAdapter(mContext, handler);
		lv_shop_adv_list.setAdapter(adapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
		user = new UserDBUtils(mContext).getDbUserData();
		// Each return to the screen reloads from page 1, so the list reflects the latest server
		// state.
		onRefresh();
	}
	private void getData() {
		// Sends pid and select as filters, with a null third argument, and asks for page
		// cureentPage_ with a page size of 10.
		CarsApi.getShopList(handler, mContext,pid,null,select,
				cureentPage_ + "", 10 + "", URLS.GET_CAR_SHOP_LIST);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_CAR_SHOP_LIST_SUCC:
			dismissProgressDialog();
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			UserBeanResp resp = (UserBeanResp) msg.obj;
			if (resp.getData() != null && resp.getData().size() > 0) {
				//刷新操作
				if (cureentPage_ == 1 && resp.getData().size() > 0) {
					list_shop.clear();
					list_shop.addAll(resp.getData());
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					lv_shop_adv_list.setVisibility(View.VISIBLE);
					list_no_data_lay.setVisibility(View.GONE);
				}
				//加载更多的些操作
				if (cureentPage_ > 1 && resp.getData().size() > 0) {
					list_shop.addAll(resp.getData());
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					lv_shop_adv_list.setVisibility(View.VISIBLE);
					list_no_data_lay.setVisibility(View.GONE);
				}
			} else {
				// An empty page 1 clears the list and shows the no-data view; an empty later page
				// leaves the shown items as they are.
				if (cureentPage_ == 1) {
					list_shop.clear();
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.VISIBLE);
					lv_shop_adv_list.setVisibility(View.GONE);
				}
				
			}
			totalCount_ = (resp.getTotal_count())+"";
			totalPageCount_ = resp.getTotal_page_count();
			// Load-more stays enabled only while pages remain: page 2 of 3 enables it and page 3
			// of 3 disables it, and a total of 0 also disables it.
			if (cureentPage_ >= totalPageCount_) {
				lv_shop_adv_list.setPullLoadEnable(false);
			} else {
				lv_shop_adv_list.setPullLoadEnable(true);
			}

			break;
		case HandlerCode.GET_CAR_SHOP_LIST_FAIL:
			dismissProgressDialog();
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			// A failed later page is asked for again by the next load-more.
			if (cureentPage_ > 1) {
				cureentPage_--;
			}
			// The no-data view is shown on any failure; the list's own visibility is left
			// unchanged.
			list_no_data_lay.setVisibility(View.VISIBLE);
			break;
			
		default:
			break;
		}

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("商家列表");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		lv_shop_adv_list = (XListView) findViewById(R.id.lv_car_shop_adv_list);
		list_no_data_lay = findViewById(R.id.list_no_data_lay);
	}

	@Override
	protected void setListeners() {
		lv_shop_adv_list.setPullRefreshEnable(true);
		// Load-more stays off until the first reply reports more than one page.
		lv_shop_adv_list.setPullLoadEnable(false);
		lv_shop_adv_list.setXListViewListener(this);
		lv_shop_adv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}
	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		cureentPage_++;
		getData();
	}

}
