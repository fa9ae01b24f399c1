/*
 * Runs the three-level picker as a stack in levels. load sends a request through AddressApi with
 * handler, and handleMsg pushes the reply as the next level and redraws it. A tap on the top list
 * either loads the next level or saves the choice, and back pops one level. The loading field ties
 * each reply to the last request that was made.
 */
package com.melladex.shuaiche.activity.account.address;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.PreferencesManager;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.AddressApi;
import com.melladex.shuaiche.bean.RegionBean;
import com.melladex.shuaiche.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市县: one list that shows the provinces, then the tapped province's cities, then the
 * tapped city's areas, each loaded from city_getArea (type 1 province with no father, 2 city,
 * 3 area, fatherId the parent's id). Tapping an area stores province_id, province_name, city_id,
 * city_name, areaId and areaName in the preferences, where the calling form reads them in
 * onResume, and closes. Back goes up one level, or closes at the provinces.
 */
public class Region_Sheng_Activity extends BaseActivity {

	private static final String[] TITLES = { "选择省份", "选择城市", "选择县区" };

	private MyTitleView mMyTitleView;
	private ListView lv_region;
	/** The lists loaded for level 1 (provinces), 2 (cities) and 3 (areas), at index level - 1. */
	private List<List<RegionBean>> levels = new ArrayList<List<RegionBean>>();
	/** The province and the city tapped on the way down. */
	private RegionBean province, city;
	/** The level asked for last; a reply for any other level (after a back) is dropped. */
	private int loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region_sheng);
		findViews();
		setListeners();
		// Provinces have no parent, so the father id is empty.
		load(1, "");
	}

	private void load(int type, String fatherId) {
		// Set before the request goes out so handleMsg can check that the reply belongs to it.
		loading = type;
		showProgressDialog();
		// type is sent as a string. The reply comes back on handler as SUCCESS with a
		// List<RegionBean>, or as FAIL with a message.
		AddressApi.getArea(handler, this, type + "", fatherId, URLS.GET_AREA);
	}

	/** Shows the list of the given level, 1 to 3. */
	private void show(int level) {
		mMyTitleView.setTitle(TITLES[level - 1]);
		List<String> names = new ArrayList<String>();
		// Level 1 maps to index 0, so levels must already hold at least that many lists.
		for (RegionBean bean : levels.get(level - 1)) {
			names.add(bean.getRegionName());
		}
		lv_region.setAdapter(new ArrayAdapter<String>(this, R.layout.item_list_type, R.id.item_list_type_name, names));
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.SUCCESS:
			dismissProgressDialog();
			List<RegionBean> list = (List<RegionBean>) msg.obj;
			// Accepts a list only when it is exactly the next level. Example: on the city list
			// (size 2) the user taps a city, so loading is 3, then presses back (size 1). When the
			// areas arrive, 1 != 2, so they are dropped instead of being shown over the provinces.
			if (levels.size() != loading - 1) {
				break;
			}
			// An empty reply adds no level, so the current list stays on screen and the user can
			// pick again.
			if (list == null || list.isEmpty()) {
				showToastMsg("暂无下级地区");
			} else {
				levels.add(list);
				show(levels.size());
			}
			break;
		case HandlerCode.FAIL:
			dismissProgressDialog();
			// The dialog is dismissed on failure too, whatever level was requested.
			showToastMsg(msg.obj.toString());
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle(TITLES[0]);
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
			@Override
			public void onLeftBtnClick() {
				// The title's back button goes through onBackPressed, so it also steps up one
				// level.
				onBackPressed();
			}
		});
		lv_region = (ListView) findViewById(R.id.lv_region);
	}

	@Override
	protected void setListeners() {
		lv_region.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The visible list is always the last one in levels, so position indexes into it.
				int level = levels.size();
				RegionBean bean = levels.get(level - 1).get(position);
				if (level == 1) {
					province = bean;
					load(2, bean.getRegionID());
				} else if (level == 2) {
					city = bean;
					load(3, bean.getRegionID());
				} else {
					// province and city were set by the taps that opened levels 2 and 3. Going
					// back and tapping again overwrites them, so they always match the path that
					// led to this area.
					PreferencesManager instance = PreferencesManager.getInstance();
					instance.putString("province_id", province.getRegionID());
					instance.putString("province_name", province.getRegionName());
					instance.putString("city_id", city.getRegionID());
					instance.putString("city_name", city.getRegionName());
					instance.putString("areaId", bean.getRegionID());
					instance.putString("areaName", bean.getRegionName());
					finish();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Drops only the top list and redraws the one below from memory, without a new request. At
		// the province level, back closes the screen and saves nothing.
		if (levels.size() > 1) {
			levels.remove(levels.size() - 1);
			show(levels.size());
		} else {
			finish();
		}
	}
}
