/*
 * Shows merchants held in UserBean. The logo is sized from the screen width measured once in the
 * constructor, and the first usable logo url is loaded with the shared ImageLoader. The xin, jian
 * and zhu badges and the star rating come from the bean. A row tap starts CarShopDetailActivity.
 */
package com.melladex.shuaiche.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.account.car.CarShopDetailActivity;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UIUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop rows (logo, name, managed car types, badges, stars), bound as in MyCollectListAdapter. A
 * row tap opens the shop's detail with the int extra "mer_id".
 */
public class ShopCarTypeAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<UserBean> data;
	private final int displayWidth;
	private Context context;
	private ImageLoader imageloader_;

	/** The screens pass their handler; the rows post nothing to it. */
	public ShopCarTypeAdapter(Context context, Handler handler) {
		this.context = context;
		imageloader_ = ImageLoader.getInstance();
		li = LayoutInflater.from(context);
		// The context must be an Activity, or this cast throws ClassCastException. The width is
		// read only once, so a later rotation does not change the logo size.
		this.displayWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		data = new ArrayList<UserBean>();
	}

	public void setData(List<UserBean> data_) {
		if (data_ != null) {
			this.data = data_;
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
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = li.inflate(R.layout.item_shop_car, null);
			holder.iv_carshop_img = (ImageView) view.findViewById(R.id.iv_carshop_img);
			holder.iv_carshop_xin = (ImageView) view.findViewById(R.id.iv_carshop_xin);
			holder.iv_carshop_jian = (ImageView) view.findViewById(R.id.iv_carshop_jian);
			holder.iv_carshop_zhu = (ImageView) view.findViewById(R.id.iv_carshop_zhu);
			holder.iv_carshop_name = (TextView) view.findViewById(R.id.iv_carshop_name);
			holder.iv_carshop_cartype = (TextView) view.findViewById(R.id.iv_carshop_cartype);
			holder.rb_star = (RatingBar) view.findViewById(R.id.rb_star);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final UserBean tag = data.get(position);
		holder.iv_carshop_name.setText(tag.getMer_name() != null ? tag.getMer_name() : "");
		holder.iv_carshop_cartype.setText(tag.getMer_manage_type() != null ? tag.getMer_manage_type() : "");

		// Example: a screen 1080 pixels wide gives width 360 and height 298 (360 × 83 / 100,
		// truncated).
		int width = (displayWidth / 3);
		int height = width * 83 / 100;
		// Adds 20 dp to each side and takes 10 dp of padding on every edge, so the picture keeps
		// the width × height area inside a 10 dp margin.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width + UIUtil.dip2px(context, 20),
				height + UIUtil.dip2px(context, 20));
		holder.iv_carshop_img.setLayoutParams(params);
		holder.iv_carshop_img.setPadding(UIUtil.dip2px(context, 10), UIUtil.dip2px(context, 10),
				UIUtil.dip2px(context, 10), UIUtil.dip2px(context, 10));

		// The logo field may hold several ";"-separated urls; the first non-empty one is shown.
		String img = "";
		if (tag.getMer_logo() != null) {
			// Example: ";a.jpg;b.jpg" splits into "", "a.jpg" and "b.jpg", and a.jpg is shown.
			for (String str : tag.getMer_logo().split(";")) {
				if (!StringUtil.isNullOrEmpty(str)) {
					img = str;
					break;
				}
			}
		}
		if (!StringUtil.isNullOrEmpty(img)) {
			imageloader_.displayImage(img, holder.iv_carshop_img, ImageTools.getDefaultOptions());
		} else {
			// With no url the fail image is set directly, which also replaces a logo left on a
			// recycled row.
			holder.iv_carshop_img.setImageResource(R.drawable.big_normal_loadfail);
		}

		// Each badge shows only when its flag is exactly 1.
		holder.iv_carshop_xin.setVisibility(tag.getMer_is_xin() == 1 ? View.VISIBLE : View.GONE);
		holder.iv_carshop_jian.setVisibility(tag.getMer_is_jian() == 1 ? View.VISIBLE : View.GONE);
		holder.iv_carshop_zhu.setVisibility(tag.getMer_is_zhu() == 1 ? View.VISIBLE : View.GONE);
		holder.rb_star.setRating(tag.getMer_star());

		// Set again on every bind so the captured tag is this row's merchant.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, CarShopDetailActivity.class);
				intent.putExtra("mer_id", tag.getId());
				context.startActivity(intent);
			}
		});
		return view;
	}

	class ViewHolder {
		ImageView iv_carshop_img;
		TextView iv_carshop_name;
		TextView iv_carshop_cartype;
		RatingBar rb_star;
		ImageView iv_carshop_xin;
		ImageView iv_carshop_jian;
		ImageView iv_carshop_zhu;
	}
}
