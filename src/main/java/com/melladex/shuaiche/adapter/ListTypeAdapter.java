/*
 * Plain list of ListTypeBean names, with recycled rows and no view holder.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.ListTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per ListTypeBean, showing its name. Row taps are left to the list's
 * OnItemClickListener (ListPopupWindow posts the bean as 2018).
 */
public class ListTypeAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<ListTypeBean> data;

	public ListTypeAdapter(Context context) {
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<ListTypeBean>();
	}

	public void setData(List<ListTypeBean> list) {
		// Null is ignored and the previous list stays. The list is held, not copied, and setData
		// triggers no refresh, so callers call notifyDataSetChanged afterwards.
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
			// A recycled row keeps its inflated layout; only the text is rebound below.
			convertView = li.inflate(R.layout.item_list_type, null);
		}
		TextView tv_name = (TextView) convertView.findViewById(R.id.item_list_type_name);
		tv_name.setText(data.get(position).getName());
		return convertView;
	}
}
