/*
 * Robolectric tests that walk the inquiry jobs end to end against the test server: a buyer posts
 * an inquiry, merchants quote, the buyer chooses and sets an address and express company, the
 * merchant ships, the buyer receives and rates, and a push posts a notification that opens the
 * order. The static helpers set up state straight through UserApi, CarsApi and AddressApi and wait
 * on a Replies collector, so each test starts from a fresh certified user without driving every
 * screen. The UI helpers then drive the screens: tap refuses hidden or disabled views, row
 * searches any ListView in a view tree for a shown row containing a text, and orders opens the me
 * tab's order lists on a given page. Inquiry words carry System.nanoTime so each test finds its
 * own order among everyone else's.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.speech.RecognitionActivity;
import com.melladex.shuaiche.activity.account.address.MyAddressActivity;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderDetailActivity;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderListActivity;
import com.melladex.shuaiche.activity.account.xunjia.MoreOfferShopListActivity;
import com.melladex.shuaiche.activity.account.xunjia.OfferSucessActivity;
import com.melladex.shuaiche.api.AddressApi;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.InquiryOrderBean;
import com.melladex.shuaiche.bean.InquiryOrderResp;
import com.melladex.shuaiche.bean.MoreOfferShopBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.bigimage.ImagePagerActivity;
import com.melladex.shuaiche.widget.MyTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** Jobs 24–31 and 33: inquiries, quotes, choice, shipping, receipt, rating, photo viewer, push. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InquiryJobsTest extends AppTestBase {

	/**
	 * The application context the API calls and system services are given.
	 */
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static String jpeg() {
		// A small red JPEG, Base64 without line breaks, the form the tests pass as picture data.
		Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bm.eraseColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/** A new user with personal certification 4 (sent as PersonageRenzhengActivity sends it), signed in. */
	static UserBean buyer() throws Exception {
		// The certification is sent under the new user's id, and only then does the user sign in
		// so the screens see a certified buyer.
		UserBean u = newUser();
		Replies r = new Replies();
		UserApi.personageRenzheng(r, app(), u.getId() + "", "车主" + u.getId(), "修理厂", "买家", jpeg(),
				URLS.PERSONAGE_RENZHENG);
		r.await(2012);
		return signIn(u.getPhone(), "123456");
	}

	/** A new user with merchant certification 4 (sent as MerchantRenzhengActivity sends it), signed in. */
	static UserBean merchant() throws Exception {
		UserBean u = newUser();
		Replies r = new Replies();
		UserApi.merchantRenzheng(r, app(), u.getId() + "", "配件行" + u.getId(), "020-1234" + u.getId(), "店主",
				"440000", "440100", "440106", "天河路1号", "1", "奥迪", "奥迪", "1", "", jpeg(), "", "", "",
				URLS.MEICHANT_RENZHENG);
		r.await(2020);
		return signIn(u.getPhone(), "123456");
	}

	/** An inquiry posted through CarsApi as the inquiry tab posts it; returns its order. */
	static InquiryOrderBean inquiry(UserBean buyer, String words, String images) throws Exception {
		Replies r = new Replies();
		// Car id 101 is the one the inquiry tab test stores as the pick; images may be null for an
		// inquiry without pictures.
		CarsApi.getCarWenXun(r, app(), buyer.getId() + "", images, words, "101", URLS.GET_XUNJIA);
		r.await(30005);
		// The status 1 list is where the fresh inquiry appears, and the unique words pick it out.
		return find(myInquiries(buyer, 1), words);
	}

	static void quote(InquiryOrderBean o, UserBean mer, String words) throws Exception {
		Replies r = new Replies();
		CarsApi.getBaoJia(r, app(), o.getId() + "", mer.getId() + "", words, jpeg(), URLS.GET_BAOJIA);
		r.await(30013);
	}

	/** Quotes from the three seeded shops. */
	static void seedShopsQuote(InquiryOrderBean o) throws Exception {
		// Ids 1 to 3 are the seeded shops; only the id is set, because quote sends nothing else of
		// the user.
		for (int seedShop = 1; seedShop <= 3; seedShop++) {
			UserBean shop = new UserBean();
			shop.setId(seedShop);
			quote(o, shop, "报价" + seedShop);
		}
	}

	/** Eleven open inquiries of the buyer, words + 0 to words + 10: one more than a list's page. */
	static void elevenInquiries(UserBean buyer, String words) throws Exception {
		for (int i = 0; i < 11; i++) {
			// No pictures: images is null.
			inquiry(buyer, words + i, null);
		}
	}

	/** Chooses the first quote of the order, as the detail's 中标 does. */
	static void choose(InquiryOrderBean o) throws Exception {
		Replies r = new Replies();
		// Page 1 of the order's quotes; the id of the first one is what the selection call takes.
		CarsApi.getMoreShop(r, app(), o.getId() + "", "1", "", URLS.GET_MORE_SHOP_LIST);
		int relation = ((MoreOfferShopBeanResp) r.await(30017)).getData().get(0).getId();
		CarsApi.getSelectedData(r, app(), o.getId() + "", "1", relation + "", URLS.GET_SELECTED_SHOPER);
		r.await(30023);
	}

	/** Chooses the merchant's quote and sets the buyer's new address and express company 1. */
	static void chooseAndSetAddress(InquiryOrderBean o, UserBean buyer) throws Exception {
		choose(o);
		Replies r = new Replies();
		// The address must exist before it can be set on the order.
		int address = address(buyer);
		CarsApi.getSetAddrOrExp(r, app(), o.getId() + "", address + "", "1", URLS.GET_SET_ADDR_EXP_LIST);
		r.await(30021);
	}

	/** A new address saved as AddNewAddressActivity saves it; returns its id. */
	static int address(UserBean buyer) throws Exception {
		Replies r = new Replies();
		// The empty address id is how a new address is sent, rather than an update.
		AddressApi.updateMyAddress(r, app(), buyer.getId() + "", "", "刘收货", "13712345678", "体育西路8号", "1",
				"440000", "440100", "440106", URLS.ADD_OR_UPDATE_SHOP_ADDRESS);
		r.await(10002);
		AddressApi.getMyAddressList(r, app(), buyer.getId() + "", "1", URLS.GET_MY_ADDRESS_LIST);
		// The first entry of page 1 is taken as the one just added, which holds only while the
		// buyer has a single address.
		return ((com.melladex.shuaiche.bean.AddressBeanResp) r.await(10000)).getData().get(0).getId();
	}

	static List<InquiryOrderBean> myInquiries(UserBean u, int status) throws Exception {
		Replies r = new Replies();
		// Page 1 with a size of 100, so every inquiry a test posts fits on one page.
		CarsApi.getXunJiaList(r, app(), u.getId() + "", status + "", "1", "100", URLS.GET_XUNJIA_LIST);
		return ((InquiryOrderResp) r.await(30007)).getData();
	}

	static InquiryOrderBean find(List<InquiryOrderBean> list, String words) {
		for (InquiryOrderBean o : list) {
			// Matches the whole content; null when no inquiry has exactly these words.
			if (words.equals(o.getContent())) {
				return o;
			}
		}
		return null;
	}

	/** The host as the launcher starts it, with its controller so it can be paused and resumed. */
	static ActivityController<TabsActivity> launch() {
		// setup runs the host through create, start and resume, as the launcher would.
		ActivityController<TabsActivity> c = Robolectric.buildActivity(TabsActivity.class).setup();
		idle();
		return c;
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(TabsActivity tabs, int i) {
		// Switching tabs starts the tab's activity once pending work runs; the cast trusts the
		// caller to name the right type.
		tabs.getTabHost().setCurrentTab(i);
		idle();
		return (T) tabs.getCurrentActivity();
	}

	/** A tap as a finger gives it: only on a shown, enabled view. */
	static void tap(View v) {
		// Unlike a bare performClick, these checks make a test fail on a view a user could not
		// press.
		assertTrue("not shown", v.isShown());
		assertTrue("disabled", v.isEnabled());
		v.performClick();
		idle();
	}

	static void rightButton(Activity a) {
		tap(((MyTitleView) a.findViewById(R.id.top_title)).iv_right);
	}

	static void popupButton(TabOfWenXunActivity wx, int id) {
		tap(wx.findViewById(R.id.iv_zhengmian));
		// popupWindow is a private field of the screen, read by reflection.
		PopupWindow p = ReflectionHelpers.getField(wx, "popupWindow");
		assertTrue(p.isShowing());
		p.getContentView().findViewById(id).performClick();
		idle();
	}

	/** The shown row of any list on the screen whose texts contain the text, or null. */
	static View row(View v, String text) {
		// A ListView is searched only among its shown children, so rows scrolled out of view are
		// not found and callers scroll first.
		if (v instanceof ListView) {
			ListView lv = (ListView) v;
			for (int i = 0; i < lv.getChildCount(); i++) {
				if (lv.getChildAt(i).isShown() && texts(lv.getChildAt(i)).contains(text)) {
					return lv.getChildAt(i);
				}
			}
		} else if (v instanceof ViewGroup) {
			// Other groups are searched depth first and the first hit wins.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = row(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static View waitRow(Activity a, String text) throws Exception {
		// Polls the whole window because replies fill lists later; the second lookup returns the
		// row the wait found.
		waitFor(() -> row(a.getWindow().getDecorView(), text) != null);
		return row(a.getWindow().getDecorView(), text);
	}

	static String shown(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The list of my inquiries (ask_type 0) or quotes (ask_type 1) as the me tab opens it, on a page. */
	static AskOrderListActivity orders(TabsActivity tabs, int id, int page) throws Exception {
		TabOfMyInformationActivity me = tab(tabs, 3);
		tap(me.findViewById(id));
		AskOrderListActivity list = next(me, AskOrderListActivity.class);
		// page indexes the three tab buttons in order, so only 0, 1 and 2 are valid.
		tap(list.findViewById(new int[] { R.id.ll_no_xuanze, R.id.ll_yi_xuanze, R.id.ll_yi_fahuo }[page]));
		return list;
	}

	/**
	 * The screen the activity starts when the server replies. The camera and album intents it started
	 * before stay in Robolectric's list of started activities, so this waits for this one.
	 */
	static <T extends Activity> T nextOnReply(Activity from, Class<T> cls) throws Exception {
		waitFor(() -> {
			// peek leaves the intent in place, so next can take it once it names the wanted class.
			Intent i = shadowOf(from).peekNextStartedActivity();
			return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
		});
		return next(from, cls);
	}

	static AskOrderDetailActivity openRow(Activity list, String words) throws Exception {
		tap(waitRow(list, words));
		return next(list, AskOrderDetailActivity.class);
	}

	@Test
	public void job24_postInquiryWithTextCarAndPhotos() throws Exception {
		UserBean buyer = buyer();
		ActivityController<TabsActivity> host = launch();
		TabOfWenXunActivity wx = tab(host.get(), 2);
		// the car row opens the brand list in type 1; the series screen stores the pick as prefs
		tap(wx.findViewById(R.id.rl_xunjia_chexing));
		assertEquals(1, shadowOf(wx).getNextStartedActivity().getIntExtra("type", 0));
		// The pick is written straight into preferences, where the series screen would write it,
		// instead of walking the brand screens.
		PreferencesManager.getInstance().putString("car_id", "101");
		PreferencesManager.getInstance().putString("car_name", "奥迪A4L");
		// The tab reads the pick when it resumes.
		host.pause().resume();
		idle();
		assertTrue(shown(wx).contains("奥迪A4L"));

		String words = "左前大灯总成" + System.nanoTime();
		((EditText) wx.findViewById(R.id.et_xunjia_main_tishi)).setText(words);
		// One camera photo and one album photo give two thumbnails.
		popupButton(wx, R.id.paizhao);
		answerCamera(wx);
		popupButton(wx, R.id.xiangce);
		answerAlbum(wx);
		GridView gv = (GridView) wx.findViewById(R.id.gv_photo);
		assertEquals(2, gv.getAdapter().getCount());
		// a thumbnail opens the viewer on both photos
		gv.getAdapter().getView(1, null, gv).performClick();
		ImagePagerActivity pager = next(wx, ImagePagerActivity.class);
		assertEquals("2/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
		// The delete button on the first cell removes a photo, leaving one to send.
		gv.getAdapter().getView(0, null, gv).findViewById(R.id.iv_shanchu1).performClick();
		idle();
		assertEquals(1, gv.getAdapter().getCount());

		rightButton(wx);
		OfferSucessActivity ok = nextOnReply(wx, OfferSucessActivity.class);
		assertTrue(shown(ok).contains("询价发布成功"));
		// A successful post clears the text and the stored car pick.
		assertEquals("", ((EditText) wx.findViewById(R.id.et_xunjia_main_tishi)).getText().toString());
		assertEquals("", PreferencesManager.getInstance().getString("car_name", ""));
		InquiryOrderBean posted = find(myInquiries(buyer, 1), words);
		// The stored images are separated by ';', and only the photo left after the delete was
		// sent.
		assertEquals(1, posted.getImages().split(";").length);

		tap(ok.findViewById(R.id.bt_baojia_sucess));
		AskOrderListActivity list = next(ok, AskOrderListActivity.class);
		waitRow(list, words);
		// 继续发布: back on the inquiry tab, whichever tab the host shows
		host.get().getTabHost().setCurrentTab(0);
		tap(ok.findViewById(R.id.bt_baojia_jixu));
		assertTrue(ok.isFinishing());
		// 继续发布 brings the host back to tab 2, the inquiry tab, even from tab 0.
		assertEquals(2, host.get().getTabHost().getCurrentTab());
	}

	@Test
	public void job25_dictatedWordsAreAppended() throws Exception {
		buyer();
		TabOfWenXunActivity wx = tab(launch().get(), 2);
		EditText et = (EditText) wx.findViewById(R.id.et_xunjia_main_tishi);
		et.setText("刹车片,");
		// The microphone button asks for speech recognition by action, not by class.
		tap(wx.findViewById(R.id.iv_xunjia_begin));
		Intent asked = shadowOf(wx).getNextStartedActivityForResult().intent;
		assertEquals("com.baidu.action.RECOGNIZE_SPEECH", asked.getAction());
		// the system resolves the action to the speech screen
		Intent resolved = new Intent(asked).setClassName(app(),
				app().getPackageManager().resolveActivity(asked, 0).activityInfo.name);
		RecognitionActivity speech = Robolectric.buildActivity(RecognitionActivity.class, resolved).setup().get();
		// The speech screen's content has an edit box as its second child and a confirm button as
		// its third.
		ViewGroup root = (ViewGroup) ((ViewGroup) speech.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) root.getChildAt(1)).setText("前后都要");
		root.getChildAt(2).performClick();
		assertTrue(speech.isFinishing());
		shadowOf(wx).receiveResult(asked, shadowOf(speech).getResultCode(), shadowOf(speech).getResultIntent());
		idle();
		// Dictated text is added after what was typed, not put in its place.
		assertEquals("刹车片,前后都要", et.getText().toString());
	}

	@Test
	public void job26_myInquiriesPageAndTabs() throws Exception {
		UserBean buyer = buyer();
		// The trailing dash keeps the index appended later apart from the digits of nanoTime.
		String words = "机油滤芯" + System.nanoTime() + "-";
		elevenInquiries(buyer, words);
		AskOrderListActivity list = orders(launch().get(), R.id.lay_xunjia_order, 0);
		assertTrue(shown(list).contains("我的询价单"));
		waitRow(list, words + "10");
		settle(); // onResume asks for page 1 twice: let the second reply land too
		ListView lv = (ListView) list.findViewById(R.id.lv_inquiry);
		// Page 1 holds ten rows once header and footer rows are left out.
		assertEquals(10, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
		// the footer offers and loads the next page
		View footer = footer(lv);
		assertTrue(texts(footer).contains("查看更多"));
		// a failed next page is asked for again
		failNext("inquiryOrder_list.action");
		footer.performClick();
		waitFor(() -> texts(footer).contains("查看更多"));
		footer.performClick();
		// The retry adds only the eleventh inquiry; page 1 is not repeated.
		waitFor(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 11);
		tap(list.findViewById(R.id.ll_yi_xuanze));
		// Tapping 已选择 moves the pager to page 1, where this buyer has no orders.
		assertEquals(1, ((android.support.v4.view.ViewPager) list.findViewById(R.id.pvr_user_pager)).getCurrentItem());
		assertTrue(shown(list).contains("尚无该类型的订单"));
		// rebuilt after a rotation, the first page still lists the open inquiries
		ActivityController<AskOrderListActivity> again = Robolectric.buildActivity(AskOrderListActivity.class, list.getIntent()).setup();
		again.recreate();
		waitRow(again.get(), words + "10");
	}

	@Test
	public void job27_merchantQuotesAnOpenInquiry() throws Exception {
		UserBean buyer = buyer();
		String words = "后视镜" + System.nanoTime();
		InquiryOrderBean o = inquiry(buyer, words, null);
		UserBean mer = merchant();
		TabsActivity tabs = launch().get();
		// Page 0 of the merchant's quote list shows the new inquiry marked 未报价.
		AskOrderListActivity list = orders(tabs, R.id.lay_baojia_order, 0);
		assertTrue(shown(list).contains("未报价"));
		AskOrderDetailActivity detail = openRow(list, words);
		waitFor(() -> shown(detail).contains(words));
		// The detail's button opens the inquiry screen again, this time to quote.
		tap(detail.findViewById(R.id.tv_ask_order_detail_button));
		ActivityController<TabOfWenXunActivity> quote = CarJobsTest.open(detail, TabOfWenXunActivity.class);
		assertTrue(shown(quote.get()).contains("立即报价"));
		((EditText) quote.get().findViewById(R.id.et_xunjia_main_tishi)).setText("原厂件 380 元");
		popupButton(quote.get(), R.id.paizhao);
		answerCamera(quote.get());
		// the phone turns: the photo is still shown
		TabOfWenXunActivity wx = quote.recreate().get();
		idle();
		assertEquals(1, ((GridView) wx.findViewById(R.id.gv_photo)).getAdapter().getCount());
		rightButton(wx);
		OfferSucessActivity ok = nextOnReply(wx, OfferSucessActivity.class);
		assertTrue(shown(ok).contains("报价成功"));
		tap(ok.findViewById(R.id.bt_baojia_sucess));
		// Finishing the success screen also closes the quote screen and the detail behind it.
		assertTrue(wx.isFinishing() && detail.isFinishing() && ok.isFinishing());

		Replies r = new Replies();
		// The quote is read back through the API to check what the server stored.
		CarsApi.getMoreShop(r, app(), o.getId() + "", "1", "", URLS.GET_MORE_SHOP_LIST);
		MoreOfferShopBeanResp shops = (MoreOfferShopBeanResp) r.await(30017);
		assertEquals("原厂件 380 元", shops.getData().get(0).getContent());
		// The quote belongs to the signed-in merchant.
		assertEquals(mer.getId(), shops.getData().get(0).getMer_user_id());
		// the order moves to 已报价
		waitRow(orders(tabs, R.id.lay_baojia_order, 1), words);
	}

	@Test
	public void job28_detailListsTheOffersAndMoreChoosesOne() throws Exception {
		UserBean buyer = buyer();
		String words = "雨刮器" + System.nanoTime();
		InquiryOrderBean o = inquiry(buyer, words, null);
		// Three seeded quotes plus the merchant's below make four.
		seedShopsQuote(o);
		UserBean mer = merchant();
		quote(o, mer, "博世雨刮 120 元");
		// The buyer signs in again, because merchant() left the merchant signed in.
		signIn(buyer.getPhone(), "123456");
		AskOrderDetailActivity detail = openRow(orders(launch().get(), R.id.lay_xunjia_order, 0), words);
		// Rows of the buyer's first page open the detail with order_type 0.
		assertEquals(0, detail.getIntent().getIntExtra("order_type", -1));
		waitRow(detail, "报价1");
		// the order itself, which "more" reads, may arrive after the offers
		waitFor(() -> ((TextView) detail.findViewById(R.id.tv_ask_order_detail_account)).getText().toString().contains(words));
		// three offers on the detail, the rest through "more"
		ListView shops = (ListView) detail.findViewById(R.id.ask_order_detail_shop_list);
		// The list's height is set to whole rows of 180 dp, so dividing by one row's pixels gives
		// the three offers shown.
		assertEquals(3, shops.getLayoutParams().height / com.melladex.shuaiche.util.UIUtil.dip2px(detail, 180));
		tap(detail.findViewById(R.id.tv_ask_order_detail_shop_more));
		MoreOfferShopListActivity more = next(detail, MoreOfferShopListActivity.class);
		ListView all = (ListView) more.findViewById(R.id.lv_car_shop_adv_list);
		waitFor(() -> all.getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == 4);
		// The merchant's quote is the fourth, so the list scrolls to the end to bring its row into
		// view; row only sees shown children.
		all.setSelection(all.getCount() - 1); // scrolled to the end
		View shop = waitRow(more, "博世雨刮 120 元");
		assertTrue(texts(shop).contains(mer.getMer_name()));
		tap(shop.findViewById(R.id.lay_more_offer_shop_zhongbiao));
		waitFor(more::isFinishing);
		assertEquals("中标成功", ShadowToast.getTextOfLatestToast());
		AskOrderDetailActivity chosen = next(more, AskOrderDetailActivity.class);
		// The chosen order reopens with order_type 8.
		assertEquals(8, chosen.getIntent().getIntExtra("order_type", 0));
		waitFor(() -> shown(chosen).contains(words));
		assertTrue(shown(chosen).contains("已选商家") && shown(chosen).contains("博世雨刮 120 元"));
		// The order now appears under status 2 with the chosen merchant's name.
		InquiryOrderBean set = find(myInquiries(buyer, 2), words);
		assertEquals(mer.getMer_name(), set.getMer_name());
	}

	@Test
	public void job29_buyerChoosesThenSetsAddressAndExpress() throws Exception {
		UserBean buyer = buyer();
		String words = "轮胎" + System.nanoTime();
		InquiryOrderBean o = inquiry(buyer, words, null);
		quote(o, merchant(), "米其林 600 元");
		signIn(buyer.getPhone(), "123456");
		// The buyer needs an address on file for the picker to offer.
		address(buyer);
		TabsActivity tabs = launch().get();
		AskOrderDetailActivity offers = openRow(orders(tabs, R.id.lay_xunjia_order, 0), words);
		// Here the choice is made from the detail's own offer list, not through the more screen.
		tap(waitRow(offers, "米其林 600 元").findViewById(R.id.lay_more_offer_shop_zhongbiao));
		waitFor(offers::isFinishing);
		AskOrderDetailActivity detail = next(offers, AskOrderDetailActivity.class);
		waitFor(() -> shown(detail).contains(words));
		tap(detail.findViewById(R.id.lay_set_address_or_wuliu));
		org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(detail)
				.getNextStartedActivityForResult();
		// The picker is started with request code 2301 and answers with result code 2302; the
		// detail is given both.
		assertEquals(2301, pick.requestCode);
		MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, pick.intent).setup().get();
		View a = waitRow(addresses, "刘收货");
		ListView lv = (ListView) addresses.findViewById(R.id.lv);
		// The position is the row's index among shown children plus the first visible position, as
		// a real tap reports it.
		lv.performItemClick(a, lv.indexOfChild(a) + lv.getFirstVisiblePosition(), 0);
		assertTrue(addresses.isFinishing());
		assertEquals(2302, shadowOf(addresses).getResultCode());
		// The picker was built on its own, so its result is handed to the detail by hand.
		shadowOf(detail).receiveResult(pick.intent, 2302, shadowOf(addresses).getResultIntent());
		idle();
		// the express picker
		ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The express list starts with 顺丰速运; item 1 is the one the order then shows, 圆通速递.
		assertEquals("顺丰速运", picker.getItems()[0].toString());
		picker.clickOnItem(1);
		waitFor(() -> "设置后货地址和物流成功".equals(ShadowToast.getTextOfLatestToast()));
		// The address shows province, city and district before the street.
		waitFor(() -> shown(detail).contains("广东省广州市天河区体育西路8号"));
		assertTrue(shown(detail).contains("圆通速递"));
		InquiryOrderBean set = find(myInquiries(buyer, 2), words);
		assertEquals("刘收货", set.getReceive_name());
		assertEquals("圆通速递", set.getWuliu_name());
		// the order has moved from 未选择 to 已选择
		waitRow(orders(tabs, R.id.lay_xunjia_order, 1), words);
	}

	@Test
	public void job30_merchantShipsBuyerReceivesAndRates() throws Exception {
		UserBean buyer = buyer();
		String words = "火花塞" + System.nanoTime();
		InquiryOrderBean o = inquiry(buyer, words, null);
		UserBean mer = merchant();
		quote(o, mer, "NGK 四支 160 元");
		// The order is chosen and addressed through the API, so the merchant starts at shipping.
		chooseAndSetAddress(o, buyer);

		signIn(mer.getPhone(), "123456");
		// Page 2 of the merchant's quotes holds the order ready to ship.
		AskOrderListActivity quotes = orders(launch().get(), R.id.lay_baojia_order, 2);
		AskOrderDetailActivity ship = openRow(quotes, words);
		// Rows of this page open the detail with order_type 5.
		assertEquals(5, ship.getIntent().getIntExtra("order_type", 0));
		waitFor(() -> shown(ship).contains("刘收货"));
		tap(ship.findViewById(R.id.lay_set_address_or_wuliu));
		// The ship button opens a dialog that takes the tracking number.
		Dialog code = ShadowDialog.getLatestDialog();
		((EditText) code.findViewById(R.id.rb_dialog_order_code)).setText("SF1234567890");
		tap(code.findViewById(R.id.user_btn_right_two));
		waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> shown(ship).contains("已发货"));
		// Once shipped, the button is disabled for the merchant.
		assertFalse(ship.findViewById(R.id.lay_set_address_or_wuliu).isEnabled());

		signIn(buyer.getPhone(), "123456");
		TabsActivity tabs = launch().get();
		AskOrderListActivity mine = orders(tabs, R.id.lay_xunjia_order, 2);
		// The buyer's page 2 shows the shipped order as 未收货.
		assertTrue(texts(waitRow(mine, words)).contains("未收货"));
		AskOrderDetailActivity take = openRow(mine, words);
		waitFor(() -> shown(take).contains("SF1234567890"));
		// On the buyer's side the same button confirms receipt, which then opens the rating
		// dialog.
		tap(take.findViewById(R.id.lay_set_address_or_wuliu));
		waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
		Dialog rate = ShadowDialog.getLatestDialog();
		((RatingBar) rate.findViewById(R.id.rb_dialog_star)).setRating(4);
		tap(rate.findViewById(R.id.user_btn_right_two));
		waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
		// The rating bar is shown only after the server has accepted the rating.
		waitFor(() -> take.findViewById(R.id.rb_ask_detail_to_pingjia).isShown());
		assertEquals(4f, ((RatingBar) take.findViewById(R.id.rb_ask_detail_to_pingjia)).getRating(), 0);
		// After rating, the action button is hidden.
		assertFalse(take.findViewById(R.id.lay_set_address_or_wuliu).isShown());
		// The server keeps the four stars under status 3.
		assertEquals(4.0, find(myInquiries(buyer, 3), words).getStar(), 0);
		// The list row now reads 已完成.
		assertTrue(texts(waitRow(orders(tabs, R.id.lay_xunjia_order, 2), words)).contains("已完成"));
	}

	@Test
	public void job31_photoViewerFromTheDetailThumbnails() throws Exception {
		UserBean buyer = buyer();
		String words = "保险杠" + System.nanoTime();
		// Two pictures are joined with '|' as the images argument.
		inquiry(buyer, words, jpeg() + "|" + jpeg());
		AskOrderDetailActivity detail = openRow(orders(launch().get(), R.id.lay_xunjia_order, 0), words);
		// The second thumbnail is shown only once the order's images have arrived.
		waitFor(() -> detail.findViewById(R.id.iv_ask_order_detail_two).isShown());
		tap(detail.findViewById(R.id.iv_ask_order_detail_two));
		ImagePagerActivity pager = next(detail, ImagePagerActivity.class);
		assertEquals("2/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
		List<?> urls = (List<?>) pager.getIntent().getSerializableExtra("list");
		// The viewer gets the images as URLs served over http, not the Base64 that was sent.
		assertTrue(urls.get(1).toString().startsWith("http://"));
		((android.support.v4.view.ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(0);
		assertEquals("1/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
	}

	/** A JPush custom message, delivered as the system delivers it to the manifest's receivers. */
	static void pushRaw(String extra) throws Exception {
		// The app's package is added as the category, as on a delivered message.
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app().getPackageName());
		push.putExtra(JPushInterface.EXTRA_TITLE, "报价消息");
		push.putExtra(JPushInterface.EXTRA_MESSAGE, "有商家对您的询价单报价了");
		push.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		// The receivers are looked up through the package manager and called directly; exactly one
		// must match.
		List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(push, 0);
		assertEquals(1, receivers.size());
		for (ResolveInfo ri : receivers) {
			((BroadcastReceiver) Class.forName(ri.activityInfo.name).newInstance()).onReceive(app(), push);
		}
		idle();
	}

	static void push(int type, int id, String url) throws Exception {
		// The extras carry type, id and url as one JSON object.
		pushRaw("{\"type\":" + type + ",\"id\":" + id + ",\"url\":\"" + url + "\"}");
	}

	@Test
	public void job33_pushPostsANotificationThatOpensTheOrder() throws Exception {
		UserBean buyer = buyer();
		String words = "空调滤芯" + System.nanoTime();
		InquiryOrderBean o = inquiry(buyer, words, null);
		launch();
		// A message whose extras are not JSON must still post a notification and not stop the
		// receiver.
		pushRaw("不是 JSON");
		// Type 3 with the order's id is the push that should open this order.
		push(3, o.getId(), "");
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// each push keeps its own notification, the one whose extras are no JSON too
		List<Notification> all = shadowOf(nm).getAllNotifications();
		assertEquals(2, all.size());
		Notification n = all.get(0);
		for (Notification each : all) {
			// The notifications' order is not relied on: the one whose content intent opens
			// AskOrderDetailActivity is kept.
			String opens = shadowOf(each.contentIntent).getSavedIntent().getComponent().getClassName();
			n = opens.equals(AskOrderDetailActivity.class.getName()) ? each : n;
		}
		assertEquals("报价消息", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("有商家对您的询价单报价了", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// it rings as well as vibrates
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, n.defaults);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		// Starting the detail with the saved intent does what tapping the notification would.
		AskOrderDetailActivity detail = Robolectric.buildActivity(AskOrderDetailActivity.class, open).setup().get();
		waitFor(() -> shown(detail).contains(words));
	}
}
