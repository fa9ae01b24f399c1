/*
 * Binds a list of MyCollectBean entries to item_shop_car rows, using the merchant UserBean held in
 * each entry. setData supplies the list, and getView fills each row. It sizes the logo from the
 * screen width read once in the constructor and picks the logo url. It shows the xin, jian and zhu
 * badges from their flags and sets the star rating. A row tap opens CarShopDetailActivity with the
 * merchant id. The Context passed in must be an Activity, because its window manager gives the
 * display width.
 */
package com.melladex.shuaiche.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Display;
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
import com.melladex.shuaiche.bean.MyCollectBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UIUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectListAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<MyCollectBean> data;
	private String type_;
	private final Display currDisplay;
	private final int displayWidth;
	private Context context;
	private ImageLoader imageloader_;
	String undertaking;
	DisplayImageOptions options;
	private Handler handler_;

	/**
	 * displayWidth is captured here once. A later rotation or size change is not reflected in the
	 * logo sizes computed in getView.
	 */
	public MyCollectListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler_ = handler;
		imageloader_ = ImageLoader.getInstance();
		li = LayoutInflater.from(context);

		currDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		this.displayWidth = currDisplay.getWidth();
		data = new ArrayList<MyCollectBean>();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	/**
	 * A null list is ignored. A non-null list is kept as the same object, not a copy.
	 */
	public void setData(List<MyCollectBean> data_) {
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

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// The layout is inflated and its views are looked up only for a fresh row. A recycled row
		// takes its holder from the tag, so all values below are set again on each bind.
		if (view == null) {
			holder = new ViewHolder();
			view = li.inflate(R.layout.item_shop_car, null);

			holder.iv_carshop_img = (ImageView) view
					.findViewById(R.id.iv_carshop_img);
			holder.iv_carshop_xin = (ImageView) view
					.findViewById(R.id.iv_carshop_xin);
			holder.iv_carshop_jian = (ImageView) view
					.findViewById(R.id.iv_carshop_jian);
			holder.iv_carshop_zhu = (ImageView) view
					.findViewById(R.id.iv_carshop_zhu);
			holder.iv_carshop_name = (TextView) view
					.findViewById(R.id.iv_carshop_name);
			holder.rb_star = (RatingBar) view.findViewById(R.id.rb_star);
			holder.iv_carshop_cartype=(TextView) view.findViewById(R.id.iv_carshop_cartype);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// All binding depends on the merchant bean inside the entry. If it is null, none of the
		// row's views are touched.
		final UserBean tag = data.get(position).getUser_bean();
		if (tag != null) {
			
			holder.iv_carshop_name.setText(tag.getMer_name() != null ? tag
					.getMer_name() : "");
			holder.iv_carshop_cartype.setText(tag.getMer_manage_type()!=null?tag.getMer_manage_type():"");
			
			// The logo is a third of the screen wide, with height at 83% of the width. For
			// example, 1080 px gives 360 by 298, because 360*83/100 is truncated. Both sizes then
			// get 20 dp more to make room for the 10 dp padding on each side.
			int width = (displayWidth / 3);
			int height = width*83/100;

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width
					+ UIUtil.dip2px(context, 20), height
					+ UIUtil.dip2px(context, 20));

			holder.iv_carshop_img.setLayoutParams(params);
			holder.iv_carshop_img.setPadding(UIUtil.dip2px(context, 10), UIUtil.dip2px(context, 10),
					UIUtil.dip2px(context, 10), UIUtil.dip2px(context, 10));

			
			if(tag.getMer_logo() != null){
				// the logo field may hold several ";"-separated urls; show the first non-empty one
				if(tag.getMer_logo().contains(";")){
					// Picks the first non-empty piece of a ";"-separated logo value. For example,
					// ";a.jpg;b.jpg" gives "a.jpg". A value of only separators, such as ";",
					// splits to no pieces, so img stays empty and the fail drawable is shown.
					String[] strs = tag.getMer_logo().split(";");
					String img = "";
					for(int i=0;i<strs.length;i++){
						if(!StringUtil.isNullOrEmpty(strs[i])){
							img = strs[i];
							break;
						}
					}
					if(!StringUtil.isNullOrEmpty(img)){
						imageloader_.displayImage(img,holder.iv_carshop_img,ImageTools.getDefaultOptions());
					}else{
						holder.iv_carshop_img.setImageResource(R.drawable.big_normal_loadfail);
					}
				}else{
		// A logo with no separator is passed to the loader as a single url with ImageTools'
		// default options.
		imageloader_.displayImage(tag.getMer_logo() != null ? tag
				.getMer_logo() : "", holder.iv_carshop_img, ImageTools
				.getDefaultOptions());
				}
			}else{
				// A null logo shows big_normal_loadfail instead of loading anything.
				holder.iv_carshop_img.setImageResource(R.drawable.big_normal_loadfail);
			}
			// Each badge is visible only when its flag is exactly 1. Any other value sets it GONE,
			// so a recycled row does not keep a badge from an earlier merchant.
			if (!StringUtil.isNullOrEmpty(tag.getMer_is_xin() + "")
					&& (tag.getMer_is_xin()) == 1) {
				holder.iv_carshop_xin.setVisibility(View.VISIBLE);
			} else {
				holder.iv_carshop_xin.setVisibility(View.GONE);
			}
			
			if (!StringUtil.isNullOrEmpty(tag.getMer_is_jian() + "")
					&& (tag.getMer_is_jian()) == 1) {
				holder.iv_carshop_jian.setVisibility(View.VISIBLE);
			} else {
				holder.iv_carshop_jian.setVisibility(View.GONE);
			}
			
			if (!StringUtil.isNullOrEmpty(tag.getMer_is_zhu() + "")
					&& (tag.getMer_is_zhu()) == 1) {
				holder.iv_carshop_zhu.setVisibility(View.VISIBLE);
			} else {
				holder.iv_carshop_zhu.setVisibility(View.GONE);
			}
			
			// The star rating is applied, and the row is wired to open CarShopDetailActivity with
			// the merchant's id under "mer_id", only in this branch.
			if (!StringUtil.isNullOrEmpty(tag.getMer_star()+"")) {
				holder.rb_star.setRating(tag.getMer_star());
			
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
								Intent intent =new Intent(context,CarShopDetailActivity.class);
								intent.putExtra("mer_id", tag.getId());
								context.startActivity(intent);
							
						
					}
				});
			}
		}

		return view;
	}

	class ViewHolder {
		ImageView iv_carshop_img;
		TextView iv_carshop_name;
		RatingBar rb_star;
		ImageView iv_carshop_zhu;
		ImageView iv_carshop_jian;
		ImageView iv_carshop_xin;
		TextView iv_carshop_cartype;
	}

	/**
	 * Displays the url with the adapter's own options. When the load completes, the image is
	 * swapped for ImageTools.toRoundBitmap of the loaded bitmap. Progress updates are logged as
	 * two counters.
	 */
	private void SetImg(String url, ImageView iv) {
		ImageLoader.getInstance().displayImage(url, iv, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(java.lang.String imageUri,
							android.view.View view) {
					}

					@Override
					public void onLoadingFailed(java.lang.String imageUri,
							android.view.View view,
							com.nostra13.universalimageloader.core.assist.FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
					}

					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						((ImageView) view).setImageBitmap(ImageTools
								.toRoundBitmap(loadedImage));
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String arg0, View arg1,
							int arg2, int arg3) {
						LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
					}
				});
	}

}
