package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.shuaiche.activity.account.address.Region_Sheng_Activity;
import com.melladex.shuaiche.widget.MyLetterListView;
import com.melladex.shuaiche.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Rules of the widgets and the region picker written to fill the gaps. */
public class WidgetRulesTest extends AppTestBase {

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
		waitFor(() -> list.getAdapter() != null && texts(list).contains("浙江省"));
		tap(list, "广东省");
		waitFor(() -> texts(list).contains("深圳市"));
		assertEquals("选择城市", title.getText().toString());
		assertFalse(texts(list).contains("北京市"));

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
		assertTrue(a.isFinishing());
		PreferencesManager p = PreferencesManager.getInstance();
		String stored = p.getString("province_id", "") + p.getString("province_name", "") + p.getString("city_id", "")
				+ p.getString("city_name", "") + p.getString("areaId", "") + p.getString("areaName", "");
		assertEquals("440000广东省440300深圳市440305南山区", stored);

		Region_Sheng_Activity b = Robolectric.buildActivity(Region_Sheng_Activity.class).setup().get();
		b.onBackPressed();
		assertTrue(b.isFinishing());
	}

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
		assertEquals(1, list.getHeaderViewsCount());
		float pull = 60 * host.getResources().getDisplayMetrics().density * 1.8f;

		// a short pull springs back; a pull past the header's height refreshes once, until stopRefresh
		for (float by : new float[] { pull / 2, pull * 1.5f, pull * 1.5f }) {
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
		assertEquals("[refresh, refresh, more, more]", calls.toString());
	}

	@Test
	public void letterBarReportsTheLetterUnderTheFingerOnceEachChange() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		MyLetterListView bar = new MyLetterListView(host, null);
		host.setContentView(bar);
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
		touch(bar, MotionEvent.ACTION_MOVE, 300);
		touch(bar, MotionEvent.ACTION_UP, 300);
		touch(bar, MotionEvent.ACTION_DOWN, 269);
		assertEquals("[#, A, B, Z, Z]", got.toString());
	}
}
