/*
 * Robolectric end-to-end tests of the account features. Each test drives real screens from the tab
 * host: registration and login with SMS codes, password recovery, the Me tab, profile edits,
 * personal and merchant certification, addresses, order address picking, messages, points,
 * feedback, the More tab and the web pages. Tests that need server state first create it through
 * the API classes, waiting on a Replies object for each reply, and then start the app so the
 * screens load that state. Results that arrive asynchronously are awaited with waitFor rather than
 * assumed.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.AboutOursActivity;
import com.melladex.shuaiche.activity.account.AlterAccountDataActivity;
import com.melladex.shuaiche.activity.account.AlterBindPhoneActivity;
import com.melladex.shuaiche.activity.account.AlterBindPhoneNextActivity;
import com.melladex.shuaiche.activity.account.AlterNameActivity;
import com.melladex.shuaiche.activity.account.AlterPwdActivity;
import com.melladex.shuaiche.activity.account.FeedbackActivity;
import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.activity.account.MessageListActivity;
import com.melladex.shuaiche.activity.account.MyJifenActivity;
import com.melladex.shuaiche.activity.account.TWActivity;
import com.melladex.shuaiche.activity.account.URLActivity;
import com.melladex.shuaiche.activity.account.address.AddNewAddressActivity;
import com.melladex.shuaiche.activity.account.address.MyAddressActivity;
import com.melladex.shuaiche.activity.account.address.Region_Sheng_Activity;
import com.melladex.shuaiche.activity.account.car.Car_Type_Activity;
import com.melladex.shuaiche.activity.account.car.Car_xi_Activity;
import com.melladex.shuaiche.activity.account.register.AggrementActivity;
import com.melladex.shuaiche.activity.account.register.FindPwdSetActivity;
import com.melladex.shuaiche.activity.account.register.FindPwdYanzhengActivity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.activity.account.register.PersonageRenzhengActivity;
import com.melladex.shuaiche.activity.account.register.RegisterActivity;
import com.melladex.shuaiche.activity.account.register.RegisterYanzhengActivity;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderDetailActivity;
import com.melladex.shuaiche.activity.account.xunjia.AskOrderListActivity;
import com.melladex.shuaiche.api.AddressApi;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.bean.InquiryOrderResp;
import com.melladex.shuaiche.bean.MoreOfferShopBeanResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.push.MyReceiver;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.XListView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Native graphics mode gives bitmaps real pixels, which shows() needs in order to read the centre
 * colour of a picked picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends AccountTestBase {

	@Test
	public void registerWithSmsCode() throws Exception {
		// The test starts signed out so the Me tab offers its login button. Tab 3 is the Me tab
		// here and in the other tests, and tab 4 is More.
		signOut();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.btn_login);
		LoginActivity login = next(me, LoginActivity.class);
		// The login screen's right title control opens registration.
		titleRight(login);
		RegisterActivity reg = next(login, RegisterActivity.class);
		String phone = newPhone();
		type(reg, R.id.et_login_phone, phone);
		type(reg, R.id.et_login_pwd, "abc123");
		click(reg, R.id.btn_next);
		final RegisterYanzhengActivity code = next(reg, RegisterYanzhengActivity.class);
		// The spy is attached before the code is requested, so the code sent for this screen is
		// captured and can be typed back in.
		final Spy sms = spy(code);
		click(code, R.id.btn_get_random);
		waitFor(() -> sms.code() != null);
		type(code, R.id.et_phoneCode, sms.code());
		click(code, R.id.btn_register);
		// Registration counts as done once the local database holds a logged-in user. Only then
		// are the toast and the stored phone checked.
		waitFor(() -> UserUtil.isLogin(code));
		idle();
		assertEquals("注册成功！", toast());
		assertEquals(phone, stored().getPhone());
		// A successful registration closes all three account screens and returns to the first tab.
		assertTrue(reg.isFinishing() && login.isFinishing() && code.isFinishing());
		assertEquals(0, tabs.getTabHost().getCurrentTab());
		// The chat account is named with the same "shuaiChe" plus id pattern that UserUtil uses
		// for the push alias.
		assertEquals("shuaiChe" + stored().getId(), JMessageClient.getMyInfo().getUserName());
		signIn(phone, "abc123");
	}

	@Test
	public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() throws Exception {
		String phone = signedOutUser();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.btn_login);
		final LoginActivity login = next(me, LoginActivity.class);
		// The login screen is filled in with this account's phone.
		assertEquals(phone, text(login, R.id.et_login_phone).trim());
		type(login, R.id.et_login_pwd, "999999");
		click(login, R.id.btn_login);
		// A wrong password only shows a toast, and the local user stays logged out.
		waitFor(() -> "密码错误".equals(toast()));
		assertFalse(UserUtil.isLogin(login));
		EditText pwd = (EditText) login.findViewById(R.id.et_login_pwd);
		click(login, R.id.iv_open_or_close);
		// The eye control adds the visible-password variation. A second tap restores exactly the
		// text-plus-password input type.
		assertTrue((pwd.getInputType() & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) != 0);
		click(login, R.id.iv_open_or_close);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
		type(login, R.id.et_login_pwd, "123456");
		click(login, R.id.btn_login);
		waitFor(() -> login.isFinishing());
		assertEquals("登录成功", toast());
		// Back on the tabs, the Me tab hides its login button and shows the default name for an
		// account that has none.
		back(tabs);
		assertEquals(View.GONE, me.findViewById(R.id.btn_login).getVisibility());
		assertEquals("帅车速配用户", text(me, R.id.tv_user_name).trim());
	}

	@Test
	public void findPasswordWithSmsCodeThenLogInWithIt() throws Exception {
		String phone = signedOutUser();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.btn_login);
		final LoginActivity login = next(me, LoginActivity.class);
		click(login, R.id.tv_zhaohuimima);
		FindPwdYanzhengActivity code = next(login, FindPwdYanzhengActivity.class);
		final Spy sms = spy(code);
		type(code, R.id.et_login_phone, phone);
		click(code, R.id.btn_get_random);
		waitFor(() -> sms.code() != null);
		type(code, R.id.et_phoneCode, sms.code());
		click(code, R.id.btn_register);
		// The code screen finishes as soon as the code is submitted, before the new password is
		// set.
		assertTrue(code.isFinishing());
		final FindPwdSetActivity set = next(code, FindPwdSetActivity.class);
		type(set, R.id.et_new_pwd, "newpw1");
		click(set, R.id.btn_next);
		waitFor(() -> set.isFinishing());
		assertEquals("密码修改成功", toast());
		// The login screen stayed open underneath the recovery screens, so the new password is
		// typed there.
		back(login);
		type(login, R.id.et_login_pwd, "newpw1");
		click(login, R.id.btn_login);
		waitFor(() -> login.isFinishing());
		assertEquals(phone, stored().getPhone());
		assertTrue(UserUtil.isLogin(login));
	}

	@Test
	public void meTabShowsTheUserSignsInDailyAndDialsTheServicePhone() throws Exception {
		UserBean u = newUser();
		Replies r = new Replies();
		// The name is changed on the server before the app starts, so the Me tab shows it only
		// after loading from there.
		UserApi.EditProfile(r, RuntimeEnvironment.getApplication(), u.getId() + "", null, "小李", URLS.UPDATA_USER);
		r.await(2004);
		TabsActivity tabs = startApp();
		final BaseActivity me = tab(tabs, 3);
		waitFor(() -> text(me, R.id.tv_user_name).contains("小李") && text(me, R.id.tv_service_phone).contains("400-800-1234"));
		assertEquals("未入驻", text(me, R.id.tv_company_status).trim());
		assertEquals(View.GONE, me.findViewById(R.id.btn_login).getVisibility());
		click(me, R.id.btn_qiandao);
		waitFor(() -> "签到成功".equals(toast()));
		// refresh reloads the user so the stored points can be read. One daily sign-in is worth 5
		// points, the same figure the points explanation page states.
		refresh(r, u);
		assertEquals(5.0, stored().getJifen(), 0);
		click(me, R.id.lay_service_phone);
		Dialog dlg = ShadowDialog.getLatestDialog();
		// Confirming the dialog starts a dial intent, not a direct call, with the service number
		// as a tel URI.
		click(dlg.findViewById(R.id.user_btn_right));
		Intent dial = shadowOf(me).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-800-1234", dial.getDataString());
		// Merchant certification is refused until personal certification is done.
		click(me, R.id.lay_company_status);
		assertEquals("请您先进行个人认证，再来进行商家认证", toast());
	}

	@Test
	public void accountDataChangesAvatarNameBoundPhoneAndPassword() throws Exception {
		UserBean u = newUser();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.iv_user_header);
		final AlterAccountDataActivity data = next(me, AlterAccountDataActivity.class);
		// The account screen loads the phone asynchronously, so the test waits for it before any
		// edit.
		waitFor(() -> text(data, R.id.tv_phone).contains(u.getPhone()));
		// avatar from the camera
		click(data, R.id.lay_my_touxiang);
		// A confirmation dialog comes before the image source popup, and its right button goes on.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
		click(popup(data, "imgPop").findViewById(R.id.paizhao));
		// answerCamera supplies the captured picture. Its upload path must reach the stored
		// header, and its blue centre the avatar view.
		answerCamera(data);
		waitFor(() -> stored().getHeader() != null);
		assertTrue(stored().getHeader(), stored().getHeader().contains("/shuaiche/upload/"));
		waitFor(() -> shows(data, R.id.iv_my_touxiang, Color.BLUE));
		// name
		click(data, R.id.lay_name);
		final AlterNameActivity name = next(data, AlterNameActivity.class);
		type(name, R.id.et_name, "新名字");
		click(name, R.id.btn_next);
		waitFor(() -> name.isFinishing());
		back(data);
		waitFor(() -> text(data, R.id.tv_name).contains("新名字"));
		// bound phone: a code to the old phone, then one to the new phone
		click(data, R.id.lay_bind_phone);
		AlterBindPhoneActivity old = next(data, AlterBindPhoneActivity.class);
		final Spy oldSms = spy(old);
		type(old, R.id.et_login_phone, u.getPhone());
		click(old, R.id.btn_get_random);
		waitFor(() -> oldSms.code() != null);
		type(old, R.id.et_phoneCode, oldSms.code());
		click(old, R.id.btn_register);
		final AlterBindPhoneNextActivity neu = next(old, AlterBindPhoneNextActivity.class);
		final Spy newSms = spy(neu);
		String phone = newPhone();
		type(neu, R.id.et_login_phone, phone);
		click(neu, R.id.btn_get_random);
		waitFor(() -> newSms.code() != null);
		type(neu, R.id.et_phoneCode, newSms.code());
		click(neu, R.id.btn_register);
		waitFor(() -> neu.isFinishing());
		assertEquals("修改绑定手机号成功", toast());
		back(data);
		// The account screen shows the new phone only after it reloads on return.
		waitFor(() -> text(data, R.id.tv_phone).contains(phone));
		// password, with a code to the bound phone
		click(data, R.id.lay_alter_mima);
		final AlterPwdActivity pwd = next(data, AlterPwdActivity.class);
		final Spy pwdSms = spy(pwd);
		click(pwd, R.id.btn_get_random);
		waitFor(() -> pwdSms.code() != null);
		type(pwd, R.id.et_phoneCode, pwdSms.code());
		type(pwd, R.id.et_new_pwd, "secret9");
		click(pwd, R.id.btn_next);
		waitFor(() -> pwd.isFinishing());
		assertEquals("密码修改成功", toast());
		// Signing in with the changed phone and password, then finding the new name and avatar,
		// shows that all the edits were kept together.
		UserBean again = signIn(phone, "secret9");
		assertEquals("新名字", again.getName());
		assertTrue(again.getHeader().contains("/shuaiche/upload/"));
	}

	@Test
	public void personalCertificationIsSentAndShownApproved() throws Exception {
		newUser();
		TabsActivity tabs = startApp();
		final BaseActivity me = tab(tabs, 3);
		click(me, R.id.iv_user_header);
		final AlterAccountDataActivity data = next(me, AlterAccountDataActivity.class);
		assertEquals("未认证", text(data, R.id.tv_user_status).trim());
		click(data, R.id.lay_user_status);
		final PersonageRenzhengActivity cert = next(data, PersonageRenzhengActivity.class);
		type(cert, R.id.et_selef_name, "小李修理厂");
		type(cert, R.id.et_selef_real_name, "李四");
		click(cert, R.id.lay_selef_type);
		// The type popup's list fills asynchronously with three types.
		final ListView types = (ListView) popup(cert, "typePop").findViewById(R.id.lv);
		waitFor(() -> types.getAdapter().getCount() == 3);
		// The click is made with the row's view, position 1 and id 1, as a real tap on the second
		// type would pass them.
		types.performItemClick(row(types, 1), 1, 1);
		idle();
		assertEquals("4S店", text(cert, R.id.tv_selef_type).trim());
		click(cert, R.id.iv_self_image);
		click(popup(cert, "imgPop").findViewById(R.id.xiangce));
		// answerAlbum supplies the album picture, which is expected to be green at its centre.
		answerAlbum(cert);
		assertTrue(shows(cert, R.id.iv_self_image, Color.GREEN));
		// The form is submitted from the right title control, and the toast shows it approved at
		// once.
		titleRight(cert);
		waitFor(() -> cert.isFinishing());
		assertEquals("提交成功，认证已通过", toast());
		back(data);
		waitFor(() -> text(data, R.id.tv_user_status).contains("审核成功"));
		assertEquals(4, stored().getSelef_status());
		assertEquals("4S店", stored().getSelef_type());
		assertTrue(stored().getSelef_image().contains("/shuaiche/upload/"));
		back(tabs);
		// After approval, the Me tab hides its quote-order entry, and the company entry opens the
		// merchant form instead of refusing.
		waitFor(() -> me.findViewById(R.id.lay_baojia_order).getVisibility() == View.GONE);
		click(me, R.id.lay_company_status);
		next(me, MerchantRenzhengActivity.class);
	}

	@Test
	public void merchantCertificationWithRegionCarTypesAndLogo() throws Exception {
		UserBean u = newUser();
		Replies r = new Replies();
		// Personal certification is done through the API beforehand, so the company entry opens
		// the merchant form directly.
		UserApi.personageRenzheng(r, RuntimeEnvironment.getApplication(), u.getId() + "", "小王汽配", "修理厂", "王五",
				"http://x/shuaiche/upload/logo1.jpg", URLS.PERSONAGE_RENZHENG);
		r.await(2012);
		refresh(r, u);
		TabsActivity tabs = startApp();
		final BaseActivity me = tab(tabs, 3);
		click(me, R.id.lay_company_status);
		final MerchantRenzhengActivity mer = next(me, MerchantRenzhengActivity.class);
		click(mer, R.id.lay_my_touxiang);
		click(popup(mer, "imgPop").findViewById(R.id.paizhao));
		answerCamera(mer);
		assertTrue(shows(mer, R.id.iv_my_touxiang, Color.BLUE));
		type(mer, R.id.et_mer_name, "小王汽配城");
		type(mer, R.id.et_mer_phone, "020-12345678");
		type(mer, R.id.et_mer_contact, "王经理");
		type(mer, R.id.et_mer_addr, "天河北路5号");
		type(mer, R.id.et_mer_bak, "大众配件");
		click(mer, R.id.lay_mer_addr);
		// Three names pick the province, city and area, and the picker closes itself after the
		// last.
		pickRegion(next(mer, Region_Sheng_Activity.class), "广东省", "广州市", "天河区");
		back(mer);
		assertEquals("广东省广州市天河区", text(mer, R.id.tv_mer_addr).trim());
		click(mer, R.id.lay_mer_main_type);
		pickCars(mer, "大众", "大众朗逸", "大众帕萨特");
		// Checked series are joined with commas in the order they were checked.
		assertEquals("大众朗逸,大众帕萨特", text(mer, R.id.tv_mer_main_type).trim());
		// each list takes 501 after 5011, whose digits hold it
		for (String series : new String[] { "丰田凯美瑞", "丰田卡罗拉" }) {
			// Each pass reopens both pickers and adds one series to each list. The manage list
			// only ever gets these two series.
			click(mer, R.id.lay_mer_main_type);
			pickCars(mer, "丰田", series);
			click(mer, R.id.lay_mer_manage_type);
			pickCars(mer, "丰田", series);
		}
		assertEquals("丰田凯美瑞,丰田卡罗拉", text(mer, R.id.tv_mer_manage_type).trim());
		titleRight(mer);
		waitFor(() -> mer.isFinishing());
		assertEquals("提交成功，入驻已通过", toast());
		back(tabs);
		waitFor(() -> text(me, R.id.tv_company_status).contains("审核成功"));
		assertEquals("小王汽配城", text(me, R.id.tv_user_company_name).trim());
		UserBean shop = stored();
		// The stored area id and name come from the last level picked.
		assertEquals("440106", shop.getMer_area_id());
		assertEquals("天河区", shop.getMer_area());
		// The main list's ids hold the first two series in pick order, followed by those from the
		// loop. The manage check wraps 501 in commas so it matches a whole id, not the start of
		// another.
		assertTrue(shop.getMer_main_type_ids(), shop.getMer_main_type_ids().contains("401,402,5011,501,"));
		assertTrue(shop.getMer_manage_type_ids(), shop.getMer_manage_type_ids().contains(",501,"));
		assertTrue(shop.getMer_logo().contains("/shuaiche/upload/"));
	}

	/** Taps a province, a city and an area in the region picker. */
	static void pickRegion(final Region_Sheng_Activity region, String... names) throws Exception {
		final ListView lv = (ListView) region.findViewById(R.id.lv_region);
		for (final String name : names) {
			// The list fills asynchronously, so each level waits for its name to appear before
			// tapping it.
			waitFor(() -> position(lv, name) >= 0);
			int p = position(lv, name);
			lv.performItemClick(row(lv, p), p, p);
			idle();
		}
		// Picking the last level closes the region screen.
		waitFor(() -> region.isFinishing());
	}

	static int position(ListView lv, String name) {
		// A null adapter counts as not found, so waitFor keeps polling until the list is filled.
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
			Object item = lv.getAdapter().getItem(i);
			// Car lists hold CarsTypeBean items, which are matched by name. Any other item is
			// matched through its string form.
			String s = item instanceof CarsTypeBean ? ((CarsTypeBean) item).getName() : String.valueOf(item);
			if (name.equals(s)) {
				return i;
			}
		}
		// -1 means absent, which the waitFor conditions test for.
		return -1;
	}

	/** The merchant form's car type picker: a brand, its series checked, saved. */
	static void pickCars(MerchantRenzhengActivity mer, String brand, String... series) throws Exception {
		// The brand screen is the one the form's type entry opened just before this call.
		Car_Type_Activity types = next(mer, Car_Type_Activity.class);
		final ListView brands = (ListView) types.findViewById(R.id.list_view_car);
		waitFor(() -> position(brands, brand) >= 0);
		int p = position(brands, brand);
		brands.performItemClick(row(brands, p), p, p);
		idle();
		final Car_xi_Activity xi = next(types, Car_xi_Activity.class);
		final ListView lv = (ListView) xi.findViewById(R.id.list_view_car_carxing);
		for (final String s : series) {
			// Each series row is checked through its checkbox directly, not by a row tap, once the
			// list holds it.
			waitFor(() -> position(lv, s) >= 0);
			((CheckBox) row(lv, position(lv, s)).findViewById(R.id.cb_send_area_ssx_car)).setChecked(true);
		}
		click(xi, R.id.tv_title_baocun_carxing);
		// Saving closes both the series and the brand screens and returns to the form.
		assertTrue(xi.isFinishing() && types.isFinishing());
	}

	@Test
	public void addressesAreAddedEditedAndDeletedWithTheRegionPicker() throws Exception {
		newUser();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.lay_my_addr);
		final MyAddressActivity list = next(me, MyAddressActivity.class);
		// A new user has no addresses, so the empty-list layout shows.
		waitFor(() -> text(list, R.id.list_no_data_lay).contains("尚无收货地址"));
		click(list, R.id.iv_post);
		final AddNewAddressActivity add = next(list, AddNewAddressActivity.class);
		type(add, R.id.et_name, "张三");
		type(add, R.id.et_phone, "13911112222");
		type(add, R.id.et_arddess, "文三路1号");
		click(add, R.id.lay_arddess_choose);
		pickRegion(next(add, Region_Sheng_Activity.class), "浙江省", "杭州市", "西湖区");
		back(add);
		assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_area).trim());
		// The default checkbox is clicked, so the saved row is marked as the default.
		add.findViewById(R.id.cb_is_default_arddess).performClick();
		titleRight(add);
		waitFor(() -> add.isFinishing());
		assertEquals("保存成功", toast());
		closed(add);
		back(list);
		final ListView lv = (ListView) list.findViewById(R.id.lv);
		// Position 1 holds the first address, after the list's header view.
		waitFor(() -> texts(row(lv, 1)).contains("浙江省杭州市西湖区文三路1号"));
		assertTrue(texts(row(lv, 1)).contains("默认"));
		// edit through the row's edit control, keeping the region
		click(row(lv, 1).findViewById(R.id.item_address_edit));
		final AddNewAddressActivity edit = next(list, AddNewAddressActivity.class);
		// The same form opens in edit mode, as its title shows.
		assertTrue(texts(title(edit)).contains("修改收货地址"));
		type(edit, R.id.et_name, "张三丰");
		titleRight(edit);
		waitFor(() -> edit.isFinishing());
		assertEquals("保存成功", toast());
		closed(edit);
		back(list);
		waitFor(() -> texts(row(lv, 1)).contains("张三丰"));
		assertTrue(texts(row(lv, 1)).contains("浙江省杭州市西湖区文三路1号"));
		// The adapter count includes the header and footer, so three means the edit kept a single
		// address and added none.
		assertEquals(1 + 1 + 1, lv.getAdapter().getCount());
		// delete
		click(row(lv, 1).findViewById(R.id.item_address_edit));
		final AddNewAddressActivity del = next(list, AddNewAddressActivity.class);
		click(del, R.id.btn_delete);
		waitFor(() -> del.isFinishing());
		assertEquals("删除成功", toast());
		back(list);
		// Deleting the only address brings back the empty layout.
		waitFor(() -> list.findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE);
	}

	@Test
	public void anAddressIsPickedForAnOrder() throws Exception {
		UserBean u = newUser();
		Context app = RuntimeEnvironment.getApplication();
		// an address; an inquiry, a shop's quote, the quote chosen: the order waits for its address
		Replies r = new Replies();
		AddressApi.updateMyAddress(r, app, u.getId() + "", null, "张三", "13911112222", "文三路1号", "1", "330000",
				"330100", "330106", URLS.ADD_OR_UPDATE_SHOP_ADDRESS);
		r.await(10002);
		CarsApi.getCarWenXun(r, app, u.getId() + "", "", "前刹车片", "", URLS.GET_XUNJIA);
		r.await(30005);
		CarsApi.getXunJiaList(r, app, u.getId() + "", "1", "1", "10", URLS.GET_XUNJIA_LIST);
		// The new user has only this inquiry, so the list's first entry gives the order id used by
		// the quote and shop calls.
		int order = ((InquiryOrderResp) r.await(30007)).getData().get(0).getId();
		CarsApi.getBaoJia(r, app, order + "", "1", "原厂刹车片 300元", "", URLS.GET_BAOJIA);
		r.await(30013);
		CarsApi.getMoreShop(r, app, order + "", "1", "10", URLS.GET_MORE_SHOP_LIST);
		// In the same way, the first quoting shop gives the quote id that is then chosen.
		int quote = ((MoreOfferShopBeanResp) r.await(30017)).getData().get(0).getId();
		CarsApi.getSelectedData(r, app, order + "", "2", quote + "", URLS.GET_SELECTED_SHOPER);
		r.await(30023);
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.lay_xunjia_order);
		AskOrderListActivity orders = next(me, AskOrderListActivity.class);
		// The chosen-orders list lives inside a fragment of the order screen and is reached
		// through its field.
		final XListView chosen = (XListView) ((Fragment) field(orders, "frag1")).getView().findViewById(R.id.lv_inquiry);
		waitFor(() -> rows(chosen) == 1);
		// Row 1 skips the XListView's pull header.
		click(row(chosen, 1));
		AskOrderDetailActivity detail = next(orders, AskOrderDetailActivity.class);
		click(detail, R.id.lay_set_address_or_wuliu);
		// The request intent is kept now because the picker's result has to be handed back to the
		// detail screen by hand.
		Intent pick = shadowOf(detail).peekNextStartedActivityForResult().intent;
		final MyAddressActivity list = next(detail, MyAddressActivity.class);
		final ListView lv = (ListView) list.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getCount() == 3);
		lv.performItemClick(row(lv, 1), 1, 1);
		assertTrue(list.isFinishing());
		// The picker finishes with the tapped address in its result, which is then delivered to
		// the detail screen with the same code.
		assertEquals(2302, shadowOf(list).getResultCode());
		shadowOf(detail).receiveResult(pick, 2302, shadowOf(list).getResultIntent());
		idle();
		assertEquals("张三", text(detail, R.id.tv_ask_detail_name).trim());
		assertEquals("浙江省杭州市西湖区文三路1号", text(detail, R.id.tv_ask_detail_address).trim());
	}

	@Test
	public void messagesPageAndASystemMessageOpensItsText() throws Exception {
		UserBean u = newUser();
		// Ten inquiries produce ten inquiry messages, one full first page.
		for (int k = 0; k < 10; k++) {
			Replies r = new Replies();
			CarsApi.getCarWenXun(r, RuntimeEnvironment.getApplication(), u.getId() + "", "", "询价" + k, "", URLS.GET_XUNJIA);
			r.await(30005);
		}
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		// The Me tab's right title control opens the message list.
		titleRight(me);
		final MessageListActivity msgs = next(me, MessageListActivity.class);
		final XListView lv = (XListView) msgs.findViewById(R.id.lv_myposts);
		waitFor(() -> rows(lv) == 10);
		assertTrue(texts(row(lv, 1)).contains("询价消息"));
		// Tapping the footer loads the next page, which adds the system welcome message.
		click(footer(lv));
		waitFor(() -> rows(lv) == 11);
		// Row 11 is the eleventh message, because position 0 is the header.
		View welcome = row(lv, 11);
		assertTrue(texts(welcome).contains("系统消息"));
		click(welcome);
		final AggrementActivity page = next(msgs, AggrementActivity.class);
		waitFor(() -> texts(title(page)).contains("系统推送"));
		assertTrue(loaded(page, R.id.webview_xieyi).contains("欢迎注册"));
	}

	static int rows(ListView lv) {
		// Counts data rows only. For example, 12 adapter entries with one header and one footer
		// give 10.
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	static String loaded(Activity a, int webView) {
		// Reads the HTML the page's WebView was last given through loadDataWithBaseURL.
		return shadowOf((WebView) a.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void pointsFromTheDailySignInAndTheirExplanation() throws Exception {
		newUser();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.btn_qiandao);
		// The test waits for both the toast and the stored points before opening the points
		// screen.
		waitFor(() -> "签到成功".equals(toast()) && stored().getJifen() == 5);
		click(me, R.id.lay_my_jifen);
		final MyJifenActivity points = next(me, MyJifenActivity.class);
		final XListView lv = (XListView) points.findViewById(R.id.lv_car_shop_adv_list);
		waitFor(() -> rows(lv) == 1);
		// getHeaderViewsCount gives the position of the first data row.
		View row = row(lv, lv.getHeaderViewsCount());
		assertTrue(texts(row), texts(row).contains("每日签到") && texts(row).contains("+5") && texts(row).contains("本月"));
		// The total is shown as a float, so 5 points read 5.0.
		assertEquals("5.0", text(points, R.id.tv_jifen).trim());
		titleRight(points);
		final AggrementActivity page = next(points, AggrementActivity.class);
		waitFor(() -> texts(title(page)).contains("积分说明"));
		assertTrue(loaded(page, R.id.webview_xieyi).contains("每日签到可获得5积分"));
	}

	@Test
	public void feedbackIsSent() throws Exception {
		newUser();
		TabsActivity tabs = startApp();
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.lay_feedback);
		final FeedbackActivity fb = next(me, FeedbackActivity.class);
		type(fb, R.id.et_feedback, "希望增加更多车型");
		click(fb, R.id.btn_feedback);
		waitFor(() -> fb.isFinishing());
		assertEquals("感谢您的反馈", toast());
	}

	@Test
	public void moreTabClearsTheCacheSwitchesPushShowsPagesAndLogsOut() throws Exception {
		newUser();
		TabsActivity tabs = startApp();
		File junk = new File(Contents.TEMP_PIC_PATH, "old.jpg");
		junk.getParentFile().mkdirs();
		// 3 × 1048576 / 2 = 1572864 bytes, exactly 1.5 MiB, which the cache label shows as 1.5M.
		Files.write(junk.toPath(), new byte[3 * 1048576 / 2]);
		final BaseActivity more = tab(tabs, 4);
		waitFor(() -> text(more, R.id.mClearCache).contains("1.5M"));
		click(more, R.id.lay_clear_me);
		waitFor(() -> "清除成功".equals(toast()));
		// Clearing deletes the file and resets the label to 0M.
		assertEquals("0M", text(more, R.id.mClearCache).trim());
		assertFalse(junk.exists());
		// Each tap flips the show-message preference, so two taps bring it back.
		click(more, R.id.iv_push_news);
		assertFalse(PreferencesManager.getInstance().isShowMessage());
		click(more, R.id.iv_push_news);
		assertTrue(PreferencesManager.getInstance().isShowMessage());
		click(more, R.id.lay_new_user);
		final AggrementActivity help = next(more, AggrementActivity.class);
		waitFor(() -> texts(title(help)).contains("新手帮助"));
		assertTrue(loaded(help, R.id.webview_xieyi).contains("注册并完成个人认证后即可发布询价"));
		click(more, R.id.lay_service);
		final AggrementActivity terms = next(more, AggrementActivity.class);
		waitFor(() -> texts(title(terms)).contains("服务条款"));
		// This sets the installed version name, which the About screen is then checked to show.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.3";
		click(more, R.id.lay_about_sw);
		final AboutOursActivity about = next(more, AboutOursActivity.class);
		waitFor(() -> text(about, R.id.tv_service_phone).contains("400-800-1234"));
		assertEquals("当前版本号：2.3", text(about, R.id.tv_version).trim());
		// The chat account is logged in before logout and cleared after it.
		assertTrue(JMessageClient.getMyInfo() != null);
		click(more, R.id.btn_exit_account);
		assertFalse(UserUtil.isLogin(more));
		// Logout returns to the first tab, and the Me tab shows the login button again.
		assertEquals(0, tabs.getTabHost().getCurrentTab());
		assertEquals(null, JMessageClient.getMyInfo());
		BaseActivity me = tab(tabs, 3);
		assertEquals(View.VISIBLE, me.findViewById(R.id.btn_login).getVisibility());
	}

	@Test
	public void agreementAndWebPages() throws Exception {
		signOut();
		TabsActivity tabs = startApp();
		// the registration agreement
		BaseActivity me = tab(tabs, 3);
		click(me, R.id.btn_login);
		LoginActivity login = next(me, LoginActivity.class);
		titleRight(login);
		RegisterActivity reg = next(login, RegisterActivity.class);
		// On the register screen, this control opens the registration agreement.
		click(reg, R.id.tv_zhaohuimima);
		final AggrementActivity page = next(reg, AggrementActivity.class);
		waitFor(() -> texts(title(page)).contains("用户注册协议"));
		assertTrue(loaded(page, R.id.webview_xieyi).contains("注册即表示您同意本平台的服务条款"));
		// the home banner's web page
		final BaseActivity home = tab(tabs, 0);
		// The home banner pager is created asynchronously, and its list of image views is read
		// through fields.
		waitFor(() -> field(home, "viewPage") != null);
		List<?> banners = (List<?>) field(field(home, "viewPage"), "imageViews");
		// The second banner is tapped, and its page opens in a WebView that is the first child of
		// the web layout.
		click((View) banners.get(1));
		URLActivity url = next(home, URLActivity.class);
		LinearLayout web = (LinearLayout) url.findViewById(R.id.lay_web);
		assertEquals("https://example.com/", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
		// a pushed web page, and its script's way back to the app
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_TITLE, "活动")
				.putExtra(JPushInterface.EXTRA_MESSAGE, "新活动上线").putExtra(JPushInterface.EXTRA_EXTRA,
						"{\"type\":2,\"url\":\"https://example.com/act\"}");
		// Feeding the broadcast to the receiver posts a notification, whose content intent is then
		// used to open the page screen directly.
		new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent open = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
		// The page screen is built and set up with the notification's intent, as a tap on it would
		// launch it.
		TWActivity tw = Robolectric.buildActivity(TWActivity.class, open).setup().get();
		WebView twWeb = (WebView) tw.findViewById(R.id.webview);
		assertEquals("https://example.com/act", shadowOf(twWeb).getLastLoadedUrl());
		// The page screen's title carries the app name.
		assertTrue(texts(title(tw)).contains(tw.getString(R.string.app_name)));
		Object js = shadowOf(twWeb).getJavascriptInterface("android");
		// The script interface is called reflectively, as a page script would call it, and with
		// "0" it closes the page screen.
		js.getClass().getMethod("jumpToAppAndroid", String.class).invoke(js, "0");
		assertTrue(tw.isFinishing());
	}

	/** Whether the image view shows a picture of this colour at its centre. */
	static boolean shows(Activity a, int imageView, int color) {
		// Only a bitmap drawable counts. A placeholder of another kind means no picture was set.
		Drawable d = ((ImageView) a.findViewById(imageView)).getDrawable();
		if (!(d instanceof BitmapDrawable)) {
			return false;
		}
		Bitmap b = ((BitmapDrawable) d).getBitmap();
		// Only the centre pixel is compared.
		int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
		// Channel differences summed under 60 count as a match. A centre of (10, 5, 240) against
		// blue gives 10 + 5 + 15 = 30.
		return Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
				+ Math.abs(Color.blue(p) - Color.blue(color)) < 60;
	}
}
