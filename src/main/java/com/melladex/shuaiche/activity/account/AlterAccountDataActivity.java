/*
 * Profile screen that loads the stored user from the local database and shows the avatar, phone,
 * name and verification status. onResume asks the server to refresh the user, and
 * REFRESH_USER_SUCC re-reads the database and redraws through setData. To change the avatar, a
 * click opens a confirm dialog, and confirming opens HeadImgPopupWindow. Its paizhao and xiangce
 * ids come back to onClick, which starts capture or album selection from BaseActivity. The
 * resulting file reaches saveFile. saveFile scales it to a quarter of the screen width, uploads it
 * as a string through EditProfile, and also writes it back as PNG for the JMessage avatar.
 * CHANGE_USER_SUCC then triggers another refresh.
 */
package com.melladex.shuaiche.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.register.PersonageRenzhengActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.popwin.HeadImgPopupWindow;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AlterAccountDataActivity extends BaseActivity implements
		View.OnClickListener {

	private MyTitleView mMyTitleView;
	private ImageView iv_my_touxiang;
	private Display currDisplay; // 屏幕信息类对象
	/**
	 * Pixel width of the default display; saveFile derives the avatar bitmap size from it.
	 */
	private int displayWidth; // 屏幕宽度
	private RelativeLayout lay_my_touxiang, lay_bind_phone, lay_alter_mima,
			lay_name;
	private TextView tv_phone, tv_name, tv_user_status, tv_fail_reason;
	UserBean user;
	/**
	 * str_header keeps the local path of the last saved avatar; header keeps the string form sent
	 * to the server.
	 */
	private String str_header;
	private String header;
	/**
	 * Created lazily on the first confirmed avatar change and reused after that.
	 */
	private HeadImgPopupWindow imgPop;// 更换头像的popupwindow
	private RelativeLayout lay_user_status;
	private Context context;
	DisplayImageOptions options;
	private LinearLayout lay_apply_for_fail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_account_data);
		context = this;
		currDisplay = getWindowManager().getDefaultDisplay();// 获取屏幕的宽和高
		displayWidth = currDisplay.getWidth();
		// Loading, empty-URI and failure all show default_head_img. RGB_565 uses 2 bytes per pixel
		// instead of the 4 of ARGB_8888. Corners are rounded with radius 20.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)).build();
		// May be null when no user is stored; setData and onResume check for that.
		user = new UserDBUtils(this).getDbUserData();
		findViews();
		setListeners();
		setData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes on every resume, so the data is shown current after returning from the name,
		// phone, password or certification screens.
		if (user != null) {
			UserApi.refreshUser(handler, this, user.getId() + "",
					URLS.REFRESH_USER);
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("个人资料");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
		iv_my_touxiang = (ImageView) findViewById(R.id.iv_my_touxiang);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_user_status = (TextView) findViewById(R.id.tv_user_status);
		tv_fail_reason = (TextView) findViewById(R.id.tv_fail_reason);

		lay_name = (RelativeLayout) findViewById(R.id.lay_name);
		lay_my_touxiang = (RelativeLayout) findViewById(R.id.lay_my_touxiang);
		lay_alter_mima = (RelativeLayout) findViewById(R.id.lay_alter_mima);
		lay_bind_phone = (RelativeLayout) findViewById(R.id.lay_bind_phone);
		lay_user_status = (RelativeLayout) findViewById(R.id.lay_user_status);
		lay_apply_for_fail = (LinearLayout) findViewById(R.id.lay_apply_for_fail);

	}

	@Override
	protected void setListeners() {
		lay_alter_mima.setOnClickListener(this);
		lay_bind_phone.setOnClickListener(this);
		lay_my_touxiang.setOnClickListener(this);
		lay_name.setOnClickListener(this);
		lay_user_status.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.lay_my_touxiang:
			showDialog("更新头像");
			break;
		case R.id.lay_name:
			jumpToPage(AlterNameActivity.class);
			break;
		case R.id.lay_bind_phone:
			jumpToPage(AlterBindPhoneActivity.class);
			break;
		case R.id.lay_alter_mima:
			jumpToPage(AlterPwdActivity.class);
			break;
		case R.id.lay_user_status:
			jumpToPage(PersonageRenzhengActivity.class);
			break;
		// 拍照
		case R.id.paizhao:
			// mHorizontalPadding and scale are inherited from BaseActivity and are reset to 0 and
			// 1.0f before every capture or album pick.
			mHorizontalPadding=0;
			scale=1.0f;
			startCaptureNew();
			// The choice is made, so the popup is closed once capture has started.
			if (imgPop != null) {
				imgPop.dismiss();
			}
			break;
		// 相册
		case R.id.xiangce:
			mHorizontalPadding=0;
			scale=1.0f;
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
	 * 保存照片到本地
	 */
	@Override
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		super.saveFile(bm, fileName);
		// An empty path skips both the server upload and the JMessage update.
		if (!StringUtil.isNullOrEmpty(fileName)) {
			str_header = fileName;//头像的路径
			// Example: on a 1080-pixel-wide display, the bitmap is requested at 270 by 270.
			int width = displayWidth / 4;
			int height = displayWidth / 4;
			Bitmap bitmap = getImageBitmap(width, height, fileName);
			header = bitmapToString(bitmap);
			showProgressDialog();
			// Requires a non-null user. The progress dialog shown above is dismissed in handleMsg
			// on CHANGE_USER_SUCC or CHANGE_USER_FAIL.
			UserApi.EditProfile(handler, context, user.getId() + "", header,
					null, URLS.UPDATA_USER);
			//把头像图片更新到极光
			updateJMheader(fileName,bitmap);
		}
	}

	/**
	 * 把头像图片更新到极光
	 * @param fileName
	 * @param bm
	 */
	private void updateJMheader(String fileName, Bitmap bm) throws IOException {
		// Read first, but the file is rewritten even when it is null; only the avatar upload
		// depends on it.
		UserInfo myUserInfo = JMessageClient.getMyInfo();
		
		File myCaptureFile = new File(fileName);
		if (!myCaptureFile.exists()) {
			myCaptureFile.createNewFile();
		}
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		// Overwrites the file at fileName with the scaled bitmap. The JMessage avatar is therefore
		// the quarter-width image rather than the picked original.
		bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
		bos.flush();
		bos.close();
		if(myUserInfo!=null){
			JMessageClient.updateUserAvatar(myCaptureFile, new BasicCallback() {
					
					@Override
					public void gotResult(int status, String desc) {
					}
				});
		}
		
	}
	

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// On success, the server text is toasted and the user is fetched again so the new header
		// is loaded. The progress dialog closes whether or not obj is present.
		case HandlerCode.CHANGE_USER_SUCC:
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
				if (user != null) {
					UserApi.refreshUser(handler, context, user.getId() + "",
							URLS.REFRESH_USER);
				}
			}
			dismissProgressDialog();
			break;
		case HandlerCode.CHANGE_USER_FAIL:
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			break;
		case HandlerCode.REFRESH_USER_SUCC:
			// Reads the user back from the local database rather than from msg.obj.
			user = new UserDBUtils(this).getDbUserData();
			setData();
			break;
		}
	}

	private void setData() {
		if (user != null) {
			if (!StringUtil.isNullOrEmpty(user.getHeader())) {
				String img = "";
				// The header may hold several entries separated by ';', and the first non-empty
				// one is used. Example: ";a.jpg;b.jpg" splits into "", "a.jpg" and "b.jpg", so img
				// becomes "a.jpg". If every entry is empty, img stays "" and the empty-URI
				// placeholder is shown.
				if (user.getHeader().contains(";")) {
					String[] strs = user.getHeader().split(";");
					for (int i = 0; i < strs.length; i++) {
						if (!StringUtil.isNullOrEmpty(strs[i])) {
							img = strs[i];
							break;
						}
					}
				} else {
					img = user.getHeader();
				}
				SetImg(img);
			} else {
				// Sets the background, not the image source, so any bitmap set earlier stays on
				// top.
				iv_my_touxiang.setBackgroundResource(R.drawable.default_head_img);
			}
			tv_phone.setText(user.getPhone() != null ? user.getPhone() : "");
			// An empty name falls back to a fixed default label.
			tv_name.setText(StringUtil.isNullOrEmpty(user.getName()) ? "帅车速配用户"
					: user.getName());

			// Only status 3 shows the failure reason panel. Statuses 1 and 3 keep the row
			// clickable so certification can be started again. Statuses 2 and 4, and any unknown
			// value, disable it.
			switch (user.getSelef_status()) {
			case 1:
				lay_apply_for_fail.setVisibility(View.GONE);
				tv_user_status.setText("未认证");
				lay_user_status.setClickable(true);
				break;
			case 2:
				lay_apply_for_fail.setVisibility(View.GONE);
				tv_user_status.setText("审核中");
				lay_user_status.setClickable(false);
				break;
			case 3:
				lay_apply_for_fail.setVisibility(View.VISIBLE);
				tv_fail_reason.setText(user.getSelef_resion());
				tv_user_status.setText("审核失败");
				lay_user_status.setClickable(true);
				break;
			case 4:
				lay_apply_for_fail.setVisibility(View.GONE);
				tv_user_status.setText("审核成功");
				lay_user_status.setClickable(false);
				break;
			default:
				lay_apply_for_fail.setVisibility(View.GONE);
				tv_user_status.setText("未认证");
				lay_user_status.setClickable(false);
				break;
			}

		}
	}

	/**
	 * Loads through ImageLoader with the shared options. When loading completes, the displayed
	 * bitmap is replaced by ImageTools.toRoundBitmap of the loaded image.
	 */
	private void SetImg(String imageUrl) {
		ImageLoader.getInstance().displayImage(imageUrl, iv_my_touxiang,
				options, new SimpleImageLoadingListener() {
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
							iv_my_touxiang.setImageBitmap(ImageTools
									.toRoundBitmap(loadedImage));

						}
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						// Logs the downloaded amount against the total for each progress step.
						LogUtil.showPrint("arg2,:" + current + ",arg3:" + total);
					}
				});

	}

	/**
	 * The dialog is shown before its window content is replaced with the custom layout; only the
	 * title text depends on type.
	 */
	public void showDialog(final String type) {

		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		if ("修改性别".equals(type)) {
			tv_title.setText("是否要修改性别吗？");
		} else if ("设置生日".equals(type)) {
			tv_title.setText("是否设置生日，设置后无法修改？");
		} else if ("更新头像".equals(type)) {
			// Needs a non-null user; the wording depends on whether an avatar already exists.
			if(StringUtil.isNullOrEmpty(user.getHeader())){
				tv_title.setText("是否上传用户头像？");
			}else{
				tv_title.setText("是否修改用户头像？");
			}
			
		}

		Button left = (Button) window.findViewById(R.id.btn_left);
		Button right = (Button) window.findViewById(R.id.btn_right);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the avatar type acts on confirm; the other types just close the dialog.
				if ("修改性别".equals(type)) {

				} else if ("设置生日".equals(type)) {

				} else if ("更新头像".equals(type)) {
					if (imgPop == null) {
						// Both arguments are this activity, whose onClick handles the paizhao and
						// xiangce ids.
						imgPop = new HeadImgPopupWindow(
								AlterAccountDataActivity.this,
								AlterAccountDataActivity.this);
					}
					// Anchored to the avatar view and shown at bottom centre with no offset.
					imgPop.showAtLocation(
							AlterAccountDataActivity.this
									.findViewById(R.id.iv_my_touxiang),
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				dlg.dismiss();
			}
		});
	}

}
