package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.shuaiche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One text row per cancel reason (UserCancelOrderPopupWindow).
 */
public class CancelReasonAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<String> data;

	public CancelReasonAdapter(Context context) {
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<String>();
	}

	public void setData(List<String> list) {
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
		((TextView) convertView.findViewById(R.id.tv_all_style_name)).setText(data.get(position));
		return convertView;
	}
}
