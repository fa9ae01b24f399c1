/*
 * Collects the details for a user's verification request and submits them through UserApi with the
 * stored user's id: two text fields, a type picked from a list popup, and a photo. onCreate loads
 * the user from the local database and prefills the form through setData when that user's status
 * is 3. The type comes back as a CHANGE_LIST_SUCC message from ListPopupWindow. The photo comes
 * through the base class's camera or album flow, which ends in saveFile. The submit reply arrives
 * in handleMsg, which closes the screen on success.
 */
package com.melladex.shuaiche.activity.account.register;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.ListTypeBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.popwin.HeadImgPopupWindow;
import com.melladex.shuaiche.popwin.ListPopupWindow;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

public class PersonageRenzhengActivity extends BaseActivity implements View.OnClickListener{
	
	private MyTitleView mMyTitleView;
	private PersonageRenzhengActivity context;
	private ListPopupWindow typePop;
	private HeadImgPopupWindow imgPop;
	
	private ImageView iv_self_image;
	private EditText et_selef_name;
	/**
	 * Chosen type name, filled by setData or by a CHANGE_LIST_SUCC message; because no text view
	 * holds it, the submit check reads this field directly.
	 */
	private String selef_type;
	private EditText et_selef_real_name;
	private RelativeLayout lay_selef_type;
	private TextView tv_selef_type;
	DisplayImageOptions options;
	/**
	 * Image value sent on submit: the stored user's value after setData, which may hold several
	 * entries joined by ";", or the bitmapToString result after saveFile.
	 */
	private String self_image;
	private String str_header;

