/*
 * Base screen for the app. It registers each activity with AppManager for its lifetime, runs
 * handler messages through the subclass on the main thread, and offers toasts, one shared loading
 * dialog, navigation, double-back exit, pinyin filling for car types and picture helpers. Pictures
 * go from the system camera or album into onActivityResult, then through cropBitmap, and end in
 * saveFile with a fresh timestamped path under Contents.TEMP_PIC_PATH.
 */
package com.melladex.shuaiche.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.melladex.shuaiche.AppManager;
import com.melladex.shuaiche.Contents;
import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.UIUtil;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 所有界面的基类。
 * <p>
 * handler 在主线程上，收到的消息交给 handleMsg。findViews 和 setListeners 由子类在 onCreate 里自己调用。
 * 拍照 / 相册：startCaptureNew、startAlbumNew 打开系统界面，返回的图片先左右各去掉 mHorizontalPadding
 * 像素，再按 scale（高 / 宽）从中间裁剪，最后交给 saveFile(图片, 新文件路径)；子类重写 saveFile，
 * 先调 super 写文件，再用这个路径。
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * 拍照、相册的请求码（避开子类用的 1、2301、2302）
	 */
	private static final int REQUEST_CAPTURE = 3101;
	private static final int REQUEST_ALBUM = 3102;

	/**
	 * 两次返回键退出的间隔
	 */
	private static final long EXIT_INTERVAL = 2000;

	/**
	 * Bound to the main looper, so messages sent from worker threads are still handled on the UI
	 * thread.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			handleMsg(msg);
		}
	};

	protected Context context_ = this;

	/**
	 * 裁剪时左右各去掉的像素
	 */
	protected int mHorizontalPadding = 0;

	/**
	 * 裁剪的高宽比
	 */
	protected float scale = 1.0f;

	/**
	 * Created on the first showProgressDialog and reused after that; onDestroy dismisses it.
	 */
	private ProgressDialog progressDialog;

	/**
	 * True only during the EXIT_INTERVAL window after the first back press; a delayed post on
	 * handler clears it.
	 */
	private boolean isExit = false;

	/**
	 * 拍照输出的文件
	 */
	private String captureFilePath;

	/**
	 * Receives every message sent to handler, always on the main thread.
	 */
	protected abstract void handleMsg(Message msg);

	protected abstract void findViews();

	protected abstract void setListeners();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog before the window goes away so it does not outlive the activity.
		// Removing the activity keeps AppManager from finishing a destroyed instance later.
		dismissProgressDialog();
		AppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * SDK 里 findViewById 是泛型方法，作为 showAtLocation(View, …) 的参数时与 IBinder 重载有歧义；这里返回 View
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public void showToastMsg(String msg) {
		if (msg == null) {
			return;
		}
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToastMsgLong(String msg) {
		if (msg == null) {
			return;
		}
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示“加载中”对话框；Tab 里的界面用 Tab 宿主作为对话框的 Context
	 */
	public void showProgressDialog() {
		if (progressDialog == null) {
			// When this activity is embedded in a host, the dialog is built on the host so it
			// attaches to the visible top-level window.
			Context context = getParent() != null ? getParent() : this;
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("加载中...");
			progressDialog.setCanceledOnTouchOutside(false);
		}
		// Prevents a second show when requests overlap. There is no counter, so the first
		// dismissProgressDialog hides the dialog for all callers.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void jumpToPage(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/**
	 * @param finishSelf 为 true 时打开后结束当前界面
	 */
	public void jumpToPage(Class<?> cls, Bundle bundle, boolean finishSelf) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
		if (finishSelf) {
			finish();
		}
	}

	/**
	 * 连按两次返回键退出程序
	 */
	public void exitBy2Click() {
		// The first press arms the flag, shows the hint and schedules a reset after 2000 ms. A
		// second press inside that window takes the else branch and closes everything.
		if (!isExit) {
			isExit = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					isExit = false;
				}
			}, EXIT_INTERVAL);
		} else {
			// Finishes the host explicitly, then every activity that AppManager tracks.
			if (getParent() != null) {
				getParent().finish();
			}
			AppManager.getAppManager().finishAllActivity();
		}
	}

	/**
	 * 填写拼音：小写、不带声调、不含空格和符号，如 奔驰 → benchi；字母和数字保留（转小写）。
	 * 服务器给了拼音的用它（多音字如 长安 的读音以服务器为准），没有的由车型名转换：
	 * 用 pinyin4j 的词库取多音字的读音，词库里没有的取该字的第一个读音
	 */
	public List<CarsTypeBean> getCarPinYin(List<CarsTypeBean> list) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		for (CarsTypeBean bean : list) {
			StringBuilder sb = new StringBuilder();
			// Server pinyin is used when it is non-empty; otherwise the name is converted. Both go
			// through the same conversion and filter, so server text with capitals or spaces is
			// normalised too; for example, "Chang An" becomes "changan".
			String pinyin = bean.getPinyin() != null && bean.getPinyin().length() > 0 ? bean.getPinyin() : bean.getName();
			if (pinyin != null) {
				try {
					// The empty separator joins syllables directly, so 奔驰 gives benchi rather than
					// "ben chi". On a format error the stack trace is printed and the unconverted
					// text is filtered instead.
					pinyin = PinyinHelper.toHanYuPinyinString(pinyin, format, "", true);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
				// Keeps letters and digits, lowercased. Character.isLetterOrDigit also accepts
				// Chinese characters, so any character that the conversion left unchanged stays in
				// the result.
				for (char c : pinyin.toCharArray()) {
					if (Character.isLetterOrDigit(c)) {
						sb.append(Character.toLowerCase(c));
					}
				}
			}
			// A bean with neither pinyin nor name gets an empty string, never null. Beans are
			// changed in place, and the same list is returned.
			bean.setPinyin(sb.toString());
		}
		return list;
	}

	/**
	 * dp 转 px
	 */
	public int dip2px(Context context, float dpValue) {
		return UIUtil.dip2px(context, dpValue);
	}

	/**
	 * 读取图片文件并缩放为 w × h
	 */
	public Bitmap getImageBitmap(int w, int h, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the image size, not its pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubles the sample size while the image, divided by the next size, is still at least w ×
		// h in both directions. Example: a 4000 × 3000 image with w 500 and h 400 passes at 2 and
		// 4 (1000 × 750) and fails at 8 on height (375 < 400). It is decoded at about 1000 × 750
		// and then scaled to exactly 500 × 400, without keeping the aspect ratio.
		while (options.outWidth / (sampleSize * 2) >= w
				&& options.outHeight / (sampleSize * 2) >= h) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	/**
	 * 图片压缩为 JPEG 后转 Base64 文本，用于上传
	 */
	public String bitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// JPEG quality is 80; NO_WRAP keeps the Base64 text on one line with no newlines.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * 把图片以 JPEG 写到 fileName。子类重写时先调用本方法，再使用 fileName
	 */
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName));
		bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
		bos.flush();
		bos.close();
	}

	/**
	 * 拍照
	 */
	public void startCaptureNew() {
		// The path is kept so that onActivityResult can decode the file the camera writes to this
		// URI.
		captureFilePath = newTempPicPath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(captureFilePath)));
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	/**
	 * 从相册选图
	 */
	public void startAlbumNew() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_ALBUM);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers stop here. Results for subclass request codes also pass through
		// untouched after super has run.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_ALBUM) {
			return;
		}
		try {
			Bitmap bitmap;
			if (requestCode == REQUEST_CAPTURE) {
				// The camera result is read from the file named before launch; the album result is
				// read from the content URI returned in data.
				bitmap = BitmapFactory.decodeFile(captureFilePath);
			} else {
				InputStream in = getContentResolver().openInputStream(data.getData());
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			}
			if (bitmap == null) {
				LogUtil.showPrint("onActivityResult: no picture decoded");
				return;
			}
			// The crop goes to a new path rather than captureFilePath, so the camera's file is
			// left as written.
			saveFile(cropBitmap(bitmap), newTempPicPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 左右各去掉 mHorizontalPadding 像素，再按 scale（高 / 宽）从中间裁剪
	 */
	private Bitmap cropBitmap(Bitmap src) {
		// Example: a 1000 × 800 source with padding 50 and scale 0.75 gives width 900, height 675,
		// x 50 and y 62, a centred 900 × 675 crop.
		int width = src.getWidth() - 2 * mHorizontalPadding;
		int height = Math.round(width * scale);
		int x = mHorizontalPadding;
		int y = (src.getHeight() - height) / 2;
		// Example with scale 1.0 on the same source: a height of 900 exceeds 800, so height
		// becomes 800, width 800, x 50 + 50 = 100 and y 0.
		if (height > src.getHeight()) {
			// 图片不够高：用满高度，宽度按比例从中间取
			height = src.getHeight();
			int newWidth = Math.round(height / scale);
			x = mHorizontalPadding + (width - newWidth) / 2;
			width = newWidth;
			y = 0;
		}
		return Bitmap.createBitmap(src, x, y, width, height);
	}

	private String newTempPicPath() {
		// Each call makes a new file name from the current time in milliseconds.
		return Contents.TEMP_PIC_PATH + System.currentTimeMillis() + ".jpg";
	}
}
