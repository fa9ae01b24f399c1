/*
 * Shows a full-screen, dimmed list of cancellation reasons and hands the chosen reason to the
 * caller's Handler as a CHANGE_AREA_SUCC message. The same list is given to CancelReasonAdapter
 * for display and kept for the click handler, so the positions it uses match the rows shown.
 * Picking any row but the last posts that row's text with arg1 = 1 and closes. The last row only
 * reveals the EditText; the confirm button then posts the typed text with arg1 left at 0, so the
 * receiver can tell a preset reason from a typed one.
 */
package com.melladex.shuaiche.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.adapter.CancelReasonAdapter;
import com.melladex.shuaiche.util.StringUtil;

import java.util.List;

public class UserCancelOrderPopupWindow extends PopupWindow {
	private View mMenuView;
	private TextView tv_cancel, tv_title;
	protected String start,end;
	private Context context;
	private Handler handler;
	private TextView tv_confirm;
	private EditText et_input_reason;
	private ListView listview;
	private List<String> list;

	/**
	 * list must be non-null and non-empty, and its last entry is treated as the free-text option.
	 * For a list of four, positions 0 to 2 send their text and position 3 opens the input.
	 */
	public UserCancelOrderPopupWindow(Context context, Handler handler, List<String> list) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.handler = handler;
		this.context = context;
		this.list=list;
		
		mMenuView = inflater.inflate(R.layout.pop_list_item_choose_cancel_reason, null);
		tv_cancel = (TextView) mMenuView
				.findViewById(R.id.tv_cancel);
		tv_title = (TextView)mMenuView.findViewById(R.id.tv_title);
		tv_confirm = (TextView)mMenuView.findViewById(R.id.tv_confirm);
		et_input_reason = (EditText)mMenuView.findViewById(R.id.et_input_reason);
		listview = (ListView)mMenuView.findViewById(R.id.listview);
		
		// The input starts hidden, so the list is all the user sees until the last row is picked.
		listview.setVisibility(View.VISIBLE);
		et_input_reason.setVisibility(View.GONE);
		
		CancelReasonAdapter adapter = new CancelReasonAdapter(context);
		adapter.setData(this.list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
						// 最后一项为自定义原因，显示输入框
						if(position == list.size()-1){
							et_input_reason.setVisibility(View.VISIBLE);
						}else{
							// With a null handler a preset row does nothing and the window stays
							// open.
							if(handler != null){
								Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
								msg.obj = list.get(position);
								msg.arg1 = 1 ;
								msg.sendToTarget();
								UserCancelOrderPopupWindow.this.dismiss();
							}
						}
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Blank input is ignored and the window stays open, so the user must type
				// something or cancel.
				if( handler != null && !StringUtil.isNullOrEmpty(et_input_reason.getText().toString())){
					Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
					msg.obj = et_input_reason.getText().toString();
					msg.sendToTarget();
					UserCancelOrderPopupWindow.this.dismiss();
				}
			}
		});
	
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				int height = mMenuView.findViewById(R.id.pop_layout)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

}
