/*
 * An auto-advancing ad banner on a ViewPager. The constructor makes one ImageView per
 * ScrollAdBean. MyAdapter loads each bean's image and, on tap, opens a shop detail or a web page,
 * depending on the bean's type. After init, a Runnable runs every 3000 ms on handler. It steps
 * currentItem round the pages and sends a message whose callback moves the pager. A touch stops
 * the cycle, and releasing it starts a new one. pause and restart stop and resume the cycle from
 * outside.
 */
package com.melladex.shuaiche.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.melladex.shuaiche.activity.account.URLActivity;
import com.melladex.shuaiche.activity.account.car.CarShopDetailActivity;
import com.melladex.shuaiche.bean.ScrollAdBean;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ScrollViewPage {

    /**
     * Screen width and height in pixels, read once from the default display when the object is
     * built.
     */
    public int displayWidth;
    public int displayHeight;
    
    private List<ScrollAdBean> data_;
    private ViewPager viewPager_;
    private boolean isOnTouch_ = false;
    
    private int position_;
    private Runnable runnableTask_; 
    private Handler handler;
    /**
     * Delay in milliseconds between advances, and after a touch is released.
     */
    private static final long duration = 3000; 
    
    /**
     * Index of the page the next message shows. Only the Runnable and setCurrentItem change it, so
     * a swipe does not move it.
     */
    private int currentItem = 0;
    
    private Display currDisplay;
    /**
     * Built only in the constructor, one per data entry. getCount reads data_ while
     * instantiateItem indexes this list, so both must have the same length.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    
    private MyAdapter adapter;
    private Context mContext;
    
    /**
     * Shared by every page: memory cache only, RGB_565 decoding and exact scaling.
     */
    DisplayImageOptions options;
    private FinalBitmap fb;

    public ScrollViewPage( ViewPager viewPage, List<ScrollAdBean> data, Context context ){
        viewPager_ = viewPage;
        data_ = data;
        // The context must be an Activity; any other context throws ClassCastException here.
        currDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
    	displayWidth = currDisplay.getWidth();
        displayHeight = currDisplay.getHeight();
        
        options=new DisplayImageOptions.Builder()
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisc(false) // 设置下载的图片是否缓存在SD卡中
		.considerExifParams(false) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
		.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();// 构建完成

        
        // Bound to the looper of the constructing thread. Every pager move runs there through this
        // callback.
        handler = new Handler( new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
                viewPager_.setCurrentItem( currentItem );
				return false;
			}
		});

        mContext = context;
        
        adapter = new MyAdapter();
        // With null data no views and no Runnable are made.
        if( data_ != null ){
	        for( int i = 0; i < data_.size(); i++ ){
	            ImageView iv = new ImageView(mContext);
	            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
	            imageViews.add(iv);
	        }
	        
	        runnableTask_ = new Runnable() {
	            @Override
	            public void run() {
	                
	            	// While touched, the task returns without reposting, so the chain ends until
	            	// ACTION_UP or ACTION_CANCEL posts it again.
	            	if( isOnTouch_ ){
	            		LogUtil.showPrint("isOnTouch_");
	            	}else if(data_!=null){
	            		int count = data_.size();
	                    if( count > 0 && !isOnTouch_ ){
	                    	LogUtil.showPrint("er切换图片");
	                        // With 3 images, currentItem 2 gives (2+1)%3 = 0, so the banner wraps
	                        // to the first page.
	                        currentItem = (currentItem+1)%(imageViews.size());
	                        handler.obtainMessage().sendToTarget();
	                    }
	                    // The task reposts itself even when the list is empty, so it keeps polling
	                    // every 3000 ms.
	                    handler.postDelayed( runnableTask_, duration );
	            	}
	            }
	        };
        }
    }
    
    
    
    public List<ScrollAdBean> getData_() {
		return data_;
	}



	public void setData_(List<ScrollAdBean> data_) {
		this.data_ = data_;
	}



	/**
	 * Must run after the constructor. It sets the adapter, installs the touch listener and starts
	 * the first delayed run.
	 */
	public void init(){
    	fb = FinalBitmap.create(mContext);
        viewPager_.setAdapter( new MyAdapter() );
        // Clearing any pending run first keeps a second init call from starting two chains.
        handler.removeCallbacks( runnableTask_ );
        
        viewPager_.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                // The listener returns false, so the pager still receives every event and handles
                // the swipe itself.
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
     * Only the pending run is removed. A later touch release still posts the task and resumes
     * advancing.
     */
    public void pause(){
    	handler.removeCallbacks( runnableTask_ );
    }
    
    public void restart(){
    	if( data_!= null ){
    		handler.removeCallbacks( runnableTask_ );
    		handler.postDelayed( runnableTask_, duration );
    	}
    }

    /**
     * Only sets the index. The pager moves on the next tick, which shows index plus one:
     * setCurrentItem(0) leads to page 1.
     */
    public void setCurrentItem( int index ){
    	currentItem = index;
    }
    

    private class MyAdapter extends PagerAdapter {
    	@Override
    	public int getCount() {
    		return data_!=null?data_.size():0;
    	}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so identity is the test.
			return view == object;
		}
		
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}
		

		@Override
		public Object instantiateItem(View container, final int position) {
			ImageView imageView = imageViews.get(position);
			// Replaces the CENTER_CROP set in the constructor, so pages are stretched to the view
			// size.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			ImageLoader.getInstance()
				.displayImage(data_.get(position).getImage(), imageView, options);
			
			 imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Type 1 needs a numeric item_id, since parseInt throws NumberFormatException
					// on other text. The id is passed as mer_id. Type 2 opens the url. Any other
					// type does nothing.
					if(data_.get(position).getType()==1){
						if(!StringUtil.isNullOrEmpty(data_.get(position).getItem_id())){
							Intent intent = new Intent(mContext,CarShopDetailActivity.class);
							intent.putExtra("mer_id", Integer.parseInt(data_.get(position).getItem_id()));
							mContext.startActivity(intent);
						}
					}else if(data_.get(position).getType()==2){
						if(!StringUtil.isNullOrEmpty(data_.get(position).getUrl())){
							Intent intent = new Intent(mContext,URLActivity.class);
							intent.putExtra("url",data_.get(position).getUrl());
							mContext.startActivity(intent);
						}
					}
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
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			
		}


	}
}
