/*
 * Robolectric tests that drive the brand, series, favourites, shop detail and search screens
 * through their views and check the rules the car jobs depend on. Screens are reached through the
 * helpers imported from CarJobsTest (app, tap, row, open, loadMore) and those of AppTestBase, and
 * waitFor keeps polling until the server's replies have reached the views. failNext makes the next
 * request for a named action fail, so a test can watch the DROPPED toast and check that the
 * progress dialog was closed. touchLetter synthesizes a press and a release at a letter's row of
 * MyLetterListView, and the brand test checks that the list jumps to that letter's group.
 */
package com.melladex.shuaiche;

import static com.melladex.shuaiche.CarJobsTest.app;
import static com.melladex.shuaiche.CarJobsTest.detailFromHome;
import static com.melladex.shuaiche.CarJobsTest.loadMore;
import static com.melladex.shuaiche.CarJobsTest.open;
import static com.melladex.shuaiche.CarJobsTest.row;
import static com.melladex.shuaiche.CarJobsTest.signOut;
import static com.melladex.shuaiche.CarJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.activity.account.car.CarShopDetailActivity;
import com.melladex.shuaiche.activity.account.car.CollectListActivity;
import com.melladex.shuaiche.activity.account.car.Car_Type_Activity;
import com.melladex.shuaiche.activity.account.car.Car_xi_Activity;
import com.melladex.shuaiche.activity.account.car.SearchActivity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.widget.MyLetterListView;
import com.melladex.shuaiche.widget.MyTitleView;

/** The rules the car, shop, search and favourite jobs rest on. */
public class CarRulesTest extends AppTestBase {

	/** A finger on the letter bar at the letter (its 27 letters are "#", A..Z from the top). */
	static void touchLetter(MyLetterListView bar, char letter) {
		// '#' takes row 0 and A..Z take rows 1..26, so 'B' is index 2 and 'Z' is index 26.
		int index = letter == '#' ? 0 : letter - 'A' + 1;
		// Aims at the middle of the letter's row, with 27 equal rows over the bar's height: on a
		// 540-pixel bar, 'B' lands at (2 + 0.5) × 540 / 27 = 50.
		float y = (index + 0.5f) * bar.getHeight() / 27;
		long t = SystemClock.uptimeMillis();
		// Both events share the down time t and the release is stamped 10 ms later, so the pair
		// reads as one short touch at x = 5.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
		// Lets pending main-thread work run, so the jump has been applied before the caller reads
		// the list's first shown child.
		idle();
	}

	@Test
	public void brandsGroupByPinyinAndTheLetterBarJumpsToTheGroup() throws Exception {
		// Tab 1 of the app host holds the brand list.
		Car_Type_Activity brands = (Car_Type_Activity) app(1).get().getCurrentActivity();
		final ListView list = (ListView) brands.findViewById(R.id.list_view_car);
		// getCount includes header and footer rows, so more than seven means the seven brands
		// asserted below have arrived.
		waitFor(() -> list.getCount() > 7);
		// 奥迪 | 宝马 奔驰 本田 | 长安 | 大众 | 丰田: a letter heads the first row of its group only
		assertEquals("A\n奥迪", texts(row(list, "奥迪")).trim());
		assertEquals("B\n宝马", texts(row(list, "宝马")).trim());
		assertEquals("本田", texts(row(list, "本田")).trim());
		assertEquals("C\n长安", texts(row(list, "长安")).trim());
		assertEquals("F\n丰田", texts(row(list, "丰田")).trim());
		// Scrolling back to the top makes the jump to B visible as a change of the first shown
		// child.
		list.setSelection(0);
		idle();
		MyLetterListView bar = (MyLetterListView) brands.findViewById(R.id.MyLetterListViewcar);
		touchLetter(bar, 'B');
		// After the jump, the first row of group B, which carries the letter, is the list's first
		// shown child.
		assertEquals("B\n宝马", texts(list.getChildAt(0)).trim());
		// a letter without brands leaves the list where it is
		touchLetter(bar, 'Z');
		assertEquals("B\n宝马", texts(list.getChildAt(0)).trim());
		// Jumping back up to A shows the bar moves the list in both directions.
		touchLetter(bar, 'A');
		assertEquals("A\n奥迪", texts(list.getChildAt(0)).trim());
	}

