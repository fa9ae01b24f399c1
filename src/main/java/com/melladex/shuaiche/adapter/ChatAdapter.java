/*
 * Fills chat rows with ChatBean messages. Each row holds both a get and a send text/image pair,
 * and every bind sets the text and visibility of both pairs, so a recycled row shows only the side
 * for its current message. The sender is decided by comparing the bean's from_id with the user
 * name from JMessageClient.getMyInfo().
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.ChatBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

/**
 * Rows inflate item_listview_chat and cache their views in a holder. getView shows each ChatBean on
 * the send side when the signed-in user sent it, else on the get side.
 */
public class ChatAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater li;
	private List<ChatBean> data;
	private Handler handler;
	private ImageLoader imageLoder;	
	
	public ChatAdapter(Context context,Handler handler){
		this.context = context;
		this.handler = handler;
		li = LayoutInflater.from(context);
		data = new ArrayList<ChatBean>();
		imageLoder = ImageLoader.getInstance();
	}
	
	/**
	 * A null list is ignored; otherwise the caller's list itself is stored.
	 */
	public void setData(List<ChatBean> data){
		if(data != null){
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
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if(view==null){
			holder = new ViewHolder();
			view = li.inflate(R.layout.item_listview_chat,null);
			holder.tv_content_get = (TextView)view.findViewById(R.id.tv_content_get);
			holder.tv_content_send = (TextView)view.findViewById(R.id.tv_content_send);
			holder.iv_user_shop_get = (ImageView)view.findViewById(R.id.iv_shop_get);
			holder.iv_user_shop_send = (ImageView)view.findViewById(R.id.iv_shop_send);
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		ChatBean bean = data.get(position);
		// 自己发的消息在右边(send), 对方的在左边(get)
		boolean send = bean.getFrom_id().equals(JMessageClient.getMyInfo().getUserName());
		// The hidden side's text is also cleared, so no earlier message's text stays in a recycled
		// row.
		holder.tv_content_send.setText(send ? bean.getContent() : "");
		holder.tv_content_get.setText(send ? "" : bean.getContent());
		// All four views are set on every call because a recycled row may have shown the other
		// side.
		holder.tv_content_send.setVisibility(send ? View.VISIBLE : View.GONE);
		holder.iv_user_shop_send.setVisibility(send ? View.VISIBLE : View.GONE);
		holder.tv_content_get.setVisibility(send ? View.GONE : View.VISIBLE);
		holder.iv_user_shop_get.setVisibility(send ? View.GONE : View.VISIBLE);
		return view;
	}

	class ViewHolder{
		public LinearLayout lay_get,lay_send;
		public TextView tv_content_get,tv_content_send;
		public ImageView iv_user_shop_get,iv_user_shop_send;
		
	}
}
