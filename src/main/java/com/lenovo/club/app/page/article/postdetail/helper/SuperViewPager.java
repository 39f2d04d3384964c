package com.lenovo.club.app.page.article.postdetail.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The post pager: pages turn vertically (with Transformer), so vertical swipes are handed to
 * ViewPager as horizontal ones; page changes scroll with MyScroller's slower ease-out.
 */
public class SuperViewPager extends ViewPager {

    private MyScroller mScroller;

    public SuperViewPager(Context context) {
        this(context, null);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            mScroller = new MyScroller(context);
            field.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Maps y onto x (scaled), so ViewPager reads a vertical swipe as a horizontal one. */
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        event.setLocation((event.getY() / height) * width, (event.getX() / width) * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(ev));
        // The same event goes on to the children, so it is swapped back.
        swapTouchEvent(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapTouchEvent(ev));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mScroller != null) {
            mScroller.setNoDuration(!smoothScroll);
        }
        super.setCurrentItem(item, smoothScroll);
    }
}
