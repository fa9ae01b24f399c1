/*
 * Shows a list of RelationOrderBean records as rows grouped under day headers, and opens
 * AskOrderDetailActivity when a row is tapped. setData supplies the list. getView binds each row,
 * using needTitle to decide whether the row starts a new day group and getDiffDay to label that
 * day as 今天, 昨天, 前天 or the plain date. The status string given to the constructor is the same for
 * every row; it picks which number a row shows and which id and order_type the detail screen
 * receives.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderDetailActivity;
import com.melladex.shuaiche.bean.RelationOrderBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.DateUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OfferAdpater extends BaseAdapter{

	private LayoutInflater inflater;
	private Context context;
	private List<RelationOrderBean> list;
	private UserBean user;
	private Handler handler;
	private ImageLoader imageLoader;
	/**
	 * Compared with "1", "2" and "3" in getView. With any other value, rows show order_number and
	 * get no click listener.
	 */
	private String status;

	public OfferAdpater(Context context,Handler handle,String status){
		this.inflater=LayoutInflater.from(context);
		this.handler=handler;
		this.context=context;
		this.status=status;
		this.list=new ArrayList<RelationOrderBean>();
		UserDBUtils dbUtils = new UserDBUtils(context);
		this.user=dbUtils.getDbUserData();
		this.imageLoader=ImageLoader.getInstance();
	}
	/**
	 * Stores the caller's list reference, not a copy. A null argument is ignored and the previous
	 * list stays. Nothing here calls notifyDataSetChanged, so the caller must do that to redraw.
	 */
	public void setData(List<RelationOrderBean> list) {
		if (list!=null) {
			this.list = list;
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids shift when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A holder is built once per inflated view and stored as its tag, so recycled views skip
		// the findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_inquiry, null);
			holder = new ViewHolder();
			holder.tv_xunjia_divider_big=(TextView) convertView.findViewById(R.id.tv_xunjia_divider_big);
			holder.iv_xunjia_shuzi=(TextView) convertView.findViewById(R.id.iv_xunjia_shuzi);
			holder.tv_xunjia_time=(TextView) convertView.findViewById(R.id.tv_xunjia_time);
			holder.tv_xunjia_name=(TextView) convertView.findViewById(R.id.tv_xunjia_name);
			holder.tv_xunjia_account=(TextView) convertView.findViewById(R.id.tv_xunjia_account);
			holder.tv_xunjia_time_two=(TextView) convertView.findViewById(R.id.tv_xunjia_time_two);
			holder.ll_xunjia_title=(LinearLayout) convertView.findViewById(R.id.ll_xunjia_title);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RelationOrderBean tag = list.get(position);
		// Both header views are set on every bind, shown or hidden, because a recycled view may
		// still show the header of an earlier row.
		if (needTitle(position)) {
			holder.ll_xunjia_title.setVisibility(View.VISIBLE);
			holder.tv_xunjia_divider_big.setVisibility(View.VISIBLE);
			// The first ten characters of create_time are parsed as yyyy-MM-dd and compared with
			// today's date. For example, a row created one day before today gives 1 and shows 昨天.
			// Three or more days, or a later date (a negative difference), shows the date text
			// itself.
			Long days=getDiffDay(tag.getCreate_time().trim().substring(0, 10), DateUtil.getCurrentDate());
			String time="";
			if(days==0){
				time="今天";
			}else if(days==1){
				time="昨天";
			}else if(days==2){
				time="前天";
			}else {
				time=tag.getCreate_time().trim().substring(0, 10);
			}
			holder.tv_xunjia_time.setText(time);
		}else {
			holder.tv_xunjia_divider_big.setVisibility(View.GONE);
			holder.ll_xunjia_title.setVisibility(View.GONE);
		}
		// Status "1" shows mer_num. Other statuses show order_number, or "1" when it is empty.
		if(status.equals("1")){
			if(!StringUtil.isNullOrEmpty(tag.getMer_num()+"")){
				String mer_num = tag.getMer_num()+"" != null ? tag.getMer_num()+"" : "";
				holder.iv_xunjia_shuzi.setText(mer_num);
			}
		}else{
			if(!StringUtil.isNullOrEmpty(tag.getOrder_number()+"")){
				String order_number = tag.getOrder_number()+"" != null ? tag.getOrder_number()+"" : "";
				holder.iv_xunjia_shuzi.setText(order_number);
			}else{
				holder.iv_xunjia_shuzi.setText("1");
			}
		}
		// When the user name is empty, the fixed label 帅车速配报价商 is shown.
		if(!StringUtil.isNullOrEmpty(tag.getUser_name())){
			String user_name = tag.getUser_name() +""!= null ? tag.getUser_name()+"":"帅车速配报价商";
			holder.tv_xunjia_name.setText(user_name);
		}else{
			holder.tv_xunjia_name.setText("帅车速配报价商");
		}
		String content = tag.getContent() + "" != null ? tag.getContent() + "" : "";
		holder.tv_xunjia_account.setText(content);
		// Characters 11 to 15 of create_time, the part after the date and one separator character,
		// are shown as the time. A create_time shorter than 16 characters makes substring throw
		// StringIndexOutOfBoundsException.
		String date = tag.getCreate_time().substring(11, 16);
		holder.tv_xunjia_time_two.setText(date != null ? date : "");
		// Each status sends different extras: "1" sends tag.getId() with order_type 1, "2" sends
		// tag.getOrder_id() with 4, and "3" sends tag.getOrder_id() with 5. The final tag binds
		// each listener to this row's bean, and the listener is replaced on every bind.
		if (status.equals("1")) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, AskOrderDetailActivity.class);
					intent.putExtra("order_id", tag.getId());
					intent.putExtra("order_type", 1);
					context.startActivity(intent);
				}
			});
		}else if (status.equals("2")) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, AskOrderDetailActivity.class);
					intent.putExtra("order_id", tag.getOrder_id());
					intent.putExtra("order_type", 4);
					context.startActivity(intent);
				}
			});
		}
		else if (status.equals("3")) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, AskOrderDetailActivity.class);
					intent.putExtra("order_id", tag.getOrder_id());
					intent.putExtra("order_type", 5);
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}

	/**
	 * Position 0 always starts a group. A later row starts one when its date prefix differs from
	 * the previous item's. Only the neighbour is compared, so a date gets a single header only
	 * when all its items sit next to each other.
	 */
	private boolean needTitle(int position) {
		boolean needTitle=false;
		if (position==0) {
			needTitle=true;
		}else {
			if (position<0) {
				needTitle=false;
			}else {
				RelationOrderBean currentEntity=(RelationOrderBean) getItem(position);
				RelationOrderBean preEntity=(RelationOrderBean) getItem(position-1);
				if (currentEntity ==null || preEntity==null ) {
					needTitle=false;
				}else {
					String currentTitle = currentEntity.getCreate_time().substring(0, 10);
					String previousTitle = preEntity.getCreate_time().substring(0, 10);
					Log.i("currentTitle", currentTitle);
					Log.i("previousTitle", previousTitle);
					if(currentTitle.equals(previousTitle)){
						needTitle=false;
					}else {
						needTitle=true;
					}
				}
			}
		}
		return needTitle;
	}
	/**
	 * 计算两个日期之间相差的天数
	 * @param beginDate 较小的时间 
	 * @param endDate  较大的时间 
	 * @return 相差天数，解析失败时为 null
	 */
	public static Long getDiffDay(String beginDate, String endDate) {  
		// The format is date only, so any time part is ignored. The millisecond difference is
		// divided by 86400000 (milliseconds per day) with integer division. For example, two days
		// apart gives 172800000 / 86400000 = 2.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
		Long diff = 0L;
		try {  
			diff=(sdf.parse(endDate).getTime()-sdf.parse(beginDate).getTime())/86400000;
		} catch (ParseException e) {  
			e.printStackTrace();
			diff=null;
		} 
		return diff;
	}
	/**
	 * Caches the row's child views so getView can rebind a recycled row without looking them up
	 * again.
	 */
	private class ViewHolder {
		public TextView tv_xunjia_divider_big;
		public TextView tv_xunjia_time;
		public LinearLayout ll_xunjia_title;
		TextView iv_xunjia_shuzi,tv_xunjia_name,tv_xunjia_account,tv_xunjia_time_two;
	}

}
