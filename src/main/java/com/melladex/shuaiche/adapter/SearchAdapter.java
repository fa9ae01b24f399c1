/*
 * Shows one of three search-history lists, shop, mark and miaodui records, through a single row
 * layout. The type field selects which list getCount, getItem and getView read. Each setDataS,
 * setDataM and setDataD call replaces its own list and also sets type. Each row shows a keyword.
 * Tapping the delete icon sends HISTORY_DEL to the handler, and tapping the row sends
 * HISTORY_INTENT. Both messages carry the keyword as obj, type as arg1 and the record id as arg2,
 * so the receiver knows which list and record were meant.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.SearchGoodMarkHisBean;
import com.melladex.shuaiche.bean.SearchGoodMiaoDuiHisBean;
import com.melladex.shuaiche.bean.SearchShopHisBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录
 * 
 */
public class SearchAdapter extends BaseAdapter {
	private Context context;
	private List<SearchShopHisBean> dataS;
	private List<SearchGoodMarkHisBean> dataM;
	private List<SearchGoodMiaoDuiHisBean> dataD;
	private LayoutInflater li;
	private Handler handler;
	/**
	 * Type 0 reads dataS, 1 reads dataM and 2 reads dataD. Any other value gives an empty list. It
	 * starts at 0.
	 */
	private int type = 0;


	/**
	 * This constructor creates only dataS and a handler that drops the click messages. It therefore
	 * fits type 0 lists with no click messages; types 1 and 2 need the two-argument constructor.
	 */
	public SearchAdapter(Context context) {
		super();
		this.context = context;
		this.handler = new Handler();
		li =LayoutInflater.from(context);
		dataS = new ArrayList<SearchShopHisBean>();
	}

	public SearchAdapter(Context context,Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
		li =LayoutInflater.from(context);
		dataS = new ArrayList<SearchShopHisBean>();
		dataM = new ArrayList<SearchGoodMarkHisBean>();
		dataD = new ArrayList<SearchGoodMiaoDuiHisBean>();
	}

	/**
	 * The type is updated even when the list argument is null and the old list is kept. None of
	 * the setters notify the view, so the caller must call notifyDataSetChanged.
	 */
	public void setDataS(List<SearchShopHisBean> list,int type) {
		if (list!=null) {
			this.dataS = list;
		}
		this.type = type;
	}
	public void setDataM(List<SearchGoodMarkHisBean> list,int type) {
		if (list!=null) {
			this.dataM = list;
		}
		this.type = type;
	}
	public void setDataD(List<SearchGoodMiaoDuiHisBean> list,int type) {
		if (list!=null) {
			this.dataD = list;
		}
		this.type = type;
	}

	@Override
	public int getCount() {
		int size = 0;
		switch (type) {
		case 0:
			size = dataS.size();
			break;
		case 1:
			size = dataM.size();
			break;
		case 2:
			size = dataD.size();
			break;

		// An unknown type counts zero rows, so getView is never asked to bind one.
		default:
			break;
		}

		return size;
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		switch (type) {
		case 0:
			obj = dataS.get(position);
			break;
		case 1:
			obj = dataM.get(position);
			break;
		case 2:
			obj = dataD.get(position);
			break;

		// For an unknown type, getItem returns null.
		default:
			break;
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_search_sql_list, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_del = (ImageView) convertView.findViewById(R.id.iv_del);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All three types share the layout and message format and differ only in the bean class
		// read.
		switch (type) {
		case 0:
			final SearchShopHisBean tag = dataS.get(position);
			holder.tv_name.setText(tag.getKey_word());
			// Listeners are replaced on every bind, so a recycled row always reports the bean now
			// bound to it.
			holder.iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(HandlerCode.HISTORY_DEL, tag.getKey_word());
					// The anonymous listener reads the adapter's type field when tapped, not when
					// bound, so arg1 reflects the current type.
					msg.arg1 = type;
					msg.arg2 = tag.getId();
					msg.sendToTarget();
				}
			});
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(HandlerCode.HISTORY_INTENT, tag.getKey_word());
					msg.arg1 = type;
					msg.arg2 = tag.getId();
					msg.sendToTarget();
				}
			});
			break;
		case 1:
			final SearchGoodMarkHisBean tagM = dataM.get(position);
			holder.tv_name.setText(tagM.getKey_word());
			holder.iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(HandlerCode.HISTORY_DEL, tagM.getKey_word());
					msg.arg1 = type;
					msg.arg2 = tagM.getId();
					msg.sendToTarget();
				}
			});
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(HandlerCode.HISTORY_INTENT, tagM.getKey_word());
					msg.arg1 = type;
					msg.arg2 = tagM.getId();
					msg.sendToTarget();
				}
			});
			break;
		case 2:
			final SearchGoodMiaoDuiHisBean tagD = dataD.get(position);
			holder.tv_name.setText(tagD.getKey_word());
			holder.iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(HandlerCode.HISTORY_DEL, tagD.getKey_word());
					msg.arg1 = type;
					msg.arg2 = tagD.getId();
					msg.sendToTarget();
				}
			});
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(HandlerCode.HISTORY_INTENT, tagD.getKey_word());
					msg.arg1 = type;
					msg.arg2 = tagD.getId();
					msg.sendToTarget();
				}
			});
			break;

		default:
			break;
		}

		return convertView;
	}

	class ViewHolder {
		ImageView iv_del;
		TextView tv_name;
	}

}
