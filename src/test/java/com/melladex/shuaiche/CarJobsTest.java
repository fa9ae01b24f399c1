/*
 * Runs the app's car-related screens from launch to the end of a user journey against the server
 * replacement: home banner and shops, brands and series, shop lists with paging, search, shop
 * detail, favourites and chat. Every test starts an activity, drives it by clicks and touch
 * events, then follows each started Intent with next or open. It waits with waitFor, because
 * server data arrives asynchronously. Users and merchants come from the app's own Api calls, and
 * creating one also signs it in, so the order of those calls decides who is signed in. Unique
 * names from nanoTime keep data apart from other tests that share the same server.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jmessage.android.uikit.chatting.ConversationListActivity;
import cn.jpush.im.android.api.JMessageClient;

import com.melladex.shuaiche.activity.account.ChatActivity;
import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.activity.account.MyCollectActivity;
import com.melladex.shuaiche.activity.account.URLActivity;
import com.melladex.shuaiche.activity.account.car.CarShopDetailActivity;
import com.melladex.shuaiche.activity.account.car.CarShopListActivity;
import com.melladex.shuaiche.activity.account.car.Car_Type_Activity;
import com.melladex.shuaiche.activity.account.car.Car_xi_Activity;
import com.melladex.shuaiche.activity.account.car.SearchActivity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;

/** Jobs 2–10 and 32 (JOBS.md), each run from the app's start against the server replacement. */
public class CarJobsTest extends AppTestBase {

	/** The list's item row (not a header or footer) showing the line text, scrolled into view; or null. */
	static View row(ListView lv, String text) {
		// Only item positions are visited: headers come before getHeaderViewsCount and footers
		// after getCount minus getFooterViewsCount.
		for (int pos = lv.getHeaderViewsCount(); pos < lv.getCount() - lv.getFooterViewsCount(); pos++) {
			// A ListView has children only for laid-out rows, so the child index is counted from
			// the first visible position.
			View v = lv.getChildAt(pos - lv.getFirstVisiblePosition());
			if (v == null) {
				// A row not laid out yet is scrolled into view by selection and layout is run by
				// idling, then looked up again.
				lv.setSelection(pos);
				idle();
				v = lv.getChildAt(pos - lv.getFirstVisiblePosition());
			}
			// Wrapping in newlines forces a whole-line match. "宝马" does not match a row whose line
			// is "宝马3系", because "\n宝马\n" is absent from "\n宝马3系\n".
			if (v != null && ("\n" + texts(v)).contains("\n" + text + "\n")) {
				return v;
			}
		}
		return null;
	}

	/** Taps the shown row holding text, as a finger would (the list's item click, or the row's own listener). */
	static void tap(ListView lv, String text) {
		View v = row(lv, text);
		assertNotNull(text + " not shown in " + texts(lv), v);
		// The position is read before the click, since a click may change the list.
		int pos = lv.getPositionForView(v);
		// performClick returns true only when the row has its own listener. Otherwise the list's
		// item-click listener gets the tap.
		if (!v.performClick()) {
			lv.performItemClick(v, pos, lv.getItemIdAtPosition(pos));
		}
		idle();
	}

