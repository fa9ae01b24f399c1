/*
 * Shows RegionBean names as a plain list and shades the row of any region whose checked flag is
 * set. The caller marks items checked and passes the list through setData. The adapter holds no
 * selection state of its own, and setData ignores null.
 */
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

public class ListsAdapter extends BaseAdapter {
	private Context context;
	private List<RegionBean> data;
	private LayoutInflater li;
		private String id;	

	public ListsAdapter(Context context,String id) {
		super();
		this.context = context;
		this.id=id;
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
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_goodstwo_list, null);
			holder. tv_two_list = (TextView)convertView.findViewById(R.id.tv_all_style_name);
			holder. lay_near_liwo_zuijin=(RelativeLayout) convertView.findViewById(R.id.lay_near_liwo_zuijin);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		RegionBean regionBean= data.get(position);
		holder.tv_two_list.setText(regionBean.getRegionName());
		// Both branches set a colour because views are recycled. Without the else branch, a reused
		// row would keep the grey of an earlier checked region.
		if (regionBean.isChecked_()) {
			holder.lay_near_liwo_zuijin.setBackgroundColor(Color.parseColor("#f0f0f0"));
		}else{
			holder.lay_near_liwo_zuijin.setBackgroundColor(Color.parseColor("#ffffff"));
		}	

		return convertView;
	}
	
	class ViewHolder{
		RelativeLayout lay_near_liwo_zuijin;
		TextView tv_two_list;
	}

}
