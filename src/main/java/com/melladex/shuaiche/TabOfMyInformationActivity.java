/*
 * Shows the account tab. On each resume it reads the locally stored user, switches between the
 * logged-in and logged-out layouts, and asks the server for a fresh copy of the user. API results
 * come back as handler messages in handleMsg, which stores the returned user and redraws the
 * screen through setData. onCreate builds the avatar image options, binds the views and listeners,
 * and requests the common parameters that supply the service phone number. Taps are routed through
 * onClick, and most entries send a logged-out user to the login screen; the shared user field is
 * read by getData, handleMsg, setData and onClick.
 */
package com.melladex.shuaiche;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jmessage.android.uikit.chatting.ConversationListActivity;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.AlterAccountDataActivity;
import com.melladex.shuaiche.activity.account.FeedbackActivity;
import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.activity.account.MessageListActivity;
import com.melladex.shuaiche.activity.account.MyCollectActivity;
import com.melladex.shuaiche.activity.account.MyJifenActivity;
import com.melladex.shuaiche.activity.account.address.MyAddressActivity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderListActivity;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.CommonParameterBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class TabOfMyInformationActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Holds this activity; it is passed to the API calls, the database helper and the dialog
	 * builder.
	 */
	private TabOfMyInformationActivity context;
	private MyTitleView mMyTitleView;
	private ImageView iv_user_header;
	private TextView tv_user_name,tv_user_company_name,tv_service_phone,tv_company_status,tv_fail_reason;
	private Button btn_login,btn_qiandao;
	
	private LinearLayout lay_my_collect,lay_my_jifen,lay_my_addr,lay_my_chat,lay_apply_for_fail;
	private RelativeLayout lay_xunjia_order,lay_company_status,lay_baojia_order,lay_feedback,lay_service_phone;;
	private UserBean user;
	/**
	 * Set in getData only when a logged-in user exists, and reused by the refresh request made
	 * after a successful check-in.
	 */
	private int user_id;
	private Display currDisplay;
	private int displayWidth;
	DisplayImageOptions options;
	/**
	 * Starts empty and is replaced only when a non-null parameter bean arrives, so a tap before
	 * then dials with no number.
	 */
	private String service_phone = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_account);
		context = this;
		currDisplay = getWindowManager().getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		// Every avatar load uses these settings: cached in memory and on disk, decoded as RGB_565,
		// the default head image shown while loading, for an empty URI and on failure, stretched
		// exactly to the view, and corners rounded with a radius of 20 pixels.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
		// findViews must run before setListeners, because setListeners dereferences the view
		// fields that findViews assigns.
		findViews();
		setListeners();
		// Fetched once per creation, not on resume. service_phone stays empty until message 10144
		// arrives.
		UserApi.getCommonParams(handler, context, URLS.GET_PARAM);
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.REFRESH_USER_SUCC: // refreshed user data
			dismissProgressDialog();
			// The server copy replaces the user field, so later check-in and merchant-status taps
			// read the refreshed data.
			user = (UserBean) msg.obj;
			setData();
			break;
		case HandlerCode.REFRESH_USER_FAIL: // request failed
			dismissProgressDialog();
			break;
		case HandlerCode.GET_COMMON_PARAMENTER_SUCC: // common parameters loaded
			dismissProgressDialog();
			final CommonParameterBean bean = (CommonParameterBean) msg.obj;
			// A null bean leaves both the label and service_phone unchanged.
			if (bean!=null) {
				tv_service_phone.setText(bean.getKefu_number());
				service_phone = bean.getKefu_number();
			}
			break;
		case HandlerCode.GET_QIANDAO_SUCC: // check-in succeeded
			dismissProgressDialog();
			showToastMsg("签到成功");
			// The stored user is refreshed so the points screen shows the new total.
			UserApi.refreshUser(handler, context, user_id+"", URLS.REFRESH_USER);
			break;
		case HandlerCode.GET_QIANDAO_FAIL: // check-in failed
			dismissProgressDialog();
			// For failures, the message object carries the text that is shown to the user.
			showToastMsg(msg.obj.toString());
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		getData();
	}
	
	private void getData(){
		// Re-read on every resume, so a login or logout done on another screen shows when the user
		// returns to this tab.
		user = new UserDBUtils(context).getDbUserData();
		if (UserUtil.isLogin(context) && user!=null) {
			btn_login.setVisibility(View.GONE);
			tv_user_name.setVisibility(View.VISIBLE);
			btn_qiandao.setVisibility(View.VISIBLE);
			user_id = user.getId();
			// The cached user is drawn at once; the refresh request triggers a second setData call
			// when REFRESH_USER_SUCC arrives.
			loginJMessage();
			setData();
			UserApi.refreshUser(handler, context,user_id+"", URLS.REFRESH_USER);
		}else {
			btn_login.setVisibility(View.VISIBLE);
			tv_user_name.setVisibility(View.GONE);
			tv_user_company_name.setVisibility(View.GONE);
			btn_qiandao.setVisibility(View.GONE);
			iv_user_header.setImageResource(R.drawable.default_head_img);
			lay_apply_for_fail.setVisibility(View.GONE);
			tv_company_status.setText("未认证");
			// When logged out, the status row stays clickable so that tapping it leads to the
			// login screen through onClick.
			lay_company_status.setClickable(true);
		}
	}
	
	/**
	 * Logs in to JMessage only when it reports no current user; the account name is a fixed prefix
	 * plus the numeric id, so id 57 gives "shuaiChe57". The callback ignores the result, so a
	 * failed login is silent.
	 */
	private void loginJMessage(){
		if (JMessageClient.getMyInfo()==null) {
			JMessageClient.login("shuaiChe"+user.getId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
				@Override
				public void gotResult(int status, String desc) {
				}
			});
		}
	}
	
	/**
	 * When the load completes, the view is set to ImageTools' round version of the bitmap,
	 * replacing the rounded-corner display. A failed load falls back to the default image through
	 * the options, and progress is only logged.
	 */
	private void SetImg(String url){
		ImageLoader.getInstance().displayImage(url,
				iv_user_header, options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						 if (loadedImage != null) {
		                     iv_user_header.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
		                }
					}
				}, new ImageLoadingProgressListener() {

					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						LogUtil.showPrint("arg2,:" + current + ",arg3:"
								+ total);

					}
				});
	}
	
	private void setData(){
		// The header field may hold several URLs separated by semicolons, and the first non-empty
		// one is used: ";a.jpg;b.jpg" splits into "", "a.jpg", "b.jpg" and loads a.jpg. For ";;"
		// the split yields no parts, so img stays empty and the empty-URI default image is shown.
		if (!StringUtil.isNullOrEmpty(user.getHeader())) {
			String img = "";
			if (user.getHeader().contains(";")) {
				String [] strs = user.getHeader().split(";");
				for(int i=0;i<strs.length;i++){
					if (!StringUtil.isNullOrEmpty(strs[i])) {
						img = strs[i];
						break;
					}
				}
			}else {
				img = user.getHeader();
			}
			SetImg(img);
		}else {
			iv_user_header.setImageResource(R.drawable.default_head_img);
		}
		if (!StringUtil.isNullOrEmpty(user.getName())) {
			tv_user_name.setText(user.getName());
		}else {
			// An empty name is replaced by a fixed default display name.
			tv_user_name.setText("帅车速配用户");
		}
		
		// The company name is shown only when a merchant name exists and the merchant status is 4.
		if (!StringUtil.isNullOrEmpty(user.getMer_name()) && user.getMer_status()==4) {
			tv_user_company_name.setText(user.getMer_name());
			tv_user_company_name.setVisibility(View.VISIBLE);
		}else {
			tv_user_company_name.setVisibility(View.GONE);
		}
		// Both order rows are shown unless the personal status is 4 and the merchant status is
		// not, which hides the quote-order row. With merchant status 4 and any other personal
		// status, neither inner branch runs and both rows keep their previous visibility.
		if (user.getSelef_status()==4 ||user.getMer_status()==4) {
			if (user.getSelef_status()==4 && user.getMer_status()!=4){
				lay_xunjia_order.setVisibility(View.VISIBLE);
				lay_baojia_order.setVisibility(View.GONE);
			}else if (user.getSelef_status()==4 && user.getMer_status()==4) {
				lay_xunjia_order.setVisibility(View.VISIBLE);
				lay_baojia_order.setVisibility(View.VISIBLE);
			}
		}else {
			lay_xunjia_order.setVisibility(View.VISIBLE);
			lay_baojia_order.setVisibility(View.VISIBLE);
		}
		
		// Merchant status 1 to 4 each set their own label. The row is clickable only for 1 and 3,
		// where applying again is possible, and 3 also shows the rejection reason. Any other value
		// shows the unverified label and blocks taps.
		switch (user.getMer_status()) {
		case 1 :
			lay_apply_for_fail.setVisibility(View.GONE);
			tv_company_status.setText("未入驻");
			lay_company_status.setClickable(true);
			break;
		case 2 :
			lay_apply_for_fail.setVisibility(View.GONE);
			tv_company_status.setText("审核中");
			lay_company_status.setClickable(false);
			break;
		case 3 :
			lay_apply_for_fail.setVisibility(View.VISIBLE);
			tv_fail_reason.setText(user.getMer_resion());
			tv_company_status.setText("审核失败");
			lay_company_status.setClickable(true);
			break;
		case 4 :
			lay_apply_for_fail.setVisibility(View.GONE);
			tv_company_status.setText("审核成功");
			lay_company_status.setClickable(false);
			break;
		default:
			lay_apply_for_fail.setVisibility(View.GONE);
			tv_company_status.setText("未认证");
			lay_company_status.setClickable(false);
			break;
		}
		
	}

	@Override
	public void onBackPressed() {
		// Back is handed to the base class's two-press exit instead of closing the tab at once.
		exitBy2Click();
	}

	@Override
	protected void findViews() {
		// The title bar hides its left button; its right message icon opens the message list, or
		// the login screen when logged out.
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("个人中心");
		mMyTitleView.setLeftButtonVisibility(View.GONE);
		mMyTitleView.setRightBackGround(R.drawable.my_msg);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightBtnListener(new MyTitleView.RightBtnListener() {
			@Override
			public void onRightBtnClick() {
				if (UserUtil.isLogin(context)) {
					jumpToPage(MessageListActivity.class);
				}else {
					jumpToPage(LoginActivity.class);
				}
			}
		});
		iv_user_header = (ImageView) findViewById(R.id.iv_user_header);
		tv_user_name = (TextView) findViewById(R.id.tv_user_name);
		tv_user_company_name = (TextView) findViewById(R.id.tv_user_company_name);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_qiandao = (Button) findViewById(R.id.btn_qiandao);
		lay_my_collect = (LinearLayout) findViewById(R.id.lay_my_collect);
		lay_my_jifen = (LinearLayout) findViewById(R.id.lay_my_jifen);
		lay_my_addr = (LinearLayout) findViewById(R.id.lay_my_addr);
		lay_my_chat = (LinearLayout) findViewById(R.id.lay_my_chat);
		lay_xunjia_order = (RelativeLayout) findViewById(R.id.lay_xunjia_order);
		lay_baojia_order = (RelativeLayout) findViewById(R.id.lay_baojia_order);
		lay_feedback = (RelativeLayout) findViewById(R.id.lay_feedback);
		lay_service_phone = (RelativeLayout) findViewById(R.id.lay_service_phone);
		tv_service_phone = (TextView) findViewById(R.id.tv_service_phone);
		lay_company_status = (RelativeLayout) findViewById(R.id.lay_company_status);
		tv_company_status = (TextView) findViewById(R.id.tv_company_status);
		lay_apply_for_fail = (LinearLayout) findViewById(R.id.lay_apply_for_fail);
		tv_fail_reason = (TextView) findViewById(R.id.tv_fail_reason);
	}

	@Override
	protected void setListeners() {
		iv_user_header.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		lay_my_jifen.setOnClickListener(this);
		lay_my_chat.setOnClickListener(this);
		lay_my_addr.setOnClickListener(this);
		lay_my_collect.setOnClickListener(this);
		lay_xunjia_order.setOnClickListener(this);
		lay_baojia_order.setOnClickListener(this);
		lay_feedback.setOnClickListener(this);
		lay_service_phone.setOnClickListener(this);
		lay_company_status.setOnClickListener(this);
		btn_qiandao.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			jumpToPage(LoginActivity.class);
			break;
		case R.id.iv_user_header:
			if (UserUtil.isLogin(context)) {
				jumpToPage(AlterAccountDataActivity.class);
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		case R.id.btn_qiandao:
			CarsApi.getQianDao(handler, context, user.getId()+"", URLS.GET_QIANDAO);
			break;
		case R.id.lay_my_collect:
			if (UserUtil.isLogin(context)) {
				jumpToPage(MyCollectActivity.class);
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		case R.id.lay_my_jifen:
			if (UserUtil.isLogin(context)) {
				jumpToPage(MyJifenActivity.class);
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		case R.id.lay_my_addr:
			if (UserUtil.isLogin(context)) {
				jumpToPage(MyAddressActivity.class);
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		case R.id.lay_my_chat:
			if (UserUtil.isLogin(context)) {
				jumpToPage(ConversationListActivity.class);
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		case R.id.lay_xunjia_order:
			if (UserUtil.isLogin(context)) {
				jumpToPage(AskOrderListActivity.class);
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		case R.id.lay_baojia_order:
			if (UserUtil.isLogin(context)) {
				// Quote orders open the same list activity as inquiries, told apart by the extra
				// ask_type set to 1; the inquiry row passes no extra.
				Intent intent = new Intent(this, AskOrderListActivity.class);
				intent.putExtra("ask_type", 1);
				startActivity(intent);
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		case R.id.lay_feedback:
			if (UserUtil.isLogin(context)) {
				jumpToPage(FeedbackActivity.class);
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		case R.id.lay_service_phone:
			// The number passed is whatever service_phone holds at the moment of the tap.
			hintDialog("亲,您确定要打电话么?", service_phone);
			break;
		case R.id.lay_company_status:
			if (UserUtil.isLogin(context)) {
				// Merchant certification opens only after personal certification reaches status 4;
				// otherwise a toast asks the user to certify personally first.
				if (user.getSelef_status()==4) {
					jumpToPage(MerchantRenzhengActivity.class);
				}else {
					showToastMsg("请您先进行个人认证，再来进行商家认证");
				}
			}else {
				jumpToPage(LoginActivity.class);
			}
			break;
		default:
			break;
		}
	}
	
	public void hintDialog(String title,final String phone) {
		 // The dialog is shown before its window content is replaced, so the custom layout
		 // overrides what AlertDialog installs on show. The left button only dismisses the dialog.
		 final AlertDialog dlg = new AlertDialog.Builder(context).create();
		 dlg.show();
		 Window window = dlg.getWindow();
		 window.setContentView(R.layout.user_dialog_delete_order);
		 TextView tv_title = (TextView) window.findViewById(R.id.user_tv_title);
		 tv_title.setText(title);
		 Button left = (Button) window.findViewById(R.id.user_btn_left);
		 Button right = (Button) window.findViewById(R.id.user_btn_right);
		 right.setText("确定");
		 left.setOnClickListener(new View.OnClickListener() {
		     @Override
		     public void onClick(View v) {
		      dlg.dismiss();
		     }
		 });
		 right.setOnClickListener(new View.OnClickListener() {
		     @Override
		     public void onClick(View v) {
		      	Uri uri = Uri.parse("tel:" + phone);   
		      	Log.i("shopphone2", phone + "----------------------");
		                     // ACTION_DIAL opens the dialer with the number filled in but does not
		                     // place the call.
		                     Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
		                  
		                     dlg.dismiss();   
		                     startActivity(intentPhone);
		                     dlg.dismiss();
		     }
		 });
	}

}
