/*
 * Lists car shops page by page beneath a banner carousel. Requests go out through CarsApi and
 * UserApi with the activity's handler, and replies come back to handleMsg, which merges each page
 * into list_shop and turns pull-to-load on or off by comparing cureentPage_ with the server's page
 * count. onRefresh and onLoadMore only move cureentPage_ and re-request, so the page number is
 * state shared between a request and its reply. When a user is logged in, resuming also signs in
 * to JMessage chat.
 */
package com.melladex.shuaiche;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.car.SearchActivity;
import com.melladex.shuaiche.adapter.ShopCarTypeAdapter;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.ScrollAdBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.bean.UserBeanResp;
import com.melladex.shuaiche.bigimage.ImagePagerActivity;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.FlowIndicator;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.ScrollViewPage;
import com.melladex.shuaiche.widget.XListView;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabOfHomeActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {

	private XListView lv_shop_adv_list;
	private View header;
	private ViewPager home_top_vp;
	private FlowIndicator flowIndicator;
	private TabPageIndicator indicator;
	private ScrollViewPage viewPage;
	private View list_no_data_lay;
	private TextView list_no_data_tv;
	@SuppressWarnings("deprecation")
	private Display currDisplay;
	private int displayWidth;
	private Context mContext;
	private ShopCarTypeAdapter adapter;
	private MyTitleView mMyTitleView;



	private int cureentPage_ = 1;
	private int totalPageCount_;
	private String totalCount_ = "";

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.shop_activity_adv_list);
		mContext = this;
		currDisplay = ((BaseActivity) mContext).getWindowManager().getDefaultDisplay();// 为获取屏幕宽、高
		displayWidth = currDisplay.getWidth();

		findViews();
		setListeners();

		// list_shop must exist before onResume checks its size.
		list_shop = new ArrayList<UserBean>();
		adapter = new ShopCarTypeAdapter(mContext, handler);
		lv_shop_adv_list.setAdapter(adapter);

		// Only the banner is fetched here; the shop list is loaded by onResume, which calls
		// onRefresh while the list is empty.
		getLunbo();
	}

	// 获取广告滚动轮播图片
	private void getLunbo() {
		UserApi.getAdsLunbo(handler, mContext, null, URLS.URL_ADS_LUNBO);
	}

	// 获取商家列表数据
	private void getData() {
		showProgressDialog();
		// Asks for page cureentPage_ with 10 shops per page; the dialog shown here is closed by
		// either the success or the fail case in handleMsg.
		CarsApi.getShopList(handler, mContext, null,"1",null, cureentPage_ + "", "10", URLS.GET_CAR_SHOP_LIST);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing only while the list is empty keeps the loaded pages when the user comes back
		// to this screen.
		if (list_shop == null || list_shop.size() == 0) {
			onRefresh();
		}
		if (UserUtil.isLogin(mContext)) {
			// loginJMessage needs the stored user to build the chat account name.
			user = new UserDBUtils(mContext).getDbUserData();

			loginJMessage();
		}
	}

	private void loginJMessage() {
		// Skips login when JMessage already has a signed-in user; otherwise it logs in as
		// "shuaiChe" followed by the user id, and the callback ignores the outcome.
		if (JMessageClient.getMyInfo() == null) {
			JMessageClient.login("shuaiChe" + user.getId(), "1234", new BasicCallback() {
				@Override
				public void gotResult(final int status, String desc) {
				}
			});
		}
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// 得到服务端返回的商家列表数据后，要处理的逻辑
		case HandlerCode.GET_CAR_SHOP_LIST_SUCC:
			dismissProgressDialog();
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			UserBeanResp shopBeanResp = (UserBeanResp) msg.obj;

			if (shopBeanResp.getData() != null && shopBeanResp.getData().size() > 0) {

				// Page 1 replaces the list and any later page is appended; with 10 per page, page
				// 2 brings rows 11 to 20.
				if (cureentPage_ == 1 && shopBeanResp.getData().size() > 0) {
					list_shop.clear();
					list_shop.addAll(shopBeanResp.getData());
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.GONE);
				}

				if (cureentPage_ > 1 && shopBeanResp.getData().size() > 0) {
					list_shop.addAll(shopBeanResp.getData());
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.GONE);
				}
			} else {
				// An empty later page leaves the list as it is; only an empty first page shows the
				// no-data text.
				if (cureentPage_ == 1) {
					list_shop.clear();
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_tv.setText("尚无推荐商家");
				}
			}

			totalCount_ = shopBeanResp.getTotal_count() + "";
			totalPageCount_ = shopBeanResp.getTotal_page_count();

			// Pull-to-load stays on while more pages remain: with 3 pages in total, page 2 enables
			// it and page 3 disables it.
			if (cureentPage_ >= totalPageCount_) {
				lv_shop_adv_list.setPullLoadEnable(false);
			} else {
				lv_shop_adv_list.setPullLoadEnable(true);
			}
			break;

		// 获取商家列表数据失败
		case HandlerCode.GET_CAR_SHOP_LIST_FAIL:
			dismissProgressDialog();
			lv_shop_adv_list.stopRefresh();
			lv_shop_adv_list.stopLoadMore();
			// 加载更多失败：保留已加载的商家，下次加载更多时重新请求这一页
			if (cureentPage_ > 1) {
				cureentPage_--;
				showToastMsg(msg.obj.toString());
				break;
			}
			// A failed first page clears the list, so earlier shops don't stay under the error
			// message.
			list_shop.clear();
			adapter.setData(list_shop);
			adapter.notifyDataSetChanged();
			showToastMsg(msg.obj.toString());
			list_no_data_tv.setText("尚无推荐商家");
			list_no_data_lay.setVisibility(View.VISIBLE);
			break;

		// 获取服务端返回的轮播图片后，对图片进行处理
		case HandlerCode.GET_ADS_LUNBO_SUCC:
			List<ScrollAdBean> list_adv = (List<ScrollAdBean>) msg.obj;
			if (list_adv != null) {
				setGoodsImgViewPager(list_adv);
			}
			break;
		}
	}

	UserBean user;

	String merchantId;
	String pid;
	String tye;

	List<UserBean> list_shop;

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("帅车速配");
		mMyTitleView.setLeftButtonVisibility(View.GONE);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightBackGround(R.drawable.search_img);
		mMyTitleView.setRightBtnListener(new MyTitleView.RightBtnListener() {

			@Override
			public void onRightBtnClick() {
				jumpToPage(SearchActivity.class);
			}
		});
		lv_shop_adv_list = (XListView) findViewById(R.id.lv_car_shop_adv_list);

		header = LayoutInflater.from(mContext).inflate(R.layout.item_home_header, null);
		// The no-data view lives in the list header, so its message appears below the banner
		// inside the list.
		list_no_data_lay = header.findViewById(R.id.list_no_data_lay);
		list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);

		home_top_vp = (ViewPager) header.findViewById(R.id.home_top_vp);

		flowIndicator = (FlowIndicator) header.findViewById(R.id.flowIndicator);

		lv_shop_adv_list.addHeaderView(header);
	}

	/**
	 * 参数1为开始预览图片的index，参数2为此model的路径集合【启动图片浏览器】
	 * 
	 * @param index
	 * @param imgPathList
	 */
	protected void imageBrower(int index, List<String> imgPathList) {
		// Resets the shared AppApplication.isClear flag, then opens the image viewer with the path
		// list under "list" and the start index under "position"; the list must be serializable to
		// go into the intent.
		AppApplication.isClear = false;
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		intent.putExtra("list", (Serializable) imgPathList);
		intent.putExtra("position", index);
		mContext.startActivity(intent);
	}

	public boolean flag = false;

	// 设置viewPager控件

	private void setGoodsImgViewPager(List<ScrollAdBean> list_ads) {
		if (list_ads.size() > 0) {
			// The height is width*300/640, multiplied first so integer division keeps precision: a
			// 1080-pixel width gives 324000/640 = 506 pixels.
			FrameLayout.LayoutParams laParams = new FrameLayout.LayoutParams(displayWidth, displayWidth * 300 / 640);
			home_top_vp.setLayoutParams(laParams);

			flowIndicator.setCount(list_ads.size());

			viewPage = new ScrollViewPage(home_top_vp, list_ads, mContext);
			viewPage.init();

			indicator = new TabPageIndicator(this);
			indicator.setViewPager(home_top_vp);
			// Keeps the dot indicator and ScrollViewPage on the page the user selected.
			indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				public void onPageScrollStateChanged(int arg0) {

				}

				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				public void onPageSelected(int index) {
					flowIndicator.setSeletion(index); // 设置被选中的位置
					viewPage.setCurrentItem(index);
				}
			});
		}
	}

	@Override
	protected void setListeners() {
		lv_shop_adv_list.setPullRefreshEnable(true);
		// Load-more starts off and is turned on only once a reply shows that more pages exist.
		lv_shop_adv_list.setPullLoadEnable(false);
		lv_shop_adv_list.setXListViewListener(this);

		lv_shop_adv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	/** 下拉刷新数据 */
	@Override
	public void onRefresh() {
		// Resetting to page 1 makes the next successful reply replace the list rather than append
		// to it.
		cureentPage_ = 1;
		getData();

	}

	/** 上拉加载更多数据 */
	@Override
	public void onLoadMore() {
		// The page number moves ahead before the request, and handleMsg reads it to decide between
		// appending and replacing.
		cureentPage_++;

		getData();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the default back action never runs directly from
		// here.
		exitBy2Click(); // 调用双击退出函数
	}

}
