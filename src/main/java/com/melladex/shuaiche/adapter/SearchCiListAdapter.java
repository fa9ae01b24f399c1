/*
 * Lays out a flat list of ListTypeBean items as rows of four buttons, with each button showing an
 * item's name. getCount turns the item count into a row count, rounded up. getView fills row r
 * with items 4r to 4r+3 and hides the unused buttons on a short last row. Tapping a button sends
 * SEND_CHECK_TYPE to the handler given to the constructor, with the item's flat index as arg1 and
 * the item as obj.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.ListTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCiListAdapter extends BaseAdapter {

	/**
	 * Log tag used when setData logs the new list.
	 */
	private String TAG = "TagAdapter";
	private Context context;
	/**
	 * Flat item list. Row r shows indexes r*4 to r*4+3.
	 */
	private List<ListTypeBean> data_;
	private LayoutInflater li;
	private LayoutInflater inflater;
	private Handler handler_;

	public SearchCiListAdapter(Context context,Handler handler) {
		super();
		this.context = context;
		li =LayoutInflater.from(context);
		data_ = new ArrayList<ListTypeBean>();
		handler_ = handler;
		inflater=LayoutInflater.from(context);
	}
	/**
	 * Stores the caller's list reference and logs its contents. A null argument is ignored.
	 * Nothing here redraws the view.
	 */
	public void setData(List<ListTypeBean> data) {
		if (data!=null) {
			this.data_ = data;
			Log.v(TAG, data.toString());
		}
	}

	@Override
	public int getCount() {
		// Ceiling of size / 4. For example, 10 items give 10/4 = 2 plus 1 for the remainder of 2,
		// which makes 3 rows. 8 items give exactly 2 rows.
		int n = data_.size()%4 != 0 ? 1 : 0;
		return data_.size()/4 + n;
	}

	@Override
	public Object getItem(int position) {
		return data_.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_search_ci_list, null);
			holder.btn1 = (Button) convertView.findViewById(R.id.btn1);
			holder.btn2 = (Button) convertView.findViewById(R.id.btn2);
			holder.btn3 = (Button) convertView.findViewById(R.id.btn3);
			holder.btn4 = (Button) convertView.findViewById(R.id.btn4);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The remainder size % 4 gives how many buttons the last row uses. The last row's index is
		// (size - remainder) / 4. For example, with 10 items the remainder is 2, so row (10-2)/4 =
		// 2 shows items 8 and 9 on btn1 and btn2.
		if(data_.size()%4 == 1){
			if((data_.size()-1)/4 == position){
				// Visibility is set for all four buttons on every bind, because a recycled view
				// may come from a short last row with hidden buttons.
				holder.btn1.setVisibility(View.VISIBLE);
				// INVISIBLE, unlike GONE, keeps the hidden buttons' space, so the visible buttons
				// line up with the columns of full rows.
				holder.btn2.setVisibility(View.INVISIBLE);
				holder.btn3.setVisibility(View.INVISIBLE);
				holder.btn4.setVisibility(View.INVISIBLE);
				holder.btn1.setText(data_.get(position*4).getName());
			}else{
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.VISIBLE);
				holder.btn3.setVisibility(View.VISIBLE);
				holder.btn4.setVisibility(View.VISIBLE);
				holder.btn1.setText(data_.get(position*4).getName());
				holder.btn2.setText(data_.get(position*4+1).getName());
				holder.btn3.setText(data_.get(position*4+2).getName());
				holder.btn4.setText(data_.get(position*4+3).getName());
			}
		}else if(data_.size()%4 == 2){
			if((data_.size()-2)/4 == position){
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.VISIBLE);
				holder.btn3.setVisibility(View.INVISIBLE);
				holder.btn4.setVisibility(View.INVISIBLE);
				holder.btn1.setText(data_.get(position*4).getName());
				holder.btn2.setText(data_.get(position*4+1).getName());
			}else{
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.VISIBLE);
				holder.btn3.setVisibility(View.VISIBLE);
				holder.btn4.setVisibility(View.VISIBLE);
				holder.btn1.setText(data_.get(position*4).getName());
				holder.btn2.setText(data_.get(position*4+1).getName());
				holder.btn3.setText(data_.get(position*4+2).getName());
				holder.btn4.setText(data_.get(position*4+3).getName());
			}
		}else if(data_.size()%4 == 3){
			if((data_.size()-3)/4 == position){
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.VISIBLE);
				holder.btn3.setVisibility(View.VISIBLE);
				holder.btn4.setVisibility(View.INVISIBLE);
				holder.btn1.setText(data_.get(position*4).getName());
				holder.btn2.setText(data_.get(position*4+1).getName());
				holder.btn3.setText(data_.get(position*4+2).getName());
			}else{
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.VISIBLE);
				holder.btn3.setVisibility(View.VISIBLE);
				holder.btn4.setVisibility(View.VISIBLE);
				holder.btn1.setText(data_.get(position*4).getName());
				holder.btn2.setText(data_.get(position*4+1).getName());
				holder.btn3.setText(data_.get(position*4+2).getName());
				holder.btn4.setText(data_.get(position*4+3).getName());
			}
		}else{
			// A remainder of 0 means every row, including the last, holds four items.
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn2.setVisibility(View.VISIBLE);
			holder.btn3.setVisibility(View.VISIBLE);
			holder.btn4.setVisibility(View.VISIBLE);
			holder.btn1.setText(data_.get(position*4).getName());
			holder.btn2.setText(data_.get(position*4+1).getName());
			holder.btn3.setText(data_.get(position*4+2).getName());
			holder.btn4.setText(data_.get(position*4+3).getName());
		}
		// The final position places the flat index position*4 + column into arg1, with arg2 always
		// 0. The item at that index goes in obj.
		holder.btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Message msg = handler_.obtainMessage(HandlerCode.SEND_CHECK_TYPE, position*4, 0,data_.get(position*4));
				msg.sendToTarget();
			}
		});
		holder.btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Message msg = handler_.obtainMessage(HandlerCode.SEND_CHECK_TYPE, position*4+1, 0,data_.get(position*4+1));
				msg.sendToTarget();
			}
		});
		holder.btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Message msg = handler_.obtainMessage(HandlerCode.SEND_CHECK_TYPE, position*4+2, 0,data_.get(position*4+2));
				msg.sendToTarget();
			}
		});
		holder.btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Message msg = handler_.obtainMessage(HandlerCode.SEND_CHECK_TYPE, position*4+3, 0,data_.get(position*4+3));
				msg.sendToTarget();
			}
		});
		return convertView;
	}
	/**
	 * Caches the row's four buttons so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {
		Button btn1,btn2,btn3,btn4;
	}
}
