/*
 * Drives the account screens end to end under Robolectric: paged lists, login and registration
 * input checks, SMS code checks, certification forms and sign-in gates. Each test sets up data
 * through the api classes or the sign-in helpers, starts the tab screen, opens the fourth tab and
 * moves between screens by tapping views and waiting for toasts or handler messages. The static
 * helpers at the top read the rows a ListView shows between its header and footer rows. They also
 * wrap the load-more and return-to-screen steps around a Spy that counts the messages the screen's
 * handler receives.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.AlterAccountDataActivity;
import com.melladex.shuaiche.activity.account.AlterBindPhoneActivity;
import com.melladex.shuaiche.activity.account.AlterBindPhoneNextActivity;
import com.melladex.shuaiche.activity.account.AlterPwdActivity;
import com.melladex.shuaiche.activity.account.FeedbackActivity;
import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.activity.account.MessageListActivity;
import com.melladex.shuaiche.activity.account.MyCollectActivity;
import com.melladex.shuaiche.activity.account.MyJifenActivity;
import com.melladex.shuaiche.activity.account.address.AddNewAddressActivity;
import com.melladex.shuaiche.activity.account.address.MyAddressActivity;
import com.melladex.shuaiche.activity.account.car.CarShopDetailActivity;
import com.melladex.shuaiche.activity.account.register.AggrementActivity;
import com.melladex.shuaiche.activity.account.register.FindPwdYanzhengActivity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.activity.account.register.PersonageRenzhengActivity;
import com.melladex.shuaiche.activity.account.register.RegisterActivity;
import com.melladex.shuaiche.activity.account.register.RegisterYanzhengActivity;
import com.melladex.shuaiche.api.AddressApi;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.util.UserUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Device state is kept in a database between tests, so each test first sets who is signed in
 * before starting the app.
 */
public class AccountRulesTest extends AccountTestBase {

