/*
 * Shows the shops that quoted on one order, taken from the "order_id" extra, and lets the user
 * pick one of them. Pages of five are requested through CarsApi, and each reply comes back as a
 * handler message to handleMsg. That method either replaces the list with page 1 or appends a
 * later page, then turns pull-to-load on or off from the reply's page count. The adapter holds the
 * same handler. A SELECTED_ZHONG_BIAO message carrying a shop triggers the selection request. On
 * success the screen opens AskOrderDetailActivity and finishes.
 */
package com.melladex.shuaiche.activity.account.xunjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.MoreOfferShopAdapter;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.MoreOfferShopBean;
import com.melladex.shuaiche.bean.MoreOfferShopBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.MyTitleView.LeftBtnListener;
import com.melladex.shuaiche.widget.XListView;
import com.melladex.shuaiche.widget.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多商家列表页
 */

@SuppressWarnings("unused")
public class MoreOfferShopListActivity extends BaseActivity implements
		IXListViewListener, OnClickListener,LeftBtnListener
{

	String tye;
	String merchantId;
	private MyTitleView mMyTitleView;
	private Context mContext;
	private MoreOfferShopAdapter adapter;
	private XListView lv_shop_adv_list;
	private View list_no_data_lay;
	/**
	 * One-based page number. It is set before each request and read again when the reply arrives,
	 * to choose between replacing and appending rows.
	 */
	private int cureentPage_ = 1;
	private int totalPageCount_;
	private String totalCount_ = "";
	int order_id;
	UserBean user;
	/**
	 * The chosen shop. It is set by SELECTED_ZHONG_BIAO and read both by getSelectedShoper and by
	 * the success branch that builds the detail intent.
	 */
	MoreOfferShopBean tag_selected;
	List<MoreOfferShopBean> list_shop;
	private String select;

	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.shop_activity_adv_list);
		mContext = this;
		// Falls back to 0 when the extra is absent, and that value is still sent in every request.
		order_id =getIntent().getIntExtra("order_id", 0);
		select = getIntent().getStringExtra("select");
		findViews();
		setListeners();

		list_shop = new ArrayList<MoreOfferShopBean>();

		adapter = new MoreOfferShopAdapter(mContext,handler);
		lv_shop_adv_list.setAdapter(adapter);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		user = new UserDBUtils(mContext).getDbUserData();
		// This reloads on every return to the front, from page 1, so later pages are not appended
		// again.
		onRefresh();
	}

	private void getData()
	{
		// Page number, page size and order id all go to the API as strings.
		CarsApi.getMoreShop(handler, mContext, order_id+"",
				cureentPage_ + "", "5", URLS.GET_MORE_SHOP_LIST);
	}

	private void getSelectedShoper(){
		showProgressDialog();
		// Needs tag_selected to be set. It is only called right after handleMsg assigns that
		// field.
		CarsApi.getSelectedData(handler, mContext, order_id+"", "1",tag_selected.getId()+"", URLS.GET_SELECTED_SHOPER);
	}

	@Override
	protected void handleMsg(Message msg)
	{
		switch (msg.what)
		{
			case HandlerCode.GET_MORE_SHOP_LIST_SUCC:
				dismissProgressDialog();
				lv_shop_adv_list.stopRefresh();
				lv_shop_adv_list.stopLoadMore();
				MoreOfferShopBeanResp resp = (MoreOfferShopBeanResp)msg.obj;
				// A null or empty page goes to the else branch.
				if (resp.getData() != null
						&& resp.getData().size() > 0)
				{

					// Page 1 swaps out all old rows, so a refresh does not show entries twice.
					if (cureentPage_ == 1&&resp.getData().size() > 0)
					{
						list_shop.clear();
						list_shop.addAll(resp.getData());
						adapter.setData(list_shop);
						adapter.notifyDataSetChanged();

						lv_shop_adv_list.setVisibility(View.VISIBLE);
						list_no_data_lay.setVisibility(View.GONE);
					}

					if (cureentPage_ > 1&&resp.getData().size() > 0)
					{
						list_shop.addAll(resp.getData());
						adapter.setData(list_shop);
						adapter.notifyDataSetChanged();
						lv_shop_adv_list.setVisibility(View.VISIBLE);
						list_no_data_lay.setVisibility(View.GONE);
					}

				}
				else
				{
					// An empty later page leaves the rows already shown untouched.
					if (cureentPage_ == 1)
					{
						list_shop.clear();
						adapter.setData(list_shop);
						adapter.notifyDataSetChanged();

						// 没有数据
						list_no_data_lay.setVisibility(View.VISIBLE);
						lv_shop_adv_list.setVisibility(View.GONE);
					}
				}

				totalCount_ = resp.getTotal_count()
						+ "";
				totalPageCount_ = resp.getTotal_page_count();
				// For example, page 2 of 3 keeps load-more on and page 3 of 3 turns it off. A
				// reply with a page count of 0 also turns it off, since 1 >= 0.
				if (cureentPage_ >= totalPageCount_)
				{
					lv_shop_adv_list.setPullLoadEnable(false);
				}
				else
				{
					lv_shop_adv_list.setPullLoadEnable(true);
				}

				break;

			case HandlerCode.GET_MORE_SHOP_LIST_FAIL:
				dismissProgressDialog();
				lv_shop_adv_list.stopRefresh();
				lv_shop_adv_list.stopLoadMore();
				// A failed later page is asked for again by the next load-more.
				if (cureentPage_ > 1)
				{
					cureentPage_--;
				}
				// 没有数据
				list_no_data_lay.setVisibility(View.VISIBLE);
				break;

			case HandlerCode.SELECTED_ZHONG_BIAO:// 订单选中商家
				dismissProgressDialog();
				// Stored before the request so the success branch can still read the shop's order
				// id.
				tag_selected = (MoreOfferShopBean) msg.obj;
				getSelectedShoper();
				break;

			case HandlerCode.GET_SELECTED_SHOPER_SUCC: //中标成功
				dismissProgressDialog();
				// A null payload only dismisses the dialog, and the screen stays open.
				if(msg.obj!=null){
					showToastMsg("中标成功");
					Intent intent = new Intent(context_, AskOrderDetailActivity.class);
					intent.putExtra("order_id",tag_selected.getOrder_id());
					intent.putExtra("order_type",8);
					intent.putExtra("bean",tag_selected);
					startActivity(intent);
					// Closing here means going back from the detail screen skips this list.
					finish();
				}
				break;

			case HandlerCode.GET_SELECTED_SHOPER_FAIL: //中标失败
				dismissProgressDialog();
				break;

			default:
				break;
		}
	}

	@Override
	protected void findViews()
	{
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("更多报价");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		lv_shop_adv_list = (XListView) findViewById(R.id.lv_car_shop_adv_list);
		list_no_data_lay = findViewById(R.id.list_no_data_lay);

	}

	@Override
	protected void setListeners()
	{
		lv_shop_adv_list.setPullRefreshEnable(true);
		// Stays off until a reply reports more pages than the current one.
		lv_shop_adv_list.setPullLoadEnable(false);
		lv_shop_adv_list.setXListViewListener(this);

		lv_shop_adv_list.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id)
			{
			}
		});
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onRefresh() {
		// A refresh always starts over from page 1.
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// Advances before asking. The fail case steps this back so the same page is tried again.
		cureentPage_++;
		getData();
	}
}
