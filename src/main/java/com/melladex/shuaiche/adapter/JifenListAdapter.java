/*
 * Shows a list of JifenBean records with a month header above the first record of each month. The
 * header label comes from DateUtil.getMonthSpace between the record's date and today: this month,
 * last month, or the yyyy-MM itself. A record's create_time must be longer than 10 characters to
 * be dated; null or shorter times show fixed placeholder labels instead. Each row also shows the
 * record's content, its jifen value and a weekday name taken from getWeek.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.JifenBean;
import com.melladex.shuaiche.util.DateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class JifenListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater li;
	private List<JifenBean> data;
	private ImageLoader imageloader_;

	public JifenListAdapter(Context context) {
		super();
		this.context = context;
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<JifenBean>();
		imageloader_ = ImageLoader.getInstance();
	}

	/**
	 * A null list is ignored. The adapter does not refresh itself, so the caller must call
	 * notifyDataSetChanged after this.
	 */
	public void setData(List<JifenBean> list) {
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_jifen_list, null);
			holder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
			holder.tv_week = (TextView) convertView.findViewById(R.id.tv_week);
			holder.lay_title = (LinearLayout) convertView.findViewById(R.id.lay_title);
			holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
			holder.tv_jifen = (TextView) convertView.findViewById(R.id.tv_jifen);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final JifenBean bean = data.get(position);
		String month = bean.getCreate_time();
		// Characters 5 to 10 of a value starting yyyy-MM-dd are the MM-dd shown as the day.
		if (month!=null&&month.length()>10) {
				String day = bean.getCreate_time().substring(5,10);
				holder.tv_day.setText(day);
				if (position>0) {
					// A previous row with a null time, or one that does not start with this row's
					// yyyy-MM, forces the header.
					if (data.get(position-1)!=null && data.get(position-1).getCreate_time()!=null&&data.get(position-1).getCreate_time().startsWith(bean.getCreate_time().substring(0, 7))) {
						holder.lay_title.setVisibility(View.GONE);
					}else{
						holder.lay_title.setVisibility(View.VISIBLE);

						String tDay = DateUtil.getCurrentDate();
						int space = 0;
						// If getMonthSpace throws ParseException, space stays 0 and the header
						// reads 本月. For example, a record from the previous calendar month gives 1
						// and shows 上月, while two or more months back shows its yyyy-MM.
						try {
							space = DateUtil.getMonthSpace(month.substring(0, 10), tDay);
							System.out.println(position+"------插入时间----------->"+month.substring(0, 10));
							System.out.println(position+"-------当前时间---------->"+tDay);
							System.out.println(position+"-------月差---------->"+space);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						switch (space) {
						case 0:
							month = "本月";
							break;
						case 1:
							month = "上月";
							break;
						default:
							month = month.substring(0, 7);
							break;
						}
					}
					holder.tv_month.setText(month);// 月份
				}else{
					// The first dated row always opens with a header, and its label is worked out
					// the same way as in the branch above.
					holder.lay_title.setVisibility(View.VISIBLE);

					//计算月份
					String tDay = DateUtil.getCurrentDate();
					int space = 0;
					try {
						space = DateUtil.getMonthSpace(month.substring(0, 10), tDay);
						System.out.println(position+"------插入时间----------->"+month.substring(0, 10));
						System.out.println(position+"-------当前时间---------->"+tDay);
						System.out.println(position+"-------月差---------->"+space);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					switch (space) {
					case 0:
						month = "本月";
						break;
					case 1:
						month = "上月";
						break;
					default:
						month = month.substring(0, 7);
						break;
					}
					holder.tv_month.setText(month);// 月份
				}
		}else{
			// Undated rows always show the header with the fixed labels 月份 and 日期, so neighbouring
			// undated rows each repeat it.
			holder.lay_title.setVisibility(View.VISIBLE);
			holder.tv_month.setText("月份");
			holder.tv_day.setText("日期");
		}
		
		holder.tv_type.setText((bean.getContent()!=null)?bean.getContent():"");
		holder.tv_jifen.setText((bean.getJifen()!=null)?bean.getJifen():"");
		
		// getWeek is read as 1 for Monday through 7 for Sunday. Any other value shows the generic
		// label 星期.
		switch (bean.getWeek()) {
		case 1:
			holder.tv_week.setText("周一");// 星期
			break;
		case 2:
			holder.tv_week.setText("周二");// 星期
			break;
		case 3:
			holder.tv_week.setText("周三");// 星期
			break;
		case 4:
			holder.tv_week.setText("周四");// 星期
			break;
		case 5:
			holder.tv_week.setText("周五");// 星期
			break;
		case 6:
			holder.tv_week.setText("周六");// 星期
			break;
		case 7:
			holder.tv_week.setText("周日");// 星期
			break;
		default:
			holder.tv_week.setText("星期");// 星期
			break;
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}
	
	class ViewHolder {
		LinearLayout lay_title;
		TextView tv_month;
		TextView tv_week;
		TextView tv_type;
		TextView tv_day;
		TextView tv_jifen;
		@SuppressWarnings("unused")
		TextView tv;

	}
}
