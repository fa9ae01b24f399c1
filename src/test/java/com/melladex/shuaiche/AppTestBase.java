package com.melladex.shuaiche;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.RandomBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.FinalHttp;
import com.melladex.shuaiche.util.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ShuaicheServer;

/**
 * Starts the server replacement once in this JVM and points URLS.HOST at it, then helps tests
 * run the app from its launcher and wait for replies posted to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Counter that newPhone combines with a clock fragment, so phone numbers do not repeat within
	 * one JVM.
	 */
	private static int phoneSeq = 0;

	/**
	 * The device's media provider, which Android asks to scan the camera's output file when the
	 * camera intent leaves the app (targetSdk below 24). Robolectric has none.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Puts the file named by arg into the returned Bundle as a file Uri under EXTRA_STREAM,
		 * without scanning anything.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// A fresh Bundle on every call, so callers never share state.
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return b;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * The provider exists only to answer call, so queries return null and writes report no
		 * rows changed.
		 */
		@Override
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/**
	 * Each test is a fresh install: Robolectric gives each test a new file system, but the app's
	 * *DBUtils keep their DAO in a static field, which would still hold the last test's database.
	 */
	@org.junit.Before
	public void freshDatabase() {
		// Nulling the static DAOs makes the next DBUtils use open the new test's database rather
		// than the previous test's.
		com.melladex.shuaiche.db.UserDBUtils.dao = null;
		com.melladex.shuaiche.db.SearchCiDBUtils.dao = null;
		com.melladex.shuaiche.db.CarsTypeDBUtils.dao = null;
	}

	@org.junit.Before
	public void deviceMediaProvider() {
		// Registered under the authority "media" before each test, since each test starts with an
		// empty provider registry.
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
	}

	/** A picture as a camera or an album hands it over: a JPEG file of one solid colour. */
	protected static File photoFile(String path, int color) throws Exception {
		// The path must have a parent directory, which mkdirs creates when it is missing.
		File f = new File(path);
		f.getParentFile().mkdirs();
		Bitmap bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bm.eraseColor(color);
		FileOutputStream out = new FileOutputStream(f);
		// JPEG at quality 90: the app receives a real decodable image file of 400x300 pixels.
		bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return f;
	}

	/** Answers the camera intent the activity started last, as the device does: the picture goes to EXTRA_OUTPUT. */
	protected static void answerCamera(Activity a) throws Exception {
		org.robolectric.shadows.ShadowActivity.IntentForResult i = shadowOf(a).getNextStartedActivityForResult();
		assertTrue(MediaStore.ACTION_IMAGE_CAPTURE.equals(i.intent.getAction()));
		// The app chose the output Uri, so the blue picture is written to exactly that path before
		// the result arrives.
		Uri out = i.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		photoFile(out.getPath(), Color.BLUE);
		// Data is null because the camera result carries no Intent; the app has to read the file
		// it asked for.
		shadowOf(a).receiveResult(i.intent, Activity.RESULT_OK, null);
		idle();
	}

	/** Answers the album intent the activity started last with a picked picture's Uri. */
	protected static void answerAlbum(Activity a) throws Exception {
		org.robolectric.shadows.ShadowActivity.IntentForResult i = shadowOf(a).getNextStartedActivityForResult();
		assertTrue(Intent.ACTION_PICK.equals(i.intent.getAction()));
		// nanoTime in the name keeps pictures from earlier calls from being overwritten.
		File f = photoFile(a.getCacheDir() + "/album" + System.nanoTime() + ".jpg", Color.GREEN);
		// Unlike the camera, the album answer carries the picture's Uri as the result Intent's
		// data.
		shadowOf(a).receiveResult(i.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		idle();
	}

	@BeforeClass
	public static void startServer() throws Exception {
		// Later test classes in the same JVM see the property and reuse the running server.
		if (System.getProperty("shuaiche.host") == null) {
			ShuaicheServer server = ShuaicheServer.start(0);
			// Port 0 lets the server choose a free port, and the address built here is what the
			// app's host setting reads.
			System.setProperty("shuaiche.host", "127.0.0.1:" + server.port());
			// The server object itself is kept in System properties so that failNext can reach it
			// across sandboxes.
			System.getProperties().put(ShuaicheServer.class.getName(), server);
		}
	}

	/** A phone number no other test in this JVM uses. */
	protected static String newPhone() {
		phoneSeq++;
		// For example, nanoTime % 10000 = 42 and phoneSeq = 3 give "13700420003". Once phoneSeq
		// passes 9999 the number gets longer than 11 digits.
		return String.format("137%04d%04d", (int) (System.nanoTime() % 10000), phoneSeq);
	}

	/** The launcher activity, as the host starts it. */
	protected TabsActivity startApp() {
		// setup runs create, start, postCreate, resume and visible, and idle then delivers
		// whatever those steps posted.
		ActivityController<TabsActivity> c = Robolectric.buildActivity(TabsActivity.class).setup();
		idle();
		return c.get();
	}

	protected static void idle() {
		// Runs every task currently queued on the main looper, including Handler messages posted
		// from other threads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until cond holds (server replies arrive on a background thread). */
	protected static void waitFor(Callable<Boolean> cond) throws Exception {
		// Deadline of 10 seconds from the first call.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// The main looper is idled before each check, so a reply posted by a background thread
			// gets handled before the condition reads its result.
			idle();
			if (cond.call()) {
				return;
			}
			// The timeout is checked only after a failed condition, so the condition always gets
			// at least one check.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Waits until no request of the app is on its way (FinalHttp asks on a thread of its own) and each reply has been handled. */
	protected static void settle() throws Exception {
		// Loops because a handled reply can start another request. After the threads go quiet, 50
		// ms plus an idle lets posted replies run, and the loop repeats if they asked again.
		do {
			waitFor(() -> !asking());
			Thread.sleep(50);
			idle();
		} while (asking());
	}

	private static boolean asking() {
		// A snapshot of every thread's stack. A request counts as in flight while any frame
		// belongs to one of FinalHttp's nested or anonymous classes.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().startsWith(FinalHttp.class.getName() + "$")) {
					return true;
				}
			}
		}
		return false;
	}

	/** Starts the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		// The component's class name has to equal cls exactly; a subclass does not pass.
		assertTrue("started " + intent.getComponent(), cls.getName().equals(intent.getComponent().getClassName()));
		// Built with the started Intent so that the new activity sees the extras its caller set.
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	/** XListView's load-more row, the list's last footer. */
	protected static View footer(ListView lv) {
		// The adapter's last position is the footer, and a null convertView makes the adapter
		// inflate a fresh view.
		return lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
	}

	/** All the texts a view shows, joined. */
	protected static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// INVISIBLE and GONE views are skipped together with their whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			// Buttons and EditTexts are TextViews too. Each text ends in a newline, which is what
			// lets callers match whole lines.
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/** A main-thread Handler that keeps every message the app's Api classes send it. */
	protected static class Replies extends Handler {
		/**
		 * Messages in arrival order. find returns the earliest match.
		 */
		public final List<Message> got = new ArrayList<Message>();

		public Replies() {
			// Bound to the main looper, so messages are handled only when a test idles it.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// A copy is kept because the looper recycles msg once handleMessage returns.
			got.add(Message.obtain(msg));
		}

		/** Waits for the first message with this what and returns its obj. */
		public Object await(final int what) throws Exception {
			// find runs twice, and the second call sees the same message because got only grows.
			waitFor(() -> find(what) != null);
			return find(what).obj;
		}

		private Message find(int what) {
			for (Message m : got) {
				if (m.what == what) {
					return m;
				}
			}
			return null;
		}
	}

	/** Signs in through the app's own UserApi.login, as LoginActivity does, and returns the stored user. */
	protected static UserBean signIn(String phone, String password) throws Exception {
		Replies r = new Replies();
		// The empty strings stand for the optional login fields, exactly as the call is written
		// here.
		UserApi.login(r, RuntimeEnvironment.getApplication(), "", phone, password, "", "", "", URLS.URL_LOGIN);
		// Only a reply with what 2002 ends the wait. Any other reply leaves the wait running until
		// it times out.
		r.await(2002);
		// Reads back the user that the login handler saved locally, not the server's reply.
		return new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData();
	}

	/** Registers a new user with an SMS code through the app's UserApi, signed in afterwards. */
	protected static UserBean newUser() throws Exception {
		String phone = newPhone();
		Replies r = new Replies();
		// Requests an SMS code. The server replacement returns the code in its reply (what 6543),
		// so the test can submit it.
		UserApi.getRandom(r, RuntimeEnvironment.getApplication(), phone, "1", URLS.URL_GETRANDOM);
		String code = ((RandomBean) r.await(6543)).getContent();
		UserApi.register(r, RuntimeEnvironment.getApplication(), phone, "123456", code, URLS.URL_REGISTER);
		// Registration with the fixed password "123456" also signs the new user in, as the
		// assertion below checks.
		r.await(2006);
		assertTrue(UserUtil.isLogin(RuntimeEnvironment.getApplication()));
		return new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData();
	}

	/**
	 * The next request to this action (the URL after /shuaiche/phone/) gets HTTP 503, as a dropped
	 * network would. The running server's class is the one of the test class that started it: each
	 * Robolectric sandbox loads its own ShuaicheServer.
	 */
	protected static void failNext(String action) throws Exception {
		// Looked up by class name: the stored object belongs to whichever sandbox's ShuaicheServer
		// class started it.
		Object server = System.getProperties().get(ShuaicheServer.class.getName());
		// failNext is static, so the field is set with a null target on the stored object's own
		// class, not on this sandbox's ShuaicheServer.
		server.getClass().getField("failNext").set(null, action);
	}
}
