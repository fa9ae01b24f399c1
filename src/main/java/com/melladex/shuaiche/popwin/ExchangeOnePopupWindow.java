/*
 * Presents a caller-supplied list of filter options and reports the choice to the caller's
 * Handler, tagged with the type passed in. A row tap sends CHANGE_AREA_SUCC with the option's
 * name, arg1 = type and arg2 = 1. A touch-up above or below the list view sends the same what with
 * arg2 = 0 and no obj. Either way the window then dismisses, so the receiver can tell a pick from
 * a cancel by arg2.
 */
package com.melladex.shuaiche.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.adapter.FilterAdapter;
import com.melladex.shuaiche.api.GoodsApi;
import com.melladex.shuaiche.bean.StyBean;

import java.util.List;

public class ExchangeOnePopupWindow extends PopupWindow{

	private int id,type;
	private Context mContext;
	
	private View mMenuView;
	
    private Handler handler;
    private Handler handler_;
	
	ListView lv_sty;
    List<StyBean> list_sty;
    FilterAdapter listAdapter;
    String city_id;
	
	/**
	 * The click listener reads the caller's list directly by position, so that list must keep the
	 * same order as the rows the adapter displays.
	 */
	public ExchangeOnePopupWindow(final Activity context,final Handler handler,final int type,final List<StyBean> list) {
		super(context);
		this.mContext=context;
		this.handler=handler;
		this.type=type;
		
		LayoutInflater inflater = LayoutInflater.from(context);
        mMenuView = inflater.inflate(R.layout.pop_groupbuy_area_or_sort, null);
        
        lv_sty = (ListView)mMenuView.findViewById(R.id.lv_area_or_sort);
        listAdapter = new FilterAdapter(context);
        lv_sty.setAdapter(listAdapter);
        listAdapter.setData(list);
  
        //筛选项选择
        lv_sty.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if(handler!=null){
					Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC,list.get(position).getName());
					Log.e("位置", ""+position);
					Log.e("位置", list.get(position).getName());
					// arg1 echoes the constructor's type, which lets one receiving handler serve
					// several filter popups.
					msg.arg1=type;
					msg.arg2=1;
					msg.sendToTarget();
				}
				dismiss();
			}
		});
        
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The list view's top and bottom bound the area that does not cancel; e.g. with
				// top 200 and bottom 900, an ACTION_UP at y 150 or 950 cancels, while one at y 500
				// does nothing here.
				int heightT = mMenuView.findViewById(R.id.lv_area_or_sort).getTop();
				int heightB = mMenuView.findViewById(R.id.lv_area_or_sort).getBottom();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > heightB || y<heightT) {
						if(handler!=null){
							Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
							msg.arg1=type;
							msg.arg2=0;
							Log.e("位置", "关闭");
							msg.sendToTarget();
						}
						dismiss();
					}
					Log.e("高度", ""+y);
					Log.e("高度", ""+heightT);
					Log.e("高度", ""+heightB);
				}
				// Consuming every event, including ACTION_DOWN, keeps the ACTION_UP arriving at
				// this listener.
				return true;
			}
		});
		
		

	}
	
	public void getStyles()
    {
        GoodsApi.getStyLz(handler_, mContext,"0",URLS.SHOP_STYLE);

    }
}
