// Stand-in for afinal's net.tsz.afinal.FinalBitmap (image loading into views); hands on to universal-image-loader.
package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Loads an image url into an ImageView through the app's ImageLoader (initialised in the
 * Application), showing the configured loading image meanwhile and the fail image on error.
 */
public class FinalBitmap {
	private int loadingImage;
	private int loadfailImage;

	private FinalBitmap() {
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public FinalBitmap configLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public FinalBitmap configLoadfailImage(int resId) {
		loadfailImage = resId;
		return this;
	}

	public void display(View imageView, String uri) {
		ImageLoader.getInstance().displayImage(uri, (ImageView) imageView, options());
	}

	/**
	 * Decodes the image for the given size in pixels.
	 */
	public void display(View imageView, String uri, int imageWidth, int imageHeight) {
		ImageLoader.getInstance().displayImage(uri, new ImageViewAware((ImageView) imageView), options(),
				new ImageSize(imageWidth, imageHeight), null, null);
	}

	private DisplayImageOptions options() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(loadingImage)
				.showImageForEmptyUri(loadfailImage)
				.showImageOnFail(loadfailImage)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
