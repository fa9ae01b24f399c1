/*
 * Shows one merchant's detail page. onCreate reads mer_id from the intent and binds views. Each
 * onResume reloads the user from the local database, requests the shop detail and, when logged in,
 * asks for the favourite state. Replies arrive in handleMsg, which either fills the fields,
 * badges, rating and image carousel through setData or redraws the favourite icon. The title's
 * right button toggles the favourite, the phone icon leads through a confirm dialog to the dialer,
 * and the enquiry icon opens a chat with the merchant once a chat session exists.
 */
package com.melladex.shuaiche.activity.account.car;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.activity.account.ChatActivity;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.CarShopDetailBean;
import com.melladex.shuaiche.bean.ScrollAdBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UIUtil;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.FlowIndicator;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.ShopScrollViewPage;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CarShopDetailActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener,MyTitleView.RightBtnListener,View.OnClickListener{

	private TextView tv_carshop_detail_name;
	private TextView tv_carshop_detail_phone;
	private TextView tv_carshop_detail_shop_name;
	private TextView tv_carshop_detail_shop_zhuying;
	private TextView tv_carshop_detail_shop_fanwei;
	private TextView tv_carshop_detail_shop_beizhu;
	private TextView tv_carshop_detail_shop_lianxiren;
	private TextView tv_carshop_detail_shop_phone;
	private TextView tv_carshop_detail_shop_addr;

	private RatingBar rb_carshop_detail_star; 
	private ImageView rb_carshop_detail_liji_xunjia;
	private ImageView iv_carshop_detail_to_phoneimg;
	private ImageView iv_carshop_detail_xin;
	private ImageView iv_carshop_detail_jian;
	private ImageView iv_carshop_detail_zhu;
	
	private MyTitleView mMyTitleView;
	private ViewPager viewPager_shop_lunbo;
	TabPageIndicator indicator_shop;
	/**
	 * Carousel driver, created on the first detail reply that has images and reused afterwards; it
	 * stays null until then, which is why onResume and onPause check it.
	 */
	ShopScrollViewPage scroll_shop;
	private FlowIndicator flowIndicator_shop = null;
	List<ScrollAdBean> shopData = new ArrayList<>();
	/**
	 * Image URLs parsed from the shop's mer_images string by changList; rebuilt on every detail
	 * reply that has images and handed to the carousel.
	 */
	List<String> imageUrls;
	
	
	private Context context;
	public int displayWidth, displayHeight;
	private int mer_id;
	/**
	 * Local favourite state mirrored into the title icon; set from the server query and flipped on
	 * each successful toggle.
	 */
	private Boolean is_shoucang = false;
	UserBean user;
	/**
	 * Last shop detail received; it is null until the first successful reply, so the click
	 * handlers check it before use.
	 */
	CarShopDetailBean userbean;
	private Display currDisplay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carshop_detail);

		context = this;

		user = new UserDBUtils(context).getDbUserData();
		currDisplay = getWindowManager().getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		displayHeight = currDisplay.getHeight();
		
		// Defaults to 0 when the intent carries no mer_id; the value is sent as text in every
		// request.
		mer_id = getIntent().getIntExtra("mer_id", 0);
		
		findViews();
		setListeners();
		
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume so a login done in another screen is picked up; the detail is
		// also fetched again each time the page returns to the front.
		user = new UserDBUtils(context).getDbUserData();
		getData();
		// The favourite state is only queried when logged in; otherwise the icon keeps the
		// not-favourited image set in findViews.
		if (UserUtil.isLogin(context)) {
			IsCollection();
		}
		if (scroll_shop != null) {
			scroll_shop.restart();
		}
	}
	
	private void getData() {
		UserApi.GetShopDetail(handler, context, mer_id+"", URLS.REFRESH_USER);
	}
	
	private void IsCollection() {
		if (user != null) {
			CarsApi.IsCollection(handler, this,
					user.getId() + "", mer_id + "", URLS.SHOP_IS_COLLECTION);
		}
	}
	
	private void Collection() {
		// Called only from onRightBtnClick after its login check, which the direct user.getId()
		// call relies on.
		CarsApi.Collection(handler, this, user.getId() + "",
				mer_id + "", URLS.SHOP_COLLECTION_SAVE);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.REFRESH_USER_SUCC:
			dismissProgressDialog();
			// The shop detail reply arrives under the REFRESH_USER_SUCC code, with a
			// CarShopDetailBean as its payload.
			userbean = (CarShopDetailBean) msg.obj;
			setData();
			break;
		case HandlerCode.REFRESH_USER_FAIL:
			dismissProgressDialog();
			break;
		case HandlerCode.GET_IS_COLLECTION_SUCC:
			if (msg.obj != null) {
				String reply = msg.obj.toString().trim();
				// A reply of "1" marks the shop favourited and "0" not; any other text leaves
				// is_shoucang unchanged, but the icon is still redrawn from it.
				if (reply.equals("1")) {
					is_shoucang = true;
				} else if (reply.equals("0")) {
					is_shoucang = false;
				}
				shoucangOR(is_shoucang);
			}
			break;
		case HandlerCode.GET_COLLECTION_SUCC:
			if (msg.obj != null) {
				this.showToastMsg(msg.obj.toString());
				// The toggle reply only carries a message to show, so the state is flipped
				// locally; for example, a favourited shop becomes not favourited after a
				// successful call.
				is_shoucang = !is_shoucang;
				shoucangOR(is_shoucang);
			}
			break;
		case HandlerCode.GET_COLLECTION_FAIL:
			this.showToastMsg("收藏失败");
			break;

		default:
			break;
		}

	}
	private void setData() {
		if (userbean != null) {
			if (userbean.getMer_images() != null) {
				// Rebuilds imageUrls and refreshes the carousel only when the shop has an image
				// string; otherwise the previous images stay.
				changList(userbean.getMer_images());
				Log.i("img", userbean.getMer_images());
			}
			tv_carshop_detail_name.setText(userbean.getMer_name() != null ? userbean
					.getMer_name() : "");
			// A badge shows only when its flag equals 1; 0 or any other value hides it. The next
			// two badges follow the same rule.
			if (!StringUtil.isNullOrEmpty(userbean.getMer_is_xin()+"") && userbean.getMer_is_xin() == 1) {
				iv_carshop_detail_xin.setVisibility(View.VISIBLE);
			} else {
				iv_carshop_detail_xin.setVisibility(View.GONE);
			}
			if (!StringUtil.isNullOrEmpty(userbean.getMer_is_jian()+"") && userbean.getMer_is_jian() == 1) {
				iv_carshop_detail_jian.setVisibility(View.VISIBLE);
			} else {
				iv_carshop_detail_jian.setVisibility(View.GONE);
			}
			if (!StringUtil.isNullOrEmpty(userbean.getMer_is_zhu()+"") && userbean.getMer_is_zhu() == 1) {
				iv_carshop_detail_zhu.setVisibility(View.VISIBLE);
			} else {
				iv_carshop_detail_zhu.setVisibility(View.GONE);
			}
			// A star value of 0 is shown as a full rating of 5; any other value is passed through,
			// so 3 shows three stars.
			if (userbean.getMer_star() != 0) {
				rb_carshop_detail_star.setRating(userbean.getMer_star());
			} else if(userbean.getMer_star() == 0){
				rb_carshop_detail_star.setRating(5);
			}
			tv_carshop_detail_phone.setText(userbean.getMer_phone() != null ? userbean
					.getMer_phone() : "");
			tv_carshop_detail_shop_name.setText(userbean.getMer_name() != null ? userbean
					.getMer_name() : "");
			if(userbean.getMer_main_type() != null){
				// When the text contains a comma, its first character is dropped, so
				// ",wash,repair" shows "wash,repair"; text without a comma is shown as is. The
				// business scope below follows the same rule.
				if (userbean.getMer_main_type().contains(",")) {
					String main = userbean.getMer_main_type().substring(1);
					tv_carshop_detail_shop_zhuying.setText(main);
				}else{
					tv_carshop_detail_shop_zhuying.setText(userbean.getMer_main_type() != null ? userbean
							.getMer_main_type() : "");
				}
			}else{
				tv_carshop_detail_shop_zhuying.setText("");
			}
			if(userbean.getMer_manage_type() != null){
				if (userbean.getMer_manage_type().contains(",")) {
					String fanwei = userbean.getMer_manage_type().substring(1);
					tv_carshop_detail_shop_fanwei.setText(fanwei);
				}else{
					tv_carshop_detail_shop_fanwei.setText(userbean.getMer_manage_type() != null ? userbean
							.getMer_manage_type() : "");
				}
			}else{
				tv_carshop_detail_shop_fanwei.setText("");
			}
			tv_carshop_detail_shop_beizhu.setText(userbean.getMer_bak() != null ? userbean
					.getMer_bak() : "");
			tv_carshop_detail_shop_lianxiren.setText(userbean.getMer_contact() != null ? userbean
					.getMer_contact() : "");
			tv_carshop_detail_shop_phone.setText(userbean.getMer_phone() != null ? userbean
					.getMer_phone() : "");
			// Address parts are joined in the order province, city, area, street with no
			// separator; a null part becomes empty, so a province and a street alone run together.
			tv_carshop_detail_shop_addr
					.setText((userbean.getMer_province() != null ? userbean
							.getMer_province() : "")
							+ (userbean.getMer_city() != null ? userbean
									.getMer_city() : "")
							+ (userbean.getMer_area() != null ? userbean
									.getMer_area() : "")
							+ (userbean.getMer_addr() != null ? userbean
									.getMer_addr() : ""));

		}

	}
	
	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("商家详情");
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightBtnListener(this);
		// Starts with the not-favourited icon; shoucangOR replaces it once the favourite query or
		// a toggle succeeds.
		mMyTitleView.setRightBackGround(R.drawable.img_weishoucang_shop);
		// Resizes the right title icon to a 30dp square, converted to pixels for this screen.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMyTitleView.iv_right.getLayoutParams();
		params.width =  UIUtil.dip2px(context, 30);
		params.height =  UIUtil.dip2px(context, 30);
		mMyTitleView.iv_right.setLayoutParams(params);

		tv_carshop_detail_name = (TextView) findViewById(R.id.tv_carshop_detail_name);
		tv_carshop_detail_phone = (TextView) findViewById(R.id.tv_carshop_detail_phone);
		tv_carshop_detail_shop_name = (TextView) findViewById(R.id.tv_carshop_detail_shop_name);
		tv_carshop_detail_shop_zhuying = (TextView) findViewById(R.id.tv_carshop_detail_shop_zhuying);
		tv_carshop_detail_shop_fanwei = (TextView) findViewById(R.id.tv_carshop_detail_shop_fanwei);
		tv_carshop_detail_shop_beizhu = (TextView) findViewById(R.id.tv_carshop_detail_shop_beizhu);
		tv_carshop_detail_shop_lianxiren = (TextView) findViewById(R.id.tv_carshop_detail_shop_lianxiren);
		tv_carshop_detail_shop_phone = (TextView) findViewById(R.id.tv_carshop_detail_shop_phone);
		tv_carshop_detail_shop_addr = (TextView) findViewById(R.id.tv_carshop_detail_shop_addr);

		rb_carshop_detail_star = (RatingBar) findViewById(R.id.rb_carshop_detail_star);
		rb_carshop_detail_liji_xunjia = (ImageView) findViewById(R.id.rb_carshop_detail_liji_xunjia);
		iv_carshop_detail_to_phoneimg = (ImageView) findViewById(R.id.iv_carshop_detail_to_phoneimg);
		iv_carshop_detail_xin = (ImageView) findViewById(R.id.iv_carshop_detail_xin);
		iv_carshop_detail_jian = (ImageView) findViewById(R.id.iv_carshop_detail_jian);
		iv_carshop_detail_zhu = (ImageView) findViewById(R.id.iv_carshop_detail_zhu);
		
		viewPager_shop_lunbo = (ViewPager) findViewById(R.id.viewPager);
		viewPager_shop_lunbo.setFocusable(true);
		viewPager_shop_lunbo.setFocusableInTouchMode(true);
		viewPager_shop_lunbo.requestFocus();
		flowIndicator_shop = (FlowIndicator) findViewById(R.id.flowIndicator);
		
	}
	/**
	 * Splits the ';'-separated image string into imageUrls. Each ";;" is first reduced to ";". For
	 * example, "a.jpg;;b.jpg" gives [a.jpg, b.jpg]. Java's split drops trailing empty entries, so
	 * "a;b;" gives [a, b], but a leading ';' keeps an empty first entry. An empty string yields
	 * one empty entry.
	 */
	private void changList(String data){
		imageUrls = new ArrayList<>();
		if (data != null) {
			if (data.contains(";;")) {
				String dat = data.replace(";;", ";");
				if (dat.contains(";")) {
					String[] str =dat.split(";");
					for (int i = 0; i < str.length; i++) {
						imageUrls.add(str[i]);
					}
				}else{
					imageUrls.add(dat);
				}
				
			}else if (data.contains(";")) {
				String[] str =data.split(";");
				for (int i = 0; i < str.length; i++) {
					imageUrls.add(str[i]);
				}
				
			}else{
				imageUrls.add(data);
			}
			
			Log.i("data2", imageUrls+"");
			
			// Runs only after imageUrls is rebuilt, so the carousel and the dot indicator use the
			// latest list.
			showLunboShop();
		}
		
	}
	private void showLunboShop(){
		if (imageUrls != null) {
			// The dot indicator's count follows the image count, so three URLs give three dots.
			flowIndicator_shop.setCount(imageUrls.size());
			// The carousel is built once with a value of 5 and afterwards only given new data, so
			// repeated replies reuse one driver; init runs in both cases.
			if (scroll_shop == null) {
				scroll_shop = new ShopScrollViewPage(viewPager_shop_lunbo,imageUrls,this, 5);
			}else{
				scroll_shop.setData_(imageUrls);
			}
			scroll_shop.init();
			// A new TabPageIndicator is attached on each call; its page-change listener moves the
			// selected dot to the page being shown.
			indicator_shop = new TabPageIndicator(this);
			indicator_shop.setViewPager(viewPager_shop_lunbo);
			indicator_shop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int arg0) {
					
					flowIndicator_shop.setSeletion(arg0);
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
					
				}
			});
		}
	}

	@Override
	protected void setListeners() {
		iv_carshop_detail_to_phoneimg.setOnClickListener(this);
		rb_carshop_detail_liji_xunjia.setOnClickListener(this);
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (scroll_shop != null) {
			scroll_shop.pause();
		}
	}
	@Override
	public void onRightBtnClick() {
		// Guests are sent to the login screen; on return, onResume reloads the user and the
		// favourite state.
		if (UserUtil.isLogin(context)) {
			Collection();
		} else {
			jumpToPage(LoginActivity.class);
		}
		
	}
	private void shoucangOR(Boolean is_shoucang) {
		if(is_shoucang) {
			mMyTitleView.setRightBackGround(R.drawable.img_yishoucang_shop);
		}else {
			mMyTitleView.setRightBackGround(R.drawable.img_weishoucang_shop);
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_carshop_detail_liji_xunjia:
			// Guests are sent to login with a prompt, and the rest of the handler is skipped.
			if(!UserUtil.isLogin(context)) {
				UserUtil.jumpToLogin(context);
				Toast.makeText(context, "请先登录", Toast.LENGTH_LONG).show();
				return;
			}
			if (userbean != null) {
				if (userbean.getId() != 0) {
					// With an active chat session, the chat screen opens as a one-to-one chat with
					// the id "shuaiChe" plus the merchant id.
					if (JMessageClient.getMyInfo() != null) {
						Intent intent = new Intent();
						intent.putExtra("targetId", "shuaiChe"+userbean.getId());
			        	intent.putExtra("isGroup",false);
			        	intent.setClass(context, ChatActivity.class);
			        	context.startActivity(intent);
					}else{
						//登录极光用户
						UserBean user= new UserDBUtils(context).getDbUserData();
						// Without a session, this click only logs the current user into the chat
						// service as "shuaiChe" plus their id and prints the result; no chat
						// opens, so a later click is what opens it.
						JMessageClient.login("shuaiChe"+user.getId(), "JMESSAGE_PASSWORD", new BasicCallback() {

							@Override
							public void gotResult(int status, String desc) {
								System.err.println("--------------->status:" + status + "------------>desc:"+ desc);	
							}
						});
					}
				}
			}
			
			break;
		case R.id.iv_carshop_detail_to_phoneimg:
			if (userbean != null) {
				// The merchant's phone is passed to the confirm dialog, which builds the tel: URI
				// from it.
				hintDialog("亲,您确定要打电话么?", userbean.getMer_phone());
			}
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Builds the dialog from a custom layout: the left button just closes it and the right one,
	 * relabelled, opens the dialer. The layout is set on the window after show(), and its views
	 * are found through that window.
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
				// ACTION_DIAL opens the dialer with the number filled in; the user still has to
				// place the call.
				Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
				dlg.dismiss();
				startActivity(intentPhone);
				dlg.dismiss();
			}
		});

	}
	
}
