/*
 * Looping image banner with an optional dot or number indicator. Setters only store state; start,
 * or update after replacing the images, rebuilds the page views and indicator, installs a new
 * adapter on the first real page and begins auto-play. With more than one image the pager holds
 * mCount + 2 pages, with copies of the last and first image at the two ends, and
 * onPageScrollStateChanged jumps off those copies without animation. Page events update
 * mCurrentItem and the indicator before reaching any listener set through setOnPageChangeListener.
 * Touches pause auto-play until the finger lifts.
 */
package com.lenovo.club.app.widget.indicator.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.databinding.LayoutBannerBinding;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：循环翻页（首尾各多一页）、自动播放、圆点或数字指示器
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /** 不显示指示器 */
    public static final int NOT_INDICATOR = 0;
    /** 圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;
    /** 数字指示器（当前/总数） */
    public static final int NUM_INDICATOR = 2;

    private final LayoutBannerBinding mBinding;
    /** The number indicator; pages that restyle it find it by this name (BrowseModeDetailFragment). */
    private final TextView numIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mImageUrls = new ArrayList<>();
    private final List<View> mImageViews = new ArrayList<>();
    private final List<View> mIndicatorViews = new ArrayList<>();

    private ImageLoaderInterface mImageLoader;
    private OnBannerClickListener mBannerClickListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private BannerHeightHelper mBannerHeightHelper;

    /**
     * Holds one of the three indicator constants. createIndicator reads it, so a change shows only
     * after start.
     */
    private int mBannerStyle = CIRCLE_INDICATOR;
    private int mDelayTime = 3000;
    /**
     * Checked in mAutoTask, startAutoPlay and dispatchTouchEvent, so false stops both timed flips
     * and touch-driven restarts.
     */
    private boolean mIsAutoPlay = true;
    private int mIndicatorSize;
    private int mIndicatorMargin;
    /**
     * Pager index of the shown page, padding pages included.
     */
    private int mCurrentItem;
    private int mCount;

    private final Runnable mAutoTask = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1 && mIsAutoPlay) {
                // With mCount = 4 (pages 0..5), pages 1 → 2 → 3 → 4 → 5 animate. The idle jump
                // turns 5 into 1, and 1 % 5 + 1 then gives 2. A stale 5 or 0 yields 1, which is
                // set without animation and followed immediately by the next step, which animates
                // to 2.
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

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are 6dp dots with 3dp margins, truncated to whole pixels (18px and 9px at
        // density 3), before XML attributes may override them.
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorSize = (int) (6 * density);
        mIndicatorMargin = (int) (3 * density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        mDelayTime = a.getInt(R.styleable.BannerView_delay_time, mDelayTime);
        mIsAutoPlay = a.getBoolean(R.styleable.BannerView_is_auto_play, mIsAutoPlay);
        mIndicatorSize = a.getDimensionPixelSize(R.styleable.BannerView_indicator_width, mIndicatorSize);
        mIndicatorMargin = a.getDimensionPixelSize(R.styleable.BannerView_indicator_margin, mIndicatorMargin);
        a.recycle();
        mBinding = LayoutBannerBinding.inflate(LayoutInflater.from(context), this);
        numIndicator = mBinding.numIndicator;
        mBinding.viewpager.addOnPageChangeListener(this);
    }

    /**
     * Only records the data. Null entries stay null, others are converted with String.valueOf, and
     * a null list leaves zero images. The pager is untouched until start.
     */
    public BannerView setImages(List<?> images) {
        mImageUrls.clear();
        if (images != null) {
            for (Object image : images) {
                mImageUrls.add(image == null ? null : String.valueOf(image));
            }
        }
        mCount = mImageUrls.size();
        return this;
    }

    public BannerView setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public BannerView setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public BannerView setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public BannerView setOnBannerClickListener(OnBannerClickListener listener) {
        mBannerClickListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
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

    public void setMyPadding(int left, int top, int right, int bottom) {
        mBinding.viewpager.setPadding(left, top, right, bottom);
    }

    public void setMyPageMargin(int marginPixels) {
        mBinding.viewpager.setPageMargin(marginPixels);
    }

    /**
     * 换一组图片并重新开始
     */
    public void update(List<?> images) {
        setImages(images);
        start();
    }

    public BannerView start() {
        stopAutoPlay();
        // Views and dots are rebuilt before the new adapter is set, so getCount sees the new page
        // list and updateIndicator finds the new dots.
        createViews();
        createIndicator();
        mCurrentItem = 1;
        mBinding.viewpager.setAdapter(new BannerPagerAdapter());
        mBinding.viewpager.setFocusable(true);
        // The first real image is at index 1 when padding pages exist, and at 0 otherwise.
        mBinding.viewpager.setCurrentItem(mCount > 1 ? 1 : 0, false);
        // Swiping between pages is enabled only when there is more than one image.
        mBinding.viewpager.setScrollable(mCount > 1);
        // Paints the first dot or the "1/n" text directly instead of waiting for a page event.
        updateIndicator(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mAutoTask);
        // Removing first keeps at most one flip queued, and a restart always waits the full
        // mDelayTime.
        if (mIsAutoPlay && mCount > 1) {
            mHandler.postDelayed(mAutoTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoTask);
    }

    /**
     * 翻页位置（含首尾补页）转成图片在数据中的位置
     */
    public int toRealPosition(int position) {
        if (mCount <= 1) {
            return 0;
        }
        // Java's % keeps the sign of the dividend. With mCount = 3, page 0 gives -1, which is
        // corrected to 2 (the last image), and page 4 gives 0.
        int realPosition = (position - 1) % mCount;
        if (realPosition < 0) {
            realPosition += mCount;
        }
        return realPosition;
    }

    private void createViews() {
        mImageViews.clear();
        // With no images or no loader the page list stays empty, so the adapter shows nothing.
        if (mCount == 0 || mImageLoader == null) {
            return;
        }
        int pages = mCount > 1 ? mCount + 2 : 1;
        for (int i = 0; i < pages; i++) {
            int real = mCount > 1 ? toRealPosition(i) : 0;
            @SuppressWarnings("unchecked")
            View imageView = mImageLoader.createImageView(getContext());
            if (imageView == null) {
                imageView = new ImageView(getContext());
            }
            // Centre-crop is applied only to an ImageView that has no layout params yet. The
            // MATCH_PARENT params are assigned right after, on every view.
            if (imageView instanceof ImageView && imageView.getLayoutParams() == null) {
                ((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mImageLoader.displayImage(getContext(), mImageUrls.get(real), imageView);
            mImageViews.add(imageView);
        }
    }

    private void createIndicator() {
        mIndicatorViews.clear();
        mBinding.indicator.removeAllViews();
        // Each indicator container is shown only for its own style and only with more than one
        // image. The inside indicators and the title are always hidden here.
        mBinding.indicator.setVisibility(mBannerStyle == CIRCLE_INDICATOR && mCount > 1 ? VISIBLE : GONE);
        mBinding.numIndicator.setVisibility(mBannerStyle == NUM_INDICATOR && mCount > 1 ? VISIBLE : GONE);
        mBinding.indicatorInside.setVisibility(GONE);
        mBinding.numIndicatorInside.setVisibility(GONE);
        mBinding.titleView.setVisibility(GONE);
        // Other styles and single images build no dots, so mIndicatorViews stays empty and
        // updateIndicator's loop does nothing.
        if (mBannerStyle != CIRCLE_INDICATOR || mCount <= 1) {
            return;
        }
        // One square dot of mIndicatorSize per real image, with mIndicatorMargin on both sides.
        for (int i = 0; i < mCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mIndicatorSize, mIndicatorSize);
            params.leftMargin = mIndicatorMargin;
            params.rightMargin = mIndicatorMargin;
            mBinding.indicator.addView(dot, params);
            mIndicatorViews.add(dot);
        }
    }

    private void updateIndicator(int realPosition) {
        for (int i = 0; i < mIndicatorViews.size(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // A new oval is created for each dot on every call: the selected dot is opaque white
            // and the others are white with 0x80 alpha.
            d.setColor(i == realPosition ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mIndicatorViews.get(i).setBackground(d);
        }
        if (mBannerStyle == NUM_INDICATOR && mCount > 1) {
            // Shows the one-based position over the total; for example, real position 2 of 5 gives
            // "3/5".
            mBinding.numIndicator.setText((realPosition + 1) + "/" + mCount);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down cancels the pending flip. Up, cancel or outside restarts the timer with a
        // full delay, so no flip happens while the banner is held.
        if (mIsAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        // The event always continues to the children, whatever the auto-play state.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mAutoTask counting from the page the user reached by swiping.
        mCurrentItem = position;
        updateIndicator(toRealPosition(position));
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mCount > 1) {
            // 停在补页上时无动画跳到对应的真实页
            int current = mBinding.viewpager.getCurrentItem();
            // Jumping also on DRAGGING moves a drag that starts on a padding page onto the real
            // page with the same image. The drag can then continue past what would be the pager's
            // first or last page.
            if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING) {
                if (current == 0) {
                    mBinding.viewpager.setCurrentItem(mCount, false);
                } else if (current == mCount + 1) {
                    mBinding.viewpager.setCurrentItem(1, false);
                }
            }
        }
        // The outside listener receives every state, after any jump.
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    /**
     * Serves the views prebuilt in mImageViews and creates none itself.
     */
    private class BannerPagerAdapter extends PagerAdapter {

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
            // The same view objects are reused across adapters, so a view that still has a parent
            // must be detached first or addView throws.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerClickListener != null) {
                        // Reports the data index, so each padding copy gives the same index as the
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
    }
}
