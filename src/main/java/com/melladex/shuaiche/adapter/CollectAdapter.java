/*
 * Lists collected merchants: each CollectBean's UserBean supplies the name, logo, three badge
 * flags and star rating shown in an item_shop_car row. The constructor casts the context to
 * Activity to read the display, so it must be an Activity. The logo in getView is displayed with
 * the loader's default settings, while the round-image options built in the constructor are used
 * by SetImg. setData swaps in the caller's list and getView binds each row from it.
 */
package com.melladex.shuaiche.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.CollectBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater li;
	private List<CollectBean> data;
	private Handler handler_;
	private ImageLoader imageloader_;
	private final Display currDisplay;
	private final int displayWidth;
	DisplayImageOptions options;

	String undertaking;
	private String type_;
	public CollectAdapter(Context context,Handler handler){
		this.context = context;
		handler_ = handler;
		imageloader_ = ImageLoader.getInstance();
		li = LayoutInflater.from(context);
		// A Context that is not an Activity makes this cast throw a ClassCastException.
		currDisplay = ((Activity)context).getWindowManager().getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		data = new ArrayList<CollectBean>();
		// These options are used only by SetImg: default_head_img while loading, for an empty URL
		// and on failure, cached in memory and on disk, decoded as RGB_565.
		options =new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_head_img) 	// 设置图片下载期间显示的图片
			.showImageForEmptyUri(R.drawable.default_head_img) 	// 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.default_head_img) 		// 设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) 				// 设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) 					// 设置下载的图片是否缓存在SD卡中
			.considerExifParams(false) 			// 是否考虑JPEG图像EXIF参数（旋转，翻转）
			.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型//
			.imageScaleType(ImageScaleType.EXACTLY)// 设置图片以如何的编码方式显示
			.build();							// 构建完成
	}
	
	/**
	 * A null list is ignored; otherwise the caller's list itself is stored.
	 */
	public void setData(List<CollectBean> datas){
		if(datas != null){
			data = datas;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_shop_car,null);
			holder.iv_carshop_img = (ImageView)convertView.findViewById(R.id.iv_carshop_img);
			holder.iv_carshop_xin = (ImageView) convertView.findViewById(R.id.iv_carshop_xin);
			holder.iv_carshop_jian = (ImageView) convertView.findViewById(R.id.iv_carshop_jian);
			holder.iv_carshop_zhu = (ImageView) convertView.findViewById(R.id.iv_carshop_zhu);
			holder.iv_carshop_name = (TextView) convertView.findViewById(R.id.iv_carshop_name);
			holder.rb_star = (RatingBar) convertView.findViewById(R.id.rb_star);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		final CollectBean bean = data.get(position);
		// getUser_bean() must return a non-null UserBean, since every field below is read from it.
		final UserBean tag = bean.getUser_bean();
		holder.iv_carshop_name.setText(tag.getMer_name()!=null?tag.getMer_name():"");
		Log.i("tag.getMer",String.valueOf(tag.getMer_name()));
		// A null logo is passed as "" rather than null.
		imageloader_.displayImage(tag.getMer_logo()!=null?tag.getMer_logo():"", holder.iv_carshop_img);
		
        // Appending "" gives a non-empty string for any numeric value, so the string test passes
        // and the badge is shown exactly when the value is 1; for example, 0 hides it. Both
        // branches set visibility so recycled rows are reset.
        if (!StringUtil.isNullOrEmpty(tag.getMer_is_xin()+"") && tag.getMer_is_xin()==1) {
			holder.iv_carshop_xin.setVisibility(View.VISIBLE);
		}else{
			holder.iv_carshop_xin.setVisibility(View.GONE);
		}
        if (!StringUtil.isNullOrEmpty(tag.getMer_is_jian()+"") && tag.getMer_is_jian()==1) {
			holder.iv_carshop_jian.setVisibility(View.VISIBLE);
		}else{
			holder.iv_carshop_jian.setVisibility(View.GONE);
		}
        if (!StringUtil.isNullOrEmpty(tag.getMer_is_zhu()+"") && tag.getMer_is_zhu()==1) {
			holder.iv_carshop_zhu.setVisibility(View.VISIBLE);
		}else{
			holder.iv_carshop_zhu.setVisibility(View.GONE);
		}
        // The string test passes here for the same reason, so the rating is set on every bind and
        // replaces a recycled row's old stars.
        if (!StringUtil.isNullOrEmpty(tag.getMer_star()+"")) {
        	holder.rb_star.setRating(tag.getMer_star());
			
		}
         convertView.setOnClickListener(new View.OnClickListener(){		

				@Override
				public void onClick(View v) {
				}
			});
		
		
		
		return convertView;
	}
	
	
	class ViewHolder {
		ImageView iv_carshop_img,iv_carshop_xin,iv_carshop_jian,iv_carshop_zhu;
		TextView iv_carshop_name;
		RatingBar rb_star;

	}

	
	/**
	 * Loads url with the shared options; on completion the view gets the bitmap returned by
	 * ImageTools.toRoundBitmap, and progress is only logged as current and total byte counts.
	 */
	private void SetImg(String url, final ImageView bgImgView) {
		imageloader_.displayImage(url, bgImgView, options, new SimpleImageLoadingListener(){
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				super.onLoadingFailed(imageUri, view, failReason);
			}
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				ImageView img = (ImageView)view;
				img.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
			}
		},new ImageLoadingProgressListener() {
			
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
				LogUtil.showPrint("arg2,"+":"+current+","+"arg3"+":"+total);
			}
		});
	}

}