	/** A finger pulling the list down from its top and letting go. */
	static void pullDown(View lv) {
		long t = SystemClock.uptimeMillis();
		// The gesture starts at y=10, near the top of the list.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		// Eight moves at y = 60, 110, … 410, with times offset by y, then a release at t+500: a
		// 400-pixel drag.
		for (int y = 60; y <= 410; y += 50) {
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
	}

	/** Taps the list's "查看更多" footer. */
	static void loadMore(ListView lv) {
		// The footer is inflated fresh, as footer does, and its text proves that more pages exist.
		View footer = lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
		assertTrue(texts(footer), texts(footer).contains("查看更多"));
		footer.performClick();
		idle();
	}

	@Test
	public void job2HomeBannerShopsAndSearchIcon() throws Exception {
		TabsActivity tabs = startApp();
		final TabOfHomeActivity home = (TabOfHomeActivity) tabs.getCurrentActivity();
		final ListView shops = (ListView) home.findViewById(R.id.lv_car_shop_adv_list);
		final ViewPager banner = (ViewPager) home.findViewById(R.id.home_top_vp);
		// Both conditions are needed because the shop list and the banner load through separate
		// requests.
		waitFor(() -> row(shops, "羊城配件行") != null && banner.getAdapter() != null);
		assertTrue(texts(shops).contains("京城汽配"));
		// the banner: type 1 opens the shop item_id, type 2 the url
		assertEquals(2, banner.getAdapter().getCount());
		// Every click must be followed by next before the next click, because next takes the
		// started Intents in order.
		banner.getChildAt(0).performClick();
		CarShopDetailActivity d = next(home, CarShopDetailActivity.class);
		assertEquals(1, d.getIntent().getIntExtra("mer_id", 0));
		banner.getChildAt(1).performClick();
		URLActivity u = next(home, URLActivity.class);
		assertEquals("https://example.com/", u.getIntent().getStringExtra("url"));
		// one page only: no load-more; pull to refresh reloads page 1
		assertTrue(!texts(shops).contains("查看更多"));
		// While the refresh is in progress the header shows "正在刷新...", and it has to clear again
		// with the shops reloaded.
		pullDown(shops);
		assertTrue(texts(shops).contains("正在刷新..."));
		waitFor(() -> !texts(shops).contains("正在刷新...") && row(shops, "羊城配件行") != null);
		// a later page that fails (as the load-more row asks when there are more pages) keeps the shops
		failNext("user_merchantList.action");
		int toasts = ShadowToast.shownToastCount();
		// onLoadMore is called directly because no footer is shown with a single page.
		home.onLoadMore();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertNotNull(row(shops, "羊城配件行"));
		// a row opens the shop's detail
		tap(shops, "羊城配件行");
		d = next(home, CarShopDetailActivity.class);
		assertEquals(2, d.getIntent().getIntExtra("mer_id", 0));
		// the title's search icon
		((MyTitleView) home.findViewById(R.id.top_title)).iv_right.performClick();
		next(home, SearchActivity.class);
	}

	/** Starts the activity that from started last, as the system would, and keeps its controller. */
	static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// Unlike next, the controller is kept, so tests can pause and resume the activity as a
		// return from a child would.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		idle();
		return c;
	}

	/** The app as the host starts it, with its controller (to pause and resume the host and its tab). */
	static ActivityController<TabsActivity> app(int tab) {
		ActivityController<TabsActivity> c = Robolectric.buildActivity(TabsActivity.class).setup();
		idle();
		// The tab switch happens after setup so that the tab's activity gets created and the
		// queued work runs.
		c.get().getTabHost().setCurrentTab(tab);
		idle();
		return c;
	}

	/** Is the shop in the user's favourites, as the server says (collect_judje)? */
	static String favourite(int userId, int shopId) throws Exception {
		Replies r = new Replies();
		CarsApi.IsCollection(r, RuntimeEnvironment.getApplication(), userId + "", shopId + "", URLS.SHOP_IS_COLLECTION);
		// The what 8180 reply carries a String, which the tests expect to be "1" or "0".
		return (String) r.await(8180);
	}

	/** A merchant certified through the app's UserApi (as MerchantRenzhengActivity submits it); its id. */
	static int merchant(String name, String manageIds) throws Exception {
		// newUser signs the new account in, so after this call the merchant is the signed-in user.
		UserBean u = newUser();
		Replies r = new Replies();
		// The arguments are the form values that MerchantRenzhengActivity sends. Only manageIds
		// and name vary between calls.
		UserApi.merchantRenzheng(r, RuntimeEnvironment.getApplication(), u.getId() + "", name, "010-1", "联系人",
				"110000", "110100", "110105", "路1号", ",501,601,", "丰田卡罗拉,本田雅阁", "长安CS75", manageIds, "", "/9j/AA==", "",
				",1,", ",7,", URLS.MEICHANT_RENZHENG);
		// The user's id is returned as the shop's id, the value the detail's mer_id is compared
		// with.
		r.await(2020);
		return u.getId();
	}

