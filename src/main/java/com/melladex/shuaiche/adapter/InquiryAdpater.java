/*
 * Lists inquiry orders, groups them under day headers and opens the order detail screen on tap.
 * The constructor reads the signed-in user once from UserDBUtils, and every row shows that user's
 * name. status is fixed at construction as "1", "2" or "3". It chooses both the right-hand text of
 * each row and the order_type sent to AskOrderDetailActivity. needTitle compares each row's date
 * with the row before it, and getDiffDay turns the header date into today, yesterday or the day
 * before. Rows from one day share a header only when they sit next to each other in the list.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderDetailActivity;
import com.melladex.shuaiche.bean.InquiryOrderBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.DateUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提问列表适配器
 */
public class InquiryAdpater  extends BaseAdapter {
	private Context context;
	private List<InquiryOrderBean> list;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private Handler handler;
	private  String status ;
	private UserBean user;
	public InquiryAdpater(Context context,Handler handle,String status) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.handler = handle;
		this.context = context;
		this.status=status;
		this.list = new ArrayList<InquiryOrderBean>();
		UserDBUtils userdb = new UserDBUtils(context);
		user = userdb.getDbUserData();
		imageLoader = ImageLoader.getInstance();
	}
	
	/**
	 * A null list is ignored and the old data kept; this method does not call
	 * notifyDataSetChanged, so the caller must.
	 */
	public void setData(List<InquiryOrderBean> list) {
		if (list != null) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.item_list_inquiry, null);
			holder = new ViewHolder();
			holder.tv_xunjia_divider_big = (TextView)convertView.findViewById(R.id.tv_xunjia_divider_big);
			holder.iv_xunjia_shuzi = (TextView)convertView.findViewById(R.id.iv_xunjia_shuzi);
			holder.tv_xunjia_time = (TextView)convertView.findViewById(R.id.tv_xunjia_time);
			holder.tv_xunjia_name = (TextView)convertView.findViewById(R.id.tv_xunjia_name);
			holder.tv_xunjia_account = (TextView)convertView.findViewById(R.id.tv_xunjia_account);
			holder.tv_xunjia_time_two = (TextView)convertView.findViewById(R.id.tv_xunjia_time_two);
			holder.ll_xunjia_title = (LinearLayout) convertView.findViewById(R.id.ll_xunjia_title);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		final InquiryOrderBean item = list.get(position);
		// create_time is read as text starting yyyy-MM-dd HH:mm. Its first 10 characters are the
		// date used for headers, and characters 11 to 16 are the HH:mm shown on the right.
		if (this.needTitle(position)) {
			holder.ll_xunjia_title.setVisibility(View.VISIBLE);
			holder.tv_xunjia_divider_big.setVisibility(View.VISIBLE);
			
			
			// For example, a row created two days before DateUtil.getCurrentDate gives 2 and the
			// header reads 前天. Three or more days back, or a later date giving a negative count,
			// shows the raw yyyy-MM-dd.
			long day_   = getDiffDay(item.getCreate_time().trim().substring(0, 10), DateUtil.getCurrentDate());
			String time = "";
			if (day_==0) {
				time = "今天";
			}else if(day_==1){
				time = "昨天";
			}else if(day_==2){
				time = "前天";
			}else{
				time = item.getCreate_time().trim().substring(0, 10);
			}
			holder.tv_xunjia_time.setText(time);
		} else {
			// Both header views are hidden again here because a recycled row may still have them
			// visible from an earlier position.
			holder.tv_xunjia_divider_big.setVisibility(View.GONE);
			holder.ll_xunjia_title.setVisibility(View.GONE);
		}
		
			holder.iv_xunjia_shuzi.setBackgroundResource(R.drawable.order_green_bg);
			holder.iv_xunjia_shuzi.setText((item.getMer_num()+"") != null ? item.getMer_num()+"":"");
		
		if(!StringUtil.isNullOrEmpty(user.getName())){
			holder.tv_xunjia_name.setText((user.getName()+"") != null ? user.getName()+"":"帅车速配用户");
		}else{
			holder.tv_xunjia_name.setText("帅车速配用户");
		}
		holder.tv_xunjia_account.setText((item.getContent()+"") != null ? item.getContent()+""	:"");
		// In the status "3" list the right-hand slot shows the order's delivery state instead of
		// its time.
		if(status.equals("3")){
			if(item.getStatus()!=0&&item.getStatus()==3){
				
				holder.tv_xunjia_time_two.setText("未收货");
			}else if(item.getStatus()!=0&&item.getStatus()==4){
				holder.tv_xunjia_time_two.setText("已完成");
				
			}
		}else{
			String date = item.getCreate_time().substring(11, 16);
			holder.tv_xunjia_time_two.setText((date+"") != null ? date	+"":"");
		}
		
		// The adapter's status maps to order_type as "1" to 0, "2" to 2 and "3" to 3. Each
		// listener captures this row's item, so a recycled view opens the order it now shows.
		if(status.equals("1")){
			
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent =new Intent(context, AskOrderDetailActivity.class);
					intent.putExtra("order_id", item.getId());
					intent.putExtra("order_type", 0);
					context.startActivity(intent);
				}
			});
		}else if(status.equals("2")){
			
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent=new Intent(context,AskOrderDetailActivity.class);
					intent.putExtra("order_id", item.getId());
					intent.putExtra("order_type", 2);
					context.startActivity(intent);
				}
			});
		}else if(status.equals("3")){
			
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent =new Intent(context,AskOrderDetailActivity.class);
					intent.putExtra("order_id", item.getId());
					intent.putExtra("order_type", 3);
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}
	/**
	 * 当前项是否需要显示标题
	 * @param position
	 * @return
	 */
	private boolean needTitle(int position) {
		boolean res = true;
		if (position == 0) {
			res = true;
		} else if (position < 0) {
			res = false;
		} else {
			InquiryOrderBean currentEntity = (InquiryOrderBean) getItem(position);
			InquiryOrderBean previousEntity = (InquiryOrderBean) getItem(position - 1);
			if (currentEntity == null || previousEntity == null) {
				res = false;
			} else {
				String currentTitle = currentEntity.getCreate_time().substring(0, 10);
				String previousTitle = previousEntity.getCreate_time().substring(0, 10);
				if (currentTitle.equals(previousTitle)) {
					res = false;
				} else {
					res = true;
				}
			}
		}
		return res;
	}
	/**
	   * 计算两个日期（yyyy-MM-dd）相差的天数
	   * 
	   * @return 相差天数，解析失败时为 null
	   */
	  public static Long getDiffDay(String beginDate, String endDate) {
		  Long checkday = 0L;
		  SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
		  try {
		      //通过格式化方法，将需要计算的两个时间字符串，转换成Date
		      Date date = myFormatter.parse(endDate);
		      Date mydate = myFormatter.parse(beginDate);
		      //两个时间相减获得相差毫秒，再换算成天数
		      long day = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
		      checkday=day;
		  } catch (ParseException e) {
		      e.printStackTrace();
		      checkday = null;
		  }
		  return checkday;
	  }

	private class ViewHolder {
		TextView tv_xunjia_divider_big;
		TextView iv_xunjia_shuzi;
		TextView tv_xunjia_time;
		TextView tv_xunjia_name;
		TextView tv_xunjia_account;
		TextView tv_xunjia_time_two;
		public LinearLayout ll_xunjia_title;
	}	
}
