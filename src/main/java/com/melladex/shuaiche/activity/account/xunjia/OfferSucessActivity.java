/*
 * Confirms either a posted inquiry (type 1, the default) or a submitted quote (any other type),
 * taken from the "type" extra. findViews picks the title, messages and buttons for that type.
 * onClick then routes the user. For type 1, the main button opens the order list. For type 2, it
 * posts AUTO_FINISH to two other screens' static handlers and closes. The "continue" button posts
 * CHANGE_TAB to TabsActivity and closes.
 */
package com.melladex.shuaiche.activity.account.xunjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.TabsActivity;
import com.melladex.shuaiche.TabOfWenXunActivity;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.MyTitleView.LeftBtnListener;
import com.melladex.shuaiche.widget.MyTitleView.RightBtnListener;

public class OfferSucessActivity extends BaseActivity implements
		OnClickListener,LeftBtnListener{

	private MyTitleView mMyTitleView;
	private Context mContext;
	private Button bt_baojia_sucess,bt_baojia_jixu;
	private TextView tv_baojia_sucess_tishi_one,tv_baojia_sucess_tishi_two;
	private int type; //1,询价成功页面，2.报价成功页面


	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_baojia_sucess);
		mContext = this;
		// Defaults to 1, the inquiry layout, when the extra is missing.
		type = getIntent().getIntExtra("type", 1);
		findViews();
		setListeners();

	}

	@Override
	protected void handleMsg(Message msg) {

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		// The right button is hidden, so its finish listener only matters if it is made visible.
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setRightBtnListener(new RightBtnListener() {
			@Override
			public void onRightBtnClick() {
				finish();
			}
		});
		bt_baojia_sucess = (Button) findViewById(R.id.bt_baojia_sucess);
		bt_baojia_jixu = (Button) findViewById(R.id.bt_baojia_jixu);
		tv_baojia_sucess_tishi_one = (TextView) findViewById(R.id.tv_baojia_sucess_tishi_one);
		tv_baojia_sucess_tishi_two = (TextView) findViewById(R.id.tv_baojia_sucess_tishi_two);
		// Any value other than 1 gets the quote texts and has the continue button hidden.
		if(type==1){
			mMyTitleView.setTitle("询价成功");
			bt_baojia_jixu.setVisibility(View.VISIBLE);
			tv_baojia_sucess_tishi_one.setText("恭喜您,询价发布成功");
			tv_baojia_sucess_tishi_two.setText("恭喜您,询价发布成功,请您耐心等待商家给您报价哦~商家报价成功后,会给您发送消息推送到客户端,您可以在个人中心页面查看给您的报价!");
			bt_baojia_sucess.setText("查看订单");
			bt_baojia_jixu.setText("继续发布");
		}else{
			mMyTitleView.setTitle("报价成功");
			tv_baojia_sucess_tishi_one.setText("恭喜您,报价成功");
			tv_baojia_sucess_tishi_two.setText("恭喜您,报价成功,您的报价如果吸引询价人的话,他会主动跟您进行联络哦~请耐心等待!");
			bt_baojia_sucess.setText("返回报价列表");
			bt_baojia_jixu.setVisibility(View.GONE);
		}

	}

	@Override
	protected void setListeners() {
		bt_baojia_sucess.setOnClickListener(this);
		bt_baojia_jixu.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_baojia_sucess:
			// A type other than 1 or 2 gets no action from the main button.
			if(type==1){
				// 跳转到订单列表
				Intent intent = new Intent(mContext, AskOrderListActivity.class);
				intent.putExtra("ask_type", 2);
				startActivity(intent);
			}else if(type==2){
				//刷新报价列表
				TabOfWenXunActivity.handler_.obtainMessage(TabOfWenXunActivity.AUTO_FINISH).sendToTarget();
				AskOrderDetailActivity.handler_.obtainMessage(AskOrderDetailActivity.AUTO_FINISH).sendToTarget();
				
				finish();
			}
			
			break;
		case R.id.bt_baojia_jixu:
			// 继续发布
			Message msg=TabsActivity.handler_.obtainMessage(TabsActivity.CHANGE_TAB);
			// The tab switch is posted before this screen finishes.
			msg.arg1=2;
			msg.sendToTarget();
			finish();
			
			break;

		default:
			break;
		}

	}

	@Override
	public void onLeftBtnClick() {
		// The back button just closes this screen, without sending any messages.
		finish();
	}
}
