package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.StyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop categories of AllPopupWindow, drawn like FilterAdapter: a checked category red with the
 * check image.
 */
public class ShopStyAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<StyBean> data;

	/** id is the popup's current category; the rows mark the checked beans themselves. */
	public ShopStyAdapter(Context context, String id) {
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<StyBean>();
	}

	public void setData(List<StyBean> list) {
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
		StyBean tag = data.get(position);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_all_style_name);
		ImageView iv_img = (ImageView) convertView.findViewById(R.id.iv_all_style_img);
		tv_name.setText(tag.getName());
		if (tag.isChecked_()) {
			iv_img.setImageResource(R.drawable.img_xuanzhong);
			iv_img.setVisibility(View.VISIBLE);
			tv_name.setTextColor(Color.parseColor("#e22219"));
		} else {
			iv_img.setVisibility(View.GONE);
			tv_name.setTextColor(Color.parseColor("#323232"));
		}
		return convertView;
	}
}
