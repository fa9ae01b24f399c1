/*
 * Binds cart goods to rows showing image, title, price, count and either a standards text or a
 * NumberView quantity control, chosen by type_. User actions become Messages to the handler: an
 * image tap sends CARD_TO_GOODS_DETAIL, a row tap flips the bean's checked flag in place and sends
 * TO_CHANGE_CHECKED, and a quantity change sends TO_CHANGE_NUMBER. Each message carries the row
 * position in arg1; the first two carry the bean as obj, the third the new quantity in arg2. The
 * adapter does not write the new quantity into the bean, so num only changes through the bean's
 * owner.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.GoodsBean;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.widget.NumberView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CartGoodlistAdapter extends BaseAdapter {

	private Context context;
	private List<GoodsBean> data;
	private LayoutInflater li;
	private FinalBitmap fb_;
	/**
	 * Tag used by the verbose log in setData.
	 */
	private String TAG = "TagAdapter";
	private Handler handler_ ;
	private String type_;

	/**
	 * A type of "1" shows the standards text and hides the quantity control; any other value
	 * does the opposite. The handler receives image taps, check toggles and quantity changes.
	 */
	public CartGoodlistAdapter(Context context,  String type,
			Handler handler) {
		super();
		this.context = context;
		type_=type;
		li = LayoutInflater.from(context);
		data = new ArrayList<GoodsBean>();
		fb_ = FinalBitmap.create(context);
		handler_ = handler;
	}

	/**
	 * A null list is ignored; otherwise the caller's list is stored and its toString() is written
	 * to the verbose log.
	 */
	public void setData(List<GoodsBean> data) {
		if (data != null) {
			this.data = data;
			Log.v(TAG, data.toString());
		}
	}

	public String getType_() {
		return type_;
	}

	/**
	 * The new type takes effect on rows bound after this call, since getView reads type_ each
	 * time.
	 */
	public void setType_(String type_) {
		this.type_ = type_;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_cart_good_list,null);
			holder.tv_good_name=(TextView)convertView.findViewById(R.id.tv_good_name);
			holder.tv_goods_standard=(TextView)convertView.findViewById(R.id.tv_goods_standard);
			holder.tv_good_price=(TextView)convertView.findViewById(R.id.tv_good_price);
			holder.tv_good_number=(TextView)convertView.findViewById(R.id.tv_good_number);
			holder.iv_good_img=(ImageView)convertView.findViewById(R.id.iv_good_img);
			holder.iv_good_checked=(ImageView)convertView.findViewById(R.id.iv_good_checked);
			holder.nv = (NumberView)convertView.findViewById(R.id.nv);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}

		// 下载图片
		fb_.configLoadingImage(R.drawable.normal_loading);
		fb_.configLoadfailImage(R.drawable.normal_loadfail);
		fb_.display(holder.iv_good_img, data.get(position).getIcon());

		// 商品标题
		holder.tv_good_name.setText(data.get(position).getGood_title());
		// Price gets a currency sign prefix and the count an "x" prefix, e.g. num 3 shows "x3".
		holder.tv_good_price.setText("￥"+data.get(position).getNow_price());
		holder.tv_good_number.setText("x"+data.get(position).getNum());
		// Whichever branch the condition picks, the text is getGood_standards().
		holder.tv_goods_standard.setText(""+data.get(position).getGood_standards()!=null?data.get(position).getGood_standards():data.get(position).getGood_standards());
		if("1".equals(type_)){
			holder.nv.setVisibility(View.GONE);
			holder.tv_goods_standard.setVisibility(View.VISIBLE);
		}else{
			holder.nv.setVisibility(View.VISIBLE);
			holder.tv_goods_standard.setVisibility(View.GONE);
		}
		holder.iv_good_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// arg1 is the position, arg2 is 0 and obj is the row's bean.
				Message msg = handler_.obtainMessage(HandlerCode.CARD_TO_GOODS_DETAIL, position, 0, data.get(position));
	        	msg.sendToTarget();
			}
		});
		holder.iv_good_checked.setVisibility(View.VISIBLE);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a handler a row tap does nothing. The flag is flipped before the message
				// is built, so obj already holds the new state: a checked item becomes unchecked
				// and is then reported.
				if(handler_!=null){
					// toggle the item's checked state and report it
					if (data.get(position).isChecked()) {
						data.get(position).setChecked(false);
					}else {
						data.get(position).setChecked(true);
					}
					Message msg = handler_.obtainMessage(HandlerCode.TO_CHANGE_CHECKED, position, 0, data.get(position));
					msg.sendToTarget();
					

				}
			}
		});

		
		// The quantity value and listener are bound only where the quantity control shows, that is
		// when type_ is not "1".
		if(!"1".equals(type_)){
			holder.nv.setNum(data.get(position).getNum());
			holder.nv.setOnNumberChangeListener(new NumberView.OnNumberChangeListener() {
				@Override
				public void onChange(int num) {
					// Only a quantity that differs from the bean's num is sent. For example, with
					// num 2 the control moving to 3 sends position and 3, and the bean still holds
					// 2 afterwards.
					if(num!=data.get(position).getNum()){
						Message msg = handler_.obtainMessage(HandlerCode.TO_CHANGE_NUMBER, position, num);
						msg.sendToTarget();
						LogUtil.showPrint("adapter goodsPosion:"+position+","+"number"+num);
					}
				}
			});
		}
		return convertView;
	}
	class ViewHolder {
		TextView tv_good_name;
		TextView tv_goods_standard;
		TextView tv_good_price;
		TextView tv_good_number;
		ImageView iv_good_img;
		ImageView iv_good_checked;
		NumberView nv;
	}
}