	private UserBean user;
	private Display currDisplay;
	/**
	 * Screen width in pixels; saveFile sizes the preview to a quarter of it.
	 */
	private int displayWidth;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personage_renzheng);
		
		context = this;
		currDisplay = getWindowManager().getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		// The user is read once here and serves both the prefill and the id sent on submit.
		user = new UserDBUtils(context).getDbUserData();
		
		findViews();
		setListeners();
		
		// Only a stored status of exactly 3 prefills the form; any other status leaves every field
		// empty.
		if(user.getSelef_status() == 3){
			setData();
		}
	}

	private void setData() {
		
		// Null stored values become "" so the fields never show the text "null"; the type row
		// shows the stored type string as it is.
		et_selef_name.setText(user.getSelef_name()!=null ? user.getSelef_name() : "");
		selef_type = user.getSelef_type();
		tv_selef_type.setText(user.getSelef_type()!=null ? user.getSelef_type() : "");
		et_selef_real_name.setText(user.getSelef_real_name()!=null ? user.getSelef_real_name() : "");
		self_image = user.getSelef_image();
		if(!StringUtil.isNullOrEmpty(self_image)){
			// Several images are stored separated by ";"; show the first non-empty one
			String img = "";
			// Example: ";a.jpg;b.jpg" splits into ["", "a.jpg", "b.jpg"], so img becomes "a.jpg";
			// if every piece is empty, img stays "".
			if(self_image.contains(";")){
				String[] strs = self_image.split(";");
				for(int i=0;i<strs.length;i++){
					if(!StringUtil.isNullOrEmpty(strs[i])){
						img = strs[i];
						break;
					}
				}
			}else{
				img = self_image;
			}
			
			ImageLoader.getInstance().displayImage(img,
					iv_self_image, ImageTools.getDefaultOptions());
		}
	}

	@Override
	protected void handleMsg(Message msg) {
		// Success and failure both end the progress dialog opened on submit and toast msg.obj, so
		// obj must be non-null; only success finishes the screen.
		switch (msg.what) {
		case HandlerCode.PERSONAGE_RENZHENG_SUCC:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			finish();
			break;
		case HandlerCode.PERSONAGE_RENZHENG_FAIL:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		case HandlerCode.CHANGE_LIST_SUCC:
			dismissProgressDialog();
			// The bean is the entry picked in typePop; a null bean keeps the earlier choice.
			ListTypeBean bean = (ListTypeBean) msg.obj;
			if(bean != null){
				selef_type = bean.getName();
				tv_selef_type.setText(selef_type);
			}
			break;
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();

	}
	
	@Override
	protected void findViews() {
		iv_self_image = (ImageView) findViewById(R.id.iv_self_image);
		et_selef_name = (EditText) findViewById(R.id.et_selef_name);
		et_selef_real_name = (EditText) findViewById(R.id.et_selef_real_name);
		lay_selef_type = (RelativeLayout) findViewById(R.id.lay_selef_type);
		tv_selef_type = (TextView) findViewById(R.id.tv_selef_type);
		
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("用户认证");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightText("立即认证");
		
		// The right view is set to wrap its content so that the submit text sets its size.
		RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) mMyTitleView.iv_right.getLayoutParams();
		par.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		par.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		mMyTitleView.iv_right.setLayoutParams(par);
		mMyTitleView.setRightBtnListener(new MyTitleView.RightBtnListener() {
			@Override
			public void onRightBtnClick() {
				
				// Checks run in this order and stop at the first gap with a toast; the photo
				// counts only once setData or saveFile has filled self_image.
				if(StringUtil.isNullOrEmpty(et_selef_name.getText().toString())){
					showToastMsg("请输入商家名称");
					return;
				}
				if(StringUtil.isNullOrEmpty(et_selef_real_name.getText().toString())){
					showToastMsg("请输入真实姓名");
					return;
				}
				if(StringUtil.isNullOrEmpty(selef_type)){
					showToastMsg("请选择商家类型");
					return;
				}
				if(StringUtil.isNullOrEmpty(self_image)){
					showToastMsg("请上传门头照片");
					return;
				}
			
				showProgressDialog();
				// The numeric id becomes a string by concatenation; the reply is posted to handler
				// and handled in handleMsg.
				UserApi.personageRenzheng(handler, context, user.getId()+"", 
						et_selef_name.getText().toString(), 
						selef_type, 
						et_selef_real_name.getText().toString(), 
						self_image, 
						URLS.PERSONAGE_RENZHENG);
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
		iv_self_image.setOnClickListener(this);
		lay_selef_type.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_selef_type:
			if (typePop == null) {
				typePop = new ListPopupWindow(this, handler);
			}
			typePop.showAtLocation(findViewById(R.id.lay_selef_type),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		case R.id.iv_self_image:
			if (imgPop == null) {
				// This activity is passed in as the click listener, so the popup's paizhao and
				// xiangce buttons are handled in this same onClick.
				imgPop = new HeadImgPopupWindow(this, this);
			}

			imgPop.showAtLocation(findViewById(R.id.lay_selef_type),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		case R.id.paizhao:

			// Sets the base-class fields mHorizontalPadding and scale before capture starts; the
			// album branch below uses the same 0 and 0.75f.
			mHorizontalPadding = 0;
			scale = 0.75f;
			startCaptureNew();
			if (imgPop != null) {
				imgPop.dismiss();
			}
			break;

		case R.id.xiangce:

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
	
	

	/**
	 * After the base class writes the bitmap, a non-empty file name refreshes both the preview and
	 * the value to submit; a null or empty name leaves both unchanged.
	 */
	@Override
	public void saveFile(Bitmap image, String fileName) throws IOException {
		super.saveFile(image, fileName);

		if (!StringUtil.isNullOrEmpty(fileName)) {
			str_header = fileName;
			// Integer division: a 1080-pixel-wide display gives a 270 by 270 preview.
			int width = displayWidth / 4;
			int height = displayWidth / 4;

			Bitmap bitmap = getImageBitmap(width, height, str_header);

			// The submitted string is built from the full bitmap passed in, not from the scaled
			// preview.
			self_image = bitmapToString(image);
			iv_self_image.setImageBitmap(bitmap);
		}
	}

}
