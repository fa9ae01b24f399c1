/*
 * Receives JPush broadcasts and turns custom pass-through messages into system notifications; the
 * other JPush actions are only logged, apart from reporting notification opens back to JPush. A
 * custom message goes through processCustomMessage, which asks isCanShow whether the user allows
 * messages and then calls sendNotice. sendNotice reads a JSON extras string whose integer type
 * chooses the activity a tap opens and the order id it carries. If that JSON cannot be read, it
 * falls back to a plain notification that opens TabsActivity. Each posted notification uses the
 * static NOTIFY_ID and then advances it.
 */
package com.melladex.shuaiche.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.melladex.shuaiche.PreferencesManager;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.TabsActivity;
import com.melladex.shuaiche.activity.account.MessageListActivity;
import com.melladex.shuaiche.activity.account.TWActivity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.activity.account.register.PersonageRenzhengActivity;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderDetailActivity;
import com.melladex.shuaiche.util.StringUtil;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	/**
	 * Advanced after each post so each push gets its own id and does not replace the
	 * previous one. Static, so the count is shared in the process and starts again at 523564 in a
	 * new one.
	 */
	private static int NOTIFY_ID = 523564;

	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		if(nm == null){
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			processCustomMessage(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			// Tells JPush this notification was opened, so its open-rate statistics count it.
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));// 统计打开率
			bundle.getString(JPushInterface.EXTRA_EXTRA);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
	
	public void resm(Context context, Intent intent){
		
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Each value is read with the getter matching its type, because Bundle.getString returns
		// null for a non-String entry. The notification id is an int and the connection-change
		// flag is a boolean.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 将自定义消息显示为通知
	private void processCustomMessage(Context context, Bundle bundle) {
			String title = bundle.getString(JPushInterface.EXTRA_TITLE);
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			bundle.getString(JPushInterface.EXTRA_MSG_ID);
			
			// Any exception from the preference check or from posting is caught and printed, so a
			// bad push does not crash the receiver.
			try{
				if(isCanShow(extras)){
					sendNotice(context, title,message, extras);
				}
			} catch(Exception e){
				e.printStackTrace();
			}
	}

	/**
	 * The decision rests only on the stored preference; the json argument is not read, so every
	 * custom message is shown or hidden alike.
	 */
	private boolean isCanShow(String json){
		return PreferencesManager.getInstance().isShowMessage();
	}

	// 有人评论
	public void MessageToPostComment(String userId) {
	}

	// 有人点赞
	public void MessageToMydymic() {
	}

	// 有人送礼
	public void MessageToMyGift() {
	}

	// 有人关注我
	public void MessageToMyFans() {

	}

	private void sendNotice(Context context, String title, String message, String extras) {
		PendingIntent contentIntent;
		Intent resultIntent = null;
		try {
			// A when of 0 is passed as the timestamp. FLAG_AUTO_CANCEL removes the notification
			// once it is tapped, and the defaults add sound and vibration, which the fallback path
			// does not.
			Notification notification = new Notification(R.drawable.ic_launcher, message, 0);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.defaults = Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			
			resultIntent = new Intent();
			resultIntent.setData(Uri.parse("custom://" + System.currentTimeMillis())); // 让每个点击的 intent 不同
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			JSONObject obj = new JSONObject(extras);
			// 1;新的消息 2,url;3,消息id,预约抢单 4,消息id,预约成功 5,消息id,抢单成功 6，科长审核通过、企业审核未通过
			// 7，科长、企业都审核通过 8，企业审核通过 9,消息id,订单已改价
			// 10,消息id,业务员已接单 11,消息id,开始提货 12,消息id,确认卸货 13,消息id,已完成结算
			int type = obj.getInt("type");
			// Types 5 and 7, and any value not listed, set no target class, so resultIntent keeps
			// only its data URI and flags.
			if (type == 1) {
				// 1 消息列表
				resultIntent.setClass(context, MessageListActivity.class);
			} else if (type == 2) {
				// 2 url
				resultIntent.setClass(context, TWActivity.class);
				// A missing "url" or "id" key also throws JSONException here, and the fallback
				// notification is posted instead.
				String url = obj.getString("url");
				resultIntent.putExtra("url", url);
			} else if (type == 3) {
				//3 预约抢单
				resultIntent.setClass(context, AskOrderDetailActivity.class);
				int order_id = obj.getInt("id");
				resultIntent.putExtra("order_id", order_id);
				resultIntent.putExtra("order_type", 0);
			} else if (type == 4) {
				//4 预约成功
				resultIntent.setClass(context, AskOrderDetailActivity.class);
				int order_id = obj.getInt("id");
				resultIntent.putExtra("order_id", order_id);
				resultIntent.putExtra("order_type", 3);
			} else if (type == 5) {
				//5 抢单成功
			} else if (type == 6) {
				// 6 科长审核通过、企业审核未通过
				resultIntent.setClass(context, PersonageRenzhengActivity.class);
			} else if (type == 7) {
				// 7 科长企业都审核通过 
			} else if (type == 8) {
				// 企业审核通过
				resultIntent.setClass(context, MerchantRenzhengActivity.class);
			} else if (type == 9) {
				// 9 订单改价
				resultIntent.setClass(context, AskOrderDetailActivity.class);
				int order_id = obj.getInt("id");
				resultIntent.putExtra("order_id", order_id);
				resultIntent.putExtra("order_type", 5);
			} else if (type == 10) {
				// 10 业务员已接单
				resultIntent.setClass(context, AskOrderDetailActivity.class);
				int order_id = obj.getInt("id");
				resultIntent.putExtra("order_id", order_id);
				resultIntent.putExtra("order_type", 5);
			} else if (type == 11) {
				// 11 开始提货 
				resultIntent.setClass(context, AskOrderDetailActivity.class);
				int order_id = obj.getInt("id");
				resultIntent.putExtra("order_id", order_id);
				resultIntent.putExtra("order_type", 5);
			} else if (type == 12) {
				// 12 确认卸货
				resultIntent.setClass(context, AskOrderDetailActivity.class);
				int order_id = obj.getInt("id");
				resultIntent.putExtra("order_id", order_id);
				resultIntent.putExtra("order_type", 5);
			} else if (type == 13) {
				// 13 已完成结算
				resultIntent.setClass(context, AskOrderDetailActivity.class);
				int order_id = obj.getInt("id");
				resultIntent.putExtra("order_id", order_id);
				resultIntent.putExtra("order_type", 1);
			}
			 // Request code 0 is shared by every notification. Without the timestamp URI on
			 // resultIntent, a new PendingIntent for the same activity would match the previous
			 // one, and FLAG_UPDATE_CURRENT would overwrite its extras, so older notifications
			 // would open the newest order.
			 contentIntent = PendingIntent.getActivity(context, 0, resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
			 
			notification.setLatestEventInfo(context, title, message, contentIntent);
			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(NOTIFY_ID, notification);
			NOTIFY_ID++;
		} catch (Exception e) {
			// Reached when extras is null, is not valid JSON or lacks a needed key. This
			// notification always opens TabsActivity, has no auto-cancel, sound or vibration, and
			// uses message as its title when title is empty.
			Notification notification = new Notification(R.drawable.ic_launcher, message, 0);
			resultIntent = new Intent();
			resultIntent.setData(Uri.parse("custom://" + System.currentTimeMillis())); // 让每个点击的 intent 不同
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			resultIntent.setClass(context, TabsActivity.class);
			 contentIntent = PendingIntent.getActivity(context, 0, resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
			 
			if(StringUtil.isNullOrEmpty(title)){
				title = message;
			}
			 
			notification.setLatestEventInfo(context, title, message, contentIntent);
			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(NOTIFY_ID, notification);
			NOTIFY_ID++;
		}
	}

}
