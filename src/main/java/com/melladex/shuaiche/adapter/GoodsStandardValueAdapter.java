/*
 * Binds each GoodsStandardValue to a text cell coloured by isCheched. Callers change the checked
 * flags themselves and then call notifyDataSetChanged, because setData does not refresh the view.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.GoodsStandardValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one goods standard, side by side in a HorizontalListView; the checked value is
 * drawn red.
 */
public class GoodsStandardValueAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<GoodsStandardValue> data;

	public GoodsStandardValueAdapter(Context context) {
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<GoodsStandardValue>();
	}

	/** A standard without values passes null, which shows no values. */
	public void setData(List<GoodsStandardValue> list) {
		// The list is held, not copied, so flag changes made on it show on the next refresh. Null
		// clears the cells, unlike ListTypeAdapter, which keeps its old data.
		this.data = list != null ? list : new ArrayList<GoodsStandardValue>();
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
		GoodsStandardValue value = data.get(position);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_all_style_name);
		tv_name.setText(value.getStandard_value());
		// Checked cells use #e22219 and all others #323232. The colour is set on every bind
		// because recycled cells keep the previous one.
		tv_name.setTextColor(Color.parseColor(value.isCheched() ? "#e22219" : "#323232"));
		return convertView;
	}
}
