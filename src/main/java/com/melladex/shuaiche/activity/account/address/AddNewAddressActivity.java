/*
 * Edits or creates one delivery address for the stored user. The launching intent's "addresswhat"
 * value picks the mode: 1 fills the form from a passed AddressBean and shows the delete button,
 * and any other value starts empty. The region is chosen on a separate picker screen. Its result
 * comes back through PreferencesManager keys, which getArea reads on each resume and clearArea
 * removes on destroy. Saving or deleting calls AddressApi with the shared handler, and handleMsg
 * closes the screen on success or keeps it open with a toast on failure.
 */
package com.melladex.shuaiche.activity.account.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.PreferencesManager;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.AddressApi;
import com.melladex.shuaiche.bean.AddressBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

/**
 * 添加收货人地址
 *
 */
public class AddNewAddressActivity extends BaseActivity {

	private Intent intent;
	private MyTitleView mMyTitleView;
	/**
	 * 1 means edit mode; every other value means add mode, including the default 0 when the extra
	 * is absent.
	 */
	private int type;
	private EditText et_name, et_phone, et_postcode;
	/**
	 * Sent to the server as "1" or "0" and overwritten from the checkbox on each save, so this
	 * initial value is never what gets sent.
	 */
	private String isdefault = "1";// 是否设为默认地址
	private Button btn_delete;
	private CheckBox cb_is_default_address;
	private EditText et_arddess; // 详细地址
	private TextView tv_area; // 省份
	private RelativeLayout lay_arddess_choose;
	UserBean user;
	/**
	 * Stays null in add mode, so updateMyAddress receives no id; in edit mode it holds the passed
	 * bean's id as text.
	 */
	private String addressid = null;

