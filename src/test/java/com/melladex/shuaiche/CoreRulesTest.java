/*
 * Robolectric tests for the utilities, FinalHttp and the picture handling of
 * PersonageRenzhengActivity, run with native graphics so bitmaps are really encoded and decoded.
 * Answer records what a FinalHttp callback received and whether it ran on the main looper, and
 * post builds AjaxParams from key and value pairs and blocks until an answer arrives. Server
 * replies come as a ResultBaseBean envelope whose data is itself JSON text, so GsonUtil parses
 * twice. The picture test draws a red and blue JPEG, hands it back as a camera or album result and
 * decodes the Base64 the screen keeps in its self_image field.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ListView;

import com.melladex.shuaiche.activity.account.car.Car_Type_Activity;
import com.melladex.shuaiche.activity.account.register.PersonageRenzhengActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.CarsTypeBean;
import com.melladex.shuaiche.bean.RegionBean;
import com.melladex.shuaiche.bean.ResultBaseBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.GsonUtil;
import com.melladex.shuaiche.util.StringUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules of the core parts written to fill the gaps: util, the HTTP client, BaseActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreRulesTest extends AppTestBase {

	/** What a FinalHttp call answered, and whether on the main thread. */
	static class Answer extends AjaxCallBack<String> {
		String body;
		Throwable error;
		/**
		 * -1 stands for no failure seen yet; await stops once body is set or this value changes.
		 */
		int errorNo = -1;
		/**
		 * Set by whichever callback ran, so tests can check that FinalHttp answers on the main
		 * thread.
		 */
		boolean onMain;

		@Override
		public void onSuccess(String t) {
			body = t;
			onMain = Looper.myLooper() == Looper.getMainLooper();
		}

		@Override
		public void onFailure(Throwable t, int no, String msg) {
			error = t;
			errorNo = no;
			onMain = Looper.myLooper() == Looper.getMainLooper();
		}

		/**
		 * Polls until either callback has stored its result.
		 */
		Answer await() throws Exception {
			waitFor(() -> body != null || errorNo != -1);
			return this;
		}
	}

	private static Answer post(String url, String... kv) throws Exception {
		AjaxParams p = new AjaxParams();
		// kv is read in pairs of key and value, so it must hold an even number of strings.
		for (int i = 0; i < kv.length; i += 2) {
			p.put(kv[i], kv[i + 1]);
		}
		Answer a = new Answer();
		new FinalHttp().post(url, p, a);
		return a.await();
	}

	@Test
	public void isMobileTakesElevenDigitsStartingWithOne() {
		assertTrue(StringUtil.isMobile("13800000001"));
		// Each bad number breaks one rule: first digit 2, ten digits, twelve digits, a letter,
		// spaces.
		for (String bad : new String[] { "23800000001", "1380000000", "138000000012", "1380000000a", "138 0000 0001" }) {
			assertFalse(bad, StringUtil.isMobile(bad));
		}
	}

	@Test
	public void finalHttpPostsTheFormAndGsonUtilReadsTheEnvelopeTwice() throws Exception {
		UserBean u = newUser();
		// Space, ampersand, equals, plus and percent must survive form encoding unchanged, because
		// the read-back below compares the exact name.
		String name = "李 四&x=1+%";
		Answer saved = post(URLS.UPDATA_USER, "id", u.getId() + "", "name", name);
		// The success callback must run on the main thread, where it can touch views.
		assertTrue(saved.onMain);
		assertEquals("1", ((ResultBaseBean) GsonUtil.getObject(saved.body, ResultBaseBean.class)).getCode());

		// the envelope's data is JSON text in a string, parsed a second time
		ResultBaseBean got = (ResultBaseBean) GsonUtil.getObject(post(URLS.REFRESH_USER, "id", u.getId() + "").body,
				ResultBaseBean.class);
		assertEquals(name, ((UserBean) GsonUtil.getObject(got.getData(), UserBean.class)).getName());

		// and a list
		ResultBaseBean areas = (ResultBaseBean) GsonUtil.getObject(post(URLS.GET_AREA, "type", "2", "fatherId", "440000").body,
				ResultBaseBean.class);
		// For fatherId 440000 the server returns two cities, in the order asserted below.
		List<RegionBean> cities = GsonUtil.getRegionList(areas.getData());
		assertEquals(2, cities.size());
		assertEquals("广州市", cities.get(0).getRegionName());
		assertEquals("440300", cities.get(1).getRegionID());
	}

	@Test
	public void refusedOrNon200GoesToOnFailureAndTheApiSendsItsFailure() throws Exception {
		// Renaming the action gives a path the server lacks, and its HTTP status 404 arrives as
		// the failure number.
		Answer notFound = post(URLS.URL_LOGIN.replace("user_login", "no_such"), "phone", "13900000001");
		assertEquals(404, notFound.errorNo);
		assertTrue(notFound.onMain && notFound.body == null);

		// Binding port 0 takes a free port, and closing it leaves a port that refuses connections.
		ServerSocket s = new ServerSocket(0);
		String closed = "http://127.0.0.1:" + s.getLocalPort() + "/shuaiche/phone/user_login.action";
		s.close();
		Answer refused = post(closed, "phone", "13900000001");
		assertTrue(refused.onMain && refused.error != null && refused.body == null);

		Replies r = new Replies();
		// UserApi.login turns the refused connection into the same text the dropped-request tests
		// expect.
		UserApi.login(r, RuntimeEnvironment.getApplication(), "", "13900000001", "123456", "", "", "", closed);
		assertEquals("暂无数据，请检查网络或稍候再试", r.await(2003));
	}

	/** A w × h picture: red bands of h/5 at top and bottom, blue between; the camera or album hands it over. */
	private static File picture(String path, int w, int h) throws Exception {
		Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bm.eraseColor(Color.BLUE);
		Paint red = new Paint();
		red.setColor(Color.RED);
		// h / 5 is integer division: for h = 400 the bands are rows 0 to 79 and 320 to 399.
		new Canvas(bm).drawRect(0, 0, w, h / 5, red);
		new Canvas(bm).drawRect(0, h - h / 5, w, h, red);
		File f = new File(path);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		bm.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
		return f;
	}

	/** The picture the screen keeps for upload (Base64 JPEG), decoded. */
	private static Bitmap kept(PersonageRenzhengActivity a) throws Exception {
		// self_image is private, so it is read by reflection as the Base64 string.
		Field f = PersonageRenzhengActivity.class.getDeclaredField("self_image");
		f.setAccessible(true);
		byte[] jpeg = Base64.decode((String) f.get(a), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
	}

	private static boolean blue(int c) {
		// Loose bounds, because JPEG compression shifts colours a little.
		return Color.blue(c) > 200 && Color.red(c) < 60;
	}

	@Test
	public void pictureIsCroppedFromTheMiddleToTheScreensScale() throws Exception {
		newUser();
		PersonageRenzhengActivity a = Robolectric.buildActivity(PersonageRenzhengActivity.class).setup().get();

		// camera, a tall picture: full width, height = width × 0.75, cut from the middle
		a.findViewById(R.id.iv_self_image).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.paizhao).performClick();
		IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
		// The camera's output URI is filled with a 300 × 400 picture, as a camera would before
		// returning.
		picture(((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), 300, 400);
		shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null);
		idle();
		Bitmap bm = kept(a);
		assertEquals(300, bm.getWidth());
		assertEquals(225, bm.getHeight());
		// 300 × 0.75 = 225 rows are kept, starting at (400 − 225) / 2 = 87.5, so roughly rows 87
		// to 312 of the source, all between the red bands; rows 3 and 221 of the crop are
		// therefore blue.
		assertTrue(blue(bm.getPixel(150, 3)) && blue(bm.getPixel(150, 221)));

		// album, a wide picture: full height, width = height / 0.75, cut from the middle
		a.findViewById(R.id.iv_self_image).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.xiangce).performClick();
		IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, album.intent.getAction());
		File wide = picture(a.getCacheDir() + "/wide.jpg", 800, 300);
		shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wide)));
		idle();
		bm = kept(a);
		// For 800 × 300 the width is 300 / 0.75 = 400, taken from the middle, so about columns 200
		// to 599.
		assertEquals(400, bm.getWidth());
		assertEquals(300, bm.getHeight());
	}

	@Test
	public void carBrandsAreSortedByTheFirstLetterOfTheirPinyin() throws Exception {
		TabsActivity tabs = startApp();
		tabs.getTabHost().setCurrentTab(1);
		idle();
		final Car_Type_Activity cars = (Car_Type_Activity) tabs.getCurrentActivity();
		final ListView list = (ListView) cars.findViewById(R.id.list_view_car);
		// The adapter's count includes header and footer rows, hence the loop's range below.
		waitFor(() -> list.getAdapter().getCount() > 7);
		List<String> names = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			names.add(((CarsTypeBean) list.getAdapter().getItem(i)).getName());
		}
		// 奥迪 (A) comes first, then the three B brands, then C, D and F.
		assertEquals(Arrays.asList("奥迪", "宝马", "奔驰", "本田", "长安", "大众", "丰田"), names);

		// the server's pinyin where it sends one (长 of 长城 is chang), else the name's; letters and digits, lower case
		List<CarsTypeBean> own = new ArrayList<CarsTypeBean>();
		// Cases: a given pinyin with a space and capitals, no pinyin at all (重 must read chong),
		// Latin letters in the name, and an empty pinyin that falls back to the name.
		for (String json : new String[] { "{'name':'长城','pinyin':'Chang Cheng'}", "{'name':'重庆力帆'}",
				"{'name':'Jeep自由光'}", "{'name':'宝马X5','pinyin':''}" }) {
			own.add((CarsTypeBean) GsonUtil.getObject(json, CarsTypeBean.class));
		}
		List<String> pinyin = new ArrayList<String>();
		for (CarsTypeBean b : cars.getCarPinYin(own)) {
			pinyin.add(b.getPinyin());
		}
		assertEquals(Arrays.asList("changcheng", "chongqinglifan", "jeepziyouguang", "baomax5"), pinyin);
	}
}