	/** The server replacement's text for a request the network dropped. */
	static final String DROPPED = "暂无数据，请检查网络或稍候再试";

	@Test
	public void aFailedCarListClosesTheProgressAndLeavesTheLetterBarWorking() throws Exception {
		// the brands screen asks as it starts and as it resumes: both fail
		ActivityController<Car_Type_Activity> bc = Robolectric.buildActivity(Car_Type_Activity.class).create();
		// The brands screen asks the server on start and again on resume, so a failure is set up
		// before each step, and each failure gives its own toast.
		failNext("carCategory_list.action");
		bc.start();
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		failNext("carCategory_list.action");
		bc.resume();
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(DROPPED, ShadowToast.getTextOfLatestToast());
		// The progress dialog opened for the request must have been closed by the failure path.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// a brand's series fail to load
		Car_Type_Activity brands = (Car_Type_Activity) app(1).get().getCurrentActivity();
		final ListView list = (ListView) brands.findViewById(R.id.list_view_car);
		waitFor(() -> list.getCount() > 7);
		settle(); // the brands' second reply lands too
		// Clearing the toasts lets the wait below match only the series screen's failure.
		ShadowToast.reset();
		// The series screen asks through the same action as the brand list, so this fails the
		// request the tap on 宝马 starts.
		failNext("carCategory_list.action");
		tap(list, "宝马");
		Car_xi_Activity series = next(brands, Car_xi_Activity.class);
		waitFor(() -> DROPPED.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The letter bar must still take a touch although the series list never loaded.
		touchLetter((MyLetterListView) series.findViewById(R.id.MyLetterListViewcar), 'B');
	}

	@Test
	public void favouritesListPagesOnAfterAFailureAndStartsAgainOnReturn() throws Exception {
		// The nanoTime suffix keeps these favourites apart from other runs'; eleven is one more
		// than the ten rows page 1 holds.
		CarJobsTest.elevenFavourites("收藏页" + System.nanoTime() % 100000);
		ActivityController<CollectListActivity> cc = Robolectric.buildActivity(CollectListActivity.class).setup();
		final ListView list = (ListView) cc.get().findViewById(R.id.lv_car_shop_adv_list);
		// getCount counts header and footer rows too, so they are taken off to count only
		// favourites.
		final int extra = list.getHeaderViewsCount() + list.getFooterViewsCount();
		waitFor(() -> list.getCount() - extra == 10);
		// page 2 fails, then comes when asked again, after page 1
		failNext("collect_getList.action");
		loadMore(list);
		waitFor(() -> DROPPED.equals(ShadowToast.getTextOfLatestToast()));
		// This second request for page 2 is not set to fail, so it brings the eleventh favourite;
		// a count of 11 shows page 1 was kept and not added twice.
		loadMore(list);
		waitFor(() -> list.getCount() - extra == 11);
		// back on the screen, the list starts again from page 1
		cc.pause().resume();
		// A reload from page 1 drops the eleventh row and shows ten again.
		waitFor(() -> list.getCount() - extra == 10);
	}

	@Test
	public void searchOnTheBrandsScreenKeepsThePickMode() throws Exception {
		// Tab 2 is the inquiry tab, whose car row opens the brands to pick a car.
		ActivityController<TabsActivity> app = app(2);
		Activity inquiry = app.get().getCurrentActivity();
		inquiry.findViewById(R.id.rl_xunjia_chexing).performClick();
		Car_Type_Activity brands = next(inquiry, Car_Type_Activity.class);
		((EditText) brands.findViewById(R.id.et_car_search)).setText("雅阁");
		// A search from a brands screen opened for a pick must carry that mode on to the series
		// screen.
		brands.findViewById(R.id.tv_car_search).performClick();
		Car_xi_Activity series = next(brands, Car_xi_Activity.class);
		final ListView sl = (ListView) series.findViewById(R.id.list_view_car_carxing);
		waitFor(() -> sl.getCount() == 1);
		tap(sl, "本田雅阁");
		// the pick is stored, no shop list opens
		assertNull(shadowOf(series).getNextStartedActivity());
		assertTrue(series.isFinishing());
		// The pick is written under car_name in preferences, the key the inquiry tab reads.
		assertEquals("本田雅阁", PreferencesManager.getInstance().getString("car_name", ""));
	}

	@Test
	public void carTypesNeedAtLeastOneAndUncheckingDrops() throws Exception {
		// The signed-in user is needed for the me tab to open the merchant form.
		signIn("13900000001", "123456");
		Activity me = app(3).get().getCurrentActivity();
		me.findViewById(R.id.lay_company_status).performClick();
		MerchantRenzhengActivity form = next(me, MerchantRenzhengActivity.class);
		form.findViewById(R.id.lay_mer_manage_type).performClick();
		Car_Type_Activity brands = next(form, Car_Type_Activity.class);
		// a search while picking managed types (type 3) shows the check boxes
		((EditText) brands.findViewById(R.id.et_car_search)).setText("奥迪");
		brands.findViewById(R.id.tv_car_search).performClick();
		Car_xi_Activity series = next(brands, Car_xi_Activity.class);
		final ListView sl = (ListView) series.findViewById(R.id.list_view_car_carxing);
		waitFor(() -> sl.getCount() == 2);
		// The search for 奥迪 returns two series; the check box is looked up inside 奥迪A4L's row.
		CheckBox a4l = (CheckBox) row(sl, "奥迪A4L").findViewById(R.id.cb_send_area_ssx_car);
		assertEquals(View.VISIBLE, a4l.getVisibility());
		// Checking and then unchecking must drop the type, leaving nothing picked.
		a4l.performClick();
		a4l.performClick();
		assertTrue(!a4l.isChecked());
		// Saving with nothing checked is refused with a toast and the screen stays open.
		series.findViewById(R.id.tv_title_baocun_carxing).performClick();
		assertEquals("请至少选择一种车型", ShadowToast.getTextOfLatestToast());
		assertTrue(!series.isFinishing());
		((CheckBox) row(sl, "奥迪Q5").findViewById(R.id.cb_send_area_ssx_car)).performClick();
		series.findViewById(R.id.tv_title_baocun_carxing).performClick();
		// Lets the form take the series screen's result before its text is read.
		idle();
		assertTrue(series.isFinishing());
		// Only 奥迪Q5 remains picked, so the form shows just that name.
		assertEquals("奥迪Q5", ((TextView) form.findViewById(R.id.tv_mer_manage_type)).getText().toString());
	}

	@Test
	public void askingTheShopNeedsALoginFirst() throws Exception {
		// Without a signed-in user, the detail's inquiry button toasts and opens the login screen
		// instead of the inquiry.
		signOut();
		CarShopDetailActivity d = detailFromHome("羊城配件行").get();
		d.findViewById(R.id.rb_carshop_detail_liji_xunjia).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		next(d, LoginActivity.class);
	}

	@Test
	public void searchNeedsTextAndKeepsOneHistoryRowPerWord() throws Exception {
		Activity home = app(0).get().getCurrentActivity();
		((MyTitleView) home.findViewById(R.id.top_title)).iv_right.performClick();
		ActivityController<SearchActivity> sc = open(home, SearchActivity.class);
		SearchActivity search = sc.get();
		// An empty search box only toasts; no results screen is started.
		search.findViewById(R.id.iv_search_shop_car_name).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
		EditText box = (EditText) search.findViewById(R.id.et_search);
		// 大灯 is searched twice so that a repeated word can be checked.
		for (String word : new String[] { "大灯", "刹车片", "大灯" }) {
			box.setText(word);
			search.findViewById(R.id.iv_search_shop_car_name).performClick();
		}
		box.setText("");
		idle();
		ListView history = (ListView) search.findViewById(R.id.lv_lishi_search);
		String shown = texts(history);
		// Equal first and last positions of 大灯 mean the word appears once in the history; the
		// shown text is the failure message.
		assertEquals(shown, shown.indexOf("大灯"), shown.lastIndexOf("大灯"));
		assertTrue(shown, shown.contains("刹车片"));
	}
}
