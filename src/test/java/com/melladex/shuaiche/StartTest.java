package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void startShowsFiveTabsAndTheServersRecommendedShops() throws Exception {
		final TabsActivity tabs = startApp();
		assertEquals(5, tabs.getTabHost().getTabWidget().getTabCount());
		final TabOfHomeActivity home = (TabOfHomeActivity) tabs.getLocalActivityManager().getActivity("home");
		waitFor(() -> texts(home.getWindow().getDecorView()).contains("京城汽配"));
		String shown = texts(home.getWindow().getDecorView());
		assertTrue(shown, shown.contains("羊城配件行"));
		assertTrue(shown, !shown.contains("西湖汽修配件"));
	}

	@Test
	public void otherScreensSwitchTabsThroughTheHandler() throws Exception {
		TabsActivity tabs = startApp();
		TabsActivity.handler_.obtainMessage(TabsActivity.CHANGE_TAB, 3, 0).sendToTarget();
		idle();
		assertEquals(3, tabs.getTabHost().getCurrentTab());
		assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof TabOfMyInformationActivity);
	}
}
