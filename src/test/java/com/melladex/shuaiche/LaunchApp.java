/*
 * Starts the app in Robolectric, waits until the first screen has loaded either shop rows or the
 * no-shops text, then prints the screen's texts and renders its decor view into a PNG file.
 */
package com.melladex.shuaiche;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test suite): Robolectric launches the manifest's
 * launcher activity against the server at -Dshuaiche.host (or one started here), prints what the
 * first screen shows and saves it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {

	@Test
	public void launch() throws Exception {
		TabsActivity tabs = startApp();
		final View screen = tabs.getWindow().getDecorView();
		// the recommended shops' rows (besides the list's own header and footer), or the "no shops" text
		final ListView shops = (ListView) tabs.getCurrentActivity().findViewById(R.id.lv_car_shop_adv_list);
		// getCount exceeds the header plus footer count once any shop row exists; either condition
		// ends the wait.
		waitFor(() -> shops.getCount() > shops.getHeaderViewsCount() + shops.getFooterViewsCount()
				|| texts(screen).contains("尚无推荐商家"));
		System.out.println("== " + URLS.HOST + ": the first screen shows:\n" + texts(screen));
		// The bitmap takes the decor view's laid-out size, and native graphics mode lets draw()
		// paint real pixels into it.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start-screen.png");
		// The quality of 100 has no effect, because PNG is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== saved target/start-screen.png");
	}
}
