/*
 * Shows a list of car types sorted by the first letter of their pinyin, with a grid of hot
 * categories as a list header and a side letter bar that jumps to each letter group.
 * getCartypeLists sends the request through CarsApi with the activity's handler. The reply comes
 * back in handleMsg, which sorts the list and passes it to ListAdapter.setList; setList rebuilds
 * the sections and the alphaIndexer that the letter bar reads. Tapping a row or the search icon
 * opens Car_xi_Activity and forwards type and both id extras. A list passed in the intent is
 * cached to the local database on create and deleted again in onDestroy.
 */
package com.melladex.shuaiche.activity.account.car;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.PreferencesManager;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.CarTypeAdapter;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.bean.CarsTypeBeanResp;
import com.melladex.shuaiche.db.CarsTypeDBUtils;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UIUtil;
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

/**
 * 车型列表
 */
public class Car_Type_Activity extends BaseActivity implements View.OnClickListener {

	// 定义一个标签,用于日志输出
	private String TAG = "Region_Xian_ListActivity";

	// 定义一个Context对象,它将在哪个Activity里被使用
	private Context context;

	// 用于定义是从哪个页面跳转至此页面的
	private int type;

	private ListAdapter adapter;

	/**
	 * Replaced by the data of each successful reply; stays unset until the first reply arrives.
	 */
	private List<CarsTypeBean> allCarsTypeBean_lists;

	// 定义一个侧边栏的字母列表组件
	private MyLetterListView letterListView;

	// 首字母到列表位置的索引
	private HashMap<String, Integer> alphaIndexer;

	private EditText et_car_search;
	private ImageView tv_car_search;
	/**
	 * Read from the intent and passed unchanged to CarTypeAdapter, the clicked row's bundle and
	 * the search intent.
	 */
	private String mer_main_type_ids, mer_manage_type_ids;

	// 车型列表
	private ListView carListView;

	/**
	 * Inflated in findViews and added to carListView as a header; its height is set again in
	 * handleMsg for each reply that has categories.
	 */
	private View header;

	public int displayWidth;

	private GridView gv_hot;

	CarTypeAdapter caradapter;
	/**
	 * The same instance is cleared and refilled, so the list given to caradapter never changes
	 * identity.
	 */
	private List<CarsTypeBean> cars_bean;

	private Display currDisplay;

	/**
	 * Static so other screens can reach it: set in onCreate and cleared in onDestroy. Senders must
	 * check for null once this activity is gone.
	 */
	public static Handler handler_ = null;

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case HandlerCode.GET_CARS_TYPE_SUCC:

			dismissProgressDialog();
			CarsTypeBeanResp gettypeResp = (CarsTypeBeanResp) msg.obj;
			if (gettypeResp != null) {

				allCarsTypeBean_lists = gettypeResp.getData();

				if (allCarsTypeBean_lists != null) {
					// After sorting, items that share a first letter sit next to each other, so
					// setList's check of previous against current letter marks one section start
					// per letter.
					allCarsTypeBean_lists = getCarPinYin(allCarsTypeBean_lists);

					Collections.sort(allCarsTypeBean_lists, comparator);

					Log.i("allCarsTypeBean_lists",
							allCarsTypeBean_lists.toString());
				}
				// 刷新车型列表
				setListAdapter(allCarsTypeBean_lists);
				// 头部热门车型
				if (gettypeResp.getCar_categories() != null
						&& gettypeResp.getCar_categories().size() > 0) {
					// Rows is size/4 rounded up: 9 categories gives 9/4 + 1 = 3 rows and a header
					// height of dip2px(3 * 98 + 35) = dip2px(329).
					int rows;
					if (gettypeResp.getCar_categories().size() % 4 == 0)
						rows = gettypeResp.getCar_categories().size() / 4;
					else
						rows = gettypeResp.getCar_categories().size() / 4 + 1;

					AbsListView.LayoutParams param = (AbsListView.LayoutParams) header
							.getLayoutParams();
					param.width = displayWidth;
					param.height = UIUtil.dip2px(context, rows * 98 + 35);
					header.setLayoutParams(param);

					cars_bean.clear();
					cars_bean.addAll(gettypeResp.getCar_categories());

					caradapter.setData(cars_bean);
					caradapter.notifyDataSetChanged();

					gv_hot.setAdapter(caradapter);
				}
			}

			break;

		case HandlerCode.GET_CARS_TYPE_FAIL:
			dismissProgressDialog();
			// The failure message comes from msg.obj, so a failure message must carry a non-null
			// obj.
			showToastMsg(msg.obj.toString());
			break;
		// Appends the selected bean's name and id to two parallel lists; duplicates are not
		// filtered, so selecting twice adds twice.
		case HandlerCode.CHANGE_SEND_AREA:

