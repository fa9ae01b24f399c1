/*
 * Shows the signed-in user's 帅车币 balance and a paged history of records in a pull-to-refresh list.
 * Every time the screen resumes, onRefresh resets to page 1. getData then reads the locally stored
 * user, shows the balance in the list header and asks UserApi for that page, and the answer comes
 * back through handleMsg. Page 1 replaces the list and later pages append to it, while the total
 * page count in each answer decides whether pulling up to load more stays enabled. cureentPage_ is
 * the shared state: onRefresh and onLoadMore change it before getData runs, and handleMsg reads it
 * to know how to merge the answer.
 */
package com.melladex.shuaiche.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.register.AggrementActivity;
import com.melladex.shuaiche.adapter.JifenListAdapter;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.JifenBean;
import com.melladex.shuaiche.bean.JifenBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帅车币
 * 
 */
public class MyJifenActivity extends BaseActivity implements
		XListView.IXListViewListener, View.OnClickListener {

	private MyTitleView mMyTitleView;
	private Context mContext;
	String tye, pid;
	/**
	 * Records shown so far; the same list object is handed to the adapter after every change, so
	 * it accumulates across pages until a page-1 answer or a page-1 failure clears it.
	 */
	List<JifenBean> list_jifen;
	private JifenListAdapter adapter;
	private XListView lv_shop_adv_list;
	private View header;
	private Display currDisplay;
	private int displayWidth;
	private TextView tv_jifen;

	/** 当前选择的页码，默认第 1 页 */
	private int cureentPage_ = 1;
	/** 返回的总记录数 */
	private String totalCount_ = "";
	/** 返回的总页数 */
	private int totalPageCount_;
	private View list_no_data_lay;
	private TextView list_no_data_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_activity_adv_list);
		mContext = this;
		currDisplay = ((BaseActivity) mContext).getWindowManager()
				.getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		findViews();
		setListeners();

		list_jifen = new ArrayList<JifenBean>();
		adapter = new JifenListAdapter(mContext);
		lv_shop_adv_list.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onRefresh();
	}

	/**
	 * Runs on each refresh or load-more; the balance comes from the locally stored user rather
	 * than from the list answer, and the page sent is whatever the caller just set in
	 * cureentPage_.
	 */
	private void getData() {
		showProgressDialog();
		UserBean user = new UserDBUtils(mContext).getDbUserData();
		tv_jifen.setText(user.getJifen() + "");
		UserApi.getMyJifenList(handler, mContext, user.getId() + "",
				cureentPage_ + "", URLS.GET_MY_JIFEN_LIST);

	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {

		case HandlerCode.GET_MY_JIFEN_LIST_SUCC:
			dismissProgressDialog();
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			JifenBeanResp resp = (JifenBeanResp) msg.obj;

			// An empty or missing page only changes the screen when it is page 1; an empty later
			// page leaves the rows already shown untouched.
			if (resp.getData() != null && resp.getData().size() > 0) {
				if (cureentPage_ == 1 && resp.getData().size() > 0) {
					list_jifen.clear();
					list_jifen.addAll(resp.getData());
					adapter.setData(list_jifen);

					adapter.notifyDataSetChanged();

					list_no_data_lay.setVisibility(View.GONE);
				}
				if (cureentPage_ > 1 && resp.getData().size() > 0) {
					list_jifen.addAll(resp.getData());
					adapter.setData(list_jifen);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.GONE);
				}
			} else {
				if (cureentPage_ == 1) {
					list_jifen.clear();
					adapter.setData(list_jifen);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_tv.setText("暂无积分记录");
				}
			}
			totalCount_ = resp.getTotal_count() + "";
			totalPageCount_ = resp.getTotal_page_count();

			// Load-more stays on only while pages remain, e.g. with 3 total pages it is enabled
			// after pages 1 and 2 and turned off once page 3 arrives; a total of 0 also turns it
			// off.
			if (cureentPage_ >= totalPageCount_) {
				lv_shop_adv_list.setPullLoadEnable(false);
			} else {
				lv_shop_adv_list.setPullLoadEnable(true);
			}

			break;
		case HandlerCode.GET_MY_JIFEN_LIST_FAIL:
			dismissProgressDialog();
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			showToastMsg(msg.obj.toString());
			// 加载更多失败：页码退回，保留已显示的记录，下次仍加载这一页
			if (cureentPage_ > 1) {
				cureentPage_--;
				break;
			}
			// A page-1 failure empties the list and shows the no-records message, so rows from an
			// earlier load don't remain on screen.
			list_jifen.clear();
			adapter.setData(list_jifen);
			adapter.notifyDataSetChanged();
			list_no_data_lay.setVisibility(View.VISIBLE);
			list_no_data_tv.setText("暂无积分记录");
			break;
		}

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("帅车币");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightText("帅车币说明");
		// The right button carries the text label, so its view is set to wrap its content in both
		// directions.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMyTitleView.iv_right
				.getLayoutParams();
		params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		mMyTitleView.iv_right.setLayoutParams(params);
		mMyTitleView.setRightBtnListener(new MyTitleView.RightBtnListener(){

			@Override
			public void onRightBtnClick() {
				// Opens the explanation page, passing lottery_role under the key code.
				Bundle bundle = new Bundle();
				bundle.putString("code", "lottery_role");
				jumpToPage(AggrementActivity.class, bundle, false);
			}});
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});

		lv_shop_adv_list = (XListView) findViewById(R.id.lv_car_shop_adv_list);
		header = LayoutInflater.from(mContext).inflate(
				R.layout.item_my_jifen_header, null);
		tv_jifen = (TextView) header.findViewById(R.id.tv_jifen);
		// The no-records message lives inside the header view, so it appears below the balance and
		// scrolls with the list.
		list_no_data_lay = header
				.findViewById(R.id.list_no_data_lay);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);

		lv_shop_adv_list.addHeaderView(header);
	}

	@Override
	protected void setListeners() {

		// Pull-up loading starts off and is switched on by handleMsg only when an answer reports
		// more pages than the current one.
		lv_shop_adv_list.setPullRefreshEnable(true);
		// 不允许上提加载更多
		lv_shop_adv_list.setPullLoadEnable(false);
		lv_shop_adv_list.setXListViewListener(this);
		lv_shop_adv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();

	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; if that request fails, handleMsg steps it back
		// so the same page is asked for next time.
		cureentPage_++;
		getData();

	}

}
