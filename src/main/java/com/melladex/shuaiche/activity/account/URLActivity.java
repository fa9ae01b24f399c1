/*
 * Shows a single web page whose address comes from the intent extra url, under the fixed title
 * 帅车速配. initWebView builds the WebView in code, and it is only added to lay_web and loaded when
 * the url is non-empty, so an empty or missing url leaves a screen with just the title bar. Links
 * other than mailto:, geo:, tel: and tmast: open inside the view. Those schemes and downloads go
 * to the system through ACTION_VIEW. isShowProgress decides whether a progress dialog covers each
 * page load.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyTitleView;

public class URLActivity extends BaseActivity implements MyTitleView.LeftBtnListener{

	@Override
	public void onLeftBtnClick() {
		finish();
	}
	private String TAG = "URLActivity";
	private Context mContext;
	private MyTitleView mMyTitleView;
	private WebView webview_;
	private String url = "";
	@Override
	protected void handleMsg(Message msg) {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_url);
		mContext = this;
		url = getIntent().getStringExtra("url");
		// initWebView must run after mContext is set, because it builds the WebView with that
		// context, and before the view is added below.
		initWebView();
		findViews();
		setListeners();
		
		if(!StringUtil.isNullOrEmpty(url)){
			// Adding the view first gives it LinearLayout params, which setUrl then reads and
			// changes; calling setUrl on a view that was never added would find no params to
			// change.
			lay_web.addView(webview_);
			setUrl(url);
		}
	}

	private LinearLayout lay_web;
	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setTitle("帅车速配");
		lay_web = (LinearLayout) findViewById(R.id.lay_web);
	}

	public void initWebView() {
		webview_ = new WebView(mContext);
		 WebSettings webSettings = webview_.getSettings();
		 webSettings.setJavaScriptEnabled(true);
		 webview_.getSettings().setJavaScriptEnabled(true);
		 webview_.getSettings().setSupportZoom(true);
		 webview_.getSettings().setBuiltInZoomControls(false);
		 webview_.getSettings().setUseWideViewPort(true);
		 webview_.getSettings().setLoadWithOverviewMode(true);
		 webview_.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		 //设置缓存方式
		 webview_.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		 webview_.requestFocus();
		 // Download links leave the app: the URL is opened with ACTION_VIEW by whichever app
		 // handles it.
		 webview_.setDownloadListener(new DownloadListener(){
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);  
                Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
                startActivity(intent);  
			}
		 });
		 webview_.setWebViewClient(new WebViewClient(){
             
			public boolean shouldOverrideUrlLoading(WebView view, String url)
            {  
				LogUtil.showPrint("url----:"+url);
                if( !url.startsWith("mailto:") && !url.startsWith("geo:") &&  !url.startsWith("tel:") && !url.startsWith("tmast:") ){    
                    //所有的超链接都在当前WebView里面打开    
                    view.loadUrl(url);    
                }else{    
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));    
                    startActivity(intent);    
                }       
                // Returning true means the WebView doesn't load the URL on its own, since it was
                // either loaded just above or handed to another app.
                return true;    
            }

			@Override
			public void onPageFinished(WebView view, String url) {

				LogUtil.showLog(TAG, "webview:onPageFinished:" + url);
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
					// The dialog is shown on every page start, including link clicks inside the
					// view, and onPageFinished closes it.
					if(isShowProgress()){
						showProgressDialog();
					}
				} catch (Exception e) {
					LogUtil.showLog(TAG, "Exception:" + e);
				}
				super.onPageStarted(view, url, favicon);
			}
			 
		 });
	}
	
	/**
	 * Always true here, so every page start shows the progress dialog.
	 */
	public boolean isShowProgress(){
		return true;
	}
	@Override
	protected void setListeners() {}
	
	public void setUrl(String url){
		LogUtil.showPrint("url==========="+url);
		webview_.loadUrl(url);		
		// The cast holds because the view was added to lay_web, a LinearLayout; the view is then
		// stretched to fill it in both directions.
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) webview_.getLayoutParams();
		param.width = LinearLayout.LayoutParams.MATCH_PARENT;
		param.height = LinearLayout.LayoutParams.MATCH_PARENT;
		webview_.setLayoutParams(param); 
	}
}
