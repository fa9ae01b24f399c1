/*
 * Drives custom widgets and adapters with hand-built data inside bare Robolectric activities. It
 * feeds synthetic touches and clicks, then reads back views, toasts, preferences and Replies
 * messages. Shared helpers build rows from JSON with Gson, tap list rows by their text and send
 * touches at one x position. The region tests use the server replacement behind AppTestBase, and
 * failNext makes one named call fail to test the empty case.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melladex.shuaiche.activity.account.address.Region_Sheng_Activity;
import com.melladex.shuaiche.adapter.CartGoodlistAdapter;
import com.melladex.shuaiche.adapter.GoldAndCashAdapter;
import com.melladex.shuaiche.adapter.ImgAdapter;
import com.melladex.shuaiche.adapter.JifenListAdapter;
import com.melladex.shuaiche.adapter.SearchAdapter;
import com.melladex.shuaiche.bean.GoldAndCashBean;
import com.melladex.shuaiche.bean.GoodsBean;
import com.melladex.shuaiche.bean.JifenBean;
import com.melladex.shuaiche.bean.SearchShopHisBean;
import com.melladex.shuaiche.bean.crop.CropBean;
import com.melladex.shuaiche.popwin.NationalPopupWindow;
import com.melladex.shuaiche.widget.MyLetterListView;
import com.melladex.shuaiche.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules of the widgets and the region picker written to fill the gaps, and of the adapters and
 * popups that no screen of this build reaches, driven with plain data.
 */
public class WidgetRulesTest extends AppTestBase {

	/**
	 * Finds the row whose adapter item equals the text and clicks it through the list, so the
	 * list's item listener runs. A missing text fails at once rather than letting a later waitFor
	 * time out.
	 */
	private static void tap(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(text + " not in the list");
	}

	@Test
	public void regionPickerGoesDownToAnAreaStoresItAndBackGoesUp() throws Exception {
		final Region_Sheng_Activity a = Robolectric.buildActivity(Region_Sheng_Activity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.lv_region);
		final TextView title = (TextView) a.findViewById(R.id.title_text);
		// The province list is loaded from the server, so the test waits until the adapter exists
		// and holds a known province.
		waitFor(() -> list.getAdapter() != null && texts(list).contains("浙江省"));
		tap(list, "广东省");
		waitFor(() -> texts(list).contains("深圳市"));
		assertEquals("选择城市", title.getText().toString());
		assertFalse(texts(list).contains("北京市"));

		// Going back from the city level returns to the provinces without closing the screen.
		a.findViewById(R.id.title_left).performClick();
		idle();
		assertEquals("选择省份", title.getText().toString());
		assertTrue(texts(list).contains("浙江省"));
		assertFalse(a.isFinishing());

		tap(list, "广东省");
		waitFor(() -> texts(list).contains("深圳市"));
		tap(list, "深圳市");
		waitFor(() -> texts(list).contains("南山区"));
		assertEquals("选择县区", title.getText().toString());
		tap(list, "南山区");
		// Picking an area ends the picker and writes the chosen province, city and area ids and
		// names to PreferencesManager.
		assertTrue(a.isFinishing());
		PreferencesManager p = PreferencesManager.getInstance();
		String stored = p.getString("province_id", "") + p.getString("province_name", "") + p.getString("city_id", "")
				+ p.getString("city_name", "") + p.getString("areaId", "") + p.getString("areaName", "");
		assertEquals("440000广东省440300深圳市440305南山区", stored);

		// A fresh picker at the province level has no level above it, so back closes it.
		Region_Sheng_Activity b = Robolectric.buildActivity(Region_Sheng_Activity.class).setup().get();
		b.onBackPressed();
		assertTrue(b.isFinishing());
	}

