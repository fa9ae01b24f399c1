/*
 * Shows the signed-in user's favourites in a pull-to-refresh list, ten per page. Each onResume
 * reads the user from UserDBUtils and calls onRefresh, which resets to page 1, while onLoadMore
 * moves to the next page. Both fetch through getData and CarsApi. handleMsg replaces the adapter's
 * rows for page 1 and appends them for later pages. It keeps load-more on only while the current
 * page is below the reported page count.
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
import com.melladex.shuaiche.adapter.CollectAdapter;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.CollectBean;
import com.melladex.shuaiche.bean.CollectBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener,MyTitleView.LeftBtnListener{
	
	private Context mContext;
	private MyTitleView mMyTitleView;
	private XListView lv_shop_adv_list;
	private View list_no_data_lay;

	/**
	 * Page numbers start at 1, with 10 favourites a page.
	 */
	private int cureentPage_ = 1;
	/**
	 * Taken from the last successful reply and compared with cureentPage_ to decide whether
	 * load-more stays on.
	 */
	private int totalPageCount_;
	private String totalCount_ = "";
	private CollectAdapter adapter;
	/**
	 * Holds every page loaded so far and is handed to the adapter after each change.
	 */
	List<CollectBean> list_collect;
	UserBean user;
	String pid, merchantId, tye;
	private String select;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_activity_adv_list);
		mContext = this;
		findViews();
		setListeners();
		list_collect = new ArrayList<>();
		// The adapter is created once, empty. Replies fill it through setData.
		adapter = new CollectAdapter(mContext, handler);
		lv_shop_adv_list.setAdapter(adapter);
	}
	
	protected void onResume() {
		super.onResume();
		
		// The user and the list are reloaded every time the screen is shown, from page 1, so the
		// rows of later pages are not repeated or lost.
		user = new UserDBUtils(mContext).getDbUserData();
		
		onRefresh();
		
	}
	
	private void getData() {
		// The request carries the user id, the current page and a page size of 10, all as strings.
		CarsApi.getCollectList(handler, mContext, user.getId() + "",
				cureentPage_ + "", 10 + "", URLS.GET_COLLECT_LIST);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_COLLECT_LIST_SUCC:
			dismissProgressDialog();
			
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			CollectBeanResp collectBeanResp = (CollectBeanResp) msg.obj;
			
			if(collectBeanResp.getData()!=null && collectBeanResp.getData().size()>0) {
				// Page 1 replaces the rows, so a refresh does not stack onto what was loaded
				// before.
				if (cureentPage_ == 1 &&collectBeanResp.getData().size()>0) {
					list_collect.clear();
					list_collect.addAll(collectBeanResp.getData());
					adapter.setData(list_collect);
					adapter.notifyDataSetChanged();
					lv_shop_adv_list.setVisibility(View.VISIBLE);
					list_no_data_lay.setVisibility(View.GONE);
				}
				// Later pages are appended to the rows already shown.
				if (cureentPage_ >1 && collectBeanResp.getData().size()>0) {
					list_collect.addAll(collectBeanResp.getData());
					adapter.setData(list_collect);
					adapter.notifyDataSetChanged();
					lv_shop_adv_list.setVisibility(View.VISIBLE);
					list_no_data_lay.setVisibility(View.GONE);
				}
			} else {
				// An empty page 1 clears the list and shows the no-data layout. An empty later
				// page leaves the shown rows as they are.
				if (cureentPage_ == 1) {
					list_collect.clear();
					adapter.setData(list_collect);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.VISIBLE);
					lv_shop_adv_list.setVisibility(View.GONE);
				}
			}
			totalCount_ = collectBeanResp.getTotal_count() + "";
			totalPageCount_ = collectBeanResp.getTotal_page_count();

			// For example, with 3 pages in total, pages 1 and 2 keep load-more on and page 3 turns
			// it off. A reported count of 0 also turns it off.
			if (cureentPage_ < totalPageCount_) {
				lv_shop_adv_list.setPullLoadEnable(true);
			} else {
				lv_shop_adv_list.setPullLoadEnable(false);
			}
			
			break;
		case HandlerCode.GET_COLLECT_LIST_FAIL:
			dismissProgressDialog();
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			// A failed later page is asked for again by the next load-more.
			if (cureentPage_ > 1) {
				cureentPage_--;
			}
			showToastMsg(msg.obj.toString());
			
			// The no-data layout is shown on any failure, whatever page was asked for.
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
		mMyTitleView.setTitle("收藏列表");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		
		lv_shop_adv_list = (XListView) findViewById(R.id.lv_car_shop_adv_list);
		list_no_data_lay = findViewById(R.id.list_no_data_lay);
	}

	@Override
	protected void setListeners() {
		lv_shop_adv_list.setPullRefreshEnable(true);
		// Load-more stays off until a reply reports more pages than the current one.
		lv_shop_adv_list.setPullLoadEnable(false);
		lv_shop_adv_list.setXListViewListener(this);

		lv_shop_adv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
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
		// Also called from onResume, so every showing of the screen starts again at page 1.
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The page is raised before the request, and the failure branch lowers it again.
		cureentPage_ = cureentPage_ + 1;
		getData();
	}

}
