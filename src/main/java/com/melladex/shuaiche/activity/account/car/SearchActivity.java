/*
 * Runs a search screen: creation requests a hot-term list from the server, and every resume
 * reloads the stored search entries from SearchCiDBUtils, each set shown in its own ListView
 * through setSearchCi. Typing toggles a default layout, and the search icon stores the typed text,
 * refreshes the stored list and opens CarShopListActivity with the text under "select". Both
 * adapters get this activity's handler, so UserApi replies and SEND_CHECK_TYPE messages all arrive
 * in handleMsg. A confirmation dialog clears the stored entries and reloads their list.
 */
package com.melladex.shuaiche.activity.account.car;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.SearchCiListAdapter;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.ListTypeBean;
import com.melladex.shuaiche.db.SearchCiDBUtils;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.StringUtils;
import com.melladex.shuaiche.util.UIUtil;
import com.melladex.shuaiche.widget.MyTitleView;

import java.util.List;

public class SearchActivity extends BaseActivity {

	private Context context;
	
	private MyTitleView mMyTitleView;// 顶部公共标题栏

	private EditText et_Search;
	/**
	 * Visible only while the search box is empty; afterTextChanged keeps this in step with every
	 * edit.
	 */
	private LinearLayout lay_defaultText;
	private ListView lv_lishi_search;
	private ListView lv_hot_search;

	private ImageView iv_search_shop_car_name;
	
	private TextView tv_delete_lishi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		context = this;
		findViews();
		setListeners();
		
		// The reply comes back as GET_HOT_OR_MER_SUCC or GET_HOT_OR_MER_FAIL in handleMsg, which
		// fills lv_hot_search or shows a toast.
		UserApi.getHotAndMerCategory(handler, this, "1", URLS.GET_HOT_OR_MER);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here, not in onCreate, makes an entry saved before jumping to
		// CarShopListActivity show up when the user comes back.
		getLishiSearch();
	}
	
	/**
	 * Reads the stored entries each time; a null or empty result hides the list completely instead
	 * of leaving an empty box of stale height.
	 */
	private void getLishiSearch(){
		List<ListTypeBean> lishi = new SearchCiDBUtils(context).getSearchHisList();
		if(lishi != null && lishi.size() > 0) {
			lv_lishi_search.setVisibility(View.VISIBLE);
			setSearchCi(lv_lishi_search, lishi);
		}else{
			lv_lishi_search.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_HOT_OR_MER_SUCC:
			List<ListTypeBean> list = (List<ListTypeBean>)msg.obj;
			// A null or empty hot list leaves lv_hot_search without an adapter, so nothing is
			// shown.
			if(list != null && list.size() > 0){
				setSearchCi(lv_hot_search, list);
			}
			break;
		case HandlerCode.GET_HOT_OR_MER_FAIL:
			Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT)
			.show();

			break;
			// Puts the name into the search box, which through the TextWatcher also hides
			// lay_defaultText.
			case HandlerCode.SEND_CHECK_TYPE:
				ListTypeBean bean = (ListTypeBean)msg.obj;
				if(bean != null){
					et_Search.setText(bean.getName());
				}
				
				break;
		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		et_Search = (EditText)findViewById(R.id.et_search);
		
		lay_defaultText = (LinearLayout)findViewById(R.id.lay_default);
		lv_lishi_search = (ListView)findViewById(R.id.lv_lishi_search);
		lv_hot_search = (ListView)findViewById(R.id.lv_hot_search);
		tv_delete_lishi = (TextView)findViewById(R.id.tv_delete_lishi);
		iv_search_shop_car_name = (ImageView)findViewById(R.id.iv_search_shop_car_name);
		
		et_Search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {				
			}
			@Override
			public void afterTextChanged(Editable s) {
					if(StringUtils.isEmpty(et_Search.getText().toString())){
						lay_defaultText.setVisibility(View.VISIBLE);
					}else
						lay_defaultText.setVisibility(View.GONE);
			}
		});
		
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);// 现实标题栏
		mMyTitleView.setTitle("搜索");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setRightBackGround(R.drawable.search_img);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		
		iv_search_shop_car_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(!StringUtil.isNullOrEmpty(et_Search.getText().toString())){
					//跳转到查询列表
					new SearchCiDBUtils(context).insertHis(new ListTypeBean(et_Search.getText().toString(), 0));
					// The entry is inserted before the refresh so the list already contains it,
					// and onResume reloads it again on return.
					getLishiSearch();
					Bundle bundle = new Bundle();
					bundle.putString("select", et_Search.getText().toString());
					// The typed text is passed under the "select" key; false is handed to
					// jumpToPage, so this screen is not closed by it here.
					jumpToPage(CarShopListActivity.class, bundle, false);
					
				}else{
					showToastMsg("请输入搜索内容");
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

	/**
	 * A new adapter is built on every call, so each reload replaces the list rather than adding to
	 * it.
	 */
	private void setSearchCi(ListView lv,List<ListTypeBean> list){
		SearchCiListAdapter adapter = new SearchCiListAdapter(context, this.handler);
		lv.setAdapter(adapter);

		// 每行4个，按行数设置列表高度
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lv.getLayoutParams();
		int extraRow = 0;
		if(list.size() % 4 != 0){
			extraRow = 1;
		}
		// The list is sized to whole rows of 4 items at 40dp each; for 9 items, 9 / 4 = 2 plus one
		// partial row gives 3 rows, 120dp converted to pixels, and 8 items give exactly 2 rows.
		params.height = UIUtil.dip2px(this, 40) * (list.size() / 4 + extraRow);
		lv.setLayoutParams(params);
		
	
		
		adapter.setData(list);
		
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void setListeners() {
		
		tv_delete_lishi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog("清空");
			}
		});
	}
	
	public void showDialog(final String type) {
		// show() comes before setContentView on the window so the custom layout replaces the
		// content the dialog installs when it is shown, and the views below can be found in it.
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		if("修改性别".equals(type)){
			tv_title.setText("是否要修改性别吗？");
		}else if("设置生日".equals(type)){
			tv_title.setText("是否设置生日，设置后无法修改？");
		}else if("清空".equals(type)){
			tv_title.setText("确定要清空最近搜索记录吗？");
		}

		Button left = (Button) window.findViewById(R.id.btn_left);
		Button right = (Button) window.findViewById(R.id.btn_right);

		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});

		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("修改性别".equals(type)) {
				} else if ("设置生日".equals(type)) {
				}else if ("清空".equals(type)) {
					// Clears the stored entries and reloads, which hides lv_lishi_search because
					// the list is now empty.
					new SearchCiDBUtils(context).deleteSearchHisList();
					getLishiSearch();
				}
				dlg.dismiss();
			}
		});
	}
}