	@Test
	public void job3BrandsSeriesShops() throws Exception {
		ActivityController<TabsActivity> app = app(1);
		final Car_Type_Activity brands = (Car_Type_Activity) app.get().getCurrentActivity();
		final ListView list = (ListView) brands.findViewById(R.id.list_view_car);
		// More than seven rows means the brand data has loaded, beyond the header rows.
		waitFor(() -> list.getCount() > 7);
		// the hot brands grid in the list's header
		GridView hot = (GridView) brands.findViewById(R.id.gv_hot);
		assertEquals(4, hot.getAdapter().getCount());
		// four hot brands fill one row: 98dp a row plus the 35dp label
		assertEquals(com.melladex.shuaiche.util.UIUtil.dip2px(brands, 98 + 35), ((View) hot.getParent()).getLayoutParams().height);
		// a hot brand opens its series
		View dazhong = null;
		for (int i = 0; i < hot.getChildCount(); i++) {
			// Keeps the last child whose text contains "大众". The test expects exactly one.
			dazhong = texts(hot.getChildAt(i)).contains("大众") ? hot.getChildAt(i) : dazhong;
		}
		dazhong.performClick();
		// The hot brand passes its brand id as pid, "4" for 大众.
		assertEquals("4", next(brands, Car_xi_Activity.class).getIntent().getStringExtra("pid"));
		tap(list, "宝马");
		Car_xi_Activity series = next(brands, Car_xi_Activity.class);
		final ListView sl = (ListView) series.findViewById(R.id.list_view_car_carxing);
		waitFor(() -> sl.getCount() == 2);
		tap(sl, "宝马3系");
		CarShopListActivity shopList = next(series, CarShopListActivity.class);
		assertEquals("201", shopList.getIntent().getStringExtra("pid"));
		final ListView shops = (ListView) shopList.findViewById(R.id.lv_car_shop_adv_list);
		waitFor(() -> row(shops, "京城汽配") != null);
		// Item rows are counted as the adapter count minus headers and footers: exactly one shop
		// sells 宝马3系.
		assertEquals(1, shops.getAdapter().getCount() - shops.getHeaderViewsCount() - shops.getFooterViewsCount());
	}

	@Test
	public void job4CarSearchOnTheBrandsScreen() throws Exception {
		ActivityController<TabsActivity> app = app(1);
		Car_Type_Activity brands = (Car_Type_Activity) app.get().getCurrentActivity();
		((EditText) brands.findViewById(R.id.et_car_search)).setText("朗逸");
		brands.findViewById(R.id.tv_car_search).performClick();
		Car_xi_Activity series = next(brands, Car_xi_Activity.class);
		final ListView sl = (ListView) series.findViewById(R.id.list_view_car_carxing);
		// The search word turns up exactly one series.
		waitFor(() -> sl.getCount() == 1);
		tap(sl, "大众朗逸");
		CarShopListActivity shopList = next(series, CarShopListActivity.class);
		final ListView shops = (ListView) shopList.findViewById(R.id.lv_car_shop_adv_list);
		waitFor(() -> row(shops, "羊城配件行") != null);
	}

	@Test
	public void job5PickTheCarForAnInquiry() throws Exception {
		ActivityController<TabsActivity> app = app(2);
		TabOfWenXunActivity inquiry = (TabOfWenXunActivity) app.get().getCurrentActivity();
		inquiry.findViewById(R.id.rl_xunjia_chexing).performClick();
		Car_Type_Activity brands = next(inquiry, Car_Type_Activity.class);
		final ListView list = (ListView) brands.findViewById(R.id.list_view_car);
		waitFor(() -> list.getCount() > 7);
		tap(list, "本田");
		// Opened from the inquiry tab, the brand list finishes once a brand is tapped, and the
		// series screen finishes once a series is chosen.
		assertTrue(brands.isFinishing());
		Car_xi_Activity series = next(brands, Car_xi_Activity.class);
		final ListView sl = (ListView) series.findViewById(R.id.list_view_car_carxing);
		waitFor(() -> sl.getCount() == 1);
		tap(sl, "本田雅阁");
		assertTrue(series.isFinishing());
		// The choice reaches the inquiry tab only through the preference "car_id".
		assertEquals("601", PreferencesManager.getInstance().getString("car_id", ""));
		// back on the inquiry tab
		app.pause().resume();
		idle();
		assertEquals("本田雅阁", ((TextView) inquiry.findViewById(R.id.tv_xunjia_car_xi)).getText().toString());
	}

