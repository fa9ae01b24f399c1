/*
 * Shows one HTML text page chosen by the "code" intent extra. onCreate reads the extras and sets
 * up the title bar, then getData shows a progress dialog and asks UserApi for the common
 * parameters. When GET_COMMON_PARAMENTER_SUCC arrives, handleMsg picks the matching
 * CommonParameterBean field, or the "sys_content" extra for "tuisong", sets the title and loads
 * the text into the WebView behind a fixed head. A failure reply is shown as a toast.
 */
package com.melladex.shuaiche.activity.account.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.CommonParameterBean;
import com.melladex.shuaiche.widget.MyTitleView;

public class AggrementActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener
{
	private MyTitleView mMyTitleView;// 顶部公共标题栏
	private WebView webview_xieyi;
	/**
	 * Stays null unless code matches one of the known values, which sends handleMsg to its toast
	 * branch.
	 */
	private String html;
	private String code="";
	private Context mContext;
	private String sys_content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		mContext = this;
		// A missing extra leaves code null, and then nothing is rendered after the reply arrives.
		code = getIntent().getStringExtra("code");
		sys_content = getIntent().getStringExtra("sys_content");
		findViews();
		setListeners();
		getData();
	}
	
	private void getData(){
		showProgressDialog();
		UserApi.getCommonParams(handler, mContext, URLS.GET_PARAM);
	}

	@Override
	public void onLeftBtnClick()
	{
		finish();
	}

	@Override
	protected void handleMsg(Message msg)
	{
		switch (msg.what)
		{
		case HandlerCode.GET_COMMON_PARAMENTER_SUCC:

			// The progress dialog from getData is dismissed on both success and failure so it
			// never stays on screen.
			dismissProgressDialog();
			CommonParameterBean bean = (CommonParameterBean) msg.obj;
			System.out.println("-----------CommonParameterBean------>\n"+bean);
			
			if(code != null){
				if(bean != null){
					if(code.equals("register_protocol")){
						html = bean.getRegister_protocol();
						mMyTitleView.setTitle("用户注册协议");
					}else if(code.equals("service_protocol")){
						html = bean.getService_protocol();
						mMyTitleView.setTitle("服务条款");
						
					}else if(code.equals("new_user_help")){
						html = bean.getNew_user_help();
						mMyTitleView.setTitle("新手帮助");
						
					}else if(code.equals("about_ours")){
						html = bean.getAbout_ours();
						mMyTitleView.setTitle("关于我们");
						
					}else if(code.equals("lottery_role")){
						html = bean.getLottery_role();
						mMyTitleView.setTitle("积分说明");
						
					}else if(code.equals("tuisong")){
						// This case takes its text from the intent extra, yet it is still shown
						// only after the server reply arrives.
						html = sys_content;
						mMyTitleView.setTitle("系统推送");
					}
					
					if(html != null){
						webview_xieyi.getSettings().setJavaScriptEnabled(true);
						webview_xieyi.getSettings().setBuiltInZoomControls(true);
						// Fixes the viewport to the device width with zoom locked at 1.0, declares
						// UTF-8, and stretches every img to full width as a block with 10px
						// vertical margins.
						String head="<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>img{display: block;margin: 10px 0;data-height:435; width: 100%;}</style></head>";
						// With a plain WebViewClient set, link navigation stays inside this
						// WebView instead of being handed to another app.
						webview_xieyi.setWebViewClient(new WebViewClient());
						// The null base URL means relative links in the text have nothing to
						// resolve against.
						webview_xieyi.loadDataWithBaseURL(null, head+html, "text/html", "utf-8", null); 
						
					}else{
						showToastMsg("");
					}
				}
			
			}
			
			
			
			break;
		case HandlerCode.GET_COMMON_PARAMENTER_FAIL:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		default:
			break;
		}
	}

	@Override
	protected void findViews()
	{
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);// 现实标题栏
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		webview_xieyi = (WebView) findViewById(R.id.webview_xieyi);

	}

	@Override
	protected void setListeners()
	{

	}

}
