/*
 * Drives the inquiry screens through Robolectric against a running server to check the rules the
 * inquiry flow relies on: who may ask or quote, which actions each order_type shows on the detail,
 * how paged offer and quote lists recover from a failed page, that a rating needs a star, and
 * which screen each push type opens. Each test creates its own users and orders with the static
 * helpers of InquiryJobsTest. It then signs in as buyer or merchant before opening a screen,
 * because the server answers according to the current session. Nanosecond suffixes keep each
 * order's text unique, so a waited-for string can only come from this run's order.
 */
package com.melladex.shuaiche;

import static com.melladex.shuaiche.InquiryJobsTest.app;
import static com.melladex.shuaiche.InquiryJobsTest.buyer;
import static com.melladex.shuaiche.InquiryJobsTest.choose;
import static com.melladex.shuaiche.InquiryJobsTest.chooseAndSetAddress;
import static com.melladex.shuaiche.InquiryJobsTest.inquiry;
import static com.melladex.shuaiche.InquiryJobsTest.launch;
import static com.melladex.shuaiche.InquiryJobsTest.merchant;
import static com.melladex.shuaiche.InquiryJobsTest.push;
import static com.melladex.shuaiche.InquiryJobsTest.quote;
import static com.melladex.shuaiche.InquiryJobsTest.rightButton;
import static com.melladex.shuaiche.InquiryJobsTest.shown;
import static com.melladex.shuaiche.InquiryJobsTest.tab;
import static com.melladex.shuaiche.InquiryJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.activity.account.MessageListActivity;
import com.melladex.shuaiche.activity.account.TWActivity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.activity.account.register.PersonageRenzhengActivity;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderDetailActivity;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderListActivity;
import com.melladex.shuaiche.activity.account.xunjia.MoreOfferShopListActivity;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.InquiryOrderBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.widget.MyTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The rules the inquiry jobs rest on: certification gates, order types, push switch and routing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InquiryRulesTest extends AppTestBase {

	/**
	 * Checks that the newest dialog is showing and carries the expected title, presses its
	 * right-hand button and asserts that the press started target from the given activity;
	 * getNextStartedActivity consumes the recorded start, so each call checks exactly one
	 * navigation.
	 */
	static void dialogConfirm(Activity from, String title, Class<?> target) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertTrue(texts(d.getWindow().getDecorView()).contains(title));
		d.findViewById(R.id.user_btn_right).performClick();
		assertEquals(target.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void inquiryNeedsSignInCertificationTextAndCar() throws Exception {
		// Tab index 2 is the inquiry-writing tab; with nobody signed in, its title's right button
		// goes straight to login and shows no dialog.
		TabOfWenXunActivity wx = tab(launch().get(), 2);
		rightButton(wx);
		assertEquals(LoginActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());

		newUser(); // personal certification 1
		wx = tab(launch().get(), 2);
		rightButton(wx);
		// An uncertified personal user gets a dialog instead of the login screen, and its confirm
		// button opens personal certification.
		dialogConfirm(wx, "用户没有认证,请前去认证", PersonageRenzhengActivity.class);

		buyer();
		// With the stored car name cleared, the car check fails once text is present. Empty text
		// is checked first, so the first tap shows the text toast and the second shows the car
		// toast.
		PreferencesManager.getInstance().clearData("car_name");
		wx = tab(launch().get(), 2);
		rightButton(wx);
		assertEquals("请输入询价内容", ShadowToast.getTextOfLatestToast());
		((EditText) wx.findViewById(R.id.et_xunjia_main_tishi)).setText("刹车盘");
		rightButton(wx);
		assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
		// Neither refused tap may start any activity.
		assertNull(shadowOf(wx).getNextStartedActivity());
	}

	@Test
	public void quoteNeedsMerchantCertificationAndAFailedQuoteCanBeSentAgain() throws Exception {
		UserBean buyer = buyer();
		InquiryOrderBean o = inquiry(buyer, "水箱" + System.nanoTime(), null);
		// bao_type 1 plus an order_id turns the same tab activity into the quote form for that
		// order.
		Intent quote = new Intent(app(), TabOfWenXunActivity.class).putExtra("bao_type", 1).putExtra("order_id", o.getId());
		// a buyer (merchant certification 1) is sent to merchant certification
		TabOfWenXunActivity wx = Robolectric.buildActivity(TabOfWenXunActivity.class, quote).setup().get();
		rightButton(wx);
		dialogConfirm(wx, "商家没有认证,请前去认证", MerchantRenzhengActivity.class);

		UserBean mer = merchant();
		// With mer as the current user, a freshly built form skips the certification dialog and
		// stops at the empty-text check.
		wx = Robolectric.buildActivity(TabOfWenXunActivity.class, quote).setup().get();
		rightButton(wx);
		assertEquals("请输入报价内容", ShadowToast.getTextOfLatestToast());
		// meanwhile the buyer chooses another shop's quote: the server refuses this one
		quote(o, merchant(), "副厂 200 元");
		choose(o);
		// The helpers for the competing quote and the choice change the signed-in user, so mer
		// signs in again before submitting.
		signIn(mer.getPhone(), "123456");
		((EditText) wx.findViewById(R.id.et_xunjia_main_tishi)).setText("原厂 300 元");
		rightButton(wx);
		// waitFor polls because the refusal comes back from the server asynchronously.
		waitFor(() -> "该询价单已选定商家，不能再报价".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(wx).getNextStartedActivity());
		// The title's right button is still enabled after the refusal, which is what lets the
		// failed quote be sent again.
		assertTrue(((MyTitleView) wx.findViewById(R.id.top_title)).iv_right.isEnabled());
	}

	/**
	 * Opens the detail of order o with the given order_type and waits until waitText is among the
	 * shown texts, so assertions run only after the server reply has filled the screen; waitText
	 * should be something only the loaded order supplies.
	 */
	static AskOrderDetailActivity detail(InquiryOrderBean o, int type, String waitText) throws Exception {
		Intent i = new Intent(app(), AskOrderDetailActivity.class).putExtra("order_id", o.getId()).putExtra("order_type", type);
		AskOrderDetailActivity d = Robolectric.buildActivity(AskOrderDetailActivity.class, i).setup().get();
		waitFor(() -> shown(d).contains(waitText));
		return d;
	}

	/**
	 * Returns the trimmed text of the address, shipping or receipt bar, or an empty string when
	 * the bar is hidden, so one assertEquals covers both the hidden bar and its label.
	 */
	static String action(Activity d) {
		View bar = d.findViewById(R.id.lay_set_address_or_wuliu);
		return bar.isShown() ? texts(bar).trim() : "";
	}

	@Test
	public void orderTypeDecidesWhatTheDetailShowsAndDoes() throws Exception {
		UserBean buyer = buyer();
		String words = "减震器" + System.nanoTime();
		InquiryOrderBean o = inquiry(buyer, words, null);
		UserBean mer = merchant();
		// 1: a merchant's unquoted order offers the quote button only
		AskOrderDetailActivity d = detail(o, 1, words);
		assertTrue(d.findViewById(R.id.tv_ask_order_detail_button).isShown());
		assertEquals("", action(d));
		quote(o, mer, "KYB 一对 900 元");
		// 4: the merchant's own quote
		d = detail(o, 4, "KYB 一对 900 元");
		assertTrue(shown(d).contains("报价单详情") && shown(d).contains("我的报价内容"));
		assertEquals("", action(d));
		// 0: the buyer's open order lists the offering shops
		signIn(buyer.getPhone(), "123456");
		d = detail(o, 0, "KYB 一对 900 元");
		assertFalse(d.findViewById(R.id.tv_ask_order_detail_button).isShown());
		assertEquals("", action(d));
		// 5 before the buyer has set an address: shipping is refused on the screen
		choose(o);
		signIn(mer.getPhone(), "123456");
		d = detail(o, 5, words);
		assertEquals("发货", action(d));
		tap(d.findViewById(R.id.lay_set_address_or_wuliu));
		assertEquals("用户没有设置收货,暂不能发货.", ShadowToast.getTextOfLatestToast());
		// 2 and 3: the buyer's chosen order sets the address, then confirms receipt
		signIn(buyer.getPhone(), "123456");
		d = detail(o, 2, "KYB 一对 900 元");
		assertTrue(shown(d).contains("已选商家") && shown(d).contains(mer.getMer_name()));
		assertEquals("设置收货地址和物流", action(d));
		d = detail(o, 3, words);
		assertEquals("确认收货", action(d));
		// receipt before shipping is refused by the server
		tap(d.findViewById(R.id.lay_set_address_or_wuliu));
		// The receipt request goes to the server, which refuses it because nothing has shipped;
		// hence the wait.
		waitFor(() -> "收货失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The order's detail opened while the request for the order itself fails. */
	static AskOrderDetailActivity detailWithoutOrder(InquiryOrderBean o, int type) throws Exception {
		// The failure is armed before the activity is built, so the detail's first request for the
		// order fails; the buttons checked afterwards must work from the intent's order_id alone.
		failNext("inquiryOrder_get.action");
		Intent i = new Intent(app(), AskOrderDetailActivity.class).putExtra("order_id", o.getId()).putExtra("order_type", type);
		return Robolectric.buildActivity(AskOrderDetailActivity.class, i).setup().get();
	}

	@Test
	public void theDetailsButtonsWorkWhileTheOrderItselfHasNotArrived() throws Exception {
		UserBean buyer = buyer();
		InquiryOrderBean o = inquiry(buyer, "尾灯" + System.nanoTime(), null);
		InquiryJobsTest.seedShopsQuote(o);
		quote(o, merchant(), "原厂尾灯 260 元");
		// 1: the quote button
		AskOrderDetailActivity d = detailWithoutOrder(o, 1);
		tap(d.findViewById(R.id.tv_ask_order_detail_button));
		// The started TabOfWenXunActivity must carry o's id, even though the order request failed.
		assertEquals(o.getId(), next(d, TabOfWenXunActivity.class).getIntent().getIntExtra("order_id", 0));
		// 0: "more" under the first three offers
		signIn(buyer.getPhone(), "123456");
		AskOrderDetailActivity offers = detailWithoutOrder(o, 0);
		waitFor(() -> offers.findViewById(R.id.tv_ask_order_detail_shop_more).isShown());
		tap(offers.findViewById(R.id.tv_ask_order_detail_shop_more));
		assertEquals(o.getId(), next(offers, MoreOfferShopListActivity.class).getIntent().getIntExtra("order_id", 0));
		// 3: receipt of the shipped order, then the rating dialog
		chooseAndSetAddress(o, buyer);
		Replies r = new Replies();
		// Ships the order through the API directly with a tracking number and waits for the reply,
		// so the receipt tap later meets a shipped order.
		CarsApi.getSureSendGood(r, app(), o.getId() + "", "YT500", URLS.GET_SURE_SEND_GOOD);
		r.await(30027);
		d = detailWithoutOrder(o, 3);
		tap(d.findViewById(R.id.lay_set_address_or_wuliu));
		waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
		// A successful receipt opens a dialog whose star row is visible, which is the rating step.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.lay_dialog_star).isShown());
	}

	@Test
	public void moreOffersPageOnAfterAFailureAndStartAgainOnReturn() throws Exception {
		UserBean buyer = buyer();
		InquiryOrderBean o = inquiry(buyer, "火花塞" + System.nanoTime(), null);
		InquiryJobsTest.seedShopsQuote(o);
		for (int i = 0; i < 3; i++) {
			quote(o, merchant(), "新报价" + i);
		}
		Intent i = new Intent(app(), MoreOfferShopListActivity.class).putExtra("order_id", o.getId());
		// setup() runs the lifecycle through resume, which requests page 1.
		ActivityController<MoreOfferShopListActivity> mc = Robolectric.buildActivity(MoreOfferShopListActivity.class, i).setup();
		final ListView all = (ListView) mc.get().findViewById(R.id.lv_car_shop_adv_list);
		// getCount includes header and footer views, so they are subtracted to compare offer rows
		// only: page 1 holds 5 rows and page 2 adds 1, giving 6.
		final int extra = all.getHeaderViewsCount() + all.getFooterViewsCount();
		waitFor(() -> all.getCount() - extra == 5);
		// page 2 fails, then comes when asked again
		failNext("relationOrder_inquiryDetailList.action");
		CarJobsTest.loadMore(all);
		waitFor(() -> texts(footer(all)).contains("查看更多"));
		CarJobsTest.loadMore(all);
		waitFor(() -> all.getCount() - extra == 6);
		// back on the screen, the list starts again from page 1
		mc.pause().resume();
		waitFor(() -> all.getCount() - extra == 5);
	}

	@Test
	public void quoteListAsksForAFailedPageAgainAndKeepsItsTabWhenRebuilt() throws Exception {
		UserBean buyer = buyer();
		String words = "门把手" + System.nanoTime() + "-";
		// Creates eleven inquiries whose texts end in 0 to 10; the row ending in 10 shows on page
		// 1, and the one ending in 0 appears only after paging.
		InquiryJobsTest.elevenInquiries(buyer, words);
		merchant();
		TabOfMyInformationActivity me = tab(launch().get(), 3);
		// Tab 3 is the account tab; its quote-order entry opens the merchant's quote list.
		tap(me.findViewById(R.id.lay_baojia_order));
		ActivityController<AskOrderListActivity> lc = CarJobsTest.open(me, AskOrderListActivity.class);
		InquiryJobsTest.waitRow(lc.get(), words + "10");
		settle(); // each page asks for page 1 twice: let the second reply land too
		final ListView lv = (ListView) lc.get().findViewById(R.id.lv_inquiry);
		failNext("relationOrder_list.action");
		CarJobsTest.loadMore(lv);
		waitFor(() -> texts(footer(lv)).contains("查看更多"));
		CarJobsTest.loadMore(lv);
		// The row ending in 0 appearing proves that the retried page loaded.
		waitFor(() -> CarJobsTest.row(lv, words + "0") != null);
		// rebuilt after a rotation, the first page still lists the open inquiries
		lc.recreate();
		InquiryJobsTest.waitRow(lc.get(), words + "10");
	}

	@Test
	public void ratingNeedsAStar() throws Exception {
		UserBean buyer = buyer();
		String words = "蓄电池" + System.nanoTime();
		InquiryOrderBean o = inquiry(buyer, words, null);
		UserBean mer = merchant();
		quote(o, mer, "瓦尔塔 500 元");
		chooseAndSetAddress(o, buyer);
		Replies r = new Replies();
		CarsApi.getSureSendGood(r, app(), o.getId() + "", "YT100200300", URLS.GET_SURE_SEND_GOOD);
		r.await(30027);
		signIn(buyer.getPhone(), "123456");
		AskOrderDetailActivity d = detail(o, 3, "YT100200300");
		tap(d.findViewById(R.id.lay_set_address_or_wuliu));
		waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
		// Pressing the dialog's submit button with no star chosen is refused with a toast.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_btn_right_two));
		waitFor(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pushFollowsTheSwitchAndItsTypeNamesTheScreen() throws Exception {
		launch();
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// chageMessageSetting toggles the stored switch; the first call turns pushes off, as
		// isShowMessage confirms.
		PreferencesManager.getInstance().chageMessageSetting(); // off
		assertFalse(PreferencesManager.getInstance().isShowMessage());
		push(3, 7, "");
		// With the switch off, a push posts no notification at all.
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
		PreferencesManager.getInstance().chageMessageSetting(); // on again

		// Each row holds the push type, the activity the notification opens and the expected
		// order_type extra, with -1 where none is set; types 9 and 12 both open the merchant's
		// chosen order (5).
		Object[][] routes = { { 1, MessageListActivity.class, -1 }, { 2, TWActivity.class, -1 },
				{ 3, AskOrderDetailActivity.class, 0 }, { 4, AskOrderDetailActivity.class, 3 },
				{ 6, PersonageRenzhengActivity.class, -1 }, { 8, MerchantRenzhengActivity.class, -1 },
				{ 9, AskOrderDetailActivity.class, 5 }, { 12, AskOrderDetailActivity.class, 5 },
				{ 13, AskOrderDetailActivity.class, 1 } };
		for (Object[] route : routes) {
			// Cancelling first makes the new notification the only one, at index 0.
			nm.cancelAll();
			push((Integer) route[0], 7, "http://example.com/p");
			// Reads the intent saved in the notification's PendingIntent, which is what a tap
			// would start.
			Intent open = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
			assertEquals("type " + route[0], ((Class<?>) route[1]).getName(), open.getComponent().getClassName());
			assertEquals((int) (Integer) route[2], open.getIntExtra("order_type", -1));
			// The web-view type must carry the push's URL, and the order types must carry the
			// push's id, 7.
			if (route[1] == TWActivity.class) {
				assertEquals("http://example.com/p", open.getStringExtra("url"));
			} else if (route[1] == AskOrderDetailActivity.class) {
				assertEquals(7, open.getIntExtra("order_id", 0));
			}
		}
		// extras that are no JSON open the app's start
		nm.cancelAll();
		// A push whose extras aren't JSON still posts a notification, which falls back to the tabs
		// activity.
		InquiryJobsTest.pushRaw("不是 JSON");
		assertEquals(TabsActivity.class.getName(), shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent)
				.getSavedIntent().getComponent().getClassName());
	}
}
