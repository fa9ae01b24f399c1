/*
 * Full-screen image gallery that reads a list of image URLs and a start index from the launching
 * Intent. It feeds them to a pager adapter that makes one ImageDetailFragment per URL, and keeps a
 * "page/total" text indicator in step with the current page. The same list reference is used by
 * both the indicator and the adapter.
 */
package com.melladex.shuaiche.bigimage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.melladex.shuaiche.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity {

	private int position;

	private TextView indicator;
	private ImageViewPager mPager;
	private ImagePagerAdapter mAdapter;

	List<String> list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		// The start index defaults to 0 when the Intent has no "position" extra; the "list" extra
		// is read as a serializable list of URL strings.
		position = getIntent().getIntExtra("position", 0);
		list = (List<String>) getIntent().getSerializableExtra("list");

		Log.i("list-----------", "" + list);

		mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), list);
		mPager = (ImageViewPager) findViewById(R.id.pager);
		indicator=(TextView) findViewById(R.id.indicator);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The indicator shows the page number over the count, so the first of 5
				// images reads "1/5".
				indicator.setText((position+1)+"/"+list.size());
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		mPager.setAdapter(mAdapter);

		// A saved "position" takes precedence over the Intent's, so re-creation returns to the
		// saved page.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("position");
		}

		mPager.setCurrentItem(position);
		// Set directly because setCurrentItem does not fire onPageSelected when the target is
		// already the current page, as with index 0 on a fresh pager.
		indicator.setText((position+1)+"/"+list.size());
	}

	/**
	 * The state-saving adapter keeps only nearby page fragments alive and re-creates the others
	 * from their arguments, so each page depends solely on its URL.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public List<String> fileList_ = new ArrayList<String>();

		public ImagePagerAdapter(FragmentManager fm, List<String> list) {
			super(fm);
			this.fileList_ = list;
		}

		@Override
		public int getCount() {
			// A null list gives an empty pager instead of an exception.
			return fileList_ == null ? 0 : fileList_.size();
		}

		@Override
		public Fragment getItem(int position) {
			String url = fileList_.get(position);
			return ImageDetailFragment.newInstance(url);
		}
	}
}
