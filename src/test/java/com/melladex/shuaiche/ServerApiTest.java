/*
 * Calls UserApi and CarsApi directly, with Replies receiving the results, and awaits the reply
 * with the given number. It then checks the decoded bean or the server's error text. Fresh phones
 * and users keep the runs apart. Fixed server data, such as the seeded shops and an existing
 * phone, is relied on as well.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.InquiryOrderBean;
import com.melladex.shuaiche.bean.InquiryOrderResp;
import com.melladex.shuaiche.bean.MoreOfferShopBean;
import com.melladex.shuaiche.bean.MoreOfferShopBeanResp;
import com.melladex.shuaiche.bean.RandomBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.bean.UserBeanResp;
import com.melladex.shuaiche.db.UserDBUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Base64;

/** The app's own Api classes against the server replacement, one test per family of calls. */
public class ServerApiTest extends AppTestBase {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void registerWithTheSmsCodeThenLogin() throws Exception {
		String phone = newPhone();
		Replies r = new Replies();
		UserApi.getRandom(r, ctx, phone, "1", URLS.URL_GETRANDOM);
		// Registering needs the code the server sent, so it is read from the getRandom reply
		// rather than guessed.
		String code = ((RandomBean) r.await(6543)).getContent();
		UserApi.register(r, ctx, phone, "pw1234", code, URLS.URL_REGISTER);
		assertEquals(phone, ((UserBean) r.await(2006)).getPhone());
		assertEquals(phone, new UserDBUtils(ctx).getDbUserData().getPhone());

		// the same phone can't take a register code again
		UserApi.getRandom(r, ctx, phone, "1", URLS.URL_GETRANDOM);
		assertEquals("该手机号已注册", r.await(6753));

		UserApi.login(r, ctx, "", phone, "pw1234", "", "", "", URLS.URL_LOGIN);
		assertEquals(phone, ((UserBean) r.await(2002)).getPhone());
	}

	@Test
	public void wrongPasswordAndWrongCodeBringTheServersWords() throws Exception {
		Replies r = new Replies();
		// The test expects this password to be refused for this existing phone, so the reply is
		// the server's message text rather than a bean.
		UserApi.login(r, ctx, "", "13900000001", "654321", "", "", "", URLS.URL_LOGIN);
		assertEquals("密码错误", r.await(2003));

		String phone = newPhone();
		UserApi.getRandom(r, ctx, phone, "1", URLS.URL_GETRANDOM);
		String code = ((RandomBean) r.await(6543)).getContent();
		// Picks a code that surely differs from the sent one: if the sent code is 000000, 111111
		// is used instead.
		String wrong = code.equals("000000") ? "111111" : "000000";
		UserApi.register(r, ctx, phone, "123456", wrong, URLS.URL_REGISTER);
		assertEquals("验证码错误", r.await(2007));
	}

	@Test
	public void shopListComesInPagesOfPageSize() throws Exception {
		String[] got = new String[3];
		int pages = 0;
		for (int page = 1; page <= 3; page++) {
			Replies r = new Replies();
			// The assertions expect at most one shop a page, so the two seeded shops fill pages 1
			// and 2 and page 3 comes back empty.
			CarsApi.getShopList(r, ctx, "", "1", "", page + "", "1", URLS.GET_CAR_SHOP_LIST);
			UserBeanResp resp = (UserBeanResp) r.await(30003);
			pages = resp.getTotal_page_count();
			// An empty page is recorded as "" so the array comparison also proves that page 3 is
			// empty.
			got[page - 1] = resp.getData().isEmpty() ? "" : resp.getData().get(0).getMer_name();
			assertTrue(resp.getData().size() <= 1);
		}
		assertEquals(2, pages);
		assertArrayEquals(new String[] { "京城汽配", "羊城配件行", "" }, got);
	}

	@Test
	public void inquiryGetsAQuoteThatTheOfferingShopsShow() throws Exception {
		UserBean buyer = newUser();
		byte[] photo = "a photo".getBytes("UTF-8");
		Replies r = new Replies();
		// The photo goes up as Base64 text; it is later fetched back from the order's image URL
		// and compared byte for byte.
		CarsApi.getCarWenXun(r, ctx, buyer.getId() + "", Base64.getEncoder().encodeToString(photo), "前刹车片一套", "101",
				URLS.GET_XUNJIA);
		r.await(30005);
		CarsApi.getXunJiaList(r, ctx, buyer.getId() + "", "1", "1", "10", URLS.GET_XUNJIA_LIST);
		InquiryOrderBean order = ((InquiryOrderResp) r.await(30007)).getData().get(0);
		assertEquals("前刹车片一套", order.getContent());
		InputStream in = new URL(order.getImages()).openStream();
		assertArrayEquals(photo, in.readAllBytes());
		in.close();

		CarsApi.getBaoJia(r, ctx, order.getId() + "", "1", "原厂刹车片 380元", "", URLS.GET_BAOJIA);
		r.await(30013);
		// A second quote from the same shop for the same order is refused.
		CarsApi.getBaoJia(r, ctx, order.getId() + "", "1", "再报一次", "", URLS.GET_BAOJIA);
		assertEquals("您已经报过价了", r.await(30014));

		CarsApi.getMoreShop(r, ctx, order.getId() + "", "1", "10", URLS.GET_MORE_SHOP_LIST);
		MoreOfferShopBeanResp shops = (MoreOfferShopBeanResp) r.await(30017);
		assertEquals(1, shops.getData().size());
		MoreOfferShopBean quote = shops.getData().get(0);
		// The values are joined into one string, so a failure shows name, shop user id and quote
		// together.
		assertEquals("京城汽配 1 原厂刹车片 380元", quote.getMer_name() + " " + quote.getMer_user_id() + " " + quote.getContent());
	}
}