	/**
	 * Every touch is at x = 5, so only y matters; the event is recycled after dispatch because
	 * MotionEvent objects come from a pool.
	 */
	private static void touch(View v, int action, float y) {
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, y, 0);
		e.setLocation(5, y);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void xListViewRefreshesOnAFullPullAndLoadsMoreOnlyWhenEnabled() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(host, null);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < 30; i++) {
			rows.add("row " + i);
		}
		list.setAdapter(new ArrayAdapter<String>(host, android.R.layout.simple_list_item_1, rows));
		host.setContentView(list);
		final List<String> calls = new ArrayList<String>();
		list.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				calls.add("refresh");
			}

			public void onLoadMore() {
				calls.add("more");
			}
		});
		idle();
		// The list adds its pull-to-refresh header itself, exactly once.
		assertEquals(1, list.getHeaderViewsCount());
		// Converts 60 dp to pixels and scales it by 1.8. At density 1.0 this gives 108 px, so the
		// loop below tries pulls of 54 px, 162 px and 162 px.
		float pull = 60 * host.getResources().getDisplayMetrics().density * 1.8f;

		// a short pull springs back; a pull past the header's height refreshes once, until stopRefresh
		for (float by : new float[] { pull / 2, pull * 1.5f, pull * 1.5f }) {
			// Each pull moves in two steps before lifting, so the list also sees an intermediate
			// move.
			touch(list, MotionEvent.ACTION_DOWN, 100);
			touch(list, MotionEvent.ACTION_MOVE, 100 + by / 2);
			touch(list, MotionEvent.ACTION_MOVE, 100 + by);
			touch(list, MotionEvent.ACTION_UP, 100 + by);
		}
		assertEquals("[refresh]", calls.toString());
		list.stopRefresh();
		touch(list, MotionEvent.ACTION_DOWN, 100);
		touch(list, MotionEvent.ACTION_MOVE, 100 + pull);
		touch(list, MotionEvent.ACTION_MOVE, 100 + pull * 1.5f);
		touch(list, MotionEvent.ACTION_UP, 100 + pull * 1.5f);
		assertEquals("[refresh, refresh]", calls.toString());

		// the load-more row does nothing while disabled; enabled, once until stopLoadMore
		View footer = list.findViewById(R.id.xlistview_footer_content);
		// The clickable load-more row is the parent of the footer content, found through the
		// content's id.
		View more = (View) footer.getParent();
		list.setPullLoadEnable(false);
		more.performClick();
		assertEquals(View.GONE, footer.getVisibility());
		list.setPullLoadEnable(true);
		assertEquals(View.VISIBLE, footer.getVisibility());
		more.performClick();
		more.performClick();
		list.stopLoadMore();
		more.performClick();
		// Four clicks add two entries: the first comes while load-more is disabled, and the third
		// comes before stopLoadMore.
		assertEquals("[refresh, refresh, more, more]", calls.toString());
	}

	@Test
	public void letterBarReportsTheLetterUnderTheFingerOnceEachChange() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		MyLetterListView bar = new MyLetterListView(host, null);
		host.setContentView(bar);
		// The bar is laid out 270 px tall. With # and A to Z that is 27 letters, 10 px each, so y
		// 5 is #, 15 and 19 are A, 25 is B and 269 is Z.
		bar.layout(0, 0, 30, 270);
		final List<String> got = new ArrayList<String>();
		bar.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
			public void onTouchingLetterChanged(String s) {
				got.add(s);
			}
		});
		touch(bar, MotionEvent.ACTION_DOWN, 5);
		touch(bar, MotionEvent.ACTION_MOVE, 15);
		touch(bar, MotionEvent.ACTION_MOVE, 19);
		touch(bar, MotionEvent.ACTION_MOVE, 25);
		touch(bar, MotionEvent.ACTION_MOVE, 269);
		// Moving below the bar reports nothing new.
		touch(bar, MotionEvent.ACTION_MOVE, 300);
		touch(bar, MotionEvent.ACTION_UP, 300);
		// A new gesture on Z reports Z again, although Z was the last letter reported.
		touch(bar, MotionEvent.ACTION_DOWN, 269);
		assertEquals("[#, A, B, Z, Z]", got.toString());
	}

	private static final Gson GSON = new Gson();

	/**
	 * Each JSON string becomes one bean, in order; fields absent from the JSON stay at whatever
	 * the bean starts with.
	 */
	private static <T> List<T> rows(Class<T> cls, String... json) {
		List<T> list = new ArrayList<T>();
		for (String j : json) {
			list.add(GSON.fromJson(j, cls));
		}
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void cartRowShowsItsCountAndTypedDigitsGoWhereTheCursorIs() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Replies replies = new Replies();
		CartGoodlistAdapter adapter = new CartGoodlistAdapter(host, "0", replies);
		adapter.setData(rows(GoodsBean.class, "{\"good_title\":\"刹车片\",\"num\":2}"));
		EditText count = (EditText) adapter.getView(0, null, new ListView(host)).findViewById(R.id.tv_num);
		assertEquals("2", count.getText().toString());
		// With the cursor after the 2, the 3 and then the 5 go in after it, giving 235. The
		// adapter then reports the new count as arg2 of the latest Replies message.
		count.setSelection(1);
		count.getText().insert(count.getSelectionStart(), "3");
		count.getText().insert(count.getSelectionStart(), "5");
		idle();
		assertEquals("235", count.getText().toString());
		assertEquals(235, replies.got.get(replies.got.size() - 1).arg2);
	}

	@Test
	public void photoRowOpensTheViewerOnItsOwnPicture() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ImgAdapter adapter = new ImgAdapter(host, new Replies());
		List<CropBean> photos = new ArrayList<CropBean>();
		for (String path : new String[] { "http://127.0.0.1/a.jpg", "", "/sdcard/b.jpg" }) {
			CropBean b = new CropBean();
			b.setImage(path);
			photos.add(b);
		}
		adapter.setImages(photos);
		adapter.getView(2, null, new ListView(host)).performClick();
		Intent viewer = shadowOf(host).getNextStartedActivity();
		assertEquals("[http://127.0.0.1/a.jpg, file:///sdcard/b.jpg]", viewer.getSerializableExtra("list").toString());
		assertEquals(1, viewer.getIntExtra("position", -1));
	}

	@Test
	public void pointsRowAfterOneWithoutATimeStartsItsMonth() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		JifenListAdapter adapter = new JifenListAdapter(host);
		// The first row has no time at all. The second row must still show its month header, taken
		// from its own create_time as year-month.
		adapter.setData(rows(JifenBean.class, "{\"create_time\":\"\"}", "{\"create_time\":\"2024-03-01 08:00:00\"}"));
		View row = adapter.getView(1, null, new ListView(host));
		assertEquals(View.VISIBLE, row.findViewById(R.id.lay_title).getVisibility());
		assertEquals("2024-03", text(row, R.id.tv_month));
	}

	@Test
	public void regionPopupEmptiesItsRightListWhenALeftPickLoadsNothing() throws Exception {
		Region_Sheng_Activity host = Robolectric.buildActivity(Region_Sheng_Activity.class).setup().get();
		NationalPopupWindow pop = new NationalPopupWindow(host, null);
		final ListView left = (ListView) pop.getContentView().findViewById(R.id.lv_shop_category_one);
		final ListView right = (ListView) pop.getContentView().findViewById(R.id.lv_shop_category_two);
		// The two lists are asked for at once, and either reply can come first.
		waitFor(() -> left.getCount() == 4 && right.getCount() == 2);
		// Makes the next city_getArea.action call fail, so the right list has to cope with an
		// empty load.
		failNext("city_getArea.action");
		left.performItemClick(null, 2, 2);
		waitFor(() -> "暂无数据，请检查网络或稍候再试".equals(ShadowToast.getTextOfLatestToast()));
		// The failure leaves the right list empty rather than keeping the two rows it showed
		// before.
		assertEquals(0, right.getCount());
	}

	@Test
	public void spendingGoldOrCashShowsOneMinus() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		GoldAndCashAdapter adapter = new GoldAndCashAdapter(host, null, rows(GoldAndCashBean.class,
				"{\"type\":1,\"money_type\":3,\"gold\":-20}", "{\"type\":2,\"money_type\":3,\"gold\":-12.5}"));
		ListView parent = new ListView(host);
		assertEquals("-20金币", text(adapter.getView(0, null, parent), R.id.tv_number_gold_cosume_and_cash));
		assertEquals("-￥12.5", text(adapter.getView(1, null, parent), R.id.tv_number_gold_cosume_and_cash));
	}

	@Test
	public void searchHistoryWithoutAHandlerTakesTaps() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SearchAdapter adapter = new SearchAdapter(host);
		// Built with only a context, so no handler takes the row's messages. The test passes if
		// both clicks run without throwing and the row keeps its keyword.
		adapter.setDataS(rows(SearchShopHisBean.class, "{\"id\":1,\"key_word\":\"刹车片\"}"), 0);
		View row = adapter.getView(0, null, new ListView(host));
		row.performClick();
		row.findViewById(R.id.iv_del).performClick();
		idle();
		assertEquals("刹车片", text(row, R.id.tv_name));
	}
}
