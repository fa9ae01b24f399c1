/*
 * Binds a list of merchant offers to rows built from item_more_offer_shop, showing each merchant's
 * name, time and offer text. The owner passes the list through setData, and the list view then
 * calls getCount and getView. Each bind gives the row three actions. The phone icon opens a
 * confirm dialog (hintDialog) that leads to the dialer. The chat area first checks the app login,
 * then the JMessage session, before it opens ChatActivity. The select area posts
 * SELECTED_ZHONG_BIAO, with the bean as its obj, to the Handler given to the constructor. The
 * Context must be an Activity, because the constructor casts it to one.
 */
package com.melladex.shuaiche.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.activity.account.ChatActivity;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.MoreOfferShopBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UserUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class MoreOfferShopAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<MoreOfferShopBean> data;
	private String type_;
	private final Display currDisplay;
	private final int displayWidth;
	private Context context;
	private ImageLoader imageloader_;
	String undertaking;
	DisplayImageOptions options;
	private Handler handler_;

	/**
	 * The handler is kept for the select messages that getView posts. The image options use
	 * default_head_img while loading, for an empty uri and on failure, and cache in memory and on
	 * disc.
	 */
	public MoreOfferShopAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler_ = handler;
		imageloader_ = ImageLoader.getInstance();
		li = LayoutInflater.from(context);

		currDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		this.displayWidth = currDisplay.getWidth();
		data = new ArrayList<MoreOfferShopBean>();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	/**
	 * A null argument is ignored and the current list is kept. Otherwise the adapter keeps the
	 * caller's list object, so later changes the caller makes to that list show up here.
	 */
	public void setData(List<MoreOfferShopBean> data_) {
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
		// The position must be within 0 to getCount()-1, or List.get throws.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids do not stay with an item when the list
		// changes.
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its child lookups are cached in a ViewHolder tag only once. A
		// recycled row reuses its holder, so every per-item value and listener below must be set
		// again on each bind.
		if (view == null) {
			holder = new ViewHolder();
			view = li.inflate(R.layout.item_more_offer_shop, null);

			holder.tv_more_offer_shop_name = (TextView) view
					.findViewById(R.id.tv_more_offer_shop_name);
			holder.tv_more_offer_shop_time = (TextView) view
					.findViewById(R.id.tv_more_offer_shop_time);
			holder.tv_more_offer_shop_countent = (TextView) view
					.findViewById(R.id.tv_more_offer_shop_countent);
			holder.tv_more_offer_shop_phone = (ImageView) view
					.findViewById(R.id.tv_more_offer_shop_phone);
			holder.lay_more_offer_shop_liaotian = (LinearLayout) view.findViewById(R.id.lay_more_offer_shop_liaotian);
			holder.lay_more_offer_shop_zhongbiao = (LinearLayout) view.findViewById(R.id.lay_more_offer_shop_zhongbiao);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The bean is final so the click listeners created below capture the item for this bind.
		// Because each bind replaces those listeners, a recycled row acts on its current item.
		final MoreOfferShopBean tag = data.get(position);

		// Null name, time or content are shown as an empty string, so text left over from a
		// recycled row is cleared.
		holder.tv_more_offer_shop_name.setText(tag.getMer_name() != null ? tag
				.getMer_name() : "");
		holder.tv_more_offer_shop_time
				.setText(tag.getCreate_time() != null ? tag.getCreate_time()
						: "");
		holder.tv_more_offer_shop_countent.setText(tag.getContent() != null ? tag.getContent(): "");
		
		// With no phone number the listener is set to null, so a recycled row cannot dial the
		// previous merchant's number.
		if (!StringUtil.isNullOrEmpty(tag.getMer_phone())) {
			holder.tv_more_offer_shop_phone
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							hintDialog("亲,您确定打电话么?",
									tag.getMer_phone());
						}
					});
		} else {
			holder.tv_more_offer_shop_phone.setOnClickListener(null);
		}
		
		holder.lay_more_offer_shop_liaotian.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// A user who is not logged in is sent to the login screen with a toast, and no
				// chat is attempted.
				if(!UserUtil.isLogin(context)){
					UserUtil.jumpToLogin(context);
					Toast.makeText(context, "请先登录", Toast.LENGTH_LONG).show();
				}else{
				// A merchant user id of 0 means no chat partner, so the tap does nothing.
				if(tag != null && tag.getMer_user_id() != 0){
					// A non-null getMyInfo is taken as an active chat session. The target id is
					// "shuaiChe" followed by the merchant's user id, for example 42 gives
					// "shuaiChe42".
					if(JMessageClient.getMyInfo()!=null){
						Intent intent = new Intent();
		                intent.putExtra("targetId", "shuaiChe" + tag.getMer_user_id());
		                intent.putExtra("isGroup", false);
		                intent.setClass(context, ChatActivity.class);
		                context.startActivity(intent);
				}else {
					// not yet signed in to the chat service: log in with the local user
					UserBean userBean = new UserDBUtils(context).getDbUserData();
					// Logs into JMessage as "shuaiChe" plus the local user's id from the database.
					// The callback only prints the status, so the chat screen is not opened here,
					// and the user must tap again once the login succeeds.
					JMessageClient.login("shuaiChe"+userBean.getId(), "<JMESSAGE_PASSWORD>", new BasicCallback() {
						public void gotResult(int status, String desc) {
							System.err.println("--------------->status:"
									+ status + "------------>desc:" + desc);
						}
					});
				}
					
				}
				}
				
			}
		});
		
		
		holder.lay_more_offer_shop_zhongbiao.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// The message carries the selected bean as obj. The handler's owner decides what
				// selecting it means, on the handler's thread.
				Message msg = handler_.obtainMessage(HandlerCode.SELECTED_ZHONG_BIAO);
				msg.obj = tag;
				msg.sendToTarget();
				
				
			}
		});
		
		
		// A row view with a click listener handles the tap itself, so the list's own item-click
		// callback is not reached for this row.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
			}
		});
		return view;
	}

	/**
	 * The dialog is shown first, then its window content is replaced with
	 * user_dialog_delete_order. The title and both buttons are looked up in that window. The left
	 * button only dismisses, and the right one opens the dialer.
	 */
	public void hintDialog(String title, final String phone) {
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.user_dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.user_tv_title);
		tv_title.setText(title);
		Button left = (Button) window.findViewById(R.id.user_btn_left);
		Button right = (Button) window.findViewById(R.id.user_btn_right);
		right.setText("确定");
		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}

		});
		right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in, without placing the
				// call.
				Uri uri = Uri.parse("tel:" + phone);
				Log.i("shopphone2", phone + "----------------------");
				Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
				dlg.dismiss();
				context.startActivity(intentPhone);
				dlg.dismiss();
			}
		});
	}

	class ViewHolder {
		TextView tv_more_offer_shop_name;
		TextView tv_more_offer_shop_time;
		TextView tv_more_offer_shop_countent;
		ImageView tv_more_offer_shop_phone;
		LinearLayout lay_more_offer_shop_liaotian;
		LinearLayout lay_more_offer_shop_zhongbiao;
	}

	/**
	 * Loads the url with the adapter's options. When loading completes, it replaces the bitmap
	 * with the rounded version from ImageTools.toRoundBitmap, and it logs the two progress
	 * counters as they update.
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
