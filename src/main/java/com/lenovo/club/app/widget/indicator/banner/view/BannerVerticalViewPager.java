/*
 * Vertical ViewPager. The page transformer cancels the normal horizontal slide and shifts pages by
 * their height instead. Touch events get x and y swapped and rescaled, so a vertical swipe drives
 * ViewPager's horizontal paging.
 */
package com.lenovo.club.app.widget.indicator.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 上下翻页的 ViewPager：页面纵向切换，手势的 x/y 对调后交给 ViewPager 处理
 */
public class BannerVerticalViewPager extends ViewPager {

    public BannerVerticalViewPager(Context context) {
        this(context, null);
    }

    public BannerVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // 抵消横向滑动，改为纵向位移
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width == 0 || height == 0) {
            return ev;
        }
        // In a 1080x540 view, a touch at (100, 270) becomes (540, 50). Swapping that again yields
        // (100, 270), which is why onInterceptTouchEvent calls this twice to restore the event.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
