/*
 * Lets the user pick a region in two levels: a first list filled from one area request, and a
 * second list filled with the children of a tapped first-level row. Both requests reply on the
 * private handler_, and each successful reply rebuilds its list with an added entry of ID "0" in
 * front. Picks and cancellations go to the caller's handler as messages. The popup closes after a
 * second-level pick, after picking the leading first-level entry, or after a touch released below
 * the top of the pop_layout view.
 */
package com.melladex.shuaiche.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.ListAdapter;
import com.melladex.shuaiche.adapter.ListsAdapter;
import com.melladex.shuaiche.api.AddressApi;
import com.melladex.shuaiche.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class NationalPopupWindow extends PopupWindow {

	private View mMenuView;
	private Context mContext;
	/**
	 * handler is the caller's and receives the picks; handler_ is private and receives the replies
	 * to getFirstCategry and getSecondCategry.
	 */
	private Handler handler, handler_;
	/**
	 * Rows of the first list; once a reply has arrived, index 0 is the added entry.
	 */
	private List<RegionBean> list_shop_one;
	private List<RegionBean> list_shop_two;
	ListView lv_shop_category_one, lv_shop_category_two;
	private final int CATEGORY_TYPE = 2;

	/**
	 * Parent region ID used for the second-level request made from the constructor.
	 */
	String id = "110000";
	private String typeName;
	private String typeId;

	ListsAdapter adapter;
	ListAdapter listAdapter;

	public NationalPopupWindow(final Activity context, final Handler handler) {
		super(context);
		mContext = context;

		this.handler = handler;
		LayoutInflater inflater = LayoutInflater.from(context);
		mMenuView = inflater.inflate(R.layout.pop_national, null);
		lv_shop_category_one = (ListView) mMenuView
				.findViewById(R.id.lv_shop_category_one);
		lv_shop_category_two = (ListView) mMenuView
				.findViewById(R.id.lv_shop_category_two);

		list_shop_one = new ArrayList<RegionBean>();
		list_shop_two = new ArrayList<RegionBean>();
		adapter = new ListsAdapter(context, xianId);
		listAdapter = new ListAdapter(context, CATEGORY_TYPE);
		lv_shop_category_one.setAdapter(adapter);
		lv_shop_category_two.setAdapter(listAdapter);

		// Must exist before the requests later in the constructor run, since both pass it as their
		// reply target.
		handler_ = new Handler() {
			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HandlerCode.GET_XIAN_FAIL:
				case HandlerCode.FAIL:
					((BaseActivity) context).showToastMsg(msg.obj.toString());
					break;
				case HandlerCode.SUCCESS:
					List<RegionBean> regions = (List<RegionBean>) msg.obj;
					// The added entry goes before the reply's regions, so a reply of 5 regions
					// yields 6 rows with "全部" at position 0; a null or empty reply leaves the list
					// unchanged.
					if (regions != null && regions.size() > 0) {
						RegionBean rootC = new RegionBean();
						xianId = rootC.getRegionID();
						rootC.setRegionID("0");
						rootC.setRegionName("全部");
						list_shop_one.clear();
						list_shop_one.add(rootC);
						list_shop_one.addAll(regions);
						adapter.setData(list_shop_one);
						adapter.notifyDataSetChanged();
					}
					break;
				case HandlerCode.GET_XIAN_SUCC:
					List<RegionBean> children = (List<RegionBean>) msg.obj;
					// Fills the second list the same way; because a first-level tap clears this
					// list first, an empty reply leaves it empty.
					if (children != null && children.size() > 0) {
						RegionBean rootC = new RegionBean();
						rootC.setRegionID("0");
						rootC.setRegionName("全部");
						list_shop_two.clear();
						list_shop_two.add(rootC);
						list_shop_two.addAll(children);
						listAdapter.setData(list_shop_two);
						listAdapter.notifyDataSetChanged();
					}
					break;
				default:
					break;
				}
			}
		};
		getSecondCategry("2", id);

		lv_shop_category_one.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id1) {
				// Marks only the tapped row as checked so the first adapter can highlight it, and
				// empties the second list until the new row's children arrive.
				setCheckedOrder(position);
				adapter.notifyDataSetChanged();
				typeName = list_shop_one.get(position).getRegionName();
				typeId = list_shop_one.get(position).getRegionID();
				list_shop_two.clear();
				listAdapter.notifyDataSetChanged();

				// Position 0 is the added entry: no child request is made for it and the popup
				// closes at once; any other row is also reported but keeps the popup open and
				// requests its children by region ID.
				if (position == 0) {
					
					if (handler != null) {
						Message msg = handler.obtainMessage(
								HandlerCode.CHANGE_FIRST_GATEGORY_SUCC,
								list_shop_one.get(position));
						msg.sendToTarget();
					}
					dismiss();
				} else {
					if (handler != null) {
						Message msg = handler.obtainMessage(
								HandlerCode.CHANGE_FIRST_GATEGORY_SUCC,
								list_shop_one.get(position));
						msg.sendToTarget();
					}
					String id = list_shop_one.get(position).getRegionID();
					getSecondCategry("2", id);
				}
			}
		});

		lv_shop_category_two.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				RegionBean category = list_shop_two.get(position);
				// Only the tapped bean is flagged; the other second-level rows keep their flags as
				// they were.
				list_shop_two.get(position).setChecked_(true);
				if (handler != null) {
					Message msg = handler.obtainMessage(
							HandlerCode.CHANGE_SECOND_GATEGORY_SUCC,
							category);
					msg.sendToTarget();
				}
				dismiss();
			}
		});

		getFirstCategry("1", "");

		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// A release below the panel's top counts as a cancel and sends
				// CANCLE_CHOOSE_CATEGORY before dismissing: with a top of 300 px, y=700 cancels
				// and y=100 does nothing; every touch reaching the root view is consumed.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > height) {
						if (handler != null) {
							Message msg = handler
									.obtainMessage(HandlerCode.CANCLE_CHOOSE_CATEGORY);
							msg.sendToTarget();
						}
						dismiss();
					}
				}
				return true;
			}
		});

	}

	/**
	 * Sets the checked flag on exactly one row when position is in range, so position 2 of 4 rows
	 * leaves rows 0, 1 and 3 unchecked; an out-of-range position clears every flag.
	 */
	public void setCheckedOrder(int position) {
		if (list_shop_one != null) {
			for (int i = 0; i < list_shop_one.size(); i++) {
				RegionBean region = list_shop_one.get(i);
				if (i == position) {
					region.setChecked_(true);
				} else {
					region.setChecked_(false);
				}
				list_shop_one.set(i, region);
			}
		}
	}

	private void setData() {

	}

	private String xianId;

	/**
	 * type and pid are passed straight to the area request, with handler_ as the reply target.
	 */
	private void getFirstCategry(String type, String pid) {
		AddressApi.getArea(handler_, mContext, type, pid, "1", URLS.GET_AREA);
	}

	/**
	 * 获取二级类别（常规类别）
	 */
	public void getSecondCategry(String type, String id) {
		// Requests the regions under id with handler_ as the reply target; both the constructor
		// and a first-level tap call this.
		AddressApi
				.getAreaTwo(handler_, mContext, type, id, "1", URLS.GET_AREA);
	}

}
