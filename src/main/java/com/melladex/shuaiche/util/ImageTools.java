/*
 * Crops a bitmap's centred square into a circle with a Porter-Duff mask, and builds two Universal
 * Image Loader option sets that share the same placeholder drawable and caching. The circular
 * option set copies the default one and changes only its displayer, so any edit to the defaults
 * reaches both.
 */
package com.melladex.shuaiche.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.melladex.shuaiche.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 图片工具。
 */
public class ImageTools {

	/**
	 * 截取图片中间的正方形并裁成圆形
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// d is the shorter side, and left and top centre the square on the longer side. For
		// example, 300x200 gives d 200, left 50 and top 0.
		int d = Math.min(width, height);
		int left = (width - d) / 2;
		int top = (height - d) / 2;

		// ARGB_8888 keeps an alpha channel, so the corners outside the circle stay transparent.
		Bitmap output = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// The opaque circle is drawn first so it can act as the mask. SRC_IN then keeps the bitmap
		// only where the circle is, so drawing in the other order would leave the image square.
		canvas.drawCircle(d / 2f, d / 2f, d / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + d, top + d),
				new Rect(0, 0, d, d), paint);
		return output;
	}

	/**
	 * 默认的图片加载选项
	 */
	public static DisplayImageOptions getDefaultOptions() {
		// RGB_565 has no alpha and uses half the memory per pixel of ARGB_8888. The same drawable
		// stands in while loading, for an empty URI and on failure.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	/**
	 * 圆形显示的图片加载选项
	 */
	public static DisplayImageOptions getDefaultOptionsCircle() {
		// cloneFrom copies every default setting, so only the displayer differs between the two
		// option sets.
		return new DisplayImageOptions.Builder().cloneFrom(getDefaultOptions())
				.displayer(new CircleBitmapDisplayer()).build();
	}
}