	@Test
	public void job6MerchantCarTypes() throws Exception {
		signIn("13900000001", "123456");
		ActivityController<TabsActivity> app = app(3);
		Activity me = app.get().getCurrentActivity();
		me.findViewById(R.id.lay_company_status).performClick();
		MerchantRenzhengActivity form = next(me, MerchantRenzhengActivity.class);
		form.findViewById(R.id.lay_mer_main_type).performClick();
		Car_Type_Activity brands = next(form, Car_Type_Activity.class);
		final ListView list = (ListView) brands.findViewById(R.id.list_view_car);
		waitFor(() -> list.getCount() > 7);
		// Two series for each of three brands, six in all, one more than the five allowed.
		String[][] picks = { { "大众", "大众朗逸", "大众帕萨特" }, { "奥迪", "奥迪A4L", "奥迪Q5" }, { "宝马", "宝马3系", "宝马5系" } };
		Car_xi_Activity series = null;
		for (String[] pick : picks) {
			tap(list, pick[0]);
			// In merchant mode the brand list stays open across picks, unlike the inquiry flow.
			assertTrue(!brands.isFinishing());
			series = next(brands, Car_xi_Activity.class);
			final ListView sl = (ListView) series.findViewById(R.id.list_view_car_carxing);
			waitFor(() -> sl.getCount() == 2);
			((CheckBox) row(sl, pick[1]).findViewById(R.id.cb_send_area_ssx_car)).performClick();
			CheckBox second = (CheckBox) row(sl, pick[2]).findViewById(R.id.cb_send_area_ssx_car);
			second.performClick();
			// By then four types are checked, so 宝马3系 makes five and 宝马5系 is refused.
			if (pick[0].equals("宝马")) {
				// a sixth type is refused
				assertEquals("最多选中五种车型", ShadowToast.getTextOfLatestToast());
				assertTrue(!second.isChecked());
			} else {
				// The back arrow returns to the brand list and keeps the picks so far. The last
				// brand's series screen stays open for the save below.
				series.findViewById(R.id.im_title_left_carxing).performClick();
				assertTrue(series.isFinishing());
			}
		}
		// Save closes both screens and writes every picked type into the form.
		series.findViewById(R.id.tv_title_baocun_carxing).performClick();
		idle();
		assertTrue(series.isFinishing());
		assertTrue(brands.isFinishing());
		String shown = ((TextView) form.findViewById(R.id.tv_mer_main_type)).getText().toString();
		for (String name : new String[] { "大众朗逸", "大众帕萨特", "奥迪A4L", "奥迪Q5", "宝马3系" }) {
			assertTrue(shown, shown.contains(name));
		}
		assertTrue(shown, !shown.contains("宝马5系"));
	}

	@Test
	public void job7ShopListPagingAndRowToDetail() throws Exception {
		// The name suffix, nanoTime % 100000, keeps these shops apart from the ones other tests
		// create on the same server.
		String word = "速配" + System.nanoTime() % 100000;
		int last = 0;
		for (int i = 1; i <= 11; i++) {
			last = merchant(word + "店" + i, ",701,");
		}
		Replies r = new Replies();
		// Asks the API for the real total, since other tests in this JVM may also have added shops
		// under the same series.
		CarsApi.getShopList(r, RuntimeEnvironment.getApplication(), "701", null, null, "1", "10", URLS.GET_CAR_SHOP_LIST);
		final int total = ((com.melladex.shuaiche.bean.UserBeanResp) r.await(30003)).getTotal_count();
		ActivityController<TabsActivity> app = app(1);
		Car_Type_Activity brands = (Car_Type_Activity) app.get().getCurrentActivity();
		final ListView list = (ListView) brands.findViewById(R.id.list_view_car);
		waitFor(() -> list.getCount() > 7);
		tap(list, "长安");
		Car_xi_Activity series = next(brands, Car_xi_Activity.class);
		final ListView sl = (ListView) series.findViewById(R.id.list_view_car_carxing);
		waitFor(() -> sl.getCount() == 1);
		tap(sl, "长安CS75");
		ActivityController<CarShopListActivity> lc = open(series, CarShopListActivity.class);
		final ListView shops = (ListView) lc.get().findViewById(R.id.lv_car_shop_adv_list);
		final int extra = shops.getHeaderViewsCount() + shops.getFooterViewsCount();
		// Page size is 10. For example, with a total of 11 the list shows 10 rows, then min(11,
		// 20) = 11 after one load-more.
		waitFor(() -> shops.getCount() - extra == 10);
		loadMore(shops);
		waitFor(() -> shops.getCount() - extra == Math.min(total, 20));
		// a row opens the detail; back from it, the list is loaded again from page 1
		tap(shops, word + "店11");
		assertEquals(last, open(lc.get(), CarShopDetailActivity.class).get().getIntent().getIntExtra("mer_id", 0));
		lc.pause().resume();
		// Resuming reloads only page 1: 10 rows, with 店11 not among them.
		waitFor(() -> shops.getCount() - extra == 10 && row(shops, word + "店11") == null);
	}

