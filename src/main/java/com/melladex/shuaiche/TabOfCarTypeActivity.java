/*
 * Shows car categories in a grid. Each time the screen resumes it requests the list through
 * CarsApi, and the reply arrives as a handler message that refills the shared list and the
 * adapter. Only a non-empty successful reply changes the grid; other message codes are ignored.
 */
package com.melladex.shuaiche;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.GridView;

import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.CarTypeAdapter;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.bean.CarsTypeBeanResp;

import java.util.ArrayList;
import java.util.List;

public class TabOfCarTypeActivity extends BaseActivity {

	private GridView gv_cattype_img;
	private Context context;
	CarTypeAdapter adapter ;
	private List<CarsTypeBean> cars_bean;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tab_car_type);
		context = this;
		
		findViews();
		setListeners();
		 cars_bean = new ArrayList<CarsTypeBean>();
    	// The adapter exists before any reply can arrive, since handleMsg uses it, but it is
    	// attached to the grid only after the first non-empty result.
    	adapter = new CarTypeAdapter(context,handler,0,null,null);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		getData();
	}
	
	private void getData() {
	
		CarsApi.getCarTyp(handler, context, "0", "", URLS.GET_CARS_TYPE);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// 车型列表返回
		case HandlerCode.GET_CARS_TYPE_SUCC:
			CarsTypeBeanResp carsTypeBeanResp = (CarsTypeBeanResp) msg.obj;
			// An empty or missing category list keeps whatever the grid already shows.
			if (carsTypeBeanResp != null && carsTypeBeanResp.getCar_categories() != null && carsTypeBeanResp.getCar_categories().size()>0) {
				cars_bean.clear();
				cars_bean.addAll(carsTypeBeanResp.getCar_categories());
				adapter.setData(cars_bean);
				adapter.notifyDataSetChanged();
				gv_cattype_img.setAdapter(adapter);
			}
			break;
		}
	}

	@Override
	protected void findViews() {
		gv_cattype_img = (GridView)findViewById(R.id.gv_cattype_img);
	}

	@Override
	protected void setListeners() {
		
	}

}
