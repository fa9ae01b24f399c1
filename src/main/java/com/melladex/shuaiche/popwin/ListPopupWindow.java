/*
 * Shows a full-screen list popup whose rows come from a category request made while the popup is
 * being built. The reply arrives on the private handler_, which refills the shared list_type and
 * refreshes the adapter. A tapped row goes to the caller's handler as a CHANGE_LIST_SUCC message,
 * and then the popup closes. A touch released below the top of the pop_hotel_layout view also
 * closes it.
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
import android.widget.Toast;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.adapter.ListTypeAdapter;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.ListTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ListPopupWindow extends PopupWindow {

	private View mMenuView;
	private Context mContext;
	/**
	 * handler belongs to the caller and receives the chosen row; handler_ is private to this popup
	 * and only receives the request's reply.
	 */
	private Handler handler, handler_;
	/**
	 * Backs both the adapter and row clicks; it is cleared and refilled in place rather than
	 * replaced, so ListView positions index the rows last shown.
	 */
	List<ListTypeBean> list_type;
	ListView lv_type;
	ListTypeAdapter listAdapter;

	String city_id;

	public ListPopupWindow(Activity context, final Handler handler) {
		super(context);
		mContext = context;

		this.handler = handler;
		LayoutInflater inflater = LayoutInflater.from(context);
		mMenuView = inflater.inflate(R.layout.pop_list, null);
		lv_type = (ListView) mMenuView.findViewById(R.id.lv);

		list_type = new ArrayList<ListTypeBean>();

		listAdapter = new ListTypeAdapter(context);
		lv_type.setAdapter(listAdapter);

		// This must exist before getTypes() runs, since the request replies through it: 2017
		// carries text to toast, 2016 a result list.
		handler_ = new Handler() {
			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HandlerCode.GET_HOT_OR_MER_FAIL:
					Toast.makeText(mContext, msg.obj.toString(),
							Toast.LENGTH_SHORT).show();
					break;
				case HandlerCode.GET_HOT_OR_MER_SUCC:
					List<ListTypeBean> types = (List<ListTypeBean>) msg.obj;
					// A null or empty reply is ignored and leaves whatever rows were already
					// shown.
					if (types != null && types.size() > 0) {
						list_type.clear();
						list_type.addAll(types);
						listAdapter.setData(list_type);
						listAdapter.notifyDataSetChanged();
					}
					break;
				default:
					break;
				}
			}
		};
		getTypes();
		lv_type.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes list_type, the same list handed to the adapter, so the tapped
				// row and the sent bean match.
				if (handler != null) {
					Message msg = handler.obtainMessage(
							HandlerCode.CHANGE_LIST_SUCC,
							list_type.get(position));
					msg.sendToTarget();
				}
				// The popup closes after a tap even when no caller handler was given.
				dismiss();
			}
		});

		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Here the popup closes only when the release is below the panel's top: with a top
				// of 200 px, y=600 dismisses and y=100 does not; returning true consumes every
				// touch reaching the root view.
				int height = mMenuView.findViewById(R.id.pop_hotel_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > height) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

	/**
	 * 获取商家服务
	 */
	public void getTypes() {
		// Sends the request with handler_ as its reply target, so results come back to the switch
		// in the constructor; calling it again re-runs the request and refreshes the list.
		UserApi.getHotAndMerCategory(handler_, mContext, "2", URLS.GET_HOT_OR_MER);
	}

}