	@Test
	public void job9SearchHotWordsHistoryAndShopList() throws Exception {
		ActivityController<TabsActivity> app = app(0);
		Activity home = app.get().getCurrentActivity();
		((MyTitleView) home.findViewById(R.id.top_title)).iv_right.performClick();
		ActivityController<SearchActivity> sc = open(home, SearchActivity.class);
		SearchActivity search = sc.get();
		ListView history = (ListView) search.findViewById(R.id.lv_lishi_search);
		// hot words (type 1); a tap puts the word in the box
		final ListView hot = (ListView) search.findViewById(R.id.lv_hot_search);
		waitFor(() -> texts(hot).contains("京城汽配"));
		// The first hot-words row holds up to four buttons, btn1 to btn4, and only the one
		// labelled 京城汽配 is clicked.
		for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 }) {
			Button b = (Button) hot.getChildAt(0).findViewById(id);
			if (b.getText().toString().equals("京城汽配")) {
				b.performClick();
			}
		}
		idle();
		EditText box = (EditText) search.findViewById(R.id.et_search);
		assertEquals("京城汽配", box.getText().toString());
		search.findViewById(R.id.iv_search_shop_car_name).performClick();
		CarShopListActivity shopList = next(search, CarShopListActivity.class);
		// The word reaches the shop list as the "select" extra.
		assertEquals("京城汽配", shopList.getIntent().getStringExtra("select"));
		final ListView shops = (ListView) shopList.findViewById(R.id.lv_car_shop_adv_list);
		waitFor(() -> row(shops, "京城汽配") != null);
		// back on the search screen, the word is in the history (shown while the box is empty)
		sc.pause().resume();
		box.setText("");
		idle();
		assertEquals(View.VISIBLE, history.getVisibility());
		assertTrue(texts(history), texts(history).contains("京城汽配"));
		// cleared after the confirm dialog
		search.findViewById(R.id.tv_delete_lishi).performClick();
		Dialog dlg = ShadowDialog.getLatestDialog();
		assertTrue(texts(dlg.getWindow().getDecorView()).contains("确定要清空最近搜索记录吗？"));
		// btn_right is the dialog's confirm button. Clearing the history hides the list.
		dlg.findViewById(R.id.btn_right).performClick();
		idle();
		assertEquals(View.GONE, history.getVisibility());
	}

	/** Signs out as the more tab's logout does. */
	static void signOut() {
		// An empty UserBean replaces the stored user, so that UserUtil no longer sees a login.
		new UserDBUtils(RuntimeEnvironment.getApplication()).userCreateUpdate(true, new UserBean(), false);
		JMessageClient.logout();
	}

	/** The home tab's recommended shop row with this name tapped: the detail screen it opens. */
	static ActivityController<CarShopDetailActivity> detailFromHome(String shop) throws Exception {
		// Starts a new host on the home tab, independent of any activity that is already running.
		Activity home = app(0).get().getCurrentActivity();
		final ListView shops = (ListView) home.findViewById(R.id.lv_car_shop_adv_list);
		waitFor(() -> row(shops, shop) != null);
		tap(shops, shop);
		final ActivityController<CarShopDetailActivity> dc = open(home, CarShopDetailActivity.class);
		// Detail data arrives asynchronously, so the wait lasts until the shop name is on screen.
		waitFor(() -> texts(dc.get().findViewById(R.id.tv_carshop_detail_shop_name)).contains(shop));
		return dc;
	}

	@Test
	public void job8ShopDetail() throws Exception {
		UserBean buyer = newUser();
		// The buyer exists but is signed out, so the favourite button has to send the user to
		// login.
		signOut();
		ActivityController<CarShopDetailActivity> dc = detailFromHome("京城汽配");
		CarShopDetailActivity d = dc.get();
		String shown = texts(d.getWindow().getDecorView());
		// Two values end in "\n" so that they must be whole lines, not prefixes of longer lines.
		for (String t : new String[] { "010-66001234", "奥迪A4L,宝马3系\n", "奥迪A4L,奥迪Q5,宝马3系\n", "原厂配件，当天发货",
				"张经理", "北京市北京市朝阳区朝阳路88号" }) {
			assertTrue(t + " not in " + shown, shown.contains(t));
		}
		assertEquals(View.VISIBLE, d.findViewById(R.id.iv_carshop_detail_xin).getVisibility());
		assertEquals(View.VISIBLE, d.findViewById(R.id.iv_carshop_detail_jian).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.iv_carshop_detail_zhu).getVisibility());
		// The star rating shown is 4.5, checked with a tolerance of 0.01.
		assertEquals(4.5f, ((RatingBar) d.findViewById(R.id.rb_carshop_detail_star)).getRating(), 0.01);
		assertEquals(2, ((ViewPager) d.findViewById(R.id.viewPager)).getAdapter().getCount());
		// the favourite needs a login first; after it, the state and the toggle are the signed-in user's
		Replies r = new Replies();
		// The buyer favourites shop 1 beforehand, so after login the heart must show the collected
		// state read from the server.
		CarsApi.Collection(r, RuntimeEnvironment.getApplication(), buyer.getId() + "", "1", URLS.SHOP_COLLECTION_SAVE);
		r.await(8183);
		final TextView heart = ((MyTitleView) d.findViewById(R.id.top_title)).iv_right;
		heart.performClick();
		ActivityController<LoginActivity> lc = open(d, LoginActivity.class);
		// The detail is paused while login runs and resumed after it, and resuming is what makes
		// it read the favourite state again.
		dc.pause();
		((EditText) lc.get().findViewById(R.id.et_login_phone)).setText(buyer.getPhone());
		((EditText) lc.get().findViewById(R.id.et_login_pwd)).setText("123456");
		lc.get().findViewById(R.id.btn_login).performClick();
		waitFor(() -> lc.get().isFinishing());
		dc.resume();
		// Drawables are compared by the resource they were created from.
		waitFor(() -> shadowOf(heart.getBackground()).getCreatedFromResId() == R.drawable.img_yishoucang_shop);
		heart.performClick();
		waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.img_weishoucang_shop, shadowOf(heart.getBackground()).getCreatedFromResId());
		// The server's state is checked as well as the toast and the icon.
		assertEquals("0", favourite(buyer.getId(), 1));
		heart.performClick();
		waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.img_yishoucang_shop, shadowOf(heart.getBackground()).getCreatedFromResId());
		assertEquals("1", favourite(buyer.getId(), 1));
		// dial, after a confirm
		d.findViewById(R.id.iv_carshop_detail_to_phoneimg).performClick();
		// user_btn_right confirms the call dialog. Only after that is the dial Intent started.
		ShadowDialog.getLatestDialog().findViewById(R.id.user_btn_right).performClick();
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-66001234", dial.getDataString());
		// 立即询价 opens the chat with the shop
		d.findViewById(R.id.rb_carshop_detail_liji_xunjia).performClick();
		// The chat target is the shop's chat id, shuaiChe followed by the shop id.
		assertEquals("shuaiChe1", next(d, ChatActivity.class).getIntent().getStringExtra("targetId"));
		// a shop certified through the app, found by its name: its main types as the merchant picked them
		String name = "两田" + System.nanoTime() % 100000;
		// merchant() signs this merchant in, but the search below needs no login.
		merchant(name, ",601,");
		Activity home = app(0).get().getCurrentActivity();
		((MyTitleView) home.findViewById(R.id.top_title)).iv_right.performClick();
		SearchActivity search = next(home, SearchActivity.class);
		((EditText) search.findViewById(R.id.et_search)).setText(name);
		search.findViewById(R.id.iv_search_shop_car_name).performClick();
		CarShopListActivity shopList = next(search, CarShopListActivity.class);
		final ListView shops = (ListView) shopList.findViewById(R.id.lv_car_shop_adv_list);
		waitFor(() -> row(shops, name) != null);
		tap(shops, name);
		final CarShopDetailActivity mine = next(shopList, CarShopDetailActivity.class);
		final TextView main = (TextView) mine.findViewById(R.id.tv_carshop_detail_shop_zhuying);
		waitFor(() -> main.getText().length() > 0);
		// The detail shows the main-types text exactly as the merchant submitted it.
		assertEquals("丰田卡罗拉,本田雅阁", main.getText().toString());
	}

	/** A new user, signed in, whose favourites are the three seeded shops and shops word + "店3" to word + "店10". */
	static void elevenFavourites(String word) throws Exception {
		int[] shops = new int[11];
		for (int i = 0; i < 11; i++) {
			// Indices 0 to 2 are the seeded shops 1 to 3, and 3 to 10 are new merchants, created
			// first because each one signs itself in.
			shops[i] = i < 3 ? i + 1 : merchant(word + "店" + i, ",401,");
		}
		// The buyer is created last, so the buyer is the user who ends up signed in.
		UserBean buyer = newUser();
		for (int shop : shops) {
			Replies r = new Replies();
			// Each favourite is saved separately, and each call waits for its reply (what 8183)
			// before the next.
			CarsApi.Collection(r, RuntimeEnvironment.getApplication(), buyer.getId() + "", shop + "", URLS.SHOP_COLLECTION_SAVE);
			r.await(8183);
		}
	}

	@Test
	public void job10MyFavourites() throws Exception {
		String word = "收藏" + System.nanoTime() % 100000;
		elevenFavourites(word);
		Activity me = app(3).get().getCurrentActivity();
		me.findViewById(R.id.lay_my_collect).performClick();
		ActivityController<MyCollectActivity> mc = open(me, MyCollectActivity.class);
		final ListView list = (ListView) mc.get().findViewById(R.id.lv_car_shop_adv_list);
		final int extra = list.getHeaderViewsCount() + list.getFooterViewsCount();
		// The first page holds 10 of the 11 favourites, with 店10 among them and 京城汽配 left for page
		// 2.
		waitFor(() -> list.getCount() - extra == 10);
		assertNotNull(row(list, word + "店10"));
		loadMore(list);
		waitFor(() -> list.getCount() - extra == 11);
		assertNotNull(row(list, "京城汽配"));
		tap(list, "羊城配件行");
		assertEquals(2, open(mc.get(), CarShopDetailActivity.class).get().getIntent().getIntExtra("mer_id", 0));
		// back from the detail, the list is loaded again from page 1
		mc.pause().resume();
		// Back from the detail, only page 1 is loaded, so 京城汽配 drops out again.
		waitFor(() -> list.getCount() - extra == 10 && row(list, "京城汽配") == null);
	}

	@Test
	public void job32ChatWithAShop() throws Exception {
		// Any session left over is cleared before the seeded account signs in.
		signOut();
		signIn("13900000001", "123456");
		ActivityController<CarShopDetailActivity> dc = detailFromHome("羊城配件行");
		dc.get().findViewById(R.id.rb_carshop_detail_liji_xunjia).performClick();
		ActivityController<ChatActivity> cc = open(dc.get(), ChatActivity.class);
		ChatActivity chat = cc.get();
		// The suffix, nanoTime % 1000, keeps this message apart from ones earlier runs sent to the
		// same conversation.
		String text = "刹车片有货吗" + System.nanoTime() % 1000;
		((EditText) chat.findViewById(R.id.et_msg)).setText(text);
		chat.findViewById(R.id.btn_send).performClick();
		idle();
		ListView msgs = (ListView) chat.findViewById(R.id.lv_msgs);
		assertTrue(texts(msgs), texts(msgs).contains(text));
		// Sending shows the message in the list and empties the input box.
		assertEquals("", ((EditText) chat.findViewById(R.id.et_msg)).getText().toString());
		// my conversations (me tab) list it and open the chat again
		Activity me = app(3).get().getCurrentActivity();
		me.findViewById(R.id.lay_my_chat).performClick();
		ConversationListActivity convs = next(me, ConversationListActivity.class);
		// The conversation list is the first child of the activity's content view.
		final ListView lv = (ListView) ((android.view.ViewGroup) convs.findViewById(android.R.id.content)).getChildAt(0);
		// Each conversation row shows the peer's name on one line and the last message on the
		// next.
		assertTrue(texts(lv), texts(lv).contains("shuaiChe2\n" + text));
		tap(lv, "shuaiChe2");
		ChatActivity again = next(convs, ChatActivity.class);
		assertEquals("shuaiChe2", again.getIntent().getStringExtra("targetId"));
		assertTrue(texts(again.findViewById(R.id.lv_msgs)).contains(text));
	}
}
