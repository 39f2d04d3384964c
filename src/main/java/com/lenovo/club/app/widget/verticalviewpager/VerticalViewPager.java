/*
 * Makes a ViewPager page vertically by feeding it touch events with the axes swapped, and
 * installing a transformer that turns horizontal page offsets into vertical ones.
 */
package com.lenovo.club.app.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set page transformer
        setPageTransformer(false, new DefaultTransformer());
    }

    private MotionEvent swapTouchEvent(MotionEvent event) {
        final float width = getWidth();
        final float height = getHeight();
        // Swaps the axes scaled to the view's size, so on a 1080×1920 view a touch at (100, 480)
        // becomes (270, about 178); applying it twice restores the original point.
        event.setLocation((event.getY() / height) * width, ((event.getX() / width) * height));
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(swapTouchEvent(ev));
        // The event is changed in place, so it is swapped back before children may receive it.
        swapTouchEvent(ev);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapTouchEvent(ev));
    }
}
