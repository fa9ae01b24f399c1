/*
 * Shows a list of car types fetched from the server, sorted by the first letter of each type's
 * pinyin, with a letter bar that jumps to each letter's first row. onCreate reads the intent
 * extras. onStart asks CarsApi for the list, and handleMsg builds a new ListAdapter from each
 * reply. The type extra decides what a choice does: 0 opens CarShopListActivity for the tapped
 * type, 1 stores it in preferences and closes, and 2 or 3 show checkboxes. Checked types are kept
 * in the CarsTypeDBUtils table, and the save button sends them to MerchantRenzhengActivity's
 * handler.
 */
package com.melladex.shuaiche.activity.account.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.shuaiche.AppManager;
import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.PreferencesManager;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.bean.CarsTypeBeanResp;
import com.melladex.shuaiche.db.CarsTypeDBUtils;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.widget.MyLetterListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class Car_xi_Activity extends BaseActivity implements View.OnClickListener {
	private String TAG = "Region_Xian_ListActivity";

	private ImageView im_title_left_carxing;
	private TextView tv_title_shequ_carxing;
	private TextView tv_title_baocun_carxing;
	
	private Context context;

	private ListView carListView;
	private TextView tv_carxi_tishi;
	
	private MyLetterListView letterListView; // A-Z listview
	/**
	 * Replaced by the ListAdapter constructor, so it stays empty until the first list has loaded.
	 */
	private HashMap<String, Integer> alphaIndexer = new HashMap<String, Integer>();// 存放存在的汉语拼音首字母和与之对应的列表位置
	private String[] sections;// 存放存在的汉语拼音首字母
	private OverlayThread overlayThread;
	private BaseAdapter adapter;

	private String pid;	
	private String area;
	private String car_name;
	/**
	 * Mode from the intent extra "type", default 0. The adapter gets it as a string and compares
	 * it with "2" and "3".
	 */
	private int type;
	
	/**
	 * A value of 1 searches by search_name with an empty pid. Any other value lists by pid.
	 */
	private int search_type;
	private String search_name;
	
	/**
	 * Comma-separated ids from the intent extras of the same names, written into the table on the
	 * first non-empty reply.
	 */
	private String mer_main_type_ids;
	private String mer_manage_type_ids;
	

	DisplayImageOptions options;
	private CarsTypeDBUtils carsTypeDB;

	/**
	 * The latest reply's types after getCarPinYin and sorting. The adapter built from it holds the
	 * same list.
	 */
	private List<CarsTypeBean> allCarsTypeBean_lists;

	List<String> nameList;
	List<String> idList;

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.CHANGE_SEND_AREA:

			CarsTypeBean carsType = (CarsTypeBean) msg.obj;
			// Each message appends one name and one id as text, so index i of nameList and idList
			// describes the same type.
			nameList.add(carsType.getName());
			idList.add(carsType.getId() + "");

			Log.i("nameList", nameList + "---------");
			Log.i("idList", idList + "---------");

			break;
		case HandlerCode.GET_CARS_TYPE_SUCC:

			// The dialog is dismissed even when the reply is empty. In that case no adapter is
			// built and the previous one, if any, stays on screen.
			dismissProgressDialog();
			CarsTypeBeanResp carsTypeBeans = (CarsTypeBeanResp) msg.obj;
			allCarsTypeBean_lists = carsTypeBeans.getData();

			if(allCarsTypeBean_lists != null && allCarsTypeBean_lists.size()>0){
				// Preselected ids go into the local table before the first list is built, so getView's
				// isCheck shows them checked. Later replies (each onStart asks again) keep the
				// selection as the user left it.
				if (adapter == null && !StringUtil.isNullOrEmpty(mer_main_type_ids)) {
					setCarsTypeBean(mer_main_type_ids,allCarsTypeBean_lists);
				}

				if (adapter == null && !StringUtil.isNullOrEmpty(mer_manage_type_ids)) {
					setCarsTypeBean(mer_manage_type_ids,allCarsTypeBean_lists);
				}

				// getCarPinYin runs before the sort because the comparator and the adapter's
				// letter headers both read getPinyin.
				allCarsTypeBean_lists = getCarPinYin(allCarsTypeBean_lists);
				Collections.sort(allCarsTypeBean_lists, comparator);

				setAdapter(allCarsTypeBean_lists);
			}
			break;
		case HandlerCode.GET_CARS_TYPE_FAIL:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		};
	}

	/**
	 * Stores every type whose id is one of the comma-separated ids in types (",12," holds 12, not
	 * 1 or 2). It runs once per id string, so a type found in both strings is stored again over
	 * its own row.
	 */
	private void setCarsTypeBean(String types,List<CarsTypeBean> allCarsTypeBean_lists) {
		for (int i = 0; i < allCarsTypeBean_lists.size(); i++) {
			if (("," + types + ",").contains("," + allCarsTypeBean_lists
					.get(i).getId() + ",")) {
				carsTypeDB
						.insertCarsType(allCarsTypeBean_lists
								.get(i));
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		context = this;
		// onStart also runs each time the screen comes back into view, so the list is fetched
		// again every time, with the same query choice as hotCarsTypeBeanInit.
		if (search_type == 1) {
			getCartypeLists("", search_name);
		} else {
			getCartypeLists(pid, "");
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carxing);
		
		context = this;
		// The table holds the current checkbox selection. getView, the checkbox listener and the
		// save button all read or change it, and the save button empties it.
		carsTypeDB = new CarsTypeDBUtils(context);
		// Dismissed in handleMsg when the 30001 list reply or the 30002 failure arrives.
		showProgressDialog();
		
		// These options are shared by every SetImg call. The default head image shows while
		// loading, for an empty URI and on failure, and images are cached in memory and on disk as
		// RGB_565.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		pid = this.getIntent().getStringExtra("pid");
		car_name = this.getIntent().getStringExtra("car_name");
		type = this.getIntent().getIntExtra("type", 0);
		
		search_type = this.getIntent().getIntExtra("search_type", 0);
		search_name = this.getIntent().getStringExtra("search_name");
		
		mer_main_type_ids = this.getIntent().getStringExtra("mer_main_type_ids");
		mer_manage_type_ids = this.getIntent().getStringExtra("mer_manage_type_ids");

		
		nameList = new ArrayList<String>();
		idList = new ArrayList<String>();
		

		findViews();
		setListeners();
		initOverlay();
	}
	protected void onResume() {
		super.onResume();
		
	}
	/** (non-Javadoc)
	 * @see com.melladex.shuaiche.activity.BaseActivity#findViews()
	 */
	protected void findViews() {
		im_title_left_carxing = (ImageView)findViewById(R.id.im_title_left_carxing);
		tv_title_shequ_carxing = (TextView)findViewById(R.id.tv_title_shequ_carxing);
		tv_title_baocun_carxing = (TextView)findViewById(R.id.tv_title_baocun_carxing);
		tv_carxi_tishi = (TextView)findViewById(R.id.tv_carxi_tishi);
		carListView = (ListView)findViewById(R.id.list_view_car_carxing);
		
		tv_title_shequ_carxing.setText("选择车型");
		tv_carxi_tishi.setVisibility(View.GONE);
		
		
		// Only the multi-select modes 2 and 3 get a save button. Every other mode hides it.
		if(type == 2 || type == 3){
			tv_title_baocun_carxing.setVisibility(View.VISIBLE);
			tv_title_baocun_carxing.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					List<CarsTypeBean> list = carsTypeDB.getCarsTypeList();
					
					if(list != null && list.size() >0){
						// If MerchantRenzhengActivity has no handler set, the click sends nothing,
						// keeps the table and leaves the screen open.
						if (MerchantRenzhengActivity.handler_ != null) {
							Message msg;
							// Type 2 sends the selection as SEND_MAIN_TYPE and type 3 as
							// SEND_MANAGE_TYPE, with the list read from the table as the message
							// object.
							if(type == 2){
								msg = MerchantRenzhengActivity.handler_.obtainMessage(HandlerCode.SEND_MAIN_TYPE,list);
							}else{
								msg = MerchantRenzhengActivity.handler_.obtainMessage(HandlerCode.SEND_MANAGE_TYPE,list);
							}
							msg.sendToTarget();
							// The table is emptied only after the message has gone out, so the
							// next opening of this screen starts from the intent's preselected ids
							// alone.
							carsTypeDB.deleteCarsTypeList();
							finish();
							// Car_Type_Activity is also asked to finish, through
							// FINISH_Car_Type_Activity with both args 1, but only when its handler
							// is set.
							if (Car_Type_Activity.handler_ != null) {
								Message ms = Car_Type_Activity.handler_.obtainMessage(HandlerCode.FINISH_Car_Type_Activity,1,1);
								ms.sendToTarget();
							}
						}
					}else{
						showToastMsg("请至少选择一种车型");
					}
				}
			});
		}else{
			tv_title_baocun_carxing.setVisibility(View.GONE);
		}
		
		
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListViewcar);// 按字母排列的listview的view对象
		
	}

	/** (non-Javadoc)
	 * @see com.melladex.shuaiche.activity.BaseActivity#setListeners()
	 */
	protected void setListeners() {
		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		
		im_title_left_carxing.setOnClickListener(this);
		
		carListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long itemLong) {
				// The item comes from the list's current adapter, which is the ListAdapter built
				// from the latest reply.
				CarsTypeBean car = (CarsTypeBean) adapter.getAdapter().getItem(position);
				Bundle bun = new Bundle();
				// Type 1 stores the tapped type under "car_id" and "car_name" and passes this
				// class to AppManager's finishActivity.
				if(type==1){
					PreferencesManager mPreferencesManager = PreferencesManager.getInstance();
					mPreferencesManager.putString("car_id", car.getId()+"");
					mPreferencesManager.putString("car_name", car.getName());
					AppManager.getAppManager().finishActivity(Car_xi_Activity.class);
				}else  if(type==0){
					bun.putString("pid", car.getId()+"");
					jumpToPage(CarShopListActivity.class,bun,false);
				}
			}
		});
		
	}

	public void hotCarsTypeBeanInit() {
		

		// Emptying the index makes the letter bar ignore every letter until the next reply builds
		// a new adapter. The old adapter stays on the list in the meantime.
		alphaIndexer = new HashMap<String, Integer>();
		allCarsTypeBean_lists = new ArrayList<CarsTypeBean>();
		carListView.setAdapter(adapter);
		if (search_type == 1) {
			getCartypeLists("", search_name);
		} else {
			getCartypeLists(pid, "");
		}
	}
	private void setAdapter(List<CarsTypeBean> list) {

		// A fresh adapter is built for each reply, and its constructor rebuilds alphaIndexer and
		// sections from the new list.
		adapter = new ListAdapter(this, list, type+"",handler);
		carListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	private void initOverlay() {
	}
	
	Comparator comparator = new Comparator<CarsTypeBean>() {
		 
		@Override
		public int compare(CarsTypeBean lhs, CarsTypeBean rhs) {
			
			// Only the first character is compared, by char code, so "Z" sorts before "a".
			// Collections.sort is stable, so types that share a first character keep their reply
			// order. For example, baoma, aodi, benchi sorts to aodi, baoma, benchi.
			String lhsLetter = lhs.getPinyin().substring(0, 1);
			String rhsLetter = rhs.getPinyin().substring(0, 1);
			int flag = lhsLetter.compareTo(rhsLetter);
			if (flag == 0) {
				return lhsLetter.compareTo(rhsLetter);
			}
			return flag;

		}
	};

	
	/**
	 * Maps a pinyin to its section key. "-" gives "&", and null or blank gives "#". If the first
	 * non-blank character is an ASCII letter, that letter is returned in upper case; anything else
	 * gives "#". For example, " bmw" gives "B" and "3ji" gives "#". The "-" test can come first
	 * because equals on null is false.
	 */
	private String getAlpha(String str) {
		String sortStr;
		if("-".equals(str)){
			sortStr="&";
		}else	if (str == null) {
			sortStr = "#";
		} else if (str.trim().length() == 0) {
			sortStr = "#";
		} else {
			char c = str.trim().substring(0, 1).charAt(0);
			Pattern pattern = Pattern.compile("^[A-Za-z]+$");
			if (pattern.matcher(c + "").matches()) {
				sortStr = (c + "").toUpperCase();
			} else {
				sortStr = "#";
			}
		}
		return sortStr;
	}
	public class ListAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		final int VIEW_TYPE = 3;
		private List<CarsTypeBean> list;
		private Context context;

		private Handler handler;
		private String type = "0";

		public ListAdapter(Context context, List<CarsTypeBean> list, String type,Handler handler) {
			inflater = LayoutInflater.from(context);
			this.list = list;
			this.type = type;
			this.context = context;
			this.handler = handler;

			alphaIndexer = new HashMap<String, Integer>();
			// sections has one slot per row. A slot is filled only at the first row of each
			// letter, so rows inside a group stay null.
			sections = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				// 当前汉语拼音首字母
				String currentStr = getAlpha(list.get(i).getPinyin());
				// 上一个汉语拼音首字母，如果不存在为" "
				String previewStr = (i - 1) >= 0 ? getAlpha(list.get(i - 1).getPinyin()): " ";
				// A row opens a section when its key differs from the row above. Row 0 always
				// opens one because " " is never a key. For aodi, baoma, benchi this gives A→0 and
				// B→1. If a key appears again after another key, the later position replaces the
				// earlier one.
				if (!previewStr.equals(currentStr)) {
					String name = getAlpha(list.get(i).getPinyin());
					alphaIndexer.put(name, i);
					sections[i] = name;
				}
			}

		}

		public int getCount() {

			return list.size();
		}

		public Object getItem(int position) {

			return list.get(position);
		}

		public long getItemId(int position) {

			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// Positions 0 and 1 get their own view types and every other row shares type 0, so
			// recycled views are never reused across those groups. getView inflates the same
			// layout for all three types.
			if (position == 0) {
				return 2;
			} else if (position == 1) {
				return 1;
			}
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Views are looked up once per inflated row and kept in the tag, so recycled rows
			// reuse the holder.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_car_item, null);
				holder = new ViewHolder();
				holder.alpha_car = (TextView) convertView.findViewById(R.id.alpha_car);
				holder.tv_car_name = (TextView) convertView.findViewById(R.id.tv_car_name);
				holder.divide_car = (TextView) convertView.findViewById(R.id.divide_car);
				holder.cb_send_area_ssx_car = (CheckBox) convertView.findViewById(R.id.cb_send_area_ssx_car);
				holder.iv_car_img = (ImageView) convertView.findViewById(R.id.iv_car_img);
				
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			final CarsTypeBean tag = list.get(position);
			// An image is requested only when the type has a non-empty image URL.
			if (!StringUtil.isNullOrEmpty(tag.getImage()) ) {
				SetImg(tag.getImage() != null ? tag.getImage() : "",holder.iv_car_img);
			}
			holder.tv_car_name.setText(list.get(position).getName());
			String currentStr = getAlpha(list.get(position).getPinyin());
			String previewStr = (position - 1) >= 0 ? getAlpha(list.get(position - 1).getPinyin()) : " ";
			// This is the same test as in the constructor: the first row of each section shows the
			// letter header and the other rows show the divider. Both visibilities are set on
			// every bind because the view may be recycled.
			if (!previewStr.equals(currentStr)) {
				holder.alpha_car.setVisibility(View.VISIBLE);
				// The "#" key is shown as a fixed label instead of the character itself.
				if (currentStr.equals("#")) {
					currentStr = "省";
				}
				holder.divide_car.setVisibility(View.GONE);
				holder.alpha_car.setText(currentStr);
			} else {
				holder.alpha_car.setVisibility(View.GONE);
				holder.divide_car.setVisibility(View.VISIBLE);
			}

			if ("2".equals(this.type) || "3".equals(this.type)) {
				holder.cb_send_area_ssx_car.setVisibility(View.VISIBLE);

				// The checkbox state is read from the table on every bind, so it follows the
				// stored selection rather than the recycled view. The recycled view's listener
				// still holds its earlier item, so it is taken off before the state is set.
				List<CarsTypeBean> list = carsTypeDB.getCarsTypeList();
				holder.cb_send_area_ssx_car.setOnCheckedChangeListener(null);
				
				isCheck(list, tag, holder.cb_send_area_ssx_car);
			} else {
				holder.cb_send_area_ssx_car.setVisibility(View.GONE);
			}

			final ViewHolder finalHolder = holder;
			// The listener is attached in every mode, even though the checkbox is only visible in
			// modes 2 and 3. It captures this row's item, so table changes go to the item the view
			// was last bound to.
			holder.cb_send_area_ssx_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean cheaked) {
					if (cheaked) {
						List<CarsTypeBean> list = carsTypeDB.getCarsTypeList();
						
						// Only five types can be added through the checkbox. With five already
						// stored, the box is unchecked again, and that setChecked(false) calls
						// this listener once more, which runs the delete branch for this item's
						// id.
						if(list.size()<5){
							carsTypeDB.insertCarsType(tag);
						}else{
							showToastMsg("最多选中五种车型");
							finalHolder.cb_send_area_ssx_car.setChecked(false);
						}
						
						
					} else {
						carsTypeDB.deleteCarsTypeById(tag.getId());
					}
				}
			});

			return convertView;
		}

		private class ViewHolder {
			TextView tv_car_name;
			TextView alpha_car;
			TextView divide_car;
			CheckBox cb_send_area_ssx_car;
			ImageView iv_car_img;
		}

		private class ShViewHolder {
			EditText editText;
		}

		private class TopViewHolder {
			TextView name;
			TextView alpha;
		}

		/**
		 * Leaves the box checked exactly when some stored type has the item's id. Entries that
		 * don't match set it to false until a match sets it to true and stops the loop. A null or
		 * empty list leaves it unchecked.
		 */
		private void isCheck(List<CarsTypeBean> list, CarsTypeBean item, CheckBox cb) {
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getId() == item.getId()) {
						cb.setChecked(true);
						break;
					} else {
						cb.setChecked(false);
					}
				}
			} else {
				cb.setChecked(false);
			}
		}

	}

	private void getCartypeLists(String pid, String search_name) {
		// Both callers pass either a pid or a search name, with the other argument empty.
		CarsApi.getCarTyp(handler, context,pid, search_name, URLS.GET_CARS_TYPE);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.im_title_left_carxing:
			finish();
			break;
		}

	}
	ListAdapter.TopViewHolder topViewHolder;

	  private class OverlayThread implements Runnable {

	        public void run() {
	        }

	    }


	  private class LetterListViewListener implements
				MyLetterListView.OnTouchingLetterChangedListener {
			@Override
			public void onTouchingLetterChanged(final String s) {
				// Letters with no section in the current list are ignored. A found letter scrolls
				// the list to that section's first row.
				if (alphaIndexer.get(s) != null) {
					int position = alphaIndexer.get(s);
					carListView.setSelection(position);
					handler.removeCallbacks(overlayThread);
					handler.postDelayed(overlayThread, 1500);
				}
			}
		}
	  
	private void SetImg(String url, final ImageView img) {
		// Every call uses the shared options. A URL that fails to load falls back to the default
		// head image.
		ImageLoader.getInstance().displayImage(url, img, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
					}

					// The loaded bitmap is shown rounded, through ImageTools.toRoundBitmap, in
					// place of the bitmap the loader would set.
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						((ImageView) view).setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
					}
				}, new ImageLoadingProgressListener() {

					@Override
					public void onProgressUpdate(String arg0, View arg1,
							int arg2, int arg3) {
						// Each progress step logs the two byte counts the loader reports.
						LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
					}

				});
	}

}
