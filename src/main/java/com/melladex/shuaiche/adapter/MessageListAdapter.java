/*
 * Shows message records with a name, a description, a time and a type icon. Pushed system messages
 * open a full-text page. setData swaps in the list and logs it, and the caller must refresh the
 * view afterwards. Each row's click handler reads its own bean. Only rows whose push_type is 1
 * react, starting AggrementActivity with code "tuisong" and the message content.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.account.register.AggrementActivity;
import com.melladex.shuaiche.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter{
	private String TAG = "ConvenienceListAdapter";
	private LayoutInflater li ;
	private Context mContext_;
	private List<MessageBean> data;
	private Handler handler;
	public MessageListAdapter(Context context, Handler handler) {
		super();
		this.mContext_ = context;
		this.handler = handler;
		this.li =LayoutInflater.from(mContext_);
		this.data = new ArrayList<MessageBean>();
	}
	public void setData(List<MessageBean> list) {
		if (list != null) {
			this.data = list;
			Log.v(TAG, list.toString());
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
		if(convertView==null){
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_message, null);
			holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
			holder.tv_miaoshu = (TextView)convertView.findViewById(R.id.tv_miaoshu);
			holder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		final MessageBean bean = data.get(position);
		// Null fields become empty strings so a recycled row never keeps the previous record's
		// text.
		holder.tv_name.setText((bean.getName()!=null)?bean.getName():"");
		holder.tv_miaoshu.setText((bean.getContent()!=null)?bean.getContent():"");
		holder.tv_time.setText((bean.getCreate_time()!=null)?bean.getCreate_time():"");
		// Types 1–3 set their icon; any other type shows none, so a recycled row drops the old one.
		switch (bean.getType()) {
		// For types 1 to 3 the fixed label replaces the bean's own name set just above.
		case 1:
			holder.tv_name.setText("系统消息");
			holder.iv_img.setImageResource(R.drawable.msg_xitong);
			break;
		case 2:
			holder.tv_name.setText("询价消息");
			holder.iv_img.setImageResource(R.drawable.msg_xunjia);
			break;
		case 3:
			holder.tv_name.setText("报价消息");
			holder.iv_img.setImageResource(R.drawable.msg_baojia);
			break;
		default:
			holder.iv_img.setImageDrawable(null);
			break;
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any push_type other than 1 makes the tap do nothing.
				int push_type = bean.getPush_type();
				if(push_type==1){
					Intent _intent = new Intent(mContext_,AggrementActivity.class);
					_intent.putExtra("code", "tuisong");
					_intent.putExtra("sys_content", bean.getContent());
					mContext_.startActivity(_intent);
				}
			}
		});
		return convertView;
	}
	class ViewHolder{
		TextView tv_name;
		TextView tv_miaoshu;
		TextView tv_time;
		ImageView iv_img;

	}
	private ColorStateList Activity(Context context2) {
		return null;
	}

}
