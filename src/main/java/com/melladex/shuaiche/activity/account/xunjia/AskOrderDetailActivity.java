/*
 * Shows one inquiry order and drives its later steps for both the asking customer and the quoting
 * merchant, with the layout chosen by the order_type extra. onCreate reads the extras, binds views
 * and sets visibility per type; onResume reloads the detail and, depending on type, either the
 * shops that quoted or the logistics companies. Each CarsApi request answers through handleMsg,
 * which fills the views from the InquiryOrderBean in tag and chains follow-up steps, such as
 * reopening this screen after a shop is chosen or asking for a rating after receipt. Address and
 * logistics choice run from onActivityResult into a picker and then a server update, while the
 * hintDialog variants handle dialing, rating and shipping.
 */
package com.melladex.shuaiche.activity.account.xunjia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.activity.account.ChatActivity;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.TabOfWenXunActivity;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.address.MyAddressActivity;
import com.melladex.shuaiche.adapter.MoreOfferShopAdapter;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.AddressBean;
import com.melladex.shuaiche.bean.ExpCompanyBean;
import com.melladex.shuaiche.bean.ExpCompanyBeanListResp;
import com.melladex.shuaiche.bean.InquiryOrderBean;
import com.melladex.shuaiche.bean.MoreOfferShopBean;
import com.melladex.shuaiche.bean.MoreOfferShopBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.bigimage.ImagePagerActivity;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UIUtil;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles every tappable view in one onClick switch and closes on the title bar's left button.
 */
