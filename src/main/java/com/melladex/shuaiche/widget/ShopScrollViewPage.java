/*
 * A timed image slider on a ViewPager, fed by a list of image URL strings. The constructor makes
 * one ImageView per URL. init sets MyAdapter, installs a touch listener and posts a Runnable every
 * 3000 ms. Each run moves the pager one page past the one it shows, through a message to handler.
 * Pressing the pager stops the cycle; releasing or cancelling the touch starts it again. pause and
 * restart stop and resume it from outside. Taps on pages do nothing.
 */
package com.melladex.shuaiche.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.melladex.shuaiche.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ShopScrollViewPage {

    /**
     * Screen size in pixels, read once in the constructor.
     */
    public int displayWidth;
    public int displayHeight;
    
    private List<String> data_;
    private ViewPager viewPager_;
    private boolean isOnTouch_ = false;
    
    private int position_;
    private Runnable runnableTask_; 
    private Handler handler;
    private static final long duration = 3000; 
    
    /**
     * Target page for the next message, computed by the Runnable from the pager's own position.
     */
    private int currentItem = 0;
    
    private Display currDisplay;
    /**
     * One view per URL, made only in the constructor. Its size sets the wraparound, and it must
     * match data_ for getCount.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    
    private MyAdapter adapter;
    private Context mContext;
    
    private FinalBitmap fb;

    public ShopScrollViewPage( ViewPager viewPage, List<String> data, Context context, int postion ){
        viewPager_ = viewPage;
        data_ = data;
        // Casting requires an Activity context; any other context throws ClassCastException.
        currDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
    	displayWidth = currDisplay.getWidth();
        displayHeight = currDisplay.getHeight();
        
        
        // Runs on the constructing thread's looper and applies currentItem to the pager.
        handler = new Handler( new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
                viewPager_.setCurrentItem( currentItem );
				return false;
			}
		});

        mContext = context;
        
        adapter = new MyAdapter();
        // If data is null, no views and no Runnable exist.
        if( data_ != null ){
	        for( int i = 0; i < data_.size(); i++ ){
	            ImageView iv = new ImageView(mContext);
	            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
	            imageViews.add(iv);
	        }
	        
	        runnableTask_ = new Runnable() {
	            @Override
	            public void run() {
	                
	            	// A run during a touch neither advances nor reposts. The touch listener posts
	            	// a fresh run on release.
	            	if( isOnTouch_ ){
	            		LogUtil.showPrint("isOnTouch_");
	            	}else if(data_!=null){
	            		int count = data_.size();
	                    if( count > 0 && !isOnTouch_ ){
	                    	LogUtil.showPrint("er切换图片");
	                        // Goes on from the page shown, also after a swipe. With 4 images the
	                        // sequence is 0, 1, 2, 3, 0.
	                        currentItem = (viewPager_.getCurrentItem()+1)%(imageViews.size());
	                        handler.obtainMessage().sendToTarget();
	                    }
	                    // Reposts even with an empty list, so the timer keeps ticking.
	                    handler.postDelayed( runnableTask_, duration );
	            	}
	            }
	        };
        }
    }
    
    
    
    public List<String> getData_() {
		return data_;
	}



	public void setData_(List<String> data_) {
		this.data_ = data_;
	}



	/**
	 * Call once after construction. Any earlier pending run is cleared before the listener is set
	 * and the first run is posted.
	 */
	public void init(){
    	fb = FinalBitmap.create(mContext);
        viewPager_.setAdapter( new MyAdapter() );
        handler.removeCallbacks( runnableTask_ );
        
        viewPager_.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                // Returning false below leaves the pager's own swipe handling intact.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
						isOnTouch_ = true;
						LogUtil.showPrint("ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_CANCEL:
						isOnTouch_ = false;
                		handler.removeCallbacks( runnableTask_ );
						handler.postDelayed( runnableTask_, duration );
						LogUtil.showPrint("ACTION_CANCEL");
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    case MotionEvent.ACTION_MOVE:
                		LogUtil.showPrint("ACTION_DOWN");
						break;
                    // Falls through into default, which only breaks.
                    case MotionEvent.ACTION_UP:
                		isOnTouch_ = false;
                		handler.removeCallbacks( runnableTask_ );
						handler.postDelayed( runnableTask_, duration );
						LogUtil.showPrint("ACTION_UP");
                    default:
                        break;
                }
				return false;
			}
		});
        
        handler.postDelayed( runnableTask_, duration );
    }
    
    /**
     * Removes only the queued run. A later touch release still resumes the cycle.
     */
    public void pause(){
    	handler.removeCallbacks( runnableTask_ );
    }
    
    /**
     * Does nothing when data is null, since then no Runnable was built.
     */
    public void restart(){
    	if( data_!= null ){
    		handler.removeCallbacks( runnableTask_ );
    		handler.postDelayed( runnableTask_, duration );
    	}
    }


    private class MyAdapter extends PagerAdapter {
    	@Override
    	public int getCount() {
    		return data_!=null?data_.size():0;
    	}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}
		

		@Override
		public Object instantiateItem(View container, final int position) {
			// Pages reuse the views made up front; the scale type switches to FIT_XY, stretching
			// the image.
			ImageView imageView = imageViews.get(position);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			
	    	// Built again on every call, with memory cache only, RGB_565 decoding and exact
	    	// scaling.
	    	DisplayImageOptions options=new DisplayImageOptions.Builder()
			.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
			.cacheOnDisc(false) // 设置下载的图片是否缓存在SD卡中
			.considerExifParams(false) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
			.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();// 构建完成
	    	
			// Each entry of data_ is used directly as the image URI.
			ImageLoader.getInstance()
				.displayImage(data_.get(position), imageView, options);
			
			 imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
				}
			});
			 
			 
			((ViewPager) container).addView(imageView);
            return imageViews.get(position);
         }


		@Override
		public void finishUpdate(View arg0) {
			
		}
		
		@Override
        public void startUpdate(View container) {}

		@Override
		public Parcelable saveState() {
			// No pager state is saved or restored.
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			
		}


	}
}