	/**
	 * Region ids sent with a save: loaded from the bean in edit mode and replaced by getArea after
	 * a pick.
	 */
	private String provinceId = "";
	/**
	 * The names only feed the region label that getArea builds.
	 */
	private String provinceName = "省";
	private String cityId = "";
	private String cityName = "市";
	private String areaId = "";
	private String areaName = "县";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_arddess_shopping);

		user = new UserDBUtils(AddNewAddressActivity.this).getDbUserData();

		intent = getIntent();
		// Read before findViews because findViews picks the title, the right button text and the
		// delete button's visibility from it.
		type = intent.getIntExtra("addresswhat", 0);
		findViews();
		setListeners();
		// Runs after findViews because it writes into the views found there.
		setdata();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs after setdata and on every return from the region picker. A picked region replaces
		// the ids and the label; with none picked, the ids loaded by setdata stay.
		getArea();

	}
	
	private void setdata()
	{
		// Only edit mode copies the bean, and each null text field becomes "" so the views never
		// show "null".
		if (type==1)
		{
			AddressBean mybean = (AddressBean) intent.getSerializableExtra("shopaddressdata");
			if (mybean != null)
			{
				et_name.setText(mybean.getName()==null ? "" : mybean.getName());				
				et_phone.setText(mybean.getPhone()==null ? "" : mybean.getPhone());				
				// The label is the three names joined with no separator, e.g. province A, city B
				// and area C give "ABC".
				tv_area.setText((mybean.getProvince()==null ? "" : mybean.getProvince())+(mybean.getCity()==null ? "" : mybean.getCity())+(mybean.getArea()==null ? "" : mybean.getArea()));				
				et_arddess.setText(mybean.getAddress()==null ? "" : mybean.getAddress());				
				if(mybean.getIs_default() == 1){
					cb_is_default_address.setChecked(true);
				}else{
					cb_is_default_address.setChecked(false);
				}
				// Ids are converted with + "", so a numeric 0 id becomes the text "0", not an
				// empty string.
				addressid = mybean.getId() + "";
				provinceId = mybean.getProvince_id()+"";
				cityId   = mybean.getCity_id() + "";
				areaId   = mybean.getArea_id() + "";
			}
		}
	}

	@Override
	protected void findViews() {
		btn_delete = (Button) findViewById(R.id.btn_delete);
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) mMyTitleView.iv_right.getLayoutParams();
		rightParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		rightParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		mMyTitleView.iv_right.setLayoutParams(rightParams);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		if(type==1)//修改地址
		{
			mMyTitleView.setTitle("修改收货地址");
			mMyTitleView.setRightText("修改");
			btn_delete.setVisibility(View.VISIBLE);
		}
		else//添加地址
		{
			mMyTitleView.setTitle("添加收货地址");
			mMyTitleView.setRightText("保存");
			btn_delete.setVisibility(View.GONE);
		}
		// The right title button saves in both modes; only its text differs.
		mMyTitleView.setRightBtnListener(new MyTitleView.RightBtnListener() {

			@Override
			public void onRightBtnClick() {
				saveOrUpDataAddress();
			}
		});
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener()
		{

			@Override
			public void onLeftBtnClick()
			{
				finish();
			}

		});
		tv_area = (TextView) findViewById(R.id.tv_area);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_postcode = (EditText) findViewById(R.id.et_postcode);
		et_arddess = (EditText) findViewById(R.id.et_arddess);
		lay_arddess_choose = (RelativeLayout) findViewById(R.id.lay_arddess_choose);
		cb_is_default_address = (CheckBox) findViewById(R.id.cb_is_default_arddess);

	}

	@Override
	protected void handleMsg(Message msg) {
		// Update and delete share result handling. A failure shows the server text and keeps the
		// form open; a success shows it and closes, which makes MyAddressActivity reload in its
		// onResume.
		switch (msg.what) {
		case HandlerCode.UPDATE_SHOP_ADDRESS_FAIL:
		case HandlerCode.DELETE_SHOP_ADDRESS_FAIL: {
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			break;

		}
		case HandlerCode.UPDATE_SHOP_ADDRESS_SUCC:
		case HandlerCode.DELETE_SHOP_ADDRESS_SUCC:
		{
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			finish();

			break;
		}

		default:
			break;
		}
	}

	/**
	 * 保存或者更新地址
	 */
	private void saveOrUpDataAddress() {
		// Checks run in this order and stop at the first failing field, so at most one toast shows
		// per tap.
		String str_name = et_name.getText().toString();
		if (StringUtil.isNullOrEmpty(str_name)) {
			showToastMsg("请输入收货人姓名");
			return;
		}
		String str_phone = et_phone.getText().toString();
		if (StringUtil.isNullOrEmpty(str_phone)) {
			showToastMsg("请输入手机号");
			return;
		}
		String str_address = et_arddess.getText().toString();
		if (StringUtil.isNullOrEmpty(str_address)) {
			showToastMsg("请输入详细地址");
			return;
		}
		String area = tv_area.getText().toString();
		// An empty label, or one still reading the literal "省、市、区", counts as no county picked.
		if(StringUtil.isNullOrEmpty(area) || "省、市、区".equals(area)){
			showToastMsg("请选择县区");
			return;
		}
		// The dialog stays up until handleMsg receives a success or failure code.
		showProgressDialog();
		isdefault = cb_is_default_address.isChecked() ? "1" : "0";
		// Add and update use the same URL and call; the only difference here is whether addressid
		// is null.
		AddressApi.updateMyAddress(handler, this, user.getId() + "", addressid, str_name,
				str_phone, str_address, isdefault, provinceId, cityId, areaId,
				URLS.ADD_OR_UPDATE_SHOP_ADDRESS);
	}


	@Override
	protected void setListeners() {
		btn_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The delete button is visible only in edit mode, where addressid comes from the
				// passed bean.
				showProgressDialog();
				AddressApi.deleteMyAddress(handler, AddNewAddressActivity.this, user.getId() + "", addressid,
						URLS.DELETE_SHOP_ADDRESS);
			}
		});
		lay_arddess_choose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				jumpToPage(Region_Sheng_Activity.class);
			}
		});
	}
	
	public void getArea(){
		PreferencesManager instance = PreferencesManager.getInstance();
		// An empty areaId key means nothing was picked, so the fields keep what setdata loaded.
		if (StringUtil.isNullOrEmpty(instance.getString("areaId", ""))) return;
		provinceId = instance.getString("province_id", "");
		provinceName = instance.getString("province_name", "");
		cityId =  instance.getString("city_id", "");
		cityName =  instance.getString("city_name", "");
		areaId =  instance.getString("areaId", "");
		areaName =  instance.getString("areaName", "");
		// The label changes only when all three ids are non-empty, but the ids and names above are
		// replaced either way.
		if(!StringUtil.isNullOrEmpty(provinceId) && !StringUtil.isNullOrEmpty(cityId) && !StringUtil.isNullOrEmpty(areaId)){
			tv_area.setText(provinceName + cityName + areaName);
		}
		System.out.println(tv_area.getText().toString());
		
	}
	
	/**
	 * Removes the six keys getArea reads, so a later opening of this screen does not reuse an old
	 * pick.
	 */
	public void clearArea(){
		PreferencesManager instance = PreferencesManager.getInstance();
		instance.clearData("province_id");
		instance.clearData("province_name");
		instance.clearData("city_id");
		instance.clearData("city_name");
		instance.clearData("areaName");
		instance.clearData("areaId");
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Clearing on destroy, not right after reading, lets every onResume during this screen's
		// life see the same pick.
		clearArea();
	}

}
