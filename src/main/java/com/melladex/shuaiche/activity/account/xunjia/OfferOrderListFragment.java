/*
 * Shows the logged-in user's quote orders for one status value, page by page. newInstance stores
 * the status, and onCreateView reads it back and passes it to the adapter together with the
 * handler. Each onResume checks the login, then loads page 1. List replies arrive in handleMsg,
 * which replaces or appends rows, toggles the empty-state view, and enables load-more from the
 * reply's page count. showShopDialog asks for confirmation and then opens the phone dialer with a
 * shop's number.
 */
package com.melladex.shuaiche.activity.account.xunjia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseFragment;
import com.melladex.shuaiche.adapter.OfferAdpater;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.RelationOrderBean;
import com.melladex.shuaiche.bean.RelationOrderBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.XListView;
import com.melladex.shuaiche.widget.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class OfferOrderListFragment extends BaseFragment implements
		IXListViewListener {

	private View layoutView;
	private XListView listview;
	private OfferAdpater adapter;
	private int status;

	private UserBean user;
	String shipfee;

	private View list_no_data_lay;
	private TextView list_no_data_tv;
	private ImageView list_no_data_imv;

	private int cureentPage_ = 1;
	private int totalPageCount_;
	/**
	 * Passed as the page-size argument of every list request.
	 */
	private String paseSize = "";// 每页条数
	private String totalCount_ = "";

	public static OfferOrderListFragment newInstance(int status) {
		OfferOrderListFragment fragment = new OfferOrderListFragment();
		fragment.setStatus(status);
		// Kept as an argument too: a fragment the system restores (after a rotation) is made
		// without newInstance, and onCreateView reads its status back from here.
		Bundle args = new Bundle();
		args.putInt("status", status);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The activity this fragment's view was made in, for the adapter, the requests and
	 * showShopDialog.
	 */
	private Context context;

	private List<RelationOrderBean> list;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// This needs the arguments set by newInstance. A fragment made without them has null
		// arguments and fails here.
		status = getArguments().getInt("status");
		context = getActivity();
		layoutView = inflater
				.inflate(R.layout.fragment_goodorder, container, false);

		// Dismissed by either the success or the failure case in handleMsg.
		showProgressDialog();
		user = new UserDBUtils(context)
				.getDbUserData();
		findViews(layoutView);
		setListeners();

		list = new ArrayList<RelationOrderBean>();
		// The adapter receives the handler and the status as a string.
		adapter = new OfferAdpater(context, handler, status + "");
		listview.setAdapter(adapter);

		return layoutView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// A logged-out user is sent to the login screen and nothing is requested.
		if (!UserUtil.isLogin(getActivity())) {
			UserUtil.jumpToLogin(getActivity());
			return;
		} else {
			getData();
			onRefresh();
		}
	}

	private void getData() {
		// Reads the stored user again on each request rather than using the field set in
		// onCreateView.
		UserBean user = new UserDBUtils(getActivity()).getDbUserData();
		CarsApi.getBaoJiaList(handler, context, user.getId() + "", status + "",
				cureentPage_ + "", paseSize + "", URLS.GET_BAOJIA_LIST);
	}

	private void setListeners() {
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);

		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v,
					int position, long id) {
			}
		});

		// Tapping the empty-state image retries from page 1.
		list_no_data_imv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});

	}

	protected void findViews(View view) {
		listview = (XListView) view.findViewById(R.id.lv_inquiry);
		list_no_data_lay = view.findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
		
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

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {

		case HandlerCode.GET_BAOJIA_LIST_SUCC:// 数据获取成功
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			RelationOrderBeanResp relationOrderBeanResp = (RelationOrderBeanResp) msg.obj;

			// Null or empty data counts as no rows.
			if (relationOrderBeanResp.getData() != null &&relationOrderBeanResp.getData().size()!= 0) {

				if (cureentPage_ == 1&&relationOrderBeanResp.getData().size() > 0) {
					list.clear();
					list.addAll(relationOrderBeanResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();

				}
				
				if (cureentPage_ > 1&&relationOrderBeanResp.getData().size() > 0) {
					list.addAll(relationOrderBeanResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();

				}
				// Either non-empty page brings the list back and hides the empty-state view.
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			}else {
				// An empty later page leaves the loaded rows alone, and only the page-count check
				// below changes.
				if (cureentPage_ == 1) {
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_tv.setText("尚无该类型的订单");

				}
			}

			totalCount_ = relationOrderBeanResp.getTotal_count()
					+ "";
			totalPageCount_ = relationOrderBeanResp.getTotal_page_count();
			// For example, a reply for page 1 with a page count of 1 disables load-more, while a
			// page count of 4 enables it.
			if (cureentPage_ >= totalPageCount_) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}

			break;
		case HandlerCode.GET_BAOJIAT_LIST_FAIL:// 失败
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			// A failed first page clears the rows and shows the empty text. A failed later page
			// keeps what was loaded and is asked for again by the next load-more.
			if (cureentPage_ == 1) {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();

				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_tv.setText("尚无该类型的订单");

			} else {
				cureentPage_--;
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 拨打商家电话
	 *
	 * @param phone
	 */

	public void showShopDialog(final String phone) {
		// show() runs before setContentView because the dialog installs its own layout when first
		// shown, which would replace a custom view set earlier.
		final AlertDialog dlg = new AlertDialog.Builder(context).create();

		dlg.show();
		final Window window = dlg.getWindow();
		Log.i("shopphone2", phone + "----------------------");
		window.setContentView(R.layout.dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		tv_title.setText("亲，确定联系商家么？");

		Button btn_left = (Button) window.findViewById(R.id.btn_left);
		Button btn_right = (Button) window.findViewById(R.id.btn_right);
		btn_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dlg.dismiss();
			}
		});
		btn_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// ACTION_DIAL only fills the number into the dialer; the user still places the
				// call.
				Uri uri = Uri.parse("tel:" + phone);
				Log.i("shopphone2", phone + "----------------------");
				Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
				dlg.dismiss();
				// Started through the fragment, so the fragment must still be attached when the
				// button is tapped.
				OfferOrderListFragment.this.startActivity(intentPhone);
				dlg.dismiss();
			}
		});

	}

}