public class AskOrderDetailActivity extends BaseActivity implements
		View.OnClickListener, MyTitleView.LeftBtnListener {
	
	/**
	 * Message code that handler_ answers by finishing this activity; any other code is ignored.
	 */
	public static final int AUTO_FINISH = 18903826;
    /**
     * Static so code outside this instance can post AUTO_FINISH; each onCreate replaces it, so it
     * reaches the most recently created instance.
     */
    public static Handler handler_ = null;

	private MyTitleView mMyTitleView;
	private TextView tv_ask_order_detail_account;
	private TextView tv_ask_order_detail_code;
	private TextView tv_ask_order_detail_time;
	private TextView tv_ask_order_detail_mer_name;
	private TextView tv_ask_order_detail_mer_time;
	private TextView tv_ask_order_detail_mer_content;
	private TextView tv_ask_order_detail_button,tv_ask_detail_tishi;
	private TextView tv_ask_order_line;
	private TextView tv_ask_order_line_mer;
	private TextView tv_ask_order_detail_shop_more;
	private LinearLayout lay_ask_detail_address;
	private LinearLayout lay_more_offer_shop_liaotian;
	private LinearLayout lay_set_address_or_wuliu;
	private LinearLayout lay_ask_order_detail_three_img_mer;
	private TextView tv_ask_detail_name;
	private TextView tv_ask_detail_phone;
	private TextView tv_ask_detail_default;
	private TextView tv_ask_detail_address;
	private TextView tv_ask_detail_wuliu;
	private TextView tv_set_address_or_wuliu;
	private TextView tv_ask_detail_liushui_code;
	private ImageView iv_ask_order_detail_one;
	private ImageView iv_ask_order_detail_two;
	private ImageView iv_ask_order_detail_three;
	private ImageView iv_ask_order_detail_one_mer;
	private ImageView iv_ask_order_detail_two_mer;
	private ImageView iv_ask_order_detail_three_mer;
	private ImageView tv_ask_order_detail_mer_phone;

	private LinearLayout lay_ask_detail_baojia_message;
	private LinearLayout lay_ask_detail_to_pingjia;
	private LinearLayout lay_ask_order_detail_selected;
	private LinearLayout lay_ask_detail_lijixunjia;
	private LinearLayout lay_ask_detail_liushui_code;
	private LinearLayout lay_ask_order_detail_three_img;
	private RelativeLayout lay_ask_order_detail_code;
	private RatingBar rb_ask_detail_to_pingjia;
	/**
	 * Image URL lists handed to ImagePagerActivity, whose position matches the tapped slot, 0 to
	 * 2; they hold only what setData displayed.
	 */
	private List<String> listTupian,listTupian_mer;
	/**
	 * Scratch output of changList, shared by both image sections of setData.
	 */
	List<String> imageUrls;

	private ListView listview;
	private MoreOfferShopAdapter adapter;

	/**
	 * Order detail from the last GET_XUNJIA_DETAIL_SUCC; null until that arrives, and later reads
	 * in onClick and hintDialog callers depend on it.
	 */
	private InquiryOrderBean tag;
	private ImageLoader imageLoader;
	private Context mContext;
	private UserBean user;
	private int order_id;
	/**
	 * Screen mode from the caller's intent; findViews, onResume, setData and onClick branch on the
	 * values 0, 1, 2, 3, 4, 5 and 8.
	 */
	private int order_type;
	/**
	 * Page arguments for the list requests; cureentPage_ stays 1 and totalCount_ stays empty, as
	 * nothing here assigns them again.
	 */
	private int cureentPage_ = 1;
	private String totalCount_ = "";
	/**
	 * Stays null unless onResume sets it to the logged-in user's id, which happens for types other
	 * than 0, 2, 3 and 8; it is sent with the detail request.
	 */
	private String mer_id;
	/**
	 * Shop chosen as winner, taken from a SELECTED_ZHONG_BIAO message and forwarded as the bean
	 * extra when this screen is relaunched.
	 */
	MoreOfferShopBean tag_selected;
	/**
	 * Set from the bean extra only when order_type is 8; otherwise it stays null.
	 */
	MoreOfferShopBean bean;
	/**
	 * Address picked in MyAddressActivity; it must be set before getSetAddrOrWuliu reads its id.
	 */
	private AddressBean tag_addr;
	/**
	 * Name and id of the logistics company picked in getPickPop; exp_id is sent with the address.
	 */
	private String exp,exp_id;
	/**
	 * Logistics companies from GET_EXP_LIST_SUCC; getPickPop shows nothing while this is null or
	 * empty.
	 */
	private List<ExpCompanyBean> list_exp;
	private List<String> list_expname;
	private int current=0;
	
	List<MoreOfferShopBean> list_shop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_order_detail);
		mContext = this;
		imageLoader = ImageLoader.getInstance();
		// Defaults to 0 when the extra is missing, which selects the final else branch of
		// findViews and the shop-list load in onResume.
		order_type = getIntent().getIntExtra("order_type", 0);
		order_id = getIntent().getIntExtra("order_id", 0);
		Log.i("order_id", order_id+"");
		// The relaunch in GET_SELECTED_SHOPER_SUCC sends order_type 8 together with the chosen
		// shop as bean.
		if(order_type==8){
			bean = (MoreOfferShopBean) getIntent().getSerializableExtra("bean");
		}
		// findViews must run after order_type is read, since it sets visibility by type, and
		// before setListeners, which needs the bound views.
		findViews();
		setListeners();
		lay_set_address_or_wuliu.setEnabled(true);
		list_shop = new ArrayList<MoreOfferShopBean>();
		// The adapter is given the same handler that the CarsApi calls use.
		adapter = new MoreOfferShopAdapter(mContext, handler);
		listview.setAdapter(adapter);
		// Returning false lets the Handler fall back to its own handleMessage, which does nothing
		// for a plain Handler.
		handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case AUTO_FINISH:
                        finish();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so mer_id follows the current login; the detail and lists are also
		// refetched each time the screen returns to the front, for example after the address
		// screen closes.
		user = new UserDBUtils(mContext).getDbUserData();
		// Both branches request the detail; types 1, 4, 5 and any value not listed first set
		// mer_id to the user's id.
		if(order_type==0||order_type==2||order_type==3||order_type==8){
			getData();
		}else{
			mer_id = user.getId()+"";
			getData();
		}
		// Type 0 shows the quoting shops; every other type loads the logistics companies the
		// picker needs and fills the merchant views from bean.
		if(order_type==0){
			getOfferShopData();
		}else{
			getExpData();
			setSelectedData();
		}
	}

	/**
	 * Requests the order detail; the reply comes as GET_XUNJIA_DETAIL_SUCC or _FAIL, and mer_id
	 * may be null here.
	 */
	private void getData() {
		CarsApi.getXunJiaDetail(handler, mContext,
				order_id+"",mer_id, URLS.GET_XUNJIA_DETAIL);
	}
	
	/**
	 * Requests the shops that quoted on this order; answered by GET_MORE_SHOP_LIST_SUCC or _FAIL.
	 */
	private void getOfferShopData() {
		CarsApi.getMoreShop(handler, mContext,
				order_id+"", cureentPage_ + "", totalCount_, URLS.GET_MORE_SHOP_LIST);
	}
	
	/**
	 * Requests logistics companies with cureentPage_ and the fixed value 1000; the reply is
	 * GET_EXP_LIST_SUCC or _FAIL.
	 */
	private void getExpData() {
		CarsApi.getExpData(handler, mContext,
				cureentPage_ + "", "1000", URLS.GET_EXP_LIST);
	}
	
	/**
	 * Marks tag_selected as chosen for this order, so tag_selected must be set first, as handleMsg
	 * does for SELECTED_ZHONG_BIAO; either reply dismisses the progress dialog.
	 */
	private void getSelectedShoper() {
		showProgressDialog();
		CarsApi.getSelectedData(handler, mContext,
				order_id+"", "1", tag_selected.getId()+"", URLS.GET_SELECTED_SHOPER);
	}
	
	/**
	 * Sends the picked address id and exp_id for this order; called only from the picker callback,
	 * after onActivityResult has set tag_addr.
	 */
	private void getSetAddrOrWuliu() {
		showProgressDialog();
		CarsApi.getSetAddrOrExp(handler, mContext,
				order_id+"", tag_addr.getId()+"", exp_id, URLS.GET_SET_ADDR_EXP_LIST);
	}

	/**
	 * Dispatches the HandlerCode replies of the requests in this class; each branch first
	 * dismisses the progress dialog, including branches whose request never showed one.
	 */
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_XUNJIA_DETAIL_SUCC:
			dismissProgressDialog();
			tag = (InquiryOrderBean) msg.obj;
			// A null detail leaves the views as they were.
			if (tag != null) {
				setData();
			} 
			break;
		case HandlerCode.GET_XUNJIA_DETAIL_FAIL:
			dismissProgressDialog();
			break;
		case HandlerCode.GET_MORE_SHOP_LIST_SUCC:
			dismissProgressDialog();
			MoreOfferShopBeanResp resp = (MoreOfferShopBeanResp) msg.obj;
			int size;
			// An empty or missing list leaves the list view and the more link unchanged.
			if (resp.getData() != null && resp.getData().size() > 0) {
				List<MoreOfferShopBean> list = resp.getData();
				if (list != null) {
					// The list is sized for at most three rows of 180 dp: five shops give 540 dp
					// with the more link shown, two give 360 dp with it hidden. The adapter still
					// receives every shop.
					if (list.size() > 3) {
						size = 3;
						tv_ask_order_detail_shop_more.setVisibility(View.VISIBLE);
					} else {
						size = list.size();
						tv_ask_order_detail_shop_more.setVisibility(View.GONE);
					}
					LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) listview
							.getLayoutParams();
					param.height = UIUtil.dip2px(this, 180) * size;
					listview.setLayoutParams(param);

					// Clearing first keeps a later resume from appending the same shops again.
					list_shop.clear();
					list_shop.addAll(resp.getData());
					adapter.setData(list_shop);
					adapter.notifyDataSetChanged();
					listview.setVisibility(View.VISIBLE);
					
				}

			} 
			break;
		case HandlerCode.GET_MORE_SHOP_LIST_FAIL:
			dismissProgressDialog();
			break;
		case HandlerCode.GET_EXP_LIST_SUCC:
			dismissProgressDialog();
			ExpCompanyBeanListResp tag_exp = (ExpCompanyBeanListResp) msg.obj;
			if (tag_exp != null) {
				// list_expname is rebuilt from list_exp so both stay in the same order, index for
				// index.
				list_exp = tag_exp.getData();
				list_expname = new ArrayList<String>();
				for (int i = 0; i < tag_exp.getData().size(); i++) {
					list_expname.add(list_exp.get(i).getName());
				}
				Log.i("exp", list_exp+"");
				}
			break;
		case HandlerCode.GET_EXP_LIST_FAIL:
			dismissProgressDialog();
			break;
		case HandlerCode.GET_SET_ADDR_EXP_SUCC:
			dismissProgressDialog();
			// Refetches the detail so the saved address and logistics are shown from the server's
			// copy.
			if (msg.obj != null) {
				showToastMsg("设置后货地址和物流成功");
				getData();
			} 
			break;
		case HandlerCode.GET_SET_ADDR_EXPT_FAIL:
			dismissProgressDialog();
			break;
		case HandlerCode.GET_SELECTED_SHOPER_SUCC:
			dismissProgressDialog();
			if (msg.obj != null) {
				
				showToastMsg("中标成功");
				// Reopens this screen as type 8 with the winning shop as bean, then finishes, so
				// the selected-merchant layout replaces the shop list.
				Intent intent = new Intent(context_, AskOrderDetailActivity.class);
				intent.putExtra("order_id", tag_selected.getOrder_id());
				intent.putExtra("order_type", 8);
				intent.putExtra("bean", tag_selected);
				startActivity(intent);
				finish();
			} 
			break;
		case HandlerCode.GET_SELECTED_SHOPER_FAIL:
			dismissProgressDialog();
			break;
		case HandlerCode.GET_TO_COMMENT_SUCC:
			dismissProgressDialog();
			if (msg.obj != null) {
				// Success shows the server's message text, reloads the detail and hides the action
				// button.
				showToastMsg(msg.obj.toString());
				getData();
				lay_set_address_or_wuliu.setVisibility(View.GONE);
			} 
			break;
		case HandlerCode.GET_TO_COMMENT_FAIL:
			dismissProgressDialog();
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			} 
			break;
		case HandlerCode.GET_SURE_SEND_GOOD_SUCC:
			dismissProgressDialog();
			if (msg.obj != null) {
				showToastMsg("发货成功");
				getData();
			} 
			break;
		case HandlerCode.GET_SURE_SEND_GOODR_FAIL:
			dismissProgressDialog();
			if (msg.obj != null) {
				showToastMsg("发货失败");
			} 
			break;
		case HandlerCode.GET_SURE_GET_GOOD_SUCC:
			dismissProgressDialog();
			if (msg.obj != null) {
				showToastMsg("收货成功");
				getData();
				// After receipt the rating dialog opens; mode 2 passes order_id in the phone
				// parameter, which becomes the order argument of getToComment.
				hintDialog("", order_id+"", "2");
			} 
			break;
		case HandlerCode.GET_SURE_GET_GOODR_FAIL:
			dismissProgressDialog();
			if (msg.obj != null) {
				showToastMsg("收货失败");
			} 
			break;
		case HandlerCode.SELECTED_ZHONG_BIAO:
			dismissProgressDialog();
			// No break follows, so this branch continues into default, which only breaks.
			tag_selected = (MoreOfferShopBean)msg.obj;
			getSelectedShoper();
		default:
			break;
		}
	}

	/**
	 * Copies tag into the views on each detail reply; text fields fall back to empty strings for
	 * null values.
	 */
	private void setData() {
		if(tag!=null){
		tv_ask_order_detail_account.setText(tag.getContent()!=null?tag.getContent():"");
		// changList refills imageUrls, which is shared with the merchant images below. It must be read
		// before the next changList call.
		if(!StringUtil.isNullOrEmpty(tag.getImages())){
			// Rebuilt on each reply that has images, so a reload doesn't keep URLs from an earlier
			// reply.
			listTupian = new ArrayList<String>();
			listTupian.clear();
			changList(tag.getImages());
			// Slots are filled only when imageUrls holds exactly one, two or three entries. In each
			// case the last entry must be non-empty.
			if (imageUrls.size() > 0) {
				
				if (imageUrls.size() == 1&&!StringUtil.isNullOrEmpty(imageUrls.get(0))) {
					iv_ask_order_detail_one.setVisibility(View.VISIBLE);
					imageLoader.displayImage(imageUrls.get(0)!=null?imageUrls.get(0):"",iv_ask_order_detail_one);
					listTupian.add(imageUrls.get(0));
				} 
				// Example: ";b.jpg" splits into an empty first entry and "b.jpg", so this branch
				// runs and slot one is loaded with the empty string.
				if(imageUrls.size() == 2&&!StringUtil.isNullOrEmpty(imageUrls.get(1))){
					iv_ask_order_detail_one.setVisibility(View.VISIBLE);
					iv_ask_order_detail_two.setVisibility(View.VISIBLE);
					imageLoader.displayImage(imageUrls.get(0)!=null?imageUrls.get(0):"",iv_ask_order_detail_one);
					imageLoader.displayImage(imageUrls.get(1)!=null?imageUrls.get(1):"",iv_ask_order_detail_two);
					listTupian.add(imageUrls.get(0));
					listTupian.add(imageUrls.get(1));
				}
				if(imageUrls.size() == 3&&!StringUtil.isNullOrEmpty(imageUrls.get(2))){
					iv_ask_order_detail_one.setVisibility(View.VISIBLE);
					iv_ask_order_detail_two.setVisibility(View.VISIBLE);
					iv_ask_order_detail_three.setVisibility(View.VISIBLE);
					imageLoader.displayImage(imageUrls.get(0)!=null?imageUrls.get(0):"",iv_ask_order_detail_one);
					imageLoader.displayImage(imageUrls.get(1)!=null?imageUrls.get(1):"",iv_ask_order_detail_two);
					imageLoader.displayImage(imageUrls.get(2)!=null?imageUrls.get(2):"",iv_ask_order_detail_three);
					listTupian.add(imageUrls.get(0));
					listTupian.add(imageUrls.get(1));
					listTupian.add(imageUrls.get(2));
				}
			}else{
				// Reached when the string holds only separators, e.g. ";" splits into no entries,
				// so the row and its divider are hidden; with four or more entries neither this
				// nor any slot branch runs.
				lay_ask_order_detail_three_img.setVisibility(View.GONE);
				tv_ask_order_line.setVisibility(View.GONE);
			}
		
		}else{
			// No image string at all also hides the row and divider.
			lay_ask_order_detail_three_img.setVisibility(View.GONE);
			tv_ask_order_line.setVisibility(View.GONE);
		}
		// These fields are overwritten on every reply, including the merchant values that
		// setSelectedData wrote from bean.
		tv_ask_order_detail_code.setText(tag.getOrder_code()!=null?tag.getOrder_code():"");
		tv_ask_order_detail_time.setText(tag.getCreate_time()!=null?tag.getCreate_time():"");
		tv_ask_order_detail_mer_name.setText(tag.getMer_name()!=null?tag.getMer_name():"");
		tv_ask_order_detail_mer_time.setText(tag.getCreate_time()!=null?tag.getCreate_time():"");
		tv_ask_order_detail_mer_content.setText(tag.getMer_content()!=null?tag.getMer_content():"");
		tv_ask_detail_name.setText(tag.getReceive_name()!=null?tag.getReceive_name():"");
		tv_ask_detail_phone.setText(tag.getReceive_phone()!=null?tag.getReceive_phone():"");
		tv_ask_detail_address.setText(tag.getReceive_address()!=null?tag.getReceive_address():"");
		tv_ask_detail_wuliu.setText(tag.getWuliu_name()!=null?tag.getWuliu_name():"");
		// The tracking row is shown only for a non-empty wuliu code, which overrides the
		// visibility findViews gave type 5.
		if(!StringUtil.isNullOrEmpty(tag.getWuliu_code())){
			lay_ask_detail_liushui_code.setVisibility(View.VISIBLE);
			tv_ask_detail_liushui_code.setVisibility(View.VISIBLE);
			tv_ask_detail_liushui_code.setText(tag.getWuliu_code()!=null?tag.getWuliu_code():"");
		}else{
			lay_ask_detail_liushui_code.setVisibility(View.GONE);
			tv_ask_detail_liushui_code.setVisibility(View.GONE);
		}
		// A zero star means no rating yet; a non-zero star is shown in the rating bar and hides
		// the action button.
		if(!StringUtil.isNullOrEmpty(tag.getStar()+"")&&tag.getStar()!=0){
			lay_ask_detail_to_pingjia.setVisibility(View.VISIBLE);
			rb_ask_detail_to_pingjia.setVisibility(View.VISIBLE);
			rb_ask_detail_to_pingjia.setRating((float) tag.getStar());
			lay_set_address_or_wuliu.setVisibility(View.GONE);
		}else{
			lay_ask_detail_to_pingjia.setVisibility(View.GONE);
			rb_ask_detail_to_pingjia.setVisibility(View.GONE);
		}
		// For the shipping merchant, status 3 greys out, relabels and disables the action button,
		// which onCreate had enabled; a disabled view doesn't deliver clicks.
		if(order_type==5){
			if(tag.getStatus()!=0&&tag.getStatus()==3){
				lay_set_address_or_wuliu.setBackgroundColor(Color.parseColor("#666666"));
				tv_set_address_or_wuliu.setText("已发货");
				lay_set_address_or_wuliu.setEnabled(false);
			}
		}
		tv_ask_order_detail_time.setText(tag.getCreate_time()!=null?tag.getCreate_time():"");
		// The prompt is always set, with mer_num embedded in it.
		tv_ask_order_detail_button.setText(tag.getMer_num()+""!=null?"已经有"+tag.getMer_num()+"家商家报价了!赶快报价给他吧!":"");
		if(!StringUtil.isNullOrEmpty(tag.getRelation_image())){
			listTupian_mer = new ArrayList<String>();
			listTupian_mer.clear();
			// Reuses imageUrls, which replaces the customer image list parsed above.
			changList(tag.getRelation_image());
			// The merchant's reply images follow the same one-to-three slot rules as the customer
			// images above.
			if (imageUrls.size() > 0) {
				
				if (imageUrls.size() == 1&&!StringUtil.isNullOrEmpty(imageUrls.get(0))) {
					iv_ask_order_detail_one_mer.setVisibility(View.VISIBLE);
					imageLoader.displayImage(imageUrls.get(0)!=null?imageUrls.get(0):"",iv_ask_order_detail_one_mer);
					listTupian_mer.add(imageUrls.get(0));
				} 
				if(imageUrls.size() == 2&&!StringUtil.isNullOrEmpty(imageUrls.get(1))){
					iv_ask_order_detail_one_mer.setVisibility(View.VISIBLE);
					iv_ask_order_detail_two_mer.setVisibility(View.VISIBLE);
					imageLoader.displayImage(imageUrls.get(0)!=null?imageUrls.get(0):"",iv_ask_order_detail_one_mer);
					imageLoader.displayImage(imageUrls.get(1)!=null?imageUrls.get(1):"",iv_ask_order_detail_two_mer);
					listTupian_mer.add(imageUrls.get(0));
					listTupian_mer.add(imageUrls.get(1));
				}
				if(imageUrls.size() == 3&&!StringUtil.isNullOrEmpty(imageUrls.get(2))){
					iv_ask_order_detail_one_mer.setVisibility(View.VISIBLE);
					iv_ask_order_detail_two_mer.setVisibility(View.VISIBLE);
					iv_ask_order_detail_three_mer.setVisibility(View.VISIBLE);
					imageLoader.displayImage(imageUrls.get(0)!=null?imageUrls.get(0):"",iv_ask_order_detail_one_mer);
					imageLoader.displayImage(imageUrls.get(1)!=null?imageUrls.get(1):"",iv_ask_order_detail_two_mer);
					imageLoader.displayImage(imageUrls.get(2)!=null?imageUrls.get(2):"",iv_ask_order_detail_three_mer);
					listTupian_mer.add(imageUrls.get(0));
					listTupian_mer.add(imageUrls.get(1));
					listTupian_mer.add(imageUrls.get(2));
				}
			}else{
				lay_ask_order_detail_three_img_mer.setVisibility(View.GONE);
				tv_ask_order_line_mer.setVisibility(View.GONE);
			}
		
		}else{
			lay_ask_order_detail_three_img_mer.setVisibility(View.GONE);
			tv_ask_order_line_mer.setVisibility(View.GONE);
		}
		
		}
		
	}
	
	/**
	 * Fills the merchant name, time and content from the passed-in shop; does nothing unless bean
	 * is set, which happens only for order_type 8.
	 */
	private void setSelectedData(){
		if(bean!=null){
			tv_ask_order_detail_mer_name.setText(bean.getMer_name()!=null?bean.getMer_name():"");
			tv_ask_order_detail_mer_time.setText(bean.getCreate_time()!=null?bean.getCreate_time():"");
			tv_ask_order_detail_mer_content.setText(bean.getContent()!=null?bean.getContent():"");

		}
	}
	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("询价单详情");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.back_left2);
		
		tv_ask_order_detail_account=(TextView) findViewById(R.id.tv_ask_order_detail_account);
		tv_ask_order_detail_code=(TextView) findViewById(R.id.tv_ask_order_detail_code);
		tv_ask_order_detail_time=(TextView) findViewById(R.id.tv_ask_order_detail_time);
		tv_ask_order_detail_mer_name=(TextView) findViewById(R.id.tv_ask_order_detail_mer_name);
		tv_ask_order_detail_mer_time=(TextView) findViewById(R.id.tv_ask_order_detail_mer_time);
		tv_ask_order_detail_mer_content=(TextView) findViewById(R.id.tv_ask_order_detail_mer_content);
		tv_ask_order_detail_time=(TextView) findViewById(R.id.tv_ask_order_detail_time);
		tv_ask_order_line=(TextView) findViewById(R.id.tv_ask_order_line);
		tv_ask_order_detail_shop_more=(TextView) findViewById(R.id.tv_ask_order_detail_shop_more);
		lay_ask_detail_address=(LinearLayout) findViewById(R.id.lay_ask_detail_address);
		lay_set_address_or_wuliu=(LinearLayout) findViewById(R.id.lay_set_address_or_wuliu);
		lay_ask_order_detail_three_img_mer=(LinearLayout) findViewById(R.id.lay_ask_order_detail_three_img_mer);
		tv_ask_detail_name=(TextView) findViewById(R.id.tv_ask_detail_name);
		tv_ask_detail_phone=(TextView) findViewById(R.id.tv_ask_detail_phone);
		tv_ask_detail_default=(TextView) findViewById(R.id.tv_ask_detail_default);
		tv_ask_detail_address=(TextView) findViewById(R.id.tv_ask_detail_address);
		tv_ask_detail_wuliu=(TextView) findViewById(R.id.tv_ask_detail_wuliu);
		tv_ask_detail_liushui_code=(TextView) findViewById(R.id.tv_ask_detail_liushui_code);
		tv_set_address_or_wuliu=(TextView) findViewById(R.id.tv_set_address_or_wuliu);
		tv_ask_order_line_mer=(TextView) findViewById(R.id.tv_ask_order_line_mer);
		iv_ask_order_detail_one=(ImageView) findViewById(R.id.iv_ask_order_detail_one);
		iv_ask_order_detail_two=(ImageView) findViewById(R.id.iv_ask_order_detail_two);
		iv_ask_order_detail_three=(ImageView) findViewById(R.id.iv_ask_order_detail_three);
		iv_ask_order_detail_one_mer=(ImageView) findViewById(R.id.iv_ask_order_detail_one_mer);
		iv_ask_order_detail_two_mer=(ImageView) findViewById(R.id.iv_ask_order_detail_two_mer);
		iv_ask_order_detail_three_mer=(ImageView) findViewById(R.id.iv_ask_order_detail_three_mer);
		tv_ask_order_detail_mer_phone=(ImageView) findViewById(R.id.tv_ask_order_detail_mer_phone);
		tv_ask_order_detail_button=(TextView) findViewById(R.id.tv_ask_order_detail_button);
		tv_ask_detail_tishi=(TextView) findViewById(R.id.tv_ask_detail_tishi);
		listview=(ListView) findViewById(R.id.ask_order_detail_shop_list);
		
		lay_ask_detail_baojia_message=(LinearLayout) findViewById(R.id.lay_ask_detail_baojia_message);
		lay_ask_order_detail_selected=(LinearLayout) findViewById(R.id.lay_ask_order_detail_selected);
		lay_ask_detail_lijixunjia=(LinearLayout) findViewById(R.id.lay_ask_detail_lijixunjia);
		lay_ask_detail_liushui_code=(LinearLayout) findViewById(R.id.lay_ask_detail_liushui_code);
		lay_more_offer_shop_liaotian=(LinearLayout) findViewById(R.id.lay_more_offer_shop_liaotian);
		lay_ask_detail_to_pingjia=(LinearLayout) findViewById(R.id.lay_ask_detail_to_pingjia);
		lay_ask_order_detail_three_img=(LinearLayout) findViewById(R.id.lay_ask_order_detail_three_img);
		lay_ask_order_detail_code=(RelativeLayout) findViewById(R.id.lay_ask_order_detail_code);
		rb_ask_detail_to_pingjia=(RatingBar) findViewById(R.id.rb_ask_detail_to_pingjia);
		// Type 1 shows the quote button, which opens TabOfWenXunActivity in onClick, and hides the
		// quote section and shop list.
		if(order_type==1){
			tv_ask_order_detail_button.setVisibility(View.VISIBLE);
			lay_ask_detail_baojia_message.setVisibility(View.GONE);
			listview.setVisibility(View.GONE);
		}else if(order_type==2){
			lay_ask_detail_baojia_message.setVisibility(View.VISIBLE);
			lay_ask_order_detail_selected.setVisibility(View.VISIBLE);
			tv_ask_order_detail_button.setVisibility(View.GONE);
			lay_ask_detail_to_pingjia.setVisibility(View.GONE);
			rb_ask_detail_to_pingjia.setVisibility(View.GONE);
			tv_ask_detail_tishi.setText("已选商家");
			listview.setVisibility(View.GONE);
			lay_set_address_or_wuliu.setVisibility(View.VISIBLE);
		}else if(order_type==3){
			lay_ask_detail_baojia_message.setVisibility(View.VISIBLE);
			lay_ask_order_detail_selected.setVisibility(View.VISIBLE);
			lay_set_address_or_wuliu.setVisibility(View.VISIBLE);
			tv_set_address_or_wuliu.setText("确认收货");
			tv_ask_order_detail_button.setVisibility(View.GONE);
			tv_ask_detail_tishi.setText("已选商家");
			listview.setVisibility(View.GONE);
		}else if(order_type==4){
			mMyTitleView.setTitle("报价单详情");
			lay_ask_detail_baojia_message.setVisibility(View.VISIBLE);
			lay_ask_order_detail_selected.setVisibility(View.VISIBLE);
			lay_ask_order_detail_three_img_mer.setVisibility(View.VISIBLE);
			tv_ask_detail_tishi.setText("我的报价内容");
			lay_ask_detail_to_pingjia.setVisibility(View.GONE);
			rb_ask_detail_to_pingjia.setVisibility(View.GONE);
			tv_ask_order_detail_button.setVisibility(View.GONE);
			lay_ask_detail_lijixunjia.setVisibility(View.GONE);
			tv_ask_order_detail_mer_phone.setVisibility(View.GONE);
		
		}else if(order_type==5){
			lay_ask_detail_baojia_message.setVisibility(View.VISIBLE);
			lay_ask_order_detail_selected.setVisibility(View.VISIBLE);
			lay_ask_detail_liushui_code.setVisibility(View.VISIBLE);
			tv_ask_detail_liushui_code.setVisibility(View.VISIBLE);
			lay_set_address_or_wuliu.setVisibility(View.VISIBLE);
			tv_set_address_or_wuliu.setText("发货");
			tv_ask_order_detail_button.setVisibility(View.GONE);
			lay_more_offer_shop_liaotian.setVisibility(View.GONE);
			tv_ask_order_detail_mer_phone.setVisibility(View.GONE);
			tv_ask_detail_tishi.setText("我的报价内容");
			listview.setVisibility(View.GONE);
		}else if(order_type==8){
			lay_ask_detail_baojia_message.setVisibility(View.VISIBLE);
			lay_set_address_or_wuliu.setVisibility(View.VISIBLE);
			lay_ask_order_detail_selected.setVisibility(View.VISIBLE);
			tv_ask_order_detail_button.setVisibility(View.GONE);
			tv_ask_detail_tishi.setText("已选商家");
			listview.setVisibility(View.GONE);
		}else{
			listview.setVisibility(View.VISIBLE);
			lay_ask_detail_baojia_message.setVisibility(View.VISIBLE);
			lay_ask_order_detail_selected.setVisibility(View.GONE);
			tv_ask_order_detail_button.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void setListeners() {
		tv_ask_order_detail_button.setOnClickListener(this);
		tv_ask_order_detail_shop_more.setOnClickListener(this);
		tv_ask_order_detail_mer_phone.setOnClickListener(this);
		lay_ask_detail_address.setOnClickListener(this);
		lay_set_address_or_wuliu.setOnClickListener(this);
		lay_ask_detail_lijixunjia.setOnClickListener(this);
		iv_ask_order_detail_one.setOnClickListener(this);
		iv_ask_order_detail_two.setOnClickListener(this);
		iv_ask_order_detail_three.setOnClickListener(this);
		iv_ask_order_detail_one_mer.setOnClickListener(this);
		iv_ask_order_detail_two_mer.setOnClickListener(this);
		iv_ask_order_detail_three_mer.setOnClickListener(this);
		lay_more_offer_shop_liaotian.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each image slot opens ImagePagerActivity at its own index, 0 to 2, over the list setData
		// filled for that section.
		case R.id.iv_ask_order_detail_one:
			Intent intent = new Intent(mContext, ImagePagerActivity.class);
			intent.putExtra("list", (Serializable)listTupian);
			intent.putExtra("position", 0);
			startActivity(intent);
			break;
		case R.id.iv_ask_order_detail_two:
			Intent intentTwo = new Intent(mContext, ImagePagerActivity.class);
			intentTwo.putExtra("list", (Serializable)listTupian);
			intentTwo.putExtra("position", 1);
			startActivity(intentTwo);
			break;
		case R.id.iv_ask_order_detail_three:
			Intent intentThree = new Intent(mContext, ImagePagerActivity.class);
			intentThree.putExtra("list", (Serializable)listTupian);
			intentThree.putExtra("position", 2);
			startActivity(intentThree);
			break;
		// Opens the full shop list for this order; the link is visible when more than three shops
		// replied.
		case R.id.tv_ask_order_detail_shop_more:
			Intent intentMore = new Intent(mContext, MoreOfferShopListActivity.class);
			intentMore.putExtra("order_id", order_id);
			startActivity(intentMore);
			break;
		case R.id.tv_ask_order_detail_mer_phone:
			// Types 0 and 1 read the phone from bean and use the plain dialog; other types read
			// tag and use mode 1, whose confirm button dials the same way.
			if(order_type==0||order_type==1){
				if(!StringUtil.isNullOrEmpty(bean.getMer_phone())){
					hintDialog("亲,您确定要打电话么?", bean.getMer_phone());
				}
			}else{
				if(!StringUtil.isNullOrEmpty(tag.getMer_phone())){
					hintDialog("亲,您确定要打电话么?", tag.getMer_phone(),"1");
				}
			}
			break;
		case R.id.iv_ask_order_detail_one_mer:
			Intent intentOneMer = new Intent(mContext, ImagePagerActivity.class);
			intentOneMer.putExtra("list", (Serializable)listTupian_mer);
			intentOneMer.putExtra("position", 0);
			startActivity(intentOneMer);
			break;
		case R.id.iv_ask_order_detail_two_mer:
			Intent intentTwoMer = new Intent(mContext, ImagePagerActivity.class);
			intentTwoMer.putExtra("list", (Serializable)listTupian_mer);
			intentTwoMer.putExtra("position", 1);
			startActivity(intentTwoMer);
			break;
		case R.id.iv_ask_order_detail_three_mer:
			Intent intentThreeMer = new Intent(mContext, ImagePagerActivity.class);
			intentThreeMer.putExtra("list", (Serializable)listTupian_mer);
			intentThreeMer.putExtra("position", 2);
			startActivity(intentThreeMer);
			break;
		case R.id.lay_more_offer_shop_liaotian:
			// Login is checked first; a guest is sent to the login screen and nothing else
			// happens.
			if(!UserUtil.isLogin(mContext)){
				UserUtil.jumpToLogin(mContext);
				Toast.makeText(mContext, "请先登录", Toast.LENGTH_LONG).show();
				return;
			}
			//连接聊天
			if(tag!=null&&tag.getId()!=0){
			// With a chat user signed in, the chat opens with targetId built from the shuaiChe
			// prefix and the merchant id. Otherwise this tap only signs in as the prefix plus the
			// user's id and logs the result, so the chat opens on a later tap.
			if (JMessageClient.getMyInfo() != null) {
				Intent in  = new Intent();
				in.putExtra("targetId","shuaiChe"+tag.getMer_id()); //单聊对方用户的id
				in.putExtra("isGroup", false);

				in.setClass(mContext, ChatActivity.class);
				mContext.startActivity(in);
			} else {
				UserBean user = new UserDBUtils(mContext).getDbUserData();
				JMessageClient.login("shuaiChe" + user.getId(), "1234", new BasicCallback() {
					@Override
					public void gotResult(int status, String desc) {
						System.err.println("--------------->status:"+status+"------------>desc:"+desc);
					}
				});
			}
			}
			break;
		case R.id.lay_set_address_or_wuliu:
			// Types 8 and 2 pick a receiving address; request code 2301 must match the check in
			// onActivityResult.
			if(order_type==8||order_type==2){
				//设置发货地址
				Intent intentAddress = new Intent(mContext, MyAddressActivity.class);
				intentAddress.putExtra("make_order", 2);
				startActivityForResult(intentAddress, 2301);
			}else if(!StringUtil.isNullOrEmpty(order_id+"")&&order_type==3){
				showProgressDialog();
				CarsApi.getSureGetGood(handler, mContext,
						order_id+"", URLS.GET_SURE_GET_GOOD);
			}else if(order_type==5){
				if(StringUtil.isNullOrEmpty(tv_ask_detail_name.getText().toString())){
					showToastMsg("用户没有设置收货,暂不能发货.");
				}else{
					if(StringUtil.isNullOrEmpty(tv_ask_detail_wuliu.getText().toString())){
						showToastMsg("用户没有设置物流,暂不能发货.");
					}else{
						hintDialog("", tag.getId()+"", "5");
					}
				}
			}
			break;
		case R.id.tv_ask_order_detail_button:
			// Opens the quote screen with bao_type 1 and this order's id.
			Intent intentBaojia = new Intent(mContext, TabOfWenXunActivity.class);
			intentBaojia.putExtra("bao_type", 1);
			intentBaojia.putExtra("order_id",order_id);
			startActivity(intentBaojia);
			break;
			
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 2301 && resultCode == 2302) {
			tag_addr = (AddressBean) data.getSerializableExtra("addrBean");
			tv_ask_detail_name.setText(tag_addr.getName()!=null?tag_addr.getName():"");
			tv_ask_detail_phone.setText(tag_addr.getPhone()!=null?tag_addr.getPhone():"");
			// The address line joins province, city, area and street with no separator.
			tv_ask_detail_address.setText(tag_addr.getProvince()+tag_addr.getCity()+tag_addr.getArea()+tag_addr.getAddress());
			Log.i("getAddress", tag_addr.getAddress());
			if (tag_addr.getIs_default() == 1) {
				tv_ask_detail_default.setVisibility(View.VISIBLE);
			} else {
				tv_ask_detail_default.setVisibility(View.GONE);
			}
			// The logistics picker opens next and its choice sends both to the server; if list_exp
			// hasn't loaded, no picker appears and nothing is sent.
			getPickPop();
		}

	}
	
	
	/**
	 * The options are the list_exp entries, so options1 indexes list_exp directly, e.g. picking
	 * the third company gives options1 2.
	 */
	private void getPickPop() {

		if (list_exp != null && list_exp.size() > 0) {
			final OptionsPickerView<ExpCompanyBean> pvView = new OptionsPickerView<ExpCompanyBean>(
					mContext);
			pvView.setTitle("选择物流");
			pvView.setPicker((ArrayList<ExpCompanyBean>) list_exp);
			pvView.show();
			pvView.setCyclic(false);
			pvView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int option2,
						int options3) {
					current=options1;
					// 返回的分别是三个级别的选中位置
					exp =list_exp.get(options1).getName();
					exp_id =list_exp.get(options1).getId();
					tv_ask_detail_wuliu.setText(exp);
					// The server update runs at once, with no further confirmation.
					getSetAddrOrWuliu();
					
				}
			});
		}
	}
	
	
	@Override
	public void onLeftBtnClick() {
		finish();
	}
	
	/**
	 * Splits a semicolon-separated image string into imageUrls. A null input leaves imageUrls empty.
	 */
	private void changList(String data) {
		// A new list on each call, so an earlier reference to imageUrls keeps its old entries.
		imageUrls = new ArrayList<String>();
		imageUrls.clear();
		
		if(data!=null){
			// Double separators are collapsed first: "a.jpg;;b.jpg" becomes "a.jpg;b.jpg" and
			// yields two entries; "a;;;b" becomes "a;;b" and still yields an empty middle entry.
			if (data.contains(";;")) {
				String dat = data.replace(";;", ";");
				if (dat.contains(";")) {
					String[] strArr = dat.split(";");
					for (int i = 0; i < strArr.length; i++) {
						imageUrls.add(strArr[i]);
					}
				} else {
					imageUrls.add(dat);
				}
			} else if (data.contains(";")) {
				// split drops trailing empty strings, so "a.jpg;b.jpg;" gives two entries, while a
				// leading separator keeps an empty first one.
				String[] strArr = data.split(";");
				for (int i = 0; i < strArr.length; i++) {
					imageUrls.add(strArr[i]);
				}

			} else {
				// A string with no separator is a single entry.
				imageUrls.add(data);
			}
			Log.i("data2", imageUrls+"");
		}
		
	}
	
	
	/**
	 * Dial confirmation: show runs before setContentView so the custom layout replaces the
	 * dialog's content; the left button only dismisses.
	 */
	public void hintDialog(String title, final String phone) {
		final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.user_dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.user_tv_title);
		tv_title.setText(title);
		Button left = (Button) window.findViewById(R.id.user_btn_left);
		Button right = (Button) window.findViewById(R.id.user_btn_right);
		right.setText("确定");
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});

		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				Uri uri = Uri.parse("tel:" + phone);
				Log.i("shopphone2",phone + "----------------------");
				Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
				dlg.dismiss();
				startActivity(intentPhone);
				dlg.dismiss();
			}
		});

	}
	
	/**
	 * type picks the mode: 1 is the dial dialog, 2 adds a star rating and a submit button, 5 adds
	 * a tracking-code field and a ship button; any other value keeps the layout's defaults. In
	 * mode 2 the phone parameter carries the order id.
	 */
	public void hintDialog(String title, final String phone,final String type) {
		final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.user_dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.user_tv_title);
		tv_title.setText(title);
		Button left = (Button) window.findViewById(R.id.user_btn_left);
		Button right = (Button) window.findViewById(R.id.user_btn_right);
		final Button user_btn_right_two = (Button) window
				.findViewById(R.id.user_btn_right_two);
		final EditText rb_dialog_order_code = (EditText) window
				.findViewById(R.id.rb_dialog_order_code);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the tracking-code field bring up the soft keyboard
		// inside the AlertDialog.
		dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		LinearLayout lay_dialog_order_code = (LinearLayout) window
				.findViewById(R.id.lay_dialog_order_code);
		right.setText("确定");
		final LinearLayout lay_dialog_star = (LinearLayout) window
				.findViewById(R.id.lay_dialog_star);
		LinearLayout ll_btn = (LinearLayout) window
				.findViewById(R.id.ll_btn);
		final RatingBar rb_dialog_star = (RatingBar) window
				.findViewById(R.id.rb_dialog_star);
		if (type.equals("1")) {
			ll_btn.setVisibility(View.VISIBLE);
			lay_dialog_star.setVisibility(View.GONE);
			user_btn_right_two.setVisibility(View.GONE);
		} else if (type.equals("2")) {
			lay_dialog_star.setVisibility(View.VISIBLE);
			user_btn_right_two.setVisibility(View.VISIBLE);
			ll_btn.setVisibility(View.GONE);
		}
		else if (type.equals("5")) {
			lay_dialog_order_code.setVisibility(View.VISIBLE);
			user_btn_right_two.setVisibility(View.VISIBLE);
			user_btn_right_two.setText("确认发货");
			lay_dialog_star.setVisibility(View.GONE);
			ll_btn.setVisibility(View.GONE);
		}
		
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});

		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The right button dials phone in every mode; in modes 2 and 5 its row, ll_btn, is
				// hidden.
				Uri uri = Uri.parse("tel:" + phone);
				Log.i("shopphone2",phone + "----------------------");
				Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
				dlg.dismiss();
				startActivity(intentPhone);
				dlg.dismiss();
			}
		});
		
		user_btn_right_two.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Mode 2 sends the rating as a whole number, e.g. 4.0 becomes "4", with phone as
				// the order id; the reply is GET_TO_COMMENT_SUCC or _FAIL.
				if (type.equals("2")) {
					// 评价
					String num = null;
					String start = rb_dialog_star.getRating() + "";
					if (start.contains(".0")) {
						num = start.replace(".0", "");
					}
					showProgressDialog();
					CarsApi.getToComment(handler, mContext,
							phone + "", num + "", URLS.GET_TO_COMMENT);
					dlg.dismiss();
				}else if (type.equals("5")) {
					//确认发货
					showProgressDialog();
					// Mode 5 sends this screen's order_id and the typed tracking code, then closes
					// the dialog; the reply is GET_SURE_SEND_GOOD_SUCC or its fail code.
					CarsApi.getSureSendGood(handler, mContext,
							order_id + "",rb_dialog_order_code.getText().toString(), URLS.GET_SURE_SEND_GOOD);
					dlg.dismiss();
				}
			}
		});

	}

}
