/*
 * Vertically flipping, looping image banner. setImages and setImageLoader must come before start,
 * which builds one view per page, installs a fresh pager adapter and schedules the first flip.
 * With more than one image the pager holds mCount + 2 pages, with a copy of the last image at
 * index 0 and of the first at index mCount + 1, so flips keep moving forward. mAutoTask, the page
 * listener and start share mCurrentItem and post on one main-thread handler. The first flip waits
 * delayTime plus startOffsetTime, and later flips wait only delayTime.
 */
package com.lenovo.club.app.widget.indicator.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.databinding.LayoutVerticalBannerBinding;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下翻页的轮播图：循环、自动播放；首次翻页可比 delayTime 晚 startOffsetTime，几列错开翻动
 */
public class BannerVerticalView extends FrameLayout {

    private final LayoutVerticalBannerBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mImageUrls = new ArrayList<>();
    private final List<View> mImageViews = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerClickListener mBannerClickListener;
    private BannerHeightHelper mBannerHeightHelper;
    private int mDelayTime = 3000;
    /**
     * Extra wait added only to the first flip scheduled by start; startAutoPlay ignores it.
     */
    private long mStartOffsetTime = 0;
    private int mCount;
    /**
     * Pager index of the shown page, padding pages included. It is written by the auto task, by
     * start and by onPageSelected.
     */
    private int mCurrentItem;

    private final Runnable mAutoTask = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1) {
                // With mCount = 3 (pages 0..4), pages 1 → 2 → 3 → 4 animate. Landing on 4 lets the
                // idle jump reset the index to 1, and 1 % 4 + 1 then gives 2. If the index still
                // reads 4 or 0, the result is 1, which is set without animation and followed at
                // once by the next step.
                mCurrentItem = mCurrentItem % (mCount + 1) + 1;
                if (mCurrentItem == 1) {
                    mBinding.viewpager.setCurrentItem(mCurrentItem, false);
                    mHandler.post(mAutoTask);
                } else {
                    mBinding.viewpager.setCurrentItem(mCurrentItem);
                    mHandler.postDelayed(mAutoTask, mDelayTime);
                }
            }
        }
    };

    public BannerVerticalView(Context context) {
        this(context, null);
    }

    public BannerVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutVerticalBannerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling stops on a padding page, the pager jumps without animation to the
                // real page with the same image: 0 goes to mCount, and mCount + 1 goes to 1.
                if (mCount > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    int current = mBinding.viewpager.getCurrentItem();
                    if (current == 0) {
                        mBinding.viewpager.setCurrentItem(mCount, false);
                    } else if (current == mCount + 1) {
                        mBinding.viewpager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * Only records the data. Null entries stay null, other entries go through String.valueOf, and
     * a null list gives zero images. Nothing changes on screen until start.
     */
    public BannerVerticalView setImages(List<?> images) {
        mImageUrls.clear();
        if (images != null) {
            for (Object image : images) {
                mImageUrls.add(image == null ? null : String.valueOf(image));
            }
        }
        mCount = mImageUrls.size();
        return this;
    }

    public BannerVerticalView setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public BannerVerticalView setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public BannerVerticalView setStartOffsetTime(long startOffsetTime) {
        mStartOffsetTime = startOffsetTime;
        return this;
    }

    public BannerVerticalView setOnBannerClickListener(OnBannerClickListener listener) {
        mBannerClickListener = listener;
        return this;
    }

    public void setBannerHeightHelper(BannerHeightHelper helper) {
        mBannerHeightHelper = helper;
    }

    public BannerHeightHelper getBannerHeightHelper() {
        return mBannerHeightHelper;
    }

    public void setMyClipToPadding(boolean clipToPadding) {
        mBinding.viewpager.setClipToPadding(clipToPadding);
    }

    public int toRealPosition(int position) {
        if (mCount <= 1) {
            return 0;
        }
        // Java's % keeps the dividend's sign, so padding page 0 gives -1 and is lifted to mCount -
        // 1. With mCount = 3, page 4 gives 3 % 3 = 0, the first image.
        int real = (position - 1) % mCount;
        return real < 0 ? real + mCount : real;
    }

    public BannerVerticalView start() {
        // Pending flips are cancelled first, so calling start again never leaves two auto tasks
        // queued.
        stopAutoPlay();
        mImageViews.clear();
        // Without images or a loader the list stays empty and the adapter shows zero pages.
        if (mCount > 0 && mImageLoader != null) {
            int pages = mCount > 1 ? mCount + 2 : 1;
            for (int i = 0; i < pages; i++) {
                @SuppressWarnings("unchecked")
                View view = mImageLoader.createImageView(getContext());
                // A loader that returns null still gets a plain ImageView, so every page has a
                // view.
                if (view == null) {
                    view = new ImageView(getContext());
                }
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mImageLoader.displayImage(getContext(), mImageUrls.get(toRealPosition(i)), view);
                mImageViews.add(view);
            }
        }
        mCurrentItem = 1;
        mBinding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = mImageViews.get(position);
                // Page views are built once in start and reused, so a view still attached
                // elsewhere is detached before being added; Android throws when a view that has a
                // parent is added again.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBannerClickListener != null) {
                            // The listener gets the data index, so a padding page reports the
                            // image it copies.
                            mBannerClickListener.OnBannerClick(v, toRealPosition(position));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mBinding.viewpager.setCurrentItem(mCount > 1 ? 1 : 0, false);
        if (mCount > 1) {
            // Only a banner with more than one image loops; a single page never flips.
            mHandler.postDelayed(mAutoTask, mDelayTime + mStartOffsetTime);
        }
        return this;
    }

    /**
     * Removing first keeps at most one flip pending. The restart uses mDelayTime without the start
     * offset.
     */
    public void startAutoPlay() {
        mHandler.removeCallbacks(mAutoTask);
        if (mCount > 1) {
            mHandler.postDelayed(mAutoTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending flips so the handler stops driving a detached pager.
        stopAutoPlay();
    }
}
