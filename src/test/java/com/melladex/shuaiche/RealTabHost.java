/*
 * Tab content runs as full activities. A LocalActivityManager shadow keeps one Robolectric
 * controller per tab id and remembers which tab is shown and whether the host is resumed. It
 * drives only the shown tab through start, resume, pause and stop as the host's dispatch calls
 * arrive. The empty shadows let the real TabHost and TabActivity code reach it.
 */
package com.melladex.shuaiche;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Robolectric's own TabActivity, ActivityGroup, TabHost and TabSpec shadows only record tabs and
 * start no tab content. These shadows take their place (robolectric.properties): the real TabHost
 * runs, and LocalActivityManager hosts each tab's activity through Robolectric's controller, with
 * the tab host as its parent, created at once and resumed while the host is resumed.
 */
public class RealTabHost {

	/**
	 * No method is shadowed, so every TabHost call runs the framework's code.
	 */
	@Implements(TabHost.class)
	public static class ShadowRealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class ShadowRealTabSpec {
	}

	@Implements(ActivityGroup.class)
	public static class ShadowRealActivityGroup extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class ShadowRealTabActivity extends ShadowRealActivityGroup {
	}

	@Implements(LocalActivityManager.class)
	public static class ShadowHostingLocalActivityManager {
		@RealObject
		private LocalActivityManager manager;
		/**
		 * Insertion order makes dispatchDestroy tear the tabs down in the order they were first
		 * opened.
		 */
		private final Map<String, ActivityController<? extends Activity>> tabs = new LinkedHashMap<String, ActivityController<? extends Activity>>();
		private String current;
		/**
		 * Set by dispatchResume and cleared by dispatchPause; a tab is started and resumed only
		 * while this is true.
		 */
		private boolean hostResumed;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			// An id seen before reuses its controller, so the tab activity keeps its state across
			// switches.
			ActivityController<? extends Activity> c = tabs.get(id);
			if (c == null) {
				Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				c = Robolectric.buildActivity(cls, intent);
				// The parent is read from the manager's private mParent field, so the tab
				// activity's getParent returns the tab host activity.
				shadowOf(c.get()).setParent((Activity) ReflectionHelpers.getField(manager, "mParent"));
				c.create();
				tabs.put(id, c);
			}
			// Switching while the host is paused only records the new id; dispatchResume later
			// starts and resumes it.
			if (!id.equals(current)) {
				if (hostResumed && current != null) {
					// The previously shown tab is paused and stopped before the new one is
					// started.
					tabs.get(current).pause().stop();
				}
				current = id;
				if (hostResumed) {
					c.start().resume();
				}
			}
			return c.get().getWindow();
		}

		@Implementation
		protected Activity getActivity(String id) {
			return tabs.containsKey(id) ? tabs.get(id).get() : null;
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return getActivity(current);
		}

		@Implementation
		protected void dispatchResume() {
			hostResumed = true;
			if (current != null) {
				tabs.get(current).start().resume();
			}
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			if (hostResumed && current != null) {
				tabs.get(current).pause();
			}
			hostResumed = false;
		}

		@Implementation
		protected void dispatchStop() {
			if (current != null) {
				tabs.get(current).stop();
			}
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
			for (ActivityController<? extends Activity> c : tabs.values()) {
				// Every kept tab is destroyed, including tabs that were created but never resumed.
				c.destroy();
			}
			tabs.clear();
		}
	}
}
