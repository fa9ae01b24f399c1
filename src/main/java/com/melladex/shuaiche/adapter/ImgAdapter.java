/*
 * Shows picked images from CropBean items as rows, each with a delete icon and a tap that opens a
 * full-screen pager. setImages replaces the row list and rebuilds the images list of URI strings
 * that is handed to the pager, keeping only items whose image is non-empty. getView turns each
 * item into a URI by the same rule and sends the row position to the shared Handler when delete is
 * tapped. On a tap it looks up that URI in images to pick the pager's start index.
 */
package com.melladex.shuaiche.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.crop.CropBean;
import com.melladex.shuaiche.bigimage.ImagePagerActivity;
import com.melladex.shuaiche.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends BaseAdapter {
	private List<String> images = new ArrayList<String>(); 
	private Context mContext;
	private List<CropBean> list = new ArrayList<CropBean>(); 
	private LayoutInflater li;
	private Handler handler_;
	@SuppressWarnings("deprecation")
	private Display currDisplay;
	/**
	 * displayWidth is the screen width in pixels, read once in the constructor; width is that
	 * value converted to dp by px2dip.
	 */
	public int displayWidth;
	int width;

	public ImgAdapter(Context context, Handler handle) {
		this.mContext = context;
		li = LayoutInflater.from(context);
		this.handler_ = handle;

		currDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		displayWidth = currDisplay.getWidth();

		width = px2dip(context, Float.parseFloat(displayWidth + ""));
	}

	/**
	 * getCount covers every item in result, while images holds only the URIs of items that have an
	 * image, so the two lists differ in length whenever an item's image is empty.
	 */
	public void setImages(List<CropBean> result) {
		this.list = result;
		images.clear();
		for (int i = 0; i < result.size(); i++) {
			if (!StringUtil.isNullOrEmpty(list.get(i).getImage())) {
				// 与行内显示同样：网络地址原样，其余为本地文件
				String img = list.get(i).getImage();
				images.add(img.contains("http") ? img : "file://" + img);
			}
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
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_picture, null);
			holder.iv_shanchu1 = (ImageView) convertView
					.findViewById(R.id.iv_shanchu1);
			holder.iv_img1 = (ImageView) convertView.findViewById(R.id.iv_img1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final String img = list.get(position).getImage();

		holder.iv_shanchu1.setVisibility(View.VISIBLE);

		String imgUri = "";
		if (!StringUtil.isNullOrEmpty(img)) {
			if (img.contains("http")) {
				imgUri = img;
			} else {
				imgUri = "file://" + img;
			}
		} else {
			imgUri = "res://drawable-hdpi/2130837859";
		}
		
		Uri _uri = Uri.parse(imgUri);
		
		holder.iv_img1.setImageURI(_uri);
		
		// The message carries only the row position, so the Handler's owner must remove the item
		// itself and refresh the adapter.
		holder.iv_shanchu1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 通知删除该位置的图片
				Message msg = handler_.obtainMessage(HandlerCode.TO_UPDATEE);
				msg.obj = position;
				msg.sendToTarget();
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext,
						ImagePagerActivity.class);
				intent.putExtra("list", (Serializable) images);
				// images 只含有图片的行，所以按该行的图片地址找它的位置
				intent.putExtra("position", images.indexOf(_uri.toString()));
				Log.i("list2", "" + images);
				mContext.startActivity(intent);
			}
			
		});
		return convertView;
	}

	class ViewHolder {
		public ImageView iv_img1;
		ImageView iv_shanchu1;
	}

	/**
	 * Rounds to the nearest dp: 1080 px at density 3.0 gives 1080 / 3 + 0.5 = 360.5, truncated to
	 * 360.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
