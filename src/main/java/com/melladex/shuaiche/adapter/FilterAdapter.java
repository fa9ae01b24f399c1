/*
 * Shows StyBean names as a choice list in which each row's look follows the bean's isChecked_
 * flag. A checked row shows the check image and red text, and an unchecked row hides the image and
 * uses dark text. The flags are read on each bind, so the list's contents decide what is selected.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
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

public class FilterAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater li;
	private List<StyBean> data;
	private Handler handler;

	public FilterAdapter(Context context, Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
		li = LayoutInflater.from(context);
		data = new ArrayList<StyBean>();
	}

	/**
	 * The handler is left null by this constructor.
	 */
	public FilterAdapter(Context context) {
		super();
		this.context = context;
		li = LayoutInflater.from(context);
		data = new ArrayList<StyBean>();
	}

	/**
	 * A null list is ignored; otherwise the caller's list itself is stored, so flags changed in it
	 * show when rows are bound again.
	 */
	public void setData(List<StyBean> data) {
		if (data != null) {
			this.data = data;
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_goodstwo_list, null);
			holder.tv_all_style_name = (TextView) convertView
					.findViewById(R.id.tv_all_style_name);
			holder.iv_all_style_img = (ImageView) convertView
					.findViewById(R.id.iv_all_style_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		StyBean tag = data.get(position);
		holder.tv_all_style_name.setText(tag.getName());
		// Both branches set the text color and image visibility, so a recycled row never keeps the
		// other state; the check image resource is set only when it will be visible.
		if (tag.isChecked_()) {
			holder.iv_all_style_img.setImageResource(R.drawable.img_xuanzhong);
			holder.tv_all_style_name.setTextColor(Color.parseColor("#e22219"));
			holder.iv_all_style_img.setVisibility(View.VISIBLE);
		} else {
			holder.tv_all_style_name.setTextColor(Color.parseColor("#323232"));
			holder.iv_all_style_img.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_all_style_name;
		ImageView iv_all_style_img;

	}

}