			CarsTypeBean bean_nameList = (CarsTypeBean) msg.obj;
			nameList.add(bean_nameList.getName());
			idList.add(bean_nameList.getId() + "");

			Log.i("nameList", nameList + "---------");
			Log.i("idList", idList + "---------");

			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		context = this;
		// onResume sends the same request, so a normal start that goes on to resume issues two
		// requests.
		getCartypeLists("0", "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		getCartypeLists("0", "");
		// Clears the search text each time the screen comes back to the foreground.
		et_car_search.setText("");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 从布局文件中来用于展示车型选择界面
		setContentView(R.layout.activity_carlist);
		context = this;

		// Dismissed when message 30001 arrives with the model list, or 30002 with its failure.
		showProgressDialog();

		WindowManager manager = this.getWindowManager();
		currDisplay = manager.getDefaultDisplay();
		displayWidth = currDisplay.getWidth();

		// Used by SetImg for every row image. The default head image is shown while loading, for
		// an empty URI and on failure.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		// 用于获取用户选择的是from哪个Ac
		type = getIntent().getIntExtra("type", 0);

		mer_main_type_ids = getIntent().getStringExtra("mer_main_type_ids");
		mer_manage_type_ids = getIntent()
				.getStringExtra("mer_manage_type_ids");

		nameList = new ArrayList<String>();
		idList = new ArrayList<String>();
		// findViews needs context, which is set just above, to inflate the header. It must run
		// before setListeners and before any adapter is attached, because it assigns the views
		// they use.
		findViews();
		setListeners();
		initOverlay();
		cars_bean = new ArrayList<CarsTypeBean>();

		caradapter = new CarTypeAdapter(context, handler, type,
				mer_main_type_ids, mer_manage_type_ids);

		/** 封装缓存到同步到本地 **/
		List<CarsTypeBean> list = (List<CarsTypeBean>) getIntent()
				.getSerializableExtra("list");

		// Inserts each intent-supplied bean into the local database one row at a time; onDestroy
		// deletes these rows.
		if (list != null && list.size() > 0) {

			CarsTypeDBUtils carsTypeDB = new CarsTypeDBUtils(context);

			for (int i = 0; i < list.size(); i++)

			carsTypeDB.insertCarsType(list.get(i));
		}

		// Passing "" as type means "1".equals(type) is false in getView, so the row checkboxes
		// stay hidden.
		adapter = new ListAdapter(Car_Type_Activity.this, "", handler);

		carListView.setAdapter(adapter);

		handler_ = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HandlerCode.FINISH_Car_Type_Activity:

					// Finishes only when both arg1 and arg2 are 1; any other values leave the
					// screen open.
					if (msg.arg1 == 1 && msg.arg2 == 1)
						finish();

					break;

				}
			}
		};

	}

	/**
	 * 初始化相关的布局信息
	 * 
	 */
	@Override
	protected void findViews() {
		tv_car_search = (ImageView) findViewById(R.id.tv_car_search);
		et_car_search = (EditText) findViewById(R.id.et_car_search);

		carListView = (ListView) findViewById(R.id.list_view_car);

		header = LayoutInflater.from(context).inflate(
				R.layout.item_car_type_header, null);
		gv_hot = (GridView) header.findViewById(R.id.gv_hot);

		// Because of this header, ListView positions are shifted by one; arg0.getAdapter() in the
		// click handler is the header-aware wrapper, so arg2 already counts the header.
		carListView.addHeaderView(header);

		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListViewcar);
	}

	@Override
	protected void setListeners() {
		tv_car_search.setOnClickListener(this);

		letterListView
				.setOnTouchingLetterChangedListener(new LetterListViewListener());
		carListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				PreferencesManager.getInstance();

				Bundle bun = new Bundle();
				CarsTypeBean bean = (CarsTypeBean) arg0.getAdapter().getItem(
						arg2);

				bun.putString("car_name", bean.getName());
				bun.putString("pid", bean.getId() + "");
				bun.putInt("type", type);
				bun.putString("mer_manage_type_ids", mer_manage_type_ids);
				bun.putString("mer_main_type_ids", mer_main_type_ids);

				jumpToPage(Car_xi_Activity.class, bun, false);

				// When type is 1, this screen closes after opening the series page.
				if (type == 1)
					finish();

			}
		});
	}

	/**
	 * 初始化车型数据
	 * 
	 */
	public void hotCarsTypeBeanInit() {

		// 初始化
		alphaIndexer = new HashMap<String, Integer>();
		// Resets the index and the list, then asks for the data again; the new list arrives
		// through handleMsg.
		allCarsTypeBean_lists = new ArrayList<CarsTypeBean>();
		carListView.setAdapter(adapter);

		getCartypeLists("0", "");
	}

	private void setListAdapter(List<CarsTypeBean> list) {
		adapter.setList(list);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Non-null only at section starts: for pinyins aodi, baoma, benchi it is ["A", "B", null].
	 */
	private String[] sections;// 存放存在的汉语拼音首字母

	private OverlayThread overlayThread; // 显示首字母对话框

	private void initOverlay() {
	}

	private class OverlayThread implements Runnable {
		public void run() {
		}
	}

	private class LetterListViewListener implements
			MyLetterListView.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(String s) {
			// Letters with no entry are ignored. Index positions exclude the header, so the header
			// count is added: letter B at index 5 with one header selects row 6.
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				carListView.setSelection(position + carListView.getHeaderViewsCount());
				// Removing the pending callback first means fast letter changes leave only one
				// run, 1500 ms after the last change.
				handler.removeCallbacks(overlayThread);
				handler.postDelayed(overlayThread, 1500);
			}
		}

	}

	/**
	 * ListView的适配器
	 * 
	 * 
	 */
	public class ListAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<CarsTypeBean> list;
		/**
		 * Compared with "1" in getView to decide whether the row checkbox shows.
		 */
		private String type = "0";

		private Handler handler;

		/**
		 * Matches getItemViewType, which returns the three values 0, 1 and 2.
		 */
		final int VIEW_TYPE = 3;

		public ListAdapter(Context context, String type, Handler handler) {
			inflater = LayoutInflater.from(context);
			this.type = type;
			this.handler = handler;
			list = new ArrayList<CarsTypeBean>();
			// Creating an adapter also resets the outer alphaIndexer.
			alphaIndexer = new HashMap<String, Integer>();

		}

		public List<CarsTypeBean> getList() {
			return list;
		}

		public void setList(List<CarsTypeBean> list) {
			// A null list empties the current list but leaves sections and alphaIndexer as they
			// were.
			if (list == null) {

				this.list.clear();

				return;
			}

			// Keeps the caller's list rather than a copy, so later changes to it show up in the
			// adapter.
			this.list = list;
			sections = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				// 当前汉语拼音首字母
				String currentStr = getAlpha(list.get(i).getPinyin());
				// 上一个汉语拼音首字母，如果不存在为“ ”
				String previewStr = (i - 1) >= 0 ? getAlpha(list.get(i - 1)
						.getPinyin()) : " ";
				if (!previewStr.equals(currentStr)) {
					String name = getAlpha(list.get(i).getPinyin());
					alphaIndexer.put(name, i);
					sections[i] = name;
				}
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// 有多少种视图
		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		@Override
		public int getItemViewType(int position) {
			// Position 0 gets type 2, position 1 gets type 1 and every other position gets type 0;
			// getView inflates the same layout for all three.
			if (position == 0) {
				return 2;
			} else if (position == 1) {
				return 1;
			} else {
				return 0;
			}
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_car_item, null);
				holder = new ViewHolder();
				holder.alpha_car = (TextView) convertView
						.findViewById(R.id.alpha_car);
				holder.tv_car_name = (TextView) convertView
						.findViewById(R.id.tv_car_name);
				holder.divide_car = (TextView) convertView
						.findViewById(R.id.divide_car);
				holder.cb_send_area_ssx_car = (CheckBox) convertView
						.findViewById(R.id.cb_send_area_ssx_car);
				holder.iv_car_img = (ImageView) convertView
						.findViewById(R.id.iv_car_img);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			CarsTypeBean bean = list.get(position);
			// Rows with a null or empty image URL keep whatever image the recycled view already
			// shows.
			if (!StringUtil.isNullOrEmpty(bean.getImage())) {
				SetImg(bean.getImage() != null ? bean.getImage() : "", holder.iv_car_img);
			}

			holder.tv_car_name.setText(list.get(position).getName());

			String currentStr = getAlpha(list.get(position).getPinyin());

			// 上一个汉语拼音首字母，如果不存在为“ ”
			String previewStr = (position - 1) >= 0 ? getAlpha(list.get(
					position - 1).getPinyin()) : " ";

			// The letter header shows only at the first row of a group, and other rows show the
			// divider instead; the "#" group is labelled "省".
			if (!previewStr.equals(currentStr)) {
				holder.alpha_car.setVisibility(View.VISIBLE);

				if (currentStr.equals("#")) {
					currentStr = "省";
				}

				holder.divide_car.setVisibility(View.GONE);
				holder.alpha_car.setText(currentStr);
			} else {
				holder.alpha_car.setVisibility(View.GONE);
				holder.divide_car.setVisibility(View.VISIBLE);
			}

			if ("1".equals(type)) {
				holder.cb_send_area_ssx_car.setVisibility(View.VISIBLE);
			} else {
				holder.cb_send_area_ssx_car.setVisibility(View.GONE);
			}

			holder.cb_send_area_ssx_car.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

				}
			});

			return convertView;

		}

		/**
		 * 列表项 ViewHolder
		 */
		private class ViewHolder {
			TextView tv_car_name;
			TextView divide_car;
			CheckBox cb_send_area_ssx_car;
			TextView alpha_car;
			ImageView iv_car_img;
		}

		private class TopViewHolder {
			TextView alpha;
			TextView name;

		}

		private class ShViewHolder {
			EditText editText;
		}
	}

	/** 获取拼音的首字母 返回大写 */
	private String getAlpha(String str) {

		// Null or blank input gives "#" and exactly "-" gives "&". Otherwise the first character
		// after trimming is used: " baoma" gives "B", and "3x" or a Chinese character gives "#".
		if (str == null) {
			// 如果没有拼音没有字符的，都归类 #
			return "#";

		} else if (str.equals("-")) {
			return "&";

		} else if (str.trim().length() == 0) {
			// 如果没有拼音没有字符的，都归类 #
			return "#";

		} else {
			// 适配中英文拼音的list
			char c = str.trim().substring(0, 1).charAt(0);
			// 正则表达式，判断首字母是否是英文字母
			Pattern pattern = Pattern.compile("^[A-Za-z]+$");

			if (pattern.matcher((c + "")).matches()) {
				return (c + "").toUpperCase();
			} else {
				// 首字母不是英文字母的，都归类 #
				return "#";
			}
		}
	}

	/*
	 * 获取车型列表
	 */
	private void getCartypeLists(String pid, String name) {
		// The result comes back asynchronously to handleMsg as GET_CARS_TYPE_SUCC or
		// GET_CARS_TYPE_FAIL; callers here always pass pid "0" and an empty name.
		CarsApi.getCarTyp(handler, context, pid, name, URLS.GET_CARS_TYPE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_car_search:

			// Opens the series page in search mode (search_type 1) with the typed text, which may
			// be empty.
			Intent intent = new Intent(context_, Car_xi_Activity.class);
			intent.putExtra("search_name", et_car_search.getText().toString());
			intent.putExtra("search_type", 1);
			intent.putExtra("type", type);
			intent.putExtra("mer_main_type_ids", mer_main_type_ids);
			intent.putExtra("mer_manage_type_ids", mer_manage_type_ids);
			startActivity(intent);

			break;
		case R.id.im_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	// 异步加载图片
	DisplayImageOptions options;

	private void SetImg(String imageUrl, ImageView iv) {

		// On success the loaded bitmap is replaced by a rounded version from ImageTools; progress
		// callbacks are only logged.
		ImageLoader.getInstance().displayImage(imageUrl, iv, options,
				new SimpleImageLoadingListener() {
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
						ImageView img = (ImageView) view;

						img.setImageBitmap(ImageTools
								.toRoundBitmap(loadedImage));

					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String arg0, View arg1,
							int arg2, int arg3) {
						LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
					}
				});

	}

	@Override
	public void onBackPressed() {
		// Types 1, 2 and 3 simply close this screen; any other type, including the default 0, goes
		// through exitBy2Click.
		if (type == 1 || type == 3 || type == 2) {
			finish();
		} else
			exitBy2Click();
	}

	List<String> nameList;
	List<String> idList;

	// 比较器
	Comparator comparator = new Comparator<CarsTypeBean>() {

		@Override
		public int compare(CarsTypeBean lhs, CarsTypeBean rhs) {
			String lhsLetter = lhs.getPinyin().substring(0, 1);
			String rhsLetter = rhs.getPinyin().substring(0, 1);
			int flag = lhsLetter.compareTo(rhsLetter);
			if (flag == 0) {
				return lhsLetter.compareTo(rhsLetter);
			} else {
				return flag;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removes the car types cached from the intent in onCreate; handler_ is then cleared so
		// the static reference does not outlive the activity.
		new CarsTypeDBUtils(context).deleteCarsTypeList();

		handler_ = null;
	}
}
