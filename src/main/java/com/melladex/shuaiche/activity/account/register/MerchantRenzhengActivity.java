/*
 * Lets a logged-in user fill in and submit a merchant verification form: logo, company details,
 * region, and two sets of vehicle types (main and managed). onCreate loads the stored user, wires
 * the views and, when the user's merchant status is 3, pre-fills the form from that stored record.
 * Vehicle-type choices come back as lists posted to the static handler_. Each handler case
 * rebuilds a display name string plus comma-separated id and parent-id strings. Region choices are
 * read from preferences on every onResume and cleared in onDestroy. The title bar's right button
 * validates all fields and submits them through UserApi; handleMsg handles the success and failure
 * codes.
 */
package com.melladex.shuaiche.activity.account.register;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.PreferencesManager;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.address.Region_Sheng_Activity;
import com.melladex.shuaiche.activity.account.car.Car_Type_Activity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.CarsTypeDBUtils;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.popwin.HeadImgPopupWindow;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class MerchantRenzhengActivity extends BaseActivity implements
		View.OnClickListener {

	private MerchantRenzhengActivity context;
	private MyTitleView mMyTitleView;
	private RelativeLayout lay_my_touxiang;
	private ImageView iv_my_touxiang;
	private EditText et_mer_name, et_mer_contact, et_mer_phone, et_mer_addr;
	private RelativeLayout lay_mer_addr, lay_mer_main_type,
			lay_mer_manage_type;
	private TextView tv_mer_addr, tv_mer_main_type, tv_mer_manage_type;
	private EditText et_mer_bak;

	/** 当前登录用户 */
	private UserBean user;
	private HeadImgPopupWindow imgPop;

	/** 商家头像 */
	private String mer_image;
	/**
	 * File name of the most recently saved picture; saveFile reads it back as a scaled preview
	 * bitmap.
	 */
	private String str_header;
	/** 三级地区联动 */
	private String mer_province_id, mer_city_id, mer_area_id;
	private String mer_province, mer_city, mer_area;// 地区名称
	/** 主营车型 */
	private String mer_main_type;
	/**
	 * Comma-separated ids of the chosen main vehicle types. It starts empty so the first handler
	 * message builds it from scratch.
	 */
	private String mer_main_type_ids = "";
	/** 经营车型 */
	private String mer_manage_type;
	private String mer_manage_type_ids = "";
	/**
	 * Parent ids of the chosen types, built by the same rules as the id strings. Both parent-id
	 * strings go into the submit call.
	 */
	private String mer_main_ones_type_ids = "";
	private String mer_manage_ones_type_ids = "";

	DisplayImageOptions options;// 显示图片的设置
	private int displayWidth;// 屏幕宽度
	private Display currDisplay;// 获取屏幕当前分辨率
	/**
	 * Static so that a message can be posted to this screen without holding a reference to the
	 * activity. It is set in onCreate and reset to null in onDestroy.
	 */
	public static Handler handler_ = null;
	private CarsTypeDBUtils carsTypeDB;

	/** 主营与经营标示,为true==重新选择车型,false==表示不作处理 */
	private boolean main_flag = false, manage_flag = false;

	/**
	 * Kept so that it can be passed back to the car type picker as the "list" extra when that
	 * picker is opened again.
	 */
	List<CarsTypeBean> main_list;//主营车型
	List<CarsTypeBean> manage_list;//经营车型
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_merchant_renzheng);
		context = this;
		// 获取屏幕当前分辨率
		currDisplay = getWindowManager().getDefaultDisplay();
		// Stored once here; saveFile uses a quarter of it as the preview size.
		displayWidth = currDisplay.getWidth();
		// 获取用户信息
		user = new UserDBUtils(context).getDbUserData();
		carsTypeDB = new CarsTypeDBUtils(context);
		findViews();
		setListeners();
		// Only this status pre-fills the form. The flags make the first incoming list replace the
		// stored values instead of appending to them.
		if (user.getMer_status() == 3) {// 可编辑
			setData();
			main_flag = true;
			manage_flag = true;
		}
		
		// Created after findViews because both cases write into the text views found there.
		handler_ = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// 从缓存中加载主营车型信息
				case HandlerCode.SEND_MAIN_TYPE:
					main_list = (List<CarsTypeBean>) msg.obj;
					
					// The first list after a pre-fill replaces the stored values. The flag is then
					// cleared, so later lists are merged into what is already selected.
					if (main_flag) {
						mer_main_type_ids = "";
						mer_main_ones_type_ids = "";
						mer_main_type = "";
					}
					main_flag = false;
					
					// Lets the first name be assigned instead of appended, so the joined text has
					// no leading comma.
					boolean mFirst=true;
					for (int i = 0; i < main_list.size(); i++) {
						// Ids are built as a comma-separated string. When the string is still
						// empty and this is the last item, the id gets a comma on both sides.
						// Otherwise each new id is followed by a comma. For example, ids [5, 7]
						// give "5,7," and a single id 5 gives ",5,". An id is added only if it is
						// not already one of the comma-separated ids (1 is added after 11).
						if (StringUtil.isNullOrEmpty(mer_main_type_ids)&&StringUtil.isNullOrEmpty(mer_main_ones_type_ids)&&main_list.size() - 1 == i) {
							mer_main_type_ids += "," + main_list.get(i).getId()+ ",";
							mer_main_ones_type_ids += "," + main_list.get(i).getParent_id()+ ",";
						} else {
							if (!("," + mer_main_type_ids).contains("," + main_list.get(i).getId() + ",")) {
								mer_main_type_ids += main_list.get(i).getId()+ ",";
							}
							if (!("," + mer_main_ones_type_ids).contains("," + main_list.get(i).getParent_id() + ",")) {
								mer_main_ones_type_ids += main_list.get(i).getParent_id() + ",";
							}
						}
						
						// Names are joined with commas. Types "A" and "B" give "A,B". A name is
						// skipped when the current text already contains it.
						if (StringUtil.isNullOrEmpty(mer_main_type)&&mFirst) {
							mer_main_type=main_list.get(i).getName();
							mFirst=false;
						}else {
							if (!mer_main_type.contains(main_list.get(i).getName())) {
								mer_main_type +=","+ main_list.get(i).getName();
							}
						}
					}

					System.out.println("----------------mer_main_type-------->"+ mer_main_type);
					System.out.println("----------------mer_main_type_ids-------->"+ mer_main_type_ids);
					
					tv_mer_main_type.setText(mer_main_type);
					break;
				//从缓存中加载经营车型信息
				case HandlerCode.SEND_MANAGE_TYPE:
					manage_list = (List<CarsTypeBean>) msg.obj;
					
					if (manage_flag) {
						mer_manage_type_ids = "";
						mer_manage_ones_type_ids = "";
						mer_manage_type = "";
					}
					manage_flag = false;
					
					boolean mFirstManage=true;
					// Same building rules as the main type case, applied to the managed type
					// fields. Here the name text is built before the id strings, which has no
					// effect on the result.
					for (int i = 0; i < manage_list.size(); i++) {
						if (StringUtil.isNullOrEmpty(mer_manage_type)&&mFirstManage) {
							mFirstManage=false;
							mer_manage_type=manage_list.get(i).getName();
						}else {
							if (!mer_manage_type.contains(manage_list.get(i).getName())) {
								mer_manage_type += ","+manage_list.get(i).getName();
							}
						}
					
						
						if (StringUtil.isNullOrEmpty(mer_manage_type_ids)&&StringUtil.isNullOrEmpty(mer_manage_ones_type_ids)&&manage_list.size() - 1 == i) {
							mer_manage_type_ids += "," + manage_list.get(i).getId()+ ",";
							mer_manage_ones_type_ids += "," + manage_list.get(i).getParent_id()+ ",";
						} else {
							if (!("," + mer_manage_type_ids).contains("," + manage_list.get(i).getId() + ",")) {
								mer_manage_type_ids += manage_list.get(i).getId()+ ",";
							}
							if (!("," + mer_manage_ones_type_ids).contains("," + manage_list.get(i).getParent_id() + ",")) {
								mer_manage_ones_type_ids += manage_list.get(i).getParent_id() + ",";
							}
						}
					}
					System.out.println("----------------mer_manage_type-------->"+ mer_manage_type);
					System.out.println("----------------mer_manage_type_ids-------->"+ mer_manage_type_ids);
					tv_mer_manage_type.setText(mer_manage_type);
					break;

				default:
					break;
				}

			}
		};
	}

	/**
	 * 设置成编辑状态下,要显示数据让用户编辑首次默认显示的数据
	 */
	private void setData() {
		// Null fields become empty strings so the edit boxes never show the word "null".
		et_mer_name.setText(user.getMer_name() != null ? user.getMer_name()
				: "");
		et_mer_contact.setText(user.getMer_contact() != null ? user
				.getMer_contact() : "");
		et_mer_phone.setText(user.getMer_phone() != null ? user.getMer_phone()
				: "");
		// 地址显示
		mer_province_id = user.getMer_province_id();
		mer_city_id = user.getMer_city_id();
		mer_area_id = user.getMer_area_id();
		mer_province = user.getMer_province();
		mer_city = user.getMer_city();
		mer_area = user.getMer_area();
		tv_mer_addr.setText(user.getMer_province() + user.getMer_city()
				+ user.getMer_area());
		et_mer_addr.setText(user.getMer_addr() != null ? user.getMer_addr()
				: "");
		// 主营车型显示
		mer_main_type = user.getMer_main_type();
		// The stored id strings are kept so that the picker can be told which types were chosen
		// before.
		mer_main_type_ids=user.getMer_main_type_ids();
		// 经营车型显示
		mer_manage_type = user.getMer_manage_type();
		mer_manage_type_ids=user.getMer_manage_type_ids();
		
		tv_mer_main_type
				.setText(mer_main_type != null ? mer_main_type : "");
		tv_mer_manage_type.setText(mer_manage_type != null ? mer_manage_type
				: "");
		// 备注内容
		et_mer_bak
				.setText(user.getMer_bak() != null ? user.getMer_bak() : "");

		// 商家头像
		mer_image = user.getMer_logo();
		// A logo value can hold several entries separated by ";". The first non-empty entry is
		// shown, so ";a;b" displays "a".
		if (!StringUtil.isNullOrEmpty(mer_image)) {
			String img = "";
			if (mer_image.contains(";")) {
				String strs[] = mer_image.split(";");
				for (int i = 0; i < strs.length; i++) {
					if (!StringUtil.isNullOrEmpty(strs[i])) {
						img = strs[i];
						break;
					}
				}
			} else {
				img = mer_image;
			}
			ImageLoader.getInstance().displayImage(img, iv_my_touxiang,
					ImageTools.getDefaultOptions());
		}
	}

	/**
	 * On success or failure the progress dialog is closed, the message text is shown and the
	 * submit button works again. Success also closes the screen.
	 */
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.MERCHANT_RENZHENG_SUCC:
			mMyTitleView.iv_right.setClickable(true);
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			finish();
			break;
		case HandlerCode.MERCHANT_RENZHENG_FAIL:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			mMyTitleView.iv_right.setClickable(true);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so a region picked in the region screens is shown
		// as soon as the user comes back.
		getArea();// 获取用户选择的地址
	}

	@Override
	protected void findViews() {
		lay_my_touxiang = (RelativeLayout) findViewById(R.id.lay_my_touxiang);
		iv_my_touxiang = (ImageView) findViewById(R.id.iv_my_touxiang);
		et_mer_name = (EditText) findViewById(R.id.et_mer_name);
		et_mer_contact = (EditText) findViewById(R.id.et_mer_contact);
		et_mer_phone = (EditText) findViewById(R.id.et_mer_phone);
		lay_mer_addr = (RelativeLayout) findViewById(R.id.lay_mer_addr);
		tv_mer_addr = (TextView) findViewById(R.id.tv_mer_addr);
		et_mer_addr = (EditText) findViewById(R.id.et_mer_addr);
		lay_mer_main_type = (RelativeLayout) findViewById(R.id.lay_mer_main_type);
		tv_mer_main_type = (TextView) findViewById(R.id.tv_mer_main_type);
		lay_mer_manage_type = (RelativeLayout) findViewById(R.id.lay_mer_manage_type);
		tv_mer_manage_type = (TextView) findViewById(R.id.tv_mer_manage_type);
		et_mer_bak = (EditText) findViewById(R.id.et_mer_bak);
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("商家认证");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightText("立即认证");

		// Lets the right button size itself to its text label.
		RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mMyTitleView.iv_right
				.getLayoutParams();
		rl.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		rl.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		mMyTitleView.iv_right.setLayoutParams(rl);
		mMyTitleView.setRightBtnListener(new MyTitleView.RightBtnListener() {

			@Override
			public void onRightBtnClick() {
				// Checks run in a fixed order. The first empty field shows its prompt and stops
				// the chain. Both the shown type text and the id string must be non-empty.
				if (StringUtil.isNullOrEmpty(mer_image)) {
					showToastMsg("请上传商家头像");
				} else if (StringUtil.isNullOrEmpty(et_mer_name.getText()
						.toString())) {
					showToastMsg("请输入公司名称");
				} else if (StringUtil.isNullOrEmpty(et_mer_phone.getText()
						.toString())) {
					showToastMsg("请输入公司联络电话");
				} else if (StringUtil.isNullOrEmpty(et_mer_contact.getText()
						.toString())) {
					showToastMsg("请输入公司联络人");
				} else if (StringUtil.isNullOrEmpty(tv_mer_main_type.getText()
						.toString())||StringUtil.isNullOrEmpty(mer_main_type_ids)) {
					showToastMsg("请选择您的公司主营车型配件");
				} else if (StringUtil
						.isNullOrEmpty(tv_mer_addr.getText().toString())
						|| StringUtil.isNullOrEmpty(mer_province_id)
						|| StringUtil.isNullOrEmpty(mer_city_id)
						|| StringUtil.isNullOrEmpty(mer_area_id)) {
					showToastMsg("请选择您的所在地区");
				} else if (StringUtil.isNullOrEmpty(et_mer_addr.getText()
						.toString())) {
					showToastMsg("请输入您的详细地址");
				} else if (StringUtil.isNullOrEmpty(tv_mer_manage_type
						.getText().toString())||StringUtil.isNullOrEmpty(mer_manage_type_ids)) {
					showToastMsg("请选择您的公司经营范围配件");
				} else {
					// The button stays disabled until handleMsg gets a result, so a second tap
					// cannot send a second request.
					mMyTitleView.iv_right.setClickable(false);
					showProgressDialog();
					// Arguments are positional, so their order must match the parameter order of
					// UserApi.merchantRenzheng. The logo goes in as the mer_image string.
					UserApi.merchantRenzheng(
							handler,
							context,
							user.getId() + "",
							et_mer_name.getText().toString(),
							et_mer_phone.getText().toString(),
							et_mer_contact.getText().toString(),
							mer_province_id,
							mer_city_id,
							mer_area_id,
							et_mer_addr.getText().toString(),
							mer_main_type_ids,
							tv_mer_main_type.getText().toString(),
							tv_mer_manage_type.getText().toString(),
							mer_manage_type_ids,
							et_mer_bak.getText().toString(),
							mer_image,
							null,
							mer_main_ones_type_ids,
							mer_manage_ones_type_ids,
							URLS.MEICHANT_RENZHENG);
				}
			}
		});
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
	}

	@Override
	protected void setListeners() {
		iv_my_touxiang.setOnClickListener(this);
		lay_my_touxiang.setOnClickListener(this);
		lay_mer_addr.setOnClickListener(this);
		lay_mer_main_type.setOnClickListener(this);
		lay_mer_manage_type.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_my_touxiang:
		case R.id.iv_my_touxiang:// 商家头像
			// The popup is created on the first tap and reused afterwards.
			if (imgPop == null) {
				imgPop = new HeadImgPopupWindow(this, this);
			}
			imgPop.showAtLocation(MerchantRenzhengActivity.this
					.findViewById(R.id.lay_my_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.lay_mer_addr:// 所在地区
			jumpToPage(Region_Sheng_Activity.class);
			break;

		case R.id.lay_mer_main_type:// 主营车型
			// Type 2 marks a main-type pick and type 3 a managed-type pick. main_list is null
			// until the handler has received a list.
			Bundle bundle=new Bundle();
			bundle.putInt("type", 2);
			bundle.putSerializable("list",(Serializable)main_list);
			// The previous ids are passed only while the pre-filled values are still in force.
			if (main_flag) {//编辑状态,加载上次数据,需要加载所选择的id
				bundle.putString("mer_main_type_ids", mer_main_type_ids);
			}
			// Cached car type rows are deleted before the picker opens, so each pick starts from
			// an empty table.
			carsTypeDB.deleteCarsTypeList();
			jumpToPage(Car_Type_Activity.class,bundle,false);
			break;
		case R.id.lay_mer_manage_type:// 经营车型
			bundle=new Bundle();
			bundle.putInt("type", 3);
			bundle.putSerializable("list",(Serializable)manage_list);
			if (manage_flag) {//编辑状态,加载上次数据
				bundle.putString("mer_manage_type_ids", mer_manage_type_ids);
			}
			carsTypeDB.deleteCarsTypeList();
			jumpToPage(Car_Type_Activity.class,bundle,false);
			break;
		// The inherited crop settings are set before capture starts; both this case and the album
		// case use the same values.
		case R.id.paizhao:// 拍照
			mHorizontalPadding = 0;
			scale = 0.75f;
			startCaptureNew();
			if (imgPop != null) {
				imgPop.dismiss();
			}
			break;
		case R.id.xiangce:// 相册
			mHorizontalPadding = 0;
			scale = 0.75f;
			startAlbumNew();
			if (imgPop != null) {
				imgPop.dismiss();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		super.saveFile(bm, fileName);
		if (!StringUtil.isNullOrEmpty(fileName)) {
			str_header = fileName;
			// 找到要加载图片的控件
			int width = displayWidth / 4;
			int height = displayWidth / 4;
			Bitmap bitmap = getImageBitmap(width, height, str_header);
			mer_image = bitmapToString(bm);
			iv_my_touxiang.setImageBitmap(bitmap);
		}
	}

	/** 获取用户选择的地址 */
	public void getArea() {
		// The keys must match the ones the region screens write. The mixed naming ("areaId"
		// against "city_id") has to stay as it is.
		PreferencesManager instance = PreferencesManager.getInstance();
		String province_id = instance.getString("province_id", "");
		String province_name = instance.getString("province_name", "");
		String city_id = instance.getString("city_id", "");
		String city_name = instance.getString("city_name", "");
		String area_id = instance.getString("areaId", "");
		String area_name = instance.getString("areaName", "");
		// A partial selection is ignored. All six values must be present before the form and its
		// fields are updated.
		if (!StringUtil.isNullOrEmpty(province_id)
				&& !StringUtil.isNullOrEmpty(city_id)
				&& !StringUtil.isNullOrEmpty(area_id)
				&& !StringUtil.isNullOrEmpty(province_name)
				&& !StringUtil.isNullOrEmpty(city_name)
				&& !StringUtil.isNullOrEmpty(area_name)) {
			tv_mer_addr.setText(province_name + city_name + area_name);
			mer_province_id = province_id;
			mer_province = province_name;
			mer_city_id = city_id;
			mer_city = city_name;
			mer_area_id = area_id;
			mer_area = area_name;
		}
	}

	/** 清空地址 */
	public void clearArea() {
		// Removes the same six keys getArea reads, so a later visit does not start with an old
		// region.
		PreferencesManager instance = PreferencesManager.getInstance();
		instance.clearData("province_id");
		instance.clearData("province_name");
		instance.clearData("city_id");
		instance.clearData("city_name");
		instance.clearData("areaName");
		instance.clearData("areaId");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the region kept for this form and drops the static handler, so messages sent
		// after this point no longer reach the closed screen.
		clearArea();
		handler_ = null;
	}
}
