package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Second-level regions of NationalPopupWindow, drawn like ListsAdapter: the checked region grey
 * (#f0f0f0), the others white.
 */
public class ListAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<RegionBean> data;

	/** The popup passes its category level as type; the rows look the same for every level. */
	public ListAdapter(Context context, int type) {
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<RegionBean>();
	}

	public void setData(List<RegionBean> list) {
		if (list != null) {
			this.data = list;
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = li.inflate(R.layout.item_goodstwo_list, null);
		}
		RegionBean regionBean = data.get(position);
		((TextView) convertView.findViewById(R.id.tv_all_style_name)).setText(regionBean.getRegionName());
		((RelativeLayout) convertView.findViewById(R.id.lay_near_liwo_zuijin)).setBackgroundColor(
				Color.parseColor(regionBean.isChecked_() ? "#f0f0f0" : "#ffffff"));
		return convertView;
	}
}
