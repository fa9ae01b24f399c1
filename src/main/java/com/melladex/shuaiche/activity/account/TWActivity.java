/*
 * Shows a web page whose address and optional title come from the starting intent. Links stay
 * inside the WebView, except mailto:, geo:, tel: and tmast: links and downloads, which are handed
 * to the system through ACTION_VIEW. A progress dialog is shown on each page start and dismissed
 * when the page finishes. Pages call back through a JavaScript object named android. Calling
 * jumpToAppAndroid with "0" and a type extra of 0 closes the screen through goodPaySucc, a nonzero
 * type leaves it open, and any other id closes it directly.
 */
package com.melladex.shuaiche.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.widget.MyTitleView;

/**
 * WEBVIEW url 跳转
 * 
 */
public class TWActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener {

	private Context context;
	private MyTitleView mMyTitleView;
	private String url;
	private String titletype;
	private WebView webview_;
	private String title;
	private final String TAG = "TWActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tw);
		this.context = this;
		new UserDBUtils(this).getDbUserData();
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		LogUtil.showPrint("url:" + url);
		findViews();

		webview_ = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webview_.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webview_.loadUrl(url);

		webview_.getSettings().setJavaScriptEnabled(true);
		webview_.getSettings().setSupportZoom(true);
		webview_.getSettings().setBuiltInZoomControls(true);
		webview_.getSettings().setUseWideViewPort(true);
		webview_.getSettings().setLoadWithOverviewMode(true);
		webview_.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// 设置缓存方式
		webview_.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview_.requestFocus();

		/**
		 * 与JS交互
		 */
		webview_.addJavascriptInterface(new JavaScript(), "android");

		// Downloads are not handled in-app; the link is opened by whichever app handles
		// ACTION_VIEW for it.
		webview_.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		webview_.setWebViewClient(new WebViewClient() {

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.showPrint("url----:" + url);
				// Returning true after loading the URL here means the WebView doesn't load it a
				// second time; the listed schemes go to another app instead, e.g. a tel: link
				// opens in an app that handles phone numbers.
				if (!url.startsWith("mailto:") && !url.startsWith("geo:")
						&& !url.startsWith("tel:") && !url.startsWith("tmast:")) {
					// 所有的超链接都在当前WebView里面打开
					view.loadUrl(url);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					startActivity(intent);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				LogUtil.showLog(TAG, "webview:onPageFinished:" + url);
				// Dialog calls in both callbacks are wrapped, so an exception from them is only
				// logged and page loading goes on.
				try {
					dismissProgressDialog();
				} catch (Exception e) {
					LogUtil.showLog(TAG, "Exception:" + e);
				}

				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				LogUtil.showLog(TAG, "webview:onPageStarted:" + url);
				try {
					showProgressDialog();
				} catch (Exception e) {
					LogUtil.showLog(TAG, "Exception:" + e);
				}
				super.onPageStarted(view, url, favicon);
			}

		});

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	private void goodPaySucc() {
		getIntent().getStringExtra("id");
		finish();
	}

	private void servicePaySucc() {
	}

	@Override
	protected void handleMsg(Message msg) {
	}

	@Override
	protected void findViews() {

		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		// The title extra is optional; without it the app name is shown.
		if (title != null) {
			mMyTitleView.setTitle(title);
		} else {
			mMyTitleView.setTitle(getResources().getString(R.string.app_name));
		}

		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.INVISIBLE);

	}

	@Override
	protected void setListeners() {
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	public class JavaScript {
		/**
		 * 跳转到app
		 * 
		 * @param id
		 *            "0"：成功，其他：关闭页面
		 */
		@JavascriptInterface
		public void jumpToAppAndroid(String id) {
			LogUtil.showPrint("jumpToAppAndroid");
			// With id "0", the type extra picks the handler: a value of 0 or a missing extra goes
			// to goodPaySucc, and any other value goes to servicePaySucc.
			if ("0".equals(id)) {

				int type = getIntent().getIntExtra("type", 0);
				if (type == 0) {
					goodPaySucc();
				} else {
					servicePaySucc();
				}

			} else {
				finish();
			}
		}

	}
}
