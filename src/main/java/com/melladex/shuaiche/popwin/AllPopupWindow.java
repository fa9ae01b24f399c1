/*
 * Lists shop categories fetched from the server for a given id and reports the tapped one to the
 * caller's Handler. The constructor starts the request through GoodsApi with its own handler_,
 * which fills list_sty with a synthetic first entry followed by the server's categories and then
 * refreshes the adapter. A row tap sends CHANGE_AREA_SUCC carrying the StyBean at that position. A
 * touch-up below the top of pop_layout sends CANCLE_CHOOSE_CATEGORY instead, and both paths then
 * dismiss the window.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.ShopStyAdapter;
import com.melladex.shuaiche.api.GoodsApi;
import com.melladex.shuaiche.bean.StyBean;

import java.util.ArrayList;
import java.util.List;

public class AllPopupWindow extends PopupWindow{

	private Context mContext;
	
	private View mMenuView;
	
    private Handler handler;
    private Handler handler_;
    private String type,id;
	
	ListView lv_sty;
    /**
     * Backs both the adapter and the click lookup, so a list-view position maps directly onto an
     * index here.
     */
    List<StyBean> list_sty;
    ShopStyAdapter listAdapter;
	
	public AllPopupWindow(final Activity context,final Handler handler,final String id) {
		super(context);
		this.mContext=context;
		this.handler=handler;
		this.id=id;
		
		LayoutInflater inflater = LayoutInflater.from(context);
        mMenuView = inflater.inflate(R.layout.pop_groupbuy_area_or_sort, null);
        
        lv_sty = (ListView)mMenuView.findViewById(R.id.lv_area_or_sort);
        list_sty = new ArrayList<StyBean>();
        listAdapter = new ShopStyAdapter(context,id);
        lv_sty.setAdapter(listAdapter);
		
		// Receives the GoodsApi result and is the only place list_sty is changed.
		handler_ = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                	case HandlerCode.GET_SHOP_STYLE_SUCC:
                    List<StyBean> dat = (List<StyBean>) msg.obj;
                    // A null or empty result leaves the previous list untouched, so the synthetic
                    // entry never appears without real categories.
                    if (dat != null && dat.size() > 0)
                    {
                    	// The prepended entry with id 0 sits at position 0; e.g. if the server
                    	// returns 3 categories, the list shows 4 rows and tapping row 0 sends this
                    	// bean.
                    	StyBean rootC = new StyBean();
                    	rootC.setId(0);
                    	rootC.setName("全部类别");
                    	list_sty.clear();
                        list_sty.add(rootC);
                    	list_sty.addAll(dat);
                        listAdapter.setData(list_sty);
                        listAdapter.notifyDataSetChanged();
                    }
                    break;
                case HandlerCode.GET_SHOP_STYLE_FAIL:
                	((BaseActivity) context).showToastMsg(msg.obj.toString());
                	break;
                }
            }
        };
  
        //类别选择
        lv_sty.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// With a null handler, a tap only closes the window.
				if(handler!=null){
					Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC,list_sty.get(position));
					msg.sendToTarget();
				}
				dismiss();
			}
		});
        getStyles();
		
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

				int height = mMenuView.findViewById(R.id.pop_layout)
						.getTop();

				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > height) {
						if(handler!=null){
							Message msg = handler.obtainMessage(HandlerCode.CANCLE_CHOOSE_CATEGORY);
							msg.sendToTarget();
						}
						dismiss();
					}
				}
				return true;
			}
		});
		
		

	}
	
	public void getStyles()
    {
        // The id given to the constructor selects which categories are fetched; the reply goes to
        // handler_, so calling this again reloads and replaces the list.
        GoodsApi.getStyLz(handler_, mContext,id,URLS.SHOP_STYLE);

    }
}
