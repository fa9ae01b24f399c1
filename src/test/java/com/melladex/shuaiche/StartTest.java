/*
 * Starts the app through AppTestBase.startApp and checks the tab screen. It expects five tabs,
 * with the server's recommended shops on the home tab. Tab changes are requested through
 * TabsActivity's static handler, and pressing back twice exits.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void startShowsFiveTabsAndTheServersRecommendedShops() throws Exception {
		final TabsActivity tabs = startApp();
		assertEquals(5, tabs.getTabHost().getTabWidget().getTabCount());
		final TabOfHomeActivity home = (TabOfHomeActivity) tabs.getLocalActivityManager().getActivity("home");
		// The shops arrive from the server after start, so the test waits for their text before
		// asserting.
		waitFor(() -> texts(home.getWindow().getDecorView()).contains("京城汽配"));
		String shown = texts(home.getWindow().getDecorView());
		assertTrue(shown, shown.contains("羊城配件行"));
		assertTrue(shown, !shown.contains("西湖汽修配件"));
	}

	@Test
	public void otherScreensSwitchTabsThroughTheHandlerAndBackTwiceExits() throws Exception {
		TabsActivity tabs = startApp();
		ImageView iv_cart = (ImageView) tabs.findViewById(R.id.iv_cart);
		// arg1 is the tab index; idle after each message lets the handler run before the cart icon
		// is checked.
		TabsActivity.handler_.obtainMessage(TabsActivity.CHANGE_TAB, 2, 0).sendToTarget();
		idle();
		assertEquals(R.drawable.tab_wen1, shadowOf(iv_cart.getBackground()).getCreatedFromResId());
		TabsActivity.handler_.obtainMessage(TabsActivity.CHANGE_TAB, 3, 0).sendToTarget();
		idle();
		assertEquals(3, tabs.getTabHost().getCurrentTab());
		assertEquals(R.drawable.tab_wen, shadowOf(iv_cart.getBackground()).getCreatedFromResId());
		TabOfMyInformationActivity me = (TabOfMyInformationActivity) tabs.getCurrentActivity();

		// The first back only arms the exit; the second one finishes the tab host.
		me.onBackPressed();
		assertFalse(tabs.isFinishing());
		me.onBackPressed();
		assertTrue(tabs.isFinishing());
	}
}
