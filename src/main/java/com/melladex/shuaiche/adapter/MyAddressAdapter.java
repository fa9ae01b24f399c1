/*
 * Each row's views are looked up once and cached in a ViewHolder on the row tag. getView rebinds
 * the text, the default mark and the edit listener every time, because a recycled row still shows
 * the address bound to it before.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.account.address.AddNewAddressActivity;
import com.melladex.shuaiche.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Address rows: name, phone, a 默认 mark on the default address, and the full address. The 编辑
 * control opens AddNewAddressActivity in edit mode ("addresswhat" 1) on that address; the rest of
 * the row is left to the list's own OnItemClickListener.
 */
public class MyAddressAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater li;
	private List<AddressBean> data;

	public MyAddressAdapter(Context context) {
		this.context = context;
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<AddressBean>();
	}

	public void setData(List<AddressBean> list) {
		// Null keeps the current list. The list is held rather than copied, and nothing is
		// refreshed here.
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_my_address, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.item_address_name);
			holder.tv_phone = (TextView) convertView.findViewById(R.id.item_address_phone);
			holder.tv_default = (TextView) convertView.findViewById(R.id.item_address_default);
			holder.tv_detail = (TextView) convertView.findViewById(R.id.item_address_detail);
			holder.tv_edit = (TextView) convertView.findViewById(R.id.item_address_edit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AddressBean bean = data.get(position);
		// Null fields show as empty text instead of "null".
		holder.tv_name.setText(bean.getName() == null ? "" : bean.getName());
		holder.tv_phone.setText(bean.getPhone() == null ? "" : bean.getPhone());
		// Province, city, area and street are joined with no separator, and any null part is
		// skipped.
		holder.tv_detail.setText((bean.getProvince() == null ? "" : bean.getProvince())
				+ (bean.getCity() == null ? "" : bean.getCity())
				+ (bean.getArea() == null ? "" : bean.getArea())
				+ (bean.getAddress() == null ? "" : bean.getAddress()));
		// Only is_default 1 shows the mark. Any other value hides it, which also clears a mark
		// left on a recycled row.
		holder.tv_default.setVisibility(bean.getIs_default() == 1 ? View.VISIBLE : View.GONE);
		// A new listener on each bind captures this position's bean, so a recycled row never edits
		// the previous address. The bean travels to the edit screen as a Serializable extra.
		holder.tv_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, AddNewAddressActivity.class);
				intent.putExtra("addresswhat", 1);
				intent.putExtra("shopaddressdata", bean);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_phone;
		TextView tv_default;
		TextView tv_detail;
		TextView tv_edit;
	}
}
