/*
 * Shows one remote image full screen with pinch-zoom, as a page of an image pager. The URL travels
 * in the fragment arguments: newInstance stores it and onCreate reads it back. onCreateView builds
 * the ImageView wrapped by a PhotoViewAttacher, and onActivityCreated starts the Universal Image
 * Loader request, whose callbacks toggle the progress bar and refresh the attacher. Tapping the
 * photo closes the hosting activity, and checkSdk shows a storage-full alert on demand.
 */
package com.melladex.shuaiche.bigimage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.BaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends BaseFragment {
	private String imageUrl;
	private ImageView mInageView;
	private PhotoViewAttacher mAttacher;
	private ProgressBar pogressBar;

	private String imgPath = "100pifawang";

	/**
	 * Shared display settings: the default car drawable stands in while loading, for an empty URL
	 * and on failure. Results are cached in memory and on disk. RGB_565 stores 2 bytes per pixel
	 * instead of the 4 of ARGB_8888, halving bitmap memory. Each load waits 100 ms before
	 * starting.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_car)
			.showImageForEmptyUri(R.drawable.default_car)
			.showImageOnFail(R.drawable.default_car).cacheInMemory(true)
			.cacheOnDisc(true).considerExifParams(false)
			.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
			.imageScaleType(ImageScaleType.EXACTLY).build();

	/**
	 * Stores the URL in the arguments bundle rather than a field, so it survives the system
	 * re-creating the fragment; onCreate reads it back under the same "url" key.
	 */
	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// imageUrl stays null when the fragment has no arguments.
		imageUrl = getArguments() != null ? getArguments().getString("url")
				: null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.fragment_imagedetail,
				container, false);
		mInageView = (ImageView) v.findViewById(R.id.image);
		// The attacher adds zoom and pan gestures to the ImageView and is kept in a field because
		// onLoadingComplete calls update on it.
		mAttacher = new PhotoViewAttacher(mInageView);

		mAttacher
				.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

					@Override
					public void onPhotoTap(View view,
							float x,
							float y) {
						// Any tap on the photo closes the whole activity, so the gallery is
						// dismissed, not just this page.
						getActivity().finish();
					}
				});

		pogressBar = (ProgressBar) v.findViewById(R.id.loading);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading starts here rather than in onCreateView; by this point both mInageView and
		// pogressBar have been assigned.
		ImageLoader.getInstance().displayImage(imageUrl, mInageView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						pogressBar.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						String message = null;
						// Each known failure type maps to a short user message, shown as a toast
						// before the spinner is hidden.
						switch (failReason.getType()) {
						case IO_ERROR:
							message = "下载错误";
							break;
						case DECODING_ERROR:
							message = "图片无法显示";
							break;
						case NETWORK_DENIED:
							message = "网络有问题，无法下载";
							break;
						case OUT_OF_MEMORY:
							message = "图片太大无法显示";
							break;
						case UNKNOWN:
							message = "未知错误";
							break;
						}

						showToastMsg(message);

						pogressBar.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						pogressBar.setVisibility(View.GONE);
						// update makes the attacher recompute its zoom for the newly set bitmap;
						// without it the scale would still be based on the placeholder.
						mAttacher.update();
					}
				});
	}

	@Override
	protected void handleMsg(Message msg) {

	}

	public void savePictureOk() {
		Dialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle("")
				.setMessage("")
				.setPositiveButton("", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		alertDialog.show();
	}

	public void hint() {
		Dialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle("")
				.setMessage("")
				.setPositiveButton("", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		alertDialog.show();
	}

	/**
	 * Shows a storage-full warning. Its button has an empty listener, so clicking only closes the
	 * dialog through AlertDialog's default dismissal.
	 */
	public void checkSdk() {
		Dialog alertDialog = new AlertDialog.Builder(getActivity())
				.setTitle("SD存储空间不足")
				.setMessage("亲~~您的SD卡存储空间不足，请清理一些空间！")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();
		alertDialog.show();
	}
}
