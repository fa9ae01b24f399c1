/*
 * Shows car brands (CarsTypeBean) as rows with a name and a logo, and a tap on a row opens
 * Car_xi_Activity for that brand. The constructor casts the context to Activity to read the
 * display, and a click may finish that Activity, so the context must be an Activity. A logo with a
 * URL loads through SetImg, which swaps the loaded bitmap for the one ImageTools.toRoundBitmap
 * returns; a row without a URL gets the options' default image. The type and the two merchant type
 * id strings given to the constructor are passed on unchanged as extras on every click.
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.account.car.Car_xi_Activity;
import com.melladex.shuaiche.bean.CarsTypeBean;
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

//品牌
public class CarTypeAdapter extends BaseAdapter {
	String undertaking;
	private Context context;
	private List<CarsTypeBean> data;
	private LayoutInflater li;
	private Handler handler_;
	private ImageLoader imageloader_;
	private final Display currDisplay;
	private final int displayWidth;
	DisplayImageOptions options;
	private int type_;
	/**
	 * These strings are only read when a row is clicked, where they go into the intent under their
	 * own names.
	 */
	private String mer_main_type_ids, mer_manage_type_ids;

	public CarTypeAdapter(Context context, Handler handler, int type_,
			String mer_main_type_ids, String mer_manage_type_ids) {
		this.context = context;
		this.type_ = type_;
		this.mer_main_type_ids = mer_main_type_ids;
		this.mer_manage_type_ids = mer_manage_type_ids;
		handler_ = handler;
		imageloader_ = ImageLoader.getInstance();
		li = LayoutInflater.from(context);
		// A Context that is not an Activity makes this cast throw a ClassCastException.
		currDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		data = new ArrayList<CarsTypeBean>();
		// Both image paths in getView use these options: default_head_img while loading, for an
		// empty URL and on failure, with memory and disk caching and RGB_565 decoding at 2 bytes
		// per pixel.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_img)
				// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.default_head_img)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.default_head_img)
				// 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)
				// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(false)
				// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 设置图片的解码类型//
				.imageScaleType(ImageScaleType.EXACTLY)
				// 设置图片以如何的编码方式显示
				.build();// 构建完成

	}

	/**
	 * A null list is ignored and the current one kept; otherwise the caller's list itself is
	 * stored, so later changes to it show in the rows.
	 */
	public void setData(List<CarsTypeBean> datas) {
		if (datas != null) {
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
		// A new row is inflated only when no recycled view is given; its views are cached in a
		// ViewHolder stored as the tag, which the else branch reads back.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.list_chexing_item, null);
			holder.header = (LinearLayout) convertView.findViewById(R.id.item_header);
			holder.iv_chexing_img = (ImageView) convertView
					.findViewById(R.id.iv_chexing_img);
			holder.iv_chexing_name = (TextView) convertView
					.findViewById(R.id.iv_chexing_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final CarsTypeBean bean = data.get(position);
		holder.iv_chexing_name
				.setText(bean.getName() != null ? bean.getName() : "");
		// With no image URL the row shows the options' empty-URI image, so a recycled row drops
		// the previous brand's logo.
		if (!StringUtil.isNullOrEmpty(bean.getImage())) {
			SetImg(bean.getImage(), holder.iv_chexing_img);
		} else {
			imageloader_.displayImage(bean.getImage(), holder.iv_chexing_img, options);
		}
		// The listener is replaced on every bind and captures this position's bean, so a recycled
		// row opens the brand it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Car_xi_Activity.class);
				// Adding "" turns the id into a String, so the receiving activity reads "pid" as a
				// String extra.
				intent.putExtra("pid", bean.getId() + "");
				intent.putExtra("car_name", bean.getName());
				intent.putExtra("type", type_);
				intent.putExtra("mer_manage_type_ids", mer_manage_type_ids);
				intent.putExtra("mer_main_type_ids", mer_main_type_ids);
				context.startActivity(intent);
				// type 1: this list is closed once a brand is picked
				if (type_ == 1) {
					((Activity) context).finish();
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		LinearLayout header;
		ImageView iv_chexing_img;
		TextView iv_chexing_name;
	}

	/**
	 * Loads url into the view with the shared options; when loading completes the view's bitmap is
	 * replaced by the result of ImageTools.toRoundBitmap, and progress is only logged.
	 */
	private void SetImg(String url, final ImageView bgImgView) {
		imageloader_.displayImage(url, bgImgView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						// Failure goes to the base listener; the fail image from the options
						// covers the view.
						super.onLoadingFailed(imageUri, view, failReason);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						ImageView img = (ImageView) view;
						img.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
					}
				}, new ImageLoadingProgressListener() {

					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						// The loader reports progress as the current and total byte counts.
						LogUtil.showPrint("arg2," + ":" + current + "," + "arg3"
								+ ":" + total);
					}
				});
	}

}