	/** The rows a paged list shows, each row's texts. */
	static List<String> shown(ListView lv) {
		List<String> rows = new ArrayList<String>();
		// Positions count header rows, so the loop starts after the headers and stops before the
		// footers: with one header, ten rows and one footer the adapter count is 12 and positions
		// 1 to 10 are read.
		for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
			rows.add(texts(row(lv, i)));
		}
		return rows;
	}

	static void noRowTwice(ListView lv) {
		List<String> rows = shown(lv);
		// A repeated row collapses in the set, so the sizes differ and the failure message lists
		// every row; two different rows with equal texts would also fail.
		assertEquals(rows.toString(), rows.size(), new HashSet<String>(rows).size());
	}

	static void loadMore(ListView lv, Spy spy, int what) throws Exception {
		// Counting before the tap means only a message of this what that arrives after it can end
		// the wait, not one left over from the first load.
		final int before = spy.count(what);
		click(footer(lv));
		waitFor(() -> spy.count(what) > before);
	}

	/** A load-more whose request fails keeps the rows shown; the next load-more asks for the same page. */
	static void failedLoadMore(ListView lv, Spy spy, int failed, String action) throws Exception {
		// The row count before the failing request; it must be unchanged afterwards, so a failed
		// page neither clears nor appends rows.
		final int rows = shown(lv).size();
		failNext(action);
		// Waits on the failure what, so this returns once the screen has handled the failed reply.
		loadMore(lv, spy, failed);
		assertEquals(rows, shown(lv).size());
	}

	static void backAndReload(BaseActivity a, Spy spy, int what) throws Exception {
		// The snapshot is taken before the lifecycle replay, so the wait needs a reload that
		// happens on return.
		final int before = spy.count(what);
		back(a);
		waitFor(() -> spy.count(what) > before);
	}

	@Test
	public void pagedListsLoadMoreAndComeBackWithoutRepeatingRows() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// favourites: eleven shops (load-more appends page 2; coming back from a shop shows no row twice)
		Set<Integer> shops = new HashSet<Integer>();
		// Eight new users are certified as merchants, and each reply is awaited so every id is a
		// shop before it is collected.
		for (int k = 0; k < 8; k++) {
			int id = newUser().getId();
			Replies shop = new Replies();
			UserApi.merchantRenzheng(shop, app, id + "", "商家" + k, "020-1234567" + k, "店主", "440000", "440100",
					"440106", "天河路" + k + "号", ",401,", "大众朗逸", "大众朗逸", ",401,", "", "http://x/shuaiche/upload/logo1.jpg",
					null, ",4,", ",4,", URLS.MEICHANT_RENZHENG);
			shop.await(2020);
			shops.add(id);
		}
		// Ids 1 to 3 join the set; because it is a set, a duplicate id would shrink the count
		// below eleven and the wait below would never be met.
		shops.add(1);
		shops.add(2);
		shops.add(3);
		UserBean u = newUser();
		Replies r = new Replies();
		// One collect request per shop and, below, eleven addresses and eleven price inquiries,
		// all answered into the same Replies.
		for (int shop : shops) {
			CarsApi.Collection(r, app, u.getId() + "", shop + "", URLS.SHOP_COLLECTION_SAVE);
		}
		for (int k = 0; k < 11; k++) {
			AddressApi.updateMyAddress(r, app, u.getId() + "", null, "收货人" + k, "13911112222", "路" + k + "号", "0",
					"330000", "330100", "330106", URLS.ADD_OR_UPDATE_SHOP_ADDRESS);
			CarsApi.getCarWenXun(r, app, u.getId() + "", "", "询价" + k, "", URLS.GET_XUNJIA);
		}
		// Eleven collects plus eleven addresses and eleven inquiries: 11 + 22 = 33 replies before
		// the app starts.
		waitFor(() -> r.got.size() == 11 + 22);
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);

		click(me, R.id.lay_my_collect);
		MyCollectActivity fav = next(me, MyCollectActivity.class);
		Spy favSpy = spy(fav);
		ListView favs = (ListView) fav.findViewById(R.id.lv_car_shop_adv_list);
		// The first page shows ten rows, so with eleven favourites the eleventh needs a second
		// page.
		waitFor(() -> shown(favs).size() == 10);
		// The failed load-more keeps ten rows; the next successful one must bring exactly the
		// missing row, 10 + 1 = 11.
		failedLoadMore(favs, favSpy, 2025, "collect_getList.action");
		loadMore(favs, favSpy, 2024);
		assertEquals(11, shown(favs).size());
		noRowTwice(favs);
		// Opens the first data row, past any header, then comes back, which reloads the list; the
		// check afterwards requires that the reload leaves no row shown twice.
		click(row(favs, favs.getHeaderViewsCount()));
		next(fav, CarShopDetailActivity.class);
		backAndReload(fav, favSpy, 2024);
		noRowTwice(favs);

		click(me, R.id.lay_my_addr);
		MyAddressActivity addrs = next(me, MyAddressActivity.class);
		Spy addrSpy = spy(addrs);
		ListView lv = (ListView) addrs.findViewById(R.id.lv);
		waitFor(() -> shown(lv).size() == 10);
		// Addresses have no failed load-more step; page two adds the eleventh address.
		loadMore(lv, addrSpy, 10000);
		assertEquals(11, shown(lv).size());
		click(addrs, R.id.iv_post);
		next(addrs, AddNewAddressActivity.class);
		backAndReload(addrs, addrSpy, 10000);
		noRowTwice(lv);

		// The title's right icon on the account tab opens the message list.
		titleRight(me);
		MessageListActivity msgs = next(me, MessageListActivity.class);
		Spy msgSpy = spy(msgs);
		ListView ml = (ListView) msgs.findViewById(R.id.lv_myposts);
		waitFor(() -> shown(ml).size() == 10);
		failedLoadMore(ml, msgSpy, 2027, "message_list.action");
		loadMore(ml, msgSpy, 2026);
		// The position counts headers, so this is the twelfth message row, which is present only
		// after page two has loaded.
		click(row(ml, ml.getHeaderViewsCount() + 11));
		next(msgs, AggrementActivity.class);
		backAndReload(msgs, msgSpy, 2026);
		noRowTwice(ml);

		// points: the seed buyer's eleven sign-ins
		signIn("13900000001", "123456");
		click(me, R.id.lay_my_jifen);
		MyJifenActivity points = next(me, MyJifenActivity.class);
		Spy pointSpy = spy(points);
		ListView pl = (ListView) points.findViewById(R.id.lv_car_shop_adv_list);
		waitFor(() -> shown(pl).size() == 10);
		failedLoadMore(pl, pointSpy, 2029, "jifenDetail_list.action");
		loadMore(pl, pointSpy, 2028);
		// Only requires page two to add rows, since this test does not set the seed account's
		// total.
		assertTrue(shown(pl).size() > 10);
		titleRight(points);
		next(points, AggrementActivity.class);
		backAndReload(points, pointSpy, 2028);
		noRowTwice(pl);
	}

	@Test
	public void loginAndRegisterRefuseBadInputWithTheServersWords() throws Exception {
		signOut();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.btn_login);
		LoginActivity login = next(me, LoginActivity.class);
		type(login, R.id.et_login_pwd, "12345");
		// A five-character password keeps the login button unclickable; six characters make it
		// clickable for the checks below.
		assertFalse(login.findViewById(R.id.btn_login).isClickable());
		type(login, R.id.et_login_pwd, "123456");
		// Phone checks run in order: empty, then too short, then a well-formed phone with no
		// account, which needs the server and so is awaited.
		type(login, R.id.et_login_phone, "");
		click(login, R.id.btn_login);
		assertEquals("请输入手机号", toast());
		type(login, R.id.et_login_phone, "12345");
		click(login, R.id.btn_login);
		assertEquals("请输入正确手机号", toast());
		type(login, R.id.et_login_phone, newPhone());
		click(login, R.id.btn_login);
		waitFor(() -> "该手机号未注册".equals(toast()));
		// registering a phone that has an account, then a new phone with a wrong code
		titleRight(login);
		RegisterActivity reg = next(login, RegisterActivity.class);
		// The same steps run for the seed phone, which the server reports as registered, and for a
		// fresh phone, which fails only on the made-up code.
		for (String phone : new String[] { "13900000001", newPhone() }) {
			type(reg, R.id.et_login_phone, phone);
			type(reg, R.id.et_login_pwd, "abc123");
			click(reg, R.id.btn_next);
			RegisterYanzhengActivity code = next(reg, RegisterYanzhengActivity.class);
			// An empty code is refused locally, so its toast is there at once.
			click(code, R.id.btn_register);
			assertEquals("请输入验证码", toast());
			type(code, R.id.et_phoneCode, "000000");
			click(code, R.id.btn_register);
			final String refused = phone.equals("13900000001") ? "该手机号已注册" : "验证码错误";
			waitFor(() -> refused.equals(toast()));
			assertFalse(UserUtil.isLogin(login));
			// After a refusal the code screen must stay open, and its private progress dialog,
			// read by reflection, must no longer be showing.
			assertFalse(code.isFinishing() || ((Dialog) field(code, "progressDialog")).isShowing());
		}
	}

	@Test
	public void smsCodesAreCheckedForThePhoneTheyWereSentTo() throws Exception {
		String phone = signedOutUser();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.btn_login);
		final LoginActivity login = next(me, LoginActivity.class);
		// find password: an unknown phone gets no code; a typed code must be the one sent
		click(login, R.id.tv_zhaohuimima);
		FindPwdYanzhengActivity find = next(login, FindPwdYanzhengActivity.class);
		Spy findSms = spy(find);
		// An unregistered phone gets a refusal toast and no code.
		type(find, R.id.et_login_phone, newPhone());
		click(find, R.id.btn_get_random);
		waitFor(() -> "该手机号未注册".equals(toast()));
		type(find, R.id.et_login_phone, phone);
		click(find, R.id.btn_get_random);
		waitFor(() -> findSms.code() != null);
		// Types a code that surely differs from the one sent: if the sent code is 000000, the test
		// types 000001.
		type(find, R.id.et_phoneCode, findSms.code().equals("000000") ? "000001" : "000000");
		click(find, R.id.btn_register);
		assertEquals("请输入正确验证码", toast());
		assertFalse(find.isFinishing());
		// The login screen still sits below the find screen; signing in with the original password
		// shows it was not changed.
		type(login, R.id.et_login_pwd, "123456");
		click(login, R.id.btn_login);
		waitFor(() -> login.isFinishing());
		back(tabs);
		// bound phone: the old phone must be the account's; the new one must differ and be free
		click(me, R.id.iv_user_header);
		AlterAccountDataActivity data = next(me, AlterAccountDataActivity.class);
		click(data, R.id.lay_bind_phone);
		AlterBindPhoneActivity old = next(data, AlterBindPhoneActivity.class);
		Spy oldSms = spy(old);
		// The seed phone is not this account's, so it is refused locally before any request.
		type(old, R.id.et_login_phone, "13900000001");
		click(old, R.id.btn_get_random);
		assertEquals("输入的原手机号不正确", toast());
		type(old, R.id.et_login_phone, phone);
		click(old, R.id.btn_get_random);
		waitFor(() -> oldSms.code() != null);
		type(old, R.id.et_phoneCode, oldSms.code());
		click(old, R.id.btn_register);
		AlterBindPhoneNextActivity neu = next(old, AlterBindPhoneNextActivity.class);
		// The new phone is checked three ways: the same as the old one, already registered, then
		// free but with a wrong code.
		type(neu, R.id.et_login_phone, phone);
		click(neu, R.id.btn_get_random);
		assertEquals("输入的新手机号不能与原手机号相同", toast());
		type(neu, R.id.et_login_phone, "13900000001");
		click(neu, R.id.btn_get_random);
		waitFor(() -> "该手机号已注册".equals(toast()));
		type(neu, R.id.et_login_phone, newPhone());
		type(neu, R.id.et_phoneCode, "123");
		click(neu, R.id.btn_register);
		waitFor(() -> "验证码错误".equals(toast()));
		assertFalse(neu.isFinishing());
		// password: a wrong code is refused and the password stays
		click(data, R.id.lay_alter_mima);
		AlterPwdActivity pwd = next(data, AlterPwdActivity.class);
		// A three-digit code is refused by the server and the screen stays open.
		type(pwd, R.id.et_phoneCode, "123");
		type(pwd, R.id.et_new_pwd, "secret9");
		click(pwd, R.id.btn_next);
		waitFor(() -> "验证码错误".equals(toast()));
		assertFalse(pwd.isFinishing());
		// Signing in with the original password at the end shows the password was kept.
		signIn(phone, "123456");
	}

	@Test
	public void certificationFormsAskForEachFieldAndTellTheServersRefusal() throws Exception {
		newUser();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.iv_user_header);
		AlterAccountDataActivity data = next(me, AlterAccountDataActivity.class);
		click(data, R.id.lay_user_status);
		PersonageRenzhengActivity cert = next(data, PersonageRenzhengActivity.class);
		// Each press of the title's right icon reports the first missing field, so fields are
		// filled one at a time in the form's order.
		titleRight(cert);
		assertEquals("请输入商家名称", toast());
		type(cert, R.id.et_selef_name, "小李修理厂");
		titleRight(cert);
		assertEquals("请输入真实姓名", toast());
		type(cert, R.id.et_selef_real_name, "李四");
		titleRight(cert);
		assertEquals("请选择商家类型", toast());
		click(cert, R.id.lay_selef_type);
		// The type picker is a PopupWindow held in a private field; popup asserts that it is
		// showing.
		final ListView types = (ListView) popup(cert, "typePop").findViewById(R.id.lv);
		waitFor(() -> types.getAdapter().getCount() == 3);
		// Picks the first of the three types through the list's item click, then lets the main
		// looper run so the form takes the choice.
		types.performItemClick(row(types, 0), 0, 0);
		idle();
		titleRight(cert);
		assertEquals("请上传门头照片", toast());
		// a refusal reaches the form in the server's words
		Replies r = new Replies();
		// Sent straight through the api rather than the form, so the refusal text arrives without
		// uploading a photo.
		UserApi.personageRenzheng(r, RuntimeEnvironment.getApplication(), "999999", "店", "修理厂", "某人",
				"http://x/shuaiche/upload/logo1.jpg", URLS.PERSONAGE_RENZHENG);
		assertEquals("用户不存在", r.await(2013));
		// the merchant form asks for the logo first
		signIn("13900000001", "123456");
		back(tabs);
		// Waits for the account tab to show the seed account's name before opening the merchant
		// form.
		waitFor(() -> text(me, R.id.tv_user_name).contains("赵车主"));
		click(me, R.id.lay_company_status);
		MerchantRenzhengActivity mer = next(me, MerchantRenzhengActivity.class);
		titleRight(mer);
		assertEquals("请上传商家头像", toast());
	}

	@Test
	public void gatesAndRefusedRepeats() throws Exception {
		signOut();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		// Each of these, tapped while signed out, must open the login screen.
		int[] gated = { R.id.lay_my_jifen, R.id.lay_my_addr, R.id.lay_feedback, R.id.lay_company_status };
		for (int id : gated) {
			click(me, id);
			next(me, LoginActivity.class);
		}
		// With no one signed in, the exit button on the fifth tab is not clickable.
		assertFalse(tab(tabs, 4).findViewById(R.id.btn_exit_account).isClickable());
		newUser();
		// Fetched again after a fresh user signs in.
		me = tab(tabs, 3);
		for (int k = 0; k < 2; k++) {
			click(me, R.id.btn_qiandao);
			// The first tap signs in for the day; the second, on the same day, is refused.
			final String said = k == 0 ? "签到成功" : "今天已经签到过了";
			waitFor(() -> said.equals(toast()));
		}
		click(me, R.id.lay_feedback);
		FeedbackActivity fb = next(me, FeedbackActivity.class);
		click(fb, R.id.btn_feedback);
		assertEquals("请填写意见或建议", toast());
		click(me, R.id.lay_my_addr);
		MyAddressActivity list = next(me, MyAddressActivity.class);
		click(list, R.id.iv_post);
		AddNewAddressActivity add = next(list, AddNewAddressActivity.class);
		// Name comes first; once phone and address are also filled, the next missing field
		// reported is the district.
		titleRight(add);
		assertEquals("请输入收货人姓名", toast());
		type(add, R.id.et_name, "张三");
		type(add, R.id.et_phone, "13911112222");
		type(add, R.id.et_arddess, "文三路1号");
		titleRight(add);
		assertEquals("请选择县区", toast());
	}
}
