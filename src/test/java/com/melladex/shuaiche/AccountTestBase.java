/*
 * Helpers that drive screens under Robolectric: switching tabs, tapping and typing, replaying the
 * lifecycle a screen goes through when the one above it closes, reading private fields by
 * reflection, and recording the messages a screen's handler receives. Most steps end with idle so
 * that posted work runs before the test looks at the screen.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.RandomBean;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.MyTitleView;

import java.lang.reflect.Field;

/** Steps the account tests share: tabs, taps, typing, coming back to a screen, the SMS a phone gets. */
public abstract class AccountTestBase extends AppTestBase {

	static BaseActivity tab(TabsActivity tabs, int i) {
		tabs.getTabHost().setCurrentTab(i);
		// Idling after the switch lets the tab's activity be shown before it is returned.
		idle();
		return (BaseActivity) tabs.getCurrentActivity();
	}

	static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	static void click(View v) {
		// performClick returns true only when a click listener ran, so tapping a view without one
		// fails the test.
		assertTrue("not clickable", v.performClick());
		idle();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return texts(a.findViewById(id));
	}

	static MyTitleView title(Activity a) {
		return (MyTitleView) a.findViewById(R.id.top_title);
	}

	static void titleRight(Activity a) {
		click(title(a).iv_right);
	}

	/** Back on a screen after the one above it closed: the system stops, restarts and resumes it. */
	static void back(Activity a) {
		// Pause, stop, restart, start and resume is the order a screen sees when it comes back
		// into view, so any reload in those callbacks runs.
		Instrumentation in = ShadowInstrumentation.getInstrumentation();
		in.callActivityOnPause(a);
		in.callActivityOnStop(a);
		in.callActivityOnRestart(a);
		in.callActivityOnStart(a);
		in.callActivityOnResume(a);
		idle();
	}

	/** A screen that finished is destroyed by the system. */
	static void closed(Activity a) {
		// Only a screen that has called finish may be destroyed here.
		assertTrue(a.isFinishing());
		Instrumentation in = ShadowInstrumentation.getInstrumentation();
		in.callActivityOnPause(a);
		in.callActivityOnStop(a);
		in.callActivityOnDestroy(a);
		idle();
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField sees only fields declared in that exact class, so the search climbs the
		// superclasses and throws once it passes Object.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	static View popup(Activity a, String name) throws Exception {
		PopupWindow p = (PopupWindow) field(a, name);
		assertTrue(p.isShowing());
		return p.getContentView();
	}

	/** The row a list shows at this position (its header rows count). */
	static View row(ListView lv, int position) {
		// A null convertView makes the adapter build a fresh view on each call, not the one on
		// screen.
		return lv.getAdapter().getView(position, null, lv);
	}

	static UserBean stored() {
		return new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData();
	}

	/**
	 * What a screen's handler gets, kept as it passes on to the screen: e.g. the SMS code that a code
	 * request gets back (the server sends the code in the reply, 6543).
	 */
	static final class Spy {
		final java.util.List<Message> got = new java.util.ArrayList<Message>();

		Object last(int what) {
			// Scans from the end so the newest message of that what wins.
			for (int i = got.size() - 1; i >= 0; i--) {
				if (got.get(i).what == what) {
					return got.get(i).obj;
				}
			}
			return null;
		}

		int count(int what) {
			int n = 0;
			for (Message m : got) {
				n += m.what == what ? 1 : 0;
			}
			return n;
		}

		String code() {
			// Null until a reply with what 6543 has reached the screen.
			RandomBean b = (RandomBean) last(6543);
			return b == null ? null : b.getContent();
		}
	}

	static Spy spy(final BaseActivity a) throws Exception {
		final Spy spy = new Spy();
		Field f = BaseActivity.class.getDeclaredField("handler");
		f.setAccessible(true);
		final Handler screen = (Handler) f.get(a);
		// The wrapper uses the screen handler's looper, so messages are handled on the same thread
		// as before.
		f.set(a, new Handler(screen.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// A copy is kept because the looper recycles a message once it has been
				// dispatched.
				spy.got.add(Message.obtain(msg));
				screen.handleMessage(msg);
			}
		});
		return spy;
	}

	/** A registered user who is signed out on this device (the phone stays filled in on the login screen). */
	static String signedOutUser() throws Exception {
		String phone = newUser().getPhone();
		signOut();
		return phone;
	}

	/** No one signed in on this device (the local user is kept in a database that outlives a test). */
	static void signOut() {
		// Overwrites the stored user with an empty UserBean.
		new UserDBUtils(RuntimeEnvironment.getApplication()).userCreateUpdate(true, new UserBean(), false);
	}

	static String toast() {
		return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
	}

	static void refresh(Replies r, UserBean u) throws Exception {
		UserApi.refreshUser(r, RuntimeEnvironment.getApplication(), u.getId() + "", URLS.REFRESH_USER);
		// Waits for the reply with what 7015.
		r.await(7015);
	}
}
