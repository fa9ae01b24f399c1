package com.melladex.shuaiche;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import stubserver.ShuaicheServer;

/**
 * Starts the server replacement once in this JVM and points URLS.HOST at it, then helps tests
 * run the app from its launcher and wait for replies posted to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	private static int phoneSeq = 0;

	@BeforeClass
	public static void startServer() throws Exception {
		if (System.getProperty("shuaiche.host") == null) {
			ShuaicheServer server = ShuaicheServer.start(0);
			System.setProperty("shuaiche.host", "127.0.0.1:" + server.port());
		}
	}

	/** A phone number no other test in this JVM uses. */
	protected static String newPhone() {
		phoneSeq++;
		return String.format("137%04d%04d", (int) (System.nanoTime() % 10000), phoneSeq);
	}

	/** The launcher activity, as the host starts it. */
	protected TabsActivity startApp() {
		ActivityController<TabsActivity> c = Robolectric.buildActivity(TabsActivity.class).setup();
		idle();
		return c.get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until cond holds (server replies arrive on a background thread). */
	protected static void waitFor(Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (cond.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Starts the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		assertTrue("started " + intent.getComponent(), cls.getName().equals(intent.getComponent().getClassName()));
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	/** All the texts a view shows, joined. */
	protected static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}
}
