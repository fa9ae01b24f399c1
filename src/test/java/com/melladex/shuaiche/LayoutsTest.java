/*
 * Inflates every layout resource the app declares under Robolectric with the app theme, so a
 * layout that cannot be built fails the test.
 */
package com.melladex.shuaiche;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	@Test
	public void everyLayoutInflates() throws Exception {
		android.content.Context ctx = RuntimeEnvironment.getApplication();
		// The theme is set before the inflater is made, so theme attributes used by the layouts
		// resolve.
		ctx.setTheme(R.style.AppTheme);
		LayoutInflater inflater = LayoutInflater.from(ctx);
		for (Field f : R.layout.class.getFields()) {
			inflater.inflate(f.getInt(null), new FrameLayout(ctx), false);
		}
	}
}
